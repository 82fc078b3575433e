// Stand-in for ShareSDK (not served by any registry here): the signed-in account of a platform. The stand-in
// never signs anyone in, so every value is null.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
