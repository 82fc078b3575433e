package com.bradetro.yuanleliving;

/**
 * App-wide constants.
 */
public class AppConfig {
    /** The payType that PayUtils.PayCallBack reports for WeChat pay ("alipay" for Alipay). */
    public static final String pay_type_wechat = "wechat";
}
