/*
 * Gson type token that captures ArrayList<Action> as a generic type, so populateActions can parse
 * channel actions into a typed list.
 */
package com.valvidor.lib.dolib.controller;

import com.google.gson.reflect.TypeToken;
import com.valvidor.lib.object.Action;

import java.util.ArrayList;

class ActionListTypeToken extends TypeToken<ArrayList<Action>> {
    final ChannelActionController controller;

    ActionListTypeToken (ChannelActionController controller) {
        this.controller = controller;
    }
}
