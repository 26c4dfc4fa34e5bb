package com.cyriro.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.cyriro.activity.SplashActivity;

import java.util.regex.Matcher;

/**
 * Holds the one Volley queue of the app. When the system property api.base.url is set, every
 * "https://<host>/" request goes to that base URL instead; unset, URLs stay as written.
 */
public class MedExamApplication extends Application {
    private static MedExamApplication sInstance;
    private RequestQueue mRequestQueue;

    public static MedExamApplication sharedInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(url -> {
                String baseUrl = System.getProperty("api.base.url");
                return baseUrl == null ? url
                        : url.replaceFirst("^https://[^/]+/", Matcher.quoteReplacement(baseUrl + "/"));
            }));
        }
        mRequestQueue.add(request);
    }

    // CLEAR THE TASK AND START AGAIN FROM THE SPLASH SCREEN
    public void redirectToSplashActivity(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
