/*
 * Receives "name;json" strings from the page's JavaScript and calls the public WebBridge method of
 * that name by reflection. Each command is therefore a public method taking a String and a Map.
 * Commands either drive native UI through hybridView (dialogs, toasts, keyboard, loading
 * indicator) or forward to the CoreWebCallback and the optional channel, personal recipe and
 * shared recipe listeners. Those collaborators are set through the setters before the matching
 * messages arrive. Replies reach the page either through sendMessage, which runs the page's
 * receiveMessage function in the web view, or through callback.onEvent.
 */
package com.valvidor.lib.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.WebViewUtils;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.api.PersonalRecipeApi;
import com.valvidor.lib.api.SharedRecipeApi;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.logging.Logger;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.web.bridge.ChannelEventListener;
import com.valvidor.lib.web.bridge.CoreWebCallback;
import com.valvidor.lib.web.bridge.PersonalRecipeEventListener;
import com.valvidor.lib.web.bridge.SharedRecipeEventListener;
import com.valvidor.lib.web.error.InvalidInputException;
import com.valvidor.lib.web.object.IngredientsInfo;
import com.valvidor.lib.web.object.PushViewInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import se.emilsjolander.sprinkles.ModelList;
import se.emilsjolander.sprinkles.Transaction;

public class WebBridge {

    /**
     * Package-private so HideIndicatorTask can reach the view from its posted runnable.
     */
    final HybridView hybridView;
    private final Context context;
    /**
     * Package-private so ActionSheetClickListener can raise events. Several commands call it
     * unguarded, so setCallback must run before those messages arrive.
     */
    CoreWebCallback callback;
    private ChannelEventListener channelEventListener;
    private PersonalRecipeEventListener personalRecipeEventListener;
    private SharedRecipeEventListener sharedRecipeEventListener;
    /**
     * One-shot flag: when set, the next hideActivityIndicator message is swallowed and the flag
     * clears itself.
     */
    private boolean ignoreHideIndicator;

    public WebBridge(Context context, HybridView hybridView) {
        this.context = context;
        this.hybridView = hybridView;
    }

    public void setCallback(CoreWebCallback callback) {
        this.callback = callback;
    }

    public void setChannelEventListener(ChannelEventListener channelEventListener) {
        this.channelEventListener = channelEventListener;
    }

    public void setPersonalRecipeEventListener(PersonalRecipeEventListener personalRecipeEventListener) {
        this.personalRecipeEventListener = personalRecipeEventListener;
    }

    public void setSharedRecipeEventListener(SharedRecipeEventListener sharedRecipeEventListener) {
        this.sharedRecipeEventListener = sharedRecipeEventListener;
    }

    public void setIgnoreHideIndicator(boolean ignoreHideIndicator) {
        this.ignoreHideIndicator = ignoreHideIndicator;
    }

    /**
     * Entry point from JavaScript. For "changeTitle;{\"title\":\"Hi\"}" the name is "changeTitle",
     * the raw data is "{\"title\":\"Hi\"}" and the map is {title=Hi}. changeTitle is then invoked
     * with both. A message without ';' is logged and dropped.
     */
    @JavascriptInterface
    public void messageReceived(String message) {
        try {
            String methodName = MessageParser.getMethodName(message);
            // The raw text after the first ';' is passed along unparsed, so commands such as
            // showIngredientSelector can deserialize it themselves.
            String methodData = MessageParser.splitMessage(message)[1];
            Map<String, String> methodParams = new HashMap<String, String>();
            try {
                // Nested JSON objects arrive here as their JSON text and other values as strings,
                // so commands re-parse anything structured.
                methodParams = MessageParser.parseParams(message);
            } catch (MalformedMessageException e1) {
                // Messages without JSON parameters keep the empty map
            }
            // Dispatches to the bridge method named before the ';'
            Method method = WebBridge.class.getMethod(methodName, String.class, Map.class);
            // Reflection failures (unknown name, wrong parameter types) and exceptions thrown
            // inside the invoked command all land in the catch below. They are only logged, and
            // the page receives no error reply.
            method.invoke(this, methodData, methodParams);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    ///////////////////////////////////////////
    //////// HELPER METHODS DEFINED HERE //////
    ///////////////////////////////////////////

    @JavascriptInterface
    public void sendMessage(String event, Map<String, Object> params) {
        // Builds one JSON object from params. Each value's text is parsed again, so a value that
        // is itself a JSON object string is nested as an object rather than quoted.
        JSONObject data = new JSONObject();
        try {
            for (Map.Entry<String, Object> kv : params.entrySet()) {
                Object value = kv.getValue();
                try {
                    // Try to parse it as a JSON type
                    JSONObject json = (JSONObject) new JSONTokener(value.toString()).nextValue();
                    data.put(kv.getKey(), json);
                } catch (ClassCastException e) {
                    // Not a JSON type
                    data.put(kv.getKey(), value);
                } catch (JSONException e) {
                    // Not a JSON type
                    data.put(kv.getKey(), value.toString());
                }
            }
        } catch (JSONException e) {
            // A put that fails ends the loop here. Entries after it are left out, but the message
            // is still sent with what was collected.
            Logger.logException(e);
        }
        try {
            // Escaped so the payload stays inside the single-quoted JavaScript string
            String payload = (event + ";" + data.toString()).replace("\\", "\\\\").replace("'", "\\'");
            WebViewUtils.runJavascript(hybridView.getWebView(),
                    "IFTTT.NativeBridge.receiveMessage('" + payload + "')");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void submit() {
        // Sends "submit;{}" to the page.
        sendMessage("submit", new HashMap<String, Object>());
    }


    ///////////////////////////////////////////
    ///// GENERIC BRIDGE METHODS DEFINED //////
    ///////////////////////////////////////////

    @JavascriptInterface
    public void pushView(String methodData, Map<String, String> methodParams) {
        methodParams.keySet();
        // Values are taken in the map's iteration order. The first one is tried as a PushViewInfo
        // JSON string, which arrives as text because parseParams keeps nested objects as JSON
        // text.
        String[] params = methodParams.values().toArray(new String[methodParams.size()]);
        try {
            // This is likely a PushViewInfo object
            PushViewInfo info = MessageParser.parsePushViewInfo(params[0]);
            // A split layout takes the URL of its bottom web view. Otherwise the layout's single
            // web view URL is used.
            String url = info.layout.split == null ? info.layout.webView.URL : info.layout.split.bottom.webView.URL;
            String title = null;
            if (info.title != null) {
                title = info.title;
            }
            if (callback != null) {
                callback.onPushView(url, title);
            }
        } catch (InvalidInputException e) {
            // When the first value is not a PushViewInfo, flat "url" and "title" parameters are
            // used instead, with the title defaulting to an empty string. Without "url" nothing
            // happens.
            if (methodParams.containsKey("url")) {
                String url = methodParams.get("url");
                String title = "";
                if (methodParams.containsKey("title")) {
                    title = methodParams.get("title");
                }
                callback.onPushView(url, title);
            }
        }
    }

    @JavascriptInterface
    public void popView(String methodData, Map<String, Object> params) {
        if (callback != null) {
            callback.onPopView(params);
        }
    }

    @JavascriptInterface
    public void didPopView(String methodData, Map<String, Object> params) {
        // Passes the popped view's parameters back to the page so its scripts can react.
        sendMessage("didPopView", params);
    }

    @JavascriptInterface
    public void processComplete(String methodData, Map<String, String> params) {
        if (callback != null) {
            callback.onProcessComplete(params);
        }
    }

    @JavascriptInterface
    public void openModal(String methodData, Map<String, String> params) {
        // Keys are case-sensitive: "URL" and "title". A missing key is passed as null.
        callback.onOpenModal(params.get("URL"), params.get("title"));
    }

    @JavascriptInterface
    public void closeModal(String methodData, Map<String, Object> params) {
        if (callback != null) {
            callback.onCloseModal(params);
        }
    }

    @JavascriptInterface
    public void didCloseModal(String methodData, Map<String, Object> params) {
        sendMessage("didPopView", params);
    }

    @JavascriptInterface
    public void openInFullBrowser(String methodData, Map<String, String> params) {
        // An ACTION_VIEW intent with the URL as data lets the system pick an app to open the link
        // outside this web view.
        String url = params.get("URL");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void reloadWebview(String methodData, Map<String, String> params) {
        hybridView.reloadWebView();
    }

    @JavascriptInterface
    public void disableClose(String methodData, Map<String, String> params) {
        callback.onDisableClose(params);
    }

    @JavascriptInterface
    public void back(String methodData, Map<String, Object> params) {
        if (callback != null) {
            // Handled exactly like popView.
            callback.onPopView(params);
        }
    }

    @JavascriptInterface
    public void cancelPressed(String methodData, Map<String, Object> params) {
        if (callback != null) {
            // Handled exactly like closeModal.
            callback.onCloseModal(params);
        }
    }

    @JavascriptInterface
    public void endEditing(String action, Map<String, String> params) {
        hybridView.hideKeyboard();
    }

    @JavascriptInterface
    public void showActivityIndicator(String action, Map<String, String> params) {
        hybridView.showLoading();
    }

    @JavascriptInterface
    public void hideActivityIndicator(String action, Map<String, String> params) {
        if (ignoreHideIndicator) {
            ignoreHideIndicator = false;
        } else {
            // The crossfade is posted to the main looper because view changes must run on the UI
            // thread, while JavaScript interface calls come in on another thread.
            new Handler(context.getMainLooper()).post(new HideIndicatorTask(this));
        }
    }

    @JavascriptInterface
    public void showActionSheet(String action, Map<String, String> params) {
        // One listener serves every list row. Rows report their position, so the destructive
        // title, when present, is index 0.
        DialogInterface.OnClickListener onClickListener = new ActionSheetClickListener(this);
        List<String> options = new ArrayList<String>();
        if (params.containsKey("destructiveButtonTitle")) {
            String destructiveButtonTitle = params.get("destructiveButtonTitle");
            options.add(destructiveButtonTitle);
        }
        if (params.containsKey("otherButtonTitles")) {
            String otherButtonsString = params.get("otherButtonTitles");
            try {
                // The titles array arrives as JSON text because parseParams stores non-object
                // values as strings, so it is parsed again here. If parsing fails, the titles are
                // skipped and the sheet still shows.
                JSONArray otherButtons = new JSONArray(otherButtonsString);
                for (int i = 0; i < otherButtons.length(); i++) {
                    options.add(otherButtons.getString(i));
                }
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        if (params.containsKey("cancelButtonTitle")) {
            String cancelButtonTitle = params.get("cancelButtonTitle");
            // With exactly one option, a two-button dialog is used. The option reports 0 and
            // cancel reports 1, matching the indices a list with cancel appended would give.
            if (options.size() == 1) {
                adb.setNegativeButton(cancelButtonTitle, new SecondOptionClickListener(this, onClickListener))
                        .setPositiveButton(options.get(0), new FirstOptionClickListener(this, onClickListener));
            } else {
                // Cancel goes last, so its index is the number of other options. For example,
                // "Delete" plus ["Edit"] gives Delete 0, Edit 1, Cancel 2.
                options.add(cancelButtonTitle);
                adb.setItems(options.toArray(new CharSequence[options.size()]), onClickListener);
            }
        } else {
            adb.setItems(options.toArray(new CharSequence[options.size()]), onClickListener);
        }
        // The sheet cannot be dismissed with back or an outside tap, so it closes only through a
        // row or button.
        adb.setTitle(params.get("title"))
                .setCancelable(false)
                .create()
                .show();
    }

    @JavascriptInterface
    public void showAlert(String action, Map<String, String> params) {
        DialogInterface.OnClickListener onClickListener = new NoOpClickListener(this);
        new AlertDialog.Builder(context)
                .setTitle(params.get("title"))
                .setMessage(params.get("message"))
                .setCancelable(false)
                .setPositiveButton(StringIds2.message_ok, onClickListener)
                .create()
                .show();
    }

    @JavascriptInterface
    public void showAutoclosingAlert(String event, Map<String, String> params) {
        // Shown briefly and dismissed on its own, with no event sent back to the page.
        Toast.makeText(context,
                params.get("message"),
                Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void changeTitle(String action, Map<String, String> params) {
        if (callback != null) {
            callback.onChangeTitle(params.get("title"));
        }
    }

    ///////////////////////////////////////////
    //////// APP-SPECIFIC METHODS BELOW ///////
    ///////////////////////////////////////////

    @JavascriptInterface
    public void channelUpdated(String methodData, Map<String, String> params) {
        // The channel list is fetched before the transaction opens. The transaction then replaces
        // every stored channel with the fetched list.
        String channelId = params.get("channelID");
        ChannelApi channelApi = new ChannelApi(context);
        ModelList<Channel> updatedList = channelApi.fetchChannels();
        Transaction transaction = new Transaction();
        try {
            for (Channel c : Channels.getAllChannels()) {
                c.delete(transaction);
            }
            updatedList.saveAll(transaction);
            // Reached only if every delete and save succeeded. finish runs in the finally block
            // even when one of them throws.
            transaction.setSuccessful(true);
        } finally {
            transaction.finish();
        }
        if (channelEventListener != null) {
            // Listeners are told only after the stored channels have been replaced, so they read
            // the updated data.
            channelEventListener.onChannelEvent(channelId);
        }
    }

    @JavascriptInterface
    public void personalRecipeUpdated(String methodData, Map<String, String> params) {
        String personalRecipeId = params.get("personalRecipeID");
        PersonalRecipeApi personalRecipeApi = new PersonalRecipeApi(context);
        // The fetched recipe is saved before the listener is notified, so the listener sees the
        // stored copy.
        personalRecipeApi.fetchPersonalRecipe(personalRecipeId).save();
        if (personalRecipeEventListener != null) {
            // true only for a "replace" value that Boolean.parseBoolean accepts, such as "true" or
            // "TRUE". A missing key or any other text gives false.
            boolean replace = params.containsKey("replace") && Boolean.parseBoolean(params.get("replace"));
            personalRecipeEventListener.onRecipeToggled(personalRecipeId, replace);
        }
    }

    /**
     * Reachable from messageReceived without the JavaScript interface annotation, because the
     * reflection lookup only needs a public (String, Map) method.
     */
    public void sharePublishedRecipe(String methodData, Map<String, String> params) {
        String recipeId = params.get("shared_recipe_id");
        callback.onSharePublishedRecipe(recipeId);
    }


    @JavascriptInterface
    public void sharedRecipeUpdated(String methodData, Map<String, String> params) {
        String sharedRecipeId = params.get("sharedRecipeID");
        SharedRecipeApi api = new SharedRecipeApi(context);
        api.fetchSharedRecipe(sharedRecipeId);
        if (sharedRecipeEventListener != null) {
            // Called after fetchSharedRecipe returns, with the id taken from the message.
            sharedRecipeEventListener.onRecipeShared(sharedRecipeId);
        }

    }

    @JavascriptInterface
    public void showIngredientSelector(String methodData, Map<String, String> params) {
        try {
            // The ingredients JSON is read from the raw message text rather than from the parsed
            // map. If it cannot be parsed, the error is only logged.
            IngredientsInfo info = MessageParser.parseIngredientsInfo(methodData);
            callback.showIngredients(info);
        } catch (InvalidInputException e) {
            Logger.logException(e);
        }
    }

    @JavascriptInterface
    public void ingredientSelectorDeclinedForActionField(String methodData, Map<String, String> params) {
        throw new RuntimeException("Not implemented");
    }

    @JavascriptInterface
    public void findLocation(String methodData, Map<String, String> params) {
        // The location request is handed a callback bound to this bridge.
        callback.requestLocation(new FindLocationCallback(this));
    }

    @JavascriptInterface
    public void trackView(String methodData, Map<String, String> params) {
        String viewName = params.get("viewName");
        AnalyticsTracker.getInstance(context).track(viewName);
    }

    @JavascriptInterface
    public void trackEvent(String methodData, Map<String, String> params) {
        String action = params.get("action");
        Map<String, String> paramsMap = new HashMap<String, String>();
        if (params.containsKey("data")) {
            // Nested objects in "data" are kept as JSON text. Without a "data" key, an empty map
            // is tracked.
            paramsMap = parseMap(params.get("data"));
        }
        AnalyticsTracker.getInstance(context).track(action, paramsMap);
    }

    /**
     * Like sharePublishedRecipe, this command is found by reflection despite having no JavaScript
     * interface annotation.
     */
    public void profileButtonPressed(String event, Map<String, String> params) {
        String screenName = params.get("login");
        String id = params.get("userID");
        callback.onProfileButtonPressed(screenName, id);
    }

    public void editButtonPressed(String event, Map<String, String> params) {
        String screenName = params.get("login");
        String id = params.get("userID");
        // The whole parameter map is forwarded, not just login and userID.
        callback.onEditButtonPressed(params);
    }

    @JavascriptInterface
    public void tombstoneStatement(String event, Map<String, String> params) {
        String id = params.get("id");
        callback.onTombstoneStatement(id);
    }

    @JavascriptInterface
    public void canOpenURL(String methodData, Map<String, String> params) {
        String url = params.get("URL");
        String pkgName = null;
        if (url.startsWith("docamera")) {
            pkgName = "com.valvidor.docamera";
        } else if (url.startsWith("donote")) {
            pkgName = "com.valvidor.donote";
        } else if (url.startsWith("dobutton")) {
            pkgName = "com.valvidor.dobutton";
        }
        boolean canOpenUrl = AppUtils.isPackageInstalled(context, pkgName);
        Map<String, Object> resp = new HashMap<String, Object>();
        // The response is keyed by the full URL, so the page can match the answer to the URL it
        // asked about.
        resp.put(url, canOpenUrl);
        callback.onEvent("canOpenURLResponse", resp);
    }

    /**
     * Same flattening as MessageParser's parser: object values become JSON text and others go
     * through getString. Text that is not a JSON object makes it return null instead of throwing.
     */
    private Map<String, String> parseMap(String mapString) {
        Map<String, String> result = null;
        try {
            result = new HashMap<String, String>();
            JSONObject json = new JSONObject(mapString);
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    result.put(key, json.getJSONObject(key).toString());
                } catch (JSONException e) {
                    result.put(key, json.getString(key));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return result;
    }

}
