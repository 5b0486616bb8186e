/*
 * Wraps the list of collection features read from a features array.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collection {
	@SerializedName("features")
	public List<CollectionFeature> features;
}
