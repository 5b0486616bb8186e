/*
 * Captures a successful HTTP response: its status, headers and full body text, plus the top-level
 * JSON object or array when the body parses as JSON. All parsing happens in the constructor. After
 * that the getters only read stored fields, and hasNotice and getNotice look for a notice key in
 * the top-level object.
 */
package com.valvidor.lib.browse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.valvidor.lib.logging.Logger;

import retrofit.client.Header;
import retrofit.client.Response;

public class ApiResponse {

    private int status;
    private List<Header> headers;
    private InputStream body;
    private String rawBody;
    private JSONObject json;
    private JSONArray array;

    public ApiResponse() { }

    public ApiResponse(Response response) {
        status = response.getStatus();
        headers = response.getHeaders();
        try {
            body = response.getBody().in();
            // The stream is fully consumed here, so body holds an already-read stream and rawBody
            // keeps its text.
            rawBody = readStream(body);
            if (rawBody != null) {
                JSONTokener tok = new JSONTokener(rawBody);
                if (tok != null) {
                    Object val = null;
                    try {
                        // nextValue yields a JSONObject, a JSONArray or a plain value. A body that
                        // is not JSON raises JSONException, which the outer catch takes, leaving
                        // json and array null.
                        val = tok.nextValue();
                    } catch (NullPointerException e) {
                        Logger.logException(e);
                    }

                    // Exactly one of json or array is set when the top-level value is an object or
                    // array. Any other value, such as a bare string, fails both casts, is logged,
                    // and leaves both null.
                    if (val != null) {
                        try {
                            json = (JSONObject) val;
                        } catch (ClassCastException e) {
                            try {
                                array = (JSONArray) val;
                            } catch (ClassCastException e1) {
                                Logger.logException(e1);
                            }
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // unable to parse response as JSON
        }
    }

    public boolean hasNotice() {
        return json != null ? json.has("notice") : false;
    }

    /**
     * Only JSONException is caught, so a missing notice key gives null. json must be non-null, so
     * check hasNotice first.
     */
    public String getNotice() {
        String notice = null;
        try {
            notice = json.getString("notice");
        } catch (JSONException e) {
            // no notice available
        }
        return notice;
    }

    /**
     * Concatenates lines without newlines and returns null only if reading throws.
     */
    private String readStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        String response = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            response = sb.toString();
        } catch (IOException e) {
            return response;
        }
        return response;
    }
}
