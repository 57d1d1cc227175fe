// Small stand-in written for this project for the library com.cepheuen:elegant-number-button
// (ElegantNumberButton), which no registry serves. It holds only the members the app calls.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A whole number between a "-" and a "+" button. Each press changes the number by one (never
 * below 1) and then tells the OnClickListener, passing this view.
 */
public class ElegantNumberButton extends LinearLayout {

    public interface OnClickListener {
        void onClick(View view);
    }

    private final TextView numberView;
    private OnClickListener listener;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button subtract = new Button(context);
        subtract.setText("-");
        numberView = new TextView(context);
        // Always starts at 1 with no upper limit; the layout's attributes, such as the library's
        // initialNumber and finalNumber, are ignored.
        numberView.setText("1");
        numberView.setGravity(Gravity.CENTER);
        numberView.setMinEms(2);
        Button add = new Button(context);
        add.setText("+");
        addView(subtract, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(add, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(-1);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(1);
            }
        });
    }

    private void changeBy(int delta) {
        int number = Integer.parseInt(getNumber()) + delta;
        if (number < 1) {
            return;
        }
        numberView.setText(String.valueOf(number));
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public String getNumber() {
        return numberView.getText().toString();
    }

    public void setNumber(String number) {
        numberView.setText(number);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }
}
