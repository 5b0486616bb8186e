/*
 * Pairs a name with an array of string values; both references are kept as given.
 */
package com.valvidor.lib.apps;

final class NamedArguments {

    final String name;
    final String[] values;

    NamedArguments(String n, String[] s) {
        this.name = n;
        this.values = s;
    }
}
