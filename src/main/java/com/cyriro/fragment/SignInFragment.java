/*
 * Collects an email and password on a sign-in screen hosted by LoginActivity, checks them locally,
 * and posts them as a JSON body through the app-wide Volley queue. A tap on the sign-in button
 * runs submitSignIn, which stops at the first failed check and only calls signIn when every check
 * passes. The response listener parses the JSON reply, stores the returned user through
 * AppPreferences, then starts MainActivity and finishes the host activity. Each activity cast here
 * assumes the fragment sits inside LoginActivity, and the binding set in onCreateView is shared by
 * the click handlers and the validation.
 */
package com.cyriro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyriro.R;
import com.cyriro.activity.LoginActivity;
import com.cyriro.activity.MainActivity;
import com.cyriro.databinding.FragmentSignInBinding;
import com.cyriro.models.User;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class SignInFragment extends BaseFragment {

    /**
     * Set in onCreateView; submitSignIn reads the email and password fields through it, so it
     * cannot run before the view is created.
     */
    private FragmentSignInBinding binding;

    public SignInFragment() {
        // Required empty public constructor
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSignInBinding.inflate(getLayoutInflater(), container, false);

        binding.btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSignIn();
            }
        });

        // Picks the branch by comparing the label text. With "SHOW" showing, the password is
        // revealed and the label becomes "HIDE"; the next tap reverses both. Any label text other
        // than "SHOW" falls into the hiding branch.
        binding.tvShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.tvShowPass.getText().toString().equals("SHOW")) {
                    binding.etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.tvShowPass.setText("HIDE");
                } else {
                    binding.etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.tvShowPass.setText("SHOW");
                }
            }
        });

        // Hands ForgotPassword to the host's addFragment, while the sign-up link below switches
        // the host by page index instead.
        binding.tvForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).addFragment(ForgotPassword.newInstance());
            }
        });

        // Switches the host to page index 1; SignUpFragment's links send it back to index 0.
        binding.tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).moveToPage(1);
            }
        });
        return binding.getRoot();
    }

    /**
     * Checks run in a fixed order: blank email, email format, blank password, then length. On the
     * first failure that field gets focus and one snackbar is shown, so each tap gives at most one
     * message. Both values are trimmed first, so a password sent with surrounding spaces goes out
     * without them.
     */
    public void submitSignIn() {
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPass.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_email_blank));
            return;
        }

        if (!Utils.isValidEmail(email)) {
            binding.etEmail.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_incorrect_email));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.etPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_password_blank));
            return;
        }

        // The minimum of 6 counts characters after trimming: "abcde" is rejected and "abcdef"
        // passes, and " abc12 " is rejected because it trims to 5.
        if (password.length() < 6) {
            binding.etPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_incorrect_password));
            return;
        }

        signIn(email, password);
    }

    private void signIn(String email, String password) {
        // Starts from the base map returned by Utils.getParams(false) and adds the two
        // credentials; getBody serialises this same map.
        Map<String, String> params = Utils.getParams(false);
        params.put("email", email);
        params.put("password", password);
        ((LoginActivity) getActivity()).showProgressbar();
        final StringRequest signInRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/medapplogin", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer can come after the user has left this screen
                if (!isAdded())
                    return;
                ((LoginActivity) getActivity()).hideProgressbar();
                // A non-empty "error" string ends handling before "success" is read. If "success"
                // or any of its keys is missing, the get calls throw and the catch shows the
                // generic retry message.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                        ((LoginActivity) getActivity()).showSnackBar(jsonObject.optString("error"));
                        return;
                    }

                    JSONObject jsonSuccess = jsonObject.getJSONObject("success");

                    // The login reply carries the token under "user_token", while registration
                    // uses "token". The email stored is the one typed, not one read from the
                    // reply.
                    AppPreferences.setUserData(new User(jsonSuccess.getString("user_token"), email,
                            jsonSuccess.getString("name"), jsonSuccess.getString("phone"),
                            jsonSuccess.getString("sid")));
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.successfully_login));
                    Intent mainActivity = new Intent(getContext(), MainActivity.class);
                    startActivity(mainActivity);
                    // Finishing the login activity after starting MainActivity keeps Back from
                    // returning to this screen.
                    getActivity().finish();
                } catch (Exception e) {
                    ((LoginActivity) getActivity()).hideProgressbar();
                    enableTouch();
                    e.printStackTrace();
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // enableTouch runs whether or not the fragment is still added. The activity calls
                // are guarded by isAdded, because getActivity can be null once the fragment is
                // detached.
                error.printStackTrace();
                enableTouch();
                if (isAdded()) {
                    ((LoginActivity) getActivity()).hideProgressbar();
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Declares JSON because getBody sends the params map as a JSON object rather than
                // as form fields.
                return "application/json; charset=utf-8";
            }

            // The credentials go in the body, not in the URL
            @Override
            public byte[] getBody() {
                return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            }
        };

        // Volley performs the network call off the main thread and calls both listeners on the
        // main thread, so they can touch views directly.
        MedExamApplication.sharedInstance().addToRequestQueue(signInRequest);
    }
}
