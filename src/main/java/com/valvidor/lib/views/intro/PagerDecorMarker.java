/*
 * Empty marker interface; it declares no methods and serves only as a type to check against.
 */
package com.valvidor.lib.views.intro;

interface PagerDecorMarker {
}
