package com.valvidor.lib.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.LogoutListener;
import com.valvidor.lib.database.DatabaseManager;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.LoadBase;

/**
 * Asynchronous task that clears all database tables and cached files, then notifies listeners.
 */
public class ResetDataTask extends AsyncTask<Object, Object, Object> {

    private final boolean notifyOnFinish;
    private final LogoutListener callback;
    private final Context context;

    public ResetDataTask(Context context, boolean notifyOnFinish, LogoutListener callback) {
        this.context = context;
        this.notifyOnFinish = notifyOnFinish;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        // Runs off the main thread; tables are cleared before cached files are removed.
        DatabaseManager.getInstance(context).clearAllTables();
        // A null exception list appears to keep no cache files.
        AppUtils.deleteCacheFilesExcept(context, (String[]) null);
        return null;
    }

    @Override
    protected void onPostExecute(Object object) {
        // Runs on the main thread after both clears have finished.
        if (notifyOnFinish) {
            BusProvider.getBus().post(new LoadBase());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

}
