package com.valvidor.lib.errors;

/**
 * Thrown when a service-side error occurs.
 */
public class ServiceException extends Exception {

    public ServiceException(final String message) {
        // Carries only a message; no cause is chained.
        super(message);
    }
}
