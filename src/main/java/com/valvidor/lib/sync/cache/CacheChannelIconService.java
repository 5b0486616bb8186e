/*
 * Downloads and records channel icon images in a background IntentService. onHandleIntent may
 * first sleep for a requested delay. It then picks a URL set by intent action: icons missing from
 * the channel_icon table, every icon of the user's recipes, or a list passed in the intent. Each
 * URL is prefetched through ImageLoader, and one ChannelIcon row per URL is saved in a single
 * transaction. Each handled intent ends in finishSync, which posts a RecipeHolder carrying the
 * RefreshReason chosen for that action, so cacheType has to be set in the action switch before
 * that point.
 */
package com.valvidor.lib.sync.cache;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import com.valvidor.lib.AppType;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.database.DatabaseManager;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.ChannelIcon;

import java.util.HashSet;
import java.util.Set;

import se.emilsjolander.sprinkles.ModelList;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.Transaction;

public class CacheChannelIconService extends IntentService {

  /**
   * RefreshReason for the intent being handled; finishSync passes it on as the result type, so it
   * must be assigned before finishSync runs.
   */
  private RefreshReason cacheType;
  /**
   * ChannelIcons built in onHandleIntent and written to the database by saveIcons.
   */
  private ModelList<ChannelIcon> icons = new ModelList<ChannelIcon>();

  public CacheChannelIconService() {
    super(CacheChannelIconService.class.getSimpleName());
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Logger.logInfo(CacheChannelIconService.class, "IFTTT-Sync", "Starting sync of Channel icons");
    String action = intent.getAction();
    // getLong yields 0 when the extra is absent, so only a positive delay sleeps; an interrupt
    // ends the wait early and the sync carries on.
    if (intent.getExtras() != null && intent.getExtras().getLong("com.valvidor.lib.sync.DELAY_MILLISECONDS") > 0L) {
      try {
        Thread.sleep(intent.getExtras().getLong("com.valvidor.lib.sync.DELAY_MILLISECONDS"));
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    Set<String> urls;
    // Read once per intent from the config; when the config throws ResponseException this is
    // false, so the large image columns are left out.
    boolean isDoApp = isDoButtonActive();
    switch (action) {
      case "com.valvidor.lib.action.cache.MISSING":
        cacheType = RefreshReason.CHANNEL_ICON_CACHE_MISSING;
        urls = getMissingIconUrls(true, isDoApp);
        break;
      case "com.valvidor.lib.action.cache.CURRENT":
        cacheType = RefreshReason.CHANNEL_ICON_CACHE_CURRENT;
        urls = getCurrentIconUrls(true, isDoApp);
        break;
      case "com.valvidor.lib.action.cache.SPECIFIC":
        cacheType = RefreshReason.CHANNEL_ICON_CACHE_SPECIFIC;
        // A missing list extra makes this constructor throw, so SPECIFIC intents must carry
        // "com.valvidor.lib.CHANNEL_ICON_CACHE".
        urls = new HashSet<String>(intent.getStringArrayListExtra("com.valvidor.lib.CHANNEL_ICON_CACHE"));
        break;
      default:
        // Unknown actions fail here, before anything is fetched, saved or posted.
        throw new IllegalStateException("Action " + action + " not currently supported.");
    }

    // An empty set skips the database write but still posts the result, so listeners hear back
    // even when nothing was cached.
    if (urls.size() == 0) {
      Logger.logInfo(CacheChannelIconService.class, "IFTTT-Sync", "No new Channel icons");
      finishSync();
    }
    else {
      for (String url : urls) {
        // Each URL is prefetched and then queued as a ChannelIcon; repeats were already merged by
        // the set.
        ImageLoader.prefetch(this, url);
        final ChannelIcon icon = new ChannelIcon();
        icon.url = url;
        icons.add(icon);
      }

      saveIcons();
    }
  }

  /**
   * Saves every queued icon inside one Transaction, and setSuccessful(true) followed by finish
   * commits them together; the log line counts the icons before the write happens.
   */
  private synchronized void saveIcons() {
    Logger.logInfo(CacheChannelIconService.class, "IFTTT-Sync", "Successfully synced " + icons.size() + " Channel icons.");
    ChannelIcon[] iconsArray = new ChannelIcon[icons.size()];
    icons.toArray(iconsArray);
    Transaction transaction = new Transaction();
    for (ChannelIcon icon : iconsArray) {
      icon.save(transaction);
    }
    transaction.setSuccessful(true);
    transaction.finish();

    finishSync();
  }

  /**
   * Same as collectIconUrls with includeRecipe forced on; with includeTrigger true, a recipe row
   * contributes up to eight URLs when isDo is true and four when it is false.
   */
  private Set<String> getCurrentIconUrls(boolean includeTrigger, boolean isDo) {
    return collectIconUrls(true, includeTrigger, isDo);
  }

  /**
   * Reads image URL columns from every recipe row. includeRecipe adds the trigger and action
   * images, isDo adds their large versions, and includeTrigger adds the variant images, plus the
   * large variants when isDo is also set. All rows feed one HashSet, so a URL shared by several
   * recipes appears once. A null or empty cursor yields an empty set, and the cursor is closed
   * either way.
   */
  private Set<String> collectIconUrls(boolean includeRecipe, boolean includeTrigger, boolean isDo) {
    Set<String> urls = new HashSet<String>();

    Cursor recipeCursor = PersonalRecipeDao.getRecipeCursor(this);
    if (recipeCursor != null && recipeCursor.moveToFirst()) {
      int tIdx = recipeCursor.getColumnIndex("trigger_image_url");
      int tlIdx = recipeCursor.getColumnIndex("trigger_lrg_image_url");
      int tvIdx = recipeCursor.getColumnIndex("trigger_variant_image_url");
      int tvlIdx = recipeCursor.getColumnIndex("trigger_lrg_variant_image_url");
      int aIdx = recipeCursor.getColumnIndex("action_image_url");
      int alIdx = recipeCursor.getColumnIndex("action_lrg_image_url");
      int avIdx = recipeCursor.getColumnIndex("action_variant_image_url");
      int avlIdx = recipeCursor.getColumnIndex("action_lrg_variant_image_url");

      int count = recipeCursor.getCount();
      for (int i = 0; i < count; i++) {
        recipeCursor.moveToPosition(i);
        if (includeRecipe) {
          urls.add(recipeCursor.getString(tIdx));
          urls.add(recipeCursor.getString(aIdx));
        }
        if (isDo) {
          urls.add(recipeCursor.getString(tlIdx));
          urls.add(recipeCursor.getString(alIdx));
        }
        if (includeTrigger) {
          urls.add(recipeCursor.getString(tvIdx));
          urls.add(recipeCursor.getString(avIdx));
          if (isDo) {
            urls.add(recipeCursor.getString(tvlIdx));
            urls.add(recipeCursor.getString(avlIdx));
          }
        }
      }
    }
    else {
      urls = new HashSet<String>();
    }
    if (recipeCursor != null) {
      recipeCursor.close();
    }
    return urls;
  }

  /**
   * Builds the set for the MISSING action in two parts. First it takes the variant URLs, and the
   * large variants when isDo is set, from the recipe table. It skips nulls and keeps only URLs
   * with no channel_icon row for that icon_url. Then it adds image_url from every row of the
   * DatabaseManager cursor, plus lrg_image_url when AppUtils.isDoApp is true; these are added
   * without a channel_icon lookup.
   */
  private Set<String> getMissingIconUrls(boolean includeTrigger, boolean isDo) {
    Set<String> urls = new HashSet<String>();
    // The only caller passes includeTrigger true, so the lookup always runs here.
    if (includeTrigger || isDo) {
      Set<String> localUrls = collectIconUrls(false, includeTrigger, isDo);
      for (String url : localUrls) {
        if (url != null) {
          // One query per URL; a URL is kept only when no row matches.
          ChannelIcon icon = Query.one(ChannelIcon.class, "SELECT *  FROM channel_icon WHERE icon_url=?", url).get();
          if (icon == null) {
            urls.add(url);
          }
        }
      }
    }
    Cursor cursor = DatabaseManager.getInstance(this).getCursor(this);
    // An absent or empty cursor adds nothing; the debug line is logged only when the first part
    // found nothing as well.
    if (cursor == null || cursor.getCount() == 0) {
      if (urls.size() == 0) {
        Logger.logDebug("IFTTT-Sync", "No new channel icons");
      }
    }
    else {
      int recipeImageUrlIndex = cursor.getColumnIndex("image_url");
      int recipeLrgImageUrlIndex = cursor.getColumnIndex("lrg_image_url");
      boolean isDoImages = AppUtils.isDoApp(this);
      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        urls.add(cursor.getString(recipeImageUrlIndex));
        if (isDoImages) {
          urls.add(cursor.getString(recipeLrgImageUrlIndex));
        }
      }
    }
    if (cursor != null) {
      cursor.close();
    }
    return urls;
  }

  /**
   * Posts the result; the post goes through the main looper, so it is delivered after this
   * returns.
   */
  private void finishSync() {
    postCacheResult(cacheType);
  }

  /**
   * The Handler is bound to the main looper, so CacheResultPoster runs on the main thread rather
   * than on this worker thread.
   */
  private void postCacheResult(final RefreshReason cacheType) {
    new Handler(getMainLooper()).post(new CacheResultPoster(this, cacheType));
  }

  /**
   * True only when the config's action type is DO_BUTTON; a config that throws ResponseException
   * counts as false.
   */
  private boolean isDoButtonActive() {
    boolean isDo = false;
    try {
      isDo = ConfigManager.getConfig(this).getActionType().equals(AppType.DO_BUTTON);
    } catch (ResponseException e) {
      //Don't change isDo
    }
    return isDo;
  }
}
