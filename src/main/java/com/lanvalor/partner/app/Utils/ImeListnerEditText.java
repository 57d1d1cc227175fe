/*
 * Lets one listener hear each delete press on this field, including presses on an empty field
 * where the text would not change. Hardware key presses are caught in onKeyDown. Soft keyboards
 * that delete through the input connection are caught by a wrapper that reports a one-character
 * backward delete while the text is empty.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports each press of the keyboard's delete key, even when the field is empty.
 */
public class ImeListnerEditText extends AppCompatEditText {

    public interface ImeDeleteListener {
        void onImeDeleteClicked();
    }

    private ImeDeleteListener imeDeleteListener;

    public ImeListnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImeDeleteListener(ImeDeleteListener imeDeleteListener) {
        this.imeDeleteListener = imeDeleteListener;
    }

    private void notifyDelete() {
        if (imeDeleteListener != null) {
            imeDeleteListener.onImeDeleteClicked();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reported before the default handling, so the listener still sees the text as it was
        // before the delete.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            notifyDelete();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Passing true lets the wrapper's target be replaced later; every call except
        // deleteSurroundingText goes straight through.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Fires only for a single backward deletion while the text is empty, the case
                // where no text change would show it.
                if (beforeLength == 1 && afterLength == 0 && getText() != null && getText().length() == 0) {
                    notifyDelete();
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
