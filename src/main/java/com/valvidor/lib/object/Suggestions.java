/*
 * Holds a response with a list of suggestion strings.
 */
package com.valvidor.lib.object;

import java.util.List;

public class Suggestions {
    public List<String> suggestions;
}
