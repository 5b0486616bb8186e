package com.valvidor.lib.sync.nativechannels.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings stored as one JSON value in the preferences.
 */
public class StringList {
    /**
     * A new list starts empty rather than null.
     */
    public List<String> values = new ArrayList<String>();
}
