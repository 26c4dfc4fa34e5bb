/*
 * Collects a name, email, mobile number and a password typed twice, validates them in order, and
 * registers the account by posting a JSON body through the shared Volley queue. Keyboard actions
 * move focus from name to email, mobile, password and the repeat field, and the GO action on the
 * repeat field submits just as the register button does. A successful reply stores the returned
 * user through AppPreferences and replaces the login activity with MainActivity. Errors appear as
 * snackbars on the host, and each activity cast here assumes that host is LoginActivity.
 */
package com.cyriro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyriro.R;
import com.cyriro.activity.LoginActivity;
import com.cyriro.activity.MainActivity;
import com.cyriro.databinding.FragmentSignUpBinding;
import com.cyriro.models.User;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class SignUpFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by the editor-action listeners and by submitRegister, so
     * neither can run before the view exists.
     */
    private FragmentSignUpBinding binding;

    public SignUpFragment() {
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSignUpBinding.inflate(getLayoutInflater(), container, false);
        binding.btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });

        // This link and tvSignUp below both return the host to page index 0, the index
        // SignInFragment leaves when it moves to page 1.
        binding.tvSignUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).moveToPage(0);
            }
        });
        binding.tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).moveToPage(0);
            }
        });
        setImeOptions();
        return binding.getRoot();
    }

    /**
     * Each listener returns false, leaving the action unconsumed, so the editor's default handling
     * still runs after the focus change. The resulting focus order is name, email, mobile,
     * password, repeat, which differs from the order the listeners are registered in.
     */
    private void setImeOptions() {
        binding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.etEmail.requestFocus();
                }
                return false;
            }
        });

        binding.etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.etMobile.requestFocus();
                }
                return false;
            }
        });

        binding.etPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.etRepeatPass.requestFocus();
                }
                return false;
            }
        });

        binding.etRepeatPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_GO submits from the repeat field. Other action ids, such as
                // DONE, do nothing here.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitRegister();
                }
                return false;
            }
        });

        // Mobile is reached from email, and from here NEXT moves on to the first password field,
        // which keeps the chain in screen order.
        binding.etMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.etPass.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Checks stop at the first failure, focusing that field: blank name, blank email, email
     * format, blank password, password length, blank repeat, repeat length, then equality. All
     * five fields are trimmed. Mobile is sent as typed after trimming and is not checked, so an
     * empty mobile goes out as an empty string.
     */
    public void submitRegister() {
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPass.getText().toString().trim();
        String confirmPassword = binding.etRepeatPass.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String mobile = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.etName.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_first_name_blank));
            return;
        }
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
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_password_blank));
            return;
        }
        // Both passwords must have at least 6 characters after trimming. For example "abc12" fails
        // here before the two entries are ever compared.
        if (password.length() < 6) {
            binding.etPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_incorrect_password));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            binding.etRepeatPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_confirm_password_blank));
            return;
        }

        if (confirmPassword.length() < 6) {
            binding.etRepeatPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_incorrect_password));
            return;
        }

        // The comparison uses the trimmed values, so "secret1" and " secret1 " count as equal. On
        // a mismatch the focus goes to the first password field, not the repeat.
        if (!TextUtils.equals(confirmPassword, password)) {
            binding.etPass.requestFocus();
            ((LoginActivity) getActivity()).showSnackBar(
                    getString(R.string.error_incorrect_confirm_password));
            return;
        }
        // The arguments go in the order email, password, mobile, name, matching registerUser's
        // parameters.
        registerUser(email, password, mobile , name);
    }

    private void registerUser(String email, String password, String mobile, String name) {
        // Adds four fields to the base map from Utils.getParams(false); getBody serialises this
        // same map as the request body.
        Map<String, String> params = Utils.getParams(false);
        params.put("email", email);
        params.put("password", password);
        params.put("name", name);
        params.put("mobile", mobile);
        ((LoginActivity) getActivity()).showProgressbar();
        final StringRequest signupRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/medappregister", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer can come after the user has left this screen
                if (!isAdded())
                    return;
                ((LoginActivity) getActivity()).hideProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-empty "error" string ends handling before "success" is read. The
                    // progress bar has already been hidden above.
                    if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                        ((LoginActivity) getActivity()).showSnackBar(jsonObject.optString("error"));
                        return;
                    }
                    JSONObject jsonSuccess = jsonObject.getJSONObject("success");
                    // The registration reply carries the token under "token", whereas sign-in
                    // reads "user_token". The stored email is the one typed, and a missing key
                    // throws into the catch below.
                    AppPreferences.setUserData(new User(jsonSuccess.getString("token"), email,
                            jsonSuccess.getString("name"), jsonSuccess.getString("phone"),
                            jsonSuccess.getString("sid")));
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.successfully));
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } catch (Exception e) {
                    // After a parse failure the progress bar is already hidden, so this only
                    // restores touch, logs the exception and shows the retry message.
                    enableTouch();
                    e.printStackTrace();
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Touch is restored unconditionally. The activity calls are guarded by isAdded,
                // since getActivity can be null after the user leaves the screen.
                enableTouch();
                if (isAdded()) {
                    ((LoginActivity) getActivity()).hideProgressbar();
                    ((LoginActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // The password and personal data go in the body, not in the URL
            @Override
            public byte[] getBody() {
                return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            }

        };

        // Volley delivers both listeners on the main thread, which is why they update the host's
        // views directly.
        MedExamApplication.sharedInstance().addToRequestQueue(signupRequest);

    }
}
