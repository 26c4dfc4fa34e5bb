/*
 * Abstract base that gives the app's fragments shared helpers. It sets the toolbar title and hides
 * the toolbar through the host BaseActivity, shows the progress dialog through a host that
 * implements ProgressDialogInteraction, and toggles a progress bar and a countdown timer view
 * found in the activity layout. It also runs fragment transactions on the fm_main container and
 * turns window touch off and on. The dialog link is set in onAttach and cleared in onDetach, and
 * startTimer must run before stopTimer.
 */
package com.cyriro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyriro.R;
import com.cyriro.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    /**
     * Argument key read in onCreate to restore the title.
     */
    static final String ARG_TITLE = "title";
    /**
     * The first onViewCreated skips the menu refresh; later re-creations of the view, such as
     * coming back from the back stack, call invalidateOptionsMenu.
     */
    boolean mIsViewCreatedFirstTime = true;
    private ProgressDialogInteraction mProgressDialogInteraction;
    private CountDownTimer mCountDownTimer = null;
    private TextView mTimer;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mIsViewCreatedFirstTime)
            getActivity().invalidateOptionsMenu();
        mIsViewCreatedFirstTime = false;


    }

    public void setToolbarTitle(String name) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setTitle(name);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    protected void hideToolbar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.hideToolbar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves this null, and then
        // showProgressDialog and dismissProgressDialog do nothing.
        if (context instanceof ProgressDialogInteraction) {
            mProgressDialogInteraction = (ProgressDialogInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mProgressDialogInteraction = null;
    }

    void showProgressDialog(String message) {
        if (mProgressDialogInteraction != null) {
            mProgressDialogInteraction.showProgressDialog(message);
        }
    }

    // An answer can come after the user has left the screen, when there is no activity
    void showProgressbar() {
        // The activity layout must hold a view with id progressBar, or findViewById returns null
        // and the call throws.
        if (getActivity() != null)
            getActivity().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    void hideProgressbar() {
        if (getActivity() != null)
            getActivity().findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    void dismissProgressDialog() {
        if (mProgressDialogInteraction != null) {
            mProgressDialogInteraction.dismissProgressDialog();
        }
    }

    /**
     * Replace removes whatever is in fm_main; addFragment below stacks the new fragment over it
     * instead.
     */
    void pushFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.fm_main, fragment);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    void addFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.add(R.id.fm_main, fragment);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    void startTimer() {
        mTimer = getActivity().findViewById(R.id.tv_timer);
        mTimer.setVisibility(View.VISIBLE);

        // Counts down one hour (3,600,000 ms) with a 1 ms tick interval, so onTick is called as
        // often as the main thread can deliver ticks.
        mCountDownTimer = new CountDownTimer(3600000 /*1 hr*/, 1) {

            public void onTick(long millisUntilFinished) {
                mTimer.setText(formatMilliSecondsToTime(millisUntilFinished));
            }

            public void onFinish() {
                mTimer.setText("Time Over");
            }
        };
        mCountDownTimer.start();
    }

    void stopTimer() {
        // A stopTimer call before any startTimer hits a null timer and throws.
        mCountDownTimer.cancel();
        mTimer.setVisibility(View.GONE);
    }

    private String formatMilliSecondsToTime(long milliseconds) {

        // Convert total duration into time
        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);

        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : "
                + twoDigitString(seconds);
    }

    private String twoDigitString(long number) {

        // Pads to two digits: 0 gives "00", 7 gives "07" and 42 stays "42".
        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }

    void popFragment() {
        getActivity().onBackPressed();
    }

    void popToRootFragment() {
        // Passing null with the inclusive flag pops every back-stack entry, back to the root
        // fragment.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables touch whenever the fragment resumes, so a window left blocked by disableTouch
        // becomes usable again.
        enableTouch();
    }

    public void enableTouch() {
        if(getActivity()!=null) {
            // FLAG_NOT_TOUCHABLE sits on the whole activity window, so it blocks or frees input
            // for every fragment in it, not only this one.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }


    }

    public void disableTouch() {
        if(getActivity()!=null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void onGetDataAPIServerResponse(String response) throws JSONException {
        enableTouch();
        // Invalid JSON throws a JSONException to the caller before showDataOnView runs; valid text
        // is handed on as the raw string.
        JSONObject json = new JSONObject(response);
        showDataOnView(response);
    }

    public void showDataOnView(String data) {
        // Subclasses override this to show data; the default only re-enables touch.
        enableTouch();
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    public interface ProgressDialogInteraction {
        void showProgressDialog(String message);

        void dismissProgressDialog();
    }
}
