package com.valvidor.lib.database;

/**
 * Enum defining sort order for query.
 */
public enum SortOrder {
    ASC,
    DESC,
    /**
     * ANY places no constraint on the order of results.
     */
    ANY
}
