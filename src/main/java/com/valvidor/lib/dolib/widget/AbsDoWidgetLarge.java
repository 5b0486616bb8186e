package com.valvidor.lib.dolib.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.DoPreferences;
import com.valvidor.lib.dolib.DrawableResources;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.dolib.transform.ColorCircleTransform;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.TypefaceCache;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * App widget that shows one personal recipe at a time, with arrows to step through the list and a
 * logged-out or empty state.
 */
public abstract class AbsDoWidgetLarge extends AppWidgetProvider {

    /**
     * Resolves the widget class by name for the app type and throws AssertionError for any other
     * type.
     */
    public static Class<?>[] getWidgetClasses(AppType appType) throws ClassNotFoundException {
        Class<?>[] widgetClasses;
        switch (appType) {
            case DO_BUTTON:
                widgetClasses = new Class<?>[] {
                        Class.forName("com.valvidor.dobutton.widget.ButtonWidgetLarge")
                };
                break;
            case DO_NOTE:
                widgetClasses = new Class<?>[] {
                        Class.forName("com.valvidor.donote.widget.NoteWidgetLarge")
                };
                break;
            default:
                throw new AssertionError("No widget class for app: " + appType);
        }
        return widgetClasses;
    }

    // MEMBERS ---------------------------------------------------

    public static final String ACTION_WIDGET_UP = AbsDoWidgetLarge.class.getName() + ".ACTION_WIDGET_UP";
    public static final String ACTION_WIDGET_DOWN = AbsDoWidgetLarge.class.getName() + ".ACTION_WIDGET_DOWN";
    public static final String ACTION_WIDGET_SYNC = AbsDoWidgetLarge.class.getName() + ".ACTION_WIDGET_SYNC";
    public static final String ACTION_WIDGET_SHOW_PROGRESS = AbsDoWidgetLarge.class.getName() + ".ACTION_WIDGET_SHOW_PROGRESS";
    private PersonalRecipeLoader recipeSource;
    private int iconResource;
    private int loggedOutIconResource;

    /**
     * Keeps strong references to pending image load targets so they stay reachable until their
     * loads complete.
     */
    static final List<Target> loadTargets = new ArrayList<Target>();

    // BINDINGS -------------------------------------------------

    protected abstract PendingIntent createLoginPendingIntent(Context context, int requestCode);

    protected abstract PendingIntent createEmptyPendingIntent(Context context, int appWidgetId, int requestCode);

    protected abstract PendingIntent createRecipePendingIntent(Context context, int appWidgetId, String personalRecipeId, int requestCode);

    protected abstract PendingIntent createIconPendingIntent(Context context, int requestCode);

    // CONSTRUCTORS ---------------------------------------------

    public AbsDoWidgetLarge(int iconResource, int loggedOutIconResource, PersonalRecipeLoader recipeSource) {
        this.recipeSource = recipeSource;
        this.iconResource = iconResource;
        this.loggedOutIconResource = loggedOutIconResource;
    }

    /**
     * Provides no usable default construction path; subclasses must pass the icons and the recipe
     * loader.
     */
    private AbsDoWidgetLarge() {
        throw new IllegalStateException("Do not use the default constructor for " + AbsDoWidgetLarge.class.getSimpleName());
    }

    // INTERFACE ------------------------------------------------

    @Override
    public void onReceive(Context context, Intent intent) {
        // Up steps back one recipe, wrapping from index 0 to the last recipe; the list is only
        // loaded when a wrap is needed.
        if (ACTION_WIDGET_UP.equals(intent.getAction())) {
            // getExtras() returns null when the intent has no extras, so this check needs an
            // intent that carries extras.
            if (!intent.getExtras().containsKey("EXTRA_APP_WIDGET_ID")) {
                throw new IllegalStateException("You must passing in the app widget id.");
            }

            final int appWidgetId = intent.getIntExtra("EXTRA_APP_WIDGET_ID", -1);
            int firstIndex = DoPreferences.getWidgetLargeFirstIndex(context, appWidgetId);
            firstIndex -= 1;
            if (firstIndex < 0) {
                List<PersonalRecipe> recipes = recipeSource.loadRecipes(context, appWidgetId);
                firstIndex = recipes.size() - 1;
            }
            DoPreferences.setWidgetLargeFirstIndex(context, appWidgetId, firstIndex);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Widget options exist only from API 16 on; older versions pass null.
            updateWidget(context, appWidgetManager, appWidgetId, (Build.VERSION.SDK_INT >= 16) ? appWidgetManager.getAppWidgetOptions(appWidgetId) : null, LoadState.NONE, null);
        } else if (ACTION_WIDGET_DOWN.equals(intent.getAction())) {
            if (!intent.getExtras().containsKey("EXTRA_APP_WIDGET_ID")) {
                throw new IllegalStateException("You must passing in the app widget id.");
            }

            final int appWidgetId = intent.getIntExtra("EXTRA_APP_WIDGET_ID", -1);
            List<PersonalRecipe> recipes = recipeSource.loadRecipes(context, appWidgetId);

            int firstIndex = DoPreferences.getWidgetLargeFirstIndex(context, appWidgetId);
            firstIndex += 1;
            // Down wraps from the last recipe back to 0; an empty list also gives 0.
            if (firstIndex >= recipes.size()) {
                firstIndex = 0;
            }
            DoPreferences.setWidgetLargeFirstIndex(context, appWidgetId, firstIndex);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidget(context, appWidgetManager, appWidgetId, (Build.VERSION.SDK_INT >= 16) ? appWidgetManager.getAppWidgetOptions(appWidgetId) : null, LoadState.NONE, null);
        } else if (ACTION_WIDGET_SHOW_PROGRESS.equals(intent.getAction())) {
            if (intent.getExtras() == null
                    || !intent.getExtras().containsKey("EXTRA_APP_WIDGET_ID")
                    || !intent.getExtras().containsKey("EXTRA_WIDGET_PERSONAL_RECIPE_ID")) {
                throw new IllegalStateException("Must pass in app widget id with extra 'EXTRA_APP_WIDGET_ID' and Recipe id with " +
                        "extra 'EXTRA_WIDGET_PERSONAL_RECIPE_ID'.");
            }
            final String personalRecipeId = intent.getStringExtra("EXTRA_WIDGET_PERSONAL_RECIPE_ID");
            final int appWidgetId = intent.getIntExtra("EXTRA_APP_WIDGET_ID", -1);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidget(context, appWidgetManager, appWidgetId, (Build.VERSION.SDK_INT >= 16) ? appWidgetManager.getAppWidgetOptions(appWidgetId) : null, LoadState.LOADING, personalRecipeId);
        } else if (ACTION_WIDGET_SYNC.equals(intent.getAction()) && "BUTTON_WIDGET".equals(intent.getStringExtra("EXTRA_SOURCE"))) {
            // sync broadcast coming from the BUTTON_WIDGET
            final ComponentName widget = new ComponentName(context, getClass());
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widget);

            int syncStatus = intent.getIntExtra("EXTRA_SYNC_STATUS", -1);
            // Status 2 is ignored, 1 flashes success on the matching recipe, 3 redraws the widgets
            // normally, and any other value throws.
            switch (syncStatus) {
                case 2:
                    break;
                case 1:
                    final String personalRecipeId = intent.getStringExtra("EXTRA_RECIPE_ID");
                    updateWidgetsWithState(context, AppWidgetManager.getInstance(context), appWidgetIds, LoadState.SUCCESS, personalRecipeId);
                    break;
                case 3:
                    updateWidgets(context, AppWidgetManager.getInstance(context), appWidgetIds);
                    break;
                default:
                    throw new RuntimeException("Not supported sync status code: " + syncStatus);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    @TargetApi(15)
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context, appWidgetManager, appWidgetId, newOptions, LoadState.NONE, null);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final ComponentName widget = new ComponentName(context, getClass());
        final int[] allWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        updateWidgets(context, appWidgetManager, allWidgetIds);
        // Redraws every instance of this provider, not only the ids passed in.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    protected void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgetsForRecipe(context, appWidgetManager, appWidgetIds, null);
    }

    protected void updateWidgetsForRecipe(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String personalRecipeId) {
        updateWidgetsWithState(context, appWidgetManager, appWidgetIds, LoadState.NONE, personalRecipeId);
    }

    protected void updateWidgetsWithState(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, LoadState loadState, String personalRecipeId) {
        for (final int appWidgetId : appWidgetIds) {
            Bundle options = null;
            if (Build.VERSION.SDK_INT >= 16) {
                options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            }
            updateWidget(context, appWidgetManager, appWidgetId, options, loadState, personalRecipeId);
        }
    }

    protected void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle options, LoadState loadState, String recipeId) {
        // Each widget gets its own block of 1000 request codes, so the PendingIntents of different
        // widgets stay distinct: widget 7 uses codes from 7001.
        int requestCodeBase = appWidgetId * 1000;
        final RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutRes.widget_do_large);

        final AccountManager2 accountManager = AccountManager2.getInstance(context);
        if (!accountManager.isSignedIn()) { // not logged in
            setLoggedInVisibility(false, rv);
            // The pre-increment makes the first request code base + 1.
            rv.setOnClickPendingIntent(ResourceIds.widget_do_large_logged_out_container, createLoginPendingIntent(context, ++requestCodeBase));
            rv.setImageViewResource(ResourceIds.widget_do_large_logged_out_icon, loggedOutIconResource);
            rv.setImageViewBitmap(ResourceIds.widget_do_large_logged_out_text, renderLoggedOutText(context));

            appWidgetManager.updateAppWidget(appWidgetId, rv);
            return;
        }

        // logged in.

        setLoggedInVisibility(true, rv);

        // setup app icon
        int dabPhotoSize = context.getResources().getDimensionPixelSize(Dimens.widget_do_color_button_decent_size);
        rv.setImageViewResource(ResourceIds.widget_do_large_icon, iconResource);
        rv.setOnClickPendingIntent(ResourceIds.widget_do_large_icon, createIconPendingIntent(context, ++requestCodeBase));

        int rowsCount = 1, firstIndex;
        // The row count is always stored as 1.
        DoPreferences.setWidgetLargeRows(context, appWidgetId, rowsCount);
        firstIndex = DoPreferences.getWidgetLargeFirstIndex(context, appWidgetId);

        final List<PersonalRecipe> recipes = recipeSource.loadRecipes(context, appWidgetId);
        if (recipes.size() == 0) {
            rv.setViewVisibility(ResourceIds.widget_do_large_logged_in_container, View.GONE);
            rv.setViewVisibility(ResourceIds.widget_do_large_logged_out_container, View.GONE);
            rv.setViewVisibility(ResourceIds.widget_do_large_empty_container, View.VISIBLE);
            // The empty state uses base + 1 without advancing the counter, because no later code
            // in this branch uses it.
            rv.setOnClickPendingIntent(ResourceIds.widget_do_large_empty_container, createEmptyPendingIntent(context, appWidgetId, requestCodeBase + 1));
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        } else {
            rv.setViewVisibility(ResourceIds.widget_do_large_empty_container, View.INVISIBLE);

            PersonalRecipe firstRecipe;
            // A stored index past the end, for example after recipes were removed, falls back to
            // the first recipe.
            if (firstIndex >= recipes.size()) {
                firstRecipe = recipes.get(0);
            } else {
                firstRecipe = recipes.get(firstIndex);
            }

            // Requires the recipe's action channel to exist; a null channel would throw on the
            // next line.
            final Channel actionChannel = Channels.findChannel(firstRecipe.actionChannelId);
            rv.setTextViewText(ResourceIds.widget_do_large_name, firstRecipe.name);
            rv.setTextColor(ResourceIds.widget_do_large_name, AppUtils.channelColorWithDefault(actionChannel.brandColor, context));

            // set description of do button for accessibility
            rv.setContentDescription(ResourceIds.widget_do_large_recipe_btn, firstRecipe.name);

            rv.setOnClickPendingIntent(ResourceIds.widget_do_large_recipe_btn, createRecipePendingIntent(context, appWidgetId, firstRecipe.id, ++requestCodeBase));

            // setup button up and down under these conditions
            if (recipes.size() > 1) {
                rv.setViewVisibility(ResourceIds.widget_do_large_recipe_arrow_container, View.VISIBLE);
                rv.setOnClickPendingIntent(ResourceIds.widget_do_large_up_arrow, createUpArrowPendingIntent(context, appWidgetId, ++requestCodeBase));
                rv.setOnClickPendingIntent(ResourceIds.widget_do_large_down_arrow, createDownArrowPendingIntent(context, appWidgetId, ++requestCodeBase));
            } else {
                rv.setViewVisibility(ResourceIds.widget_do_large_recipe_arrow_container, View.GONE);
            }

            final ColorCircleTransform transformDefault = new ColorCircleTransform(
                    AppUtils.channelColorWithDefault(actionChannel.brandColor, context),
                    true,
                    context.getResources().getColor(ColorResources.semi_transparent_white)
            );

            LoadState realLoadState = loadState;
            // A load state applies only when it targets the recipe now shown; otherwise the normal
            // icon is drawn.
            if (!firstRecipe.id.equals(recipeId)) {
                realLoadState = LoadState.NONE;
            }

            switch (realLoadState) {
                case SUCCESS: {
                    rv.setViewVisibility(ResourceIds.widget_do_large_recipe_progress, View.GONE);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_checkmark_widget);
                    rv.setImageViewBitmap(ResourceIds.widget_do_large_recipe_btn, transformDefault.transform(bitmap));
                    appWidgetManager.updateAppWidget(appWidgetId, rv);

                    // Posted after the checkmark is pushed so the checkmark is visible for one
                    // second before the widget is redrawn.
                    new Handler().postDelayed(new WidgetUpdateTask(this, context, appWidgetManager, appWidgetId, options, recipeId), 1000);

                    // Removes the click handler to block repeat taps while the checkmark shows;
                    // the delayed redraw puts it back.
                    rv.setOnClickPendingIntent(ResourceIds.widget_do_large_recipe_btn, null);
                    appWidgetManager.updateAppWidget(appWidgetId, rv);
                    break;
                }
                case LOADING: {
                    rv.setViewVisibility(ResourceIds.widget_do_large_recipe_progress, View.VISIBLE);
                    int channelColor = AppUtils.channelColorWithDefault(actionChannel.brandColor, context);
                    int progressColor = ColorUtils.shadeColor(channelColor);
                    ColorCircleTransform transformProgress = new ColorCircleTransform(progressColor, false, 0);
                    // A blank bitmap of button size is passed through the transform, which draws a
                    // shaded circle under the visible progress indicator.
                    Bitmap bitmap = Bitmap.createBitmap(dabPhotoSize, dabPhotoSize, Bitmap.Config.ARGB_8888);
                    rv.setImageViewBitmap(ResourceIds.widget_do_large_recipe_btn, transformProgress.transform(bitmap));
                    appWidgetManager.updateAppWidget(appWidgetId, rv);
                    break;
                }
                default: {
                    // The target pushes the RemoteViews once the image arrives, so no
                    // updateAppWidget call is made here.
                    final Target target = trackTarget(new RemoteViewsBitmapTarget(this, rv, appWidgetManager, appWidgetId));
                    rv.setViewVisibility(ResourceIds.widget_do_large_recipe_progress, View.GONE);
                    ImageLoader.load(context, target, actionChannel.largeVariantImageUrl, transformDefault);
                    break;
                }
            }
        }
    }

    private PendingIntent createUpArrowPendingIntent(Context context, int appWidgetId, int requestCodeBase) {
        final Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_WIDGET_UP);
        intent.putExtra("EXTRA_APP_WIDGET_ID", appWidgetId);
        // A flag of 0 means a PendingIntent matching this request code and intent is reused as it
        // is.
        return PendingIntent.getBroadcast(context, requestCodeBase, intent, 0);
    }

    private PendingIntent createDownArrowPendingIntent(Context context, int appWidgetId, int requestCodeBase) {
        final Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_WIDGET_DOWN);
        intent.putExtra("EXTRA_APP_WIDGET_ID", appWidgetId);
        return PendingIntent.getBroadcast(context, requestCodeBase, intent, 0);
    }

    private static void setLoggedInVisibility(boolean loggedIn, RemoteViews rv) {
        final int loggedOut = loggedIn ? View.GONE : View.VISIBLE;
        final int loggedIn2 = loggedIn ? View.VISIBLE : View.GONE;
        rv.setViewVisibility(ResourceIds.widget_do_large_logged_out_container, loggedOut);
        rv.setViewVisibility(ResourceIds.widget_do_large_logged_in_container, loggedIn2);
    }

    /**
     * Draws the logged-out message into a bitmap with a custom typeface. Width is the measured
     * text width and height is 4/3 of the text size: a 30 px size gives a 40 px bitmap, with the
     * baseline at 30 px.
     */
    private static Bitmap renderLoggedOutText(Context ctx) {
        final Paint textPaint = new Paint();
        final Typeface font = TypefaceCache.getInstance(ctx).getAvenirDemi();

        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setTypeface(font);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ctx.getResources().getColor(ColorResources.widget_do_logged_out_text));
        final int textHeight = ctx.getResources().getDimensionPixelSize(Dimens.widget_do_logged_out_text);
        textPaint.setTextSize(textHeight);
        textPaint.setTextAlign(Paint.Align.CENTER);

        final String appName = AppUtils.getAppDisplayName(ctx);
        final String messageText = ctx.getString(StringIds.widget_do_logged_out, appName);

        final int width = (int) textPaint.measureText(messageText);
        final int height = textHeight * 4 / 3;

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        new Canvas(b).drawText(messageText, width / 2, textHeight, textPaint);
        return b;
    }

    // Wraps the callback in a load target and keeps it in loadTargets.
    private static Target trackTarget(BitmapLoadCallback callback) {
        BitmapLoadTarget target = new BitmapLoadTarget(callback);
        loadTargets.add(target);
        return target;
    }
}
