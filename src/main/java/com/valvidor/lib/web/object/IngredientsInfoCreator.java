/*
 * Rebuilds an IngredientsInfo from a parcel by reading actionField first and then a typed list of
 * ingredients, each decoded by IngredientsInfoIngredient.CREATOR.
 */
package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class IngredientsInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return readIngredientsInfo(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return newIngredientsInfoArray(size);
    }

    public IngredientsInfo readIngredientsInfo(final Parcel source) {
        final IngredientsInfo info = new IngredientsInfo();

        // The reads must follow the order in which IngredientsInfo writes its fields.
        info.actionField = source.readString();
        info.ingredients = new ArrayList<>();
        source.readTypedList(info.ingredients, IngredientsInfoIngredient.CREATOR);

        return info;
    }

    public IngredientsInfo[] newIngredientsInfoArray(final int size) {
        return new IngredientsInfo[size];
    }

}
