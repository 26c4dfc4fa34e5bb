/*
 * Robolectric tests of the My Account pages opened from the dashboard's tab bar: the account
 * summary, the report of the last test, the profile editor and the reviews list. Each test starts
 * from a signed-in, subscribed user set up in the @Before method and talks to the test server
 * through helpers inherited from TestSupport. MainActivity is built anew for every page opened,
 * and state set up by direct server calls, such as saved answers or another user's review, is then
 * checked in the UI.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.activity.MainActivity;
import com.cyriro.fragment.AccountFragment;
import com.cyriro.fragment.ProfileFragment;
import com.cyriro.fragment.ReportFragment;
import com.cyriro.fragment.ResultQuestionFragment;
import com.cyriro.fragment.ReviewsFragment;
import com.cyriro.fragment.TestQuizFragment;
import com.cyriro.utils.AppPreferences;
import com.cyriro.views.TabBar;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {
    private String token;
    private MainActivity activity;

    @Before
    public void subscribedUser() throws Exception {
        token = logIn("asha@example.com");
        subscribe(token, 11);
    }

    private void answer(String qid, String option) throws Exception {
        // Saves one answer of test 101 on the server with the user's token; option is already a
        // URL-encoded query fragment such as Option=Axillary%20nerve.
        call("medappsaveandwer?testId=101&qid=" + qid + "&" + option, token);
    }

    /** Opens My Account from the dashboard's tab bar, on the given page. */
    private <T extends Fragment> T openAccountPage(int page, Class<T> type) {
        // Each call builds a new activity and replaces the field, so later assertions use the most
        // recent one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppPreferences.getAccount() != null);
        ((TabBar) activity.getTopFragment().getView().findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        advance(100);
        ((TabBar) activity.getTopFragment().getView().findViewById(R.id.tab_bar)).getChildAt(page).performClick();
        advance(100);
        return fragment(activity, type);
    }

    @Test
    public void dashboardShowsTheAccountCountsAndTests() throws Exception {
        for (String[] answer : new String[][]{{"201", "Option=Axillary%20nerve"}, {"202", "Option=true&Option2=false&Option3=true"},
                {"203", "Option=Scurvy&Option2=Rickets&Option3=Beriberi&Option4=Pellagra"}, {"204", "Option=A.%20Facial%20artery"}}) {
            answer(answer[0], answer[1]);
        }
        AccountFragment account = openAccountPage(0, AccountFragment.class);
        assertEquals("Asha", text(account, R.id.tv_user_name));
        assertEquals("asha@example.com", text(account, R.id.tv_email));
        RecyclerView tests = account.getView().findViewById(R.id.rv_exams);
        // The counts are read only after the list shows both tests.
        waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() == 2);
        assertEquals("1", text(account, R.id.tv_total_subscription));
        assertEquals("1", text(account, R.id.tv_test_yet_started));
        assertEquals("1", text(account, R.id.tv_total_test_completed));
        assertEquals("NEET PG Anatomy Test", text(item(tests, 0), R.id.tv_test_title));
        assertEquals("Preparation", text(item(tests, 0), R.id.tv_test_type));

        // THE REPORTS PAGE ASKS FOR THE LAST TEST'S RESULT, WHICH CHANGES NO COUNT
        AppPreferences.setLastExamId("101");
        // The result button moves the dashboard pager to page 2, and the report there requests the
        // result of test 101.
        item(tests, 0).findViewById(R.id.bt_result).performClick();
        assertEquals(2, ((ViewPager) activity.getTopFragment().getView().findViewById(R.id.pager)).getCurrentItem());
        waitFor(() -> server.requests().contains("medappresult?slug=101"));
        AccountFragment again = openAccountPage(0, AccountFragment.class);
        RecyclerView testsAgain = again.getView().findViewById(R.id.rv_exams);
        waitFor(() -> testsAgain.getAdapter() != null && testsAgain.getAdapter().getItemCount() == 2);
        assertEquals("1", text(again, R.id.tv_total_test_completed));
        item(testsAgain, 0).findViewById(R.id.bt_test).performClick();
        // The transaction is run directly so the assertion sees the test screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getTopFragment() instanceof TestQuizFragment);
    }

    @Test
    public void reportShowsTheLastTestAndOpensItsResultOrTheTest() throws Exception {
        answer("201", "Option=Axillary%20nerve");
        // Three of four questions answered: the assertions expect 2 correct, 1 incorrect and 1
        // unanswered, so attempts are 2 + 1 = 3 and marks equal the correct count.
        answer("202", "Option=false&Option2=false&Option3=true");
        answer("203", "Option=Scurvy&Option2=Rickets&Option3=Beriberi&Option4=Pellagra");
        AppPreferences.setLastExamId("101");
        AppPreferences.setLastExam(true);
        ReportFragment report = openAccountPage(2, ReportFragment.class);
        // The report fills in later, so the correct count is waited for before the other fields
        // are read.
        waitFor(() -> text(report, R.id.tv_correct).equals("2"));
        assertEquals("4", text(report, R.id.tv_total_questions));
        assertEquals("1", text(report, R.id.tv_incorrect));
        assertEquals("3", text(report, R.id.tv_total_attempts));
        assertEquals("1", text(report, R.id.tv_not_answer));
        assertEquals("2", text(report, R.id.tv_total_marks));
        PieChart chart = report.getView().findViewById(R.id.pieChartResult);
        assertEquals(3, chart.getData().getDataSet().getEntries().size());

        assertEquals("VIEW RESULT", text(report, R.id.bt_result));
        // With the last-exam flag true, the button reads VIEW RESULT and opens the result
        // questions.
        click(report, R.id.bt_result);
        assertTrue(activity.getTopFragment() instanceof ResultQuestionFragment);
        activity.onBackPressed();
        advance(100);
        AppPreferences.setLastExam(false);
        // THE TEST'S TIMER TICKS EVERY MILLISECOND AND THE FOCUSED PROFILE FIELD BLINKS: RUN ONLY
        // THE TRANSACTION, NOT THE LOOPER, WHOSE FRAMES WOULD RUN THE WHOLE HOUR
        report.getView().findViewById(R.id.bt_result).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getTopFragment() instanceof TestQuizFragment);
    }

    @Test
    public void profileShowsAndUpdatesTheUser() throws Exception {
        ProfileFragment profile = openAccountPage(3, ProfileFragment.class);
        // The profile arrives from the server, so the name is waited for before the other fields
        // are read.
        waitFor(() -> text(profile, R.id.tv_name).equals("Asha"));
        assertEquals("asha@example.com", text(profile, R.id.tv_email));
        assertEquals("9876543210", text(profile, R.id.tv_phn));
        // THE STORED PASSWORD IS NEITHER SHOWN NOR SENT BACK
        assertEquals("", text(profile, R.id.tv_password));
        setText(profile, R.id.tv_name, "Asha Rao");
        setText(profile, R.id.tv_email, "asha.rao@example.com");
        setText(profile, R.id.tv_city, "Pune");
        // bt_sign_in acts as the save button here; the stored name is checked through the profile
        // endpoint once the update request reaches the server.
        click(profile, R.id.bt_sign_in);
        waitFor(() -> server.requests().contains("medappupdateProfile"));
        assertEquals("Asha Rao", call("medappmyprofile", token).getAsJsonObject("student").get("name").getAsString());
        // THE USER SIGNS IN WITH THE NEW EMAIL AND KEEPS THE PLAN
        assertTrue(call("medapplogin?email=asha.rao@example.com&password=secret1", null).has("success"));
        assertTrue(server.isSubscribed("asha.rao@example.com", 11));
        ProfileFragment again = openAccountPage(3, ProfileFragment.class);
        waitFor(() -> text(again, R.id.tv_name).equals("Asha Rao"));
        assertEquals("Pune", text(again, R.id.tv_city));
    }

    @Test
    public void reviewsRefuseAnEmptyCommentAndListAPostedOne() throws Exception {
        // A review by a second user must not appear, so the list is expected to start empty.
        String other = call("medappregister?email=ravi@example.com&password=secret1&name=Ravi&mobile=1", null)
                .getAsJsonObject("success").get("token").getAsString();
        call("medappstoreReview?comment=Not%20mine", other);
        ReviewsFragment reviews = openAccountPage(4, ReviewsFragment.class);
        waitFor(() -> reviews.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        click(reviews, R.id.fab_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty comment is refused with a snackbar and the dialog stays usable for the next
        // submit.
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please enter your comment", snackbar(activity));
        ((TextView) dialog.findViewById(R.id.et_your_comment)).setText("Great questions");
        dialog.findViewById(R.id.bt_submit).performClick();
        RecyclerView list = reviews.getView().findViewById(R.id.recycler_view);
        // After a valid submit, the list holds exactly the new review and the no-data text is
        // hidden.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Great questions", text(item(list, 0), R.id.tv_small_review));
        assertEquals(View.GONE, reviews.getView().findViewById(R.id.tv_no_data).getVisibility());
    }
}
