package com.cyriro;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.activity.MainActivity;
import com.cyriro.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends TestSupport {
    @Test
    public void main() throws Exception {
        logIn("asha@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        waitFor(() -> AppPreferences.getAccount() != null);
        System.out.println("REQ " + server.requests());
        System.out.println("TOP " + activity.getTopFragment());
    }
}
