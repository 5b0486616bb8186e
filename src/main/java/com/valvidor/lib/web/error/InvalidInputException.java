/*
 * Checked exception carrying only a message, for rejected input values.
 */
package com.valvidor.lib.web.error;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }
}
