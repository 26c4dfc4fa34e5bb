/*
 * Drives the quiz screens of MainActivity under Robolectric against the local ApiServer that
 * TestSupport starts, with a user registered and subscribed to plan 11 before each test. Each test
 * opens a quiz fragment, ticks answers by checking their views, clicks the next button and waits
 * on the main looper until that button's label changes, then compares the verdict shown. Some
 * tests also read the server's stored result back through call with the same token. For each
 * question the helpers run as check, then submit, then next: submit and next click the same
 * button, first to save and then to move on.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.activity.MainActivity;
import com.cyriro.fragment.MultipleOptionFragment;
import com.cyriro.fragment.MyAccountFragment;
import com.cyriro.fragment.ReportFragment;
import com.cyriro.fragment.ResultQuestionFragment;
import com.cyriro.fragment.TestQuizFragment;
import com.cyriro.utils.AppPreferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends TestSupport {
    private static final String EMAIL = "asha@example.com";
    /**
     * Bearer token returned by logIn; call reuses it so results are read back as the same user the
     * app is logged in as.
     */
    private String token;
    private MainActivity activity;

    @Before
    public void subscribedUser() throws Exception {
        token = logIn(EMAIL);
        // Plan 11 is what lets tests 101 and 102 open here; test 401 needs plan 41, which only the
        // tests using it subscribe to.
        subscribe(token, 11);
        // Built after logIn so that the activity starts with a stored user.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advancing the clock by 100 ms lets the fragment transaction and view creation run. The wait
     * then ends only once the question text from the server has replaced what the view held.
     */
    private Fragment open(Fragment fragment, int questionView, String questionStart) {
        activity.addFragment(fragment);
        advance(100);
        waitFor(() -> text(fragment, questionView).startsWith(questionStart));
        return fragment;
    }

    /**
     * Cast to CompoundButton so one helper ticks both the radio buttons and the check boxes.
     */
    private void check(Fragment quiz, int id) {
        ((android.widget.CompoundButton) quiz.getView().findViewById(id)).setChecked(true);
    }

    /** Submits, waits for the answer to be saved and returns the verdict shown. */
    private String submit(Fragment quiz, String nextLabel) {
        // The button label is the signal that the save finished: "Next" mid-test, "Show Result" on
        // the last question.
        click(quiz, R.id.bt_next);
        waitFor(() -> nextLabel.equals(text(quiz, R.id.bt_next)));
        return text(quiz, R.id.tv_result);
    }

    /**
     * A second click on the same button moves on. The match uses contains rather than startsWith,
     * and the 10 ms lets posted layout work finish.
     */
    private void next(Fragment quiz, int questionView, String questionStart) {
        click(quiz, R.id.bt_next);
        waitFor(() -> text(quiz, questionView).contains(questionStart));
        advance(10);
    }

    @Test
    public void takesATestOfAllFourQuestionTypesToTheResult() throws Exception {
        Fragment quiz = open(TestQuizFragment.newInstance("101", "NEET PG Anatomy Test"), R.id.tv_question, "Which nerve");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_timer).getVisibility());
        assertEquals("B. Axillary nerve", text(quiz, R.id.rb_second_answar));
        // Clicking with no option picked is refused with the single-choice error, and nothing is
        // submitted.
        click(quiz, R.id.bt_next);
        assertEquals(activity.getString(R.string.error_question), snackbar(activity));
        check(quiz, R.id.rb_second_answar);
        assertEquals("Correct Answer", submit(quiz, "Next"));
        assertEquals("Correct answer : ( B ) Axillary nerve", text(quiz, R.id.tv_correct_answer));
        assertTrue(text(quiz, R.id.tv_confirmation_msg).contains("supplies the deltoid"));

        // True/false questions show their text in tv_question_second rather than tv_question.
        next(quiz, R.id.tv_question_second, "Insulin");
        RecyclerView strip = quiz.getView().findViewById(R.id.recycler_view);
        // Strip item 0 turned green because the first answer was right; item 1, the question now
        // shown, keeps colorPrimary.
        assertEquals(ContextCompat.getColor(activity, R.color.primary_green),
                ((ColorDrawable) item(strip, 0).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary),
                ((ColorDrawable) item(strip, 1).getBackground()).getColor());
        click(quiz, R.id.bt_next);
        assertEquals(activity.getString(R.string.error_question_true), snackbar(activity));
        // True, False, True is the key for this question, as the result list later confirms.
        check(quiz, R.id.rb_first_true);
        check(quiz, R.id.rb_second_false);
        check(quiz, R.id.rb_third_true);
        submit(quiz, "Next");

        next(quiz, R.id.tv_question, "Match each vitamin");
        // Spinner i gets position i, the matching the server counts as right.
        for (int i = 0; i < 4; i++) {
            ((Spinner) quiz.getView().findViewById(new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4}[i])).setSelection(i);
        }
        // Lets the main-looper work queued by the selections run before the answer is read.
        advance(10);
        submit(quiz, "Next");

        next(quiz, R.id.tv_question, "Which of these are branches");
        click(quiz, R.id.bt_next);
        // Multiple choice shares the true/false error string when nothing is ticked.
        assertEquals(activity.getString(R.string.error_question_true), snackbar(activity));
        check(quiz, R.id.cb_option1);
        check(quiz, R.id.cb_option3);
        // Test 101 has four questions, so the label after the fourth save reads "Show Result".
        submit(quiz, "Show Result");
        // Four right out of four, since every answer above was the key.
        assertEquals("4", call("medappresult?slug=101", token).get("correctCount").getAsString());

        click(quiz, R.id.bt_next);
        advance(200);
        assertTrue(activity.getTopFragment() instanceof MyAccountFragment);
        // Finishing lands on MyAccountFragment with its pager on page index 2, where
        // ReportFragment sits.
        assertEquals(2, ((ViewPager) activity.getTopFragment().getView().findViewById(R.id.pager)).getCurrentItem());
        ReportFragment report = fragment(activity, ReportFragment.class);
        waitFor(() -> text(report, R.id.tv_correct).equals("4"));
        assertEquals("VIEW RESULT", text(report, R.id.bt_result));
        // THE TEST'S TIMER STOPS WITH IT
        TextView timer = activity.findViewById(R.id.tv_timer);
        // The timer text is sampled, then 2 s of main-looper time pass, and it must not have
        // changed.
        String time = timer.getText().toString();
        advance(2000);
        assertEquals(time, timer.getText().toString());
    }

    @Test
    public void wrongAnswerIsShownAndMarkedInTheStrip() {
        Fragment quiz = open(TestQuizFragment.newInstance("101", "NEET PG Anatomy Test"), R.id.tv_question, "Which nerve");
        // The first option is wrong for this question, so strip item 0 must turn red.
        check(quiz, R.id.rb_first_answar);
        assertEquals("Wrong Answer", submit(quiz, "Next"));
        next(quiz, R.id.tv_question_second, "Insulin");
        RecyclerView strip = quiz.getView().findViewById(R.id.recycler_view);
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((ColorDrawable) item(strip, 0).getBackground()).getColor());
        // EVERY STATEMENT COUNTS, NOT ONLY THE FIRST
        check(quiz, R.id.rb_first_true);
        check(quiz, R.id.rb_second_true);
        check(quiz, R.id.rb_third_true);
        assertEquals("Wrong Answer", submit(quiz, "Next"));
        // A MATCH IS JUDGED ON ITS OWN, NOT BY THE QUESTION BEFORE
        next(quiz, R.id.tv_question, "Match each vitamin");
        for (int i = 0; i < 4; i++) {
            ((Spinner) quiz.getView().findViewById(new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4}[i])).setSelection(i);
        }
        advance(10);
        // The match is right even though the two answers before it were wrong.
        assertEquals("Correct Answer", submit(quiz, "Next"));
    }

    @Test
    public void multipleChoiceIsJudgedFromTheBoxesTickedNow() throws Exception {
        // Test 102 orders its questions as the nerve one, then the branches one, then the bones
        // one.
        Fragment quiz = open(TestQuizFragment.newInstance("102", "NEET PG Mock Test"), R.id.tv_question, "Which nerve");
        check(quiz, R.id.rb_first_answar);
        assertEquals("Wrong Answer", submit(quiz, "Next"));
        next(quiz, R.id.tv_question, "Which of these are branches");
        check(quiz, R.id.cb_option1);
        check(quiz, R.id.cb_option3);
        assertEquals("Correct Answer", submit(quiz, "Next"));
        // THE NEXT ONE STARTS WITH NO BOX TICKED; A BOX TICKED AND UNTICKED AGAIN IS NOT SENT
        next(quiz, R.id.tv_question, "Which of these bones");
        assertFalse(((CheckBox) quiz.getView().findViewById(R.id.cb_option1)).isChecked());
        assertFalse(((CheckBox) quiz.getView().findViewById(R.id.cb_option3)).isChecked());
        // Option 2 is ticked and unticked, leaving options 1, 3 and 5 ticked, which must be judged
        // right.
        check(quiz, R.id.cb_option2);
        ((CheckBox) quiz.getView().findViewById(R.id.cb_option2)).setChecked(false);
        check(quiz, R.id.cb_option1);
        check(quiz, R.id.cb_option3);
        check(quiz, R.id.cb_option5);
        assertEquals("Correct Answer", submit(quiz, "Next"));
        // Two right: the branches and the bones questions; the first answer was wrong.
        assertEquals("2", call("medappresult?slug=102", token).get("correctCount").getAsString());
    }

    @Test
    public void rightFifthOptionIsJudgedRight() throws Exception {
        subscribe(token, 41);
        Fragment quiz = open(TestQuizFragment.newInstance("401", "FMGE Practice Test"), R.id.tv_question, "Which vitamin");
        // The fifth option exists only on some questions; "E" in the shown key proves the index
        // maps to the fifth letter.
        check(quiz, R.id.rb_fifth_answar);
        assertEquals("Correct Answer", submit(quiz, "Next"));
        assertEquals("Correct answer : ( E ) Vitamin A", text(quiz, R.id.tv_correct_answer));
    }

    @Test
    public void olderSingleChoiceScreenJudgesTheAnswer() throws Exception {
        Fragment quiz = open(MultipleOptionFragment.newInstance("101"), R.id.tv_question, "Which nerve");
        // Unlike TestQuizFragment, this older screen shows the option text without its "B." label.
        assertEquals("Axillary nerve", text(quiz, R.id.rb_second_answar));
        click(quiz, R.id.bt_next);
        assertEquals(activity.getString(R.string.error_question), snackbar(activity));
        check(quiz, R.id.rb_second_answar);
        assertEquals("Correct Answer", submit(quiz, "Next"));
        // Submitting also stores the exam slug as the last exam id.
        assertEquals("101", AppPreferences.getLastExamId());
        // THE POSITION SENT IS STORED AS THE OPTION'S TEXT AND JUDGED RIGHT
        JsonObject stored = call("medappquestionstatus?slug=101", token).getAsJsonArray("allquestionstatus").get(0).getAsJsonObject();
        // The server keeps the option's text, not the index, as the given answer.
        assertEquals("Axillary nerve", stored.get("given").getAsString());
        assertEquals("1", call("medappresult?slug=101", token).get("correctCount").getAsString());
    }

    @Test
    public void olderScreenAsksForEachAnswerAndRecordsTheFinishedTest() throws Exception {
        subscribe(token, 41);
        Fragment quiz = open(MultipleOptionFragment.newInstance("401"), R.id.tv_question, "Which vitamin");
        // The first option is wrong here; the right one is the fifth, as the test of the fifth
        // option shows.
        check(quiz, R.id.rb_first_answar);
        submit(quiz, "Next");
        next(quiz, R.id.tv_question, "The normal adult");
        click(quiz, R.id.bt_next);
        assertEquals(activity.getString(R.string.error_question), snackbar(activity));
        check(quiz, R.id.rb_third_answar);
        // Test 401 has two questions, so the second save already reads "Show Result".
        assertEquals("Correct Answer", submit(quiz, "Show Result"));
        click(quiz, R.id.bt_next);
        advance(200);
        ReportFragment report = fragment(activity, ReportFragment.class);
        // One right, the second answer, matching the report's count.
        waitFor(() -> text(report, R.id.tv_correct).equals("1"));
        assertEquals("VIEW RESULT", text(report, R.id.bt_result));
    }

    @Test
    public void resultQuestionsShowTheGivenAndTheCorrectAnswers() throws Exception {
        // An answer is stored straight on the server for question 201, so the result list has a
        // given answer to show; the space is URL-encoded.
        call("medappsaveandwer?testId=101&qid=201&Option=Radial%20nerve", token);
        // BACK BEFORE THE QUESTIONS COME
        activity.addFragment(ResultQuestionFragment.newInstance("101"));
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        Fragment result = ResultQuestionFragment.newInstance("101");
        activity.addFragment(result);
        advance(100);
        RecyclerView list = result.getView().findViewById(R.id.recycleview);
        // One item per question of test 101.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("Your answer : Radial nerve", text(item(list, 0), R.id.tv_your_answer));
        assertEquals("Correct answer : Axillary nerve", text(item(list, 0), R.id.tv_correct));
        // A question with no stored answer shows "-".
        assertEquals("Your answer : -", text(item(list, 1), R.id.tv_your_answer));
        assertEquals("Correct answer : True, False, True", text(item(list, 1), R.id.tv_correct));
    }
}
