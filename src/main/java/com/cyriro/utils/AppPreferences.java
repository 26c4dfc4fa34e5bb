/*
 * Reads and writes each value straight from one private SharedPreferences file, reached through
 * the shared MedExamApplication instance, so it works only after that application's onCreate has
 * run. Objects are serialized with a new Gson on each call, and every write uses apply, which
 * returns before the disk write finishes.
 */
package com.cyriro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cyriro.models.Account;
import com.cyriro.models.User;

/**
 * The stored login and account data, kept as Gson JSON in the app's shared preferences.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "med_exam_prefs";
    private static final String KEY_USER = "user";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_LAST_EXAM = "last_exam";
    private static final String KEY_LAST_EXAM_ID = "last_exam_id";

    private static SharedPreferences getPreferences() {
        return MedExamApplication.sharedInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: an empty User when nobody is logged in.
     */
    public static User getUser() {
        User user = new Gson().fromJson(getPreferences().getString(KEY_USER, null), User.class);
        return user == null ? new User() : user;
    }

    public static void setUserData(User user) {
        getPreferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static Account getAccount() {
        // Unlike getUser, this returns null when no account is stored, because Gson turns a null
        // string into null.
        return new Gson().fromJson(getPreferences().getString(KEY_ACCOUNT, null), Account.class);
    }

    public static void setAccount(Account account) {
        getPreferences().edit().putString(KEY_ACCOUNT, new Gson().toJson(account)).apply();
    }

    public static boolean getLastExam() {
        return getPreferences().getBoolean(KEY_LAST_EXAM, false);
    }

    public static void setLastExam(boolean lastExam) {
        getPreferences().edit().putBoolean(KEY_LAST_EXAM, lastExam).apply();
    }

    public static String getLastExamId() {
        return getPreferences().getString(KEY_LAST_EXAM_ID, null);
    }

    public static void setLastExamId(String lastExamId) {
        getPreferences().edit().putString(KEY_LAST_EXAM_ID, lastExamId).apply();
    }

    public static void logout() {
        // Clears every key in this file, not only the user, so the account and the last-exam
        // values go too.
        getPreferences().edit().clear().apply();
    }
}
