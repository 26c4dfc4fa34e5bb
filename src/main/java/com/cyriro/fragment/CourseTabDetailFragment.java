/*
 * Fetches one page of HTML content by its slug and shows it in a scrollable text view. The slug is
 * stored in the fragment arguments under "testId" by newInstance and read back in onCreateView.
 * onCreateView then binds the views and calls getData. getData shows the progress layout and
 * queues a GET request on the application's shared Volley queue, using the stored user token as
 * the Authorization header. Its callbacks hide the progress layout, then either render the
 * "pagecontent" field or show the no-data layout or a snackbar.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CourseTabDetailFragment extends BaseFragment {

    private LinearLayout mLlProgressBar;
    private LinearLayout mLlNoDataAvailable;
    /**
     * Page slug read from the arguments; it stays null when no arguments were set, and is passed
     * to getData as is.
     */
    private String mType;
    private TextView mTvData;

    public CourseTabDetailFragment() {
        //required empty constructor
    }

    /**
     * The slug goes into the arguments bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static CourseTabDetailFragment newInstance(String type) {
        Bundle args = new Bundle();
        CourseTabDetailFragment fragment = new CourseTabDetailFragment();
        args.putString("testId", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_tab_detail, container, false);
        if (getArguments() != null) {
            mType = getArguments().getString("testId");
        }
        mLlProgressBar = view.findViewById(R.id.progress_bar);
        mLlNoDataAvailable = view.findViewById(R.id.no_data);
        mTvData = view.findViewById(R.id.tv_data);
        // Runs only after the three views are bound, because getData shows the progress layout at
        // once and its callbacks use the other two views.
        getData(mType);
        return view;
    }

    public void getData(String typeId) {
        mLlProgressBar.setVisibility(View.VISIBLE);
        // The slug is concatenated without encoding, so it must already be a valid path segment,
        // such as "neet-pg-mock-test".
        final String url = "https://exam-portal.example/api/medapppages/" + typeId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {
                        mLlProgressBar.setVisibility(View.GONE);
                        mLlNoDataAvailable.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when "pagecontent" is absent, which sends control
                            // to the catch block and shows the no-data layout.
                            Spanned result = Html.fromHtml(jsonObject.getString("pagecontent"));
                            // Lets the TextView scroll long pages by itself, without a surrounding
                            // ScrollView.
                            mTvData.setMovementMethod(new ScrollingMovementMethod());
                            mTvData.setText(result);

                            // optString returns an empty value for a missing key, so only a
                            // non-empty "error" field raises the snackbar.
                            if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                                ((MainActivity) getActivity()).showSnackBar(jsonObject.getString("error"));
                                return;
                            }
                        } catch (Exception e) {
                            // Reached on malformed JSON, a missing "pagecontent" field or a
                            // failing snackbar call; the progress layout is already hidden at this
                            // point.
                            mLlNoDataAvailable.setVisibility(View.VISIBLE);
                            enableTouch();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLlProgressBar.setVisibility(View.GONE);
                volleyError.printStackTrace();
                enableTouch();
                // getString and getActivity need an attached fragment, so the snackbar is skipped
                // if the user has already left this screen.
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the token is read then
                // rather than when getData runs.
                headers.put("Authorization", AppPreferences.getUser().getUserToken());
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
