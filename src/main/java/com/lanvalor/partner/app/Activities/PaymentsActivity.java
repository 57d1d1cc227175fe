/*
 * Runs the payment step for one order whose IDs, amount, mobile number and product summary arrive
 * as intent extras. It offers each mode in CheckOutActivity.paymentOptionsList as a radio button
 * and drives three flows. QR_PAYTM asks the server for a base64 QR image and then polls payment
 * status. BHARAT_QR sends a payment capture request, draws the returned string locally as a QR
 * code and then polls. CORPORATE_OTP sends a capture request that triggers an OTP and then submits
 * the four typed digits as a payment-complete request. onResume recreates the capture and complete
 * presenters and then calls init, so init and sendOTP rely on onResume having run first. The
 * activity shares state through the static fields CheckOutActivity.paymentCaptureResponseGlobal,
 * CheckOutActivity.mobileNumberError, CheckOutActivity.hashMapPaymentOptionsByID and
 * ConstantsUrl.otpSent. A 300-second countdown returns to VmItemsActivity with the cart cleared,
 * and a successful completion opens ProductDispenseActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.GeneratePaytmQrContract;
import com.lanvalor.partner.app.Contract.PaymentCaptureContact;
import com.lanvalor.partner.app.Contract.PaymentCompleteContract;
import com.lanvalor.partner.app.Contract.StatusQueryPaytmQr;
import com.lanvalor.partner.app.DataLoader.GenerateQrPaytmDataLoader;
import com.lanvalor.partner.app.DataLoader.PaymentCaptureDataLoader;
import com.lanvalor.partner.app.DataLoader.PaymentCompleteDataLoader;
import com.lanvalor.partner.app.DataLoader.PaytmStatusQueryDataLoader;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeRequestDTO;
import com.lanvalor.partner.app.Model.payments.GenerateQrCodeResponseDTO;
import com.lanvalor.partner.app.Model.payments.PlaceOrderResponseDTO;
import com.lanvalor.partner.app.Model.payments.RequestQrCode;
import com.lanvalor.partner.app.Presenter.GeneratePaytmQrPresenter;
import com.lanvalor.partner.app.Presenter.PaymentCapturePresenter;
import com.lanvalor.partner.app.Presenter.PaymentCompletePresenter;
import com.lanvalor.partner.app.Presenter.PaytmStatusQueryPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.PaymentCaptureRequestAPI;
import com.lanvalor.partner.app.Request.PaymentCompleteRequest;
import com.lanvalor.partner.app.Request.RequestPaymentCapture;
import com.lanvalor.partner.app.Request.RequestpaymentComplete;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;
import com.lanvalor.partner.app.Response.PaymentCompleteResponse;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.ImeListnerEditText;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PaymentsActivity extends BaseActivity implements PaymentCaptureContact.View, PaymentCompleteContract.View,GeneratePaytmQrContract.View, StatusQueryPaytmQr.View {
    /**
     * Side length in pixels that TextToImageEncode asks MultiFormatWriter for, so the matrix and
     * bitmap it builds are QRcodeWidth by QRcodeWidth.
     */
    public static final int QRcodeWidth = 500 ;
    public static final String TAG = "PaymentsActivity";
    boolean productRendered =false;
    /**
     * Set once the QR_PAYTM image has been shown in onSuccess(GenerateQrCodeResponseDTO). init
     * checks it, so the repeated onResume calls made by this class do not request a second QR code
     * for the same order.
     */
    boolean qrCodeRendered =false;
    /**
     * BHARAT_QR counterpart of qrCodeRendered. It is set only when the capture response arrives,
     * so any init call made before then sends another capture request.
     */
    boolean qrCodeRenderedBharat =false;

    /**
     * Root of the four single-digit OTP fields. It is shown for CORPORATE_OTP once an OTP has been
     * requested, and hidden while the phone number is being asked for.
     */
    @BindView(R.id.root_otp_layout)
    View otpRootLayout;
    /**
     * Each of the four digit fields holds one character. setUpOtpView moves focus forward on
     * typing and back on delete, and onContinueClick joins them in order 1 to 4.
     */
    @BindView(R.id.otpDigit1)
    ImeListnerEditText otpDigit1;
    @BindView(R.id.otpDigit2)
    ImeListnerEditText otpDigit2;
    @BindView(R.id.otpDigit3)
    ImeListnerEditText otpDigit3;
    @BindView(R.id.otpDigit4)
    ImeListnerEditText otpDigit4;

    /**
     * Shared error line under the phone/OTP entry. errorMsgComplete and errorCase write a message
     * into it, and onResume shows or hides it depending on whether a number was already entered.
     */
    @BindView(R.id.txt_error)
    TextView txtError;

    /**
     * Title shown while the phone number is being asked for. cashbackTitleViewOTP is its OTP-stage
     * counterpart, and every path here shows one of the two and hides the other.
     */
    @BindView(R.id.cb_title)
    TextView cashbackTitleView;
    @BindView(R.id.cb_title_otp)
    TextView cashbackTitleViewOTP;
    @BindView(R.id.cb_mobile)
    EditText mobileNumberView;
    /**
     * Wrapper around the phone field and the OTP entry. The mode switches make it visible for
     * CORPORATE_OTP and hide it for both QR modes.
     */
    @BindView(R.id.cb_mobile_container)
    View mobileNumberContainer;
    @BindView(R.id.cb_product_code)
    EditText productCodeView;

    /**
     * Disabled while an OTP capture request is in flight, so repeated taps do not send several
     * requests. It is re-enabled by onSuccess(PaymentCaptureResponse) or by errorMsg.
     */
    @BindView(R.id.cb_btn_continue)
    Button btnContinue;
    @BindView(R.id.cb_btn_skip)
    Button skipBtn;

    /**
     * Panel holding the QR_PAYTM code. infoParentBharatView holds the BHARAT_QR code, and each
     * mode switch below shows the one for the current mode and hides the other.
     */
    @BindView(R.id.pay_info_parent)
    View infoParentView;

    @BindView(R.id.pay_info_parent_bharat)
    View infoParentBharatView;

    @BindView(R.id.pay_btn_edit_order)
    AppCompatButton editBtn;

    @BindView(R.id.pay_btn_cancel)
    AppCompatButton pay_btn_cancel;

    @BindView(R.id.pay_btn_change)
    AppCompatButton pay_btn_change;

    @BindView(R.id.pay_product_parent)
    View productParentView;
    @BindView(R.id.pay_product_image)
    ImageView productImageView;
    @BindView(R.id.pay_product_name)
    TextView productNameView;
    @BindView(R.id.pay_product_price)
    TextView productPriceView;
    /**
     * Receives the text of every countdown tick, but each tick also sets it GONE. The visible
     * countdown is bottomTimerText.
     */
    @BindView(R.id.pay_timer)
    TextView timerView;
    @BindView(R.id.pay_qr_code)
    ImageView qrCodeView;
    @BindView(R.id.pay_qr_code_bharat)
    ImageView qrCodeView_bharat;
    /**
     * Layout group into which addRadioButtons inserts its own horizontal RadioGroup holding the
     * payment mode buttons.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    private Toolbar toolbar;
    /**
     * Values copied from the intent extras in onCreate. paymentId and paymentName are replaced
     * whenever the user taps a different payment radio button.
     */
    private String orderId;
    private String payableAmount;
    private String paymentId;
    private String corporateId;
    private String paymentName;
    private String itemSize;
    private String productName;
    /**
     * Built in onResume for QR_PAYTM from the current order fields and consumed by init when it
     * asks generatePaytmQrPresenter for a QR code.
     */
    private RequestQrCode requestQrCode;
    private TextView timerText;
    /**
     * These two presenters are recreated on every onResume. init and sendOTP call
     * paymentCapturePresenter, so neither may run before the first onResume.
     */
    private PaymentCapturePresenter paymentCapturePresenter;
    private PaymentCompletePresenter paymentCompletePresenter;

    /**
     * Capture response for the OTP flow, copied from CheckOutActivity in init. onContinueClick
     * reads order, corporate, payment, request and machine IDs from it, so it must be non-null
     * before an OTP is submitted.
     */
    private PaymentCaptureResponse paymentCaptureResponseGlobal;
    /**
     * Created once in onCreate. The status presenter is reused for every poll in both QR flows.
     */
    private GeneratePaytmQrPresenter generatePaytmQrPresenter;
    private PaytmStatusQueryPresenter paytmStatusQueryPresenter;

    private TextView bottomTimerText;
    private String imageUrl;
    /**
     * Request ID from the QR generation or BHARAT_QR capture response. onPending sends it with
     * each repeated status query.
     */
    private String requestId;

    private RelativeLayout linearLayoutRootLayout;
    /**
     * Static, so the value outlives this activity after finish(). It is set in
     * onSuccess(PaymentCompleteResponse) just before ProductDispenseActivity is started.
     */
    public static PaymentCompleteResponse paymentCompleteResponse;
    /**
     * Static; filled from the JSON reply in apiforOTPVerification through Gson before
     * ProductDispenseActivity is opened.
     */
    public static PlaceOrderResponseDTO placeOrderResponseDTO;
    /**
     * Idle timer: r is posted to handler 300000 ms after creation, and onUserInteraction removes
     * and reposts it so the delay restarts after every touch or key press.
     */
    Handler handler ;
    Runnable r;
    /**
     * Customer mobile number, taken from the intent or typed in onContinueClick. When it is null,
     * CORPORATE_OTP asks for a number before any OTP is sent.
     */
    String enteredMobile;
    @OnClick(R.id.radiogroup)
    public void onRGClick(View view) {
        // Only logs the id of the clicked view; mode switching is handled by the per-button
        // listeners set in addRadioButtons.
        Log.d("id is@@@@@@@@@@@@@@@@@@","="+String.valueOf(view.getId()));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and restart
        // the countdown and requests.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_payments);
        // Must come after setContentView so that every @BindView field resolves against the
        // inflated layout.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Payments");
        }
        bottomTimerText = findViewById(R.id.timer_text_bottom);
        linearLayoutRootLayout = findViewById(R.id.layout_timer_root_layout);

        // INVISIBLE rather than GONE, so the edit button keeps its space in the layout.
        editBtn.setVisibility(View.INVISIBLE);
        // ORs the underline flag into the existing paint flags, so flags already on the button are
        // kept.
        pay_btn_cancel.setPaintFlags(pay_btn_cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Hidden until the first countdown tick; the else branch of onNext makes it visible at
        // tick 0.
        linearLayoutRootLayout.setVisibility(View.GONE);

        GenerateQrPaytmDataLoader dataLoader = new GenerateQrPaytmDataLoader(this);
        generatePaytmQrPresenter = new GeneratePaytmQrPresenter(dataLoader,this);
        PaytmStatusQueryDataLoader dataLoader1 = new PaytmStatusQueryDataLoader(this);
        paytmStatusQueryPresenter = new PaytmStatusQueryPresenter(dataLoader1,this);
        // The countdown starts before the intent extras are read because it needs none of them.
        startStatusTimer();
        handler = new Handler();
        r = new Runnable() {
            public void run() {
            }
        };

        startHandler();

        // Each extra is copied only when present, so a missing extra leaves its field null; the
        // later null checks on imageUrl and enteredMobile depend on this.
        if(getIntent().getStringExtra("orderId")!=null){
            orderId = getIntent().getStringExtra("orderId");
        }
        if(getIntent().getStringExtra("payableAmount")!=null){
            payableAmount = getIntent().getStringExtra("payableAmount");
        }
        if(getIntent().getStringExtra("paymentId")!=null){
            paymentId = getIntent().getStringExtra("paymentId");
        }
        if(getIntent().getStringExtra("paymentName")!=null){
            paymentName = getIntent().getStringExtra("paymentName");
        }
        if(getIntent().getStringExtra("corporateId")!=null){
            corporateId = getIntent().getStringExtra("corporateId");
        }
        if(getIntent().getStringExtra("enteredMobile")!=null){
            enteredMobile = getIntent().getStringExtra("enteredMobile");
        }

        if(getIntent().getStringExtra("productImage")!=null){
            imageUrl = getIntent().getStringExtra("productImage");
        }
        if(getIntent().getStringExtra("itemsSize")!=null){
            itemSize = getIntent().getStringExtra("itemsSize");
        }

        if(getIntent().getStringExtra("productName")!=null){
            productName = getIntent().getStringExtra("productName");
        }
        if(imageUrl!=null){
        // Spaces in the image path are replaced with %20 before Glide loads it, since a raw space
        // is not valid in a URL path.
        Glide.with(this).load("https://assets.example/dcprod/" + imageUrl.replaceAll(" ","%20")).into(productImageView);
        }
        // Requires the itemsSize extra to be a decimal string. For itemsSize "3" othercount is
        // "2", and the price line reads " and 2 more Item"; for "1" the price line is empty.
        if(Integer.valueOf(itemSize)>1){
            String othercount = String.valueOf(Integer.valueOf(itemSize)-1);
            Log.d("Productname###############","="+productName);
            productNameView.setText(productName);
            productPriceView.setText(" and "+othercount+" more Item" );

        }else {
            productNameView.setText(productName);
            productPriceView.setText("" );
        }
        // One radio button is built for each entry in CheckOutActivity.paymentOptionsList.
        addRadioButtons(CheckOutActivity.paymentOptionsList.size());

    }

    void startStatusTimer() {
        Log.d(TAG, "Start timer >>>>>>>>>>");

        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, the first one at once. takeWhile lets
        // ticks 0 through 300 through and completes on tick 301, so onComplete runs about 301
        // seconds after subscription.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile(tick -> tick <= 300)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with BaseActivity's composite disposable, so it can
                // be disposed along with the activity's other subscriptions.
                getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(Long seconds) {
                long secondsToShowTimer = 30;
                Log.d("Tick##################","="+seconds);
                Log.d("limit##################","="+String.valueOf(300));
                Log.d("secondsToShowTimer##################","="+String.valueOf(secondsToShowTimer));

                String timerValue;
                // The last 30 seconds use the 00:SS form. At tick 295 the timer is 5 and shows
                // "00:05"; at tick 280 it is 20 and shows "00:20".
                if (seconds >= 270) {
                    long timer = (300 - seconds);
                    timerValue = timer < 10 ? "00:0" + timer : "00:" + timer;
                   bottomTimerText.setText(" :  " + timerValue);
                } else {
                    // Minutes and seconds remaining. At tick 45, 255 seconds are left, giving min
                    // 4 and secs 15, so "04:15"; at tick 55, 245 gives "04:05". min is at most 5,
                    // so the leading "0" always yields two digits.
                    long timer = (300 - seconds);
                    long min = timer / 60;
                    long secs = timer % 60;
                    linearLayoutRootLayout.setVisibility(View.VISIBLE);
                    if (secs < 10) {
                        timerValue = "0".concat(String.valueOf(min)).concat(":").concat("0").concat(String.valueOf(secs));
                        bottomTimerText.setText(" :  " + timerValue);
                    } else {
                        timerValue = "0".concat(String.valueOf(min)).concat(":").concat(String.valueOf(secs));
                        bottomTimerText.setText(" :  " + timerValue);
                    }
                    // Before the final 30 seconds timerView gets this text instead of the
                    // countdown.
                    timerValue = "Waiting For Payment";
                }
                timerView.setText(timerValue);
                timerView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // An error in the interval only prints the stack trace; no navigation happens and
                // onComplete is not called.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

                // Timeout path. It runs whether or not a payment is still pending, clears the cart
                // quantity and restarts VmItemsActivity as a new task with the back stack cleared.
                Toast.makeText(PaymentsActivity.this,"Order has been cancelled, request timed out!!",Toast.LENGTH_SHORT).show();
                SaveDataManager.getInstance(PaymentsActivity.this).setCartQuantity(null);
                Intent intent = new Intent(PaymentsActivity.this,VmItemsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    private void setUpOtpView() {
        // Typing one character in digit 1 moves focus to digit 2. Digit 4 has no text watcher
        // because there is no field after it.
        otpDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    otpDigit2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        otpDigit2.addTextChangedListener(new TextWatcher() {
            // previousLength and afterLength record the text length before and after each change.
            // If both are 0, the change left an already empty field empty, and focus moves back
            // one field.
            int previousLength, afterLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    otpDigit3.requestFocus();
                }
                afterLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (previousLength == 0 && afterLength == 0) {
                    otpDigit1.requestFocus();
                }
            }
        });
        otpDigit3.addTextChangedListener(new TextWatcher() {
            int previousLength, afterLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    otpDigit4.requestFocus();
                }
                afterLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (previousLength == 0 && afterLength == 0) {
                    otpDigit2.requestFocus();
                }
            }
        });
        // ImeListnerEditText reports a delete key press. On an empty digit field this moves focus
        // to the previous digit, since deleting from an empty field produces no text change for
        // the watchers above.
        otpDigit2.setImeDeleteListener(new ImeListnerEditText.ImeDeleteListener() {
            @Override
            public void onImeDeleteClicked() {
                if (otpDigit2.getText().length() == 0) {
                    otpDigit1.requestFocus();
                }
            }
        });
        otpDigit3.setImeDeleteListener(new ImeListnerEditText.ImeDeleteListener() {
            @Override
            public void onImeDeleteClicked() {
                if (otpDigit3.getText().length() == 0) {
                    otpDigit2.requestFocus();
                }
            }
        });
        otpDigit4.setImeDeleteListener(new ImeListnerEditText.ImeDeleteListener() {
            @Override
            public void onImeDeleteClicked() {
                if (otpDigit4.getText().length() == 0) {
                    otpDigit3.requestFocus();
                }
            }
        });
    }

    public void addRadioButtons(int number) {

        // The outer loop runs exactly once, so every payment button ends up in one horizontal
        // RadioGroup.
        for (int row = 0; row < 1; row++) {
            RadioGroup ll = new RadioGroup(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);

            // number must not exceed paymentOptionsList.size(), because index i reads that list
            // directly.
            for (int i = 0; i < number; i++) {

                RadioButton rdbtn = new RadioButton(this);
                ImageView imageView = new ImageView(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Grey tint when disabled and the primary color when enabled.
                    // setButtonTintList needs API 21, so older devices keep the default tint.
                    rdbtn.setButtonTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{getResources().getColor(R.color.colorGrey), getResources().getColor(R.color.primary)}));
                    rdbtn.invalidate();
                }
                // The button id is the payment ID parsed as an int, so the ID must be a numeric
                // string. The click handler rebuilds paymentId from getId() and looks up the mode
                // name with it.
                rdbtn.setId(Integer.valueOf(CheckOutActivity.paymentOptionsList.get(i).getPaymentId()));
                imageView.setPadding(0,0,10,0);
                LinearLayout.LayoutParams imageViewLayoutParams = null;
                // Chooses the icon and its width in pixels for each mode: 150 for QR_PAYTM, 250
                // for BHARAT_QR, and a text label with no icon for CORPORATE_OTP.
                switch (CheckOutActivity.paymentOptionsList.get(i).getPaymentName()) {
                    case "QR_PAYTM":
                        imageViewLayoutParams = new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        rdbtn.setText("");
                        imageView.setImageResource(R.drawable.paytmsmall);
                        break;
                    case "BHARAT_QR":
                        imageViewLayoutParams = new LinearLayout.LayoutParams(250, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        rdbtn.setText("");
                        imageView.setImageResource(R.drawable.topupiicon);
                        break;
                    case "CORPORATE_OTP":
                        rdbtn.setText(("Mobile & OTP"));
                        imageViewLayoutParams = new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        imageView.setVisibility(View.GONE);
                        break;
                }
                // Pre-checks the button whose id equals the ConstantsUrl mode ID for the
                // paymentName passed in the intent; every other button is set unchecked.
                switch (paymentName) {
                    case "QR_PAYTM":
                        Log.d("id@@@@@@@@@@@@@@@@@@@@@@","="+String.valueOf(rdbtn.getId()));
                        Log.d("id@@@@@@@@@@@@@@@@@@@@@@","="+String.valueOf(ConstantsUrl.PAYTM_PAYMENT_MODE_ID));
                        if (rdbtn.getId() == ConstantsUrl.PAYTM_PAYMENT_MODE_ID) {

                            rdbtn.setChecked(true);
                        } else
                            rdbtn.setChecked(false);
                    break;
                    case "BHARAT_QR":

                        Log.d("id@@@@@@@@@@@@@@@@","="+String.valueOf(rdbtn.getId()));
                        Log.d("id@@@@@@@@@@@@@@@@@","="+String.valueOf(ConstantsUrl.BHARAT_QR_PAYMENT_MODE_ID));
                        if (rdbtn.getId() == ConstantsUrl.BHARAT_QR_PAYMENT_MODE_ID) {

                            rdbtn.setChecked(true);
                        } else
                            rdbtn.setChecked(false);
                        break;

                    case "CORPORATE_OTP":
                        Log.d("id@@@@@@@@@@@@@@@@@@@@@@","="+String.valueOf(rdbtn.getId()));
                        Log.d("id@@@@@@@@@@@@@@@@@","="+String.valueOf(ConstantsUrl.CORPORATE_OTP_PAYMENT_MODE_ID));
                        if (rdbtn.getId() == ConstantsUrl.CORPORATE_OTP_PAYMENT_MODE_ID) {

                            rdbtn.setChecked(true);
                        } else
                            rdbtn.setChecked(false);
                        break;

                }
                // On tap, paymentId and paymentName become this button's mode. The QR modes call
                // onResume directly, which recreates the presenters and reruns init without a
                // lifecycle change.
                rdbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("id is@@@@@@@@@@@@@@@@@@","="+String.valueOf(rdbtn.getId()));
                        rdbtn.setChecked(true);
                        paymentId = String.valueOf(rdbtn.getId());
                        paymentName = CheckOutActivity.hashMapPaymentOptionsByID.get(paymentId);
                        switch (paymentName) {
                            case "QR_PAYTM":
                                mobileNumberContainer.setVisibility(View.GONE);
                                infoParentBharatView.setVisibility(View.GONE);
                                infoParentView.setVisibility(View.VISIBLE);
                                Log.d("PaymentName______________________","="+paymentName);
                                onResume();
                                break;
                            case "BHARAT_QR":
                                mobileNumberContainer.setVisibility(View.GONE);
                                infoParentView.setVisibility(View.GONE);
                                infoParentBharatView.setVisibility(View.VISIBLE);
                                Log.d("PaymentName______________________","="+paymentName);
                                onResume();
                                break;
                            case "CORPORATE_OTP":
                                infoParentView.setVisibility(View.GONE);
                                infoParentBharatView.setVisibility(View.GONE);
                                // With a known number the OTP is requested at once and continue is
                                // disabled until the reply. Without one, mobileNumberError makes
                                // the following onResume show the phone field instead of calling
                                // init.
                                if (enteredMobile != null) {
                                    btnContinue.setEnabled(false);
                                    sendOTP();
                                }
                                else {
                                    CheckOutActivity.mobileNumberError=true;
                                    onResume();
                                }
                                break;

                        }
                    }
                });
                // Weight 1 on the button, icon and inner group spreads the options across the row.
                rdbtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                imageView.setLayoutParams(imageViewLayoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                // Each RadioButton is a direct child of ll, the inner RadioGroup, which keeps only
                // one of them checked.
                ll.addView(rdbtn);
                ll.addView(imageView);
            }
            radioGroup.addView(ll);

        }
    }
   /**
    * Starts the request for the current paymentName. CORPORATE_OTP only switches the layout to OTP
    * entry, QR_PAYTM requests a QR image once, and BHARAT_QR sends a capture request once; other
    * names do nothing here.
    */
   public void init() {
        if (paymentName.equals("CORPORATE_OTP")) {
            // Copies the capture response stored by onSuccess(PaymentCaptureResponse), which then
            // calls onResume and so reaches this line; onContinueClick later reads the IDs from
            // it.
            paymentCaptureResponseGlobal = CheckOutActivity.paymentCaptureResponseGlobal;
            mobileNumberContainer.setVisibility(View.VISIBLE);
            mobileNumberView.setVisibility(View.GONE);
            cashbackTitleView.setVisibility(View.GONE);
            cashbackTitleViewOTP.setVisibility(View.VISIBLE);
            otpRootLayout.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            infoParentView.setVisibility(View.GONE);
            infoParentBharatView.setVisibility(View.GONE);

        } else if (paymentName.equals("QR_PAYTM")) {
            mobileNumberContainer.setVisibility(View.GONE);
            infoParentView.setVisibility(View.VISIBLE);
            infoParentBharatView.setVisibility(View.GONE);
            if(!qrCodeRendered){
                // requestQrCode was built by onResume's QR_PAYTM branch just before init runs. The
                // reply arrives in onSuccess(GenerateQrCodeResponseDTO).
                generatePaytmQrPresenter.onContinue(new GenerateQrCodeRequestDTO(requestQrCode));
            }
        }else if (paymentName.equals("BHARAT_QR")) {
            mobileNumberContainer.setVisibility(View.GONE);
            infoParentView.setVisibility(View.GONE);
            infoParentBharatView.setVisibility(View.VISIBLE);

            SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
            if(!qrCodeRenderedBharat){
                PaymentCaptureRequestAPI paymentCaptureRequestAPI = new PaymentCaptureRequestAPI();
                RequestPaymentCapture requestPaymentCapture = new RequestPaymentCapture();
                requestPaymentCapture.setOrderId(orderId);
                requestPaymentCapture.setPaymentId(paymentId);
                requestPaymentCapture.setPaymentName(paymentName);
                requestPaymentCapture.setCorporateId(corporateId);
                requestPaymentCapture.setMobileNo(enteredMobile);
                requestPaymentCapture.setVendingMachineId(saveDataManager.getKioskVm());
                paymentCaptureRequestAPI.setRequestPaymentCapture(requestPaymentCapture);
                // The reply arrives in onSuccess(PaymentCaptureResponse), which draws the QR code
                // and starts status polling.
                paymentCapturePresenter.onContinue(paymentCaptureRequestAPI);

            }
       }
    }
    /**
     * Sends the same capture request as the BHARAT_QR path in init. For CORPORATE_OTP the reply
     * reaches the else branch of onSuccess(PaymentCaptureResponse), which shows the OTP fields.
     */
    private void sendOTP() {
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        PaymentCaptureRequestAPI paymentCaptureRequestAPI = new PaymentCaptureRequestAPI();
        RequestPaymentCapture requestPaymentCapture = new RequestPaymentCapture();
        requestPaymentCapture.setOrderId(orderId);
        requestPaymentCapture.setPaymentId(paymentId);
        requestPaymentCapture.setPaymentName(paymentName);
        requestPaymentCapture.setCorporateId(corporateId);
        requestPaymentCapture.setMobileNo(enteredMobile);
        requestPaymentCapture.setVendingMachineId(saveDataManager.getKioskVm());
        paymentCaptureRequestAPI.setRequestPaymentCapture(requestPaymentCapture);
        paymentCapturePresenter.onContinue(paymentCaptureRequestAPI);
        // Set as soon as the request is dispatched, not on reply, and errorMsg sets it back to
        // false. Because it is a static ConstantsUrl field, it switches onContinueClick to OTP
        // handling.
        ConstantsUrl.otpSent = true;

    }

    /**
     * Same navigation as the timeout and cancel paths, but the cart quantity is left untouched.
     */
    public void goToProductListing() {
        Intent intent = new Intent(this, VmItemsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Also reached from onBackPressed and from the toolbar home arrow with a null view. Only "Yes"
     * clears the cart and restarts VmItemsActivity in a cleared task.
     */
    @OnClick(R.id.pay_btn_cancel)
    public void onCancelOrderClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Are You Sure?")
                .setPositiveButton("Yes",
                        (innerDialog, which) -> {
                            innerDialog.dismiss();
                            SaveDataManager.getInstance(this).setCartQuantity(null);
                            Intent intent = new Intent(this, VmItemsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        })
                .setNegativeButton("Dismiss",
                        (innerDialog, which) -> {
                            innerDialog.dismiss();
                        }).create();
        // The window exists once create() has run, so the bordered background is applied before
        // show().
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.dialog_border));
        }

        dialog.show();
    }

    @OnClick(R.id.pay_btn_change)
    public void onPaymentChangeClick(View v) {
    }

    @OnClick(R.id.cb_btn_continue)
    public void onContinueClick() {
        // ConstantsUrl.otpSent picks the mode: once an OTP has been requested, continue submits
        // the digits; before that, it validates a phone number.
        if (ConstantsUrl.otpSent) {

            if (otpDigit1.getText() != null) {
                // Shows the prompt only when all four digits are empty. A partly filled code falls
                // through to the validity check below.
                if (otpDigit1.getText().toString().equals("") && otpDigit2.getText().toString().equals("") && otpDigit3.getText().toString().equals("") && otpDigit4.getText().toString().equals("")) {
                    txtError.setText("Please enter OTP code");
                    txtError.setVisibility(View.VISIBLE);

                } else if (CommonUtils.isValidInput(otpDigit1.getText().toString()) && CommonUtils.isValidInput(otpDigit2.getText().toString()) && CommonUtils.isValidInput(otpDigit3.getText().toString()) && CommonUtils.isValidInput(otpDigit4.getText().toString())) {
                    // Digits are joined in field order, so 1, 2, 3 and 4 give the code "1234".
                    String code = otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString();
                    Log.d("SampleUser@@@@@@@@@@@@@@@@@","= code "+code );
                    PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest();
                    RequestpaymentComplete requestpaymentComplete = new RequestpaymentComplete();
                    // IDs come from the capture response that init copied, not from the activity's
                    // own fields, so they match the OTP the server sent.
                    requestpaymentComplete.setOrderId(paymentCaptureResponseGlobal.getResponsePaymentCapture().getOrderId());
                    requestpaymentComplete.setCorporateId(paymentCaptureResponseGlobal.getResponsePaymentCapture().getCorporateId());
                    requestpaymentComplete.setOtp(code);
                    requestpaymentComplete.setPaymentId(paymentCaptureResponseGlobal.getResponsePaymentCapture().getPaymentId());
                    requestpaymentComplete.setRequestId(paymentCaptureResponseGlobal.getResponsePaymentCapture().getRequestId());
                    requestpaymentComplete.setVendingMachineId(paymentCaptureResponseGlobal.getResponsePaymentCapture().getVendingMachineId());
                    paymentCompleteRequest.setRequestpaymentComplete(requestpaymentComplete);
                    paymentCompletePresenter.onContinue(paymentCompleteRequest);

                } else {
                    Toast.makeText(getApplicationContext(), "Invalid Code", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(getApplicationContext(), "Some Error Occur", Toast.LENGTH_SHORT).show();

            }
        }else {
            // On a number that CommonUtils.isPhoneNumberValid accepts, the number is stored and
            // the keyboard hidden. An OTP is sent only for CORPORATE_OTP; other modes just keep
            // the number.
            String number = mobileNumberView.getText().toString();
            if (CommonUtils.isPhoneNumberValid(number)) {
                CommonUtils.hideKeyboard(this);
                enteredMobile = number;
                if(paymentName.equals("CORPORATE_OTP")) {
                    btnContinue.setEnabled(false);
                    sendOTP();
                }
            } else {
                Toast.makeText(this, "Please enter a valid 10 digit phone number", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.cb_btn_skip)
    public void onSkipClick() {
        // Hides the phone entry and starts the current mode's request through init, without a
        // number.
        CommonUtils.hideKeyboard(this);
        mobileNumberContainer.setVisibility(View.GONE);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // New presenters on every resume, so each is bound to this activity instance. Code here
        // and in init that uses them must come after these lines.
        PaymentCaptureDataLoader dataLoader = new PaymentCaptureDataLoader(this);
        paymentCapturePresenter = new PaymentCapturePresenter(dataLoader, this);
        PaymentCompleteDataLoader dataLoader1 = new PaymentCompleteDataLoader(this);
        paymentCompletePresenter = new PaymentCompletePresenter(dataLoader1, this);
        if (paymentName.equals("CORPORATE_OTP")) {
            skipBtn.setVisibility(View.GONE);
            mobileNumberContainer.setVisibility(View.VISIBLE);
            infoParentView.setVisibility(View.GONE);
            infoParentBharatView.setVisibility(View.GONE);

        } else if (paymentName.equals("QR_PAYTM")) {
            SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
            // Captures orderId, amount, kiosk machine ID, corporate ID, payment ID and name, and
            // mobile number as they are now, so a mode change rebuilds it here before init runs.
            requestQrCode = new RequestQrCode(orderId,payableAmount,saveDataManager.getKioskVm(),corporateId,paymentId, "Payment Successful to Acme",paymentName,enteredMobile);
            skipBtn.setVisibility(View.VISIBLE);
            mobileNumberContainer.setVisibility(View.GONE);
            infoParentBharatView.setVisibility(View.GONE);
            infoParentView.setVisibility(View.VISIBLE);
        }else if (paymentName.equals("BHARAT_QR")) {
            skipBtn.setVisibility(View.VISIBLE);
            mobileNumberContainer.setVisibility(View.GONE);
            infoParentView.setVisibility(View.GONE);
            infoParentBharatView.setVisibility(View.VISIBLE);
        }
        else {
            // For any other mode name only the skip button and the QR_PAYTM panel are touched.
            skipBtn.setVisibility(View.VISIBLE);
            infoParentView.setVisibility(View.GONE);
        }
        // Runs on every resume, so the OTP fields have their focus listeners before they are
        // shown.
        setUpOtpView();
        productParentView.setVisibility(View.VISIBLE);
        // Set by errorMsg or by a CORPORATE_OTP tap with no number. Instead of init, the phone
        // field is shown, with the error line visible only if a number had already been entered.
        if (CheckOutActivity.mobileNumberError) {
            mobileNumberView.setVisibility(View.VISIBLE);
            cashbackTitleView.setVisibility(View.VISIBLE);
            cashbackTitleViewOTP.setVisibility(View.GONE);
            otpRootLayout.setVisibility(View.GONE);
            if(enteredMobile==null){
                txtError.setVisibility(View.GONE);
            Log.d("enteredMobileinside if______________________","="+enteredMobile );

            }
            else{
                txtError.setVisibility(View.VISIBLE);

            }
        // Cleared after one use, so the next onResume goes back to calling init.
        CheckOutActivity.mobileNumberError = false;
        } else {
            init();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel confirmation instead of finishing straight away.
        onCancelOrderClick(null);
    }

    @Override
    public void startLoader() {
        showLoader(true);

    }

    @Override
    public void hideLoader() {
        showLoader(false);
    }

    @Override
    public void errorMsgComplete(String s) {
        Log.d("enteredMobileerrorMsgComplete______________________","="+enteredMobile );

        // Shows the given message in the shared error line without changing the layout stage.
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(s);
    }

    @Override
    public void errorMsg(String s) {
        // Resets to the phone stage: otpSent false makes continue validate a number again, and
        // mobileNumberError makes the onResume below show the phone field.
        ConstantsUrl.otpSent = false;
        // Any message containing "Payment Gateway not available." is not shown as a toast; every
        // other message is.
        if (!s.equals("Payment Gateway not available.") && !s.contains("Payment Gateway not available.")){
            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();

        }
        Log.d("enteredMobile______________________","="+enteredMobile );
        btnContinue.setEnabled(true);
        CheckOutActivity.mobileNumberError = true;
        onResume();
    }

    @Override
    public void onSuccess(GenerateQrCodeResponseDTO data) {
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        // The path field holds the QR image as base64 text. It is decoded to raw bytes and Glide
        // loads them as a bitmap into qrCodeView.
        Log.d("Base64@@@@@@@@@@@@@@@@","="+data.getResponse().getResponseQrCode().getPath());
        productParentView.setVisibility(View.VISIBLE);
        pay_btn_cancel.setVisibility(View.VISIBLE);
        byte[] decodedString = Base64.decode(data.getResponse().getResponseQrCode().getPath(), Base64.DEFAULT);
        Glide.with(this).asBitmap().load(decodedString).into(qrCodeView);
        Log.d("Payment status will call here @@@@@@@@@@@@@@@@","=");
        // requestId and orderId are kept from the reply so onPending can repeat the status query
        // with the same values.
        requestId = data.getResponse().getRequestId();
        orderId = data.getResponse().getOrderId();
        PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest();
        RequestpaymentComplete requestpaymentComplete = new RequestpaymentComplete();
        requestpaymentComplete.setOrderId(data.getResponse().getOrderId());
        requestpaymentComplete.setCorporateId(corporateId);
        requestpaymentComplete.setOtp(null);
        requestpaymentComplete.setPaymentId(paymentId);
        requestpaymentComplete.setRequestId(data.getResponse().getRequestId());
        requestpaymentComplete.setVendingMachineId(saveDataManager.getKioskVm());
        paymentCompleteRequest.setRequestpaymentComplete(requestpaymentComplete);
        // Starts payment status polling with a null OTP, and the flag set below stops init from
        // requesting another QR code.
        paytmStatusQueryPresenter.onContinue(paymentCompleteRequest);
        infoParentView.setVisibility(View.VISIBLE);
        qrCodeRendered = true;

    }

    @Override
    public void onSuccess(PaymentCompleteResponse data) {
        Log.d("PaymentComplete@@@@@@@@@@@@@@@@@@@","success");
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        Log.e(TAG, "onSuccess: "+data.toString());


        // Stored in the static field before ProductDispenseActivity starts; a null response leaves
        // this screen as it is.
        paymentCompleteResponse = data;
        if (paymentCompleteResponse!=null){
            Intent intent =new Intent(this,ProductDispenseActivity.class);
            startActivity(intent);
            finish();
        }

    }
   @Override
   public void onPending(PaymentCompleteResponse data) {
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
       PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest();
       RequestpaymentComplete requestpaymentComplete = new RequestpaymentComplete();
       requestpaymentComplete.setOrderId(orderId);
       requestpaymentComplete.setCorporateId(corporateId);
       requestpaymentComplete.setOtp(null);
       requestpaymentComplete.setPaymentId(paymentId);
       requestpaymentComplete.setRequestId(requestId);
       requestpaymentComplete.setVendingMachineId(saveDataManager.getKioskVm());
       paymentCompleteRequest.setRequestpaymentComplete(requestpaymentComplete);
       paytmStatusQueryPresenter.onContinue(paymentCompleteRequest);

    }

    /**
     * Posts orderRequestJson to placeOrderURL through PostRequest with the kiosk token, shows the
     * loader while it runs, and handles the JSON reply in the listener.
     */
    private void apiforOTPVerification(String placeOrderURL, JSONObject orderRequestJson) {
        Log.d("vend order Request", "=" + orderRequestJson);
        Log.d("vend order URL", "=" + placeOrderURL);

        PostRequest jsonApiCall = new PostRequest(this);
        jsonApiCall.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                showLoader(true);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                try {

                    Log.d("vend order Response", "=" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");

                    // A status of "failed" shows statusMessage through errorCase. Any other status
                    // is treated as success, parsed into placeOrderResponseDTO and followed by
                    // opening ProductDispenseActivity.
                    if (jsonObject.isNull("status") || status.equals("failed")) {
                        String statusMessage = jsonObject.getString("statusMessage");
                        errorCase(statusMessage);
                    } else {

                        succesCase();
                        placeOrderResponseDTO = new Gson().fromJson(result.toString(), PlaceOrderResponseDTO.class);
                        Log.d("orderLineItemSize@@@@@@@@@@@@@",""+placeOrderResponseDTO.orderLineItems.size());

                        Intent intent = new Intent(PaymentsActivity.this, ProductDispenseActivity.class);
                        // The extras tell ProductDispenseActivity which screen sent it and how
                        // many items were ordered.
                        intent.putExtra("from", "vend_order_activity");
                        intent.putExtra("itemSize", itemSize);
                        Log.d("orderLineItemdispence@@@@@@@@@@@@","="+String.valueOf(PaymentsActivity.placeOrderResponseDTO.orderLineItems.get(0)));

                        startActivity(intent);
                        finish();
                    }

                    // Reached only when no exception was thrown; any JSON or parsing error is
                    // caught below and printed, and the loader stays shown.
                    showLoader(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        jsonApiCall.execute(placeOrderURL, orderRequestJson.toString(), "", saveDataManager.getKioskToken());
    }
    /**
     * Clears all four digits and then forces focus to digit 1, whatever the watchers did while the
     * fields were being cleared, before showing the message.
     */
    private void errorCase(String cashback) {
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");
        otpDigit1.setText("");
        otpDigit1.setSelection(0);
        otpDigit1.requestFocus();
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(cashback);
    }

    private void succesCase() {
        txtError.setVisibility(View.GONE);
    }
    @Override
    public void onSuccess(PaymentCaptureResponse data) {
        // Stored in the static CheckOutActivity field first, so the init that onResume calls below
        // can copy it into paymentCaptureResponseGlobal.
        CheckOutActivity.paymentCaptureResponseGlobal = data;
        btnContinue.setEnabled(true);
        // Status is compared case-insensitively with "success"; any other status changes nothing
        // except the stored response and the continue button.
        if(data.getStatus().toLowerCase().equals("success")){
            // The mode is found from the reply's payment ID through hashMapPaymentOptionsByID, not
            // from this activity's paymentName.
            if(CheckOutActivity.hashMapPaymentOptionsByID.get(data.getResponsePaymentCapture().getPaymentId()).equals("BHARAT_QR")){
                requestId = data.getResponsePaymentCapture().getRequestId();

                // QR side is 3/4 of the smaller screen dimension
                Bitmap qrBits;
                try{
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                    int width = point.x;
                    int height = point.y;
                    // On a 1080 by 1920 screen the smaller side is 1080, so the QR bitmap side is
                    // 1080 * 3 / 4 = 810 pixels.
                    int smallerDimension = width < height ? width : height;
                    smallerDimension = smallerDimension * 3 / 4;
                    QRGEncoder qrgEncoder = new QRGEncoder(data.getResponsePaymentCapture().getUpiString(), null, QRGContents.Type.TEXT, smallerDimension);
                    qrBits = qrgEncoder.encodeAsBitmap();
                } catch (WriterException e) {
                    e.printStackTrace();
                    qrBits = null;
                }catch (Throwable th) {
                    qrCodeView_bharat.setImageBitmap(null);
                    qrCodeRenderedBharat = true;
                    SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
                    PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest();
                    RequestpaymentComplete requestpaymentComplete = new RequestpaymentComplete();
                    requestpaymentComplete.setOrderId(data.getResponsePaymentCapture().getOrderId());
                    requestpaymentComplete.setCorporateId(data.getResponsePaymentCapture().getCorporateId());
                    requestpaymentComplete.setOtp(null);
                    requestpaymentComplete.setPaymentId(data.getResponsePaymentCapture().getPaymentId());
                    requestpaymentComplete.setRequestId(data.getResponsePaymentCapture().getRequestId());
                    requestpaymentComplete.setVendingMachineId(saveDataManager.getKioskVm());
                    paymentCompleteRequest.setRequestpaymentComplete(requestpaymentComplete);
                    paytmStatusQueryPresenter.onContinue(paymentCompleteRequest);
                    onResume();
                    throw th;
                }
                qrCodeView_bharat.setImageBitmap(qrBits);
                // Setting the flag before onResume makes the init it calls skip another capture
                // request.
                qrCodeRenderedBharat = true;

                SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
                PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest();
                RequestpaymentComplete requestpaymentComplete = new RequestpaymentComplete();
                requestpaymentComplete.setOrderId(data.getResponsePaymentCapture().getOrderId());
                requestpaymentComplete.setCorporateId(data.getResponsePaymentCapture().getCorporateId());
                requestpaymentComplete.setOtp(null);
                requestpaymentComplete.setPaymentId(data.getResponsePaymentCapture().getPaymentId());
                requestpaymentComplete.setRequestId(data.getResponsePaymentCapture().getRequestId());
                requestpaymentComplete.setVendingMachineId(saveDataManager.getKioskVm());
                paymentCompleteRequest.setRequestpaymentComplete(requestpaymentComplete);
                // Starts status polling for BHARAT_QR with a null OTP; pending replies keep it
                // going through onPending.
                paytmStatusQueryPresenter.onContinue(paymentCompleteRequest);
                onResume();
            }else {
                // OTP stage: hides the phone field, shows the digit entry, and reruns onResume so
                // init copies the new capture response.
                mobileNumberView.setVisibility(View.GONE);
                cashbackTitleView.setVisibility(View.GONE);
                cashbackTitleViewOTP.setVisibility(View.VISIBLE);
                otpRootLayout.setVisibility(View.VISIBLE);
                txtError.setVisibility(View.GONE);
                Log.d("PaymentName______________________","="+paymentName);
                onResume();
            }
        }

    }
    /**
     * Encodes Value as a QRcodeWidth square QR matrix with ZXing and paints it black and white
     * from the color resources into an ARGB_4444 bitmap. It returns null if the writer throws
     * IllegalArgumentException.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Pixels are stored row by row, so the pixel at (x, y) sits at index y * width + x.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.colorBlack):getResources().getColor(R.color.colorWhite);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // The row stride 500 matches QRcodeWidth, the width requested from the writer.
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard before normal dispatch, so
        // tapping outside the fields closes it.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( ev );
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Removing before posting keeps a single pending callback, so the delay is measured from
        // the latest interaction.
        stopHandler();//stop first and then start
        startHandler();
    }

    public void stopHandler() {
        handler.removeCallbacks( r );
    }

    public void startHandler() {
        // 300000 ms is 300 seconds, the same length as the payment countdown.
        handler.postDelayed( r,300000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow goes through onBackPressed and so opens the cancel confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
