package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespAppVersion implements Serializable {

    private String version_notes;

    public String getVersion_notes() {
        return version_notes;
    }

    /** Latest version name, e.g. "1.2.0", compared with the app's versionName. */
    private String version;
    /** Where the new APK is downloaded from. */
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }
}
