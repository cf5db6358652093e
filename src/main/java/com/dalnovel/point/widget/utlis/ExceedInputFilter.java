/*
 * Caps text length like LengthFilter and notifies a listener when input reaches or passes the cap.
 */
package com.dalnovel.point.widget.utlis;

import android.text.InputFilter;
import android.text.Spanned;

public class ExceedInputFilter extends InputFilter.LengthFilter {

    private int max;
    private OnTextExceedListener listener;

    public interface OnTextExceedListener {
        void onTextExceed();
    }

    public void setListener(OnTextExceedListener listener) {
        this.listener = listener;
    }

    public ExceedInputFilter(int max) {
        super(max);
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean textExceed =false;
        // Room left once dest[dstart,dend) is replaced; zero or less means the field is already
        // full, and the flag is set only when a listener exists.
        if ((max - (dest.length() - (dend - dstart))) <= 0) {
            if (listener != null) {
                textExceed = true;
                listener.onTextExceed();
            }
        }
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            String sResult = result.toString();
            // A non-null result shorter than the input means truncation, e.g. max 10, dest 8,
            // pasting 5 keeps 2; skipped if already reported or the result contains an apostrophe.
            if (sResult.length() < end - start && !sResult.contains("'") && !textExceed) {
                if (listener != null) {
                    listener.onTextExceed();
                }
            }
        }
        return result;
    }
}
