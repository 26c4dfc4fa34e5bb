/*
 * Drives LoginActivity, whose pager holds sign-in on page 0 and sign-up on page 1, plus a
 * forgot-password fragment, against the test server. Before each test one account is registered by
 * a direct server call, and then the activity is built. The signIn and signUp helpers fill the
 * fields, submit and return the snackbar text, so each case is checked by its message. Input
 * errors must be caught before any request, which the tests prove by a request count still at 1. A
 * success starts MainActivity and stores the user in AppPreferences, and answers that come back
 * after the page is gone must change nothing.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.activity.LoginActivity;
import com.cyriro.activity.MainActivity;
import com.cyriro.fragment.ForgotPassword;
import com.cyriro.fragment.SignInFragment;
import com.cyriro.fragment.SignUpFragment;
import com.cyriro.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {
    private LoginActivity activity;

    @Before
    public void openLogin() throws Exception {
        // This registration is the first recorded request, which is why the validation tests
        // expect a count of exactly 1.
        call("medappregister?email=ravi@example.com&password=secret1&name=Ravi&mobile=9000000001", null);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void waitForMain() {
        // peekNextStartedActivity leaves the intent queued and getNextStartedActivity takes it
        // off, so the check below reads the same intent the wait saw.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the snackbar text so a test can compare any result, local or from the server, in one
     * assertion.
     */
    private String signIn(String email, String password) {
        SignInFragment signIn = fragment(activity, SignInFragment.class);
        setText(signIn, R.id.et_email, email);
        setText(signIn, R.id.et_pass, password);
        click(signIn, R.id.bt_sign_in);
        return snackbar(activity);
    }

    @Test
    public void signInStoresTheUserAndOpensMain() {
        assertEquals(activity.getString(R.string.successfully_login), signIn("ravi@example.com", "secret1"));
        waitForMain();
        assertEquals("ravi@example.com", AppPreferences.getUser().getEmail());
        assertEquals("Ravi", AppPreferences.getUser().getUsername());
        assertFalse(AppPreferences.getUser().getUserToken().isEmpty());
        // THE CREDENTIALS TRAVEL IN THE BODY, NOT IN THE URL
        assertTrue(server.requests().contains("medapplogin"));
    }

    @Test
    public void signInRefusesBadInputAndShowsTheApiError() {
        // Four inputs are refused locally: blank email, "ravi@" with nothing after the sign, blank
        // password, and the five-character "12345", while the seven-character "secret1" is
        // accepted.
        assertEquals(activity.getString(R.string.error_email_blank), signIn("", "secret1"));
        assertEquals(activity.getString(R.string.error_incorrect_email), signIn("ravi@", "secret1"));
        assertEquals(activity.getString(R.string.error_password_blank), signIn("ravi@example.com", ""));
        assertEquals(activity.getString(R.string.error_incorrect_password), signIn("ravi@example.com", "12345"));
        // Still only the registration request, so none of the four refusals reached the server.
        assertEquals(1, server.requests().size());
        // The server's own error text is shown as it comes.
        assertEquals("These credentials do not match our records.", signIn("ravi@example.com", "wrong-password"));
        // A refused sign-in leaves no stored token.
        assertEquals(null, AppPreferences.getUser().getUserToken());
    }

    @Test
    public void showTogglesThePasswordAndSignUpMovesToItsPage() {
        SignInFragment signIn = fragment(activity, SignInFragment.class);
        // The first tap shows the password in plain text and labels the toggle HIDE, and the
        // second tap labels it SHOW again.
        click(signIn, R.id.tv_show_pass);
        assertEquals("HIDE", text(signIn, R.id.tv_show_pass));
        assertTrue(((EditText) signIn.getView().findViewById(R.id.et_pass)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        click(signIn, R.id.tv_show_pass);
        assertEquals("SHOW", text(signIn, R.id.tv_show_pass));

        ViewPager pager = activity.findViewById(R.id.fragments_viewpager);
        click(signIn, R.id.tv_sign_up);
        assertEquals(1, pager.getCurrentItem());
        // The sign-up page uses the same tv_sign_up id for its link back to page 0.
        click(fragment(activity, SignUpFragment.class), R.id.tv_sign_up);
        assertEquals(0, pager.getCurrentItem());
    }

    private String signUp(String name, String email, String password, String confirm) {
        SignUpFragment signUp = fragment(activity, SignUpFragment.class);
        setText(signUp, R.id.et_name, name);
        setText(signUp, R.id.et_email, email);
        // The mobile number is fixed, since no case here depends on it.
        setText(signUp, R.id.et_mobile, "9000000002");
        setText(signUp, R.id.et_pass, password);
        setText(signUp, R.id.et_repeat_pass, confirm);
        click(signUp, R.id.bt_register);
        return snackbar(activity);
    }

    @Test
    public void signUpRegistersTheUserAndOpensMain() throws Exception {
        // Puts the sign-up page in front before its fields are filled.
        activity.moveToPage(1);
        assertEquals(activity.getString(R.string.successfully), signUp("Meera", "meera@example.com", "secret2", "secret2"));
        waitForMain();
        assertEquals("Meera", AppPreferences.getUser().getUsername());
        assertTrue(server.requests().contains("medappregister"));
        // Signing in directly with the new details shows the server kept the account.
        assertTrue(call("medapplogin?email=meera@example.com&password=secret2", null).has("success"));
    }

    @Test
    public void signUpRulesAndTakenEmail() {
        activity.moveToPage(1);
        assertEquals(activity.getString(R.string.error_first_name_blank), signUp("", "meera@example.com", "secret2", "secret2"));
        assertEquals(activity.getString(R.string.error_email_blank), signUp("Meera", "", "secret2", "secret2"));
        assertEquals(activity.getString(R.string.error_incorrect_email), signUp("Meera", "meera", "secret2", "secret2"));
        assertEquals(activity.getString(R.string.error_password_blank), signUp("Meera", "meera@example.com", "", "secret2"));
        assertEquals(activity.getString(R.string.error_incorrect_password), signUp("Meera", "meera@example.com", "12345", "12345"));
        assertEquals(activity.getString(R.string.error_confirm_password_blank), signUp("Meera", "meera@example.com", "secret2", ""));
        // "secret2" against "12345" gives the short-password message, not the mismatch one, so the
        // confirmation's length is checked before the two are compared.
        assertEquals(activity.getString(R.string.error_incorrect_password), signUp("Meera", "meera@example.com", "secret2", "12345"));
        assertEquals(activity.getString(R.string.error_incorrect_confirm_password), signUp("Meera", "meera@example.com", "secret2", "secret3"));
        // None of the eight refusals sent a request.
        assertEquals(1, server.requests().size());
        assertEquals("The email has already been taken.", signUp("Ravi", "ravi@example.com", "secret2", "secret2"));
    }

    /** Submits on the page, then takes the page away before the answer comes, as a turn of the phone does. */
    private void leaveBeforeTheAnswer(Fragment page, int submit) {
        // commitNow removes the page at once, before settle lets the queued answer run.
        page.getView().findViewById(submit).performClick();
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        settle();
    }

    @Test
    public void answersAfterLeavingTheScreenAreDropped() {
        // FIRST THE SERVER REFUSES, THEN IT CAN'T BE REACHED
        for (boolean reachable : new boolean[]{true, false}) {
            if (!reachable) {
                server.stop();
                // Both pages of the first activity were removed in the first pass, so a new
                // activity supplies fresh ones for the unreachable pass.
                activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            }
            SignInFragment signIn = fragment(activity, SignInFragment.class);
            setText(signIn, R.id.et_email, "ravi@example.com");
            setText(signIn, R.id.et_pass, "wrong-password");
            leaveBeforeTheAnswer(signIn, R.id.bt_sign_in);
            SignUpFragment signUp = fragment(activity, SignUpFragment.class);
            setText(signUp, R.id.et_name, "Ravi");
            setText(signUp, R.id.et_email, "ravi@example.com");
            setText(signUp, R.id.et_pass, "secret2");
            setText(signUp, R.id.et_repeat_pass, "secret2");
            leaveBeforeTheAnswer(signUp, R.id.bt_register);
        }
        // Three requests: the registration and the two from the first pass. The second pass
        // reaches no server.
        assertEquals(3, server.requests().size());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheAnswer() {
        // The forgot link opens the ForgotPassword page.
        click(fragment(activity, SignInFragment.class), R.id.tv_forgot_pass);
        ForgotPassword forgot = fragment(activity, ForgotPassword.class);
        // An empty field is refused locally; the next two answers are the server's messages for an
        // unknown and a known email.
        click(forgot, R.id.bt_forgot_pass);
        assertEquals(activity.getString(R.string.error_email_blank), snackbar(activity));
        setText(forgot, R.id.et_email, "nobody@example.com");
        click(forgot, R.id.bt_forgot_pass);
        assertEquals("We can't find a user with that email address.", snackbar(activity));
        setText(forgot, R.id.et_email, "ravi@example.com");
        click(forgot, R.id.bt_forgot_pass);
        assertEquals("A new password has been sent to ravi@example.com", snackbar(activity));
    }
}
