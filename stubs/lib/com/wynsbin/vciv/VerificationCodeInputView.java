// Stand-in for the VerificationCodeInputView library (not served by any registry here): one EditText that takes
// a fixed number of characters (the app's attribute "vciv_et_number" when declared and set in the layout, else
// android:maxLength, else 6), upper-cased. onInput fires on each change short of that length, onComplete once it
// is reached.
package com.wynsbin.vciv;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInputView extends LinearLayout {

    private static final int DEFAULT_NUMBER = 6;

    private final EditText editText;
    private final int number;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        number = readNumber(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) {
                    return;
                }
                if (s.length() >= number) {
                    onInputListener.onComplete(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // All characters show in one EditText, so the library's attributes for the size, spacing
        // and background of each box are never read.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static int readNumber(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return DEFAULT_NUMBER;
        }
        int attrId = context.getResources().getIdentifier("vciv_et_number", "attr", context.getPackageName());
        if (attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            int value = a.getInt(0, 0);
            a.recycle();
            if (value > 0) {
                return value;
            }
        }
        int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 0);
        return maxLength > 0 ? maxLength : DEFAULT_NUMBER;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Fills the box; a code of the full length reports onComplete like typed input. */
    public void setCode(String code) {
        editText.setText(code == null ? "" : code);
        editText.setSelection(editText.length());
    }

    public void clearCode() {
        editText.setText("");
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
