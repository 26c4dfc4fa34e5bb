/*
 * Shows the score summary for the exam id stored in AppPreferences. onCreateView binds the views,
 * labels the action button from the stored last-exam flag and calls getResult when an exam id is
 * stored. getResult fetches the result with an authenticated Volley GET, fills the count views
 * from the parsed Result and passes the correct, incorrect and unattempted counts as strings to
 * drawGraph, which turns them into pie slices. The button opens either the answer review or the
 * quiz for that same stored id, and the stored flag decides which.
 */
package com.cyriro.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.ExamListAdapter;
import com.cyriro.models.ExamData;
import com.cyriro.models.Result;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends BaseFragment implements ExamListAdapter.OnListItemClicked {

    /**
     * Count views filled by getResult; mTvTotalMarks is hidden when the parsed marks string is
     * empty or null.
     */
    private TextView mTvTotalQuestion, mTvCorrectAnswer, mTvAnswerQuestion, mTvTotalAttemptedQuestion,
            mTvUnAttemptedQuestion, mTvIncorrectQuestion, mTvTotalMarks;
    private Button mBtShowresult;
    private PieChart pieChartView;
    private String mTestId;

    /**
     * Creates the fragment with an empty argument bundle; everything it shows comes from
     * AppPreferences and the network, not from arguments.
     */
    public static ReportFragment newInstance() {
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        mTvTotalQuestion = view.findViewById(R.id.tv_total_questions);
        mTvCorrectAnswer = view.findViewById(R.id.tv_correct);
        mTvIncorrectQuestion = view.findViewById(R.id.tv_incorrect);
        mTvTotalAttemptedQuestion = view.findViewById(R.id.tv_total_attempts);
        mTvTotalMarks = view.findViewById(R.id.tv_total_marks);
        mTvUnAttemptedQuestion = view.findViewById(R.id.tv_not_answer);
        mBtShowresult = view.findViewById(R.id.bt_result);
        pieChartView = view.findViewById(R.id.pieChartResult);
        // The label is set once, at view creation; the click handler below reads the flag again,
        // so the screen it opens is decided at click time.
        if (AppPreferences.getLastExam()) {
            mBtShowresult.setText("VIEW RESULT");

        } else {
            mBtShowresult.setText("Start Test");
        }
        mBtShowresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true flag opens the per-question answer review, otherwise the quiz, both for
                // the same stored id and both added with true as addFragment's second argument.
                if (AppPreferences.getLastExam()) {
                    addFragment(ResultQuestionFragment.newInstance(AppPreferences.getLastExamId()), true);
                } else {
                    addFragment(TestQuizFragment.newInstance(AppPreferences.getLastExamId(), null), true);
                }

            }
        });
        // When no exam id is stored, no request is made, so the count views keep their layout text
        // and the chart gets no data.
        if (!TextUtils.isEmpty(AppPreferences.getLastExamId())) {
            getResult(AppPreferences.getLastExamId());

        }
        return view;
    }

    /**
     * Sends testId as the slug query parameter, shows the progress bar until either callback runs
     * and enqueues the request on the application's shared Volley queue; getHeaders adds the
     * stored user's bearer token when Volley builds the request.
     */
    public void getResult(String testId) {
        final Map<String, String> params = new HashMap<>();
        params.put("slug", testId);
        String url = Utils.createGetWithParams("https://api-host.example/api/medappresult", params);
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before parsing, so the progress bar goes away even when parsing
                        // throws.
                        hideProgressbar();
                        // A null body or a missing test object makes a getter call throw; the
                        // catch only prints it, so the views keep their previous text and
                        // drawGraph is skipped.
                        try {
                            Gson gson = new Gson();
                            Result result = gson.fromJson(response, Result.class);
                            String correct = result.getCorrectCount();
                            String attempted = result.getAttempted();
                            String total = result.getTest().getTotal_questions();
                            String incorrect = result.getIncorrectCount();
                            String unattempted = result.getUnreplied();
                            mTestId = result.getTest().getId();
                            mTvCorrectAnswer.setText(correct);
                            mTvIncorrectQuestion.setText(incorrect);
                            mTvTotalAttemptedQuestion.setText(attempted);
                            mTvTotalQuestion.setText(total);
                            mTvUnAttemptedQuestion.setText(unattempted);
                            // An empty or null marks string hides the marks view instead of
                            // showing blank text; nothing here makes it visible again.
                            if (!TextUtils.isEmpty(result.getMarksScored())) {
                                mTvTotalMarks.setText(result.getMarksScored());
                            } else {
                                mTvTotalMarks.setVisibility(View.GONE);

                            }

                            // The counts are passed on as raw strings; drawGraph does the integer
                            // parsing.
                            drawGraph(correct, incorrect, unattempted);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                // isAdded guards getString and getActivity, which need an attached fragment when
                // the response arrives after the user has left.
                if (isAdded()) {
                    ((MainActivity)getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return header;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Empty body, so list-item clicks routed to this fragment have no effect.
     */
    @Override
    public void onItemClicked(ExamData examData) {

    }

    /**
     * Builds up to three slices in the fixed order correct, incorrect, unattempted, labelled from
     * questionType. For inputs "6", "3" and "1" it adds three entries; with percent values turned
     * on below, the chart shows them as 60, 30 and 10 percent, and those values go through
     * MyValueFormatter.
     */
    public void drawGraph(String correct, String incorrect, String unattempted) {
        String[] questionType = {"Correct", "Incorrect", "Unattempted"};
        List<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        // With empty text the description draws nothing on the chart.
        Description description = new Description();
        description.setText("");
        labels.add(questionType[0]);
        labels.add(questionType[1]);
        labels.add(questionType[2]);
        // Integer.valueOf throws on a null or non-numeric string. The catch ends adding at that
        // point, so a bad incorrect count leaves only the correct slice, and the chart is still
        // drawn with whatever entries were added.
        try {
            pieEntries.add(new PieEntry(Integer.valueOf(correct), labels.get(0)));
            pieEntries.add(new PieEntry(Integer.valueOf(incorrect), labels.get(1)));
            // the unattempted slice is only shown when there are unattempted questions
            if (Integer.valueOf(unattempted)>0){
                pieEntries.add(new PieEntry(Integer.valueOf(unattempted), labels.get(2)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // Slices take colors from the JOYFUL_COLORS palette in entry order, so correct, incorrect
        // and unattempted always get the first, second and third color.
        pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextSize(15);
        pieDataSet.setSliceSpace(5f);
        pieDataSet.setValueTextColor(Color.BLACK);
        pieDataSet.setValueFormatter(new MyValueFormatter());
        PieData pieData = new PieData(pieDataSet);
        pieChartView.setDescription(description);
        // Data is set before animateXY, so the 3500 ms animation on both axes plays over the new
        // entries.
        pieChartView.setData(pieData);
        pieChartView.setUsePercentValues(true);
        pieChartView.animateXY(3500, 3500);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(14);
        pieChartView.setEntryLabelTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The legend lists one item per slice label, styled to match the bold black entry labels.
        Legend l = pieChartView.getLegend();
        l.setTextColor(Color.BLACK);
        l.setTextSize(15f);
        l.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        l.setXEntrySpace(30);

    }

}
