/*
 * Rebuilds a NewRecipeInfo from a parcel and allocates NewRecipeInfo arrays for the Parcelable
 * framework.
 */
package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

final class NewRecipeInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return readNewRecipeInfo(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return newNewRecipeInfoArray(size);
    }

    public NewRecipeInfo readNewRecipeInfo(final Parcel source) {
        final NewRecipeInfo info = new NewRecipeInfo();

        // The six reads mirror NewRecipeInfo.writeToParcel field for field, trigger before action.
        // Any change to one side has to be made on the other.
        info.triggerId = source.readString();
        info.triggerChannelId = source.readString();
        info.triggerFields = source.readString();
        info.actionId = source.readString();
        info.actionChannelId = source.readString();
        info.actionFields = source.readString();

        return info;
    }

    public NewRecipeInfo[] newNewRecipeInfoArray(final int size) {
        return new NewRecipeInfo[size];
    }
}
