/*
 * Models one notification from a network response as Gson-mapped fields and lets it pass between
 * Android components as a Parcel. Gson fills each field from the JSON key in its SerializedName
 * annotation. Each class's Parcel constructor must read the same fields in the same order its
 * writeToParcel writes them, because a Parcel stores values by position and carries no field
 * names. The outer model holds a kind, a bilingual title and content in LanguageWrapper, and one
 * payload in data; the payload is one of the nested BaseNotificationData subclasses, each with its
 * own set of fields.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.request.ShortRequestResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are package-private and exposed through plain accessors. After Gson parsing, any object
 * field whose key is absent from the JSON stays null, and isRead stays false.
 */
public class NotificationsResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("id")
    String id;
    @SerializedName("userId")
    String userId;
    /**
     * Gson matches the JSON string against each constant's SerializedName; a string that matches
     * no constant leaves kind null instead of failing the parse.
     */
    @SerializedName("kind")
    NotificationKind kind;
    @SerializedName("title")
    LanguageWrapper title;
    @SerializedName("content")
    LanguageWrapper content;
    /**
     * Declared as the empty base type so one field can hold any payload subclass; writeToParcel
     * can only parcel it when it is null or an instance of a subclass that implements Parcelable.
     */
    @SerializedName("data")
    BaseNotificationData data;
    @SerializedName("isRead")
    boolean isRead;
    /**
     * The createdAt value is kept exactly as the response string; nothing in this class parses it
     * into a date or number.
     */
    @SerializedName("createdAt")
    String timeStamp;

    // Parcelable
    protected NotificationsResponseModel(Parcel in) {
        // Reads fields in the same order writeToParcel writes them; swapping any two reads would
        // shift every later value into the wrong field or fail on a type mismatch.
        this.id = in.readString();
        this.userId = in.readString();
        // kind was written with writeSerializable. Enum constants serialize by name, so reordering
        // constants keeps this working, but renaming a constant makes earlier serialized data
        // unreadable.
        this.kind = (NotificationKind) in.readSerializable();
        // The class loader lets readParcelable resolve the class name stored in the parcel and
        // find its CREATOR; a title written as null reads back as null.
        this.title = in.readParcelable(LanguageWrapper.class.getClassLoader());
        this.content = in.readParcelable(LanguageWrapper.class.getClassLoader());
        // writeParcelable stored the concrete class name of the payload, so a
        // NotificationDataFollower written here is rebuilt by its own CREATOR and comes back as
        // that subclass, not as the base type.
        this.data = in.readParcelable(BaseNotificationData.class.getClassLoader());
        // The flag travels as one byte: true is written as 1 and reads back as true because 1 !=
        // 0; false is written as 0 and reads back false.
        this.isRead = in.readByte() != 0;
        this.timeStamp = in.readString();
    }

    /**
     * Write order is id, userId, kind, title, content, data, isRead, timeStamp, the same sequence
     * the Parcel constructor reads. Every payload class of data is Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeSerializable(this.kind);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.content, flags);
        // The cast compiles against the non-Parcelable base type but succeeds at run time only for
        // null or a Parcelable subclass; an instance of BaseNotificationData itself would throw
        // ClassCastException here.
        dest.writeParcelable((Parcelable) this.data, flags);
        dest.writeByte((byte) (this.isRead ? 1 : 0));
        dest.writeString(this.timeStamp);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR by reflection when a parcel names this
     * class; createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * typed array of nulls.
     */
    public static final Creator<NotificationsResponseModel> CREATOR = new Creator<NotificationsResponseModel>() {
        @Override
        public NotificationsResponseModel createFromParcel(Parcel in) {
            return new NotificationsResponseModel(in);
        }

        @Override
        public NotificationsResponseModel[] newArray(int size) {
            return new NotificationsResponseModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public NotificationKind getKind() {
        return kind;
    }

    public void setKind(NotificationKind kind) {
        this.kind = kind;
    }

    public LanguageWrapper getTitle() {
        return title;
    }

    public void setTitle(LanguageWrapper title) {
        this.title = title;
    }

    public LanguageWrapper getContent() {
        return content;
    }

    public void setContent(LanguageWrapper content) {
        this.content = content;
    }

    public BaseNotificationData getData() {
        return data;
    }

    public void setData(BaseNotificationData data) {
        this.data = data;
    }

    /**
     * Returns the read flag as parsed, as set by setRead, or as restored from its parcel byte.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Gives every notification kind string in the response its own constant. Gson uses each
     * constant's SerializedName, not the Java name, so the JSON string user_stars_to_level_up
     * becomes STARS_TO_LEVEL_UP, and content_web_url becomes WEB.
     */
    public enum NotificationKind {
        @SerializedName("action_follower")
        ACTION_FOLLOWER("action_follower"),
        @SerializedName("new_level")
        NEW_LEVEL("new_level"),
        @SerializedName("action_media_star")
        ACTION_MEDIA_STAR("action_media_star"),
        @SerializedName("shared_image")
        SHARED_IMAGE("shared_image"),
        @SerializedName("shared_my_upload")
        SHARED_MY_UPLOAD("shared_my_upload"),
        @SerializedName("request_announcement")
        REQUEST_ANNOUNCEMENT("request_announcement"),
        @SerializedName("request_finalists")
        REQUEST_FINALISTS("request_finalists"),
        @SerializedName("request_winner")
        REQUEST_WINNER("request_winner"),
        @SerializedName("seller_verified")
        SELLER_VERIFIED("seller_verified"),
        @SerializedName("new_sold")
        NEW_SOLD("new_sold"),
        @SerializedName("user_stars_to_level_up")
        STARS_TO_LEVEL_UP("user_stars_to_level_up"),
        @SerializedName("shared_profile")
        SHARED_PROFILE("shared_profile"),
        @SerializedName("content_video_url_youtube")
        VIDEO_YOUTUBE("content_video_url_youtube"),
        @SerializedName("content_web_url")
        WEB("content_web_url"),
        @SerializedName("content_text")
        CONTENT_TEXT("content_text");

        /**
         * Holds the same string as the constant's SerializedName, passed in through the
         * constructor; Gson's enum mapping works from the annotation, not from this field.
         */
        String value;

        NotificationKind(String state) {
            this.value = state;
        }
    }

    // Specific objects types
    public static class LanguageWrapper extends AgoraNetworkBaseModel implements Parcelable {
        /**
         * Holds one text in English under the key en and in Spanish under the key es; either can
         * be null when the response leaves that language out.
         */
        @SerializedName("en")
        String en;
        @SerializedName("es")
        String es;

        /**
         * The no-argument constructor leaves both texts null.
         */
        public LanguageWrapper() {
        }

        /**
         * The arguments come Spanish first, then English: new LanguageWrapper("Hola", "Hello")
         * sets es to Hola and en to Hello.
         */
        public LanguageWrapper(String es, String en) {
            this.es = es;
            this.en = en;
        }

        // Parcelable
        protected LanguageWrapper(Parcel in) {
            // The parcel order is en then es, matching writeToParcel; it is separate from the
            // two-argument constructor's es-then-en order, and the two must not be mixed up when
            // editing either one.
            this.en = in.readString();
            this.es = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.en);
            dest.writeString(this.es);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer model's readParcelable calls for title and content to rebuild each
         * wrapper.
         */
        public static final Creator<LanguageWrapper> CREATOR = new Creator<LanguageWrapper>() {
            @Override
            public LanguageWrapper createFromParcel(Parcel in) {
                return new LanguageWrapper(in);
            }

            @Override
            public LanguageWrapper[] newArray(int size) {
                return new LanguageWrapper[size];
            }
        };

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getEs() {
            return es;
        }

        public void setEs(String es) {
            this.es = es;
        }
    }

    /**
     * An empty base type that lets the outer data field hold any payload subclass. It declares no
     * fields and does not implement Parcelable, so only its subclasses can be written to a parcel.
     */
    public static class BaseNotificationData extends AgoraNetworkBaseModel {
    }

    /**
     * Payload with a media id, a url, an author profile, an image and stars, parceled in the order
     * mediaId, url, author, notificationImage, stars.
     */
    public static class NotificationDataMediaStar extends BaseNotificationData implements Parcelable {
        @SerializedName("mediaId")
        String mediaId;
        @SerializedName("url")
        String url;
        /**
         * Passing author to writeParcelable compiles only because its type implements Parcelable;
         * its own CREATOR rebuilds it on read.
         */
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("notificationImage")
        String notificationImage;
        /**
         * Typed Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, text
         * a String, a JSON object a map. writeValue tags the value with its type, and readValue
         * rebuilds it from that tag.
         */
        @SerializedName("stars")
        Object stars;

        // Parcelable
        protected NotificationDataMediaStar(Parcel in) {
            this.mediaId = in.readString();
            this.url = in.readString();
            // Reads the author with its own class loader so readParcelable can resolve the profile
            // class name written before it.
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.notificationImage = in.readString();
            // Restores stars in whatever type writeValue recorded; a Double 12.0 written here
            // comes back as the Double 12.0.
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaId);
            dest.writeString(url);
            dest.writeParcelable(author, flags);
            dest.writeString(notificationImage);
            dest.writeValue(stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataMediaStar> CREATOR = new Creator<NotificationDataMediaStar>() {
            @Override
            public NotificationDataMediaStar createFromParcel(Parcel in) {
                return new NotificationDataMediaStar(in);
            }

            @Override
            public NotificationDataMediaStar[] newArray(int size) {
                return new NotificationDataMediaStar[size];
            }
        };

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        /**
         * Accepts any object, but writeValue can only parcel types it supports, such as numbers,
         * strings, lists and maps; an unsupported type makes writeToParcel throw at parcel time,
         * not here.
         */
        public void setStars(Object stars) {
            this.stars = stars;
        }

        public Object getStars() {
            return stars;
        }

        public String getNotificationImage() {
            return notificationImage;
        }

        public void setNotificationImage(String notificationImage) {
            this.notificationImage = notificationImage;
        }
    }

    /**
     * Payload with a url, an outgoing status string, an author profile and stars, parceled in that
     * order.
     */
    public static class NotificationDataFollower extends BaseNotificationData implements Parcelable {
        @SerializedName("url")
        String url;
        /**
         * Kept as the raw response string; nothing in this class checks or maps its value.
         */
        @SerializedName("outgoingStatus")
        String outgoingStatus;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        protected NotificationDataFollower(Parcel in) {
            // Reads url, outgoingStatus, author, then stars, the same order writeToParcel uses.
            this.url = in.readString();
            this.outgoingStatus = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.outgoingStatus);
            dest.writeParcelable(this.author, flags);
            // stars goes last through writeValue, which writes a type tag before the value so the
            // reader does not need to know the type in advance.
            dest.writeValue(this.stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataFollower> CREATOR = new Creator<NotificationDataFollower>() {
            @Override
            public NotificationDataFollower createFromParcel(Parcel in) {
                return new NotificationDataFollower(in);
            }

            @Override
            public NotificationDataFollower[] newArray(int size) {
                return new NotificationDataFollower[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getOutgoingStatus() {
            return outgoingStatus;
        }

        /**
         * Stores the argument into outgoingStatus.
         */
        public void setOutgoingStatus(String incomingStatus) {
            this.outgoingStatus = incomingStatus;
        }

        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Payload with an author, a price, an image, stars and a media id. Unlike the shared-image
     * payload, stars comes before mediaId in its parcel layout.
     */
    public static class NotificationDataNewSold extends BaseNotificationData implements Parcelable {
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        /**
         * The price stays a string as received; no numeric parsing or currency handling happens
         * here.
         */
        @SerializedName("price")
        String price;
        @SerializedName("notificationImage")
        String notificationImage;
        @SerializedName("stars")
        Object stars;
        @SerializedName("mediaId")
        String mediaId;

        // Parcelable
        protected NotificationDataNewSold(Parcel in) {
            // author is read first because writeToParcel writes it first; the remaining four
            // values follow in the same sequence.
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.price = in.readString();
            this.notificationImage = in.readString();
            this.stars = in.readValue(Object.class.getClassLoader());
            this.mediaId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.author, flags);
            dest.writeString(this.price);
            dest.writeString(this.notificationImage);
            dest.writeValue(this.stars);
            dest.writeString(this.mediaId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataNewSold> CREATOR = new Creator<NotificationDataNewSold>() {
            @Override
            public NotificationDataNewSold createFromParcel(Parcel in) {
                return new NotificationDataNewSold(in);
            }

            @Override
            public NotificationDataNewSold[] newArray(int size) {
                return new NotificationDataNewSold[size];
            }
        };

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
        public Object getStars() {
            return stars;
        }

        /**
         * Takes an int, which is autoboxed to an Integer in the Object field. A value parsed by
         * Gson would be a Double, so getStars can return either type: setStars(5) yields Integer
         * 5, while JSON 5 yields Double 5.0.
         */
        public void setStars(int stars) {
            this.stars = stars;
        }

        public String getNotificationImage() {
            return notificationImage;
        }

        public void setNotificationImage(String notificationImage) {
            this.notificationImage = notificationImage;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }
    }

    /**
     * Payload with an author, a url and stars, parceled in that order.
     */
    public static class NotificationDataSellerVerified extends BaseNotificationData implements Parcelable {
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("url")
        String url;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        NotificationDataSellerVerified(Parcel in) {
            // This constructor has package access rather than protected, unlike most payloads
            // here; CREATOR calls it from inside the class.
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.url = in.readString();
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes author, url, stars, the order the Parcel constructor reads them.
            dest.writeParcelable(author, flags);
            dest.writeString(url);
            dest.writeValue(stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataSellerVerified> CREATOR = new Creator<NotificationDataSellerVerified>() {
            @Override
            public NotificationDataSellerVerified createFromParcel(Parcel in) {
                return new NotificationDataSellerVerified(in);
            }

            @Override
            public NotificationDataSellerVerified[] newArray(int size) {
                return new NotificationDataSellerVerified[size];
            }
        };

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Has the same fields and parcel layout as NotificationDataSellerVerified. The class name that
     * writeParcelable stores is what tells the two apart when read back.
     */
    public static class NotificationDataNewLevel extends BaseNotificationData implements Parcelable {
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("url")
        String url;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        NotificationDataNewLevel(Parcel in) {
            // Reads author, url, stars, matching writeToParcel below.
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.url = in.readString();
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.author, flags);
            dest.writeString(this.url);
            dest.writeValue(this.stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataNewLevel> CREATOR = new Creator<NotificationDataNewLevel>() {
            @Override
            public NotificationDataNewLevel createFromParcel(Parcel in) {
                return new NotificationDataNewLevel(in);
            }

            @Override
            public NotificationDataNewLevel[] newArray(int size) {
                return new NotificationDataNewLevel[size];
            }
        };

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Wraps a single request model under the JSON key request. It has the same shape as the
     * finalists and winner payloads and differs from them only by class.
     */
    public static class NotificationDataRequestAnnouncement extends BaseNotificationData implements Parcelable {
        @SerializedName("request")
        ShortRequestResponseModel request;

        // Parcelable
        protected NotificationDataRequestAnnouncement(Parcel in) {
            // The request model's class loader lets readParcelable find that model's CREATOR.
            this.request = in.readParcelable(ShortRequestResponseModel.class.getClassLoader());
        }

        /**
         * Returns 0 because the payload holds no file descriptor; the method order inside the
         * class does not affect the parcel layout.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.request, flags);
        }

        public static final Creator<NotificationDataRequestAnnouncement> CREATOR = new Creator<NotificationDataRequestAnnouncement>() {
            @Override
            public NotificationDataRequestAnnouncement createFromParcel(Parcel in) {
                return new NotificationDataRequestAnnouncement(in);
            }

            @Override
            public NotificationDataRequestAnnouncement[] newArray(int size) {
                return new NotificationDataRequestAnnouncement[size];
            }
        };

        public ShortRequestResponseModel getRequest() {
            return request;
        }

        public void setRequest(ShortRequestResponseModel request) {
            this.request = request;
        }
    }

    /**
     * Wraps a single request model; it is parceled exactly like the announcement and winner
     * payloads.
     */
    public static class NotificationDataRequestFinalists extends BaseNotificationData implements Parcelable {
        @SerializedName("request")
        ShortRequestResponseModel request;

        // Parcelable
        protected NotificationDataRequestFinalists(Parcel in) {
            // Reads the single request value that writeToParcel writes.
            this.request = in.readParcelable(ShortRequestResponseModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.request, flags);
        }

        public static final Creator<NotificationDataRequestFinalists> CREATOR = new Creator<NotificationDataRequestFinalists>() {
            @Override
            public NotificationDataRequestFinalists createFromParcel(Parcel in) {
                return new NotificationDataRequestFinalists(in);
            }

            @Override
            public NotificationDataRequestFinalists[] newArray(int size) {
                return new NotificationDataRequestFinalists[size];
            }
        };

        public ShortRequestResponseModel getRequest() {
            return request;
        }

        public void setRequest(ShortRequestResponseModel request) {
            this.request = request;
        }
    }

    /**
     * Wraps a single request model; its parcel layout is the same one-field layout as the other
     * two request payloads.
     */
    public static class NotificationDataRequestWinner extends BaseNotificationData implements Parcelable {
        @SerializedName("request")
        ShortRequestResponseModel request;

        // Parcelable
        protected NotificationDataRequestWinner(Parcel in) {
            this.request = in.readParcelable(ShortRequestResponseModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null request is written as a null marker and read back as null.
            dest.writeParcelable(this.request, flags);
        }

        public static final Creator<NotificationDataRequestWinner> CREATOR = new Creator<NotificationDataRequestWinner>() {
            @Override
            public NotificationDataRequestWinner createFromParcel(Parcel in) {
                return new NotificationDataRequestWinner(in);
            }

            @Override
            public NotificationDataRequestWinner[] newArray(int size) {
                return new NotificationDataRequestWinner[size];
            }
        };

        public ShortRequestResponseModel getRequest() {
            return request;
        }

        public void setRequest(ShortRequestResponseModel request) {
            this.request = request;
        }
    }

    /**
     * Payload with an image, an author and stars, parceled in that order. It declares no
     * accessors, so its fields are reachable only from within this package or by parceling.
     */
    public static class NotificationDataSharedMyUpload extends BaseNotificationData implements Parcelable {
        @SerializedName("notificationImage")
        String notificationImage;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        protected NotificationDataSharedMyUpload(Parcel in) {
            this.notificationImage = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            // stars is read last because writeToParcel writes it last, after the author.
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.notificationImage);
            dest.writeParcelable(this.author, flags);
            dest.writeValue(this.stars);
        }

        public static final Creator<NotificationDataSharedMyUpload> CREATOR = new Creator<NotificationDataSharedMyUpload>() {
            @Override
            public NotificationDataSharedMyUpload createFromParcel(Parcel in) {
                return new NotificationDataSharedMyUpload(in);
            }

            @Override
            public NotificationDataSharedMyUpload[] newArray(int size) {
                return new NotificationDataSharedMyUpload[size];
            }
        };
    }

    /**
     * Payload with an image, an author, a media id and stars, parceled in that order; mediaId
     * precedes stars here, the reverse of the new-sold payload.
     */
    public static class NotificationDataSharedImage extends BaseNotificationData implements Parcelable {
        @SerializedName("notificationImage")
        String notificationImage;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("mediaId")
        String mediaId;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        protected NotificationDataSharedImage(Parcel in) {
            this.notificationImage = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            // mediaId is read between author and stars to match the write sequence below.
            this.mediaId = in.readString();
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes notificationImage, author, mediaId, stars; any reorder must be mirrored in
            // the Parcel constructor.
            dest.writeString(this.notificationImage);
            dest.writeParcelable(this.author, flags);
            dest.writeString(this.mediaId);
            dest.writeValue(this.stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataSharedImage> CREATOR = new Creator<NotificationDataSharedImage>() {
            @Override
            public NotificationDataSharedImage createFromParcel(Parcel in) {
                return new NotificationDataSharedImage(in);
            }

            @Override
            public NotificationDataSharedImage[] newArray(int size) {
                return new NotificationDataSharedImage[size];
            }
        };

        public String getNotificationImage() {
            return notificationImage;
        }

        public void setNotificationImage(String notificationImage) {
            this.notificationImage = notificationImage;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Payload with an image, an author and stars; its parcel layout is the same as the
     * shared-upload payload, and the stored class name keeps the two apart.
     */
    public static class NotificationDataSharedProfile extends BaseNotificationData implements Parcelable {
        @SerializedName("notificationImage")
        String notificationImage;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        protected NotificationDataSharedProfile(Parcel in) {
            this.notificationImage = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes notificationImage, author, stars, the order the Parcel constructor reads
            // them.
            dest.writeString(this.notificationImage);
            dest.writeParcelable(this.author, flags);
            dest.writeValue(this.stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataSharedProfile> CREATOR = new Creator<NotificationDataSharedProfile>() {
            @Override
            public NotificationDataSharedProfile createFromParcel(Parcel in) {
                return new NotificationDataSharedProfile(in);
            }

            @Override
            public NotificationDataSharedProfile[] newArray(int size) {
                return new NotificationDataSharedProfile[size];
            }
        };

        public String getNotificationImage() {
            return notificationImage;
        }

        public void setNotificationImage(String notificationImage) {
            this.notificationImage = notificationImage;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Payload with a stars-to-level-up count, a next level, an author and stars, parceled in that
     * order.
     */
    public static class NotificationDataStarsToLevelUp extends BaseNotificationData implements Parcelable {
        /**
         * A primitive int, so an absent key leaves it at 0, and a JSON number with a fractional
         * part such as 2.5 makes Gson's parse fail.
         */
        @SerializedName("starsToLevelUp")
        int starsToLevelUp;
        /**
         * The next level is kept as a string as received.
         */
        @SerializedName("nextLevel")
        String nextLevel;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("stars")
        Object stars;

        // Parcelable
        NotificationDataStarsToLevelUp(Parcel in) {
            // readInt comes first because writeInt was written first; this is the only primitive
            // int field among the payloads.
            this.starsToLevelUp = in.readInt();
            this.nextLevel = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.stars = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // An int needs no null marker, so it always takes exactly four bytes at the front of
            // this payload.
            dest.writeInt(this.starsToLevelUp);
            dest.writeString(this.nextLevel);
            dest.writeParcelable(this.author, flags);
            dest.writeValue(this.stars);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataStarsToLevelUp> CREATOR = new Creator<NotificationDataStarsToLevelUp>() {
            @Override
            public NotificationDataStarsToLevelUp createFromParcel(Parcel in) {
                return new NotificationDataStarsToLevelUp(in);
            }

            @Override
            public NotificationDataStarsToLevelUp[] newArray(int size) {
                return new NotificationDataStarsToLevelUp[size];
            }
        };

        public int getStarsToLevelUp() {
            return starsToLevelUp;
        }

        public void setStarsToLevelUp(int starsToLevelUp) {
            this.starsToLevelUp = starsToLevelUp;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public Object getStars() {
            return stars;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }
    }

    /**
     * Payload with a url, an author, a call-to-action title and an image url, parceled in that
     * order; like the request payloads, it has no stars field.
     */
    public static class NotificationDataMarketing extends BaseNotificationData implements Parcelable {
        @SerializedName("url")
        String url;
        @SerializedName("author")
        UserShortProfileResponseModel.UserShortProfileDataResponseModel author;
        @SerializedName("callToActionTitle")
        String callToActionTitle;
        @SerializedName("imageUrl")
        String imageUrl;

        // Parcelable
        protected NotificationDataMarketing(Parcel in) {
            // Reads url, author, callToActionTitle, imageUrl, the same sequence writeToParcel
            // uses.
            this.url = in.readString();
            this.author = in.readParcelable(UserShortProfileResponseModel.UserShortProfileDataResponseModel.class.getClassLoader());
            this.callToActionTitle = in.readString();
            this.imageUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the four fields in the order the Parcel constructor reads them; adding a
            // field means adding it at the same position in both methods.
            dest.writeString(this.url);
            dest.writeParcelable(this.author, flags);
            dest.writeString(this.callToActionTitle);
            dest.writeString(this.imageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationDataMarketing> CREATOR = new Creator<NotificationDataMarketing>() {
            @Override
            public NotificationDataMarketing createFromParcel(Parcel in) {
                return new NotificationDataMarketing(in);
            }

            @Override
            public NotificationDataMarketing[] newArray(int size) {
                return new NotificationDataMarketing[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UserShortProfileResponseModel.UserShortProfileDataResponseModel getAuthor() {
            return author;
        }

        public void setAuthor(UserShortProfileResponseModel.UserShortProfileDataResponseModel author) {
            this.author = author;
        }

        public String getCallToActionTitle() {
            return callToActionTitle;
        }

        public void setCallToActionTitle(String callToActionTitle) {
            this.callToActionTitle = callToActionTitle;
        }

        /**
         * Returns the image url from the imageUrl key, which is separate from the url field above.
         */
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
