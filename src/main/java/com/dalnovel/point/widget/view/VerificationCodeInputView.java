/*
 * Numeric EditText whose code length comes from the layout's android:maxLength. That length both
 * caps the text through a LengthFilter and decides when the code counts as complete. A TextWatcher
 * passes every change to the OnInputListener, and also the text itself once it reaches that
 * length.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a verification code of android:maxLength digits (six when the layout gives none): reports
 * every change and the finished code once all its digits are typed.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    /** Digits in a code when the layout sets no android:maxLength. */
    public static final int CODE_LENGTH = 6;
    private final int codeLength;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read straight from the layout attributes; with no attributes, or no maxLength among
        // them, the length is CODE_LENGTH.
        codeLength = attrs == null ? CODE_LENGTH
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", CODE_LENGTH);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the filters the layout set up, so this LengthFilter is the only cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // Fires on every change that leaves the text at full length, always after
                    // onInput; the filter keeps the text from going longer, so equality is enough.
                    // Clearing through clearCode reports only onInput.
                    if (s.length() == codeLength) {
                        onInputListener.onComplete(s.toString());
                    }
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    /** Focuses the entry and opens the keyboard on it. */
    public void requestInputFocus() {
        requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT is a request that the input method may decline.
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearCode() {
        setText("");
    }

    /** Told about each change, and about the code once it is complete. */
    public interface OnInputListener {
        void onInput();

        void onComplete(String content);
    }
}
