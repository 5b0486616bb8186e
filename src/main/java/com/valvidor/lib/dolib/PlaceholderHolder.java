/*
 * Declares an empty final class with no members and no subclasses.
 */
package com.valvidor.lib.dolib;

public final class PlaceholderHolder {

}
