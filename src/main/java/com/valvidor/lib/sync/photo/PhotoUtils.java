package com.valvidor.lib.sync.photo;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.google.gson.Gson;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.sync.object.Photo;

import java.io.File;
import java.io.IOException;

/**
 * Turns a photo file into the {@link Photo.PhotoData} JSON kept in a trigger event's content,
 * which {@link PhotoUploadService} sends later.
 */
public class PhotoUtils {

    private PhotoUtils() {
    }

    /**
     * Reads the file's name, size, bounds and EXIF tags. A file whose EXIF cannot be read keeps
     * only what the file itself tells.
     */
    public static String encodeDataMap(String localPath, String caption) {
        // The caption is stored as given, and may be null.
        Photo.PhotoData data = new Photo().data;
        File file = new File(localPath);
        data.localPath = localPath;
        data.name = file.getName();
        // Stored in seconds; for example, 1500ms becomes 1. A missing file gives 0, and its size
        // is 0 too.
        data.dateModified = file.lastModified() / 1000;
        data.caption = caption;

        Photo.PhotoData.PhotoMetadata metadata = data.metadata;
        metadata.size = file.length();
        metadata.title = file.getName();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the bounds, without loading the pixels; if the file cannot be decoded, the
        // width and height are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        metadata.width = options.outWidth;
        metadata.height = options.outHeight;

        try {
            ExifInterface exif = new ExifInterface(localPath);
            metadata.aperture = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
            metadata.exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            // Integer and double tags default to 0 when missing; string tags come back null.
            metadata.flash = exif.getAttributeInt(ExifInterface.TAG_FLASH, 0);
            metadata.focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0);
            metadata.iso = exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            metadata.make = exif.getAttribute(ExifInterface.TAG_MAKE);
            metadata.model = exif.getAttribute(ExifInterface.TAG_MODEL);
            metadata.orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            metadata.whiteBalance = exif.getAttributeInt(ExifInterface.TAG_WHITE_BALANCE, 0);
            metadata.description = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            float[] latLong = new float[2];
            // The GPS fields are filled only when the file has a position. The position is copied
            // both into the data and into the metadata.
            if (exif.getLatLong(latLong)) {
                data.latitude = metadata.gps.latitude = latLong[0];
                data.longitude = metadata.gps.longitude = latLong[1];
                metadata.gps.latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                metadata.gps.longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                metadata.gps.altitude = exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
                metadata.gps.altitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
            }
        } catch (IOException e) {
            // The JSON is still returned, with the EXIF fields left at their defaults.
            Logger.logInfo(PhotoUtils.class, "IFTTT-Photo", "No EXIF for " + localPath + ": " + e.getMessage());
        }
        return new Gson().toJson(data);
    }
}
