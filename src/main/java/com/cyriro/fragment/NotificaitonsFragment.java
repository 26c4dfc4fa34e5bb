/*
 * Shows a notice page fetched from the server and runs the checkout for an exam item the user
 * picks. onCreateView finds the views and calls getData, whose Volley callbacks either render the
 * HTML field of the JSON reply or show the no-data view. A click on an item stores its id in the
 * static Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT, then either hands off to Utils or goes through
 * startPayment, which builds PayU params and opens the checkout SDK. The SDK calls back here for
 * hashes and results. On success, the transaction id is pulled from the reply and sent with the
 * stored plan id to callPaymentApi.
 */
package com.cyriro.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.ExamListAdapter;
import com.cyriro.api.Keys;
import com.cyriro.models.ExamData;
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

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class NotificaitonsFragment extends BaseFragment implements ExamListAdapter.OnListItemClicked {


    /**
     * Creates the fragment with an empty argument Bundle; no keys are put in it.
     */
    public static NotificaitonsFragment newInstance() {
        Bundle args = new Bundle();
        NotificaitonsFragment fragment = new NotificaitonsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayout mLlProgressBar, mLlNoDataAvailable;
    /**
     * Time of the last accepted startPayment call, on the SystemClock.elapsedRealtime scale;
     * startPayment compares against it to drop repeat calls that come within 1000 ms.
     */
    private long mLastClickTime = 0;
    private TextView mTvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_notificaitons, container, false);
        mLlProgressBar = parentView.findViewById(R.id.progress_bar);
        mLlNoDataAvailable = parentView.findViewById(R.id.no_data);
        mTvContent = parentView.findViewById(R.id.tv_data);

        // getData must run after the three views are looked up, because its callbacks write to
        // those fields.
        getData();

        return parentView;
    }

    /**
     * Shows the progress view, then queues a GET on the app-wide Volley queue and returns at once;
     * the result arrives later through one of the two listeners below.
     */
    public void getData() {
        mLlProgressBar.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://quizhub.example/api/medappnotification",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mLlProgressBar.setVisibility(View.GONE);

                        mLlNoDataAvailable.setVisibility(View.GONE);

                        try {
                            // The reply must be a JSON object with a "pagecontent" string; a
                            // non-JSON body or a missing key throws and goes to the catch block,
                            // which shows the no-data view instead.
                            JSONObject jo = new JSONObject(response);
                            Spanned content = Html.fromHtml(jo.getString("pagecontent"));
                            // ScrollingMovementMethod lets the TextView scroll its own text when
                            // the content is taller than the view.
                            mTvContent.setMovementMethod(new ScrollingMovementMethod());
                            mTvContent.setText(content);
                            // optString gives an empty string when "error" is absent, so the snack
                            // bar appears only for a non-empty error, after the page text has
                            // already been set.
                            if (!TextUtils.isEmpty(jo.optString("error"))) {
                                ((MainActivity) getActivity()).showSnackBar(jo.getString("error"));
                            }

                        } catch (Exception e) {
                            // Reached on parse failures; the progress view was already hidden at
                            // the top of onResponse.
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
                // getString and getActivity need an attached fragment, so a failure that arrives
                // after detach only hides the progress view and logs.
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the token is read from
                // AppPreferences at that moment, not when the request is built.
                headers.put("Authorization", AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }


    @Override
    public void onItemClicked(ExamData item) {

        // Kept in a static field because the success callback in initUiSdk reads it later to tell
        // the server which plan was bought; a second click before success overwrites it.
        Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT = Integer.toString(item.getId());
        // Utils picks the path from Keys.COURSE_TYPE; otherwise the PayU path runs with
        // isProduction true and the stored phone, username and email.
        if (Utils.isPayPalPaymentRequired(Keys.COURSE_TYPE)) {
            Utils.initiatePayPalPayment(getActivity(), item.getTitle(), item.getPrice());
        } else {

            startPayment(item.getPrice(), true, item.getTitle(), AppPreferences.getAccount().getStudent().getPhone(), AppPreferences.getUser().getUsername(), AppPreferences.getUser().getEmail());

        }
    }


    //region PayU payment option

    public void startPayment(String amount, Boolean isProduction, String description, String phone, String username, String email) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        // Example: a call at 5000 ms is kept and recorded; a call at 5600 ms is dropped because
        // 600 < 1000; a call at 6000 ms passes again.
        mLastClickTime = SystemClock.elapsedRealtime();
        // The params get a transaction id from currentTimeMillis, and the 1000 ms gate above keeps
        // two starts from this fragment from landing in the same millisecond.
        PayUPaymentParams payUPaymentParams = preparePayUBizParams(amount, isProduction, description, phone, username, email);

        initUiSdk(payUPaymentParams);

    }


    private void initUiSdk(PayUPaymentParams payUPaymentParams) {

        // Opens the SDK screen; every result comes back through the listener passed here, not
        // through a return value.
        PayUCheckoutPro.open(
                getActivity(),
                payUPaymentParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {

                    @Override
                    public void onPaymentSuccess(Object response) {
                        // Extract the inner JSON object of the response text to read the transaction id
                        try {
                            String txnid = "";
                            String responseText = response.toString();
                            Log.e("xxx", response.toString());
                            // Cuts from the second "{" through the first "}". Example: for
                            // {a={"txnid":"42"}} the second "{" is at index 3 and the first "}" at
                            // 16, so substring(3, 17) gives {"txnid":"42"}. Fewer than two "{" or
                            // no "}" gives -1 indexes and a thrown exception, and a nested object
                            // before txnid would end the cut too early.
                            responseText = responseText.substring(responseText.indexOf("{", responseText.indexOf("{") + 1), responseText.indexOf("}") + 1);
                            Log.e("xxx", responseText);
                            JSONObject jsonRoot = new JSONObject(responseText);
                            txnid = jsonRoot.getString("txnid");
                            Log.e("xxx", "txnid :: " + txnid);

                            // The plan id comes from the static field set in onItemClicked, so
                            // that call must happen before this callback.
                            callPaymentApi(Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT, txnid);


                        } catch (Exception e) {
                            // Any failure to extract or parse ends here: callPaymentApi is not
                            // called and nothing is shown to the user.
                            Log.e("xxx", e.toString());
                        }
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        Log.e("xxx", response.toString());

                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        // isTxnInitiated is ignored, so a cancel before or after the transaction
                        // starts gets the same handling.
                        showSnackBar("transaction_cancelled_by_user");
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        // Falls back to a fixed key string when the SDK supplies no message.
                        if (TextUtils.isEmpty(errorMessage))
                            errorMessage = "some_error_occurred";
                        showSnackBar(errorMessage);
                    }

                    @Override
                    public void setWebViewProperties(@Nullable WebView webView, @Nullable Object o) {
                        //For setting webview properties, if any.
                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        // The SDK asks for one hash per call: hashName says which hash, and
                        // hashString holds the text to sign.
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        // When either value is empty, hashGenerationListener is never called back
                        // for this request.
                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                            // Merchant salt, followed by the post salt when the SDK sends one
                            String salt = "YOUR_PAYU_SALT";
                            // The post salt goes after the merchant salt. Example: salt "S" plus
                            // postSalt "P" gives "SP", and the hash becomes the SHA-512 of
                            // hashData + "SP".
                            if (valueMap.containsKey("postSalt")) {
                                salt = salt + valueMap.get("postSalt");
                            }

                            String hash = "";
                            // The lookup hash uses a keyed MAC with the merchant key instead of a
                            // salted digest.
                            if (hashName.equalsIgnoreCase("lookup_api_hash")) {

                                hash = calculateHmacSHA1Hash(hashData, "YOUR_PAYU_KEY");

                            } else {

                                hash = calculateHash(hashData + salt);
                            }
                            HashMap<String, String> dataMap = new HashMap<>();
                            // The reply map is keyed by the requested hash name so the SDK can
                            // match the answer to its request.
                            dataMap.put(hashName, hash);
                            hashGenerationListener.onHashGenerated(dataMap);
                        }
                    }
                });
    }

    @NonNull
    private PayUCheckoutProConfig getCheckoutProConfig() {
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        // setPaymentModesOrder receives the two-entry list built by getCheckoutOrderList.
        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setShowCbToolbar(true);
        checkoutProConfig.setAutoSelectOtp(true);
        checkoutProConfig.setAutoApprove(true);
        checkoutProConfig.setSurePayCount(0);
        checkoutProConfig.setShowExitConfirmationOnPaymentScreen(true);
        checkoutProConfig.setShowExitConfirmationOnCheckoutScreen(true);

        checkoutProConfig.setMerchantName("QuizHub");

        checkoutProConfig.setMerchantLogo(R.drawable.menu_logo);

        checkoutProConfig.setWaitingTime(30000);

        checkoutProConfig.setMerchantResponseTimeout(30000);

        return checkoutProConfig;
    }

    private ArrayList<HashMap<String, String>> getEnforcePaymentList() {
        ArrayList<HashMap<String, String>> enforcePaymentList = new ArrayList<>();

        HashMap<String, String> paymentInfo = new HashMap<>();
        paymentInfo.put("payment_type", PaymentType.NB.name());
        paymentInfo.put("enforce_ibiboCode", "AXIB");
        enforcePaymentList.add(paymentInfo);

        paymentInfo = new HashMap<>();
        paymentInfo.put("payment_type", PaymentType.CARD.name());
        paymentInfo.put("card_type", CardType.CC.name());
        paymentInfo.put("card_scheme", CardScheme.MAST.name());
        enforcePaymentList.add(paymentInfo);

        return enforcePaymentList;
    }


    private ArrayList<PayUOfferDetails> getOfferDetailsList() {
        ArrayList<PayUOfferDetails> payUOfferDetailsArrayList = new ArrayList<>();
        PayUOfferDetails payUOfferDetails1 = new PayUOfferDetails();
        payUOfferDetails1.setOfferTitle("Instant discount of Rs.2");
        payUOfferDetails1.setOfferDescription("Get Instant dicount of Rs.2 on all Credit and Debit card transactions");
        payUOfferDetails1.setOfferKey("OfferKey@9227");
        ArrayList<PaymentType> paymentTypes = new ArrayList<>();
        paymentTypes.add(PaymentType.CARD);
        payUOfferDetails1.setOfferPaymentTypes(paymentTypes);
        PayUOfferDetails payUOfferDetails2 = new PayUOfferDetails();
        payUOfferDetails2.setOfferTitle("Instant discount of Rs.2");
        payUOfferDetails2.setOfferDescription("Get Instant dicount of Rs.2 on all NetBanking transactions");
        payUOfferDetails2.setOfferKey("TestOffer100@9229");
        ArrayList<PaymentType> paymentType2 = new ArrayList<>();
        paymentType2.add(PaymentType.NB);
        payUOfferDetails2.setOfferPaymentTypes(paymentType2);
        payUOfferDetailsArrayList.add(payUOfferDetails1);
        payUOfferDetailsArrayList.add(payUOfferDetails2);
        return payUOfferDetailsArrayList;
    }


    /**
     * Each PaymentMode pairs an SDK payment type with a display name: one UPI entry, then one
     * wallet entry, in that order.
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {
        ArrayList<PaymentMode> checkoutOrderList = new ArrayList<>();


        checkoutOrderList.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
        checkoutOrderList.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));


        return checkoutOrderList;
    }


    private void showAlertDialog(Object response) {
        //Cast response object to HashMap
        HashMap<String, Object> responseMap = (HashMap<String, Object>) response;
        //Create Builder object of AlertDialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        //Set cancelable false
        alertDialog.setCancelable(false);
        String message = "Payu's Data : " + responseMap.get("payuResponse") + "\n\n\n Merchant's Data: " + responseMap.get("merchantResponse");
        //Set message on dialog
        alertDialog.setMessage(message);
        //Set positive button
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //show dialog on screen
        alertDialog.show();
    }


    /**
     * Each udf key carries its own name as its value. The builder chains every field and build()
     * makes the params object used by initUiSdk.
     */
    private PayUPaymentParams preparePayUBizParams(String amount, Boolean isProduction, String description, String phone, String username, String email) {
        HashMap<String, String> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "udf1");// Can use any user specific data here
        additionalParams.put("udf2", "udf2");// Can use any user specific data here
        additionalParams.put("udf3", "udf3");// Can use any user specific data here
        additionalParams.put("udf4", "udf4");// Can use any user specific data here
        additionalParams.put("udf5", "udf5");// Can use any user specific data here

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

        builder.setAmount(amount)                          // Payment amount
                .setIsProduction(isProduction)                // Integration environment - true (Production)/ false (Test)
                .setProductInfo(description)                        // Product Name or description
                .setKey("YOUR_PAYU_KEY")                        // Merchant key
                .setPhone(phone)                              // User Phone number
                .setTransactionId("" + System.currentTimeMillis()) // Transaction ID
                .setFirstName(username)                          // User First name
                .setEmail(email)                              // User Email ID
                .setSurl("https://payu.herokuapp.com/success")                   // Success URL (surl)
                .setFurl("https://payu.herokuapp.com/failure")                    //Failure URL (furl)
                .setUserCredential("YOUR_PAYU_KEY:" + email) //Pass user credential to fetch saved cards
                .setAdditionalParams(additionalParams);       //Pass Any optional or custom parameters in additionalParam


        return builder.build();
    }

    /**
     * Digests the bytes of hashData in the platform default charset with SHA-512. getHexString
     * turns the 64-byte result into 128 hex characters. On any exception it logs and returns an
     * empty string.
     */
    private String calculateHash(String hashData) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashData.getBytes());
            byte[] digest = messageDigest.digest();
            return getHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    private String getHexString(byte[] digest) {
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : digest) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, leaving
            // two zero-padded digits. Example: byte 0x0A gives 10 + 256 = 266, which is "10a",
            // then "0a"; byte -1 gives 255 + 256 = 511, which is "1ff", then "ff".
            String hex = Integer.toString((aByte & 0xff) + 0x100, 16).substring(1);
            hexString.append(hex);
        }
        return hexString.toString();

    }

    /**
     * Signs hashString with a Mac keyed by the bytes of salt and hex-encodes the result. Unlike
     * calculateHash, it returns null rather than an empty string if any step throws.
     */
    private String calculateHmacSHA1Hash(String hashString, String salt) {
        String result = null;

        try {
            SecretKeySpec signingKey = new SecretKeySpec(salt.getBytes(), "4a4e02b34o7zdwducz72y247obwi78oyk658s157oylbadt636375a9c05zr48620hhfv56ba6gr5bx864866747625p1b9r78x3q4a3b395e39r9j96o2919e583re6w154223915sm3c2e6");
            Mac mac = Mac.getInstance("4a4e02b34o7zdwducz72y247obwi78oyk658s157oylbadt636375a9c05zr48620hhfv56ba6gr5bx864866747625p1b9r78x3q4a3b395e39r9j96o2919e583re6w154223915sm3c2e6");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(hashString.getBytes());
            result = getHexString(rawHmac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private void showSnackBar(String s) {
    }

    //endregion

    public void callPaymentApi(String planId, String txnid) {

        // Reports the payment as GET query parameters planid and txnid; Utils.createGetWithParams
        // joins them onto the URL.
        Map<String, String> params = new HashMap<>();
        params.put("planid", planId);
        params.put("txnid", txnid);

        String url = Utils.createGetWithParams("https://quizhub.example/api/medapppaymentsuccess", params);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is not read; Volley calls this listener for any successful
                        // response.
                        showSnackBar("Payment Successful");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showSnackBar(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Sends the token with a "Bearer " prefix, read when Volley sends the request.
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

}
