// Stand-in for ShareSDK (not served by any registry here): hands out the platform asked for by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    /** The platform with that name, or null for a platform this build has no stand-in for. */
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
