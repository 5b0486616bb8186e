package com.valvidor.lib.html;

/**
 * For internal use only.
 */
class OrderedListMarker {
}
