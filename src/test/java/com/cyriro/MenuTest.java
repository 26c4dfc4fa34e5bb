/*
 * Opens MainActivity as a logged-in user and drives its drawer menu. It checks the header details,
 * opening and closing the drawer, and the items that switch pages or screens. It also checks the
 * About Us and notifications text, the important links that open a browser intent, and logout with
 * its confirmation. menu(name) finds an item by name in the drawer list and clicks it. page()
 * reads the pager of whatever fragment is on top, so the same call reports the main screen or the
 * account screen.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.activity.MainActivity;
import com.cyriro.activity.SplashActivity;
import com.cyriro.fragment.AboutFragment;
import com.cyriro.fragment.DashBoardFragment;
import com.cyriro.fragment.ImportantLinksFragment;
import com.cyriro.fragment.MenuFragment;
import com.cyriro.fragment.MyAccountFragment;
import com.cyriro.fragment.NotificaitonsFragment;
import com.cyriro.models.MenuItem;
import com.cyriro.utils.AppPreferences;
import com.cyriro.views.TabBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends TestSupport {
    private MainActivity activity;

    @Before
    public void openMain() throws Exception {
        logIn("asha@example.com");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests begin only once the account has been cached.
        waitFor(() -> AppPreferences.getAccount() != null);
    }

    private void menu(String name) {
        ListView list = fragment(activity, MenuFragment.class).getView().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getName().equals(name)) {
                // performItemClick needs the row view, so one is made from the adapter, and the
                // position also serves as the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                advance(200);
                return;
            }
        }
        // A wrong or missing name fails the test here instead of letting it pass without a click.
        throw new AssertionError("no menu item " + name);
    }

    /** Runs the drawer's slide to its end, as the frames that a device draws would. */
    private static void settle(DrawerLayout drawer) {
        advance(1000);
        // The drawer's slide is moved on by a direct computeScroll call between the two advances.
        drawer.computeScroll();
        advance(100);
    }

    private int page() {
        // Reads the top fragment each time, so after a menu item swaps screens it reports the new
        // screen's pager.
        return ((ViewPager) activity.getTopFragment().getView().findViewById(R.id.pager)).getCurrentItem();
    }

    @Test
    public void drawerShowsTheUserAndDispatchesItsItems() {
        MenuFragment menu = fragment(activity, MenuFragment.class);
        assertEquals("asha@example.com", text(menu, R.id.tv_email));
        assertEquals("9876543210", text(menu, R.id.tv_phn));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer icon opens the drawer and imv_cross in the menu closes it; settle runs each
        // slide to its end.
        activity.findViewById(R.id.imv_drawer).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        click(menu, R.id.imv_cross);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // From the home screen, Courses, Subscriptions and Home pick pages 1, 2 and 0.
        menu("Courses");
        assertEquals(1, page());
        menu("Subscriptions");
        assertEquals(2, page());
        menu("Home");
        assertEquals(0, page());
        ((TabBar) activity.getTopFragment().getView().findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        advance(100);
        // On the account screen, Subscriptions stays there and picks its page 1, not page 2.
        menu("Subscriptions");
        assertTrue(activity.getTopFragment() instanceof MyAccountFragment);
        assertEquals(1, page());
        menu("Courses");
        // Courses from the account screen returns to the dashboard on its page 1.
        assertTrue(activity.getTopFragment() instanceof DashBoardFragment);
        assertEquals(1, page());
        ((TabBar) activity.getTopFragment().getView().findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        advance(100);
        menu("Home");
        // Home from the account screen also returns to the dashboard.
        assertTrue(activity.getTopFragment() instanceof DashBoardFragment);
    }

    @Test
    public void aboutUsAndNotificationsShowTheirPages() {
        menu("About Us");
        assertTrue(activity.getTopFragment() instanceof AboutFragment);
        waitFor(() -> text(activity.getTopFragment(), R.id.tv_data).startsWith("About us"));
        // The notifications icon is in the activity, not the menu, so it is clicked directly.
        activity.findViewById(R.id.imv_notifications).performClick();
        advance(100);
        assertTrue(activity.getTopFragment() instanceof NotificaitonsFragment);
        waitFor(() -> text(activity.getTopFragment(), R.id.tv_data).startsWith("Notifications"));
    }

    @Test
    public void importantLinksListHeadingsThatOpenTheirLinks() {
        menu("Important Links");
        assertTrue(activity.getTopFragment() instanceof ImportantLinksFragment);
        RecyclerView list = activity.getTopFragment().getView().findViewById(R.id.recycler_view);
        // The adapter may be null before the links arrive; the first row shows a heading, and
        // tapping the second sends an ACTION_VIEW intent for its URL.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("National Board of Examinations", text(item(list, 0), R.id.tv_topic));
        item(list, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://calendar.example/", opened.getDataString());
    }

    @Test
    public void logoutAsksFirstThenClearsTheLoginAndRestarts() {
        menu("Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(100);
        // Cancelling sends no logout request and keeps the token.
        assertEquals(0, server.requests().stream().filter(r -> r.startsWith("medapplogout")).count());
        assertTrue(AppPreferences.getUser().getUserToken() != null);

        menu("Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logs out on the server, restarts at SplashActivity, clears the token and
        // account, and finishes this activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests().contains("medapplogout"));
        assertNull(AppPreferences.getUser().getUserToken());
        assertNull(AppPreferences.getAccount());
        assertTrue(activity.isFinishing());
    }
}
