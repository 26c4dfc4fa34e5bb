/*
 * Validates the typed email, then sends it as a GET query to the forgot-password endpoint and
 * shows the server's reply in a snackbar. The host must be LoginActivity, which supplies the
 * progress bar and the snackbar. The progress bar is shown before the request is queued and hidden
 * on both the response and the error path.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.cyriro.R;
import com.cyriro.activity.LoginActivity;
import com.cyriro.databinding.FragmentForgotPasswordBinding;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the server to send a new password to the given email, opened over the sign-in page.
 */
public class ForgotPassword extends BaseFragment {

    private FragmentForgotPasswordBinding binding;

    public static ForgotPassword newInstance() {
        return new ForgotPassword();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false);
        binding.btForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEmail();
            }
        });
        return binding.getRoot();
    }

    private void submitEmail() {
        // The text is trimmed before the checks, so an email of only spaces counts as blank.
        String email = binding.etEmail.getText().toString().trim();
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.requestFocus();
            loginActivity.showSnackBar(getString(R.string.error_email_blank));
            return;
        }
        if (!Utils.isValidEmail(email)) {
            binding.etEmail.requestFocus();
            loginActivity.showSnackBar(getString(R.string.error_incorrect_email));
            return;
        }
        // false builds the map without a token, so the query carries the email alone, e.g.
        // ?email=a%40b.com.
        Map<String, String> params = Utils.getParams(false);
        params.put("email", email);
        String url = Utils.createGetWithParams("https://backend.example/api/medappforgotpassword", params);
        loginActivity.showProgressbar();
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            loginActivity.hideProgressbar();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String error = jsonObject.optString("error");
                // An empty or absent "error" field means success, and the "success" text is shown;
                // a reply with neither field throws in getString and falls into the catch.
                loginActivity.showSnackBar(TextUtils.isEmpty(error) ? jsonObject.getString("success") : error);
            } catch (Exception e) {
                e.printStackTrace();
                loginActivity.showSnackBar(getString(R.string.error_api_try_again));
            }
        }, error -> {
            loginActivity.hideProgressbar();
            error.printStackTrace();
            // The error path checks isAdded before getString, which needs the fragment to be
            // attached to a context.
            if (isAdded())
                loginActivity.showSnackBar(getString(R.string.error_api_try_again));
        });
        MedExamApplication.sharedInstance().addToRequestQueue(request);
    }
}
