/*
 * Rewrites an amount field's text after every edit. afterTextChanged builds the corrected string
 * in fixed, and only writes it back when it differs from the text typed.
 */
package com.bradetro.yuanleliving.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field well formed: at most `digits` decimals, "0." before a leading point and
 * no leading zeros before other digits.
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Decimal places allowed; setDigits returns this so it can be chained when the watcher is
     * attached.
     */
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int point = fixed.indexOf('.');
        if (point >= 0) {
            // A second point is dropped.
            fixed = fixed.substring(0, point + 1) + fixed.substring(point + 1).replace(".", "");
            // With digits 2, "1.2.34" first loses its second point to become "1.234", then is cut
            // to "1.23".
            if (fixed.length() - point - 1 > digits) {
                fixed = fixed.substring(0, point + 1 + digits);
            }
            // With no decimals allowed, the point goes too: "5." becomes "5".
            if (digits <= 0) {
                fixed = fixed.substring(0, point);
            }
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Drops leading zeros one at a time but stops at a zero before the point: "007" becomes
        // "7", and "00.5" becomes "0.5".
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // Detaching first keeps replace from running afterTextChanged again inside this call;
            // the cursor then goes to the end of the rewritten text.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.setSelection(s.length());
            editText.addTextChangedListener(this);
        }
    }
}
