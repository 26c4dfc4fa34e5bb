/*
 * Drives MainActivity under Robolectric against the server that TestSupport provides. It covers
 * the home list of plans for each category and the image slider, the cached account, and buying a
 * free, an already bought, a PayPal and a PayU plan. It also covers the course detail pages, the
 * subscriptions list and paging by tab bar. Every test starts from a logged-in user set up before
 * it runs, and must call openMain before any helper that reads the activity. The helpers look the
 * fragment, list and bar up again on each call instead of keeping them, and request counts come
 * from matching the server's recorded requests by prefix.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.activity.MainActivity;
import com.cyriro.api.Keys;
import com.cyriro.fragment.CourseTabDetailFragment;
import com.cyriro.fragment.CourseTabFragment;
import com.cyriro.fragment.DashBoardListFragment;
import com.cyriro.fragment.MyAccountFragment;
import com.cyriro.fragment.SubscriptionFragment;
import com.cyriro.fragment.TestQuizFragment;
import com.cyriro.utils.AppPreferences;
import com.cyriro.views.TabBar;
import com.google.android.material.tabs.TabLayout;
import com.paypal.android.sdk.payments.PaidPayPal;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {
    /**
     * Email of the logged-in user; the cached account and the server's subscription checks are
     * compared against it.
     */
    private static final String EMAIL = "asha@example.com";
    /**
     * Token from logIn, kept for tests that buy a plan on the server before the activity opens.
     */
    private String token;
    /**
     * Set only by openMain, so any helper that reads it fails if a test skips that call.
     */
    private MainActivity activity;

    @Before
    public void logInUser() throws Exception {
        token = logIn(EMAIL);
    }

    private void openMain() {
        // setup() takes the activity through create, start and resume in one step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // THE FIRST PLANS ARE IN BEFORE ANOTHER CATEGORY IS ASKED FOR, AS A USER WOULD SEE THEM
        waitFor(() -> AppPreferences.getAccount() != null && plans().getAdapter().getItemCount() == 1);
    }

    private DashBoardListFragment home() {
        return fragment(activity, DashBoardListFragment.class);
    }

    /**
     * getView() is non-null only while the home fragment's view exists, so this is read only after
     * the activity is set up.
     */
    private RecyclerView plans() {
        return home().getView().findViewById(R.id.recycler_view);
    }

    /**
     * Clicks a category, then waits until the list holds one plan whose first row is laid out and
     * shows the given title. The title check is needed because the category before it also showed
     * one plan, so a count of 1 alone would pass before the new data came in.
     */
    private void showPlan(int categoryId, String title) {
        click(home(), categoryId);
        waitFor(() -> plans().getAdapter().getItemCount() == 1
                && plans().findViewHolderForAdapterPosition(0) != null
                && title.equals(text(plans().findViewHolderForAdapterPosition(0).itemView, R.id.tv_course_title)));
    }

    /**
     * Taps the first row's card; tests call it only after showPlan has left a single plan in the
     * list.
     */
    private void tapPlan() {
        item(plans(), 0).findViewById(R.id.card_view).performClick();
    }

    /**
     * Matches by prefix, so count("medapppaymentsuccess") counts payment requests for any plan and
     * transaction id.
     */
    private long count(String request) {
        return server.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /**
     * Reads the top fragment, so after the account screen is opened the same id finds that
     * screen's bar, not the home one.
     */
    private TabBar tabBar(int id) {
        return activity.getTopFragment().getView().findViewById(id);
    }

    @Test
    public void homeShowsSliderPlansPerCategoryAndCachesTheAccount() {
        openMain();
        waitFor(() -> plans().findViewHolderForAdapterPosition(0) != null);
        assertEquals("NEET PG Complete Package", text(item(plans(), 0), R.id.tv_course_title));
        assertEquals("Rs. 4999", text(item(plans(), 0), R.id.tv_price));
        SliderView slider = home().getView().findViewById(R.id.imageSlider);
        waitFor(() -> slider.getChildCount() == 1);
        assertEquals(EMAIL, AppPreferences.getAccount().getStudent().getEmail());

        // Each category click swaps the list to that category's single plan; the price is then
        // checked for the dollar-priced plans.
        showPlan(R.id.tv_neet_dm, "DM Superspeciality Tests");
        showPlan(R.id.tv_neet_mch, "MCh Mock Test Series");
        showPlan(R.id.tv_mrcs, "MRCS Question Bank");
        assertEquals("$ 49", text(item(plans(), 0), R.id.tv_price));
        showPlan(R.id.tv_mrcp, "MRCP Question Bank");
        assertEquals("$ 59", text(item(plans(), 0), R.id.tv_price));
        TabLayout tabs = home().getView().findViewById(R.id.tab_layout);
        // Tab index 2 loads a different plan and hides the spinner.
        tabs.getTabAt(2).select();
        waitFor(() -> plans().findViewHolderForAdapterPosition(0) != null
                && "PLAB Practice Package".equals(text(plans().findViewHolderForAdapterPosition(0).itemView, R.id.tv_course_title)));
        assertEquals(View.GONE, home().getView().findViewById(R.id.tb_spinner).getVisibility());
        tabs.getTabAt(1).select();
        // Tab index 1 sends one request for its category and the list ends empty, so an empty
        // answer shows no rows.
        waitFor(() -> count("medappgetPlans/aiims") == 1 && plans().getAdapter().getItemCount() == 0);
    }

    @Test
    public void freeFmgePlanIsSubscribedAtOnceAndTheHomeReloads() {
        openMain();
        // A free plan is bought on tap, with no payment screen, and the server records the payment
        // with the free plan's transaction id.
        showPlan(R.id.tv_fmge, "FMGE Free Test");
        tapPlan();
        assertEquals("Payment Successful", snackbar(activity));
        assertTrue(server.isSubscribed(EMAIL, Keys.FMGE_FREE_TEST_ID));
        assertEquals(1, count("medapppaymentsuccess?planid=41&txnid=" + Keys.FMGE_FREE_TEST_TXNID));
        // Two requests for this category: one from showPlan and one from the reload after the
        // purchase.
        waitFor(() -> count("medappgetPlans/fmge") == 2);
    }

    @Test
    public void boughtPlanIsRefused() throws Exception {
        // The plan is already bought when the home opens, so tapping it must be refused.
        subscribe(token, Keys.FMGE_FREE_TEST_ID);
        openMain();
        showPlan(R.id.tv_fmge, "FMGE Free Test");
        tapPlan();
        waitFor(() -> "You have already subscribed to this plan".equals(ShadowToast.getTextOfLatestToast()));
        // The tap adds no payment request of its own; the one counted comes from the purchase made
        // before.
        assertEquals(1, count("medapppaymentsuccess"));
    }

    @Test
    public void payPalCourseOpensPayPalAndOnlyAPaidConfirmationSubscribes() {
        openMain();
        showPlan(R.id.tv_mrcs, "MRCS Question Bank");
        tapPlan();
        // The payment screen is started for a result, and the assertions below check its class and
        // request code.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payPal = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payPal.intent.getComponent().getClassName());
        assertEquals(Keys.PAYPAL_REQUEST_CODE, payPal.requestCode);
        // Opening the payment screen alone buys nothing.
        assertFalse(server.isSubscribed(EMAIL, 31));

        // A cancelled result comes first and must not subscribe. Only the RESULT_OK carrying
        // confirmation "PAY-123" sends one payment request with that id.
        shadowOf(activity).receiveResult(payPal.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(payPal.intent, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, PaidPayPal.confirmation("PAY-123")));
        assertEquals("Payment Successful", snackbar(activity));
        assertEquals(1, count("medapppaymentsuccess?planid=31&txnid=PAY-123"));
        assertTrue(server.isSubscribed(EMAIL, 31));
        // Two requests for this category: one from showPlan and one from the reload after payment.
        waitFor(() -> count("medappgetPlans/neetmrcs") == 2);
    }

    @Test
    public void coursesLinksOpenTheirPages() {
        openMain();
        // Child 1 of the bar opens the courses page.
        tabBar(R.id.tab_bar).getChildAt(1).performClick();
        CourseTabFragment courses = fragment(activity, CourseTabFragment.class);
        click(courses, R.id.tv_mrcp);
        waitFor(() -> activity.getTopFragment() instanceof CourseTabDetailFragment
                && text(activity.getTopFragment(), R.id.tv_data).startsWith("MRCP preparation"));
        // Back leaves the detail page, so the second link is clicked on the courses page again.
        activity.onBackPressed();
        click(courses, R.id.tv_dm);
        waitFor(() -> activity.getTopFragment() instanceof CourseTabDetailFragment
                && text(activity.getTopFragment(), R.id.tv_data).startsWith("DM superspeciality tests"));
    }

    @Test
    public void subscriptionsListTheTestsWithStartAndResult() throws Exception {
        // Plan 11 is bought first; the subscriptions page then lists two tests for it.
        subscribe(token, 11);
        openMain();
        tabBar(R.id.tab_bar).getChildAt(2).performClick();
        SubscriptionFragment subscriptions = fragment(activity, SubscriptionFragment.class);
        RecyclerView list = subscriptions.getView().findViewById(R.id.recycleview);
        // The adapter may still be null before data arrives, so it is checked before the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("NEET PG Anatomy Test", text(item(list, 0), R.id.tv_test_title));
        assertEquals("NEET PG Mock Test", text(item(list, 1), R.id.tv_test_title));
        assertEquals("Preparation", text(item(list, 0), R.id.tv_test_type));
        assertEquals("Mock", text(item(list, 1), R.id.tv_test_type));
        // The expected date is built at run time as today in yyyy-MM-dd form with Locale.US, so
        // the assertion does not depend on the day it runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(item(list, 0), R.id.tv_test_date));
        item(list, 0).findViewById(R.id.bt_test).performClick();
        // Time is moved on before the top fragment is checked, since the click's fragment change
        // has to run first.
        advance(100);
        assertTrue(activity.getTopFragment() instanceof TestQuizFragment);
        activity.onBackPressed();
        advance(100);
        item(list, 0).findViewById(R.id.bt_result).performClick();
        advance(200);
        assertTrue(activity.getTopFragment() instanceof MyAccountFragment);
        // The result button opens the account screen on its pager page 2.
        assertEquals(2, ((ViewPager) activity.getTopFragment().getView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void noSubscriptionShowsNoDataAndMoveGoesHome() {
        openMain();
        tabBar(R.id.tab_bar).getChildAt(2).performClick();
        SubscriptionFragment subscriptions = fragment(activity, SubscriptionFragment.class);
        waitFor(() -> subscriptions.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        click(subscriptions, R.id.tv_move);
        // With nothing bought, tv_move brings the pager back to page 0, the home page.
        assertEquals(0, ((ViewPager) activity.getTopFragment().getView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void tabBarsSwitchPagesThroughMainActivity() {
        openMain();
        ViewPager pager = activity.getTopFragment().getView().findViewById(R.id.pager);
        // Going from index 2 down means the first click already moves away from page 0. Each click
        // must set both the pager page and the bar's selected index.
        for (int i = 2; i >= 0; i--) {
            tabBar(R.id.tab_bar).getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i, tabBar(R.id.tab_bar).getSelectedIndex());
        }
        // Child 3 does not page here. It replaces the top fragment with the account screen.
        tabBar(R.id.tab_bar).getChildAt(3).performClick();
        advance(100);
        assertTrue(activity.getTopFragment() instanceof MyAccountFragment);
        ViewPager accountPager = activity.getTopFragment().getView().findViewById(R.id.pager);
        // tabBar now finds the account screen's bar, whose children 4 down to 0 pick the same
        // pages of its pager.
        for (int i = 4; i >= 0; i--) {
            tabBar(R.id.tab_bar).getChildAt(i).performClick();
            assertEquals(i, accountPager.getCurrentItem());
        }
    }

    @Test
    public void payUCourseStaysUnpaid() throws Exception {
        openMain();
        showPlan(R.id.tv_neet_pg, "NEET PG Complete Package");
        // PAST startPayment'S ONE-SECOND GUARD, AS ANY DEVICE'S CLOCK SINCE BOOT IS
        advance(1000);
        tapPlan();
        // The PayU plan shows a message instead of a checkout and starts no other activity.
        assertEquals("PayU checkout is not available: no payment was made", snackbar(activity));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(server.isSubscribed(EMAIL, 11));
        // No payment request and no subscription, so nothing was recorded as paid.
        assertEquals(0, count("medapppaymentsuccess"));
    }
}
