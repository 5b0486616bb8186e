/*
 * Keeps one static Collection reference, which clear resets to null.
 */
package com.valvidor.lib.database;

import com.valvidor.lib.object.Collection;

public final class CollectionCache {

    private static Collection collection = null;

    public static void clear() {
        collection = null;
    }

}
