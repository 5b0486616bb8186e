/*
 * Runs one server sync on an AsyncTask background thread, picked by the RefreshReason given at
 * construction, and reports the outcome to a SyncListener on the UI thread. doInBackground
 * dispatches to syncPersonalRecipes, syncFeed or syncAll, and an ApiException escaping any of them
 * turns the result into false. syncAll chains channels, then personal recipes, then the feed and
 * shared recipes for IFTTT apps. The stored syncType also steers the helpers: channels are checked
 * for fetched personal recipes only on PERSONAL_RECIPES runs, and feed references missing locally
 * are filled in only on FEED_UPDATES runs.
 */
package com.valvidor.lib.sync.task;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppType;
import com.valvidor.lib.Environment2;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.api.FeedApi;
import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.api.SharedRecipeApi;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.database.FeedSaver;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.SharedRecipes;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.object.Feed;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.SharedRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit.RetrofitError;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ModelList;
import se.emilsjolander.sprinkles.Transaction;

/**
 * Fetches and persists data from the server.
 */
public class SyncTask extends AsyncTask<Object, Void, Boolean> {
	
	private Context context;
    /**
     * Read again inside syncAll, syncPersonalRecipes and syncFeed, so it changes helper behaviour
     * as well as choosing the entry point.
     */
    private RefreshReason syncType;
    private SyncListener listener;

	public SyncTask(Context context, RefreshReason syncType, SyncListener listener) {
		this.context = context;
        this.syncType = syncType;
        this.listener = listener;
	}

    /**
     * The params are ignored. Only ApiException is caught here, so other runtime exceptions,
     * including the IllegalStateException for an unsupported reason, leave this method uncaught.
     * The "sync" event is tracked before any work, so it is counted even for runs that fail.
     */
    @Override
    protected Boolean doInBackground(Object... params) {
        Map<String, String> map;

		map = new HashMap<String, String>();
		map.put("sync_type", syncType.name().toLowerCase());
		AnalyticsTracker.getInstance(context).track("sync", map);
		
        try {
            switch (syncType) {
			case PERSONAL_RECIPES:
				syncPersonalRecipes();
				break;
			case FEED_UPDATES:
				syncFeed(false);
				break;
			case NORMAL:
            case FIRST_TIME:
				syncAll();
				break;
			default:
				throw new IllegalStateException("Sync type " + syncType.name() + " not currently supported.");
			}
		} catch (ApiException exception) {
			Logger.logException(exception);
			return false;
		}
		return true;
    }

    /**
     * Runs on the UI thread with the Boolean returned by doInBackground. The listener is notified
     * before the success or failure analytics event is tracked.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            listener.onSyncSucceeded(syncType);

            Map<String, String> map = new HashMap<String, String>();
            map.put("sync_type", syncType.name().toLowerCase());

            AnalyticsTracker.getInstance(context).track("sync_success", map);
        } else {
            listener.onSyncFailed();

            Map<String, String> map = new HashMap<String, String>();
            map.put("sync_type", syncType.name().toLowerCase());

            AnalyticsTracker.getInstance(context).track("sync_failure", map);
        }
    }

    /**
     * With no signed-in user this returns without syncing, and doInBackground still reports
     * success.
     */
    private void syncAll() {
		if (AccountManager2.getInstance(context).getUser() == null) {
			return;
		}
		syncChannels();
		// On FIRST_TIME, a first call that returns 0 triggers a second call whose result is
		// discarded. A sort failure returns the local recipe count instead, so a device with local
		// recipes skips the second call.
		if (syncPersonalRecipes() == 0 && syncType.equals(RefreshReason.FIRST_TIME)) {
			syncPersonalRecipes();
		}
		AppType appType = AccountManager2.getInstance(context).getAppType();
		if(AppType.IFTTT.equals(appType)){
			try {
				// FIRST_TIME asks for the full feed. Trimming runs only when syncFeed actually
				// saved items.
				if (syncFeed(syncType.equals(RefreshReason.FIRST_TIME))) {
					FeedSaver.trimFeedItems(context);
				}
			} catch (ApiException exception) {
				exception.printStackTrace();
				// Outside PROD a feed failure is swallowed after printing, so shared recipes still
				// sync. In PROD a new ApiException wrapping the same RetrofitError ends syncAll,
				// and the task reports failure.
				Environment2 environment = AppPreferences.getEnvironment(context);
				if(environment.equals(Environment2.PROD)){
					throw new ApiException(exception.getRetrofitError());
				}
			}
			syncSharedRecipes();
		}
    }

    /**
     * The fetch happens before the transaction, so a failed fetch leaves local channels untouched.
     * Deletes and saves commit together only once setSuccessful is reached, and finish in the
     * finally block ends the transaction even when an exception is thrown.
     */
    private void syncChannels() {
		ChannelApi channelApi = new ChannelApi(context);
		ModelList<Channel> channels = channelApi.fetchChannels();
		// replace all existing channels inside single sqlite transaction
		Transaction transaction = new Transaction();
		try {
			for (Channel localChannel : Channels.getAllChannels()) {
				localChannel.delete(transaction);
			}
			channels.saveAll(transaction);
			transaction.setSuccessful(true);
		} finally {
			transaction.finish();
		}
	}

	/**
	 * Ids come back in the DAO's order, and that list is sent as the sort order when local sorting
	 * has not yet been pushed.
	 */
	private static List<String> getPersonalRecipeIds() {
		CursorList<PersonalRecipe> allRecipes = PersonalRecipeDao.getAllRecipes();
		List<String> recipeIds = new ArrayList<String>(allRecipes.size());
		for (PersonalRecipe recipe : allRecipes) {
			recipeIds.add(recipe.id);
		}
		return recipeIds;
	}

	/**
	 * Returns the number of recipes fetched from the server, or the local recipe count when a
	 * non-UNEXPECTED sort failure skips the fetch.
	 */
	private int syncPersonalRecipes() {
		PersonalRecipeApi recipeApi = new PersonalRecipeApi(context);
		// The local sort is pushed before fetching, so the server's order reflects local changes
		// before remote data overwrites them.
		if (!AppPreferences.isSortSynced(context)) {
			// sort local changes before fetching
			List<String> recipeIds = getPersonalRecipeIds();
			try {
				recipeApi.sortRecipesSynchronous(recipeIds, context);
			} catch (ApiException e) {
				// An UNEXPECTED failure is rethrown to abort the sync; any other sort failure
				// skips the fetch and returns the local recipe count so syncAll treats it as
				// non-empty.
				if (e.getRetrofitError().getKind() == RetrofitError.Kind.UNEXPECTED) {
					throw e;
				}
				// the sort call was unsuccessful
				return recipeIds.size();
			}
		}

		// find out what's deleted on the server. invalidate extra local recipes.
		Set<String> recipeIds = PersonalRecipeDao.getRecipeIds(context);

		// fetch remote recipes
		ModelList<PersonalRecipe> newRecipes;
		AppType appType = AccountManager2.getInstance(context).getAppType();

		// Three app types fetch only recipes filtered by a fixed trigger channel id, and every
		// other type fetches all personal recipes.
		switch (appType) {
		case DO_CAMERA:
			newRecipes = recipeApi.fetchPersonalRecipesByTriggerChannel("832369883");
			break;
		case DO_NOTE:
			newRecipes = recipeApi.fetchPersonalRecipesByTriggerChannel("1685819366");
			break;
		case DO_BUTTON:
			newRecipes = recipeApi.fetchPersonalRecipesByTriggerChannel("1108205771");
			break;
		default:
			newRecipes = recipeApi.fetchPersonalRecipes();
			break;
		}


		// save remote recipes inside a single sqlite transaction
		Transaction transaction = new Transaction();
		// Each fetched id is removed from the local id set, leaving only local recipes the server
		// no longer returns. A remote recipe is saved when the local updatedAt is not later: local
		// 10 with remote 12 saves, equal values save, and local 12 with remote 10 keeps the local
		// copy.
		for (PersonalRecipe newRecipe : newRecipes) {
			recipeIds.remove(newRecipe.id);
			PersonalRecipe localRecipe = PersonalRecipeDao.getRecipe(newRecipe.id);
			if (localRecipe != null) {
				if (localRecipe.updatedAt.compareTo(newRecipe.updatedAt) <= 0) {
					// newer recipe should replace
					newRecipe.save(transaction);
				}
			} else {
				newRecipe.save(transaction);
			}
		}

		// Leftover local recipes are marked tombstoned, not deleted, inside the same transaction
		// as the saves.
		if (recipeIds.size() > 0) {
			for (String id : recipeIds) {
				PersonalRecipe localRecipe = PersonalRecipeDao.getRecipe(id);
				localRecipe.isTombstoned = true;
				localRecipe.save(transaction);
			}
		}
		transaction.setSuccessful(true);
		transaction.finish();

		// Only PERSONAL_RECIPES runs check channels here, because syncAll refreshes channels
		// before calling this.
		if (syncType.equals(RefreshReason.PERSONAL_RECIPES)) {
			ensureChannelsForPersonal(newRecipes);
		}
		return newRecipes.size();
	}

	/**
	 * Saves the user's own shared recipes and their favorites as two separate lists. Local shared
	 * recipes absent from the server are left as they are.
	 */
	private void syncSharedRecipes() {
		SharedRecipeApi sharedRecipeApi = new SharedRecipeApi(context);
		sharedRecipeApi.fetchMine().saveAll();
		sharedRecipeApi.fetchFavorites().saveAll();
	}

	/**
	 * Returns true only when a feed with at least one item was saved. It returns false with no
	 * user, or when the feed has a null or empty item list.
	 */
	private boolean syncFeed(boolean firstSync) {
		if (AccountManager2.getInstance(context).getUser() == null) {
			return false;
		}

		FeedApi feedApi = new FeedApi(context);
		Feed feed;
		if (firstSync) {
			feed = feedApi.fetchFeed();
		} else {
			// Tries an incremental fetch first and falls back to the full feed when that returns
			// null or has no item list.
			feed = feedApi.fetchFeedAfterDefault(context);
			if (feed == null || feed.items == null) {
				feed = feedApi.fetchFeed();
			}
		}
		if (feed.items == null || feed.items.size() <= 0) {
			return false;
		}
		FeedSaver.saveFeed(feed);

		// Filling in missing referenced content happens only on FEED_UPDATES runs.
		if (syncType.equals(RefreshReason.FEED_UPDATES)) {
			// are there any missing content objects?
			fetchMissingFromFeed(feed.items);
		}
		return true;
	}

	/**
	 * The sets deduplicate ids, so a recipe referenced by several feed items is fetched once. Only
	 * the first channel id of each item is checked, and any miss leads to one full channel sync
	 * after the recipe fetches.
	 */
	private void fetchMissingFromFeed(List<Feed.Item> items) {
		// save any personal recipes that are in the feed but not in local db
		Set<String> missingPersonalRecipeIds = new HashSet<String>();
		Set<String> missingSharedRecipeIds = new HashSet<String>();
		boolean missingChannel = false;
		for (Feed.Item feedItem : items) {
			Integer personalRecipeId = feedItem.common.personalRecipeId;
			Integer sharedRecipeId = feedItem.common.sharedRecipeId;
			if (personalRecipeId != null
					&& PersonalRecipeDao.getRecipe(Integer.toString(personalRecipeId)) == null) {
				missingPersonalRecipeIds.add(personalRecipeId.toString());
			}
			if (sharedRecipeId != null
					&& SharedRecipes.findSharedRecipe(Integer.toString(sharedRecipeId)) == null) {
				missingSharedRecipeIds.add(sharedRecipeId.toString());
			}
			if (feedItem.common.channelIds != null
					&& feedItem.common.channelIds.size() > 0
					&& Channels.findChannel(Integer.toString(feedItem.common.channelIds.get(0))) == null) {
				missingChannel = true;
			}
		}

		fetchPersonalRecipes(missingPersonalRecipeIds.toArray(new String[missingPersonalRecipeIds.size()]));
		fetchSharedRecipes(missingSharedRecipeIds.toArray(new String[missingSharedRecipeIds.size()]));
		if (missingChannel) {
			syncChannels();
		}
	}

	/**
	 * An empty array does nothing. Recipes are fetched one request per id, saved together
	 * afterwards, and then their channels are checked.
	 */
	private void fetchPersonalRecipes(String[] idsToFetch) {
		if (idsToFetch.length > 0) {
			PersonalRecipeApi personalRecipeApi = new PersonalRecipeApi(context);
			ModelList<PersonalRecipe> missingPersonalRecipes = new ModelList<PersonalRecipe>();
			for (String id : idsToFetch) {
				missingPersonalRecipes.add(personalRecipeApi.fetchPersonalRecipe(id));
			}
			missingPersonalRecipes.saveAll();

			ensureChannelsForPersonal(missingPersonalRecipes);
		}
	}

	/**
	 * Same flow as fetchPersonalRecipes: one request per id, one saveAll, then a channel check,
	 * and nothing happens for an empty array.
	 */
	private void fetchSharedRecipes(String[] idsToFetch) {
		if (idsToFetch.length > 0) {
			SharedRecipeApi sharedRecipeApi = new SharedRecipeApi(context);
			ModelList<SharedRecipe> missingSharedRecipes = new ModelList<SharedRecipe>();
			for (String id : idsToFetch) {
				missingSharedRecipes.add(sharedRecipeApi.fetchSharedRecipe(id));
			}
			missingSharedRecipes.saveAll();

			ensureChannelsForShared(missingSharedRecipes);
		}
	}
	
	/**
	 * Stops at the first recipe whose trigger or action channel is not stored locally. A single
	 * miss refreshes every channel rather than fetching just that one.
	 */
	private void ensureChannelsForPersonal(List<PersonalRecipe> missingPersonalRecipes) {
		boolean missingChannel = false;
		for (PersonalRecipe recipe : missingPersonalRecipes) {
			if (Channels.findChannel(recipe.triggerChannelId) == null) {
				missingChannel = true;
				break;
			}
			if (Channels.findChannel(recipe.actionChannelId) == null) {
				missingChannel = true;
				break;
			}
		}
		if (missingChannel) {
			syncChannels();
		}
	}
	
	/**
	 * Same rule as ensureChannelsForPersonal: the first missing trigger or action channel among
	 * the shared recipes triggers one full channel sync.
	 */
	private void ensureChannelsForShared(List<SharedRecipe> missingSharedRecipes) {
		boolean missingChannel = false;
		for (SharedRecipe recipe : missingSharedRecipes) {
			if (Channels.findChannel(recipe.triggerChannelId) == null) {
				missingChannel = true;
				break;
			}
			if (Channels.findChannel(recipe.actionChannelId) == null) {
				missingChannel = true;
				break;
			}
		}
		if (missingChannel) {
			syncChannels();
		}
	}
}
