/*
 * Shows the courses the signed-in user has subscribed to, fetched with an authorised GET through
 * the shared Volley queue each time the view is created. Gson maps the JSON reply onto
 * SubscribedData, and its exam list is fed to SubscriptionListAdapter. An empty-state layout is
 * shown when that list is null or empty. Taps come back through OnListItemClicked: an item opens
 * TestQuizFragment for that exam, and a result tap asks the host activity to show results.
 */
package com.cyriro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.SubscriptionListAdapter;
import com.cyriro.models.ExamData;
import com.cyriro.models.SubscribedData;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SubscriptionFragment extends BaseFragment implements SubscriptionListAdapter.OnListItemClicked {

    /**
     * Set in onAttach; the home link casts it to MainActivity, so this fragment expects
     * MainActivity as its host.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SubscriptionListAdapter mSubscriptionListAdapter;
    private LinearLayout mLlNoData;

    public static SubscriptionFragment newInstance() {
        Bundle args = new Bundle();
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLlNoData = view.findViewById(R.id.tv_no_data);
        view.findViewById(R.id.tv_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).moveToHomeScreen();
            }
        });
        // The adapter is created here but only attached to the RecyclerView inside getData once a
        // reply arrives.
        mSubscriptionListAdapter = new SubscriptionListAdapter(getContext(), this);
        getData();
        return view;
    }

    /**
     * onCreateView calls this for every new view. Each call sends a fresh request, and a
     * successful reply sets the adapter again and replaces its items.
     */
    public void getData() {
        showProgressbar();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://backend.example/api/medappsubscribedcourse", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressbar();
                try {
                    SubscribedData subscribedData;
                    Gson gson = new Gson();
                    Type subscribedDataType = new TypeToken<SubscribedData>() {
                    }.getType();
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply is parsed twice: once into a JSONObject, used for the "error"
                    // check, and once by Gson into SubscribedData.
                    subscribedData = gson.fromJson(jsonObject.toString(), subscribedDataType);
                    mRecyclerView.setAdapter(mSubscriptionListAdapter);
                    mSubscriptionListAdapter.setNewItems(subscribedData.getAllExamDataAvailable());
                    // A null list and a zero-size list both show the empty state. INVISIBLE hides
                    // the empty-state layout but keeps its space in the layout.
                    if (subscribedData.getAllExamDataAvailable() != null && subscribedData.getAllExamDataAvailable().size() > 0)
                        mLlNoData.setVisibility(View.INVISIBLE);
                    else
                        mLlNoData.setVisibility(View.VISIBLE);
                    // This check runs after the list update. A reply with an "error" field and no
                    // exam list therefore shows the empty state first and then the message.
                    if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                        ((MainActivity) getActivity()).showSnackBar(jsonObject.getString("error"));
                        return;
                    }

                } catch (Exception e) {
                    // A parse failure is only logged. The progress bar is already hidden, and the
                    // list keeps whatever it showed before.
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
                Map<String, String> params = new HashMap<String, String>();
                // Sends the stored user's token as a Bearer header. Volley reads this when the
                // request goes out, so the token saved at that moment is used.
                params.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }


    @Override
    public void onItemClicked(ExamData exam) {
        // The numeric id is turned into text with String.valueOf, so an id of 42 reaches
        // TestQuizFragment as "42", together with the exam title.
        addFragment(TestQuizFragment.newInstance(String.valueOf(exam.getId()),exam.getTitle()), true);
    }

    @Override
    public void onResultClicked(ExamData exam) {
        ((MainActivity) getContext()).moveToResultFragment();
    }
}
