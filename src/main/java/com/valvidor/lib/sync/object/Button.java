/*
 * Adds nothing to BaseSyncObject and serializes only the shared fields.
 */
package com.valvidor.lib.sync.object;

public class Button extends BaseSyncObject {
}
