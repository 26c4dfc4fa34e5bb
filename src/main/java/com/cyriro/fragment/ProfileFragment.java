/*
 * Shows the signed-in student's profile and sends edits back to the server. onCreateView inflates
 * the view binding, starts a GET whose reply Gson maps to an Account, and fills the views from its
 * Student. It also wires the button to storeProfileData, which POSTs the current text of the views
 * as form fields, with a progress view shown while the request runs. Both requests read the shared
 * binding field, so it must be set before either starts.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.databinding.FragmentProfileBinding;
import com.cyriro.models.Account;
import com.cyriro.models.Student;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;

import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding binding;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is assigned before getProfileData because the reply callback writes into its
        // views.
        binding = FragmentProfileBinding.inflate(getLayoutInflater(), container, false);

        getProfileData();

        // Whatever the views hold at click time is sent, whether loaded from the server or edited.
        binding.btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeProfileData();
            }
        });

        return binding.getRoot();
    }

    public void getProfileData() {

        // Queued without a progress view; failures only show the retry snack bar.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://quizhub.example/api/medappmyprofile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Gson maps JSON fields onto Account and leaves absent ones null. A
                            // reply with no student makes the next line throw, and malformed JSON
                            // throws here; both reach the catch block and show the retry message.
                            Account account = new Gson().fromJson(response, Account.class);
                            Student student = account.getStudent();
                            binding.tvGender.setText(student.getSex());
                            binding.tvPhn.setText(student.getPhone());
                            binding.tvQuali.setText(student.getQualification());
                            binding.tvAddress.setText(student.getAddress());
                            binding.tvCity.setText(student.getCity());
                            binding.tvState.setText(student.getState());
                            binding.tvCountry.setText(student.getCountry());
                            binding.tvZipcode.setText(student.getZip());
                            binding.tvEmail.setText(student.getEmail());
                            binding.tvName.setText(student.getName());

                        } catch (Exception e) {
                            enableTouch();
                            e.printStackTrace();
                            // The isAdded check guards getString and getActivity, which need an
                            // attached fragment.
                            if (isAdded())
                                ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                enableTouch();
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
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


    public void storeProfileData() {

        // Shown before the request is queued; both callbacks hide it again.
        showProgressbar();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://quizhub.example/api/medappupdateProfile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The success body is not read; only the progress view is hidden.
                        hideProgressbar();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressbar();

                error.printStackTrace();
                enableTouch();
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postParam = new HashMap<>();
                postParam.put("name", binding.tvName.getText().toString());
                postParam.put("email", binding.tvEmail.getText().toString());
                postParam.put("sex", binding.tvGender.getText().toString());
                if (TextUtils.isEmpty(binding.tvPhn.getText().toString())) {
                    // fallback number when no phone is entered
                    postParam.put("phone", "1234567890");
                } else {
                    postParam.put("phone", binding.tvPhn.getText().toString());
                }

                postParam.put("address", binding.tvAddress.getText().toString());
                postParam.put("city", binding.tvCity.getText().toString());
                postParam.put("state", binding.tvState.getText().toString());
                postParam.put("country", binding.tvCountry.getText().toString());
                postParam.put("zip", binding.tvZipcode.getText().toString());
                postParam.put("qualification", binding.tvQuali.getText().toString());
                // The field starts empty: a password is sent only when the user types a new one
                if (!TextUtils.isEmpty(binding.tvPassword.getText().toString()))
                    postParam.put("password", binding.tvPassword.getText().toString());
                return postParam;
            }



            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley reads the token from AppPreferences when the request is sent, prefixed
                // with "Bearer ".
                headers.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return headers;
            }

        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);

    }

}
