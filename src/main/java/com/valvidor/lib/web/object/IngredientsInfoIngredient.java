package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

public class IngredientsInfoIngredient implements Parcelable {
    /**
     * Positions within the string array written by writeToParcel; IngredientCreator reads the same
     * slots, 0 through 3.
     */
    private static final int INDEX_NAME = 0;
    private static final int INDEX_IDENTIFIER = 1;
    private static final int INDEX_EXAMPLE = 2;
    private static final int INDEX_DESC = 3;
    private static final int LENGTH = 4;

    /**
     * The display name to show in the recipe creation view.
     */
    public String displayName;

    /**
     * The string that will be replaced out with the value if it is chosen in recipe creation.
     */
    public String identifier;

    /**
     * Example value of the given field.
     */
    public String example;

    /**
     * An optional description of where this ingredient is coming from.
     */
    public String description;

    /**
     * Creator.
     */
    public static final Parcelable.Creator<IngredientsInfoIngredient> CREATOR = new IngredientCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one four-element array in a fixed order: name, identifier, example,
        // description. Changing the order or the length breaks IngredientCreator, which reads
        // exactly four slots by position.
        dest.writeStringArray(new String[] { displayName, identifier, example, description });
    }
}
