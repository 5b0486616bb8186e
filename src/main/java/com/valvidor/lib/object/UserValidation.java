/*
 * Holds per-field lists of strings, read by Gson from the JSON keys email, login and password.
 */
package com.valvidor.lib.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserValidation {

    @SerializedName("email")
    public List<String> email;
    @SerializedName("login")
    public List<String> login;
    @SerializedName("password")
    public List<String> password;
}
