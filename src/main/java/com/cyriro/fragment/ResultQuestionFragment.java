/*
 * Lists the answer status of each question for one exam. newInstance stores the exam id under the
 * "testId" argument, and onCreateView reads it back, prepares a vertical RecyclerView with a
 * QuestionListAdapter and calls getData straight away. getData sends the id as the slug of an
 * authenticated Volley GET. On success it attaches the adapter and gives it the parsed question
 * status list; network and parse failures both show a retry message on MainActivity's snack bar.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.QuestionListAdapter;
import com.cyriro.models.RsultAnswers;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ResultQuestionFragment extends BaseFragment implements QuestionListAdapter.OnListItemClicked {
    private RecyclerView mRecyclerView;

    private QuestionListAdapter mQuestionListAdapter;
    private String mExamId;

    /**
     * Public no-argument constructor, needed when the framework re-creates the fragment; the exam
     * id travels in the arguments bundle instead.
     */
    public ResultQuestionFragment() {
    }

    public static ResultQuestionFragment newInstance(String testId) {
        Bundle args = new Bundle();
        args.putString("testId", testId);
        ResultQuestionFragment fragment = new ResultQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        // Without arguments mExamId stays null, and getData still runs with that null slug.
        if (getArguments() != null) {
            mExamId = getArguments().getString("testId");
        }
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Passing this makes the fragment the adapter's click callback; onItemClicked below is
        // empty.
        mQuestionListAdapter = new QuestionListAdapter(getContext(), this);
        getData();

        return view;
    }

    /**
     * Shows the progress bar, builds the URL from the slug parameter with
     * Utils.createGetWithParams and enqueues the request on the shared application queue; both
     * callbacks hide the progress bar first.
     */
    public void getData() {
        final Map<String, String> params = new HashMap<>();
        params.put("slug", mExamId);
        String url = Utils.createGetWithParams("https://api-host.example/api/medappquestionstatus", params);
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressbar();
                        try {
                            Gson gson = new Gson();
                            RsultAnswers resultAnswers = gson.fromJson(response, RsultAnswers.class);
                            // The adapter is attached only after a body parses, so a failed parse
                            // leaves the list with no adapter and shows the error message.
                            mRecyclerView.setAdapter(mQuestionListAdapter);
                            mQuestionListAdapter.setNewItems(resultAnswers.getAllquestionstatus());

                        } catch (Exception e) {
                            e.printStackTrace();
                            // isAdded guards getString and getActivity, so a response that arrives
                            // after the fragment is detached does not touch the activity.
                            if (isAdded())
                                ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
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
                return "application/json; charset=ISO-8859-1";
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Empty body, so taps on a question row do nothing here.
     */
    @Override
    public void onItemClicked(RsultAnswers.ResultQuestion resultQuestion) {
    }
}
