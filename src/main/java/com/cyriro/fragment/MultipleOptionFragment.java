/*
 * Runs one question-by-question test session against a remote quiz service for the test id passed
 * to newInstance. onCreateView stores that id in AppPreferences, queues getFirstQuestion, and
 * wires the button and the radio group. The button's label records which step the user is on, and
 * its click handler dispatches on that label. A radio choice sets mSelectedAnswer and isCorrect. A
 * submit runs checkValidation and then saveQuiz, whose response relabels the button "Next" or
 * "Show Result", and "Next" runs getNextQuestion. Each question response rewrites mQuesId,
 * mDescription, mCorrectAnswer and mCurrentQuestion, which the next submit reads.
 */
package com.cyriro.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.TestQuizListAdapter;
import com.cyriro.models.QuizList;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MultipleOptionFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView mTvQuestion, mTvConfirmationMsg, mTvResult;
    private RadioGroup mRadioGroup;
    private RadioButton mRadio1, mRadio2, mRadio3, mRadio4;
    /**
     * Holds "1" to "4" for the chosen radio button, or null when nothing is chosen for the current
     * question; checkValidation refuses to submit while it is empty.
     */
    private String mSelectedAnswer = null;
    private Button mNext;
    private Context mContext;
    /**
     * mTotalQuestion is the size of questionstats from the first response and is not updated
     * afterwards; mCurrentQuestion is the qnumber of the question on screen. When the two are
     * equal, the button gets the "Show Result" label.
     */
    private int mTotalQuestion, mCurrentQuestion;
    private TestQuizListAdapter mTestQuizListAdapter;
    private ImageView mIvQ, mIvExp;
    /**
     * All four are filled from the latest question response, except mTestId, which comes from the
     * arguments; mDescription is the HTML explanation shown after a submit, and mCorrectAnswer is
     * compared with the rendered option text.
     */
    private String mTestId, mQuesId, mDescription, mCorrectAnswer;
    /**
     * Set by the radio listener and read by saveQuiz to show the verdict on screen; it is not part
     * of the request sent to the server.
     */
    private boolean isCorrect;


    /**
     * The test id travels in the arguments bundle under "testId", the same key onCreateView reads
     * it back from.
     */
    public static MultipleOptionFragment newInstance(String testId) {
        Bundle args = new Bundle();
        args.putString("testId", testId);
        MultipleOptionFragment fragment = new MultipleOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Kept because Glide, the colour lookups, the keyboard helper and the MainActivity cast
        // all run inside callbacks that need a Context.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_question, container, false);
        // Without arguments, mTestId stays null and is still stored in preferences and sent as the
        // slug.
        if (getArguments() != null) {
            mTestId = getArguments().getString("testId");
        }
        // The test id is stored with the flag cleared on every open; the flag is set true once the
        // last question has been answered, when its result is asked for.
        AppPreferences.setLastExamId(mTestId);
        AppPreferences.setLastExam(false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvQuestion = view.findViewById(R.id.tv_question);
        mRadioGroup = view.findViewById(R.id.rg_answar_list);
        mRadio1 = view.findViewById(R.id.rb_first_answar);
        mRadio2 = view.findViewById(R.id.rb_second_answar);
        mRadio3 = view.findViewById(R.id.rb_third_answar);
        mRadio4 = view.findViewById(R.id.rb_forth_answar);
        mTvConfirmationMsg = view.findViewById(R.id.tv_confirmation_msg);
        mNext = view.findViewById(R.id.bt_next);
        mIvExp = view.findViewById(R.id.iv_explain);
        mIvQ = view.findViewById(R.id.iv_ques);
        mTvResult = view.findViewById(R.id.tv_result);

        // Only queues the request; the response arrives later and fills the views found above, so
        // every findViewById call must come before it.
        getFirstQuestion();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Next" loads the following question, and "Show Result" marks the exam finished
                // and opens the result screen. Any other label, such as the layout's initial text
                // or "Submit Answer", is treated as a submit.
                if (mNext.getText().equals("Next")) {
                    getNextQuestion();
                } else if (mNext.getText().equals("Show Result")) {
                    AppPreferences.setLastExam(true);
                    ((MainActivity) mContext).moveToResultFragment();
                } else {
                    checkValidation();
                }
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The checked guard below means only the button that has just become checked
                // updates the selection.
                boolean checked = rb.isChecked();
                switch (checkedId) {

                    case R.id.rb_first_answar:
                        if (checked) {
                            mSelectedAnswer = "1";
                            // Matches against the option's displayed text after HTML rendering,
                            // not against the raw HTML. For example, an option "<b>Aspirin</b>"
                            // displays as "Aspirin", so isCorrect is true only if correct_ans is
                            // exactly "Aspirin". The button's position, 1 to 4, is what gets
                            // saved.
                            if (mCorrectAnswer.contentEquals(mRadio1.getText())) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }

                        }
                        break;
                    case R.id.rb_second_answar:
                        if (checked) {
                            mSelectedAnswer = "2";
                            if (mCorrectAnswer.contentEquals(mRadio2.getText())) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_third_answar:
                        if (checked) {
                            mSelectedAnswer = "3";
                            if (mCorrectAnswer.contentEquals(mRadio3.getText())) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_forth_answar:
                        if (checked) {
                            mSelectedAnswer = "4";
                            if (mCorrectAnswer.contentEquals(mRadio4.getText())) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                }
            }
        });

        return view;
    }

    /**
     * With no choice, it shows an error snackbar and sends nothing. Otherwise it reveals the
     * question's explanation and saves the answer.
     */
    private void checkValidation() {
        if (TextUtils.isEmpty(mSelectedAnswer)) {
            ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question));
            return;
        }
        mTvConfirmationMsg.setVisibility(View.VISIBLE);

        // The two-argument Html.fromHtml exists only from API 24 (N); older devices fall back to
        // the single-argument form. The same split is used wherever HTML is rendered in this
        // class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvConfirmationMsg.setText(Html.fromHtml(mDescription, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTvConfirmationMsg.setText(Html.fromHtml(mDescription));
        }
        Utils.hideKeyboard(mContext);
        saveQuiz();

    }

    /**
     * Shows the verdict at once from isCorrect, then posts the test id, question id and chosen
     * position. Only a successful response changes the button label, so after a failed save the
     * label stays as it was and the next tap submits again.
     */
    public void saveQuiz() {
        mTvResult.setVisibility(View.VISIBLE);
        if (isCorrect) {
            mTvResult.setText("Correct Answer");
            mTvResult.setTextColor(ContextCompat.getColor(mContext, R.color.primary_green));
        } else {
            mTvResult.setText("Wrong Answer");
            mTvResult.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
        Map<String, String> params = new HashMap<>();
        params.put("testId", mTestId);
        params.put("qid", mQuesId);
        params.put("Option", mSelectedAnswer);
        // The endpoint and the three parameters are handed to Utils.createGetWithParams to build
        // the URL that this POST is sent to.
        String url = Utils.createGetWithParams("https://quiz-server.example/api/medappsaveandwer", params);
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                hideProgressbar();
                try {
                    // For example, with 10 entries in questionstats and qnumber 10 on screen, the
                    // label becomes "Show Result"; at qnumber 4 it becomes "Next".
                    if (mTotalQuestion == mCurrentQuestion) {
                        mNext.setText("Show Result");
                    } else {
                        mNext.setText("Next");
                    }

                } catch (Exception e) {
                    enableTouch();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                // The fragment may be detached by the time the response arrives; getString and
                // getActivity need it attached, so the snackbar is skipped in that case.
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Loads whichever question the response numbers as qnumber, and is the only place
     * mTotalQuestion is set. The button label is left as the layout defines it, so the first tap
     * is a submit.
     */
    public void getFirstQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("slug", mTestId);
        String url = Utils.createGetWithParams("https://quiz-server.example/api/medapplivetest/", params);

        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                hideProgressbar();
                try {
                    Gson gson = new Gson();
                    QuizList quizList = gson.fromJson(result, QuizList.class);
                    // An empty image field or the value "-1" hides that image view; any other
                    // value is loaded into it with Glide.
                    if (TextUtils.isEmpty(quizList.getQuestion().getExplanation_image()) || quizList.getQuestion().getExplanation_image().equals("-1")) {
                        mIvExp.setVisibility(View.GONE);
                    } else {
                        mIvExp.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(quizList.getQuestion().getExplanation_image()).dontAnimate().into(mIvExp);
                    }
                    if (TextUtils.isEmpty(quizList.getQuestion().getQuestion_image()) || quizList.getQuestion().getQuestion_image().equals("-1")) {
                        mIvQ.setVisibility(View.GONE);
                    } else {
                        mIvQ.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(quizList.getQuestion().getQuestion_image()).dontAnimate().into(mIvQ);
                    }
                    mTotalQuestion = quizList.getQuestionstats().size();
                    mCurrentQuestion = quizList.getQnumber();
                    // The adapter is rebuilt with the question stats and the current number on
                    // every load rather than updated in place.
                    mTestQuizListAdapter = new TestQuizListAdapter(getContext(), quizList.getQuestionstats(), quizList.getQnumber());
                    mRecyclerView.setAdapter(mTestQuizListAdapter);
                    // qnumber is treated as one-based: a qnumber of 3 scrolls the horizontal strip
                    // to position 2.
                    mRecyclerView.scrollToPosition(quizList.getQnumber() - 1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mRadio1.setText(Html.fromHtml(quizList.getQuestion().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio2.setText(Html.fromHtml(quizList.getQuestion().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio3.setText(Html.fromHtml(quizList.getQuestion().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio4.setText(Html.fromHtml(quizList.getQuestion().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                        mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        mRadio1.setText(Html.fromHtml(quizList.getQuestion().getOption1()));
                        mRadio2.setText(Html.fromHtml(quizList.getQuestion().getOption2()));
                        mRadio3.setText(Html.fromHtml(quizList.getQuestion().getOption3()));
                        mRadio4.setText(Html.fromHtml(quizList.getQuestion().getOption4()));
                        mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion()));
                    }
                    // These three values are kept for the next submit: saveQuiz sends mQuesId,
                    // checkValidation shows mDescription, and the radio listener compares choices
                    // against mCorrectAnswer.
                    mQuesId = String.valueOf(quizList.getQuestion().getId());
                    mDescription = quizList.getQuestion().getExplanation();
                    mCorrectAnswer = quizList.getQuestion().getCorrect_ans();

                } catch (Exception e) {
                    // A parse failure or missing field is only logged; the progress bar is already
                    // hidden, but the views keep whatever they showed before.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Sends only the test slug; which question comes next is decided by the response, and the
     * question number on screen is taken from its qnumber.
     */
    public void getNextQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("slug", mTestId);
        String url = Utils.createGetWithParams("https://quiz-server.example/api/medappnextOnly", params);
        showProgressbar();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The result and explanation are hidden before parsing, so they disappear even if
                // the new question fails to load.
                mTvResult.setVisibility(View.GONE);
                hideProgressbar();

                mTvConfirmationMsg.setVisibility(View.GONE);
                try {
                    // Runs before mCurrentQuestion is updated from this response, so it uses the
                    // number of the question just answered. With 10 questions, moving on from
                    // number 9 gives "Submit Answer" and loads number 10; saving that answer then
                    // gives "Show Result".
                    if (mTotalQuestion == mCurrentQuestion) {
                        AppPreferences.setLastExamId(mTestId);
                        AppPreferences.setLastExam(true);
                        mNext.setText("Show Result");
                    } else {
                        mNext.setText("Submit Answer");
                    }
                    Gson gson = new Gson();
                    QuizList quizList = gson.fromJson(result, QuizList.class);

                    if (TextUtils.isEmpty(quizList.getQuestion().getExplanation_image()) || quizList.getQuestion().getExplanation_image().equals("-1")) {
                        mIvExp.setVisibility(View.GONE);
                    } else {
                        mIvExp.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(quizList.getQuestion().getExplanation_image()).dontAnimate().into(mIvExp);
                    }

                    if (TextUtils.isEmpty(quizList.getQuestion().getQuestion_image()) || quizList.getQuestion().getQuestion_image().equals("-1")) {
                        mIvQ.setVisibility(View.GONE);
                    } else {
                        mIvQ.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(quizList.getQuestion().getQuestion_image()).dontAnimate().into(mIvQ);
                    }
                    // mTotalQuestion is not refreshed here; the count from the first load is kept.
                    mCurrentQuestion = quizList.getQnumber();
                    mTestQuizListAdapter = new TestQuizListAdapter(getContext(), quizList.getQuestionstats(), quizList.getQnumber());
                    mRecyclerView.setAdapter(mTestQuizListAdapter);
                    mRecyclerView.scrollToPosition(quizList.getQnumber() - 1);

                    // Clearing the buttons and the chosen answer keeps the previous choice from
                    // showing on, or being sent for, the new question.
                    mSelectedAnswer = null;
                    mRadio4.setChecked(false);
                    mRadio1.setChecked(false);
                    mRadio3.setChecked(false);
                    mRadio2.setChecked(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mRadio1.setText(Html.fromHtml(quizList.getQuestion().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio2.setText(Html.fromHtml(quizList.getQuestion().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio3.setText(Html.fromHtml(quizList.getQuestion().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                        mRadio4.setText(Html.fromHtml(quizList.getQuestion().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                        mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        mRadio1.setText(Html.fromHtml(quizList.getQuestion().getOption1()));
                        mRadio2.setText(Html.fromHtml(quizList.getQuestion().getOption2()));
                        mRadio3.setText(Html.fromHtml(quizList.getQuestion().getOption3()));
                        mRadio4.setText(Html.fromHtml(quizList.getQuestion().getOption4()));
                        mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion()));
                    }
                    mQuesId = String.valueOf(quizList.getQuestion().getId());

                    mDescription = quizList.getQuestion().getExplanation();
                    mCorrectAnswer = quizList.getQuestion().getCorrect_ans();

                } catch (Exception e) {
                    // On a parse failure, touch is re-enabled as in the error listener, and the
                    // previous question's text stays on screen with its result and explanation
                    // already hidden.
                    enableTouch();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                enableTouch();
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }
}
