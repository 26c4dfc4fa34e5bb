/*
 * Shows the signed-in student's dashboard in two steps. First, the email and name cached in
 * AppPreferences are filled in straight away. Then a Volley GET for the subscriptions fetches a
 * profile, which Gson parses to fill the subscription counts, the completed-test count and the
 * test list. Tapping a test adds its quiz fragment above this one on the back stack, and tapping a
 * result asks MainActivity to move to its result screen.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.cyriro.adapter.TestsListAdapter;
import com.cyriro.databinding.FragmentAccountDashboardBinding;
import com.cyriro.models.Account;
import com.cyriro.models.Profile;
import com.cyriro.models.Test;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AccountFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AccountFragment extends BaseFragment implements TestsListAdapter.OnListItemClicked {
    /**
     * Same view as binding.rvExams, kept in a field for the callbacks.
     */
    private RecyclerView mRecyclerView;
    private TestsListAdapter mTestListAdapter;
    private FragmentAccountDashboardBinding binding;

    public AccountFragment() {
        // Required empty public constructor
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountDashboardBinding.inflate(getLayoutInflater(), container, false);
        mRecyclerView =binding.rvExams;
        // Cached data is shown before the request goes out, and the adapter must exist before the
        // response callback attaches it.
        setData(AppPreferences.getAccount());
        getAccountData();
        return binding.getRoot();
    }

    private void setData(Account account) {
        // Both fields are set only when a cached student with a non-empty email exists; otherwise
        // the layout's defaults stay.
        if (account != null && account.getStudent() != null && !TextUtils.isEmpty(account.getStudent().getEmail())) {

            binding.tvEmail.setText(account.getStudent().getEmail());
            binding.tvUserName.setText(account.getStudent().getName());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created here but attached to the list only after a successful response,
        // so the list stays empty until then.
        mTestListAdapter = new TestsListAdapter(getContext(), this);
    }

    public void getAccountData() {
        showProgressbar();


        String url = "https://api.sample-merchant.example/api/medappmysubscriptions";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressbar();
                try {
                    Gson gson = new Gson();
                    // Gson throws on malformed JSON; that exception, or a null test list reaching
                    // getCompletedTests, lands in the catch and shows the retry message.
                    Profile profile = gson.fromJson(response, Profile.class);
                    String totalTestCompleted = getCompletedTests(profile.getTotalTest());
                    binding.tvTotalSubscription.setText(profile.getTotalSubscription());
                    binding.tvTestYetStarted.setText(profile.getYettostart());
                    binding.tvTotalTestCompleted.setText(totalTestCompleted);

                    // The adapter is attached just before its items are set, so the list appears
                    // only once data exists.
                    mRecyclerView.setAdapter(mTestListAdapter);
                    mTestListAdapter.setNewItems(profile.getTotalTest());
                } catch (Exception e) {
                    enableTouch();
                    e.printStackTrace();
                    if (isAdded())
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressbar();
                error.printStackTrace();
                enableTouch();
                // Same guard as the success path: after detaching, getActivity() is null and
                // getString would throw.
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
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


    @Override
    public void onItemClicked(Test item) {
        // Added rather than replaced, with a back-stack entry, so Back returns to this dashboard.
        addFragment(TestQuizFragment.newInstance(String.valueOf(item.getId()), item.getTitle()), true);
    }

    @Override
    public void onResultClicked(Test item) {
        ((MainActivity) getContext()).moveToResultFragment();
    }


    /**
     * Counts tests whose attempted count equals their question count. The check uses equals, so
     * the attempted value must be non-null and match in both type and value. Example: 10 of 10
     * counts and 9 of 10 does not; an empty list returns "0".
     */
    public static String getCompletedTests(List<Test> tests) {
        int totalCount = 0;
        for (Test test : tests) {
            if (test.getTotal_questions_attempted().equals(test.getTotal_questions())) {
                totalCount++;
            }
        }
        return String.valueOf(totalCount);
    }

}
