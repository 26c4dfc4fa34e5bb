/*
 * Serializable user identity holding user_token, email, username, phn and sid, set only through
 * the five-argument constructor.
 */
package com.cyriro.models;

import java.io.Serializable;

public class User implements Serializable {
    private String user_token, email, username, phn, sid;

    public User(String user_token, String email, String username, String phn, String sid) {
        this.user_token = user_token;
        this.email = email;
        this.username = username;
        this.phn = phn;
        this.sid = sid;
    }

    /**
     * Leaves all five fields null, and since there are no setters they stay null.
     */
    public User() {
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getUserToken() {
        return user_token;
    }

    public String getPhn() {
        return phn;
    }

    public String getSid() {
        return sid;
    }

}
