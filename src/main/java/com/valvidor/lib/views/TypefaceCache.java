/*
 * Loads five fonts from the app's assets on first request and returns the same Typeface objects
 * afterwards, through one shared static instance.
 */
package com.valvidor.lib.views;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceCache {
    private static TypefaceCache instance;

    /**
     * The first caller's context is kept for good; contexts passed later are ignored.
     */
    public static TypefaceCache getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceCache(context);
        }

        return instance;
    }

    /**
     * Used only to reach the assets when a font is first loaded.
     */
    private Context context;

    private TypefaceCache(Context context) {
        this.context = context;
    }

    /**
     * Each of these stays null until its getter first runs.
     */
    private Typeface avenirMedium;
    private Typeface avenirDemi;
    private Typeface avenirRegular;
    private Typeface avenirHeavy;
    private Typeface helveticaBold;


    /**
     * Each getter checks its field first, so an asset is read at most once; if loading throws, the
     * field stays null and the next call tries again.
     */
    public Typeface getHelveticaBold() {
        if (helveticaBold == null) {
            helveticaBold = Typeface
                    .createFromAsset(context.getAssets(), "HelveticaNeueLTStd_Bd.otf");
        }
        return helveticaBold;
    }

    public Typeface getAvenirDemi() {
        if (avenirDemi == null) {
            avenirDemi = Typeface
                    .createFromAsset(context.getAssets(), "AvenirNextLTPro-Demi.otf");
        }
        return avenirDemi;
    }

    public Typeface getAvenirMedium() {
        if (avenirMedium == null) {
            avenirMedium = Typeface
                    .createFromAsset(context.getAssets(), "AvenirNextLTPro-Medium.otf");
        }
        return avenirMedium;
    }

    public Typeface getAvenirRegular() {
        if (avenirRegular == null) {
            avenirRegular = Typeface
                    .createFromAsset(context.getAssets(), "AvenirNextLTPro-Regular.otf");
        }

        return avenirRegular;
    }

    public Typeface getAvenirHeavy() {
        if (avenirHeavy == null) {
            avenirHeavy = Typeface
                    .createFromAsset(context.getAssets(), "AvenirNextLTPro-Heavy.otf");
        }

        return avenirHeavy;
    }
}
