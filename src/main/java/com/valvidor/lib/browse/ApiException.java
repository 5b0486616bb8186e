/*
 * Wraps a Retrofit failure in one unchecked exception that keeps the HTTP status, URL, headers,
 * reason and response body as text, so callers can inspect a failed request without touching
 * Retrofit types. The Retrofit constructor reads the response body once and strips JSON array
 * brackets and quotes from it. readBody reads the body stream again without stripping. The plain
 * message constructor covers errors that carry only text.
 */
package com.valvidor.lib.browse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;

public class ApiException extends RuntimeException {

    /**
     * Holds the HTTP status, or -1 when the Retrofit error carried no response.
     */
    private int statusCode;
    private String url;
    private String message;

    private StringBuffer body;
    private boolean timeout;
    private List<Header> headers;
    private boolean networkError;
    private String reason;

    private RetrofitError retrofitError;

    public ApiException() { }

    /**
     * Only the message is set; the status stays 0 and the body, headers and url stay null.
     */
    public ApiException(String networkMessage) {
        super();
        this.message = networkMessage;
    }

    public ApiException(RetrofitError retrofitError) {
        super(retrofitError);
        this.retrofitError = retrofitError;
        this.networkError = retrofitError.getKind() == RetrofitError.Kind.NETWORK;
        if (retrofitError.getResponse() != null) {
            statusCode = retrofitError.getResponse().getStatus();
        }

        try {
            this.url = retrofitError.getUrl();
            this.message = retrofitError.getMessage();
            body = new StringBuffer();
            timeout = retrofitError.getCause() instanceof SocketTimeoutException;

            if (retrofitError.getResponse() != null) {
                headers = retrofitError.getResponse().getHeaders();
                reason = retrofitError.getResponse().getReason();
                // An IOException part way through the read is swallowed, so body keeps only the
                // lines appended before it.
                try {
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(retrofitError.getResponse()
                                    .getBody().in()));
                    // Lines are joined with no separators, and each line has [" and "] removed, so
                    // a body line ["Bad token"] is stored as Bad token.
                    String outputLine = reader.readLine();
                    while (outputLine != null) {
                        body.append(stripJsonQuotes(outputLine));
                        outputLine = reader.readLine();
                    }
                    reader.close();
                } catch (IOException e) {
                }
            } else {
                statusCode = -1;
                headers = new ArrayList<Header>();
            }
        } catch (Exception e) {
            timeout = false;
        }

        // Uses the Retrofit error's stack trace, so the trace shows where the request failed
        // rather than where this wrapper was built.
        setStackTrace(retrofitError.getStackTrace());
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the stored message field rather than the superclass message, so the no-argument
     * constructor yields null.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public StringBuffer getBody(){
        return body;
    }

    public RetrofitError getRetrofitError() {
        return retrofitError;
    }

    /**
     * Reads the response body stream into a new buffer and keeps quotes and brackets. Returns null
     * when there is no Retrofit error or the read throws IOException.
     */
    public StringBuffer readBody(){
        try{
            if (retrofitError != null){
                StringBuffer body = new StringBuffer();
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(retrofitError.getResponse()
                                .getBody().in()));
                String outputLine = reader.readLine();
                while (outputLine != null) {
                    body.append(outputLine);
                    outputLine = reader.readLine();
                }
                reader.close();
                return  body;
            }
        }
        catch (IOException e){

        }
        return null;
    }

    private static String stripJsonQuotes(String res) {
       return res.replace("[\"", "").replace("\"]", "");
    }
}
