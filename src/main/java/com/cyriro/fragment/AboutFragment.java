/*
 * Loads an HTML "about" page from the server with a Volley GET and shows it in a scrolling text
 * view, with the progress bar and a no-data view marking the load state. It also handles list
 * clicks: it records the chosen plan id in the static Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT,
 * then routes the payment either to Utils.initiatePayPalPayment or to PayU Checkout Pro. During
 * checkout the SDK calls back into generateHash for every hash it needs. On success the
 * transaction id is cut out of the SDK's response text and sent, with the recorded plan id, to the
 * payment-success endpoint. That plan id is shared state, so it must still hold the chosen item
 * when the checkout succeeds.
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

public class AboutFragment extends BaseFragment implements ExamListAdapter.OnListItemClicked {
    /**
     * Elapsed-realtime stamp of the last accepted payment start, used by startPayment to drop
     * repeated taps; it starts at 0, so the first tap passes.
     */
    private long mLastClickTime;
    private LinearLayout mLlProgressBar;
    private TextView mTvContent;
    private LinearLayout mLlNoDataAvailable;


    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment frag = new AboutFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        mLlProgressBar = view.findViewById(R.id.progress_bar);
        mLlNoDataAvailable = view.findViewById(R.id.no_data);
        mTvContent = view.findViewById(R.id.tv_data);
        // getData runs only after all three views are found, because both Volley callbacks touch
        // them.
        getData();
        return view;
    }

    public void getData() {
        // Stays visible until one of the two callbacks hides it.
        mLlProgressBar.setVisibility(View.VISIBLE);


        String url = "https://api.sample-merchant.example/api/medappabout-us";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mLlProgressBar.setVisibility(View.GONE);
                // Both state views are cleared before parsing; if anything in the try block
                // throws, the catch brings the no-data view back.
                mLlNoDataAvailable.setVisibility(View.GONE);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getString throws a JSONException when "pagecontent" is missing, which sends
                    // control to the catch and shows the no-data view instead of the text.
                    Spanned spanned = Html.fromHtml(jsonObj.getString("pagecontent"));
                    // Makes the TextView scroll its own content, because the page text can be
                    // longer than the view.
                    mTvContent.setMovementMethod(new ScrollingMovementMethod());
                    mTvContent.setText(spanned);
                    // optString gives an empty string when "error" is absent, so a message appears
                    // only for a non-empty server error, and the page text has already been set
                    // either way.
                    String errorString = jsonObj.optString("error");
                    if (TextUtils.isEmpty(errorString)) {
                    } else {
                        ((MainActivity) getActivity()).showSnackBar(jsonObj.getString("error"));
                    }
                } catch (Exception e) {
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
                // A reply can arrive after the fragment has left its activity; without this check
                // getActivity() would be null and getString would throw.
                if (isAdded())
                    ((MainActivity) getActivity()).showSnackBar(getString(R.string.error_api_try_again));
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The raw token is sent with no "Bearer " prefix, unlike the header in
                // callPaymentApi.
                headers.put("Authorization", AppPreferences.getUser().getUserToken());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };


        // The request goes on the application-wide Volley queue, which delivers both callbacks on
        // the main thread, so they may update views directly.
        MedExamApplication.sharedInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onItemClicked(ExamData item) {

        // Read back in onPaymentSuccess; a second item click before that payment succeeds
        // overwrites it.
        Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT=Integer.toString(item.getId());
        if(Utils.isPayPalPaymentRequired(Keys.COURSE_TYPE)){
            Utils.initiatePayPalPayment(getActivity(),item.getTitle(),item.getPrice());

        }else {
            // isProduction is always passed as true on this path.
            startPayment(item.getPrice(), true, item.getTitle(), AppPreferences.getAccount().getStudent().getPhone(), AppPreferences.getUser().getUsername(), AppPreferences.getUser().getEmail());
        }
    }

    public void startPayment(String amount, Boolean isProduction, String productInfo, String phone, String userName, String email) {
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Builds the payment params first and then opens checkout with them.
        initUiSdk(preparePayUBizParams(amount, isProduction, productInfo, phone, userName, email));
    }

    private void initUiSdk(PayUPaymentParams payUParams) {
        // Opens the checkout screen; every later outcome and hash request comes back through the
        // listener below.
        PayUCheckoutPro.open(
                getActivity(),
                payUParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {

                    @Override
                    public void onPaymentSuccess(Object response) {
                        try {
                            // The success response is parsed from its toString text, not read as a
                            // typed object.
                            String paymentResponse= response.toString();
                            Log.e("xxx",response.toString());
                          int lastStartPoint= paymentResponse.indexOf("{");
                            // The substring runs from the second '{' to the first '}', inclusive.
                            // Example: for text like {payuResponse={"txnid":"T1"},...} this yields
                            // {"txnid":"T1"}. If that inner object holds its own braces, or the
                            // first '}' comes before the second '{', the substring or the JSON
                            // parse fails and only the catch's log runs.
                            String responseSub=paymentResponse.substring(paymentResponse.indexOf("{",lastStartPoint+1),paymentResponse.indexOf("}")+1);

                            Log.e("xxx",responseSub);
                            JSONObject jsonObject=new JSONObject(responseSub);
                            String txnId=jsonObject.getString("txnid");
                            Log.e("xxx","txnid :: "+txnId );
                            // Reports the payment using the plan id stored by onItemClicked.
                            callPaymentApi(Keys.PLANID_COURSE_SELECTED_FOR_PAYMENT,txnId);
                        }catch (Exception e){
                            Log.e("xxx",e.toString());
                        }
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        // A failed payment is only logged; no request or UI change follows.
                        Log.e("xxx",response.toString());
                    }

                    @Override
                    public void onPaymentCancel(boolean b) {
                        showSnackBar("transaction_cancelled_by_user");
                    }


                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        // An empty or null SDK message is replaced by a fixed key text, so the
                        // call below never gets an empty string.
                        if (TextUtils.isEmpty(errorMessage)) errorMessage = "some_error_occurred";
                        showSnackBar(errorMessage);

                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        // The SDK names the hash it needs and supplies the string to hash; if
                        // either is empty, no hash is returned to the listener.
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        String salt = null;
                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {

                            // When a post-salt is supplied it is appended to the salt constant;
                            // otherwise the constant is used alone.
                            if (valueMap.containsKey("postSalt")) {
                                salt = "YOUR_MERCHANT_SALT" + valueMap.get("postSalt");
                            } else {
                                salt = "YOUR_MERCHANT_SALT";
                            }

                            String finalHash = "";
                            // Lookup hashes are an HMAC of the data under the merchant key; every
                            // other hash is SHA-512 of the data followed by the salt.
                            if (hashName.equalsIgnoreCase("lookup_api_hash")) {
                                finalHash = calculateHmacSHA1Hash(hashData, "YOUR_MERCHANT_KEY");
                            } else {
                                finalHash = calculateHash(hashData + salt);
                            }

                            HashMap<String, String> dataMap = new HashMap<String, String>();
                            // The result is keyed by the same hash name the SDK asked for, so the
                            // SDK can match it to its request.
                            dataMap.put(hashName, finalHash);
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
     * This method prepares cofig object that can be used to customise PayU checkout page.
     *
     * @return {@link PayUCheckoutProConfig}
     */
    private PayUCheckoutProConfig getCheckoutProConfig() {
        // Returned fresh on each initUiSdk call; nothing is kept between checkouts.
        PayUCheckoutProConfig checkOutConfig = new PayUCheckoutProConfig();
        // set the payment modes in the order in which they should be shown...
        checkOutConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkOutConfig.setOfferDetails(getOfferDetailsList());
        checkOutConfig.setShowCbToolbar(true);
        // OTP auto-selection and auto-approval are turned on for the checkout screens.
        checkOutConfig.setAutoSelectOtp(true);
        checkOutConfig.setAutoApprove(true);
        // Zero sets the SurePay count for this checkout to none.
        checkOutConfig.setSurePayCount(0);
        checkOutConfig.setShowExitConfirmationOnPaymentScreen(true);
        checkOutConfig.setShowExitConfirmationOnCheckoutScreen(true);
        checkOutConfig.setMerchantName("Sample Merchant");

        checkOutConfig.setMerchantLogo(R.drawable.menu_logo);

        // Both timeouts are in milliseconds: 30000 ms is 30 seconds.
        checkOutConfig.setWaitingTime(30000);
        checkOutConfig.setMerchantResponseTimeout(30000);
        return checkOutConfig;
    }

    /**
     * This method prepares list of payment modes which should be enforced.
     *
     * @return {@link ArrayList}
     */
    private ArrayList<HashMap<String, String>> getEnforcePaymentList() {
        ArrayList<HashMap<String, String>> enforcePaymentList = new ArrayList<>();
        HashMap<String, String> nbInfo = new HashMap<>();
        nbInfo.put("payment_type", PaymentType.NB.name());
        nbInfo.put("enforce_ibiboCode", "AXIB");
        enforcePaymentList.add(nbInfo);
        HashMap<String, String> cardInfo = new HashMap<>();
        cardInfo.put("payment_type", PaymentType.CARD.name());
        cardInfo.put("card_type", CardType.CC.name());
        cardInfo.put("card_scheme", CardScheme.MAST.name());
        enforcePaymentList.add(cardInfo);
        return enforcePaymentList;
    }

    /**
     * This method prepares list of offers shown on the checkout page.
     *
     * @return {@link ArrayList< PayUOfferDetails >}
     */
    private ArrayList<PayUOfferDetails> getOfferDetailsList() {
        // Builds two offers, each limited to one payment type through its PaymentType list: the
        // first applies only to card payments, the second only to net banking. The offer key
        // identifies each offer to the SDK.
        ArrayList<PayUOfferDetails> offerDetailsList = new ArrayList<>();
        PayUOfferDetails creditOffer = new PayUOfferDetails();
        creditOffer.setOfferTitle("Instant discount of Rs.2");
        creditOffer.setOfferDescription("Get Instant dicount of Rs.2 on all Credit and Debit card transactions");
        creditOffer.setOfferKey("OfferKey@9227");
        ArrayList<PaymentType> paymentTypeForCreditOffer = new ArrayList<>();
        paymentTypeForCreditOffer.add(PaymentType.CARD);
        creditOffer.setOfferPaymentTypes(paymentTypeForCreditOffer);
        PayUOfferDetails netbankingOffer1 = new PayUOfferDetails();
        netbankingOffer1.setOfferTitle("Instant discount of Rs.2");
        netbankingOffer1.setOfferDescription("Get Instant dicount of Rs.2 on all NetBanking transactions");
        netbankingOffer1.setOfferKey("TestOffer100@9229");
        ArrayList<PaymentType> paymentTypeNBOffer = new ArrayList<>();
        paymentTypeNBOffer.add(PaymentType.NB);
        netbankingOffer1.setOfferPaymentTypes(paymentTypeNBOffer);

        offerDetailsList.add(creditOffer);
        offerDetailsList.add(netbankingOffer1);
        return offerDetailsList;
    }

    /**
     * This method prepares list of payment modes which needs to be rendered in a particular order.
     *
     * @return {@link ArrayList< PaymentMode >}
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {
        // Order matters: the UPI mode is listed first, then the wallet mode.
        ArrayList<PaymentMode> checkoutOrderList = new ArrayList<>();
        checkoutOrderList.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
        checkoutOrderList.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
        return checkoutOrderList;
    }

    /**
     * @param response - transaction response in the form of a HashMap
     */
    private void showAlertDialog(Object response) {
        HashMap<String, Object> responseMap = (HashMap<String, Object>) response;
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage("Payu's Data : " + responseMap.get("payuResponse") + "\n\n\n Merchant's Data: " + responseMap.get("merchantResponse"))
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).show();
    }


    /**
     * This method creates payment params object to be used for checkout.
     *
     * @return PayUPaymentParams payment params which is used to make transaction using.
     */
    private PayUPaymentParams preparePayUBizParams(String amount, Boolean isProduction, String productInfo, String phone, String username, String email) {
        // All five user-defined fields, udf1 to udf5, are sent, each set to its own name as a
        // literal value.
        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "udf1");
        additionalParams.put("udf2", "udf2");
        additionalParams.put("udf3", "udf3");
        additionalParams.put("udf4", "udf4");
        additionalParams.put("udf5", "udf5");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        builder
                .setAmount(amount)
                .setIsProduction(isProduction)
                .setProductInfo(productInfo)
                .setKey("YOUR_MERCHANT_KEY")
                .setPhone(phone)
                .setTransactionId(String.valueOf(System.currentTimeMillis()))
                .setFirstName(username)
                .setEmail(email)
                .setSurl("https://payu.herokuapp.com/success")
                .setFurl("https://payu.herokuapp.com/failure")
                .setUserCredential("YOUR_MERCHANT_KEY:" + email)
                .setAdditionalParams(additionalParams);

        return builder.build();
    }


    /**
     * This method generates hash from sdk
     *
     * @return String representing hash value
     */
    private String calculateHash(String hashString) {

        try {
            // SHA-512 gives a 64-byte digest, which getHexString turns into 128 hex characters.
            // The input bytes use the platform's default charset.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashString.getBytes());

            byte[] mdbytes = messageDigest.digest();

            return getHexString(mdbytes);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the caller gets an empty string rather than null, and that empty
            // value is still sent on as the hash.
            return "";
        }

    }

    private String getHexString(byte[] messageDigest) {
        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF turns the signed byte into 0 to 255. Example: byte -1 becomes 255
            // and then "ff"; byte 10 becomes "a" and is padded to "0a", so every byte gives
            // exactly two characters.
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }

        return hexString.toString();

    }

    private String calculateHmacSHA1Hash(String data, String key) {
        SecretKeySpec signingKey;
        // Stays null if building the key, getting the Mac or computing the digest throws, and that
        // null is what the caller gets.
        String result = null;

        try {
            // get mac instance and initialize with the signing key
            signingKey = new SecretKeySpec(key.getBytes(), "4a4e02b34o7zdwducz72y247obwi78oyk658s157oylbadt636375a9c05zr48620hhfv56ba6gr5bx864866747625p1b9r78x3q4a3b395e39r9j96o2919e583re6w154223915sm3c2e6");
            Mac mac = Mac.getInstance("4a4e02b34o7zdwducz72y247obwi78oyk658s157oylbadt636375a9c05zr48620hhfv56ba6gr5bx864866747625p1b9r78x3q4a3b395e39r9j96o2919e583re6w154223915sm3c2e6");
            mac.init(signingKey);

            // compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(data.getBytes());

            // hex-encode the hmac
            result = getHexString(rawHmac);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }


    /**
     * Called from onPaymentSuccess with the stored plan id and the parsed transaction id. Both are
     * added to the GET URL as query parameters by Utils.createGetWithParams.
     */
    public void callPaymentApi(String planid, String txnID) {
        Map<String, String> params = new HashMap<>();
        params.put("planid", planid);
        params.put("txnid", txnID);
        String url = Utils.createGetWithParams("https://api.sample-merchant.example/api/medapppaymentsuccess",params);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        showSnackBar("Payment Successful");

                    }


                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                showSnackBar(error.getMessage());

            }
        })  {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Unlike getData, this header sends the token with a "Bearer " prefix.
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

    private void showSnackBar(String msg) {
    }




}
