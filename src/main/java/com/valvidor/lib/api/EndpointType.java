/*
 * Lists the endpoint kinds that RestAdapters.adapterFor switches on to choose an adapter.
 */
package com.valvidor.lib.api;

public enum EndpointType {
    DEFAULT, NO_AUTH, NO_API, DIARY, SATELLITE_DEVICES, SATELLITE_MESSAGES
}
