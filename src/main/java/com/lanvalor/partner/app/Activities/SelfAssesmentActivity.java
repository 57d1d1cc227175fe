/*
 * Adds one checkbox for each checklist line at startup. When Submit is pressed, it counts the
 * ticked boxes and shows them as a score out of the checklist's length. The score is worked out
 * only when the button is pressed, so boxes changed afterwards show up only after the next Submit.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;

/**
 * Partner kitchen self-assessment: the partner ticks the checklist points the kitchen meets and
 * sees the score. Nothing is sent anywhere.
 */
public class SelfAssesmentActivity extends BaseActivity {

    /**
     * The order here is the order on screen, and the number of entries is the score's denominator.
     */
    private static final String[] CHECKLIST = {
            "Kitchen area is clean",
            "Staff wear caps and gloves",
            "Raw and cooked food are stored apart",
            "Fridge temperature is checked daily",
            "Waste bins are covered"
    };

    private Toolbar toolbar;
    private LinearLayout checklistLayout;
    private Button btnSubmit;
    private TextView resultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assesment);

        toolbar = findViewById(R.id.toolbar);
        checklistLayout = findViewById(R.id.checklist_layout);
        btnSubmit = findViewById(R.id.submit);
        resultValue = findViewById(R.id.result_value);

        setSupportActionBar(toolbar);
        showBackAndTitle("Self Assessment");

        // The submit handler casts every child of checklistLayout to CheckBox, so only checkboxes
        // may be added to that layout.
        for (String point : CHECKLIST) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(point);
            checklistLayout.addView(checkBox);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = 0;
                for (int i = 0; i < checklistLayout.getChildCount(); i++) {
                    if (((CheckBox) checklistLayout.getChildAt(i)).isChecked()) {
                        checked++;
                    }
                }
                // With three of the five boxes ticked, this shows "Score: 3 / 5".
                resultValue.setText("Score: " + checked + " / " + CHECKLIST.length);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
