package com.valvidor.lib;

/**
 * The configuration table. Contains global action names and limits. This class does not need to be instantiated
 */
public final class AppConfig {
    /**
     * Each action name is this class's package name followed by a fixed suffix, so the names
     * change if the class moves to another package.
     */
    public static final String PHOTO_UPLOAD_SUCCESS_ACTION =
        AppConfig.class.getPackage().getName() + "_ActionPhotoUploadSuccess";
    public static final String PHOTO_UPLOAD_FAILED_ACTION =
        AppConfig.class.getPackage().getName() + "_ActionPhotoUploadFailed";
    public static final String PHOTO_UPLOAD_CANCEL_ACTION =
        AppConfig.class.getPackage().getName() + "_ActionPhotoUploadCancel";

    /**
     * Declared as Integer rather than int, so it is not a compile-time constant and readers fetch
     * it at run time.
     */
    public static final Integer MAX_UPLOAD_COUNT = 20;

    /**
     * Shared recipes asked for per search page; a shorter page is the last one.
     */
    public static final Integer SEARCH_LIMIT = 20;
    public static final int pageSize = SEARCH_LIMIT;

    /**
     * Throwing also stops instantiation through reflection.
     */
    private AppConfig() {
        throw new AssertionError("No instances");
    }
}
