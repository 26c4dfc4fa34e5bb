package com.cyriro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyriro.models.User;
import com.cyriro.utils.AppPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in for each test, points the app at it, and waits for Volley's answers on
 * the main looper.
 */
public abstract class TestSupport {
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = new ApiServer();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls the stand-in directly, as another client would. */
    protected JsonObject call(String pathAndQuery, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + pathAndQuery).openConnection();
        if (token != null)
            connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Registers a user with the stand-in and stores it as the app's logged-in user. */
    protected String logIn(String email) throws IOException {
        JsonObject success = call("medappregister?email=" + email + "&password=secret1&name=Asha&mobile=9876543210", null)
                .getAsJsonObject("success");
        String token = success.get("token").getAsString();
        AppPreferences.setUserData(new User(token, email, "Asha", "9876543210", success.get("sid").getAsString()));
        return token;
    }

    /** Subscribes the user to a plan, as the payment API would after a payment. */
    protected void subscribe(String token, int planId) throws IOException {
        call("medapppaymentsuccess?planid=" + planId + "&txnid=test-txn", token);
    }
}
