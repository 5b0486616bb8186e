/*
 * Keeps recipe bubbles floating over other apps as system overlay windows, together with a
 * full-screen background, a close target anchored at the bottom and a title at the top. Start
 * intents carry extras that validate, add, remove, hide or stop bubbles, and every start command
 * then re-posts the foreground notification and saves the current recipe ids. The service stops
 * itself when no bubble is left. Drag controllers call back into updateHoverPosition, clampX,
 * clampY and computeOverlap, which keep bubbles inside the screen, apart from each other and
 * pulled onto the close target. The shared views are animated through AnimatorSet fields, and any
 * running set is cancelled before it is replaced.
 */
package com.valvidor.dobutton.hover;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.valvidor.dobutton.R;
import com.valvidor.dobutton.RecipePrefs;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.analytics.ShareSource;
import com.valvidor.lib.apps.SessionTracker;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.sync.SyncManager;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;

/**
 *
 * Manages a SystemOverlay view responsible for controlling HoverImageViews
 */
public class HoverService extends Service {

  // Layout params for the close widget and the title
  WindowManager.LayoutParams closeParams;
  WindowManager.LayoutParams titleParams;

  // The overlay bubbles
  List<HoverTouchListener> hoverItems;
  /**
   * Obtained in onCreate; every overlay window is added, updated and removed through it.
   */
  WindowManager windowManager;

  // Background and close widget for drag to delete operation
  View backgroundView;
  HoverImageView closeView;
  HoverTextView titleView;

  /**
   * Stays zero in the code shown here. animateVisibilityThen uses it as the title's hidden Y and
   * adds half of it to the title's shown Y.
   */
  int titleBaseOffset;
  /**
   * Set to the close view's base pixel size in addOverlayViews. The close view starts translated
   * down by this value, and hiding animates its translation to minus this value.
   */
  private int closeDropOffset;

  // Listener for title offset
  ViewTreeObserver.OnPreDrawListener preDrawListener;

  // Animators used to transition between visible/hidden state, and scale the close view
  AnimatorSet moveAnimatorSet;
  AnimatorSet showHideAnimatorSet;
  /**
   * Replaced on each animateScale call, which cancels the previous one first, so only one
   * animation drives the close view's scale at a time.
   */
  ValueAnimator scaleAnimator;

  /**
   * The last hide state requested by an intent. onStartCommand acts only when EXTRA_HIDE differs
   * from it, and the notification's show/hide action sends its inverse.
   */
  private boolean hidden;
  /**
   * Both receivers are registered in onCreate and unregistered in onDestroy, so they live exactly
   * as long as the service.
   */
  private final BroadcastReceiver countRequestReceiver = new ServiceStopReceiver(this);
  private final BroadcastReceiver syncRequestReceiver = new HoverSyncReceiver(this);




  /**
   * Restarts the service with the ids saved by the last onStartCommand. Nothing starts when no
   * saved list is returned (null).
   */
  public static void startWithSavedRecipes(final Context context) {
    final java.lang.String[] recipeIds = com.valvidor.dobutton.RecipePrefs.loadFloatingRecipes(context);
    if (recipeIds != null) {
      context.startService(new Intent(context, com.valvidor.dobutton.hover.HoverService.class)
          .putExtra("EXTRA_RECIPE_IDS_ADD", recipeIds));
    }
  }

  /**
   * Only resets state and registers the receivers. The overlay windows are built later by the
   * first onStartCommand, which detects them by closeView still being null.
   */
  @Override public void onCreate() {
    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    // The 3 is only an initial capacity; the list grows past it.
    hoverItems = new ArrayList<>(3);

    // Explicit nulls mark the shared overlay as not yet built, which is the condition
    // onStartCommand tests.
    backgroundView = null;
    titleView = null;
    titleParams = null;
    preDrawListener = null;
    titleBaseOffset = 0;
    closeView = null;
    closeParams = null;
    closeDropOffset = 0;

    scaleAnimator = null;
    moveAnimatorSet = null;
    showHideAnimatorSet = null;
    hidden = false;

    // From Android 8 the receivers say that only this app sends to them (required from target 34).
    if (Build.VERSION.SDK_INT >= 26) {
      registerReceiver(countRequestReceiver, new IntentFilter("ACTION_BUTTON_COUNT_REQUEST"), RECEIVER_NOT_EXPORTED);
      registerReceiver(syncRequestReceiver, new IntentFilter("ACTION_BUTTON_HOVERING_SYNC"), RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(countRequestReceiver, new IntentFilter("ACTION_BUTTON_COUNT_REQUEST"));
      registerReceiver(syncRequestReceiver, new IntentFilter("ACTION_BUTTON_HOVERING_SYNC"));
    }
  }



  /**
   * Handles each intent in a fixed order: validate, add, remove, hide or show, then stop. After
   * that it always re-posts the notification and saves the ids. A null intent from a sticky
   * restart skips straight to the notification; with the new, empty hoverItems list the service
   * then stops itself.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // closeView doubles as the flag that the background, close and title windows exist, so they
    // are built once per service instance.
    if (closeView == null) {
      addOverlayViews();
    }

    if (intent != null) {
      if (intent.getBooleanExtra("EXTRA_VALIDATE_EXISTING_RECIPES", false)) {
        // Remove any bubbles whose recipe no longer exists.
        CursorList<PersonalRecipe> recipes = PersonalRecipeDao.getAllRecipes();
        // Bubbles are collected first and removed in a separate loop, so the index loop over
        // hoverItems is not disturbed if removing a bubble shrinks that list.
        List<HoverTouchListener> missingItems = new ArrayList<>();
        for (int i = 0; i < hoverItems.size(); i++) {
          HoverTouchListener hoverItem = hoverItems.get(i);
          // containsRecipe scans the whole recipe list for each bubble, so the cost is the number
          // of bubbles times the number of recipes.
          if (!containsRecipe(recipes, hoverItem.getRecipeId())) {
            missingItems.add(hoverItem);
          }
        }
        for (HoverTouchListener hoverItem : missingItems) {
          hoverItem.remove();
        }
      }
      
      // Add any recipes that were requested.
      String[] recipeIds = intent.getStringArrayExtra("EXTRA_RECIPE_IDS_ADD");
      // addRecipeBubble ignores ids that already have a bubble, so resending saved ids adds no
      // duplicates.
      if (recipeIds != null) {
        for (String recipeId : recipeIds) {
          addRecipeBubble(recipeId);
        }
      }

      // Remove any recipes that were requested, if they exist.
      recipeIds = intent.getStringArrayExtra("EXTRA_RECIPE_IDS_REMOVE");
      if (recipeIds != null) {
        for (String recipeId : recipeIds) {
          int index = indexOfRecipe(recipeId);
          // An id with no bubble gives -1 and is skipped.
          if (index >= 0) {
            hoverItems.get(index).remove();
          }
        }
      }

      // Should the button be shown or hidden?
      boolean isHidden = intent.getBooleanExtra("EXTRA_HIDE", false);
      // Acts only on a change. Because EXTRA_HIDE defaults to false, any intent without it, such
      // as an add-only request, makes hidden bubbles visible again: with hidden true, isHidden is
      // false, the values differ and every bubble becomes VISIBLE.
      if (hidden != isHidden) {
        hidden = isHidden;
        int visibility = hidden ? View.GONE : View.VISIBLE;
        for (HoverTouchListener hoverItem : hoverItems) {
          hoverItem.getImageView().setVisibility(visibility);
        }
        // Either way the shared background, title and close views go back to transparent and GONE.
        resetViews();
      }

      // Should we stop service?  Usually requested by the notification
      if (intent.getBooleanExtra("EXTRA_STOP_SELF", false)) {
        // stopSelf does not return from this method, so the notification and the id saving below
        // still run for this intent.
        stopSelf();
      }
    }

    // Pending intent for the show/hide button action
    PendingIntent showHidePendingIntent = PendingIntent.getService(this,
        8675309,
        new Intent(this, com.valvidor.dobutton.hover.HoverService.class)
            .putExtra("EXTRA_HIDE", !hidden),
        PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

    // Pending intent for the stop self button action
    PendingIntent stopSelfPendingIntent = PendingIntent.getService(this,
        117,
        new Intent(this, com.valvidor.dobutton.hover.HoverService.class)
            .putExtra("EXTRA_STOP_SELF", true),
        PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

    // Pending intent for the content (click) action.
    PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 101,
        new Intent(this, com.valvidor.dobutton.ButtonActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

    // Rebuilt on every start command, so the show/hide label and its PendingIntent follow the
    // current hidden flag. The three PendingIntents above use separate request codes so none
    // replaces another. FLAG_CANCEL_CURRENT drops the earlier one along with its stale EXTRA_HIDE,
    // and FLAG_IMMUTABLE is added only from API 23, where it exists.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.drawable.ic_stat_alert_warning)
        .setColor(getResources().getColor(R.color.color_primary))
        .setContentTitle(getText(R.string.hover_stat_content_title))
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .addAction(
            R.drawable.ic_stat_alert_warning,
            getText(hidden ? R.string.hover_stat_action_show : R.string.hover_stat_action_hide),
            showHidePendingIntent)
        .addAction(R.drawable.ic_menu_close_black, getText(R.string.hover_stat_action_close_all),
            stopSelfPendingIntent)
        .setContentIntent(contentPendingIntent);
    // A large icon is set only before Lollipop.
    if (!AppUtils.isLollipopOrLater()) {
      builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    }
    // From Android 8 a notification must name a channel. Creating the same channel id on every
    // call is allowed and keeps the existing channel.
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(new NotificationChannel("hover",
          getText(R.string.hover_stat_content_title), NotificationManager.IMPORTANCE_MIN));
      builder.setChannelId("hover");
    }

    // The fixed id 1 makes each call update the same foreground notification instead of posting a
    // new one.
    startForeground(1, builder.build());

    // Populate list of hover ids and save
    int numHovering = hoverItems.size();
    // Ends the service when no bubble is left. Otherwise the ids are saved in list order for
    // startWithSavedRecipes.
    if (numHovering == 0) {
      stopSelf();
    } else {
      String[] hoverIds = new String[numHovering];
      for (int i = 0; i < numHovering; i++) {
        hoverIds[i] = hoverItems.get(i).getRecipeId();
      }

      RecipePrefs.saveFloatingRecipes(this, hoverIds);
    }

    // START_STICKY asks the system to recreate the service after it is killed, which calls
    // onStartCommand with a null intent.
    return Service.START_STICKY;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Cancels the animators first so no update listener touches a window after it is removed. Then
   * it removes the pre-draw listener, the bubble windows and the three shared windows. This relies
   * on addOverlayViews having run, which every onStartCommand ensures. The broadcast comes after
   * hoverItems is cleared, so listeners receive an empty id array.
   */
  @Override public void onDestroy() {

    cancelAnimators();

    titleView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

    for (HoverTouchListener hoverItem : hoverItems) {
      final HoverImageView hoverView = hoverItem.getImageView();
      windowManager.removeView(hoverView);
    }

    windowManager.removeView(closeView);
    windowManager.removeView(titleView);
    windowManager.removeView(backgroundView);

    hoverItems.clear();

    RecipePrefs.clearFloatingRecipes(this);

    unregisterReceiver(countRequestReceiver);
    unregisterReceiver(syncRequestReceiver);

    broadcastHoveringIds();
  }

  /**
   * TYPE_PHONE is used below API 26. FLAG_NOT_FOCUSABLE leaves key input to the app underneath,
   * FLAG_LAYOUT_IN_SCREEN places windows against the whole screen, and TRANSPARENT keeps undrawn
   * pixels see-through.
   */
  private static WindowManager.LayoutParams createLayoutParams(int width, int height) {
    return new WindowManager.LayoutParams(width, height,
        // From Android 8 an app's overlay windows must use TYPE_APPLICATION_OVERLAY.
        Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSPARENT);
  }

  /**
   * Adds the shared windows in stacking order: background first, then the close view, then the
   * title, so each later window sits above the earlier ones. resetViews leaves all three hidden.
   */
  private void addOverlayViews() {
    backgroundView = new com.valvidor.dobutton.hover.HoverBackgroundView(this);
    backgroundView.setBackgroundResource(R.color.hover_drag_background);
    final WindowManager.LayoutParams backgroundParams = createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    windowManager.addView(backgroundView, backgroundParams);


    // We dynamically scale the close-up size of the close button, but keep the layout size constant
    // so the layout doesn't jump around.
    final int closeSizeBig = getResources().getDimensionPixelSize(R.dimen.hover_remove_size);
    closeDropOffset = closeSizeBig;
    // The window is 1.2222222 times the base size, the same factor animateScale grows the close
    // view to. Example: a base of 100 px gives (int) 122.22 = 122 px.
    final int closeSizeSmall = (int) (closeSizeBig * 1.2222222f);

    // Centres a base-size square in the larger window. With 100 and 122, shadowOffset is 11 and
    // the rect is (11,11)-(111,111), which is 100 px wide again.
    final int shadowOffset = (closeSizeSmall - closeSizeBig) / 2;
    final Rect closeBackgroundBounds = new Rect(shadowOffset, shadowOffset, closeSizeSmall - shadowOffset, closeSizeSmall - shadowOffset);

    // Two separate Rect instances with equal values are passed, so changing one leaves the other
    // unchanged.
    closeView = new HoverImageView(this, null, new Rect(closeBackgroundBounds), closeBackgroundBounds, 0);
    closeView.setImageResource(R.drawable.ic_hover_close);

    closeParams = createLayoutParams(closeSizeSmall, closeSizeSmall);
    closeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    // The close view starts pushed down by its own base size from its bottom-anchored spot;
    // animateVisibilityThen moves it from there.
    closeView.setTranslationY(closeDropOffset);
    windowManager.addView(closeView, closeParams);

    titleView = new HoverTextView(this);
    titleView.setTextAppearance(this, R.style.HoverButtonTitle);
    titleView.setGravity(Gravity.CENTER_HORIZONTAL);

    titleParams = createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    titleParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

    // Remember the initial position of the title, used for the entry animation.
    preDrawListener = new HoverPreDrawListener(this);
    // Registered before the view is attached, so the listener is already in place for the first
    // draw pass.
    titleView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

    windowManager.addView(titleView, titleParams);

    resetViews();
  }

  void animateVisibility(final boolean show, long baseDuration) {
    // The same animation with no end action.
    animateVisibilityThen(show, baseDuration, null);
  }

  /**
   * Runs three animators together: the alpha of the shared views starting from closeView's current
   * alpha, the title drop, and the close view jump. Showing uses a three-value path that passes an
   * overshoot before settling; hiding goes straight back. The previous show/hide set is cancelled
   * so only the newest one drives the views. runAtEnd is handed to VisibilityAnimatorListener.
   */
  void animateVisibilityThen(final boolean show, long baseDuration, Runnable runAtEnd) {
    final float alpha = closeView.getAlpha();
    final float destAlpha = show ? 1 : 0;
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(alpha, destAlpha);
    alphaAnimator.addUpdateListener(new HoverAlphaUpdateListener(this));
    alphaAnimator.setInterpolator(new LinearInterpolator());

    float start = titleView.getTranslationY(), destY;
    final int screenHeight = getScreenBounds().height();
    ValueAnimator titleDropAnimator;
    if (show) {
      // Example: a 1920 px screen with titleBaseOffset 40 gives 640 + 20 = 660. The title first
      // travels to 660 plus the overshoot dimension, then settles back at 660.
      destY = screenHeight/3f + titleBaseOffset/2f;
      titleDropAnimator = ValueAnimator.ofFloat(start, destY + getResources().getDimension(R.dimen.hover_title_drop_overshoot), destY);
    } else {
      titleDropAnimator = ValueAnimator.ofFloat(start, titleBaseOffset);
    }
    titleDropAnimator.addUpdateListener(new PanelSlideUpdateListener(this));
    titleDropAnimator.setInterpolator(new DecelerateInterpolator(1.5f));

    final float startClose = closeView.getTranslationY();
    ValueAnimator closeJumpAnimator;
    if (show) {
      // The close view rises to the configured distance from the bottom, passing the jump
      // overshoot on the way.
      destY = getResources().getDimension(R.dimen.hover_close_length_from_bottom);
      closeJumpAnimator = ValueAnimator.ofFloat(startClose, destY + getResources().getDimension(R.dimen.hover_close_jump_overshoot), destY);
    } else {
      closeJumpAnimator = ValueAnimator.ofFloat(startClose, -closeDropOffset);
    }
    closeJumpAnimator.addUpdateListener(new BarSlideUpdateListener(this));
    closeJumpAnimator.setInterpolator(new DecelerateInterpolator(1.5f));

    if (show) {
      baseDuration = (long) (baseDuration * Math.abs(destAlpha - alpha));
    } else {
      // Hiding also starts shrinking the close view back to scale 1, using the same base duration.
      animateScale(false, baseDuration);
    }

    if (showHideAnimatorSet != null) {
      showHideAnimatorSet.cancel();
    }
    showHideAnimatorSet = new AnimatorSet();
    showHideAnimatorSet.playTogether(alphaAnimator, titleDropAnimator, closeJumpAnimator);

    showHideAnimatorSet.addListener(new VisibilityAnimatorListener(this, show, runAtEnd));
    long duration;
    // For a show that starts at alpha 1 the factor is zero, so the set finishes at once.
    if (show) {
      duration = (long) (baseDuration * Math.abs(destAlpha - alpha));
    } else {
      duration = baseDuration;
    }

    showHideAnimatorSet.setDuration(duration);
    showHideAnimatorSet.start();
  }

  /**
   * Returns early when the id already has a bubble. Otherwise it builds a layered background (a
   * shadow under a circle in the channel colour), loads the channel image, places the window and
   * registers a HoverDragController as both the touch listener and the list entry. The recipe and
   * its channel are read without checks, so the id must name a stored recipe.
   */
  private void addRecipeBubble(String recipeId) {
    for (HoverTouchListener hoverItem : hoverItems) {
      if (hoverItem.getRecipeId().equals(recipeId)) {
        return;
      }
    }

    PersonalRecipe recipe = PersonalRecipeDao.getRecipe(recipeId);
    Channel channel = Channels.findChannel(recipe.actionChannelId);

    // Get the channel color, turned into a drawable.
    int channelColor = AppUtils.channelColorWithDefault(channel, this);

    int shadowWidth = getResources().getDimensionPixelSize(R.dimen.hover_shadow_length);
    int bubbleSize = getResources().getDimensionPixelSize(R.dimen.hover_size);
    // The window side is the bubble plus a shadow on each side, enlarged by 1.125. Example: bubble
    // 80 and shadow 4 give (int) (88 × 1.125) = 99, and shadowOffset = (99 − 80) / 2 − 4 = 9 − 4 =
    // 5.
    int totalWidth = (int) ((bubbleSize + 2 * shadowWidth) * 1.125f);
    int shadowOffset = (totalWidth - bubbleSize) / 2 - shadowWidth;

    Drawable shadow = ContextCompat.getDrawable(this, R.drawable.background_shadow_hover_view);
    // With those numbers the shadow rect is (5,9)-(94,94): its top is shifted down by shadowWidth.
    // The drawable rect is (9,9)-(90,90).
    Rect shadowBackgroundBounds = new Rect(
        shadowOffset, shadowOffset + shadowWidth,
        totalWidth - shadowOffset, totalWidth - shadowOffset);
    Rect shadowDrawableBounds = new Rect(
        shadowOffset + shadowWidth, shadowOffset + shadowWidth,
        totalWidth - shadowOffset - shadowWidth, totalWidth - shadowOffset - shadowWidth);
    shadow.setBounds(shadowBackgroundBounds);

    ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    circle.getPaint().setColor(channelColor);

    // The circle is inset by shadowWidth on the left, right and bottom but not at the top.
    InsetDrawable shapeDrawable = new InsetDrawable(circle, shadowWidth, 0, shadowWidth, shadowWidth);

    // Layers draw in array order, so the circle is painted over the shadow.
    LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[] {shadow, shapeDrawable});

    // Span the whole background and pad
    int padding = getResources().getDimensionPixelSize(R.dimen.generic_margin_padding_med);
    HoverImageView hoverImage = new HoverImageView(this, backgroundDrawable, shadowBackgroundBounds, shadowDrawableBounds, padding);

    hoverImage.setClickable(true);
    ImageLoader.load(this, hoverImage.getHoverImageView(), channel.largeVariantImageUrl, true);

    // The window is a square of side totalWidth.
    WindowManager.LayoutParams layoutParams = createLayoutParams(totalWidth, totalWidth);

    // Placement happens before addView, so the window first appears at its final spot.
    placeNewBubble(hoverImage, layoutParams);
    windowManager.addView(hoverImage, layoutParams);

    float clickDistanceLimit = getResources().getDimension(R.dimen.hover_click_move_threshold);
    HoverDragController controller = new HoverDragController(this, hoverImage, recipeId, layoutParams, recipe, channelColor, clickDistanceLimit);
    hoverImage.setOnTouchListener(controller);
    hoverItems.add(controller);
  }

  @SuppressLint("RtlHardcoded")
  private WindowManager.LayoutParams placeNewBubble(HoverImageView hoverImage, WindowManager.LayoutParams layoutParams) {
    // numViews counts the new bubble as well. X asks for the left snap edge, and Y stacks by count
    // times window height: the third bubble of height 99 asks for y = 297. If that spot intersects
    // another bubble, clampX or clampY leaves x or y at its default of 0. RtlHardcoded is
    // suppressed because LEFT is used instead of START.
    int numViews = hoverItems.size() + 1;
    Rect screenBounds = getScreenBounds();
    Rect snapBounds = getSnapBounds(hoverImage, screenBounds);

    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    clampX(layoutParams, hoverImage, screenBounds, snapBounds.left);
    clampY(layoutParams, hoverImage, screenBounds, numViews * layoutParams.height);
    return layoutParams;
  }

  /**
   * The same new session id goes to both the sync event and the analytics event.
   */
  final void reportButtonPress(String recipeId) {
    SessionTracker sessionTracker = SessionTracker.getInstance();
    String recipeSessionId = sessionTracker.newSessionId();

    SyncManager.getInstance(this).sendButtonEvent(recipeId, recipeSessionId, "BUTTON_HOVER");
    AnalyticsTracker.getInstance(this).trackPressEvent("do_pressed", ShareSource.HOVER, recipeId, recipeSessionId);
  }

  /**
   * Answers with the current ids in list order; with no bubbles it sends an empty array.
   */
  final void broadcastHoveringIds() {
    Intent answer = new Intent("ACTION_BUTTON_COUNT_ANSWER");
    String[] recipeIds = new String[hoverItems.size()];

    for (int i = 0; i < hoverItems.size(); i++) {
      recipeIds[i] = hoverItems.get(i).getRecipeId();
    }
    answer.putExtra("EXTRA_RECIPE_IDS_HOVERING", recipeIds);
    sendBroadcast(answer);
  }

  /**
   * Stops all overlay animations and hides the shared views. Then, for each bubble, it moves the
   * bubble to the nearer side of the new snap bounds and re-runs updateHoverPosition without close
   * attraction.
   */
  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    cancelAnimators();
    resetViews();

    for (HoverTouchListener controller : hoverItems) {
      controller.hide();
      controller.show();

      // Put button in expected position on orientation change
      HoverImageView hoverView = controller.getImageView();
      WindowManager.LayoutParams layoutParams = controller.getLayoutParams();

      Rect scaledScreenBounds = getScreenBounds();
      Rect scaledSnapBounds = getSnapBounds(hoverView, scaledScreenBounds);

      // Example: snap bounds from -9 to 990 give a midpoint of 490, so a bubble at x 300 moves to
      // -9 and one at 700 moves to 990.
      int midpoint = (scaledSnapBounds.right + scaledSnapBounds.left) / 2;
      float newX = (getViewX(layoutParams, hoverView) < midpoint) ?
          scaledSnapBounds.left : scaledSnapBounds.right;

      clampX(layoutParams, hoverView, scaledScreenBounds, newX);
      // Passing false skips the close-target scoring while still pulling Y back inside the new
      // bounds.
      windowManager.updateViewLayout(hoverView, updateHoverPosition(controller, false));
    }
  }

  private void resetViews() {
    // Scale 1 is the size animateScale returns to when nothing is dragged over the close view.
    closeView.setScale(1);
    backgroundView.setAlpha(0);
    titleView.setAlpha(0);
    closeView.setAlpha(0);

    backgroundView.setVisibility(View.GONE);
    titleView.setVisibility(View.GONE);
    closeView.setVisibility(View.GONE);
  }

  /**
   * Fields are nulled after cancelling so later null checks do not act on finished animators.
   */
  private void cancelAnimators() {
    if (moveAnimatorSet != null) {
      moveAnimatorSet.cancel();
      moveAnimatorSet = null;
    }
    if (scaleAnimator != null) {
      scaleAnimator.cancel();
      scaleAnimator = null;
    }
    if (showHideAnimatorSet != null) {
      showHideAnimatorSet.cancel();
      showHideAnimatorSet = null;
    }
  }

  /**
   * Returns the first match, or -1 when no bubble has the id.
   */
  private int indexOfRecipe(String recipeId) {
    for (int i = 0; i < hoverItems.size(); i++) {
      if (hoverItems.get(i).getRecipeId().equals(recipeId)) {
        return i;
      }
    }
    return -1;
  }

  private static boolean containsRecipe(Iterable<PersonalRecipe> recipes, String recipeId) {
    for (PersonalRecipe recipe : recipes) {
      if (recipe.id.equals(recipeId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns 0 when the rectangles do not meet, 1 for a small overlap and 2 when the estimated
   * shared area reaches a fifth of the close rectangle. The first two deltas are horizontal, the
   * last two vertical; any non-positive one means the rectangles are apart. Example with a close
   * rect of 0..100 on both axes: a view at 60..160 gives 40 × 40 = 1600 < 2000, so 1; a view at
   * 50..150 gives 2500, so 2.
   */
  private static int overlapScore(int closeLeft, int closeTop, int closeRight, int closeBottom,
      int viewLeft, int viewTop, int viewRight, int viewBottom) {
    int closeWidth = closeRight - closeLeft;
    int closeHeight = closeBottom - closeTop;

    int topDelta = closeRight - viewLeft;
    int leftDelta = viewRight - closeLeft;
    int bottomDelta = closeBottom - viewTop;
    int rightDelta = viewBottom - closeTop;

    // There is no overlap at all
    if ((topDelta <= 0) || (leftDelta <= 0) || (bottomDelta <= 0) || (rightDelta <= 0)) {
      return 0;
    } else {
      int areaA = Math.min(topDelta, leftDelta) * Math.min(bottomDelta, rightDelta);

      // Covering at least 20% of the close area counts as a full overlap
      if (areaA < (closeWidth * closeHeight * 0.2f)) {
        return 1;
      } else {
        return 2;
      }
    }
  }

  /**
   * The close rectangle comes from the close view's on-screen location plus its drawable bounds.
   * The bubble rectangle comes from its layout position plus translation, the same coordinates
   * clampX and clampY write.
   */
  int computeOverlap(HoverImageView hoverView, WindowManager.LayoutParams layoutParams) {
    final int[] outLocation = new int[2];
    closeView.getLocationOnScreen(outLocation);

    Rect hoverBounds = hoverView.getDrawableBounds();
    Rect closeBounds = closeView.getDrawableBounds();

    int viewX = (int) getViewX(layoutParams, hoverView);
    int viewY = (int) getViewY(layoutParams, hoverView);

    int closeLeft = outLocation[0] + closeBounds.left;
    int closeTop = outLocation[1] + closeBounds.top;
    int closeRight = outLocation[0] + closeBounds.right;
    int closeBottom = outLocation[1] + closeBounds.bottom;

    int viewLeft   = viewX + hoverBounds.left;
    int viewTop    = viewY + hoverBounds.top;
    int viewRight  = viewX + hoverBounds.right;
    int viewBottom = viewY + hoverBounds.bottom;

    return overlapScore(closeLeft, closeTop, closeRight, closeBottom,
        viewLeft, viewTop, viewRight, viewBottom);
  }

  /**
   * Scales the close view to 1.2222222 when large, otherwise to 1. Growing takes a share of
   * baseDuration proportional to the scale still to cover: from scale 1 with 200 ms it runs (long)
   * 44.4 = 44 ms. Shrinking always takes the full base duration.
   */
  private void animateScale(final boolean large, long baseDuration) {
    if (scaleAnimator != null) {
      scaleAnimator.cancel();
    }
    final float scale = closeView.getScaleX();
    final float destScale = large ? 1.2222222f : 1;
    scaleAnimator = ValueAnimator.ofFloat(scale, destScale);
    scaleAnimator.addUpdateListener(new HoverScaleUpdateListener(this));
    scaleAnimator.addListener(new ServiceAnimationEndListener(this));
    scaleAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
    long duration;
    if (large) {
      duration = (long) (baseDuration * Math.abs(destScale - scale));
    } else {
      duration = baseDuration;
    }

    scaleAnimator.setDuration(duration);
    scaleAnimator.start();
  }

  /**
   * The layout x plus translation. clampX stores any overflow past the screen edge in the
   * translation, so this still returns the requested x.
   */
  public float getViewX(WindowManager.LayoutParams layoutParams, View view) {
    return layoutParams.x + view.getTranslationX();
  }
  public float getViewY(WindowManager.LayoutParams layoutParams, View view) {
    return layoutParams.y + view.getTranslationY();
  }

  /**
   * Controllers that have been removed from hoverItems report false here.
   */
  boolean isHovering(HoverTouchListener controller) {
    return hoverItems.contains(controller);
  }

  /**
   * Moves only when the spot at desiredX and the current Y does not intersect another bubble;
   * otherwise params and translation stay unchanged. params.x stays inside the screen and the
   * overflow goes into translationX. Example: screen 0..1080, width 99, desiredX 1000 gives
   * rightInset 19, so params.x becomes 981 and translationX 19, keeping getViewX at 1000.
   */
  final void clampX(WindowManager.LayoutParams params, HoverImageView view, Rect screenBounds, float desiredX) {
    if (isPositionFree(view, desiredX, getViewY(params, view))) {
      float translationX;
      float rightEdge = desiredX + params.width;
      float leftInset = desiredX - screenBounds.left;

      if (leftInset <= 0) {
        translationX = leftInset;
        desiredX = screenBounds.left;
      } else {
        float rightInset = rightEdge - screenBounds.right;

        if (rightInset >= 0) {
          translationX = rightInset;
          desiredX = screenBounds.right - params.width;
        } else {
          translationX = 0;
          desiredX = (int) desiredX;
        }
      }

      params.x = (int) desiredX;
      view.setTranslationX(translationX);
    }
  }

  /**
   * The vertical twin of clampX. Example: desiredY -20 gives translationY -20 and params.y 0; a
   * spot that meets another bubble leaves everything unchanged.
   */
  final void clampY(WindowManager.LayoutParams params, HoverImageView view, Rect screenBounds, float desiredY) {
    if (isPositionFree(view, getViewX(params, view), desiredY)) {
      float translationY;
      float bottomEdge = desiredY + params.height;
      float topInset = desiredY - screenBounds.top;

      if (topInset <= 0) {
        translationY = topInset;
        desiredY = screenBounds.top;
      } else {
        float bottomInset = bottomEdge - screenBounds.bottom;

        if (bottomInset >= 0) {
          translationY = bottomInset;
          desiredY = screenBounds.bottom - params.height;
        } else {
          translationY = 0;
          desiredY = (int) desiredY;
        }
      }

      params.y = (int) desiredY;
      view.setTranslationY(translationY);
    }
  }

  /**
   * Compares the drawable bounds shifted to the proposed spot against each other bubble at its
   * current spot, skipping the view itself by identity. Rect.intersects is strict, so bubbles that
   * only share an edge count as free. The close view is not in hoverItems and is never checked.
   */
  private boolean isPositionFree(HoverImageView view, float proposedX, float proposedY) {
    Rect placeholder = offsetBounds(view, proposedX, proposedY);

    for (HoverTouchListener controller : hoverItems) {
      HoverImageView candidate = controller.getImageView();
      if (candidate != view) {
        Rect candidateBounds = getViewBounds(controller.getLayoutParams(), candidate);
        if (Rect.intersects(placeholder, candidateBounds)) {
          return false;
        }
      }
    }
    return true;
  }

  private Rect getViewBounds(WindowManager.LayoutParams layoutParams, HoverImageView candidate) {
    return offsetBounds(candidate, getViewX(layoutParams, candidate), getViewY(layoutParams, candidate));
  }

  /**
   * Each float sum is cast to int, which truncates toward zero.
   */
  private static Rect offsetBounds(HoverImageView candidate, float x, float y) {
    Rect candidateDrawableBounds = candidate.getDrawableBounds();
    return new Rect((int) (candidateDrawableBounds.left + x), (int) (candidateDrawableBounds.top + y),
        (int) (candidateDrawableBounds.right + x), (int) (candidateDrawableBounds.bottom + y));
  }

  /**
   * First pulls the bubble back inside its snap bounds. With allowCloseAttractor it then scores
   * the overlap with the close view: any overlap grows the close view, and losing the overlap
   * shrinks it. A score of 2 centres the bubble on the close target, instantly while it stays
   * there and through a 60 ms animated move when it first enters or leaves. Returns the
   * controller's own params for updateViewLayout.
   */
  WindowManager.LayoutParams updateHoverPosition(HoverTouchListener controller, boolean allowCloseAttractor) {
    HoverImageView hoverView = controller.getImageView();
    WindowManager.LayoutParams layoutParams = controller.getLayoutParams();

    // Update position of recipe control button
    Rect screenBounds = getScreenBounds();
    Rect snapBounds = getSnapBounds(hoverView, screenBounds);

    float beginViewX = getViewX(layoutParams, hoverView), endViewX = beginViewX;
    float beginViewY = getViewY(layoutParams, hoverView), endViewY = beginViewY;

    int left = snapBounds.left;
    int top = snapBounds.top;
    int right = snapBounds.right;
    int bottom = snapBounds.bottom;

    // Only positions outside the snap range change; a bubble already inside keeps its spot.
    if (beginViewX > right) {
      endViewX = right;
    } else if (beginViewX < left) {
      endViewX = left;
    }

    if (beginViewY > bottom) {
      endViewY = bottom;
    } else if (beginViewY < top) {
      endViewY = top;
    }

    clampX(layoutParams, hoverView, screenBounds, endViewX);
    clampY(layoutParams, hoverView, screenBounds, endViewY);

    // Becoming enlarged and shrunk?
    boolean isDragging = false;
    boolean isAnimating = false;

    if (allowCloseAttractor) {
      int overlapScore = computeOverlap(hoverView, layoutParams);

      if (overlapScore != 0) {
        isDragging = true;
        isAnimating = (overlapScore == 2);
      }
    }

    // Re-read after clamping, so any move animation starts from the clamped spot rather than the
    // raw drag point.
    beginViewX = getViewX(layoutParams, hoverView);
    beginViewY = getViewY(layoutParams, hoverView);

    // The scale animation starts only when the dragging state changes, with a 200 ms base.
    if (isDragging != controller.isDragging) {
      controller.isDragging = isDragging;
      animateScale(controller.isDragging, 200);
    }

    // Already snapped: the bubble keeps re-centring on the close view without animation as the
    // finger moves.
    if (isAnimating && controller.isAnimating) {
      final int[] outLocation = new int[2];
      closeView.getLocationOnScreen(outLocation);

      Rect screenCloseDrawable = closeView.getDrawableBoundsTranslatedAndScaled();
      Rect closeDrawable = hoverView.getDrawableBoundsTranslatedAndScaled();

      int closeX = outLocation[0] + midpoint(screenCloseDrawable.left, screenCloseDrawable.right);
      int closeY = outLocation[1] + midpoint(screenCloseDrawable.top, screenCloseDrawable.bottom);

      // Example: a close centre at x 540 and a bubble drawable 80 wide starting at 9 give destX =
      // 540 − 40 − 9 = 491.
      int destX = closeX - (closeDrawable.width()/2) - closeDrawable.left;
      int destY = closeY - (closeDrawable.height()/2) - closeDrawable.top;
      clampX(layoutParams, hoverView, screenBounds, destX);
      clampY(layoutParams, hoverView, screenBounds, destY);
    } else if (isAnimating != controller.isAnimating) {
      controller.isAnimating = isAnimating;

      final int[] outLocation = new int[2];
      closeView.getLocationOnScreen(outLocation);

      Rect screenCloseDrawable = closeView.getDrawableBoundsTranslatedAndScaled();
      Rect closeDrawable = hoverView.getDrawableBoundsTranslatedAndScaled();
      int closeX = outLocation[0] + midpoint(screenCloseDrawable.left, screenCloseDrawable.right);
      int closeY = outLocation[1] + midpoint(screenCloseDrawable.top, screenCloseDrawable.bottom);

      int destX = closeX - (closeDrawable.width()/2) - closeDrawable.left;
      int destY = closeY - (closeDrawable.height()/2) - closeDrawable.top;
      clampX(layoutParams, hoverView, screenBounds, destX);
      clampY(layoutParams, hoverView, screenBounds, destY);

      ValueAnimator viewXAnimator;
      ValueAnimator viewYAnimator;

      // Entering animates from the drag point to the close centre; leaving animates from the close
      // centre back to the drag point.
      if (controller.isAnimating) {
        viewXAnimator = ValueAnimator.ofFloat(beginViewX, getViewX(layoutParams, hoverView));
        viewYAnimator = ValueAnimator.ofFloat(beginViewY, getViewY(layoutParams, hoverView));
      } else {
        viewXAnimator = ValueAnimator.ofFloat(getViewX(layoutParams, hoverView), beginViewX);
        viewYAnimator = ValueAnimator.ofFloat(getViewY(layoutParams, hoverView), beginViewY);
      }
      viewXAnimator.addUpdateListener(new HoverExpandUpdateListener(this, controller, layoutParams, hoverView, screenBounds));
      viewYAnimator.addUpdateListener(new HoverCollapseUpdateListener(this, controller, layoutParams, hoverView, screenBounds));

      // A running move set is cancelled so two moves never fight over the same params.
      if (moveAnimatorSet != null) {
        moveAnimatorSet.cancel();
      }
      moveAnimatorSet = new AnimatorSet();
      moveAnimatorSet.playTogether(viewXAnimator, viewYAnimator);
      moveAnimatorSet.addListener(new HoverAnimationListener(this, layoutParams, hoverView, screenBounds, beginViewX, beginViewY));

      moveAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      moveAnimatorSet.setDuration(60);
      moveAnimatorSet.start();
    }

    return layoutParams;
  }

  /**
   * Gives the range for a window's top-left corner that puts the background edges on the screen
   * edges, widened on the left and right by xOffset so a bubble can sit partly off screen.
   * Example: drawable width 80 gives xOffset (int) 4.000001 = 4; with background left 5, right 94
   * and screen width 1080, the range is -9 to 990.
   */
  static Rect getSnapBounds(HoverImageView hoverView, Rect screenBounds) {
    // We want to create a window instance that slides partially off the edge of the screen.
    Rect backgroundBounds = hoverView.getBackgroundBounds();
    int xOffset = (int) (hoverView.getDrawableBounds().width()/2f * 0.100000024f);

    int snapLeft = -xOffset - backgroundBounds.left;
    int snapTop = -backgroundBounds.top;
    int snapRight = xOffset + screenBounds.right - backgroundBounds.right;
    int snapBottom = screenBounds.bottom - backgroundBounds.bottom;
    return new Rect(snapLeft, snapTop, snapRight, snapBottom);
  }

  /**
   * The origin is always (0,0); only the display size varies.
   */
  final Rect getScreenBounds() {
    Point screenSize = new Point();
    windowManager.getDefaultDisplay().getSize(screenSize);
    return new Rect(0, 0, screenSize.x, screenSize.y);
  }

  /**
   * The squares and their sum are computed in float before the double square root.
   */
  static double hypot(float dx, float dy) {
    return Math.sqrt(dx * dx + dy * dy);
  }

  /**
   * Integer division truncates toward zero, so (3 + 6) / 2 gives 4.
   */
  private static int midpoint(int x, int y) {
    return (x + y) / 2;
  }
}
