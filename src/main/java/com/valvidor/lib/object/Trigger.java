/*
 * Holds a trigger's id and name, read by Gson from the same JSON keys.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

public class Trigger {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
