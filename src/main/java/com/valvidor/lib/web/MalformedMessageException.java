/*
 * Thrown when a bridge message has no ';' or its parameters are not a JSON object.
 */
package com.valvidor.lib.web;

public class MalformedMessageException extends Exception {
}
