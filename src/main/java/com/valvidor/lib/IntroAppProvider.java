package com.valvidor.lib;

import android.content.Context;
import android.content.res.Resources;

/**
 * Tells the intro which Do app it runs in, from the app type the account manager was set up with.
 */
public class IntroAppProvider {

    private static IntroAppProvider instance;

    private final Context context;

    private IntroAppProvider(Context context) {
        this.context = context;
    }

    public static synchronized IntroAppProvider get(Context context) {
        if (instance == null) {
            instance = new IntroAppProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The resources of the app that asked for the intro type; null before any {@link #get(Context)}.
     */
    public static Resources getResources() {
        return instance == null ? null : instance.context.getResources();
    }

    /**
     * Throws for an app type that has no intro (IFTTT) and a NullPointerException when the
     * configuration can't be read.
     */
    public DoIntroType getDoIntroType() {
        return DoIntroType.valueOf(AccountManager2.getInstance(context).getAppType().name());
    }
}
