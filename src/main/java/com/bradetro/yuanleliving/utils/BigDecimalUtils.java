package com.bradetro.yuanleliving.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Score and amount text from the server's decimal strings.
 */
public class BigDecimalUtils {

    /**
     * The number without trailing zeros: "120.50" gives "120.5", "100.00" gives "100".
     */
    public static String getBigDecimalData(String value) {
        BigDecimal decimal = getBigDecimal(value);
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * The number with two decimals: "120.5" gives "120.50".
     */
    public static String getBigDecimalData2(String value) {
        return getBigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Empty or unreadable text counts as zero.
     */
    public static BigDecimal getBigDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
