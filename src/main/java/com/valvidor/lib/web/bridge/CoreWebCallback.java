package com.valvidor.lib.web.bridge;

import com.valvidor.lib.web.object.IngredientsInfo;

import java.util.Map;

/**
 * A set of native functions to expose to html content.
 */
public interface CoreWebCallback {
    /**
     * Gets coordinate for the current location. This gets called when some html content asks for
     * current location.
     *
     * @param callback A callback with the current location as parameter.
     */
    void requestLocation(LocationCallback callback);

    /**
     * Sends ingredients to the native app
     *
     * @param ingredientsInfo Ingredients Information
     */
    void showIngredients(IngredientsInfo ingredientsInfo);

    /**
     * Opens a page on top of the current one.
     *
     * @param url   Url to open.
     * @param title Page title.
     */
    void onPushView(String url, String title);

    /**
     * Closes the current page (popView, back).
     */
    void onPopView(Map<String, Object> params);

    /**
     * The page finished its process, such as adding a recipe.
     */
    void onProcessComplete(Map<String, String> params);

    void onOpenModal(String url, String title);

    /**
     * Closes the modal the web content is in (closeModal, cancelPressed).
     */
    void onCloseModal(Map<String, Object> params);

    void onDisableClose(Map<String, String> params);

    void onChangeTitle(String title);

    void onSharePublishedRecipe(String sharedRecipeId);

    void onProfileButtonPressed(String login, String userId);

    void onEditButtonPressed(Map<String, String> params);

    void onTombstoneStatement(String id);

    /**
     * An event for the page, such as the answer to one of its calls.
     */
    void onEvent(String event, Map<String, Object> data);
}
