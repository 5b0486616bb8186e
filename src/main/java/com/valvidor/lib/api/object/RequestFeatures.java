/*
 * Immutable list of feature names that Gson writes under the JSON key "names".
 */
package com.valvidor.lib.api.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestFeatures {
    public @SerializedName("names") final List<String> names;

    public RequestFeatures(final List<String> names) {
      this.names = names;
    }
}
