/*
 * A menu screen whose two buttons open the parameter list screen and the parameter value screen,
 * passing a "ComingFrom" extra of "param" or "value", and whose back image closes it.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvalor.partner.app.R;

public class VMParameterActivity extends BaseActivity {

    private Button btn_vm_parameter,btn_vm_parameter_value;
    private ImageView back_btn;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_v_m_parameter);

            // Views must be bound before listener attaches click handlers to them.
            initView();
            listener();

        }

        private void initView() {

            btn_vm_parameter = (Button) findViewById(R.id.btn_vm_parameter);
            back_btn  = (ImageView) findViewById(R.id.back_btn);
            btn_vm_parameter_value = (Button) findViewById(R.id.btn_vm_parameter_value);

        }
        private void listener() {
            btn_vm_parameter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This screen is not finished here, so it stays on the back stack and going
                    // back from the opened screen returns to it.
                    Intent intent = new Intent(VMParameterActivity.this,VMParameterListActivity.class);
                    intent.putExtra("ComingFrom","param");
                    startActivity(intent);
                }
            });
            btn_vm_parameter_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VMParameterActivity.this,VMParameterValueActivity.class);
                    intent.putExtra("ComingFrom","value");
                    startActivity(intent);
                }
            });
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }
