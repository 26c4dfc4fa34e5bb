/*
 * HOSTS THE MAIN SCREEN. IT STARTS THE PAYPAL SERVICE FOR THE LIFETIME OF THE ACTIVITY, WIRES THE
 * TOOLBAR ICONS AND THE LEFT DRAWER, AND PUTS A DASHBOARD FRAGMENT INTO FM_MAIN ON A FRESH START.
 * TAB AND MENU CALLBACKS ROUTE THE USER BY CHECKING WHAT GETTOPFRAGMENT RETURNS. IF THE WANTED
 * FRAGMENT TYPE IS ALREADY THERE, THEY SWITCH ITS PAGE. OTHERWISE THEY SWAP IN A NEW ONE AND
 * SWITCH THE PAGE AFTER A SHORT HANDLER DELAY. A PAYPAL RESULT LEADS TO A PAYMENT GET REQUEST, AND
 * LOGOUT SENDS A POST. BOTH GO THROUGH THE SHARED REQUEST QUEUE OF MEDEXAMAPPLICATION.
 */
package com.cyriro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.cyriro.R;
import com.cyriro.api.Keys;
import com.cyriro.fragment.AboutFragment;
import com.cyriro.fragment.DashBoardFragment;
import com.cyriro.fragment.ImportantLinksFragment;
import com.cyriro.fragment.MyAccountFragment;
import com.cyriro.fragment.NotificaitonsFragment;
import com.cyriro.interfaces.MenuItemInteraction;
import com.cyriro.interfaces.TabItemInteraction;
import com.cyriro.models.MenuItem;
import com.cyriro.models.TabItem;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.util.HashMap;
import java.util.Map;

/**
 * TAB CLICKS ARRIVE THROUGH TABITEMINTERACTION AND DRAWER MENU CLICKS THROUGH MENUITEMINTERACTION.
 * BOTH ACT ON THE SAME FM_MAIN CONTAINER.
 */
public class MainActivity extends BaseActivity implements TabItemInteraction, MenuItemInteraction {

    /**
     * KEPT AS A FIELD BECAUSE THE SLIDE LISTENER AND THE OPEN AND CLOSE HELPERS USE IT LONG AFTER
     * ONCREATE RETURNS.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * SET IN ONCREATE. EVERY TRANSACTION HELPER BELOW USES IT, SO NONE OF THEM MAY RUN BEFORE
     * ONCREATE HAS REACHED THIS POINT.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // PAYPAL INITIALIZATION
        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, Keys.PAYPAL_CONFIG);
        // ONDESTROY STOPS THE SAME SERVICE, SO IT LIVES EXACTLY AS LONG AS THIS ACTIVITY.
        startService(intent);

        // INITIALIZE TOOLBAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // THE BUILT IN TITLE IS HIDDEN. THE TOOLBAR LAYOUT SHOWS ITS OWN DRAWER AND NOTIFICATION
        // ICONS INSTEAD.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // INITIALIZE DRAWERLAYOUT
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // APPEND LISTENERS TO THE BUTTONS
        ImageView drawerImageView = toolbar.findViewById(R.id.imv_drawer);
        // BOTH ICONS ARE LOOKED UP INSIDE THE TOOLBAR, SO THEY MUST BE PART OF ITS LAYOUT.
        ImageView notificationImageView = toolbar.findViewById(R.id.imv_notifications);

        // SHOW NOTIFICATION FRAGMENT ON CLICK OF ICON
        notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NOTIFICATIONS ARE ADDED ON TOP RATHER THAN REPLACED, SO BACK POPS THEM AND THE
                // PAGE UNDERNEATH IS LEFT AS IT WAS.
                addFragment(NotificaitonsFragment.newInstance());
            }
        });
        drawerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawers();
            }
        });

        // THE TOGGLE SERVES ONLY AS A DRAWER LISTENER. THE DRAWER IS OPENED BY THE TOOLBAR IMAGE
        // VIEW ABOVE.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                drawerView.setTranslationX(slideOffset);
                // ON EVERY SLIDE STEP THE DRAWER IS BROUGHT ABOVE ITS SIBLINGS, AND A NEW LAYOUT
                // IS REQUESTED SO THAT THE CHANGED CHILD ORDER TAKES EFFECT.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();

            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        // MATCHES THE TOGGLE STATE TO WHETHER THE DRAWER IS ALREADY OPEN.
        drawerToggle.syncState();

        fm = getSupportFragmentManager();

        // SHOW DASHBOARD FRAGMENT IF SAVEDINSTANCESTATE IS NULL
        if (savedInstanceState == null) {
            // RUNS ONLY ON A FRESH START. AFTER RECREATION THE FRAGMENT MANAGER RESTORES ITS OWN
            // FRAGMENTS, AND REPLACING HERE WOULD THROW AWAY THE RESTORED ONE. A NULL NAME WITH
            // THE INCLUSIVE FLAG POPS EVERY BACK STACK ENTRY.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            DashBoardFragment fragment = DashBoardFragment.newInstance();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fm_main, fragment);
            // THE DASHBOARD IS NOT PUT ON THE BACK STACK, SO BACK FROM IT LEAVES THE ACTIVITY.
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // PAYPAL DEINITIALIZATION
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }

    // ADD FRAGMENT ON TOP AND PUT IT ON THE BACK STACK
    public void addFragment(Fragment fragment) {

        FragmentTransaction ft = fm.beginTransaction();
        // IF THIS TRANSACTION DISALLOWS BACK STACK ENTRIES, NOTHING IS ADDED AND THE CALL DOES
        // NOTHING.
        if (ft.isAddToBackStackAllowed()) {
            ft.addToBackStack(null);
            // COMMITALLOWINGSTATELOSS LETS THIS RUN EVEN AFTER THE ACTIVITY STATE IS SAVED. THE
            // ADDITION CAN THEN BE LOST IF THE ACTIVITY IS RECREATED.
            ft.add(R.id.fm_main, fragment).commitAllowingStateLoss();
        }
    }

    // REPLACE EXISTING FRAGMENT WITH THE FRAGMENT PASSED AS PARAMETER
    private void replaceFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        // THE OLD FRAGMENT IS KEPT ON THE BACK STACK, SO BACK RESTORES IT. A PLAIN COMMIT THROWS
        // IF IT IS CALLED AFTER THE STATE IS SAVED.
        fragmentTransaction.replace(R.id.fm_main, fragment).commit();
    }

    private void openDrawers() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void showSnackBar(String message) {
        Snackbar.make(findViewById(R.id.main_container), message, Snackbar.LENGTH_SHORT).show();
    }

    // TAB CLICK EVENTS
    @Override
    public void onTabClick(TabItem tabItem) {
        // TAB NAMES ARE MATCHED AGAINST STRING RESOURCES. EACH BRANCH ACTS ONLY WHEN THE RIGHT
        // FRAGMENT TYPE IS ON TOP. FOR EXAMPLE, A COURSES TAB WHILE MYACCOUNTFRAGMENT IS SHOWN
        // CHANGES NOTHING.
        if (tabItem.name.equals(getString(R.string.dashboard))) {
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(0);
            }
        } else if (tabItem.name.equals(getString(R.string.my_profile))) {
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(3);
            }
        } else if (tabItem.name.equals(getString(R.string.subscription))) {
            // SUBSCRIPTION IS THE ONE TAB THAT IS HANDLED BY BOTH FRAGMENT TYPES. IT SELECTS PAGE
            // 2 ON THE DASHBOARD OR PAGE 1 ON MY ACCOUNT.
            if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(2);
            }
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(1);
            }
        } else if (tabItem.name.equals(getString(R.string.reviews))) {
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(4);
            }
        } else if (tabItem.name.equals(getString(R.string.home))) {
            if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(0);
            }
        } else if (tabItem.name.equals(getString(R.string.courses))) {
            if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(1);
            }
        } else if (tabItem.name.equals(getString(R.string.my_account))) {
            if (getTopFragment() instanceof DashBoardFragment) {
                // MY ACCOUNT OPENS ONLY FROM THE DASHBOARD. THE REPLACE KEEPS THE DASHBOARD ON THE
                // BACK STACK.
                replaceFragment(new MyAccountFragment());
            }
        } else {
            // ANY TAB NAME NOT MATCHED ABOVE SELECTS PAGE 2 OF MYACCOUNTFRAGMENT.
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(2);
            }
        }

    }

    // MENU CLICK EVENTS
    @Override
    public void onMenuClick(MenuItem menuItem) {
        // THE DRAWER CLOSES BEFORE ANY NAVIGATION. MENU NAMES ARE COMPARED WITH FIXED LITERALS,
        // NOT STRING RESOURCES, SO A RENAMED ITEM MATCHES NO BRANCH.
        closeDrawer();
        // CHECK IF HOME ITEM IS CLICKED
        if (menuItem.getName().equals("Home")) {
            // CHECK IF MY ACCOUNT FRAGMENT IS ON TOP
            if (getTopFragment() instanceof MyAccountFragment) {
                // ON HOME, MY ACCOUNT AND ANY OTHER FRAGMENT BOTH GET A NEW DASHBOARD. ONLY A
                // DASHBOARD THAT IS ALREADY ON TOP JUST SWITCHES TO PAGE 0.
                replaceFragment(new DashBoardFragment());
            } else if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(0);
            } else {
                replaceFragment(new DashBoardFragment());
            }
        }
        // OPEN ABOUT FRAGMENT IF ABOUT US IS CLICKED
        if (menuItem.getName().equals("About Us")) {
            addFragment(AboutFragment.newInstance());
        }
        // OPEN IMPORTANT LINKS FRAGMENT IF IMPORTANT LINKS IS CLICKED
        if (menuItem.getName().equals("Important Links")) {
            addFragment(ImportantLinksFragment.newInstance());
        }
        // SHOW LOGOUT DIALOG IF LOGOUT IS CLICKED
        if (menuItem.getName().equals("Logout")) {
            // YES CALLS CALLLOGOUTAPI. NO ONLY DISMISSES THE DIALOG.
            Utils.showTwoButtonAlertDialog(this, "Logout",
                    "Are you sure sure you want to logout?", "Yes", "No",
                    (dialog, which) -> {
                        // CALL LOGOUT API IF ONCLICK OF YES IS CLICKED
                        callLogoutApi();
                    },
                    (dialog, which) -> {
                        // DISMISS IF NO IS CLICKED
                        dialog.dismiss();
                    });
        }
        // CHECK IF SUBSCRIPTION IS CLICKED
        if (menuItem.getName().equals("Subscriptions")) {
            // CHECK IF MYACCOUNT FRAGMENT IS ON TOP
            if (getTopFragment() instanceof MyAccountFragment) {
                ((MyAccountFragment) getTopFragment()).setPageOnTab(1);
            } else if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(2);
            } else {
                replaceFragment(new DashBoardFragment());
                // A FRESH FRAGMENT IS NOT ON TOP UNTIL THE COMMITTED TRANSACTION RUNS, SO THE PAGE
                // SWITCH IS POSTED 50 MS LATER AND CHECKS THE TOP FRAGMENT AGAIN. IF IT IS STILL
                // NOT A DASHBOARD BY THEN, NO PAGE IS SET.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof DashBoardFragment) {
                            ((DashBoardFragment) getTopFragment()).setPageOnTab(2);
                        }
                    }
                }, 50);
            }
        }
        // CHECK IF COURSE IS CLICKED
        if (menuItem.getName().equals("Courses")) {
            // CHECK IF MY ACCOUNT FRAGMENT IS ON TOP
            if (getTopFragment() instanceof MyAccountFragment) {
                replaceFragment(new DashBoardFragment());
                // COURSES LEAVES MY ACCOUNT BY A REPLACE WITH BACK STACK, SO BACK RETURNS TO MY
                // ACCOUNT.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof DashBoardFragment) {
                            ((DashBoardFragment) getTopFragment()).setPageOnTab(1);
                        }
                    }
                }, 50);
            } else if (getTopFragment() instanceof DashBoardFragment) {
                ((DashBoardFragment) getTopFragment()).setPageOnTab(1);
            } else {
                replaceFragment(new DashBoardFragment());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof DashBoardFragment) {
                            ((DashBoardFragment) getTopFragment()).setPageOnTab(1);
                        }
                    }
                }, 50);
            }
        }

    }

    // MOVE TO HOME TAB OF DASHBOARD
    public void moveToHomeScreen() {
        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
        if (getTopFragment() instanceof DashBoardFragment) {
            ((DashBoardFragment) getTopFragment()).setPageOnTab(0);
        } else {
            replaceFragment(new DashBoardFragment());
            // THIS PATH WAITS 100 MS, TWICE THE DELAY USED IN THE MENU HANDLERS.
            new Handler()
                    .postDelayed(() -> {
                        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof DashBoardFragment) {
                            ((DashBoardFragment) getTopFragment()).setPageOnTab(0);
                        }
                    }, 100);
        }
    }

    // MOVE TO RESULT PAGE OF MY ACCOUNT FRAGMENT
    public void moveToResultFragment() {
        // CHECK IF DASHBOARD FRAGMENT IS ON TOP
        if (getTopFragment() instanceof DashBoardFragment) {
            // NO BACK STACK ENTRY IS ADDED HERE, UNLIKE REPLACEFRAGMENT, SO BACK DOES NOT BRING
            // THE DASHBOARD BACK.
            fm.beginTransaction()
                    .replace(R.id.fm_main, new MyAccountFragment()).commit();
            new Handler()
                    .postDelayed(() -> {
                        // CHECK IF MY ACCOUNT FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof MyAccountFragment) {
                            ((MyAccountFragment) getTopFragment()).setPageOnTab(2);
                        }
                    }, 100);
        } else if (getTopFragment() instanceof MyAccountFragment) {
            ((MyAccountFragment) getTopFragment()).setPageOnTab(2);
        } else {
            // ANY OTHER TOP FRAGMENT IS ALSO REPLACED WITHOUT A BACK STACK ENTRY.
            fm.beginTransaction()
                    .replace(R.id.fm_main, new MyAccountFragment()).commit();
            new Handler()
                    .postDelayed(() -> {
                        // CHECK IF MY ACCOUNT FRAGMENT IS ON TOP
                        if (getTopFragment() instanceof MyAccountFragment) {
                            ((MyAccountFragment) getTopFragment()).setPageOnTab(2);
                        }
                    }, 100);
        }
    }

    // RECEIVE CALLBACK FOR PAYPAL
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ONLY THE PAYPAL REQUEST CODE IS HANDLED. OTHER RESULTS REACH ONLY THE SUPER CALL.
        if (requestCode == Keys.PAYPAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A CANCELLED OR FAILED PAYMENT ENDS HERE WITHOUT A REQUEST.
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    // THE PLAN ID IS READ FROM KEYS.PLANID_COURSE_SELECTED_FOR_PAYMENT WHEN THE
                    // RESULT ARRIVES, NOT FROM THE RESULT INTENT.
                    try {
                        // HIT PAYMENT API ON SUCCESS OF PAYPAL TRANSACTION
                        callPaymentApi(Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT,
                                confirm.getProofOfPayment().getTransactionId());
                    } catch (Exception e) {
                        // ANY EXCEPTION WHILE READING THE PROOF IS ONLY PRINTED. NO REQUEST IS
                        // SENT AND THE USER SEES NOTHING.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // HIT API TO UPDATE SUBSCRIPTION ON SUCCESS OF PAYPAL TRANSACTION
    public void callPaymentApi(String planId, String txnId) {
        Map<String, String> params = new HashMap<>();
        params.put("planid", planId);
        params.put("txnid", txnId);
        // THE PLAN AND TRANSACTION IDS ARE HANDED TO UTILS.CREATEGETWITHPARAMS TO BUILD THE URL,
        // SINCE THIS GET SENDS NO BODY.
        String url = Utils.createGetWithParams("https://api.example/api/medapppaymentsuccess", params);
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // ON SUCCESS THE TOP FRAGMENT IS CAST TO DASHBOARDFRAGMENT AND ITS DATA IS
                        // RELOADED.
                        showSnackBar("Payment Successful");
                        ((DashBoardFragment) getTopFragment()).reloadData();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // THE VOLLEY ERROR MESSAGE IS SHOWN AS IT IS.
                        showSnackBar(error.getMessage());
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // THE BEARER TOKEN IS READ FROM THE STORED USER EACH TIME THE HEADERS ARE BUILT.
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

    // HIT API TO LOGOUT FROM THE APP
    private void callLogoutApi() {

        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.logging_out));
        pDialog.setCancelable(false);
        // THE DIALOG CANNOT BE CANCELLED, SO IT STAYS UP UNTIL ONE OF THE TWO LISTENERS DISMISSES
        // IT.
        pDialog.show();

        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, "https://api.example/api/medapplogout", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                        // THE STORED LOGIN IS CLEARED BEFORE REDIRECTING TO THE SPLASH SCREEN.
                        AppPreferences.logout();
                        MedExamApplication.sharedInstance().redirectToSplashActivity(MainActivity.this);
                    }
                }, new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                        // THE ERROR PATH DOES THE SAME AS SUCCESS, SO THE USER IS LOGGED OUT
                        // LOCALLY EVEN WHEN THE SERVER CALL FAILS.
                        AppPreferences.logout();
                        MedExamApplication.sharedInstance().redirectToSplashActivity(MainActivity.this);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // THE POST FORM FIELDS COME FROM UTILS.GETPARAMS WITH FALSE.
                return Utils.getParams(false);
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * NO BACK STACK CHANGE NEEDS HANDLING HERE.
     */
    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void onPopClick() {
        // A POP CLICK ONLY CLOSES THE DRAWER.
        closeDrawer();
    }
}
