/*
 * Runs a test one question at a time: it fetches the current question from the backend, renders
 * it, collects and judges the answer on the device, saves it with a POST and moves on. Each load
 * parses a QuizList with Gson, clears the answer fields and picks a render method by question
 * type: "3" match, "7" multiple, "2" true/false, and any other value single choice. Listeners
 * registered once in onCreateView write the shared answer fields, which checkValidation,
 * isAnswerCorrect and the parameter builders read on submit. The bottom button's text sequences
 * the flow between submitting, loading the next question and opening the result.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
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
import com.cyriro.models.Question;
import com.cyriro.models.QuizList;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * All state for the question on screen lives in fields. The loaders write the question data and
 * correct answers, the listeners write the user's answers, and the submit path reads both. A new
 * question therefore has to reset the answer fields before it renders, or answers from the
 * previous question would be judged and sent again.
 */
public class TestQuizFragment extends BaseFragment {
    /**
     * Captured in onAttach before any view exists. It is used for Glide loads, color lookups,
     * spinner adapters and hiding the keyboard, and it is cast to MainActivity to open the result
     * screen.
     */
    private Context mContext;
    /**
     * Read from the "testId" argument. It is sent as "slug" when loading a question and as
     * "testId" when saving an answer, and it is stored as the last exam id.
     */
    private String mTestId;
    /**
     * Shown in the header. submitAnswer also checks it, in any letter case, for the substring
     * "mock" and hides the explanation when it is found.
     */
    private String mTestName;
    /**
     * The question object from the latest load response, replaced on every load.
     * getCorrectOptionName, getOptionNameFromIndex and submitAnswer read it.
     */
    private Question currentQuestionInfo;

    /**
     * A horizontal strip with one entry per question of the test. Each load gives it a new adapter
     * and scrolls it to the current question.
     */
    private RecyclerView mRecyclerView;
    /**
     * Rebuilt on every load. saveQuiz writes the outcome of the answered question into this
     * adapter's mQuizList.
     */
    private TestQuizListAdapter mTestQuizListAdapter;
    /**
     * The four answer containers are mRadioGroup and these three layouts. Each render method shows
     * one of them and hides the other three.
     */
    private LinearLayout mLlTrueFalse;
    private LinearLayout mLlMultipleOption;
    private LinearLayout mLlMatchTheFollowing;
    /**
     * Holds the question text for single and multiple choice, statement A for true/false, and the
     * shared paragraph for match questions.
     */
    private TextView mTvQuestion;
    /**
     * Single-choice group. submitAnswer uses its visibility to decide whether to fill in the
     * correct-answer line.
     */
    private RadioGroup mRadioGroup;
    /**
     * Options A to E, each labelled with a bold letter and two spaces in front of the option HTML.
     * The fifth is hidden when the question has no option5.
     */
    private RadioButton mRadio1;
    private RadioButton mRadio2;
    private RadioButton mRadio3;
    private RadioButton mRadio4;
    private RadioButton mRadio5;
    /**
     * Shows the explanation after a submit. It is made invisible instead when there is no
     * explanation or the test is a mock.
     */
    private TextView mTvConfirmationMsg;
    private TextView mTvFunFact;
    /**
     * Its label is the state of the flow: "Next" loads the next question, "Show Result" opens the
     * result screen, and any other text submits the current answer.
     */
    private Button mNext;
    /**
     * Boxes for type "7". A ticked box stores its whole label text in the mSelectedAnswer slot
     * that has the same number.
     */
    private CheckBox mCbOption1;
    private CheckBox mCbOption2;
    private CheckBox mCbOption3;
    private CheckBox mCbOption4;
    private CheckBox mCbOption5;
    /**
     * Row texts for match questions. checkValidation tests whether the fourth row's text is empty
     * to decide if a fourth answer is needed.
     */
    private TextView mTvMatchFirst;
    private TextView mTvMatchSecond;
    private TextView mTvMatchThird;
    private TextView mTvMatchFourth;
    /**
     * Each spinner lists option1 to option4 of a match question. The chosen string goes into the
     * mSelectedAnswer slot with the same number.
     */
    private Spinner mSpin1;
    private Spinner mSpin2;
    private Spinner mSpin3;
    private Spinner mSpin4;
    /**
     * The question id from the last load, turned into a string and sent as "qid" when the answer
     * is saved.
     */
    private String mQuesId;
    /**
     * The raw type string of the loaded question, set on every successful load. checkValidation,
     * saveQuiz and isAnswerCorrect all switch on it.
     */
    private String mQuestionType;
    /**
     * One true/false group per statement, A to D. Each group writes "true" or "false" into its
     * matching mSelectedAnswer slot.
     */
    private RadioGroup mRGOption1;
    private RadioGroup mRGOption2;
    private RadioGroup mRGOption3;
    private RadioGroup mRGOption4;
    /**
     * The eight true/false buttons are all unchecked at the start of every true/false render.
     */
    private RadioButton mRadio1False;
    private RadioButton mRadio1True;
    private RadioButton mRadio2False;
    private RadioButton mRadio2True;
    private RadioButton mRadio3False;
    private RadioButton mRadio3True;
    private RadioButton mRadio4False;
    private RadioButton mRadio4True;
    private boolean mCbCorrect1;
    private boolean mCbCorrect2;
    private boolean mCbCorrect3;
    private boolean mCbCorrect4;
    private boolean mCbCorrect5;
    private boolean mIsCorrect1;
    private boolean mIsCorrect2;
    private boolean mIsCorrect3;
    private boolean mIsCorrect4;
    /**
     * checkValidation requires a fourth true/false answer only when this text view is not empty.
     */
    private TextView mTvTrueFalseFourth;
    private TextView mTvTrueFalseSecond;
    private TextView mTvTrueFalseThird;
    /**
     * These five slots are shared by three question types. They hold checkbox label text for "7",
     * the chosen spinner item for "3", and "true" or "false" for "2". Every load clears them to
     * null, and an empty slot counts as unanswered.
     */
    private String mSelectedAnswer1;
    private String mSelectedAnswer2;
    private String mSelectedAnswer3;
    private String mSelectedAnswer4;
    private String mSelectedAnswer5;
    /**
     * Made visible by saveQuiz with "Correct Answer" in green or "Wrong Answer" in red, and hidden
     * again when the next question loads.
     */
    private TextView mTvResult;
    /**
     * Set by the single-choice listener; saveQuiz sets it for the other types from the answers
     * given, then reads it to choose the result label and the list status.
     */
    private boolean isCorrect;
    /**
     * The explanation image is loaded into this view while the question loads, but the view
     * becomes visible only in submitAnswer.
     */
    private ImageView mIvExp;
    /**
     * Shown when the question has an image URL that is neither empty nor "-1", and hidden
     * otherwise.
     */
    private ImageView mIvQ;
    /**
     * The question's position in the test as returned by the server, counted from 1. saveQuiz
     * subtracts 1 to index the strip's list, and comparing it with mTotalQuestion detects the last
     * question.
     */
    private int mCurrentQuestion;
    /**
     * The number of entries in the response's questionstats list, taken as the number of questions
     * in the test.
     */
    private int mTotalQuestion;
    private TextView mTvCorrectAnswerTag;
    /**
     * The position, "1" to "5", of the checked single-choice option, or null when none is checked.
     * checkValidation refuses a single-choice submit while it is empty, and singleChoiceParams
     * maps it back to the option text.
     */
    private String mSelectedAnswer;
    private TableLayout mTlMatch;
    /**
     * The first correct answer from the question. Single-choice and true/false listeners compare
     * against it, and isAnswerCorrect uses it as the expected value of slot A.
     */
    private String mCorrectAnswer;
    /**
     * The correct answers for slots B to D. Only the true/false, match and multiple-choice loaders
     * set them, so after a single-choice load they still hold the values of an earlier question.
     */
    private String mCorrectAnswer2;
    private String mCorrectAnswer3;
    private String mCorrectAnswer4;
    /**
     * The explanation HTML of the loaded question, which submitAnswer shows after a submit.
     */
    private String mDescription;
    private String mCorrectAnswer5;


    /**
     * Stores the test id and name under "testId" and "name", the keys onCreateView reads back.
     * Putting them in the arguments bundle rather than in fields lets the platform restore them
     * when it recreates the fragment.
     */
    public static TestQuizFragment newInstance(String testId, String testName) {
        Bundle args = new Bundle();
        args.putString("testId", testId);
        args.putString("name", testName);

        TestQuizFragment fragment = new TestQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The context is kept before super runs, so it is set before onCreateView and before any
     * response handler that uses it.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Reads the arguments, records this test as the last exam with its flag cleared, and binds
     * every view. It then starts the first load, wires the bottom and exit buttons, and registers
     * the answer listeners once for the life of the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_question, container, false);
        // Without arguments, mTestId and mTestName stay null, and the header and the requests get
        // null values.
        if (getArguments() != null) {
            mTestId = getArguments().getString("testId");
            mTestName = getArguments().getString("name");
        }

        // The id is stored with the flag cleared here. The flag is set to true only when the last
        // question is reached or the result screen is opened.
        AppPreferences.setLastExamId(mTestId);
        AppPreferences.setLastExam(false);

        TextView tvTestName = view.findViewById(R.id.tv_test_name);
        tvTestName.setText(mTestName);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLlTrueFalse = view.findViewById(R.id.ll_true);
        mLlMultipleOption = view.findViewById(R.id.ll_mutliple_options);
        mLlMatchTheFollowing = view.findViewById(R.id.ll_match);
        mTvCorrectAnswerTag = view.findViewById(R.id.tv_correct_answer);
        View btExit = view.findViewById(R.id.bt_exit);
        // Exit goes through the activity's normal back handling, so leaving the test is the same
        // as pressing back.
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        mTvQuestion = view.findViewById(R.id.tv_question);
        mRadioGroup = view.findViewById(R.id.rg_answar_list);
        mRGOption1 = view.findViewById(R.id.rg_true_first);
        mRGOption2 = view.findViewById(R.id.rg_true_second);
        mRGOption3 = view.findViewById(R.id.rg_true_third);
        mRGOption4 = view.findViewById(R.id.rg_true_fourth);
        mRadio1False = view.findViewById(R.id.rb_first_false);
        mRadio1True = view.findViewById(R.id.rb_first_true);
        mRadio2False = view.findViewById(R.id.rb_second_false);
        mRadio2True = view.findViewById(R.id.rb_second_true);
        mRadio3False = view.findViewById(R.id.rb_third_false);
        mRadio3True = view.findViewById(R.id.rb_third_true);
        mRadio4False = view.findViewById(R.id.rb_fourth_false);
        mRadio4True = view.findViewById(R.id.rb_fourth_true);
        mTvTrueFalseFourth = view.findViewById(R.id.tv_question_fourth);
        mTvTrueFalseSecond = view.findViewById(R.id.tv_question_second);
        mTvTrueFalseThird = view.findViewById(R.id.tv_question_third);
        mRadio1 = view.findViewById(R.id.rb_first_answar);
        mRadio2 = view.findViewById(R.id.rb_second_answar);
        mRadio3 = view.findViewById(R.id.rb_third_answar);
        mRadio4 = view.findViewById(R.id.rb_forth_answar);
        mRadio5 = view.findViewById(R.id.rb_fifth_answar);
        mCbOption1 = view.findViewById(R.id.cb_option1);
        mCbOption2 = view.findViewById(R.id.cb_option2);
        mCbOption3 = view.findViewById(R.id.cb_option3);
        mCbOption4 = view.findViewById(R.id.cb_option4);
        mCbOption5 = view.findViewById(R.id.cb_option5);
        mSpin1 = view.findViewById(R.id.spinner1);
        mSpin2 = view.findViewById(R.id.spinner2);
        mSpin3 = view.findViewById(R.id.spinner3);
        mSpin4 = view.findViewById(R.id.spinner4);
        mTvMatchFirst = view.findViewById(R.id.tv_question1);
        mTvMatchSecond = view.findViewById(R.id.tv_question2);
        mTvMatchThird = view.findViewById(R.id.tv_question3);
        mTvMatchFourth = view.findViewById(R.id.tv_question4);
        mTvConfirmationMsg = view.findViewById(R.id.tv_confirmation_msg);
        mTvFunFact = view.findViewById(R.id.tv_answer_fact);
        mNext = view.findViewById(R.id.bt_next);
        mIvExp = view.findViewById(R.id.iv_explain);
        mIvQ = view.findViewById(R.id.iv_ques);
        mTvResult = view.findViewById(R.id.tv_result);

        // The load is asynchronous and its response arrives later on the main thread. The layout
        // manager set on the next line is therefore in place before the response attaches an
        // adapter.
        getFirstQuestion();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Example flow for a five-question test on question 5: the first click submits, the save
        // response sets "Show Result", and the next click opens the result screen.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mNext.getText().equals("Next"))
                    getNextQuestion();
                else if (mNext.getText().equals("Show Result")){
                    // The exam is marked as finished before switching screens, so the stored flag
                    // already says the result was reached.
                    AppPreferences.setLastExamId(mTestId);
                    AppPreferences.setLastExam(true);
                    ((MainActivity) mContext).moveToResultFragment();
                }else
                    checkValidation();
            }
        });

        //Single Choice Option Answar selected
        answerSelectedSingleChoice();

        //True False Questions
        answerFromTrueFalse();

        //match Questions
        answerFromMatchTheFollowing();

        //Multiple choice Selected
        answerFromMultipleChoice();
        return view;
    }

    /**
     * The inherited timer runs only while the fragment is resumed. onPause stops it, so time spent
     * away from the screen is not counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * Each checkbox records its own text when it becomes checked, and clears it when unchecked.
     */
    private void answerFromMultipleChoice() {
        // The listeners stay attached for the life of the view, so they also fire when
        // setMultipleOptionSelection unchecks the boxes for a new question. That clears the slots
        // to null again.
        mCbOption1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // The stored text still includes the bold letter label, such as "A." with two
                    // spaces. isAnswerCorrect passes it through Utils.filterString before
                    // comparing, while multipleChoiceParams sends it as it is.
                    mSelectedAnswer1 = mCbOption1.getText().toString();
                } else {
                    mSelectedAnswer1 = null;
                }
            }
        });

        mCbOption2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mSelectedAnswer2 = mCbOption2.getText().toString();
                } else {
                    mSelectedAnswer2 = null;
                }
            }
        });

        mCbOption3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mSelectedAnswer3 = mCbOption3.getText().toString();
                } else {
                    mSelectedAnswer3 = null;
                }
            }
        });

        mCbOption4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mSelectedAnswer4 = mCbOption4.getText().toString();
                } else {
                    mSelectedAnswer4 = null;
                }
            }
        });

        // The visibility is read only once, when onCreateView registers the listeners, not every
        // time a question loads.
        if (mCbOption5.getVisibility() == View.VISIBLE) {
            mCbOption5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        mSelectedAnswer5 = mCbOption5.getText().toString();
                    } else {
                        mSelectedAnswer5 = null;
                    }
                }
            });
        }
    }

    /**
     * Each spinner writes the string it currently shows into the mSelectedAnswer slot with the
     * same number. onNothingSelected reads the selection as well, and Spinner returns null when
     * nothing is selected, so the slot is cleared in that case.
     */
    private void answerFromMatchTheFollowing() {
        mSpin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                mSelectedAnswer1 = (String) mSpin1.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedAnswer1 = (String) mSpin1.getSelectedItem();
            }
        });
        mSpin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                mSelectedAnswer2 = (String) mSpin2.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedAnswer2 = (String) mSpin2.getSelectedItem();
            }
        });
        mSpin3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                mSelectedAnswer3 = (String) mSpin3.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedAnswer3 = (String) mSpin3.getSelectedItem();
            }
        });
        // Like the fifth checkbox, this visibility is checked once at registration in
        // onCreateView, not every time a question loads.
        if (mSpin4.getVisibility() == View.VISIBLE) {
            mSpin4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                           long id) {
                    mSelectedAnswer4 = (String) mSpin4.getSelectedItem();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    mSelectedAnswer4 = (String) mSpin4.getSelectedItem();
                }
            });
        }
    }

    /**
     * Records which option is checked as a position string and judges it right away into
     * isCorrect. Utils.filterString gets the option's letter label and the button text, and its
     * result is compared with the trimmed correct answer. saveQuiz keeps this value for
     * single-choice questions and does not recompute it.
     */
    private void answerSelectedSingleChoice() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                // This puts the value (true/false) into the variable
                boolean isChecked = checkedRadioButton.isChecked();
                // Each case works the same way; only the position string, the button read and the
                // label letter passed to filterString change. Checking a different option
                // overwrites both mSelectedAnswer and isCorrect, so only the last choice counts.
                switch (checkedId) {
                    case R.id.rb_first_answar:
                        if (isChecked) {
                            mSelectedAnswer = "1";
                            String chosenAnswer = mRadio1.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("A.", chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_second_answar:
                        if (isChecked) {
                            mSelectedAnswer = "2";
                            String chosenAnswer = mRadio2.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("B.",chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_third_answar:
                        if (isChecked) {
                            mSelectedAnswer = "3";
                            String chosenAnswer = mRadio3.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("C.",chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_forth_answar:
                        if (isChecked) {
                            mSelectedAnswer = "4";
                            String chosenAnswer = mRadio4.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("D.",chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_fifth_answar:
                        if (isChecked) {
                            mSelectedAnswer = "5";
                            String chosenAnswer = mRadio5.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("E.",chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each statement group writes "true" or "false" into its own slot. The group for statement A
     * writes the shared isCorrect flag, but saveQuiz recomputes isCorrect for type "2" with
     * isAnswerCorrect, so the final verdict comes from the slots. Example: correct_ans2 "True" and
     * slot 2 "true" match, because the comparison ignores case.
     */
    private void answerFromTrueFalse() {
        mRGOption1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();

                // The isChecked test makes sure only a button that is now checked records an
                // answer. This matters while setTrueFalseSelection is unchecking every button for
                // a new question.
                switch (checkedId) {
                    case R.id.rb_first_true:
                        if (isChecked) {
                            mSelectedAnswer1 = "true";

                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("A.", chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                    case R.id.rb_first_false:
                        if (isChecked) {
                            mSelectedAnswer1 = "false";
                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer.trim(), Utils.filterString("A.", chosenAnswer))) {
                                isCorrect = true;
                            } else {
                                isCorrect = false;
                            }
                        }
                        break;
                }
            }
        });
        // Statement B works like A but keeps its own correct answer, mCorrectAnswer2, and the "B."
        // label.
        mRGOption2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();

                switch (checkedId) {
                    case R.id.rb_second_true:
                        if (isChecked) {
                            mSelectedAnswer2 = "true";

                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer2.trim(), Utils.filterString("B.", chosenAnswer))) {
                                mIsCorrect2 = true;
                            } else {
                                mIsCorrect2 = false;
                            }
                        }
                        break;
                    case R.id.rb_second_false:
                        if (isChecked) {
                            mSelectedAnswer2 = "false";
                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer2.trim(), Utils.filterString("B.", chosenAnswer))) {
                                mIsCorrect2 = true;
                            } else {
                                mIsCorrect2 = false;
                            }
                        }
                        break;
                }
            }
        });
        // Statement C uses mCorrectAnswer3 and the "C." label.
        mRGOption3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();

                switch (checkedId) {
                    case R.id.rb_third_true:
                        if (isChecked) {
                            mSelectedAnswer3 = "true";
                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer3.trim(), Utils.filterString("C.", chosenAnswer))) {
                                mIsCorrect3 = true;
                            } else {
                                mIsCorrect3 = false;
                            }
                        }
                        break;
                    case R.id.rb_third_false:
                        if (isChecked) {
                            mSelectedAnswer3 = "false";

                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer3.trim(), Utils.filterString("C.", chosenAnswer))) {
                                mIsCorrect3 = true;
                            } else {
                                mIsCorrect3 = false;
                            }
                        }
                        break;
                }
            }
        });
        // Statement D is the optional fourth statement. checkValidation asks for it only when the
        // fourth statement text is not empty.
        mRGOption4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();

                switch (checkedId) {
                    case R.id.rb_fourth_true:
                        if (isChecked) {
                            mSelectedAnswer4 = "true";
                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer4.trim(), Utils.filterString("D.", chosenAnswer))) {
                                mIsCorrect4 = true;
                            } else {
                                mIsCorrect4 = false;
                            }
                        }
                        break;
                    case R.id.rb_fourth_false:
                        if (isChecked) {
                            mSelectedAnswer4 = "false";

                            String chosenAnswer = checkedRadioButton.getText().toString();
                            if (TextUtils.equals(mCorrectAnswer4.trim(), Utils.filterString("D.", chosenAnswer))) {
                                mIsCorrect4 = true;
                            } else {
                                mIsCorrect4 = false;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Blocks a submit with a snackbar when nothing has been answered, and otherwise calls
     * submitAnswer. For multi-part types only one answered slot is needed: a three-statement
     * true/false question with just statement A answered still passes. The default case comes
     * first in the source, but Java still checks the named cases before falling back to it.
     */
    private void checkValidation() {
        switch (mQuestionType) {
            default:
                if (TextUtils.isEmpty(mSelectedAnswer)) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question));
                } else
                    submitAnswer();
                break;
            // Multiple choice picks how many slots to check from the checkbox texts. A fourth box
            // with text and an empty fifth means four options, both empty means three, and
            // anything else means five.
            case "7":
                //multiple
                if (!TextUtils.isEmpty(mCbOption4.getText()) && TextUtils.isEmpty(mCbOption5.getText())) {
                    //4th available
                    if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer4) && TextUtils.isEmpty(mSelectedAnswer3))
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                    else
                        submitAnswer();
                } else if (TextUtils.isEmpty(mCbOption4.getText()) && TextUtils.isEmpty(mCbOption5.getText())) {
                    if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer3))
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                    else
                        submitAnswer();
                } else {
                    //5 available
                    if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer5) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer4) && TextUtils.isEmpty(mSelectedAnswer3))
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                    else
                        submitAnswer();
                }
                break;
            // True/false checks four slots when the fourth statement text view has text, and three
            // otherwise.
            case "2":
                //true false
                if (TextUtils.isEmpty(mTvTrueFalseFourth.getText())) {
                    if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer3))
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                    else
                        submitAnswer();
                } else if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer4) && TextUtils.isEmpty(mSelectedAnswer3))
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                else
                    submitAnswer();
                break;
            // Match the following checks four slots when the fourth row text has any text, and
            // three otherwise.
            case "3":
                //match the following
                if (TextUtils.isEmpty(mTvMatchFourth.getText())) {
                    if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer3))
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                    else
                        submitAnswer();
                } else if (TextUtils.isEmpty(mSelectedAnswer1) && TextUtils.isEmpty(mSelectedAnswer2) && TextUtils.isEmpty(mSelectedAnswer4) && TextUtils.isEmpty(mSelectedAnswer3))
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_question_true));
                else
                    submitAnswer();
                break;
        }
    }

    /**
     * Gives the letter of the option that equals the correct answer, ignoring case, by adding the
     * option's position to 65, the code of 'A'. Example: correct answer "Aspirin" and option2
     * "aspirin" give position 1, so 65 + 1 makes "B". It returns an empty string when no option
     * matches.
     */
    private String getCorrectOptionName() {
        // Find Correct Answer String !
        String correctAnswer = currentQuestionInfo.getCorrect_ans();
        ArrayList<String> options = new ArrayList<>();
        options.add(currentQuestionInfo.getOption1());
        options.add(currentQuestionInfo.getOption2());
        options.add(currentQuestionInfo.getOption3());
        options.add(currentQuestionInfo.getOption4());
        options.add(currentQuestionInfo.getOption5());

        // Null and empty options are skipped, so a missing option5 never matches. indexOf finds
        // the first equal string, so if two options have the same text, the earlier letter is
        // returned.
        for (String option : options) {
            if (option != null && !TextUtils.isEmpty(option)) {
                if (correctAnswer.toLowerCase().equals(option.toLowerCase())) {
                    // Correct Answer
                    return Character.toString((char) (65 + options.indexOf(option)));
                }
            }
        }

        return "";
    }

    /**
     * Shows the feedback views, fills in the correct-answer line and the explanation, sets a
     * fun-fact line, hides the keyboard and then saves. The screen shows the feedback before the
     * network call starts, and the saved outcome decides the result label inside saveQuiz.
     */
    private void submitAnswer() {
        mTvConfirmationMsg.setVisibility(View.VISIBLE);
        mTvCorrectAnswerTag.setVisibility(View.VISIBLE);
        mTvFunFact.setVisibility(View.VISIBLE);



        // The correct-answer line is filled in only while the single-choice group is visible. Only
        // type "1" gets a letter, so it reads "Correct answer : ( B ) Aspirin". Other types that
        // render as single choice show just the answer text.
        if (mRadioGroup.getVisibility() == View.VISIBLE) {
            final String correctAnswerOpt = currentQuestionInfo.getQuestiontype().equals("1") ? getCorrectOptionName() : "";
            mTvCorrectAnswerTag.setText("Correct answer : " + (!correctAnswerOpt.equals("") ? "( " + correctAnswerOpt + " ) " : correctAnswerOpt) + (mCorrectAnswer));
        }

        //description
        if (mDescription != null && !mDescription.equals("Explanation : \n") && !mTestName.toLowerCase().contains("mock")) {
            // The explanation image shows only alongside a shown explanation, and only when its
            // URL is neither empty nor "-1".
            if (!TextUtils.isEmpty(currentQuestionInfo.getExplanation_image()) && !currentQuestionInfo.getExplanation_image().equals("-1")) {
                mIvExp.setVisibility(View.VISIBLE);
            }
            mTvConfirmationMsg.setVisibility(View.VISIBLE);

            // Android N and later take the compact HTML mode flag, while older versions use the
            // one-argument form. Every "Â" character is removed before parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                mTvConfirmationMsg.setText(Html.fromHtml(mDescription.replaceAll("Â", ""), Html.FROM_HTML_MODE_COMPACT));
            else
                mTvConfirmationMsg.setText(Html.fromHtml(mDescription.replaceAll("Â", "")));
        } else {
            // INVISIBLE keeps the explanation's space in the layout, unlike the GONE used when the
            // next question loads.
            mTvConfirmationMsg.setVisibility(View.INVISIBLE);
        }
        //fun fact
        Random rand = new Random();
        int onlyPercentage = rand.nextInt(90);
        boolean onlyPerc = onlyPercentage < 50;
        mTvFunFact.setText("Fun Fact : " + ((onlyPerc) ? "Only " : "") + onlyPercentage + "% students got it right");
        Utils.hideKeyboard(mContext);
        // Saving comes last, after all the feedback views have been set.
        saveQuiz();
    }

    /**
     * Shows the verdict, builds the request parameters for the question type and POSTs them. On
     * success it sets the bottom button to "Next" or "Show Result" and marks the question in the
     * strip as correct or wrong.
     */
    public void saveQuiz() {
        mTvResult.setVisibility(View.VISIBLE);
        // Single-choice questions keep the isCorrect set by their radio listener. Types "2", "3"
        // and "7" get it from isAnswerCorrect here, which replaces whatever a listener set before.
        if (mQuestionType.equals("2") || mQuestionType.equals("3") || mQuestionType.equals("7"))
            isCorrect = isAnswerCorrect();

        if (isCorrect) {
            mTvResult.setText("Correct Answer");
            mTvResult.setTextColor(ContextCompat.getColor(mContext, R.color.primary_green));

        } else {
            mTvResult.setText("Wrong Answer");
            mTvResult.setTextColor(ContextCompat.getColor(mContext, R.color.red));

        }

        Map<String, String> params = new HashMap<>();
        // Any type other than "7", "2" or "3" falls to the default case and is sent as a single
        // choice.
        switch (mQuestionType) {
            default:
                params = singleChoiceParams();
                break;
            case "7":
                params = multipleChoiceParams();
                break;
            case "2":
                params = trueFalseParams();
                break;
            case "3":
                params = matchTheFollowingParams();
                break;
        }


        // createGetWithParams puts the answers into the URL even though the request is a POST.
        // This request supplies no body parameters.
        String url = Utils.createGetWithParams("https://quiz-backend.example/api/medappsaveandwer", params);

        // The progress indicator is hidden in both the success and the error listener.
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressbar();
                        try {
                            // After a successful save on the last question, such as 10 of 10, the
                            // button becomes "Show Result". Otherwise it becomes "Next", and the
                            // next click loads another question.
                            if(mTotalQuestion == mCurrentQuestion) {
                                mNext.setText("Show Result");
                            } else {
                                mNext.setText("Next");
                            }
                            // The strip's list is indexed from 0 while mCurrentQuestion counts
                            // from 1, so question 3 updates entry 2. The status becomes "2" when
                            // the answer was correct and "3" when it was wrong.
                            mTestQuizListAdapter.mQuizList.get(mCurrentQuestion -1).setStatus((isCorrect) ? "2" : "3");

                        } catch (Exception e) {
                            // Any failure while updating the button or the list is caught here.
                            // The inherited enableTouch is called and the load or save flow can go
                            // on.
                            enableTouch();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                // The response can arrive after the fragment has been detached. The isAdded check
                // keeps getString and getActivity from running without an activity.
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // The request goes into the application's shared Volley queue, and its listeners run on
        // the main thread.
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Judges a true/false, match or multiple-choice answer as the server does: each statement or
     * row against its correct answer, or the ticked options, without their "A." labels, against
     * the correct ones in any order. Case and outer spaces are ignored.
     */
    private boolean isAnswerCorrect() {
        // The slot letter comes from the position: index 2 gives "C.", which is passed to
        // filterString. Example for "2": expected "True", "False", "True" and given "true",
        // "false", "false" make slot 3 fail, so the answer is wrong. A required slot that was left
        // null also fails it.
        String[] given = {mSelectedAnswer1, mSelectedAnswer2, mSelectedAnswer3, mSelectedAnswer4, mSelectedAnswer5};
        String[] correct = {mCorrectAnswer, mCorrectAnswer2, mCorrectAnswer3, mCorrectAnswer4, mCorrectAnswer5};
        Set<String> ticked = new HashSet<>();
        Set<String> correctOptions = new HashSet<>();
        boolean allMatch = true;
        for (int i = 0; i < given.length; i++) {
            if (!TextUtils.isEmpty(given[i]))
                ticked.add(Utils.filterString((char) ('A' + i) + ".", given[i]).toLowerCase());
            // Slots with an empty correct answer are skipped, so a three-statement question does
            // not check slot 4. For "7" the check is set equality, so order does not matter and
            // repeated values collapse.
            if (!TextUtils.isEmpty(correct[i])) {
                correctOptions.add(correct[i].trim().toLowerCase());
                allMatch &= given[i] != null && correct[i].trim().equalsIgnoreCase(given[i].trim());
            }
        }
        return mQuestionType.equals("7") ? ticked.equals(correctOptions) : allMatch;
    }

    /**
     * Sends the text of the chosen option rather than its position. checkValidation calls submit
     * only when mSelectedAnswer is not empty, so the switch below gets a value.
     */
    private Map<String, String> singleChoiceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("testId", mTestId);
        params.put("qid", mQuesId);
        params.put("Option", getOptionNameFromIndex(mSelectedAnswer));
        return params;
    }

    /**
     * Maps "1" to "5" to option1 to option5 of the current question. Any other string gives an
     * empty option name.
     */
    private String getOptionNameFromIndex(String index) {
        switch (index) {
            case "1":
                return currentQuestionInfo.getOption1();
            case "2":
                return currentQuestionInfo.getOption2();
            case "3":
                return currentQuestionInfo.getOption3();
            case "4":
                return currentQuestionInfo.getOption4();
            case "5":
                return currentQuestionInfo.getOption5();
        }
        return "";
    }

    /**
     * "Option" is always added, even when box A is unticked, and then its value is null. The other
     * boxes are added only when ticked, and each value still carries its letter label.
     */
    private Map<String, String> multipleChoiceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("testId", mTestId);
        params.put("qid", mQuesId);
        params.put("Option", mSelectedAnswer1);
        if (!TextUtils.isEmpty(mSelectedAnswer2))
            params.put("Option2", mSelectedAnswer2);
        if (!TextUtils.isEmpty(mSelectedAnswer3)) {
            params.put("Option3", mSelectedAnswer3);
        }
        if (!TextUtils.isEmpty(mSelectedAnswer4))
            params.put("Option4", mSelectedAnswer4);
        if (!TextUtils.isEmpty(mSelectedAnswer5))
            params.put("Option5", mSelectedAnswer5);
        return params;
    }

    /**
     * The first three statements are always sent, and the fourth only when it has been answered.
     */
    private Map<String, String> trueFalseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("testId", mTestId);
        params.put("qid", mQuesId);
        params.put("Option", mSelectedAnswer1);
        params.put("Option2", mSelectedAnswer2);
        params.put("Option3", mSelectedAnswer3);
        if (!TextUtils.isEmpty(mSelectedAnswer4))
            params.put("Option4", mSelectedAnswer4);
        return params;
    }

    /**
     * The chosen spinner strings are sent. The fourth row is added only when a value was recorded
     * for it.
     */
    private Map<String, String> matchTheFollowingParams() {
        Map<String, String> params = new HashMap<>();
        params.put("testId", mTestId);
        params.put("qid", mQuesId);
        params.put("Option", mSelectedAnswer1);
        params.put("Option2", mSelectedAnswer2);
        params.put("Option3", mSelectedAnswer3);
        if (!TextUtils.isEmpty(mSelectedAnswer4))
            params.put("Option4", mSelectedAnswer4);
        return params;
    }

    /**
     * Asks the backend for the test's current question by slug, so the server decides where the
     * test resumes. The response sets up the question data, answer fields, images, strip and
     * counters, and then the matching render method. Any failure while parsing or rendering is
     * only logged.
     */
    public void getFirstQuestion() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("slug", mTestId);
        String url = Utils.createGetWithParams("https://quiz-backend.example/api/medapplivetest/", params);
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressbar();
                        try {
                            Gson gson = new Gson();
                            // The response has to parse as a QuizList with a question, a
                            // questionstats list and a qnumber, or the steps below throw and the
                            // catch only logs.
                            QuizList quizList = gson.fromJson(response, QuizList.class);
                            currentQuestionInfo = quizList.getQuestion();
                            mQuesId = String.valueOf(quizList.getQuestion().getId());
                            //reset
                            mSelectedAnswer = null;
                            mSelectedAnswer1 = null;
                            mSelectedAnswer2 = null;
                            mSelectedAnswer3 = null;
                            mSelectedAnswer4 = null;
                            mSelectedAnswer5 = null;
                            //image
                            if (!TextUtils.isEmpty(quizList.getQuestion().getExplanation_image()) && !quizList.getQuestion().getExplanation_image().equals("-1"))
                                Glide.with(mContext).load(quizList.getQuestion().getExplanation_image()).dontAnimate().into(mIvExp);
                            if (!TextUtils.isEmpty(quizList.getQuestion().getQuestion_image()) && !quizList.getQuestion().getQuestion_image().equals("-1")) {
                                mIvQ.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(quizList.getQuestion().getQuestion_image()).dontAnimate().into(mIvQ);
                            } else
                                mIvQ.setVisibility(View.GONE);

                            // The counters are updated before rendering. saveQuiz later compares
                            // them to choose between "Next" and "Show Result".
                            mTotalQuestion = quizList.getQuestionstats().size();
                            mCurrentQuestion = quizList.getQnumber();

                            // The strip gets a new adapter for every question, created with the
                            // current number. Scrolling to qnumber minus 1 turns the count into a
                            // position: question 4 is position 3.
                            mTestQuizListAdapter = new TestQuizListAdapter(getContext(), quizList.getQuestionstats(), quizList.getQnumber());
                            mRecyclerView.setAdapter(mTestQuizListAdapter);
                            mRecyclerView.scrollToPosition(quizList.getQnumber() - 1);

                            // An unknown or new type string falls to the default case and renders
                            // as a single-choice question.
                            mQuestionType = quizList.getQuestion().getQuestiontype();
                            switch (mQuestionType) {
                                case "3":
                                    setMatchTheFollowingSelection(quizList);
                                    break;
                                case "7":
                                    setMultipleOptionSelection(quizList);
                                    break;
                                case "2":
                                    setTrueFalseSelection(quizList);
                                    break;
                                default:
                                    setSingleChoiceOptions(quizList);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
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
     * Asks the backend to advance to the next question for this test. The response hides the
     * previous feedback, clears the answers, sets the bottom button and renders the new question
     * the same way getFirstQuestion does.
     */
    public void getNextQuestion() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("slug", mTestId);
        String url = Utils.createGetWithParams("https://quiz-backend.example/api/medappnextOnly", params);

        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //clear all

                        mTvResult.setVisibility(View.GONE);
                        hideProgressbar();
                        // The feedback views from the previous answer are hidden before the new
                        // question renders, so its verdict and explanation do not stay on screen.
                        mTvConfirmationMsg.setVisibility(View.GONE);
                        mTvFunFact.setVisibility(View.GONE);
                        mTvCorrectAnswerTag.setVisibility(View.GONE);
                        mIvExp.setVisibility(View.GONE);
                        //reset
                        mSelectedAnswer = null;
                        // The slots are cleared before parsing, so they are empty even if the
                        // parse below fails.
                        mSelectedAnswer1 = null;
                        mSelectedAnswer2 = null;
                        mSelectedAnswer3 = null;
                        mSelectedAnswer4 = null;
                        mSelectedAnswer5 = null;

                        try {
                            // The counters still hold the previous question's values here, because
                            // they are updated further down. When the previous question was the
                            // last one, the exam is marked finished and the button shows "Show
                            // Result". Otherwise it shows "Submit Answer", which sends the next
                            // click to checkValidation.
                            if(mTotalQuestion == mCurrentQuestion) {
                                AppPreferences.setLastExamId(mTestId);
                                AppPreferences.setLastExam(true);
                                mNext.setText("Show Result");
                            } else {
                                mNext.setText("Submit Answer");
                            }
                            Gson gson = new Gson();
                            QuizList quizList = gson.fromJson(response, QuizList.class);
                            currentQuestionInfo = quizList.getQuestion();
                            mQuesId = String.valueOf(quizList.getQuestion().getId());
                            if (!TextUtils.isEmpty(quizList.getQuestion().getExplanation_image()) && !quizList.getQuestion().getExplanation_image().equals("-1"))
                                Glide.with(mContext).load(quizList.getQuestion().getExplanation_image()).dontAnimate().into(mIvExp);

                            if (!TextUtils.isEmpty(quizList.getQuestion().getQuestion_image()) && !quizList.getQuestion().getQuestion_image().equals("-1")) {
                                mIvQ.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(quizList.getQuestion().getQuestion_image()).dontAnimate().into(mIvQ);
                            } else
                                mIvQ.setVisibility(View.GONE);

                            // The counters move to the new question only after the button label
                            // has been chosen from the old values.
                            mTotalQuestion = quizList.getQuestionstats().size();
                            mCurrentQuestion = quizList.getQnumber();

                            mTestQuizListAdapter = new TestQuizListAdapter(getContext(), quizList.getQuestionstats(), quizList.getQnumber());
                            mRecyclerView.setAdapter(mTestQuizListAdapter);
                            mRecyclerView.scrollToPosition(quizList.getQnumber() - 1);
                            mQuestionType = quizList.getQuestion().getQuestiontype();
                            switch (mQuestionType) {
                                case "3":
                                    setMatchTheFollowingSelection(quizList);
                                    break;
                                case "7":
                                    setMultipleOptionSelection(quizList);
                                    break;
                                case "2":
                                    setTrueFalseSelection(quizList);
                                    break;
                                default:
                                    setSingleChoiceOptions(quizList);
                                    break;
                            }
                        } catch (Exception e) {
                            // A parse or render failure calls the inherited enableTouch, so the
                            // screen still takes input even though the question did not load.
                            enableTouch();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                // enableTouch runs on network errors as well, before the snackbar is shown.
                enableTouch();
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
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
     * Shows the radio group and hides the other three containers. It labels options A to D, shows
     * E only when option5 is present, and stores the explanation and correct answer.
     */
    private void setSingleChoiceOptions(QuizList quizList) {
        mRadioGroup.setVisibility(View.VISIBLE);
        mLlMatchTheFollowing.setVisibility(View.GONE);
        mLlMultipleOption.setVisibility(View.GONE);
        mLlTrueFalse.setVisibility(View.GONE);

        // Android N and later need the HTML mode flag, and older versions use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRadio1.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getOption1(), Html.FROM_HTML_MODE_COMPACT));
            mRadio2.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getOption2(), Html.FROM_HTML_MODE_COMPACT));
            mRadio3.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getOption3(), Html.FROM_HTML_MODE_COMPACT));
            mRadio4.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            // The E button is hidden when option5 is empty, so getOptionNameFromIndex never gets
            // "5" for that question.
            if (TextUtils.isEmpty(quizList.getQuestion().getOption5()))
                mRadio5.setVisibility(View.GONE);
            else {
                mRadio5.setVisibility(View.VISIBLE);
                mRadio5.setText(Html.fromHtml("<b>E.</b>  " + quizList.getQuestion().getOption5(), Html.FROM_HTML_MODE_COMPACT));
            }
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mRadio1.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getOption1()));
            mRadio2.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getOption2()));
            mRadio3.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getOption3()));
            mRadio4.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getOption4()));
            if (TextUtils.isEmpty(quizList.getQuestion().getOption5()))
                mRadio5.setVisibility(View.GONE);
            else {
                mRadio5.setVisibility(View.VISIBLE);
                mRadio5.setText(Html.fromHtml("<b>E.</b>  " + quizList.getQuestion().getOption5()));
            }
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion()));
        }

        // clearCheck calls the group's change listener right away. The catch stops an exception
        // from that call from skipping the two assignments below, which the listener and
        // submitAnswer depend on.
        try {
            mRadioGroup.clearCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are stored after the check is cleared. The correct answer is ready before the user
        // can pick an option.
        mDescription = quizList.getQuestion().getExplanation();
        mCorrectAnswer = quizList.getQuestion().getCorrect_ans();
    }

    /**
     * Shows the checkbox container, unticks all five boxes, labels them with the option HTML, and
     * stores the explanation and the correct answers for slots A to D.
     */
    private void setMultipleOptionSelection(QuizList quizList) {
        mRadioGroup.setVisibility(View.GONE);
        mLlMatchTheFollowing.setVisibility(View.GONE);
        mLlMultipleOption.setVisibility(View.VISIBLE);
        mLlTrueFalse.setVisibility(View.GONE);

        // Unticking runs the checkbox listeners with a false state, which clears the answer slots
        // for the new question.
        mCbOption1.setChecked(false);
        mCbOption2.setChecked(false);
        mCbOption3.setChecked(false);
        mCbOption4.setChecked(false);
        mCbOption5.setChecked(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCbOption1.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getOption1(), Html.FROM_HTML_MODE_COMPACT));
            mCbOption2.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getOption2(), Html.FROM_HTML_MODE_COMPACT));
            mCbOption3.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getOption3(), Html.FROM_HTML_MODE_COMPACT));
            mCbOption4.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            // The fifth box is hidden when option5 is empty, and in that case its text is left
            // unchanged.
            if (TextUtils.isEmpty(quizList.getQuestion().getOption5()))
                mCbOption5.setVisibility(View.GONE);
            else {
                mCbOption5.setVisibility(View.VISIBLE);
                mCbOption5.setText(Html.fromHtml("<b>E.</b>  " + quizList.getQuestion().getOption5(), Html.FROM_HTML_MODE_COMPACT));
            }
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mCbOption1.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getOption1()));
            mCbOption2.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getOption2()));
            mCbOption3.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getOption3()));
            mCbOption4.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getOption4()));
            if (TextUtils.isEmpty(quizList.getQuestion().getOption5()))
                mCbOption5.setVisibility(View.GONE);
            else {
                mCbOption5.setVisibility(View.VISIBLE);
                mCbOption5.setText(Html.fromHtml("<b>E.</b>  " + quizList.getQuestion().getOption5()));
            }
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getQuestion()));
        }
        // isAnswerCorrect builds the expected set from the non-empty values. For example, correct
        // answers "Aspirin" and "Heparin" with the others empty give the set "aspirin" and
        // "heparin".
        mDescription = quizList.getQuestion().getExplanation();
        mCorrectAnswer = quizList.getQuestion().getCorrect_ans();
        mCorrectAnswer2 = quizList.getQuestion().getCorrect_ans2();
        mCorrectAnswer3 = quizList.getQuestion().getCorrect_ans3();
        mCorrectAnswer4 = quizList.getQuestion().getCorrect_ans4();
    }

    /**
     * Shows the match layout. Every spinner gets the same options, the rows get question to
     * question4 with letter labels, and the shared paragraph goes into the main question text. The
     * fourth row is shown only when option4 exists.
     */
    private void setMatchTheFollowingSelection(QuizList quizList) {
        mRadioGroup.setVisibility(View.GONE);
        mLlMatchTheFollowing.setVisibility(View.VISIBLE);
        mLlMultipleOption.setVisibility(View.GONE);
        mLlTrueFalse.setVisibility(View.GONE);


        // The spinner choices follow the order option1 to option4. The selected string itself is
        // what gets judged and sent, not its position.
        String[] arraySpinner = new String[]{
                quizList.getQuestion().getOption1(),
                quizList.getQuestion().getOption2(),
                quizList.getQuestion().getOption3(),
                quizList.getQuestion().getOption4()
        };
        setSpinner(mSpin1, arraySpinner);
        setSpinner(mSpin2, arraySpinner);
        setSpinner(mSpin3, arraySpinner);
        // With no option4, the fourth spinner and row text are hidden and the fourth spinner keeps
        // its earlier adapter.
        if (TextUtils.isEmpty(quizList.getQuestion().getOption4())) {
            mSpin4.setVisibility(View.GONE);
            mTvMatchFourth.setVisibility(View.GONE);
        } else {
            mSpin4.setVisibility(View.VISIBLE);
            mTvMatchFourth.setVisibility(View.VISIBLE);
            setSpinner(mSpin4, arraySpinner);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvMatchFirst.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
            mTvMatchSecond.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getQuestion2(), Html.FROM_HTML_MODE_COMPACT));
            mTvMatchThird.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getQuestion3(), Html.FROM_HTML_MODE_COMPACT));
            mTvMatchFourth.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getQuestion4(), Html.FROM_HTML_MODE_COMPACT));
            if (TextUtils.isEmpty(quizList.getQuestion().getOption5()))
                mCbOption5.setVisibility(View.GONE);
            else {
                mCbOption5.setVisibility(View.VISIBLE);
                mCbOption5.setText(Html.fromHtml("<b>E.</b>  " + quizList.getQuestion().getOption5(), Html.FROM_HTML_MODE_COMPACT));
            }
            // For match questions the main question view shows the paragraph, while the rows hold
            // the individual prompts.
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getParagraph(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTvMatchFirst.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getQuestion()));
            mTvMatchSecond.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getQuestion2()));
            mTvMatchThird.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getQuestion3()));
            mTvMatchFourth.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getQuestion4()));
            mTvQuestion.setText(Html.fromHtml(quizList.getQuestion().getParagraph()));
        }
        // Each row's correct answer is compared with that row's chosen spinner string, ignoring
        // case and outer spaces.
        mDescription = quizList.getQuestion().getExplanation();
        //answars
        mCorrectAnswer = quizList.getQuestion().getCorrect_ans();
        mCorrectAnswer2 = quizList.getQuestion().getCorrect_ans2();
        mCorrectAnswer3 = quizList.getQuestion().getCorrect_ans3();
        mCorrectAnswer4 = quizList.getQuestion().getCorrect_ans4();
    }

    /**
     * Shows the true/false layout, unchecks every statement button, writes statements A to D, and
     * stores the explanation and one correct answer per statement.
     */
    private void setTrueFalseSelection(QuizList quizList) {
        mRadioGroup.setVisibility(View.GONE);
        mLlMatchTheFollowing.setVisibility(View.GONE);
        mLlMultipleOption.setVisibility(View.GONE);
        mLlTrueFalse.setVisibility(View.VISIBLE);


        // The buttons are unchecked before the new statements are written, so no answer from the
        // previous question stays selected.
        mRadio1True.setChecked(false);
        mRadio1False.setChecked(false);
        mRadio2True.setChecked(false);
        mRadio2False.setChecked(false);
        mRadio3True.setChecked(false);
        mRadio3False.setChecked(false);
        mRadio4True.setChecked(false);
        mRadio4False.setChecked(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Statement A goes into the main question view. The other statements go into their own
            // rows, each with a bold letter label.
            mTvQuestion.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getQuestion(), Html.FROM_HTML_MODE_COMPACT));
            mTvTrueFalseSecond.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getQuestion2(), Html.FROM_HTML_MODE_COMPACT));
            mTvTrueFalseThird.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getQuestion3(), Html.FROM_HTML_MODE_COMPACT));
            mTvTrueFalseFourth.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getQuestion4(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTvQuestion.setText(Html.fromHtml("<b>A.</b>  " + quizList.getQuestion().getQuestion()));
            mTvTrueFalseSecond.setText(Html.fromHtml("<b>B.</b>  " + quizList.getQuestion().getQuestion2()));
            mTvTrueFalseThird.setText(Html.fromHtml("<b>C.</b>  " + quizList.getQuestion().getQuestion3()));
            mTvTrueFalseFourth.setText(Html.fromHtml("<b>D.</b>  " + quizList.getQuestion().getQuestion4()));
        }
        // Each correct answer is compared, ignoring case, with the "true" or "false" string that
        // statement's listener stored.
        mDescription = quizList.getQuestion().getExplanation();
        mCorrectAnswer = quizList.getQuestion().getCorrect_ans();
        mCorrectAnswer2 = quizList.getQuestion().getCorrect_ans2();
        mCorrectAnswer3 = quizList.getQuestion().getCorrect_ans3();
        mCorrectAnswer4 = quizList.getQuestion().getCorrect_ans4();
    }

    /**
     * Builds a new adapter for each spinner from the given array, using the platform's simple item
     * and dropdown layouts. Setting an adapter replaces any earlier list and selection.
     */
    private void setSpinner(Spinner spinner, String[] arraySpinner) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
