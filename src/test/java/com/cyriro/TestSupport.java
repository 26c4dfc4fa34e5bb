package com.cyriro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.time.Duration;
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

    /** Runs the main looper for half a second, long enough for an answer that shows nothing. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper's clock run on by the given milliseconds. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a snackbar, returns its text and lets it go so that the next one shows at once. */
    protected static String snackbar(Activity activity) {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text)) != null);
        String text = found[0].getText().toString();
        advance(4000);
        return text;
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view.isShown())
            return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The added fragment of the given class, searched through the child fragment managers too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null)
                return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null)
                return child;
        }
        return null;
    }

    /** The item view at the given position once the list has laid it out. */
    protected static View item(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    protected static void setText(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
