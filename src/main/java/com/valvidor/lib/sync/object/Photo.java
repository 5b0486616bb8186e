/*
 * Photo sync payload: PhotoData holds the file and media-store details, and nests PhotoMetadata,
 * which nests PhotoGPS. Each is a non-static inner class whose constructor creates its child. new
 * Photo() therefore yields data, metadata and gps all non-null and ready to fill. PhotoData
 * repeats user, statement and channel ids, which appear both at the top level and inside the
 * "data" object. Boxed fields such as Long and Integer can be null, while primitive ones default
 * to 0.
 */
package com.valvidor.lib.sync.object;

import com.google.gson.annotations.SerializedName;

public class Photo extends BaseSyncObject {
    /**
     * Set inline, so every Photo serializes a "data" object even when none of its fields are
     * filled.
     */
    @SerializedName("data")
    public PhotoData data = new PhotoData();

    /**
     * As an inner class, a PhotoData instance needs an enclosing Photo, as in photo.new
     * PhotoData().
     */
    public class PhotoData {
        @SerializedName("id")
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("statement_id")
        public String statementId;
        @SerializedName("channel_id")
        public String channelId;
        @SerializedName("local_path")
        public String localPath;
        /**
         * Serialized as "path", while localPath goes out as "local_path".
         */
        @SerializedName("path")
        public String remotePath;
        @SerializedName("name")
        public String name;
        @SerializedName("bucket")
        public String bucket;
        @SerializedName("bucket_display_name")
        public String bucketDisplayName;
        @SerializedName("bucket_id")
        public String bucketId;
        /**
         * The date fields are boxed, so they stay null until set, unlike latitude and longitude,
         * which default to 0.0.
         */
        @SerializedName("date_added")
        public Long dateAdded;
        @SerializedName("date_modified")
        public Long dateModified;
        @SerializedName("date_taken")
        public Long dateTaken;
        @SerializedName("latitude")
        public double latitude;
        @SerializedName("longitude")
        public double longitude;

        /**
         * Sent under the key "text", and toString labels it the same way.
         */
        @SerializedName("text")
        public String caption;

        @SerializedName("metadata")
        public PhotoMetadata metadata;

        public PhotoData() {
            metadata = new PhotoMetadata();
        }

        @Override
        public String toString() {
            // Quotes the string fields but not the numbers, and shows metadata through
            // PhotoMetadata.toString, which in turn includes gps.
            return "PhotoData{" +
                    "id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", statementId='" + statementId + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", localPath='" + localPath + '\'' +
                    ", remotePath='" + remotePath + '\'' +
                    ", name='" + name + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", bucketDisplayName='" + bucketDisplayName + '\'' +
                    ", bucketId='" + bucketId + '\'' +
                    ", dateAdded=" + dateAdded +
                    ", dateModified=" + dateModified +
                    ", dateTaken=" + dateTaken +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", text=" + caption +
                    ", metadata=" + metadata +
                    '}';
        }

        public class PhotoMetadata {
            @SerializedName("aperture")
            public String aperture;
            @SerializedName("description")
            public String description;
            @SerializedName("exposure_time")
            public String exposureTime;
            /**
             * flash and whiteBalance are primitives and read 0 when unset; the Integer size fields
             * below can be null.
             */
            @SerializedName("flash")
            public int flash;
            @SerializedName("focal_length")
            public double focalLength;
            @SerializedName("iso")
            public String iso;
            @SerializedName("make")
            public String make;
            @SerializedName("model")
            public String model;
            @SerializedName("orientation")
            public String orientation;
            @SerializedName("size")
            public Long size;
            @SerializedName("title")
            public String title;
            @SerializedName("white_balance")
            public int whiteBalance;
            /**
             * Serialized, but left out of toString below.
             */
            @SerializedName("screen_width")
            public Integer screenWidth;
            @SerializedName("screen_height")
            public Integer screenHeight;
            @SerializedName("width")
            public Integer width;
            @SerializedName("height")
            public Integer height;

            @SerializedName("gps")
            public PhotoGPS gps;

            public PhotoMetadata() {
                // Created here so that gps is never null after construction.
                gps = new PhotoGPS();
            }

            @Override
            public String toString() {
                return "PhotoMetadata {" +
                        "aperture='" + aperture + '\'' +
                        ", description='" + description + '\'' +
                        ", exposure_time='" + exposureTime + '\'' +
                        ", flash=" + flash +
                        ", focal_length=" + focalLength +
                        ", height=" + height +
                        ", iso='" + iso + '\'' +
                        ", make='" + make + '\'' +
                        ", model='" + model + '\'' +
                        ", orientation='" + orientation + '\'' +
                        ", size=" + size +
                        ", title='" + title + '\'' +
                        ", white_balance=" + whiteBalance +
                        ", width=" + width +
                        ", gps=" + gps +
                        '}';
            }

            /**
             * Holds coordinates as doubles; refs and altitude are strings and stay null unless
             * set.
             */
            public class PhotoGPS {
                @SerializedName("latitude")
                public double latitude;
                @SerializedName("latitude_ref")
                public String latitudeRef;
                @SerializedName("longitude")
                public double longitude;
                @SerializedName("longitude_ref")
                public String longitudeRef;
                @SerializedName("altitude")
                public String altitude;
                @SerializedName("altitude_ref")
                public String altitudeRef;

                public PhotoGPS() {
                }

                @Override
                public String toString() {
                    // Unlike the other toString methods, this one wraps the double values in
                    // quotes too.
                    return "PhotoGPS {" +
                            "latitude='" + latitude + '\'' +
                            ", latitude_ref='" + latitudeRef + '\'' +
                            ", longitude='" + longitude + '\'' +
                            ", longitude_ref='" + longitudeRef + '\'' +
                            ", altitude='" + altitude + '\'' +
                            ", altitude_ref='" + altitudeRef + '\'' +
                            '}';
                }
            }
        }
    }
}
