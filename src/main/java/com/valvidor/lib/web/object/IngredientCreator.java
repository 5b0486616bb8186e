/*
 * Rebuilds an IngredientsInfoIngredient from a parcel, reading back the four strings that
 * IngredientsInfoIngredient.writeToParcel writes as one array.
 */
package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

final class IngredientCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return readIngredient(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return newIngredientArray(size);
    }

    public IngredientsInfoIngredient readIngredient(final Parcel source) {
        // The array is sized to four to match the four-element array written in writeToParcel.
        final String[] strings = new String[4];
        source.readStringArray(strings);

        final IngredientsInfoIngredient ingredient = new IngredientsInfoIngredient();

        // The indexes follow the write order: display name, identifier, example, description.
        ingredient.displayName = strings[0];
        ingredient.identifier = strings[1];
        ingredient.example = strings[2];
        ingredient.description = strings[3];

        return ingredient;
    }

    public IngredientsInfoIngredient[] newIngredientArray(final int size) {
        return new IngredientsInfoIngredient[size];
    }
}
