/*
 * Represents one media item in a search result. Gson maps the annotated JSON keys onto string
 * fields and onto nested models for the author, image set, stats, metadata and location, and
 * Parcelable passes the whole tree between Android components. writeToParcel and the parcel
 * constructor must visit fields in one shared sequence, and it is not the declaration order:
 * uploadDate travels last. Nested models go through writeParcelable, so each records its class and
 * is rebuilt through that class's CREATOR with its own class loader.
 */
package com.evdedex.agoraimages.data.network.model.response.search.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.response.media.ImageDetailsMetadataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImageDetailsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImagesResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel;
import com.google.gson.annotations.SerializedName;

public class SingleMediaSearchDataModel extends BaseSearchDataModel implements Parcelable {
    @SerializedName("id")
    String id;

    @SerializedName("author")
    CompactProfileResponseModel author;

    @SerializedName("images")
    ImagesResponseModel images;

    @SerializedName("stats")
    ImageDetailsResponseModel.ImageDetailsResponseDataModel.ImageStats stats;

    /**
     * Gson fills this from the key metaData, with a capital D; the field name itself plays no part
     * in deserialization.
     */
    @SerializedName("metaData")
    ImageDetailsMetadataResponseModel metadata;

    @SerializedName("createdAt")
    String createdAt;

    /**
     * Declared next to createdAt but parcelled last, after longitude, so keep it in that slot when
     * editing either parcel method.
     */
    @SerializedName("uploadDate")
    String uploadDate;

    @SerializedName("locationData")
    LocationData locationData;

    /**
     * A plain string carried alongside the structured locationData; the class never derives one
     * from the other.
     */
    @SerializedName("location")
    String location;

    @SerializedName("title")
    String title;

    /**
     * Top-level coordinates kept as strings; LocationData has its own latitude and longitude, and
     * this class does not keep the two pairs in sync.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    /**
     * Reads id, author, images, stats, metadata, createdAt, locationData, location, title,
     * latitude, longitude and uploadDate, exactly as writeToParcel writes them. If one read is
     * moved or dropped, every later read takes the wrong bytes.
     */
    protected SingleMediaSearchDataModel(Parcel in) {
        super(in);
        id = in.readString();
        // readParcelable returns null where null was written, so a missing author survives the
        // round trip. The class loader resolves the class name that writeParcelable stored.
        author = in.readParcelable(CompactProfileResponseModel.class.getClassLoader());
        images = in.readParcelable(ImagesResponseModel.class.getClassLoader());
        stats = in.readParcelable(ImageDetailsResponseModel.ImageDetailsResponseDataModel.ImageStats.class.getClassLoader());
        metadata = in.readParcelable(ImageDetailsMetadataResponseModel.class.getClassLoader());
        createdAt = in.readString();
        // Read between createdAt and location, the same slot writeToParcel uses.
        locationData = in.readParcelable(LocationData.class.getClassLoader());
        location = in.readString();
        title = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // Read last to match the final writeString in writeToParcel.
        uploadDate = in.readString();
    }

    public static final Creator<SingleMediaSearchDataModel> CREATOR = new Creator<SingleMediaSearchDataModel>() {
        @Override
        public SingleMediaSearchDataModel createFromParcel(Parcel in) {
            return new SingleMediaSearchDataModel(in);
        }

        @Override
        public SingleMediaSearchDataModel[] newArray(int size) {
            return new SingleMediaSearchDataModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CompactProfileResponseModel getAuthor() {
        return author;
    }

    public void setAuthor(CompactProfileResponseModel author) {
        this.author = author;
    }

    public ImagesResponseModel getImages() {
        return images;
    }

    public void setImages(ImagesResponseModel images) {
        this.images = images;
    }

    public ImageDetailsResponseModel.ImageDetailsResponseDataModel.ImageStats getStats() {
        return stats;
    }

    public void setStats(ImageDetailsResponseModel.ImageDetailsResponseDataModel.ImageStats stats) {
        this.stats = stats;
    }

    public ImageDetailsMetadataResponseModel getMetadata() {
        return metadata;
    }

    public void setMetadata(ImageDetailsMetadataResponseModel metadata) {
        this.metadata = metadata;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes nothing, but the call keeps this layout aligned with super(in) in
        // the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        // Flags are passed through, so nested models get the same write context as this object.
        dest.writeParcelable(author, flags);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(stats, flags);
        dest.writeParcelable(metadata, flags);
        dest.writeString(createdAt);
        dest.writeParcelable(locationData, flags);
        dest.writeString(location);
        dest.writeString(title);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // uploadDate comes after longitude here even though it is declared earlier; the
        // constructor relies on this position.
        dest.writeString(uploadDate);
    }

    /**
     * Structured place details for a media item. Every value is a string, including the
     * coordinates, so this class does no number parsing.
     */
    public static class LocationData implements Parcelable {

        @SerializedName("city")
        String city;

        @SerializedName("country")
        String country;

        @SerializedName("code")
        String code;

        @SerializedName("latitude")
        String latitude;

        @SerializedName("longitude")
        String longitude;

        @SerializedName("street")
        String street;

        /**
         * Implements Parcelable directly, so there is no super(in) to call. The six strings are
         * read in the order writeToParcel writes them.
         */
        protected LocationData(Parcel in) {
            city = in.readString();
            country = in.readString();
            code = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            street = in.readString();
        }

        public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
            @Override
            public LocationData createFromParcel(Parcel in) {
                return new LocationData(in);
            }

            @Override
            public LocationData[] newArray(int size) {
                return new LocationData[size];
            }
        };

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order city, country, code, latitude, longitude, street must match the parcel
            // constructor exactly.
            dest.writeString(city);
            dest.writeString(country);
            dest.writeString(code);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(street);
        }
    }
}
