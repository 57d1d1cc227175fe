package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.R;

/**
 * Cash-back success screen: the order, mobile number and amounts passed by CashBackActivity.
 */
public class SuccessDialogActivity extends AppCompatActivity {

    private TextView mobileNumberValue, amountCashbackValue, amountCollectionValue, orderIdValue;
    private Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_dialog);

        mobileNumberValue = findViewById(R.id.mobile_number_value);
        amountCashbackValue = findViewById(R.id.amount_cashback_value);
        amountCollectionValue = findViewById(R.id.amount_collection_value);
        orderIdValue = findViewById(R.id.order_id_value);
        btnDone = findViewById(R.id.done_button);

        // Each extra must be put as a String. A missing one, or one put as another type, reads as
        // null and shows as "null".
        mobileNumberValue.setText("Mobile Number: " + getIntent().getStringExtra("mobileNumber"));
        amountCashbackValue.setText("Cashback: " + getIntent().getStringExtra("amountCashback"));
        amountCollectionValue.setText("Amount Collected: " + getIntent().getStringExtra("amountCollection"));
        orderIdValue.setText("Order Id: " + getIntent().getStringExtra("orderId"));

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes this screen and returns to whatever is below it.
                finish();
            }
        });
    }
}
