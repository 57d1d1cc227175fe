package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field in which the one-time PIN is typed.
 */
public class PinEntryEditText extends AppCompatEditText {

    /**
     * Only the two-argument constructor exists, which is the one layout inflation uses.
     */
    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
