/*
 * Validation modes that LoginValidator uses to pick which field messages apply.
 */
package com.valvidor.lib.apps;

public enum ValidationField {EMAIL, PASSWORD, CREATE, LOGIN}
