/*
 * Holds the trigger and action ids, channel ids and fields of a new recipe. It writes them to a
 * parcel as six strings, which NewRecipeInfoCreator reads back in the same order.
 */
package com.valvidor.lib.web.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds information of a new recipe.
 */
public class NewRecipeInfo implements Parcelable {
    public String triggerId;
    public String triggerChannelId;
    public String triggerFields;
    public String actionId;
    public String actionChannelId;
    public String actionFields;

    /**
     * Creator.
     */
    public static final Parcelable.Creator<NewRecipeInfo> CREATOR = new NewRecipeInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The trigger fields go first, then the action fields. Reordering these writes breaks
        // readNewRecipeInfo.
        dest.writeString(triggerId);
        dest.writeString(triggerChannelId);
        dest.writeString(triggerFields);

        dest.writeString(actionId);
        dest.writeString(actionChannelId);
        dest.writeString(actionFields);
    }
}
