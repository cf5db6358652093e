/*
 * Numeric password EditText capped at CODE_LENGTH digits by a LengthFilter. A TextWatcher hands
 * every change to the OnCodeFinishListener together with this view. It passes the full text again
 * once the text reaches CODE_LENGTH.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Hidden entry of a six-digit payment password: reports every change and the full password once
 * six digits are typed.
 */
public class VerificationCodeView extends AppCompatEditText {
    /**
     * Fixed, because setFilters in the constructor replaces any length the layout sets.
     */
    private static final int CODE_LENGTH = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The password variation masks the digits while keeping the number keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener != null) {
                    // Passing this view lets one listener shared by several entries tell which one
                    // changed.
                    onCodeFinishListener.onTextChange(VerificationCodeView.this, s.toString());
                    // Reached on every change that ends at six digits, always after onTextChange;
                    // nothing is reported before a listener is set.
                    if (s.length() == CODE_LENGTH) {
                        onCodeFinishListener.onComplete(VerificationCodeView.this, s.toString());
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    /** Told about each change, and about the password once it is complete. */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
