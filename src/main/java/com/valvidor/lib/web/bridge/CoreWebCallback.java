package com.valvidor.lib.web.bridge;

import com.valvidor.lib.web.object.IngredientsInfo;

import java.util.Map;

/**
 * A set of native functions to expose to html content.
 */
public interface CoreWebCallback {
    /**
     * Logs an event.
     *
     * @param properties Log details.
     */
    void logEvent(Map<String, Object> properties);

    /**
     * Gets coordinate for the current location. This gets called when some html content asks for
     * current location.
     *
     * @param callback A callback with the current location as parameter.
     */
    void requestLocation(LocationCallback callback);

    /**
     * Sets a key-value pair in web session storage.
     *
     * @param key   Key.
     * @param value Value.
     */
    void putValue(String key, String value);

    /**
     * Saves a key-value pair.
     *
     * @param key   Key.
     * @param value Value.
     */
    void saveValue(String key, String value);

    /**
     * Share the given content.
     *
     * @param shareInfo Content to share.
     */
    void share(String shareInfo);

    /**
     * Opens link.
     *
     * @param url   Url to open.
     * @param title Page title.
     */
    void openLink(String url, String title);

    /**
     * Opens a native screen.
     *
     * @param screenInfo Screen to open.
     */
    void openScreen(String screenInfo);

    /**
     * Dismisses current screen/popup the web content is in.
     *
     * @param screenId The id string of the screen to be dismiss.
     */
    void dismiss(String screenId);

    /**
     * Sends app analytics.
     *
     * @param properties Info of a log event.
     */
    void sendAnalytics(Map<String, Object> properties);

    /**
     * Sends app analytics.
     *
     * @param event      Name of an event
     * @param properties Info of a log event.
     */
    void track(String event, Map<String, Object> properties);

    /**
     * Sends ingredients to the native app
     *
     * @param ingredientsInfo Ingredients Information
     */
    void showIngredients(IngredientsInfo ingredientsInfo);

    /**
     * Set headers variable for api call
     *
     * @param headers The headers to be used when doing the api calls
     */
    void setHeaders(Map<String, String> headers);

    /**
     * Set cookies variables for api call
     *
     * @param cookies The cookies to be used when doing the api calls
     */
    void setCookies(Map<String, String> cookies);

    /**
     * Update the SDK defined settings based on the settings provided from the Web layer.
     *
     * @param settings The set of settings from Web layer
     */
    void updateSettings(Map<String, String> settings);
}
