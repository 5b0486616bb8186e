package com.valvidor.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.location.PlayServicesLocator;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.web.HybridView;
import com.valvidor.lib.web.WebRecipeActions;
import com.valvidor.lib.web.bridge.CoreWebCallback;
import com.valvidor.lib.web.bridge.LocationCallback;
import com.valvidor.lib.web.bridge.PersonalRecipeEventListener;
import com.valvidor.lib.web.object.IngredientsInfo;

import java.util.Map;

/**
 * A web page in a HybridView under the toolbar; the page talks to this screen through the bridge.
 * Reads the page's relative path and title from the intent.
 */
public class WebHybridActivity extends BaseActivity implements CoreWebCallback, PersonalRecipeEventListener {

    protected HybridView hybridView;
    /**
     * The personal recipe the page last reported, returned to the caller when the page completes.
     */
    private String personalRecipeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(LayoutIds.hybrid_view, true);
        // A recipe's pages take its channel's colour in the toolbar.
        Intent intent = getIntent();
        if (intent.hasExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR")) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    intent.getIntExtra("com.valvidor.lib.web.shared_recipe.CHANNLE_COLOR", 0)));
        }
        hybridView = (HybridView) findViewById(IdResources.hybrid_view_hybrid_view);
        hybridView.setPersonalRecipeEventListener(this);
        loadPage(intent);
    }

    protected void loadPage(Intent intent) {
        setTitle(intent.getStringExtra("com.valvidor.lib.web.TITLE"));
        WebRecipeActions.loadPath(hybridView, this, intent.getStringExtra("com.valvidor.lib.web.URL"));
    }

    @Override
    protected void onDestroy() {
        hybridView.destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!hybridView.goBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Called when the page completes its process.
     */
    protected void onRecipeComplete() {
        deliverRecipeUrl(personalRecipeId);
    }

    /**
     * Finishes with the personal recipe, if any, as the result.
     */
    protected void deliverRecipeUrl(String personalRecipeUrl) {
        Intent result = new Intent();
        if (personalRecipeUrl != null) {
            result.putExtra("com.valvidor.core.result.PERSONAL_RECIPE_ID", personalRecipeUrl);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onRecipeToggled(String recipeId, boolean replace) {
        personalRecipeId = recipeId;
    }

    //***************************
    // WebBridge implementation
    //***************************

    @Override
    public void requestLocation(LocationCallback callback) {
        Location location = new PlayServicesLocator(this).getLastLocation();
        if (location != null) {
            callback.onLocation(location);
        }
    }

    @Override
    public void showIngredients(IngredientsInfo ingredientsInfo) {
    }

    @Override
    public void onPushView(String url, String title) {
        runOnUiThread(new WebPageRunnable(this, url, title));
    }

    @Override
    public void onPopView(Map<String, Object> params) {
        runOnUiThread(new WebPageRunnable(this, null, null));
    }

    @Override
    public void onProcessComplete(Map<String, String> params) {
        onRecipeComplete();
    }

    @Override
    public void onOpenModal(String url, String title) {
        onPushView(url, title);
    }

    @Override
    public void onCloseModal(Map<String, Object> params) {
        onPopView(params);
    }

    @Override
    public void onDisableClose(Map<String, String> params) {
    }

    @Override
    public void onChangeTitle(String title) {
        runOnUiThread(new WebPageRunnable(this, null, title));
    }

    @Override
    public void onSharePublishedRecipe(String sharedRecipeId) {
    }

    @Override
    public void onProfileButtonPressed(String login, String userId) {
    }

    @Override
    public void onEditButtonPressed(Map<String, String> params) {
    }

    /**
     * The page deleted the recipe on the server: it is tombstoned here as the sync does, and the
     * screen closes with a result that has no recipe.
     */
    @Override
    public void onTombstoneStatement(String id) {
        PersonalRecipe recipe = PersonalRecipeDao.getRecipe(id);
        recipe.isTombstoned = true;
        recipe.save();
        deliverRecipeUrl(null);
    }

    @Override
    public void onEvent(String event, Map<String, Object> data) {
        hybridView.getJavascriptInterface().sendMessage(event, data);
    }
}
