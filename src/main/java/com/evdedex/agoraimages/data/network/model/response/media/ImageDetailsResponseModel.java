/*
 * Models the details of one media item. Gson fills a wrapper whose "data" key holds the item
 * record, and that record nests stats, image URLs, author, metadata and price objects. Every type
 * here also implements Parcelable. Each writeToParcel is paired with a protected Parcel
 * constructor that reads the same fields in the same order, and each nested object written with
 * writeParcelable is rebuilt through its own CREATOR. The paginated media list model uses the item
 * record as its element type and reads and writes it through that CREATOR.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.user.Stats;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model holding a media element response. This class will lead to Parcelable responses.
 */

public class ImageDetailsResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    /**
     * Gson maps the JSON "data" object here; if the key is absent the field stays null.
     */
    @SerializedName("data")
    ImageDetailsResponseDataModel data;

    public ImageDetailsResponseModel() {
    }

    /**
     * writeParcelable stores the class name before the contents, so the record's class loader is
     * passed here to resolve it. A null record comes back as null.
     */
    protected ImageDetailsResponseModel(Parcel in) {
        data = in.readParcelable(
                ImageDetailsResponseDataModel.class.getClassLoader());
    }

    public static final Creator<ImageDetailsResponseModel> CREATOR =
            new Creator<ImageDetailsResponseModel>() {
                @Override
                public ImageDetailsResponseModel createFromParcel(Parcel in) {
                    return new ImageDetailsResponseModel(in);
                }

                @Override
                public ImageDetailsResponseModel[] newArray(int size) {
                    return new ImageDetailsResponseModel[size];
                }
            };

    /**
     * Returns 0 because none of the flattened fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must remain the only entry written, so that it matches the single readParcelable in the
        // Parcel constructor.
        dest.writeParcelable(data, flags);
    }

    public ImageDetailsResponseDataModel getData() {
        return data;
    }

    public void setData(ImageDetailsResponseDataModel data) {
        this.data = data;
    }

    /**
     * One media record as sent by the server. Some JSON keys differ from the field names; for
     * example "tags" fills hashtags. Renaming a field leaves parsing unchanged, but editing a
     * SerializedName value changes which JSON key is read.
     */
    public static class ImageDetailsResponseDataModel extends AgoraNetworkBaseModel implements
            Parcelable {

        @SerializedName("id")
        String id;

        @SerializedName("ownerId")
        String ownerId;

        @SerializedName("authorId")
        String authorId;

        @SerializedName("title")
        String title;

        @SerializedName("geo")
        String geo;

        /**
         * Nested counters object; it is null when the JSON has no "stats" key, and it stays null
         * through a Parcel round trip.
         */
        @SerializedName("stats")
        ImageStats stats;

        /**
         * Kept as a boxed Double, so a missing coordinate stays null instead of becoming 0.0. The
         * Parcel code keeps that null as well. The same holds for latitude.
         */
        @SerializedName("longitude")
        Double longitude;

        @SerializedName("latitude")
        Double latitude;

        @SerializedName("shotDate")
        String shotDate;

        @SerializedName("images")
        ImagesResponseModel images;

        @SerializedName("author")
        AuthorContent author;

        @SerializedName("metaData")
        ImageDetailsMetadataResponseModel metaData;

        @SerializedName("createdAt")
        String createdAt;

        /**
         * coins and uploadDate are primitives, so a missing JSON key leaves them at 0. After a
         * Parcel round trip they are also never null.
         */
        @SerializedName("coins")
        int coins;

        @SerializedName("uploadDate")
        long uploadDate;

        @SerializedName("tags")
        List<String> hashtags;

        @SerializedName("location")
        String location;

        @SerializedName("price")
        MediaPrice price;

        public MediaPrice getPrice() {
            return price;
        }

        public void setPrice(MediaPrice price) {
            this.price = price;
        }

        /**
         * Reads in the exact order of writeToParcel, which is not the field declaration order. The
         * order is id, ownerId, authorId, title, geo, stats, shotDate, images, author, metaData,
         * createdAt, coins, uploadDate, hashtags, location, price, longitude, latitude. A new
         * field must be added at the same position in both methods, or every later field is
         * misread.
         */
        protected ImageDetailsResponseDataModel(Parcel in) {
            id = in.readString();
            ownerId = in.readString();
            authorId = in.readString();
            title = in.readString();
            geo = in.readString();
            // Each nested object read with readParcelable returns null when null was written. This
            // lets stats, images, author, metaData and price each be absent independently.
            stats = in.readParcelable(ImageStats.class.getClassLoader());
            shotDate = in.readString();
            images = in.readParcelable(ImagesResponseModel.class.getClassLoader());
            author = in.readParcelable(AuthorContent.class.getClassLoader());
            metaData = in.readParcelable(ImageDetailsMetadataResponseModel.class.getClassLoader());
            createdAt = in.readString();
            coins = in.readInt();
            uploadDate = in.readLong();
            // Pairs with writeStringList. A null tag list was written as length -1 and is restored
            // as null; an empty list is restored as an empty ArrayList.
            hashtags = in.createStringArrayList();
            location = in.readString();
            price = in.readParcelable(MediaPrice.class.getClassLoader());
            // readValue first reads the type tag that writeValue stored, so a null coordinate is
            // restored as null and a present one as its Double. The cast holds because only a
            // Double or null is ever written here.
            longitude = (Double) in.readValue(Double.class.getClassLoader());
            latitude = (Double) in.readValue(Double.class.getClassLoader());
        }

        /**
         * The media list model's createTypedArrayList calls this creator directly for each
         * element, and readParcelable in the wrapper finds it by reflection.
         */
        public static final Creator<ImageDetailsResponseDataModel> CREATOR =
                new Creator<ImageDetailsResponseDataModel>() {
                    @Override
                    public ImageDetailsResponseDataModel createFromParcel(Parcel in) {
                        return new ImageDetailsResponseDataModel(in);
                    }

                    @Override
                    public ImageDetailsResponseDataModel[] newArray(int size) {
                        return new ImageDetailsResponseDataModel[size];
                    }
                };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(ownerId);
            dest.writeString(authorId);
            dest.writeString(title);
            dest.writeString(geo);
            dest.writeParcelable(stats, flags);
            dest.writeString(shotDate);
            dest.writeParcelable(images, flags);
            dest.writeParcelable(author, flags);
            dest.writeParcelable(metaData, flags);
            dest.writeString(createdAt);
            dest.writeInt(coins);
            dest.writeLong(uploadDate);
            dest.writeStringList(hashtags);
            dest.writeString(location);
            dest.writeParcelable(price, flags);
            // writeDouble takes a primitive, so passing a null Double would throw a
            // NullPointerException on unboxing. writeValue writes a type tag and also accepts
            // null.
            dest.writeValue(longitude);
            dest.writeValue(latitude);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGeo() {
            return geo;
        }

        public void setGeo(String geo) {
            this.geo = geo;
        }

        public ImageStats getStats() {
            return stats;
        }

        public void setStats(ImageStats stats) {
            this.stats = stats;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getShotDate() {
            return shotDate;
        }

        public void setShotDate(String shotDate) {
            this.shotDate = shotDate;
        }

        public ImagesResponseModel getImages() {
            return images;
        }

        public void setImages(ImagesResponseModel images) {
            this.images = images;
        }

        public AuthorContent getAuthor() {
            return author;
        }

        public void setAuthor(AuthorContent author) {
            this.author = author;
        }

        public ImageDetailsMetadataResponseModel getMetaData() {
            return metaData;
        }

        public void setMetaData(ImageDetailsMetadataResponseModel metaData) {
            this.metaData = metaData;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public long getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(long uploadDate) {
            this.uploadDate = uploadDate;
        }

        public List<String> getHashtags() {
            return hashtags;
        }

        public void setHashtags(List<String> hashtags) {
            this.hashtags = hashtags;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Star and view counts of the media item. Both are primitives, so absent JSON keys leave
         * them at 0. In Parcel form this is a long followed by an int.
         */
        public static class ImageStats extends AgoraNetworkBaseModel implements Parcelable {

            @SerializedName("stars")
            long stars;

            @SerializedName("views")
            int views;

            /**
             * stars is read as a long before views is read as an int. The two have different
             * widths, so swapping the order would misread both values.
             */
            protected ImageStats(Parcel in) {
                stars = in.readLong();
                views = in.readInt();
            }

            /**
             * Creator for the nested stats; readParcelable in the media record resolves it through
             * the ImageStats class loader.
             */
            public static final Creator<ImageStats> CREATOR = new Creator<ImageStats>() {
                @Override
                public ImageStats createFromParcel(Parcel in) {
                    return new ImageStats(in);
                }

                @Override
                public ImageStats[] newArray(int size) {
                    return new ImageStats[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(stars);
                dest.writeInt(views);
            }

            public long getStars() {
                return stars;
            }

            public void setStars(long stars) {
                this.stars = stars;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Price of the media item. amount is a boxed Float, so a missing JSON amount stays null,
         * and the Parcel form records that null with a leading flag byte.
         */
        public static class MediaPrice extends AgoraNetworkBaseModel implements Parcelable {

            @SerializedName("amount")
            Float amount;

            @SerializedName("currency")
            String currency;

            public Float getAmount() {
                return amount;
            }

            public void setAmount(Float amount) {
                this.amount = amount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            /**
             * Reads the flag byte first. A 0 means no amount follows, so the next entry is the
             * currency; any other value means a float comes next. Example: an amount of 2.5 is
             * read as byte 1, float 2.5, then the currency string; a null amount is byte 0
             * followed directly by the currency string.
             */
            protected MediaPrice(Parcel in) {
                if (in.readByte() == 0) {
                    amount = null;
                } else {
                    amount = in.readFloat();
                }
                currency = in.readString();
            }

            /**
             * Creator for the price; the media record's constructor reads it with the MediaPrice
             * class loader.
             */
            public static final Creator<MediaPrice> CREATOR = new Creator<MediaPrice>() {
                @Override
                public MediaPrice createFromParcel(Parcel in) {
                    return new MediaPrice(in);
                }

                @Override
                public MediaPrice[] newArray(int size) {
                    return new MediaPrice[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeFloat cannot take null, so a presence byte goes before the value. The byte
                // values 0 and 1 must match the check in the Parcel constructor.
                if (amount == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeFloat(amount);
                }
                dest.writeString(currency);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Author summary embedded in a media record. The JSON "id" fills authorId and "tradeMark"
         * fills trademark. Its stats field reuses the user Stats type, which writeParcelable only
         * accepts because that type is Parcelable.
         */
        public static class AuthorContent extends AgoraNetworkBaseModel implements Parcelable {

            @SerializedName("id")
            String authorId;

            @SerializedName("username")
            String username;

            @SerializedName("stats")
            Stats stats;

            @SerializedName("profileImage")
            String profileImage;

            @SerializedName("name")
            String name;

            @SerializedName("tradeMark")
            String trademark;

            /**
             * Reads the six fields in writeToParcel order: authorId, username, stats,
             * profileImage, name, trademark.
             */
            protected AuthorContent(Parcel in) {
                authorId = in.readString();
                username = in.readString();
                // Stats is resolved with its own class loader; a null stats block was written as a
                // null marker and comes back as null.
                stats = in.readParcelable(Stats.class.getClassLoader());
                profileImage = in.readString();
                name = in.readString();
                trademark = in.readString();
            }

            public static final Creator<AuthorContent> CREATOR = new Creator<AuthorContent>() {
                @Override
                public AuthorContent createFromParcel(Parcel in) {
                    return new AuthorContent(in);
                }

                @Override
                public AuthorContent[] newArray(int size) {
                    return new AuthorContent[size];
                }
            };

            /**
             * Any change to this sequence must be mirrored in the Parcel constructor above,
             * because entries are read by position, not by name.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(authorId);
                dest.writeString(username);
                dest.writeParcelable(stats, flags);
                dest.writeString(profileImage);
                dest.writeString(name);
                dest.writeString(trademark);
            }

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public Stats getStats() {
                return stats;
            }

            public void setStats(Stats stats) {
                this.stats = stats;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTrademark() {
                return trademark;
            }

            public void setTrademark(String trademark) {
                this.trademark = trademark;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
