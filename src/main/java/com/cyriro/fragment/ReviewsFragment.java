/*
 * Shows the list of reviews and lets the user post a new one. onCreateView wires the list and the
 * add button and loads reviews through getReviewsData, an authenticated GET whose parsed
 * ReviewsData either fills the adapter or shows the no-data text. The add button opens a dialog
 * built by showAlertDialog. A non-empty comment is sent by storeCommentData as a form POST, and a
 * successful post calls getReviewsData again, so the list is reloaded from the server rather than
 * updated locally. mContext, captured in onAttach, supplies the context for the dialog and
 * keyboard helpers.
 */
package com.cyriro.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.cyriro.adapter.ReviewsListAdapter;
import com.cyriro.models.ReviewsData;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewsFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private List<ReviewsData> mReviewsData = new ArrayList<>();
    private ReviewsListAdapter mReviewsListAdapter;
    private Context mContext;
    private ProgressBar mProgressbar;
    /**
     * Holds the dialog most recently built by showAlertDialog so the submit handler can dismiss
     * it; each tap on the add button replaces it.
     */
    private AlertDialog mAlertDialog;
    private TextView mTvNoData;

    public ReviewsFragment() {
    }


    public static ReviewsFragment newInstance() {
        Bundle args = new Bundle();
        ReviewsFragment fragment = new ReviewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mContext is kept for the click handlers and dialog code, which run only while the fragment
     * is attached and its view exists.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        mProgressbar = view.findViewById(R.id.pb);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReviewsListAdapter = new ReviewsListAdapter(getContext());
        // Hides the keyboard before the dialog opens, so it does not cover the dialog.
        view.findViewById(R.id.fab_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(mContext);
                showAlertDialog();
            }
        });
        // The list is requested on every onCreateView call, so a re-created view always reloads it
        // from the server.
        getReviewsData();
        return view;
    }

    public void getReviewsData() {
        showProgressbar();
        String itemsDataUrl = "https://api-host.example/api/medappreviews";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, itemsDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressbar();
                        try {
                            Gson gson = new Gson();
                            ReviewsData reviewsData = gson.fromJson(response, ReviewsData.class);
                            // A null body, a null list and an empty list all take the no-data
                            // branch; the adapter is attached only when at least one review
                            // exists.
                            if (reviewsData != null && reviewsData.getReviews() != null && reviewsData.getReviews().size() > 0) {
                                mTvNoData.setVisibility(View.GONE);
                                mRecyclerView.setAdapter(mReviewsListAdapter);
                                mReviewsListAdapter.setNewItems(reviewsData.getReviews());
                            } else {
                                mTvNoData.setVisibility(View.VISIBLE);
                            }


                        } catch (Exception e) {
                            // A parse failure shows the no-data text and also calls the base
                            // class's enableTouch.
                            mTvNoData.setVisibility(View.VISIBLE);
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
                // isAdded guards the snack bar call, which needs the activity and a string
                // resource.
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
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
     * Builds a new dialog from dialog_post_review on each call. The submit listener reads the text
     * at click time; blank input gets a snack bar message and leaves the dialog open, otherwise
     * the dialog is dismissed and the comment is posted. setLayout follows show so that the width
     * taken from error_dialog_width, with wrapped height, is applied to the shown window.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_post_review, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialogView.findViewById(R.id.bt_submit).setEnabled(true);
        EditText etComments = dialogView.findViewById(R.id.et_your_comment);
        dialogView.findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoftKeyboard(etComments.getRootView());
                // TextUtils.isEmpty rejects only zero-length text, so a comment made of spaces is
                // still posted.
                if (!TextUtils.isEmpty(etComments.getText().toString())) {
                    mAlertDialog.dismiss();
                    // The submit button is also disabled, so this dialog cannot send the same
                    // comment a second time.
                    dialogView.findViewById(R.id.bt_submit).setEnabled(false);
                    storeCommentData(etComments.getText().toString());
                } else {
                    if (isAdded()) {
                        ((MainActivity) getActivity()).showSnackBar("Please enter your comment");
                    }
                }
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.error_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; nothing happens when the
     * fragment has no context.
     */
    private void closeSoftKeyboard(View view) {
        if (getContext() != null) {
            InputMethodManager inputMethod = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts the comment as a form field named comment; with no body or content type overridden,
     * Volley encodes getParams as the request body. On success the response body is ignored and
     * getReviewsData reloads the list, showing the progress bar again.
     */
    public void storeCommentData(String comment) {
        showProgressbar();
        String itemsDataUrl = "https://api-host.example/api/medappstoreReview";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, itemsDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressbar();
                        getReviewsData();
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("comment", comment);
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Same bearer-token header as the GET, so posting needs a logged-in stored user.
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return header;
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);

    }


}
