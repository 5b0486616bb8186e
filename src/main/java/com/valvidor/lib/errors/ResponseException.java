package com.valvidor.lib.errors;

/**
 * Thrown when a response exception occurs.
 */
public class ResponseException extends Exception {

    public ResponseException(final String message) {
        // Carries only a message; no cause is chained.
        super(message);
    }
}
