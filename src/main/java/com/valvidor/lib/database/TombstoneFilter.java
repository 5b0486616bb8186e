package com.valvidor.lib.database;

/**
 * Defines whether or not to filter tombstoned options when querying.
 */
public enum TombstoneFilter {
    TOMBSTONED,
    NOT_TOMBSTONED,
    /**
     * BOTH returns rows whatever their tombstone flag is.
     */
    BOTH
}
