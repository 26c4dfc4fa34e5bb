/*
 * Shows a dashboard of exam plans: an auto-cycling image slider, a row of course-type text buttons
 * and a tab row that each reload a horizontal list of plans from the backend, and a purchase flow
 * for a tapped plan. onCreateView binds the views and starts the slider, account and first plan
 * requests on the shared Volley queue. Tapping a plan stores its id in
 * Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT, fetches the user's subscribed courses, and calls
 * payMoney only when the plan is not among them. payMoney picks a direct server call, the Utils
 * payment helper or the PayU CheckoutPro sheet, steered by Keys.COURSE_TYPE, which getData sets. A
 * PayU success reads the txnid from the response text and reports it through callPaymentApi with
 * the stored plan id.
 */
package com.cyriro.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.ExamListAdapter;
import com.cyriro.adapter.SliderAdapter;
import com.cyriro.api.Keys;
import com.cyriro.models.Account;
import com.cyriro.models.ExamData;
import com.cyriro.models.SubscribedData;
import com.cyriro.utils.AppPreferences;
import com.cyriro.utils.MedExamApplication;
import com.cyriro.utils.Utils;
import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the adapter's click listener, so ExamListAdapter reports each tapped plan
 * through onItemClicked.
 */
public class DashBoardListFragment extends BaseFragment implements ExamListAdapter.OnListItemClicked {
    private RecyclerView mRecyclerView;
    private ExamListAdapter examListAdapter;
    private LinearLayout mLlProgressBar, mLlNoDataAvailable;
    private TextView mTvNeetPg, mTvneetDm, mTvNeetMch, mTvMrcs, mTvMrcp, mTvFmge;
    private FrameLayout spinnerLayout;
    private TabLayout mTabLayout;
    private TableLayout mTableLayout;
    private Spinner spin;
    ViewPager viewPager;
    private SliderAdapter mSliderAdapter;
    private SliderView mSliderView;

    /**
     * Reused across slider responses; getSlider clears it before refilling, so repeated calls
     * replace the images instead of appending duplicates.
     */
    private List<String> mImagesList = new ArrayList<String>();


    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static DashBoardListFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardListFragment fragment = new DashBoardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list_dashboard, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Declares that adapter changes never resize the RecyclerView, so new plan lists do not
        // force a relayout of the parent.
        mRecyclerView.setHasFixedSize(true);
        mTvNeetPg = view.findViewById(R.id.tv_neet_pg);
        mTvneetDm = view.findViewById(R.id.tv_neet_dm);
        mTvNeetMch = view.findViewById(R.id.tv_neet_mch);
        mTvMrcs = view.findViewById(R.id.tv_mrcs);
        mTvMrcp = view.findViewById(R.id.tv_mrcp);
        mTvFmge = view.findViewById(R.id.tv_fmge);
        mSliderView=view.findViewById(R.id.imageSlider);
        // Both requests are asynchronous, and Volley delivers their callbacks on the main thread
        // after onCreateView returns. The progress and no-data views they touch are therefore
        // already bound by then, even though they are looked up further down.
        getSlider();
        getAccountdata();

        mTableLayout=view.findViewById(R.id.tb_spinner);
        // Only the NEET PG and FMGE buttons also refresh the stored account. The other buttons
        // just reload the plan list, and every button resets Keys.COURSE_TYPE through getData.
        mTvNeetPg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("neetpg");
                getAccountdata();
            }
        });
        mTvneetDm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("neetdm");
            }
        });
        mTvNeetMch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("neetmch");
            }
        });
        mTvMrcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getData("neetmrcs");
            }
        });

        mTvMrcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("neetmrcp");
            }
        });

        mTvFmge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("fmge");
                getAccountdata();
            }
        });
        spinnerLayout = view.findViewById(R.id.fl_spinner);
        mTabLayout = view.findViewById(R.id.tab_layout);
        // Six tabs are added, so positions 0 to 5 are the ones the switch below receives.
        mTabLayout.addTab(mTabLayout.newTab().setText("Regular Packages"));
        mTabLayout.addTab(mTabLayout.newTab().setText("AIIMS Tests"));
        mTabLayout.addTab(mTabLayout.newTab().setText("PLAB Packages"));
        mTabLayout.addTab(mTabLayout.newTab().setText("ARAB Tests"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Grand Tests"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Assessment Tests"));

        mLlProgressBar = view.findViewById(R.id.progress_bar);
        mLlNoDataAvailable = view.findViewById(R.id.no_data);
        // Selecting tab 0 happens before the listener is attached, so it triggers no load. The
        // explicit getData("neetpg") call that follows fetches the first list.
        mTabLayout.getTabAt(0).select();
        getData("neetpg");

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the only tab that shows the table of course-type buttons. Every other
                // tab hides it and loads its own plan type by name.
                switch (tab.getPosition()) {
                    case 0:
                        mTableLayout.setVisibility(View.VISIBLE);
                        getData("neetpg");
                        break;
                    case 1:
                        mTableLayout.setVisibility(View.GONE);
                        getData("aiims");
                        break;
                    case 2:
                        mTableLayout.setVisibility(View.GONE);
                        getData("plab");
                        break;
                    case 3:
                        mTableLayout.setVisibility(View.GONE);
                        getData("arab");
                        break;
                    case 4:
                        mTableLayout.setVisibility(View.GONE);
                        getData("grandtest");
                        break;
                    case 5:
                        mTableLayout.setVisibility(View.GONE);
                        getData("selfassesmenttest");
                        break;
                    case 6:
                        mTableLayout.setVisibility(View.GONE);
                        getData("popularpackages");
                        break;
                    default:
                        mTableLayout.setVisibility(View.GONE);
                        getData("neetpg");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is created after the first getData call, but getData only touches it in the
        // response callback, which runs after this method has returned.
        examListAdapter = new ExamListAdapter(getContext(), this);
        mRecyclerView.setAdapter(examListAdapter);
        return view;
    }

    /**
     * Sets Keys.COURSE_TYPE before any response arrives, so payMoney sees the type of the most
     * recently requested list even if that request later fails. For example, getData("plab")
     * requests medappgetPlans/plab and expects a JSON object holding an array under the key
     * "plab".
     */
    public void getData(final String type) {
        Keys.COURSE_TYPE = type;
        // The progress view is hidden again in both the success and the error callback.
        mLlProgressBar.setVisibility(View.VISIBLE);
        String url = "https://exam-portal.example/api/" +
                "medappgetPlans/" + type;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mLlProgressBar.setVisibility(View.GONE);
                        mLlNoDataAvailable.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            Type examListType = new TypeToken<List<ExamData>>() {
                            }.getType();
                            JSONObject jsonObject = new JSONObject(response);
                            // The array is looked up under the same string that was requested. If
                            // that key is missing, getJSONArray throws and the catch below shows
                            // the no-data panel.
                            List<ExamData> exams = gson.fromJson(jsonObject.getJSONArray(type).toString(), examListType);
                            // A fresh horizontal layout manager is installed on every response,
                            // replacing any earlier one.
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                            examListAdapter.setNewItems(exams, type);
                            // The error field is checked only after the list has been replaced, so
                            // a response that carries both plans and an error shows the plans with
                            // a snackbar on top.
                            if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                                ((MainActivity) getActivity()).showSnackBar(jsonObject.getString("error"));
                                return;
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a body that is not JSON, ends here. It
                            // shows the no-data panel, calls enableTouch and logs the exception.
                            mLlNoDataAvailable.setVisibility(View.VISIBLE);
                            enableTouch();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLlProgressBar.setVisibility(View.GONE);
                error.printStackTrace();
                enableTouch();
                // getString and getActivity need an attached fragment. This guard skips the
                // snackbar when a response arrives after the fragment has been detached.
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // The stored token is sent here exactly as stored, while the other requests in
                // this fragment prefix it with "Bearer ".
                params.put("Authorization", AppPreferences.getUser().getUserToken());
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";

            }
        };
        // The request goes on the application-wide queue and runs off the main thread. Its
        // listeners are called back on the main thread.
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Expects a JSON object whose "sliderimages" array holds strings, one per slide. A new
     * SliderAdapter is built around the refilled list on every response.
     */
    public void getSlider() {
        String url = "https://exam-portal.example/api/" +
                "medappsliderimages";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            mImagesList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray=jsonObject.getJSONArray("sliderimages");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mImagesList.add(jsonArray.getString(i));
                            }
                            // Replacing the adapter, rather than notifying the old one, makes the
                            // slider rebuild its pages from the new list.
                            mSliderAdapter=new SliderAdapter(getContext(),mImagesList);
                            mSliderView.setSliderAdapter(mSliderAdapter);

                            mSliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                            mSliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                            mSliderView.setAutoCycleDirection(2);
                            mSliderView.setIndicatorSelectedColor(Color.WHITE);
                            mSliderView.setIndicatorUnselectedColor(Color.GRAY);
                            // Each slide stays for four seconds before auto-cycling to the next
                            // one.
                            mSliderView.setScrollTimeInSec(4);
                            mSliderView.startAutoCycle();
                            if (!TextUtils.isEmpty(jsonObject.optString("error"))) {
                                ((MainActivity) getActivity()).showSnackBar(jsonObject.getString("error"));

                                return;
                            }
                        } catch (Exception e) {
                            // A slider parse failure reuses the plan list's no-data panel, so that
                            // panel can appear even when plans loaded correctly.
                            mLlNoDataAvailable.setVisibility(View.VISIBLE);
                            enableTouch();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLlProgressBar.setVisibility(View.GONE);
                error.printStackTrace();
                enableTouch();
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";

            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Parses the whole response body as an Account and stores it in AppPreferences. payMoney later
     * reads the student's phone number from this stored account when it opens PayU.
     */
    public void getAccountdata() {
        String url = "https://exam-portal.example/api/" + "medappaccount";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();

                            // A body that Gson cannot map throws inside fromJson. The catch then
                            // leaves the previously stored account untouched.
                            AppPreferences.setAccount(gson.fromJson(response, Account.class));
                        } catch (Exception e) {
                            enableTouch();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                enableTouch();
                if (isAdded()) {
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";

            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onItemClicked(ExamData exam) {
        // Kept in a static field because the PayU success callback needs the plan id long after
        // this method has returned.
        Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT = Integer.toString(exam.getId());
         // The exam supplies the plan id that checkSubscriptionAndPay compares against the user's
         // subscribed courses.
         checkSubscriptionAndPay(String.valueOf(getId()),exam);
    }

    /**
     * Tries four routes in order. A user with one specific sid, or the FMGE free test id, is
     * recorded through MainActivity.callPaymentApi with a fixed transaction label and no payment.
     * Course types that Utils.isPayPalPaymentRequired flags go to Utils.initiatePayPalPayment.
     * Everything else opens PayU.
     */
    public void payMoney(ExamData exam) {

        // The casts below require the hosting context to be MainActivity.
        if (AppPreferences.getUser().getSid().equals("1946")) {
            ((MainActivity) getContext()).callPaymentApi(String.valueOf(exam.getId()), "superadmin-test");
        } else if (exam.getId() == Keys.FMGE_FREE_TEST_ID) {
            ((MainActivity) getContext()).callPaymentApi(String.valueOf(exam.getId()), Keys.FMGE_FREE_TEST_TXNID);
        }
        else if(Utils.isPayPalPaymentRequired(Keys.COURSE_TYPE)){
            // Keys.COURSE_TYPE here is the type last passed to getData, which is the list
            // currently on screen.
            Utils.initiatePayPalPayment(getActivity(), exam.getTitle(), exam.getPrice());
        }
        else {
            // Passes the plan price as the amount, true as the production flag, the title as the
            // product info, and the username as the first name.
            startPayment(exam.getPrice(), true, exam.getTitle(), AppPreferences.getAccount().getStudent().getPhone(), AppPreferences.getUser().getUsername(), AppPreferences.getUser().getEmail());

        }
    }

    /**
     * Looks up the user's subscribed courses and calls payMoney only if the exam's id is not among
     * them. A network error is only logged, so the tap then does nothing visible.
     */
    public void checkSubscriptionAndPay(String userId, ExamData exam) {
        String url = "https://exam-portal.example/api/" + "medappsubscribedcourse";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            Type subscribedDataType = new TypeToken<SubscribedData>() {
                            }.getType();
                            JSONObject jsonObject = new JSONObject(response);
                            // The text goes through JSONObject first, so a body that is not a JSON
                            // object throws there and shows the failure toast.
                            SubscribedData data = gson.fromJson(jsonObject.toString(), subscribedDataType);
                            if (!isSubscriptionAlreadyBought(String.valueOf(exam.getId()), data)) {
                                payMoney(exam);
                            } else {
                                Toast.makeText(getActivity(), "You have already subscribed to this plan", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Failed to get Subscriptions list", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";

            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Compares with exact string equality: a plan id of 42 matches only a plan_id equal to "42".
     * An empty list returns false, so payment goes ahead. A null list throws, which onResponse
     * catches and turns into the failure toast.
     */
    public boolean isSubscriptionAlreadyBought(String course_id, SubscribedData data) {
        List<ExamData> exams = data.getAllExamDataAvailable();
        for (ExamData exam : exams) {
            if (course_id.equals(exam.getPlan_id()))
                return true;
        }
        return false;
    }

    /**
     * Starts at 0. Because elapsedRealtime counts from boot, the first tap after the device has
     * been up for a second always passes the check.
     */
    private long mLastClickTime;


    /**
     * The debounce works like this: taps at 5000 ms and 5600 ms give a 600 ms gap, so the second
     * returns early, while a tap at 6100 ms passes.
     */
    public void startPayment(String totalAmount, Boolean production, String productInfo, String phoneNumber, String firstName, String email) {

        //prevent case where user clicks on pay now multiple time at once
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The timestamp is updated only when a payment goes ahead, so the one-second window is
        // measured from the last accepted tap.
        mLastClickTime = SystemClock.elapsedRealtime();

        initUiSdk(preparePayUBizParams(totalAmount, production, productInfo, phoneNumber, firstName, email));
    }

    /**
     * This method initiates PayU CheckOutPro Flow
     *
     * @param payUPaymentParams used to set values for PayU's payment Params.
     */
    private void initUiSdk(PayUPaymentParams payUPaymentParams) {
        // Opens the CheckoutPro UI, whose outcome and hash requests come back through the listener
        // below.
        PayUCheckoutPro.open(
                getActivity(),
                payUPaymentParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {
                    @Override
                    public void onPaymentSuccess(Object response) {
                        try {
                            // Logs the raw response text before it is sliced.
                            String paymentresultstring = response.toString();
                            Log.e("xxx", response.toString());
                            // txnid is read from the second JSON object in the response text
                            String substring = paymentresultstring.substring(paymentresultstring.indexOf("{", paymentresultstring.indexOf("{") + 1), paymentresultstring.indexOf("}") + 1);
                            Log.e("xxx", substring);
                            // The slice runs from the second { to the first } inclusive. For text
                            // such as {payuResponse={"txnid":"9","amount":"1"}} it yields
                            // {"txnid":"9","amount":"1"}. Any slicing or parsing failure lands in
                            // the catch, which only logs, so no purchase is recorded.
                            JSONObject paymentresultjson = new JSONObject(substring);
                            String txnid = paymentresultjson.getString("txnid");
                            Log.e("xxx", "txnid :: " + txnid);
                            // The plan id comes from onItemClicked; only the txnid is taken from
                            // the PayU response.
                            callPaymentApi(Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT, txnid);
                        } catch (Exception e) {
                            Log.e("xxx", e.toString());
                        }
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        // A failed payment is only logged, and the user sees no message from this
                        // callback.
                        Log.e("xxx", response.toString());
                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        // Shows this literal string as the snackbar text.
                        showSnackBar("transaction_cancelled_by_user");
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        // Falls back to a fixed string when the SDK reports an empty or null
                        // message.
                        if (TextUtils.isEmpty(errorMessage))
                            errorMessage = "some_error_occurred";
                        showSnackBar(errorMessage);
                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        // The SDK asks for a hash by name and supplies the string to sign. If
                        // either value is empty, no hash is sent back to hashGenerationListener.
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                            String salt = "YOUR_MERCHANT_SALT";
                            // When the SDK supplies a postSalt, it is appended to the salt before
                            // hashing.
                            if (valueMap.containsKey("postSalt"))
                                salt = salt + valueMap.get("postSalt");
                            String hash = "";
                            // lookup_api_hash is an HMAC-SHA1 keyed with the merchant key. Every
                            // other hash name gets the SHA-512 of hashData followed by the salt.
                            if (hashName.equalsIgnoreCase("lookup_api_hash"))
                                hash = calculateHmacSHA1Hash(hashData, "YOUR_MERCHANT_KEY");
                            else
                                hash = calculateHash(hashData + salt);
                            // The reply map is keyed by the requested hash name, which is how the
                            // SDK matches it to its request.
                            HashMap<String, String> dataMap = new HashMap<>();
                            dataMap.put(hashName, hash);
                            hashGenerationListener.onHashGenerated(dataMap);
                        }
                    }

                    @Override
                    public void setWebViewProperties(WebView webView, Object o) {
                    }
                }
        );
    }


    /**
     * Sets a 30000 ms waiting time and merchant response timeout, a SurePay count of 0, exit
     * confirmations on both screens, and automatic OTP selection and approval.
     */
    private PayUCheckoutProConfig getCheckoutProConfig() {
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setShowCbToolbar(true);
        checkoutProConfig.setAutoSelectOtp(true);
        checkoutProConfig.setAutoApprove(true);
        checkoutProConfig.setSurePayCount(0);
        checkoutProConfig.setShowExitConfirmationOnPaymentScreen(true);
        checkoutProConfig.setShowExitConfirmationOnCheckoutScreen(true);
        checkoutProConfig.setMerchantName("Exam Portal");
        checkoutProConfig.setMerchantLogo(R.drawable.menu_logo);
        checkoutProConfig.setWaitingTime(30000);
        checkoutProConfig.setMerchantResponseTimeout(30000);
        return checkoutProConfig;
    }

    /**
     * Builds two enforcement entries: net banking limited to one bank code, and credit cards
     * limited to one card scheme.
     */
    private ArrayList<HashMap<String, String>> getEnforcePaymentList() {
        HashMap<String, String> nbInfo = new HashMap<>();
        nbInfo.put("payment_type", PaymentType.NB.name());
        nbInfo.put("enforce_ibiboCode", "AXIB");

        HashMap<String, String> cardInfo = new HashMap<>();
        cardInfo.put("payment_type", PaymentType.CARD.name());
        cardInfo.put("card_type", CardType.CC.name());
        cardInfo.put("card_scheme", CardScheme.MAST.name());

        ArrayList<HashMap<String, String>> enforcePaymentList = new ArrayList<>();

        enforcePaymentList.add(nbInfo);
        enforcePaymentList.add(cardInfo);
        return enforcePaymentList;
    }


    /**
     * Builds two offers of the same amount, the first shown only for card payments and the second
     * only for net banking. Each offer is identified by its offer key.
     */
    private ArrayList<PayUOfferDetails> getOfferDetailsList() {
        ArrayList<PayUOfferDetails> offersList = new ArrayList<>();


        PayUOfferDetails cards = new PayUOfferDetails();
        cards.setOfferTitle("Instant discount of Rs.2");
        cards.setOfferDescription("Get Instant dicount of Rs.2 on all Credit and Debit card transactions");
        cards.setOfferKey("OfferKey@9227");

        ArrayList<PaymentType> showOfferOnPaymentType = new ArrayList<>();
        showOfferOnPaymentType.add(PaymentType.CARD);
        cards.setOfferPaymentTypes(showOfferOnPaymentType);

        PayUOfferDetails netBanking = new PayUOfferDetails();
        netBanking.setOfferTitle("Instant discount of Rs.2");
        netBanking.setOfferDescription("Get Instant dicount of Rs.2 on all NetBanking transactions");
        netBanking.setOfferKey("TestOffer100@9229");

        ArrayList<PaymentType> showOfferOnPaymentType1 = new ArrayList<>();
        showOfferOnPaymentType1.add(PaymentType.NB);
        netBanking.setOfferPaymentTypes(showOfferOnPaymentType1);

        offersList.add(cards);
        offersList.add(netBanking);
        return offersList;
    }

    /**
     * This method generates list of PayMentMode added in the order to be shown on Checkout.
     *
     * @return ArrayList of Payment modes in the order to be shown on Checkout.
     */

    private ArrayList<PaymentMode> getCheckoutOrderList() {
        // Puts a UPI entry and then a wallet entry, each named by its label string, at the top of
        // the checkout list.
        ArrayList<PaymentMode> checkoutOrderList = new ArrayList<>();
        checkoutOrderList.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
        checkoutOrderList.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
        return checkoutOrderList;
    }

    /**
     * Expects a HashMap response and shows its payuResponse and merchantResponse entries. Any
     * other type throws ClassCastException on the cast. The dialog is not cancelable, so only Ok
     * closes it.
     */
    private void showAlertDialog(Object response) {
        HashMap<String, Object> result = (HashMap<String, Object>) response;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage("Payu's Data : " + result.get("payuResponse") + "\n\n\n Merchant's Data: " + result.get("merchantResponse"))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * This method builds the PayU payment params.
     *
     * @param totalAmount    amount that needs to be paid by end user.
     * @param production     this will decide whether the transaction is production or test.
     * @param productinfo    this is product information
     * @param phoneNumber    this is phone number
     * @param firstName      this is first name
     * @param email          this is email
     * @return PayUPaymentParams.
     */

    private PayUPaymentParams preparePayUBizParams(String totalAmount, Boolean production, String productinfo, String phoneNumber, String firstName, String email) {
        // Each user-defined field udf1 to udf5 carries its own name as its value.
        HashMap<String, String> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "udf1");
        additionalParams.put("udf2", "udf2");
        additionalParams.put("udf3", "udf3");
        additionalParams.put("udf4", "udf4");
        additionalParams.put("udf5", "udf5");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

        // The transaction id is the current time in milliseconds as a string, and the user
        // credential is the merchant key joined to the email with a colon.
        builder.setAmount(totalAmount)
                .setIsProduction(production)
                .setProductInfo(productinfo)
                .setKey("YOUR_MERCHANT_KEY")
                .setPhone(phoneNumber)
                .setTransactionId(String.valueOf(System.currentTimeMillis()))
                .setFirstName(firstName)
                .setEmail(email)
                .setSurl("https://payu.herokuapp.com/success")
                .setFurl("https://payu.herokuapp.com/failure")
                .setUserCredential("YOUR_MERCHANT_KEY" + ":" + email)
                .setAdditionalParams(additionalParams);

        return builder.build();
    }


    /**
     * Hashes the string's default-charset bytes with SHA-512, giving 64 bytes and 128 hex
     * characters. It returns an empty string if the digest fails.
     */
    private String calculateHash(String hashString) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashString.getBytes());
            return getHexString(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adding 0x100 always gives three hex digits, and dropping the first one leaves two. For
     * example, byte -1 becomes 0x1ff, "1ff" and then "ff", and byte 10 becomes 0x10a, "10a" and
     * then "0a".
     */
    private String getHexString(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            //Pad each byte to 2 hex digits
            builder.append(Integer.toString((b & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return builder.toString();
    }

    /**
     * Keys HMAC-SHA1 with the bytes of salt, giving 20 bytes and 40 hex characters. Unlike
     * calculateHash, it returns null on failure, and generateHash then sends that null under the
     * hash name.
     */
    private String calculateHmacSHA1Hash(String hashString, String salt) {
        String algorithm = "HmacSHA1";
        try {
            SecretKeySpec signingKey = new SecretKeySpec(salt.getBytes(), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(hashString.getBytes());
            return getHexString(rawHmac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports a completed purchase by passing the plan id and txnid as query parameters of a GET
     * request. The response body is ignored; any success shows the same snackbar.
     */
    public void callPaymentApi(String planId, String txnId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("planid", planId);
        params.put("txnid", txnId);
        String url = Utils.createGetWithParams("https://exam-portal.example/api/" + "medapppaymentsuccess", params);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showSnackBar("Payment Successful");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the Volley error's own message text.
                        showSnackBar(error.getMessage());

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + AppPreferences.getUser().getUserToken());

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";

            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Forwards the message to the hosting MainActivity's snackbar.
     */
    private void showSnackBar(String message){
        ((MainActivity) getActivity()).showSnackBar(message);
    }
}
