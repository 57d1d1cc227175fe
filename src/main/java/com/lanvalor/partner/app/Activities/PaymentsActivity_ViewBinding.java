/*
 * The constructor finds each view in the source layout by id, casts it to the type of the matching
 * field and stores it on the PaymentsActivity. It then attaches click listeners to five views that
 * forward taps to the activity's handlers, and keeps those five views so unbind() can detach the
 * listeners later. unbind() may run only once: it nulls the stored target first, then clears every
 * field it set and every listener it added, and a second call throws. The activity must not use
 * these fields after unbind.
 */
package com.lanvalor.partner.app.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ImeListnerEditText;

/**
 * Binds PaymentsActivity's view fields and click handlers, and undoes them in unbind().
 */
public class PaymentsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  private PaymentsActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View continueBtnView;

  private View skipBtnView;

  private View cancelBtnView;

  private View changeBtnView;

  private View radioGroupView;

  /**
   * Each required lookup throws if the id is missing from source, and each cast throws if the view
   * has another type; the string argument names the field and method in that error message.
   */
  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast for the field, kept for unbind, then given
    // its listener.
    View view;
    target.otpRootLayout = Utils.findRequiredView(source, R.id.root_otp_layout, "field 'otpRootLayout'");
    target.otpDigit1 = Utils.findRequiredViewAsType(source, R.id.otpDigit1, "field 'otpDigit1'", ImeListnerEditText.class);
    target.otpDigit2 = Utils.findRequiredViewAsType(source, R.id.otpDigit2, "field 'otpDigit2'", ImeListnerEditText.class);
    target.otpDigit3 = Utils.findRequiredViewAsType(source, R.id.otpDigit3, "field 'otpDigit3'", ImeListnerEditText.class);
    target.otpDigit4 = Utils.findRequiredViewAsType(source, R.id.otpDigit4, "field 'otpDigit4'", ImeListnerEditText.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.cashbackTitleView = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cashbackTitleView'", TextView.class);
    target.cashbackTitleViewOTP = Utils.findRequiredViewAsType(source, R.id.cb_title_otp, "field 'cashbackTitleViewOTP'", TextView.class);
    target.mobileNumberView = Utils.findRequiredViewAsType(source, R.id.cb_mobile, "field 'mobileNumberView'", EditText.class);
    target.mobileNumberContainer = Utils.findRequiredView(source, R.id.cb_mobile_container, "field 'mobileNumberContainer'");
    target.productCodeView = Utils.findRequiredViewAsType(source, R.id.cb_product_code, "field 'productCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.cb_btn_continue, "field 'btnContinue'", Button.class);
    continueBtnView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has finished
    // handling the current one, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onContinueClick and onSkipClick take no view, while the cancel, change and radio group
        // handlers receive the tapped view.
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_btn_skip, "field 'skipBtn' and method 'onSkipClick'");
    target.skipBtn = Utils.castView(view, R.id.cb_btn_skip, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    target.infoParentView = Utils.findRequiredView(source, R.id.pay_info_parent, "field 'infoParentView'");
    target.infoParentBharatView = Utils.findRequiredView(source, R.id.pay_info_parent_bharat, "field 'infoParentBharatView'");
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn_edit_order, "field 'editBtn'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.pay_btn_cancel, "field 'pay_btn_cancel' and method 'onCancelOrderClick'");
    target.pay_btn_cancel = Utils.castView(view, R.id.pay_btn_cancel, "field 'pay_btn_cancel'", AppCompatButton.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_change, "field 'pay_btn_change' and method 'onPaymentChangeClick'");
    target.pay_btn_change = Utils.castView(view, R.id.pay_btn_change, "field 'pay_btn_change'", AppCompatButton.class);
    changeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentChangeClick(p0);
      }
    });
    target.productParentView = Utils.findRequiredView(source, R.id.pay_product_parent, "field 'productParentView'");
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.pay_product_image, "field 'productImageView'", ImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.pay_product_name, "field 'productNameView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.pay_product_price, "field 'productPriceView'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.pay_timer, "field 'timerView'", TextView.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.pay_qr_code, "field 'qrCodeView'", ImageView.class);
    target.qrCodeView_bharat = Utils.findRequiredViewAsType(source, R.id.pay_qr_code_bharat, "field 'qrCodeView_bharat'", ImageView.class);
    // This is a plain click listener on the RadioGroup view itself, not a checked-change listener,
    // so it fires on taps that reach the group view rather than on every change of selection.
    view = Utils.findRequiredView(source, R.id.radiogroup, "field 'radioGroup' and method 'onRGClick'");
    target.radioGroup = Utils.castView(view, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    radioGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRGClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the fields below can still be
    // cleared through it; if the field is already null, a second unbind throws here.
    PaymentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.otpRootLayout = null;
    target.otpDigit1 = null;
    target.otpDigit2 = null;
    target.otpDigit3 = null;
    target.otpDigit4 = null;
    target.txtError = null;
    target.cashbackTitleView = null;
    target.cashbackTitleViewOTP = null;
    target.mobileNumberView = null;
    target.mobileNumberContainer = null;
    target.productCodeView = null;
    target.btnContinue = null;
    target.skipBtn = null;
    target.infoParentView = null;
    target.infoParentBharatView = null;
    target.editBtn = null;
    target.pay_btn_cancel = null;
    target.pay_btn_change = null;
    target.productParentView = null;
    target.productImageView = null;
    target.productNameView = null;
    target.productPriceView = null;
    target.timerView = null;
    target.qrCodeView = null;
    target.qrCodeView_bharat = null;
    target.radioGroup = null;

    // Removing the listeners drops their references to the target, so the detached views no longer
    // reach the activity.
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    radioGroupView.setOnClickListener(null);
    radioGroupView = null;
  }
}
