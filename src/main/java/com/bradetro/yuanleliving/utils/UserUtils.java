/*
 * Keeps the signed-in user's profile and flags in PreferenceUtil under fixed string keys, with a
 * getter and setter for each value. Getters give a default when a key was never written: "" for
 * token, id, mobile, openid and level; null for avatar and nickname; "0" for score, total score
 * and money; and 0 for the int flags. isLogin derives login state from the token alone. logout
 * overwrites most keys with "" or 0 instead of removing them, and leaves isFirst, mobile and
 * mycard_is_show as they are.
 */
package com.bradetro.yuanleliving.utils;

import android.text.TextUtils;

public class UserUtils {

    /**
     * 第一次进入程序
     */
    public static void setUserFirst(boolean f) {
        PreferenceUtil.getInstance().putBool("isFirst", f);
    }

    public static boolean getUserFirst() {
        // Defaults to true, so a fresh install counts as a first launch until setUserFirst(false)
        // is written. logout does not reset it.
        return PreferenceUtil.getInstance().getBool("isFirst", true);
    }

    /**
     * 手机号
     */
    public static void setUserMobile(String mobile){
        PreferenceUtil.getInstance().putString("mobile",mobile);
    }

    public static String getUserMobile(){
        return PreferenceUtil.getInstance().getString("mobile", "");

    }

    /**
     *  登录返回token
     */
    public static void setToken(String token){
        PreferenceUtil.getInstance().putString("token",token);
    }
    public static String getToken(){
        return PreferenceUtil.getInstance().getString("token","");

    }

    /**
     * 用户id
     *
     */
    public static String getUserId() {
        return PreferenceUtil.getInstance().getString("user_id", "");
    }

    public static void setUserId(String userId) {
        PreferenceUtil.getInstance().putString("user_id",userId);
    }


    /**
     * 用户头像
     *
     */
    public static void setUserAvatar(String avatar){
        PreferenceUtil.getInstance().putString("avatar", avatar);
    }

    public static String getUserAvatar() {
        // Unlike most string getters here, this defaults to null. After logout it returns ""
        // instead, so callers can see either value for "no avatar".
        return PreferenceUtil.getInstance().getString("avatar", null);

    }

    /**
     * 用户昵称
     *
     */
    public static String getUserNickName() {
        // Defaults to null before any write, but returns "" after logout.
        return PreferenceUtil.getInstance().getString("userNickName", null);
    }
    public static void setUserNickName(String userNickName) {
        PreferenceUtil.getInstance().putString("userNickName",userNickName);

    }
    /**
     * 用户积分
     *
     */
    public static String getUserScore() {
        // Score is kept as a String. The "0" default applies only if the key was never written.
        // After logout this returns "", not "0".
        return PreferenceUtil.getInstance().getString("score", "0");

    }
    public static void setUserScore(String score) {
        PreferenceUtil.getInstance().putString("score",score);
    }

    /**
     * 用户总积分
     *
     */
    public static String getUserAllScore() {
        return PreferenceUtil.getInstance().getString("allscore", "0");

    }

    public static void setUserAllScore(String score) {
        PreferenceUtil.getInstance().putString("allscore",score);
    }
    /**
     * 用户余额
     */
    public static String getUserMoney() {
        // Same rule as the score fields: "0" if the key was never stored, "" after logout.
        return PreferenceUtil.getInstance().getString("money", "0");

    }
    public static void setUserMoney(String money) {
        PreferenceUtil.getInstance().putString("money",money);
    }

    /**
     * 是否签到
     */
    public static int getUserSign(){
        // Sign-in state is stored as an int, and 0 is the default.
        return PreferenceUtil.getInstance().getInt("sign",0);
    }

    public static void setUserSign(int sign) {
        PreferenceUtil.getInstance().putInt("sign", sign);
    }

    /**
     * 积分码标记
     */
    public static  int getScoreCode(){
        return PreferenceUtil.getInstance().getInt("is_score_code",0);
    }

    public static  void setScoreCode(int code){
         PreferenceUtil.getInstance().putInt("is_score_code", code);
    }

    /**
     * The merchant flag is an int defaulting to 0. logout writes 0 back.
     */
    public static  void setIs_shop(int code){
         PreferenceUtil.getInstance().putInt("is_shop", code);
    }
    public static  int getIs_shop(){
       return PreferenceUtil.getInstance().getInt("is_shop",0);
    }

    /**
     * openid
     */
    public static String getUserOpenid() {
        return PreferenceUtil.getInstance().getString("openid", "");
    }

    public static void setUserOpenid(String openid) {
        PreferenceUtil.getInstance().putString("openid",openid);

    }

    /**
     * 头衔
     */
    public static String getUserLevel() {
        return PreferenceUtil.getInstance().getString("level", "");

    }

    public static void setUserLevel(String level) {
        PreferenceUtil.getInstance().putString("level",level);

    }

    /**
     * 是否展示名片
     */


    public static int getUserCardIsShow() {
        return PreferenceUtil.getInstance().getInt("mycard_is_show", 0);

    }

    public static void setUserCardIsShow(int card_show) {
        PreferenceUtil.getInstance().putInt("mycard_is_show", card_show);

    }
    /**
     * 会员等级
     */
    public static int getUserVipLevel() {
        return PreferenceUtil.getInstance().getInt("vip_level", 0);

    }

    public static void setUserVipLevel(int vip_level) {
        PreferenceUtil.getInstance().putInt("vip_level", vip_level);

    }

    /**
     * 别的等级
     */

    public static int getUserElseLevel() {
        return PreferenceUtil.getInstance().getInt("else_level", 0);

    }

    public static void setUserElseLevel(int level) {
        PreferenceUtil.getInstance().putInt("else_level", level);
    }

    /**
     * 性别
     */
    public static void setUserSex(int sex) {
        PreferenceUtil.getInstance().putInt("sex", sex);
    }

    public static String getUserSex() {
        String gender = "未知";
        // The default is 1, so a user whose sex was never stored reads as 男. The mapping is 1 → 男
        // and 2 → 女. Any other value, including the 0 written by logout, stays 未知.
        int sex = PreferenceUtil.getInstance().getInt("sex", 1);
        if (sex == 1) {
            gender = "男";
        } else if (sex == 2) {
            gender = "女";
        }
        return gender;
    }

    /**
     * 是否登录
     *
     * @return true 已经登录；false 未登录
     */
    public static boolean isLogin() {
        // Only the token decides login. No other stored field is checked, so once logout writes ""
        // this returns false.
        return !TextUtils.isEmpty(getToken());
    }


    /*********************
     * 清空全部数据
     ***********************/
    public static void logout(){
        // The token is cleared first, so isLogin turns false. Values are overwritten rather than
        // removed, so getters return these blanks instead of their defaults. For example,
        // getUserNickName gives "" rather than null, and getUserSex gives 未知 rather than 男.
        setToken("");
        setUserId("");
        setUserAvatar("");
        setUserNickName("");
        setUserMoney("");
        setUserScore("");
        setUserAllScore("");
        setUserSign(0);
        setUserOpenid("");
        setUserSex(0);
        setUserLevel("");
        setUserVipLevel(0);
        setUserElseLevel(0);
        setScoreCode(0);
        setIs_shop(0);//是否是商家
    }
}
