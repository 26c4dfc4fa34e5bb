/*
 * Shared base for the app's activities: it hides the action bar on request and finds the fragment
 * now shown in fm_main. Each subclass must implement onBackStackChanged, because this abstract
 * class declares the listener without implementing it.
 */
package com.cyriro.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyriro.R;

public abstract class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public void hideToolbar() {
        // getSupportActionBar is null when the theme has no action bar, so the check avoids a
        // NullPointerException.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    // THE FRAGMENT NOW ON TOP IN THE MAIN CONTAINER
    public Fragment getTopFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fm_main);
    }
}
