/*
 * Checks which activity SplashActivity starts after its two-second wait: LoginActivity when no
 * user is stored, MainActivity once logIn has stored one.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyriro.activity.LoginActivity;
import com.cyriro.activity.MainActivity;
import com.cyriro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends TestSupport {

    private Intent nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's clock on by two seconds so the splash's delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutStoredUser() {
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void opensMainWithStoredToken() throws Exception {
        logIn("asha@example.com");
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
