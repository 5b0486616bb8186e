package com.valvidor.lib;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.api.DeviceApi;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.config.ClientInfo;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;
import com.valvidor.lib.image.PicassoSingleton;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.User;
import com.valvidor.lib.sharedlogin.SharedLoginAccounts;
import com.valvidor.lib.sync.ResetDataTask;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Manages the signed-in user's state.
 * init() needs to be called first; instances are then obtained with getInstance().
 */
public class AccountManager2 {
	
	final Context context;
	
	/**
	 * Stores the configuration and sets up the image loaders.
	 *
	 * @param context
	 * @param actionType - see {@link com.valvidor.lib.AppType}
	 * @param clientInfo
	 * @param baseAPI
	 * @param webBase
	 * @param version version
	 * @param buildVariant see {@link com.valvidor.lib.BuildType}
	 */
	public static synchronized void init(Context context, AppType actionType, ClientInfo clientInfo, String baseAPI, String webBase, int version, BuildType buildVariant) {
		// The environment is logged before the configuration is stored, so this line must not
		// depend on init having completed.
		Logger.logInfo(AccountManager2.class, "IFTTT-Sync", "Connecting to " + AppPreferences.getEnvironment(context));
		ConfigManager.initConfig(context, actionType, clientInfo, baseAPI, webBase, version, buildVariant);
		
		// Two separate Picasso instances each get their own 20 MB (20*1024*1024 = 20,971,520
		// bytes) disk cache; the second lives in a "large" subdirectory so the two caches never
		// share or evict each other's files.
		Picasso iftttPicasso = new Picasso.Builder(context)
		        .downloader(new CacheAwareDownloader(new OkHttpClient().setCache(new Cache(context.getCacheDir(), 20*1024*1024))))
		        .build();
		// Picasso allows its singleton to be set only once, so init is expected to run a single
		// time per process.
		Picasso.setSingletonInstance(iftttPicasso);

		Picasso iftttCustomPicasso = new Picasso.Builder(context)
				.downloader(new CacheAwareDownloader(new OkHttpClient().setCache(new Cache(new File(context.getCacheDir().getPath() + "/large"), 20*1024*1024))))
				.build();
		PicassoSingleton.setInstance(iftttCustomPicasso);
	}
	
	/**
	 * Returns a new AccountManager for the given context.
	 * 
	 * @return Must call {@link #init(android.content.Context, AppType, ClientInfo, String, String, int, BuildType)} before this is called
	 */
	public static synchronized AccountManager2 getInstance(Context context) {
		
		// Every call builds a fresh instance; nothing is cached here, only the configuration check
		// gates creation.
		if(ConfigManager.isConfigured(context)) {
			return new AccountManager2(context);
		}
		else {
			throw new IllegalStateException("No configurations have been set. Please call IFTTTAccountManager.initAccountManager() first.");
		}
	}
	
	private AccountManager2(Context context) {
		
		this.context = context;
	}
	
	/**
	 * 
	 * @return whether a user is signed in
	 */
	public boolean isSignedIn() {
		String accessToken = AppPreferences.getAccessToken(context);
		String selectedUsername = AppPreferences.getSelectedAccount(context);
		// A selected account with no access token is treated as a broken sign-in and triggers a
		// server logout without resetting app data.
		if (accessToken == null && selectedUsername != null){
			this.logout(false, null);
		}
		
		else if (this.getInstance(context).getUser() == null){
			// Fetch the user if none is stored
			UserApi userApi = new UserApi(this.context);
			// The fetch is asynchronous, so this call still returns based on the stored token and
			// account, not on the fetched user.
			userApi.fetchUser(new UserCallback(this));
		}
		// A debug-channel fake token counts as signed in even with no stored account.
		return (accessToken != null && selectedUsername != null) || this.hasFakeToken();
	}
	
	private boolean hasFakeToken() {
		boolean hasFakeToken = false;
		try {
			Config config = ConfigManager.getConfig(context);
			// Only the debug channel honours the fake token; any other channel, or a config read
			// failure, yields false.
			if(BuildType.DEBUG.name().equalsIgnoreCase(config.channel) && "FAKE_ACCESS_TOKEN_FOR_TESTING".equals(AppPreferences.getTempAccessToken(context))) {
				hasFakeToken = true;
			}
		} catch (ResponseException e) {
			e.printStackTrace();
		}
		return hasFakeToken;
	}
	
	/**
	 * 
	 * @return current user's access token, null if none is signed in
	 */
	public String getAccessToken(){
		return AppPreferences.getAccessToken(this.context);
	}
	
	/**
	 * 
	 * @return current user, null if not signed in
	 */
	public User getUser(){
		return AppPreferences.getUser(this.context);
	}
	
	/**
	 * 
	 * @return the AppType defined during initialization, null if the configuration can't be read
	 */
	public AppType getAppType(){
		try {
			Config config = ConfigManager.getConfig(context);
			return config.getActionType();
		} catch (ResponseException e) {
			return null;
		}
	}
	
	/**
	 * Logs the user out on the server, then clears the local state
	 * 
	 * @param shouldResetAppData - whether to reset app data
	 * @param logoutListener
	 */
	public void logout(boolean shouldResetAppData, LogoutListener logoutListener) {

		// Clear Urban Airship registration if necessary.
		if (com.urbanairship.UAirship.shared().getPushManager().getChannelId() != null){
			// The device is only unregistered when a client key can be read; otherwise that step
			// is skipped and logout continues.
			String key = null;
			DeviceApi deviceApi = new DeviceApi(this.context);
			try {
				Config config = ConfigManager.getConfig(context);
				key = config.clientKey;
			} catch (ResponseException e) {
				e.printStackTrace();
			}
			if (key != null){
				deviceApi.deleteDevice(com.urbanairship.UAirship.shared().getPushManager()
						.getChannelId(), key, new DeviceCallback(this));
			}
		}
		
		// Local state is cleared only from the success callback, so a failed server logout leaves
		// the user signed in locally.
		UserApi userApi = new UserApi(this.context);
		userApi.logOut(new LogoutCallback(this, shouldResetAppData, logoutListener));
	}

	/**
	 * Clears the stored account data locally.
	 *
	 * @param context
	 * @param shouldResetAppData
	 * @param logoutListener
	 */
	public static void performLogout(Context context, boolean shouldResetAppData, LogoutListener logoutListener)
	{
		// Remove the logged-out account from the shared login accounts
		try {
			// The account is removed from shared logins before preferences are cleared, since
			// clearing would lose the selected account name.
			AppType appType = ConfigManager.getConfig(context).getActionType();
			SharedLoginAccounts.deactivateAccount(context, AppPreferences.getSelectedAccount(context), appType);
		} catch (ResponseException e) {
			e.printStackTrace();
		}
		AppPreferences.clearPreferences(context);
		AppPreferences.setShownSharedLogin(context, false);
		AppPreferences.clearTempAccessToken(context);
		
		// Clear shared memory
		BrowseManager.getInstance(context).clear();
		
		// Reset the remaining data on the serial background executor
		ResetDataTask task = new ResetDataTask(context, shouldResetAppData, logoutListener);
		// The serial executor keeps reset tasks from overlapping with other serial tasks.
		task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
}
