/*
 * Sets the warehouse screen's layout as its content when created; the activity holds no other
 * behaviour or state.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvalor.partner.app.R;

public class WareHouseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house);
    }
}
