/*
 * Holds a user's id, login, email and admin flag.
 */
package com.valvidor.lib.object;

public class User {

    public String id;
    public String login;
    public String email;
    public boolean is_admin;
}
