package com.bradetro.yuanleliving.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class TextUtil {

    // Mainland mobile numbers: 11 digits, starting with 1 and a second digit 3-9.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
