/*
 * Decodes bridge messages of the form "name;json" and the JSON payloads that some commands carry.
 * splitMessage cuts at the first ';'. getMethodName and parseParams build on it. parseParams turns
 * the JSON object after the ';' into a flat string map. parsePushViewInfo and parseIngredientsInfo
 * deserialize payloads into typed objects with Gson. They map Gson syntax errors to
 * InvalidInputException. JSON errors in the parameters become MalformedMessageException.
 */
package com.valvidor.lib.web;

import com.google.gson.JsonSyntaxException;
import com.valvidor.lib.web.error.InvalidInputException;
import com.valvidor.lib.web.object.IngredientsInfo;
import com.valvidor.lib.web.object.PushViewInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

    public static String getMethodName(String message) throws MalformedMessageException {
        String[] parts = splitMessage(message);
        return parts[0];
    }

    public static Map<String, String> parseParams(String message) throws MalformedMessageException {
        // The method name is ignored here. Only the text after the first ';' is parsed, and a
        // non-object value such as "[1]" raises JSONException.
        String methodData = splitMessage(message)[1];
        try {
            return parseMap(methodData);
        } catch (JSONException e) {
            throw new MalformedMessageException();
        }
    }

    public static PushViewInfo parsePushViewInfo(String jsonString) throws InvalidInputException {
        PushViewInfo info;
        try {
            // A fresh default Gson instance is built on every call, so no parser state is shared
            // between messages.
            info = new com.google.gson.GsonBuilder().create().fromJson(jsonString, PushViewInfo.class);
        } catch (JsonSyntaxException e) {
            throw new InvalidInputException("JSON was not parsed into PushViewInfo.");
        }
        return info;
    }

    public static IngredientsInfo parseIngredientsInfo(String jsonString) throws InvalidInputException {
        IngredientsInfo info;
        try {
            info = new com.google.gson.GsonBuilder().create().fromJson(jsonString, IngredientsInfo.class);
        } catch (JsonSyntaxException e) {
            throw new InvalidInputException("JSON was not parsed into PushViewInfo.");
        }
        return info;
    }

    /**
     * Nested objects are kept as their JSON text and every other value goes through getString. For
     * example, {"a":{"b":1},"c":2} gives a="{\"b\":1}" and c="2".
     */
    private static Map<String, String> parseMap(String jsonString) throws JSONException {
        Map<String, String> params = new HashMap<String, String>();
        JSONObject json = new JSONObject(jsonString);
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                params.put(key, json.getJSONObject(key).toString());
            } catch (JSONException e) {
                // getJSONObject throws for any value that is not an object. This fallback
                // therefore handles strings, numbers, booleans and arrays, with arrays kept as
                // JSON text.
                params.put(key, json.getString(key));
            }
        }
        return params;
    }

    public static String[] splitMessage(String message) throws MalformedMessageException {
        // Only the first ';' separates the name, so later semicolons stay in the parameters.
        // "a;b;c" gives ["a", "b;c"], and ";{}" gives an empty name.
        int semicolonIndex = message.indexOf((int) ';');
        if (semicolonIndex == -1) {
            throw new MalformedMessageException();
        }
        String functionName = message.substring(0, semicolonIndex);
        String params = message.substring(semicolonIndex + 1);
        String[] parts = new String[2];
        parts[0] = functionName;
        parts[1] = params;
        return parts;
    }

}
