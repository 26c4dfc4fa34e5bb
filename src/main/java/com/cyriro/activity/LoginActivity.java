/*
 * Hosts sign-in and sign-up as a two-page tabbed pager. Fragments can be stacked over the pager,
 * and its fragments share one snackbar and one blocking progress dialog. onCreate must run before
 * moveToPage or showSnackBar, because both read the binding it sets. The back-stack callback does
 * nothing.
 */
package com.cyriro.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.cyriro.R;
import com.cyriro.databinding.FragmentLoginPagerBinding;
import com.cyriro.fragment.SignInFragment;
import com.cyriro.fragment.SignUpFragment;

public class LoginActivity extends BaseActivity {

    private FragmentLoginPagerBinding binding;
    /**
     * Created on the first showProgressbar and reused afterwards, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentLoginPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // PAGE 0 SIGN IN, PAGE 1 SIGN UP
        binding.fragmentsViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position except 0 yields sign-up; getCount limits positions to 0 and 1.
                // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
                // resumed state.
                return position == 0 ? SignInFragment.newInstance() : SignUpFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.sign_in : R.string.sign_up);
            }
        });
        // The tabs take their labels from getPageTitle, so this call has to come after setAdapter.
        binding.loginTabLayout.setupWithViewPager(binding.fragmentsViewpager);
    }

    public void moveToPage(int page) {
        // page uses the pager's indices: 0 for sign in, 1 for sign up.
        binding.fragmentsViewpager.setCurrentItem(page);
    }

    // PUT A FRAGMENT ON TOP OF THE PAGER, BACK RETURNS TO IT
    public void addFragment(Fragment fragment) {
        // Adding to android.R.id.content lays the fragment over the whole layout without removing
        // the pager, and addToBackStack(null) lets Back pop it off again.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showSnackBar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showProgressbar() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.please_wait));
            // The dialog cannot be cancelled, so Back and outside touches do not close it; only
            // hideProgressbar ends it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressbar() {
        // Does nothing if the dialog was never created or is already hidden, so calling it twice
        // is harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackStackChanged() {
    }
}
