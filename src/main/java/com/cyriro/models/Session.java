/*
 * Holds the access token and current User. isLoggedIn is true only when the token is non-empty and
 * the user is non-null.
 */
package com.cyriro.models;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class Session {

    private User user;
    private String access_token;
    private static SharedPreferences mSharedPreferences;

    public String getAccessToken() {
        return access_token;
    }

    public User getCurrentUser() {
        return user;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(access_token) && user != null;
    }

}
