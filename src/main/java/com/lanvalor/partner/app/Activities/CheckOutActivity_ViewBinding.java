/*
 * Connects CheckOutActivity's fields to views looked up by id, and wires the skip and continue
 * buttons to the activity's click methods, all inside the constructor. Each lookup is required, so
 * a missing id makes construction throw, and the quoted description names the field involved.
 * unbind() reverses the work by nulling every field and removing both click listeners. It may run
 * only once, because a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.lanvalor.partner.app.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ImeListnerEditText;

public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). unbind() uses the null value to detect a
   * repeated call.
   */
  private CheckOutActivity target;

  /**
   * The two clickable views are kept so unbind() can detach their listeners.
   */
  private View skipBtnView;

  private View continueBtnView;

  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    target.mobileNumberContainer = Utils.findRequiredView(source, R.id.cb_mobile_container, "field 'mobileNumberContainer'");
    target.mobileNumberView = Utils.findRequiredViewAsType(source, R.id.cb_mobile, "field 'mobileNumberView'", EditText.class);
    View view;
    // The description names both the field and the click method, and it only appears in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.cb_btn_skip, "field 'skipBtn' and method 'onSkipClick'");
    target.skipBtn = Utils.castView(view, R.id.cb_btn_skip, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has finished with the first, so onSkipClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.cb_btn_continue, "field 'btnContinue'", Button.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.pay_product_image, "field 'productImageView'", ImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.pay_product_name, "field 'productNameView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.pay_product_price, "field 'productPriceView'", TextView.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.pay_btn_cancel, "field 'btnCancelOrder'", AppCompatButton.class);
    target.pay_btn_change = Utils.findRequiredViewAsType(source, R.id.pay_btn_change, "field 'pay_btn_change'", AppCompatButton.class);
    target.cashbackTitleViewOTP = Utils.findRequiredViewAsType(source, R.id.cb_title_otp, "field 'cashbackTitleViewOTP'", TextView.class);
    target.otpDigit1 = Utils.findRequiredViewAsType(source, R.id.otpDigit1, "field 'otpDigit1'", ImeListnerEditText.class);
    target.otpDigit2 = Utils.findRequiredViewAsType(source, R.id.otpDigit2, "field 'otpDigit2'", ImeListnerEditText.class);
    target.otpDigit3 = Utils.findRequiredViewAsType(source, R.id.otpDigit3, "field 'otpDigit3'", ImeListnerEditText.class);
    target.otpDigit4 = Utils.findRequiredViewAsType(source, R.id.otpDigit4, "field 'otpDigit4'", ImeListnerEditText.class);
    target.otpRootLayout = Utils.findRequiredView(source, R.id.root_otp_layout, "field 'otpRootLayout'");
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_summary_items_icon, "field 'orderIcon'", ImageView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn_edit_order, "field 'editBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberContainer = null;
    target.mobileNumberView = null;
    target.skipBtn = null;
    target.btnContinue = null;
    target.txtError = null;
    target.productImageView = null;
    target.productNameView = null;
    target.productPriceView = null;
    target.btnCancelOrder = null;
    target.pay_btn_change = null;
    target.cashbackTitleViewOTP = null;
    target.otpDigit1 = null;
    target.otpDigit2 = null;
    target.otpDigit3 = null;
    target.otpDigit4 = null;
    target.otpRootLayout = null;
    target.orderIcon = null;
    target.editBtn = null;

    // The anonymous listeners hold a reference to the activity, so clearing them lets the activity
    // be released after unbinding.
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
