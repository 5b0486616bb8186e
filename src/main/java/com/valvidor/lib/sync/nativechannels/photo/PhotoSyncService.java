/*
 * Scans the device's external image store for images added since the last saved sync time, and
 * saves a TriggerEvent for each one that passes shouldUploadPhoto. All saves for one run share a
 * single Sprinkles transaction. syncPhotos sets the syncMarker and uploadedAny fields, and
 * finishSync, which ends every path, reads them. It stores syncMarker as the new last-sync time
 * only on success and asks SyncManager to start an upload when any event was saved.
 */
package com.valvidor.lib.sync.nativechannels.photo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.DisplayUtils;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.errors.RecipeException;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.TriggerEvent;
import com.valvidor.lib.sync.SyncManager;
import com.valvidor.lib.sync.photo.PhotoUtils;

import java.io.IOException;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Transaction;

/**
 * Scans images added since the last sync and stores a trigger event for each one
 * that matches an enabled photo Recipe.
 */
public class PhotoSyncService extends IntentService {
    /**
     * Start time of the current run in seconds. It becomes the next run's lower bound only if this
     * run succeeds, so a failed run rescans the same range.
     */
    private Long syncMarker;
    private boolean uploadedAny;

    public PhotoSyncService() {
        super(PhotoSyncService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        syncPhotos();
    }

    private void syncPhotos() {
        // Reset per run because the same service instance can handle several queued intents in
        // turn.
        uploadedAny = false;
        try {
            Context context = getApplicationContext();
            // Taken before the query, so the stored value never moves past images that this run
            // did not see.
            syncMarker = AppUtils.currentTimestampSeconds();
            // If there are no Photo Recipes, or they are all disabled, skip this section
            if (!AppUtils.hasThirdRecipe()) {
                Logger.logInfo(PhotoSyncService.class, "IFTTT-Photo", "No photo Recipe enabled.");
                // Counts as success, so the last-sync time advances and images added while no
                // recipe was enabled are never scanned later.
                finishSync(context, true);
                return;
            }

            Long lastPhotoSync = AppPreferences.getLastPhotoSync(this);
            String[] projection = {MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_ADDED};
            // The comparison is strict: with a stored value of 1000, an image added at second 1000
            // is skipped and one added at 1001 is read. Rows come newest first.
            String select = MediaStore.Images.ImageColumns.DATE_ADDED + " > " + lastPhotoSync;
            String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, select, null, sortOrder);
            // ContentResolver.query can return null, and both null and an empty result end the run
            // as a success.
            if (cursor == null || cursor.getCount() == 0) {
                Logger.logInfo(PhotoSyncService.class, "IFTTT-Photo", "No new photos to upload.");
                finishSync(context, true);
                return;
            }
            CursorList<PersonalRecipe> photoLocationRecipes = PersonalRecipeDao.getRecipesByTriggerChannel("1329116480", Boolean.valueOf(true));
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // setSuccessful is reached only after the whole loop, so an exception from any row
            // leaves the transaction unmarked when finish() ends it.
            Transaction t = new Transaction();
            try {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (shouldUploadPhoto(photoLocationRecipes, cursor)) {
                        uploadedAny = true;
                        TriggerEvent triggerEvent = new TriggerEvent();
                        triggerEvent.appName = AppType.IFTTT.name();
                        // The event's id and time come from the clock at save time, not from the
                        // image's DATE_ADDED.
                        triggerEvent.eventId = Long.toString(System.currentTimeMillis());
                        triggerEvent.recipeId = "0";
                        triggerEvent.occurredAt = AppUtils.formatTimestamp(System.currentTimeMillis());
                        triggerEvent.content = PhotoUtils.encodeDataMap(cursor.getString(dataIndex), null);
                        triggerEvent.save(t);
                    }
                }
                t.setSuccessful(true);
            } finally {
                t.finish();
            }
            cursor.close();
            finishSync(this, true);
        } catch (RecipeException e) {
            Logger.logInfo(PhotoSyncService.class, "IFTTT-Photo", e.getMessage());
            finishSync(getApplicationContext(), false);
        } catch (Exception e) {
            Logger.logInfo(PhotoSyncService.class, "IFTTT-Photo", "There was an error uploading photos." + e.getMessage());
            finishSync(getApplicationContext(), false);
        }
    }

    /**
     * Decodes only the header, since inJustDecodeBounds allocates no pixels, and compares it with
     * the real screen size. With a 1080x1920 screen, a 1080x1920 PNG matches, while a 1080x1920
     * JPEG or a 1920x1080 PNG does not. An unreadable file leaves outWidth at -1 and outMimeType
     * null, so it is not a screenshot.
     */
    private boolean isScreenshot(String path) {
        // A screenshot is a PNG with exactly the device's screen dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int[] size = DisplayUtils.getRealScreenSize(this);
        return size[0] == options.outWidth && size[1] == options.outHeight && "image/png".equals(options.outMimeType);
    }

    /**
     * Reads the EXIF position into [latitude, longitude]; a missing GPS tag or an EXIF read error
     * gives false. Otherwise the first recipe whose region centre lies within its radius in meters
     * wins, so radius 100 with a distance of 80 returns true. A recipe with an empty region throws
     * RecipeException and ends the whole run. A non-numeric value throws NumberFormatException,
     * which syncPhotos catches as a general failure.
     */
    private boolean matchesLocationRecipe(CursorList<PersonalRecipe> ptRecipes, String localPath) throws RecipeException {
        try {
            ExifInterface exif = new ExifInterface(localPath);
            float[] gpsCoordinates = new float[2];
            if (exif.getLatLong(gpsCoordinates)) {
                Gson gson = new Gson();
                for (PersonalRecipe recipe : ptRecipes) {
                    PersonalRecipe.TriggerFields fields = gson.fromJson(recipe.triggerFieldsString, PersonalRecipe.TriggerFields.class);
                    if (fields.region == null || TextUtils.isEmpty(fields.region.latitude) || TextUtils.isEmpty(fields.region.longitude)) {
                        throw new RecipeException("Personal Recipe trigger fields are not yet populated.");
                    }
                    double lat = Double.valueOf(fields.region.latitude);
                    double lon = Double.valueOf(fields.region.longitude);
                    int radius = Integer.valueOf(fields.region.radius);
                    double distance = AppUtils.distanceMeters(lat, lon, gpsCoordinates[0], gpsCoordinates[1]);
                    if (distance <= radius) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The checks run in a fixed order. An enabled any-photo trigger accepts every image without
     * opening the file. Otherwise screenshots can match only the screenshot trigger, and other
     * images only the location trigger.
     */
    private boolean shouldUploadPhoto(CursorList<PersonalRecipe> holdPtRecipes, Cursor cursor)
            throws RecipeException {
        String localPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        if (AppUtils.hasRecipeWithTrigger("904747088", true)) {
            Logger.logDebug(getClass().getSimpleName(), localPath + " :This is a photo, and there is at least one any photo recipe");
            return true;
        }
        if (isScreenshot(localPath)) {
            if (AppUtils.hasRecipeWithTrigger("67729578", true)) {
                Logger.logDebug(getClass().getSimpleName(), localPath + ": This is a screenshot, and there is at least one screenshot recipe");
                return true;
            }
        } else {
            // The && short-circuit skips the EXIF read unless a location trigger is enabled.
            if (AppUtils.hasRecipeWithTrigger("262631720", true) && matchesLocationRecipe(holdPtRecipes, localPath)) {
                Logger.logDebug(getClass().getSimpleName(), localPath + " :This is a photo, and there is at least one photo location recipe");
                return true;
            }
        }
        return false;
    }

    /**
     * The upload starts whenever an event was saved, even when success is false; only the
     * last-sync time depends on success.
     */
    private void finishSync(Context context, boolean success) {
        String logMessage = uploadedAny ? "All photo uploads completed." : "No photos uploaded.";
        Logger.logInfo(PhotoSyncService.class, "IFTTT-Photo", logMessage);
        if (success) {
            AppPreferences.setLastPhotoSync(context, syncMarker);
        }
        if (uploadedAny) {
            SyncManager.getInstance(context).startPhotoUpload();
        }
    }
}
