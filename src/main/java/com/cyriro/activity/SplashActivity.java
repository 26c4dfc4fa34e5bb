/*
 * SHOWS A FADING LOGO. TWO SECONDS LATER IT OPENS THE LOGIN SCREEN WHEN THE STORED USER TOKEN IS
 * EMPTY, OR THE MAIN SCREEN OTHERWISE, AND THEN FINISHES ITSELF.
 */
package com.cyriro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyriro.R;
import com.cyriro.utils.AppPreferences;

public class SplashActivity extends AppCompatActivity {

    private ImageView mIvSplash;
    private Intent intent;
    /**
     * KEPT AS A FIELD SO THAT ONDESTROY CAN REMOVE THE PENDING REDIRECT.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mIvSplash = findViewById(R.id.iv_splash);

        // SETTING ANIMATION TO THE LOGO
        Animation animFadeIn = new AlphaAnimation(0.0f, 1.0f);
        animFadeIn.setInterpolator(new AccelerateInterpolator());
        // THE 1500 MS FADE ENDS BEFORE THE 2000 MS REDIRECT BELOW.
        animFadeIn.setDuration(1500);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // THE LOGO BECOMES VISIBLE AS THE FADE BEGINS AT ALPHA 0.
                mIvSplash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvSplash.setAnimation(animFadeIn);

        // TO CHECK IF USER IS ALREADY LOGGEDIN OR NOT
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TEXTUTILS.ISEMPTY TREATS A NULL TOKEN THE SAME AS AN EMPTY ONE.
                if (TextUtils.isEmpty(AppPreferences.getUser().getUserToken())) {
                    // OPEN LOGIN SCREEN IS USER IS NOT LOGGED IN
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    // OPEN DASHBAORD IS USER IS ALREADY LOGGED IN
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // FINISHING HERE MEANS BACK FROM THE NEXT SCREEN DOES NOT RETURN TO THE SPLASH.
                finish();
            }
        }, 2000);
    }

    // LEAVING DURING THE DELAY OPENS NO NEXT SCREEN
    @Override
    protected void onDestroy() {
        // A NULL TOKEN REMOVES EVERY CALLBACK AND MESSAGE ON THIS HANDLER.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
