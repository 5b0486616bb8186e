/*
 * Decides whether to ask the user to rate the app and, when some activity can open the market
 * link, shows a dialog whose buttons open the store or lock the prompt. shouldPromptRate makes the
 * decision by counting launches and elapsed time in stored preferences. Whenever it returns true
 * it also sets the lock, so the prompt is not offered again.
 */
package com.valvidor.lib.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.StringIds2;

import java.util.List;

public class RateDialog {

    public static void show(Context context, String appName) {
        if (shouldPromptRate(context)) {
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // If no activity handles the market URI, nothing is shown, but the lock set by
            // shouldPromptRate stays set.
            final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!list.isEmpty()) {
                final String title = context.getString(StringIds2.settings_rate, appName);
                final String message = context.getString(StringIds2.prompt_to_rate, appName);
                new android.support.v7.app.AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(StringIds2.message_rate_now, new RateNowClickListener(context, marketIntent))
                        .setNegativeButton(StringIds2.message_no, new RateLaterClickListener(context)).show();
            }
        }
    }

    private static boolean shouldPromptRate(Context context) {
        boolean result = false;
        if (!AppPreferences.isPromptToRateLock(context)) {
            final int countDownLaunch = AppPreferences.getPromptRateCountDownLaunch(context);
            final long countDownTime = AppPreferences.getPromptRateCountDownTime(context);
            // For example, a stored count of 20 is written as 21 and returns true at once; from 21
            // on the count stops changing.
            if (countDownLaunch <= 20) {
                AppPreferences.setPromptRateCountDownLaunch(context, countDownLaunch + 1);
                if (countDownLaunch == 20) {
                    AppPreferences.setPromptToRateLock(context, true);
                    return true;
                }
            }
            // A start time above zero counts 5 days (432,000,000 ms) from that time. A negative
            // time is replaced by the current time, which starts the clock. Zero does nothing.
            if (countDownTime > 0) {
                if (System.currentTimeMillis() - countDownTime >= 5 * 24 * 60 * 60 * 1000) {
                    AppPreferences.setPromptToRateLock(context, true);
                    result = true;
                }
            } else if (countDownTime < 0) {
                AppPreferences.setPromptRateCountDownTime(context, System.currentTimeMillis());
            }
        }
        return result;
    }
}
