package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ingredients a web page offers for one action field, as sent by showIngredientSelector.
 */
public class IngredientsInfo implements Parcelable {
    public String actionField;
    public ArrayList<IngredientsInfoIngredient> ingredients;

    /**
     * Parcelable needs a public static field named CREATOR to rebuild the object.
     */
    public static final Parcelable.Creator CREATOR = new IngredientsInfoCreator();

    @Override
    public int describeContents() {
        // Nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as IngredientsInfoCreator reads.
        dest.writeString(actionField);
        dest.writeTypedList(ingredients);
    }
}
