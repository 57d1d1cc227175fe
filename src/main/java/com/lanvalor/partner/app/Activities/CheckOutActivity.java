/*
 * Runs the checkout for the cart picked on VmItemsActivity. On create it reads the cart lines from
 * VmItemsActivity's shared map, shows the first product and a count of the rest, then requests the
 * cart and starts an inventory check for the kiosk machine. The inventory reply caps each line at
 * the machine's stock and writes that count back into the shared map. It fills the list and
 * totals, and only then asks for the machine's payment options. Skip, or Continue with a valid
 * number, places the order with the first payment option. The order reply either captures a
 * corporate OTP payment first or opens PaymentsActivity directly, and static fields pass the
 * options, the capture and the mobile-number flag along.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvalor.partner.app.Adapter.CheckOutAdapter;
import com.lanvalor.partner.app.Contract.CheckInventoryContract;
import com.lanvalor.partner.app.Contract.GenerateOrderContract;
import com.lanvalor.partner.app.Contract.GetCartContract;
import com.lanvalor.partner.app.Contract.PaymentCaptureContact;
import com.lanvalor.partner.app.Contract.PaymentsOptionsContract;
import com.lanvalor.partner.app.DataLoader.CheckInventoryDataLoader;
import com.lanvalor.partner.app.DataLoader.GetCartDataLoader;
import com.lanvalor.partner.app.DataLoader.PaymentCaptureDataLoader;
import com.lanvalor.partner.app.DataLoader.PaymentOptionDataLoader;
import com.lanvalor.partner.app.DataLoader.PrePlacedDataLoader;
import com.lanvalor.partner.app.Presenter.CheckInventoryPresenter;
import com.lanvalor.partner.app.Presenter.GetCartPresenter;
import com.lanvalor.partner.app.Presenter.PaymentCapturePresenter;
import com.lanvalor.partner.app.Presenter.PaymentOptionsPresenter;
import com.lanvalor.partner.app.Presenter.PrePlacedPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.CheckInventoryRequest;
import com.lanvalor.partner.app.Request.GenerateOrderRequest;
import com.lanvalor.partner.app.Request.GetCartRequest;
import com.lanvalor.partner.app.Request.PaymentCaptureRequestAPI;
import com.lanvalor.partner.app.Request.PaymentOptionRequest;
import com.lanvalor.partner.app.Request.RequestCheckInventory;
import com.lanvalor.partner.app.Request.RequestGenerateOrder;
import com.lanvalor.partner.app.Request.RequestPaymentCapture;
import com.lanvalor.partner.app.Request.RequestPaymentOption;
import com.lanvalor.partner.app.Request.Variants;
import com.lanvalor.partner.app.Request.VendingMachineList;
import com.lanvalor.partner.app.Response.CartItemsResponseDTO;
import com.lanvalor.partner.app.Response.CheckInventoryResponse;
import com.lanvalor.partner.app.Response.PaymentCaptureResponse;
import com.lanvalor.partner.app.Response.PaymentOptionResponse;
import com.lanvalor.partner.app.Response.PrePlacedResponse;
import com.lanvalor.partner.app.Response.VariantsResponse;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.ImeListnerEditText;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cart's checkout: checks the machine still has the cart's items, shows them with their total,
 * loads the machine's payment options, takes an optional customer mobile number, places the order
 * and opens PaymentsActivity with the first payment option. Views are bound by the checked-in
 * CheckOutActivity_ViewBinding.
 */
public class CheckOutActivity extends BaseActivity implements CheckInventoryContract.View, PaymentsOptionsContract.View,
        GenerateOrderContract.View, GetCartContract.View, PaymentCaptureContact.View {

    /**
     * Payment options of the machine, read by PaymentsActivity for its radio buttons.
     */
    public static List<PaymentOptionResponse.PaymentOption> paymentOptionsList = new ArrayList<>();
    /**
     * Payment id to payment name, for the same options.
     */
    public static HashMap<String, String> hashMapPaymentOptionsByID = new HashMap<>();
    /**
     * When true, PaymentsActivity shows its mobile-number form first.
     */
    public static boolean mobileNumberError;
    /**
     * The capture that sent the corporate OTP; PaymentsActivity submits the OTP against it.
     */
    public static PaymentCaptureResponse paymentCaptureResponseGlobal;

    /**
     * Filled by ButterKnife.bind in onCreate. onCreate uses pay_btn_change, editBtn,
     * btnCancelOrder and the three product views right after binding, so bind has to stay ahead of
     * those lines.
     */
    View mobileNumberContainer;
    EditText mobileNumberView;
    Button skipBtn;
    Button btnContinue;
    TextView txtError;
    ImageView productImageView;
    TextView productNameView;
    TextView productPriceView;
    AppCompatButton btnCancelOrder;
    AppCompatButton pay_btn_change;
    TextView cashbackTitleViewOTP;
    ImeListnerEditText otpDigit1;
    ImeListnerEditText otpDigit2;
    ImeListnerEditText otpDigit3;
    ImeListnerEditText otpDigit4;
    View otpRootLayout;
    ImageView orderIcon;
    AppCompatButton editBtn;

    /**
     * Looked up with findViewById in onCreate rather than bound.
     */
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private TextView txtQuantity;
    private TextView txtTotal;
    private TextView txtCashback;

    /**
     * Each presenter is built with this activity as its view, so its replies come back through
     * this class's contract methods: the matching onSuccess overload, startLoader, hideLoader or
     * errorMsg.
     */
    private CheckInventoryPresenter checkInventoryPresenter;
    private PaymentOptionsPresenter paymentOptionsPresenter;
    private PrePlacedPresenter prePlacedPresenter;
    private GetCartPresenter getCartPresenter;
    private PaymentCapturePresenter paymentCapturePresenter;

    /**
     * Null after Skip, otherwise the validated number. placeOrder sends it, and the order reply
     * uses it to decide whether the OTP is sent from this screen.
     */
    private String enteredMobile;
    /**
     * Both come from the order reply and are forwarded to PaymentsActivity in startPayments.
     */
    private String orderId;
    private String payableAmount;
    /**
     * Sum of capped count times amount from the last inventory reply. It is the fallback payable
     * amount when the order reply carries none.
     */
    private float totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        // Binds the annotated views from the layout set on the line above, so it must follow
        // setContentView.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showBackAndTitle("Checkout");
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.checkout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomLayout = findViewById(R.id.checkout_bottom_root_layout);
        txtQuantity = findViewById(R.id.checkout_item_count_tv);
        txtTotal = findViewById(R.id.checkout_total_tv);
        txtCashback = findViewById(R.id.checkout_cashback_tv);

        // Optional string extra. Without it the count keeps the layout's text until the inventory
        // reply overwrites it.
        if (getIntent().getStringExtra("totalQuantity") != null) {
            txtQuantity.setText(getIntent().getStringExtra("totalQuantity"));
        }
        // The change-payment button is not offered on this screen.
        pay_btn_change.setVisibility(View.GONE);
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the cart screen; the shared cart map keeps any counts this screen has
                // already capped.
                finish();
            }
        });
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved cart quantity, then starts VmItemsActivity as the only activity
                // of a fresh task, so Back cannot return to checkout.
                SaveDataManager.getInstance(CheckOutActivity.this).setCartQuantity(null);
                Intent intent = new Intent(CheckOutActivity.this, VmItemsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        checkInventoryPresenter = new CheckInventoryPresenter(new CheckInventoryDataLoader(this), this);
        paymentOptionsPresenter = new PaymentOptionsPresenter(new PaymentOptionDataLoader(this), this);
        prePlacedPresenter = new PrePlacedPresenter(new PrePlacedDataLoader(this), this);
        getCartPresenter = new GetCartPresenter(new GetCartDataLoader(this), this);
        paymentCapturePresenter = new PaymentCapturePresenter(new PaymentCaptureDataLoader(this), this);

        // The summary shows only the first line's name, with the rest counted: three lines give "
        // and 2 more Item". Which line is first follows the HashMap's iteration order, not the
        // order of picking.
        List<Variants> cartLines = getCartLines();
        if (cartLines.size() > 0) {
            productNameView.setText(cartLines.get(0).getProductName());
            productPriceView.setText(cartLines.size() > 1 ? " and " + (cartLines.size() - 1) + " more Item" : "");
            if (cartLines.get(0).getImage() != null) {
                // Spaces in the image name are replaced by %20 before it is appended to the media
                // base path.
                Glide.with(this).load("https://cdn.example/media/" + cartLines.get(0).getImage().replaceAll(" ", "%20")).into(productImageView);
            }
        }

        // The cart reply is used only for the cashback text in onSuccess(CartItemsResponseDTO).
        getCartPresenter.onContinue(new GetCartRequest());

        // Wraps one machine, the kiosk machine from SaveDataManager, with every cart line. The
        // reply handler reads only the first machine list.
        VendingMachineList vendingMachineList = new VendingMachineList();
        vendingMachineList.setVendingMachineId(SaveDataManager.getInstance(this).getKioskVm());
        vendingMachineList.setVariants(cartLines);
        List<VendingMachineList> vendingMachineLists = new ArrayList<>();
        vendingMachineLists.add(vendingMachineList);
        RequestCheckInventory requestCheckInventory = new RequestCheckInventory();
        requestCheckInventory.setVendingMachineList(vendingMachineLists);
        CheckInventoryRequest checkInventoryRequest = new CheckInventoryRequest();
        checkInventoryRequest.setRequestCheckInventory(requestCheckInventory);
        checkInventoryPresenter.onContinue(checkInventoryRequest);
    }

    /**
     * The cart lines picked on VmItemsActivity (and changed on this screen) with a quantity above
     * zero.
     */
    private List<Variants> getCartLines() {
        // Rebuilt from the shared map on each call, so placeOrder and startPayments see counts
        // capped by the inventory reply, and lines capped to zero drop out here.
        List<Variants> cartLines = new ArrayList<>();
        if (VmItemsActivity.stringVariantsHashMap != null) {
            for (Variants variants : VmItemsActivity.stringVariantsHashMap.values()) {
                // Quantity is held as a string and parsed here; a non-numeric value throws.
                if (Integer.valueOf(variants.getQuantity()) > 0) {
                    cartLines.add(variants);
                }
            }
        }
        return cartLines;
    }

    /**
     * Places the order with no mobile number. For a corporate OTP option this sends
     * PaymentsActivity to its number form.
     */
    void onSkipClick() {
        CommonUtils.hideKeyboard(this);
        // Clears a number kept from an earlier Continue whose order did not go through.
        enteredMobile = null;
        txtError.setVisibility(View.GONE);
        placeOrder();
    }

    void onContinueClick() {
        String number = mobileNumberView.getText().toString();
        // Only a number accepted by CommonUtils.isPhoneNumberValid is kept. Otherwise no order is
        // placed and the error text shows.
        if (CommonUtils.isPhoneNumberValid(number)) {
            CommonUtils.hideKeyboard(this);
            enteredMobile = number;
            txtError.setVisibility(View.GONE);
            placeOrder();
        } else {
            txtError.setText(ConstantsUrl.Error.Messages.INVALID_NUMBER);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    private void placeOrder() {
        // Payment options arrive only at the end of the inventory chain. Without them, ordering
        // stops at a toast; when present, the first option is the one used.
        if (paymentOptionsList == null || paymentOptionsList.isEmpty()) {
            Toast.makeText(this, "Payment Gateway not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestGenerateOrder requestGenerateOrder = new RequestGenerateOrder();
        requestGenerateOrder.setVendingMachineId(SaveDataManager.getInstance(this).getKioskVm());
        requestGenerateOrder.setMobileNo(enteredMobile);
        requestGenerateOrder.setPaymentId(paymentOptionsList.get(0).getPaymentId());
        requestGenerateOrder.setPaymentName(paymentOptionsList.get(0).getPaymentName());
        // Re-read so the order carries the capped counts, not the originally picked ones.
        requestGenerateOrder.setVariants(getCartLines());
        GenerateOrderRequest generateOrderRequest = new GenerateOrderRequest();
        generateOrderRequest.setRequestGenerateOrder(requestGenerateOrder);
        prePlacedPresenter.onContinue(generateOrderRequest);
    }

    @Override
    public void onSuccess(CheckInventoryResponse checkInventoryResponse) {
        // Expects at least one machine list with a variants list. The same list feeds the adapter.
        List<VariantsResponse> variantsResponses = checkInventoryResponse.getResponse().getVendingMachineLists().get(0).getVariants();
        int quantity = 0;
        totalPrice = 0f;
        for (VariantsResponse variantsResponse : variantsResponses) {
            // A line is capped at the stock. For example, 5 requested with 3 available gives a
            // count of 3; that adds 3 to quantity and 3 × 20.0 = 60.0 to totalPrice for an amount
            // of "20.0".
            int count = Math.min(Integer.valueOf(variantsResponse.getQuantity()), Integer.valueOf(variantsResponse.getAvailableQuantity()));
            quantity = quantity + count;
            totalPrice = totalPrice + count * Float.valueOf(variantsResponse.getAmount());
            // The order takes the count shown, capped by the machine's stock.
            Variants line = VmItemsActivity.stringVariantsHashMap == null ? null
                    : VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId());
            // Lines missing from the shared map are still counted and listed, but their order
            // quantity is not capped.
            if (line != null) {
                line.setQuantity(String.valueOf(count));
            }
        }
        txtQuantity.setText(String.valueOf(quantity));
        // The adapter receives the footer views and the starting total along with the reply's
        // lines.
        recyclerView.setAdapter(new CheckOutAdapter(variantsResponses, this, bottomLayout, txtQuantity, txtTotal, totalPrice));

        RequestPaymentOption requestPaymentOption = new RequestPaymentOption();
        requestPaymentOption.setVendingMachineId(SaveDataManager.getInstance(this).getKioskVm());
        PaymentOptionRequest paymentOptionRequest = new PaymentOptionRequest();
        paymentOptionRequest.setRequestPaymentOption(requestPaymentOption);
        // Asked for only after a successful inventory check.
        paymentOptionsPresenter.onContinue(paymentOptionRequest);
    }

    @Override
    public void onSuccess(PaymentOptionResponse paymentOptions) {
        // Replaces the static list and rebuilds the id-to-name map, so PaymentsActivity sees this
        // machine's options. A repeated id keeps the last name.
        paymentOptionsList = paymentOptions.getResponse();
        hashMapPaymentOptionsByID = new HashMap<>();
        for (PaymentOptionResponse.PaymentOption paymentOption : paymentOptionsList) {
            hashMapPaymentOptionsByID.put(paymentOption.getPaymentId(), paymentOption.getPaymentName());
        }
    }

    @Override
    public void onSuccess(CartItemsResponseDTO cartItems) {
        // Each step is null-checked. Without a title, the cashback text keeps its layout
        // visibility.
        if (cartItems != null && cartItems.getCashback() != null && cartItems.getCashback().title != null) {
            txtCashback.setText(cartItems.getCashback().title);
            txtCashback.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(PrePlacedResponse orderResponse) {
        orderId = orderResponse.getResponse().getOrderId();
        // Prefers the server's amount; otherwise it uses the local total, so 60.0f from the
        // example above becomes "60.0".
        payableAmount = orderResponse.getResponse().getAmount() != null ? orderResponse.getResponse().getAmount() : String.valueOf(totalPrice);
        // Clears the previous order's capture and OTP flag so PaymentsActivity cannot reuse them.
        paymentCaptureResponseGlobal = null;
        ConstantsUrl.otpSent = false;
        String paymentName = paymentOptionsList.get(0).getPaymentName();
        // Corporate OTP: with a mobile number the OTP is sent from here, otherwise PaymentsActivity
        // asks for the number first.
        if (paymentName.equals("CORPORATE_OTP") && enteredMobile != null) {
            RequestPaymentCapture requestPaymentCapture = new RequestPaymentCapture();
            requestPaymentCapture.setOrderId(orderId);
            requestPaymentCapture.setPaymentId(paymentOptionsList.get(0).getPaymentId());
            requestPaymentCapture.setPaymentName(paymentName);
            requestPaymentCapture.setMobileNo(enteredMobile);
            requestPaymentCapture.setVendingMachineId(SaveDataManager.getInstance(this).getKioskVm());
            PaymentCaptureRequestAPI paymentCaptureRequestAPI = new PaymentCaptureRequestAPI();
            paymentCaptureRequestAPI.setRequestPaymentCapture(requestPaymentCapture);
            paymentCapturePresenter.onContinue(paymentCaptureRequestAPI);
        } else {
            // True only for corporate OTP with no number, so PaymentsActivity asks for one; any
            // other payment name clears the flag.
            mobileNumberError = paymentName.equals("CORPORATE_OTP");
            startPayments();
        }
    }

    @Override
    public void onSuccess(PaymentCaptureResponse dataList) {
        // Keeps the capture for PaymentsActivity's OTP submit. otpSent tells it the OTP has
        // already gone out.
        paymentCaptureResponseGlobal = dataList;
        ConstantsUrl.otpSent = true;
        mobileNumberError = false;
        startPayments();
    }

    /**
     * Reached from both order-reply branches. corporateId is added only after a capture, and the
     * item count and first product are re-read from the capped cart.
     */
    private void startPayments() {
        List<Variants> cartLines = getCartLines();
        Intent intent = new Intent(this, PaymentsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payableAmount", payableAmount);
        intent.putExtra("paymentId", paymentOptionsList.get(0).getPaymentId());
        intent.putExtra("paymentName", paymentOptionsList.get(0).getPaymentName());
        if (paymentCaptureResponseGlobal != null) {
            intent.putExtra("corporateId", paymentCaptureResponseGlobal.getResponsePaymentCapture().getCorporateId());
        }
        intent.putExtra("enteredMobile", enteredMobile);
        intent.putExtra("itemsSize", String.valueOf(cartLines.size()));
        if (cartLines.size() > 0) {
            intent.putExtra("productImage", cartLines.get(0).getImage());
            intent.putExtra("productName", cartLines.get(0).getProductName());
        }
        startActivity(intent);
    }

    @Override
    public void startLoader() {
        // Tints the spinner each time the loader starts.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Every presenter's error lands here as a toast; nothing is retried.
     */
    @Override
    public void errorMsg(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
