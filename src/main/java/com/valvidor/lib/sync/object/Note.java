/*
 * A sync payload with the shared fields plus a text field.
 */
package com.valvidor.lib.sync.object;

import com.google.gson.annotations.SerializedName;

public class Note extends BaseSyncObject {
    @SerializedName("text")
    public String text;
}
