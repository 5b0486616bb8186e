/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valvidor.lib.api;

class ApiHelper {
}
