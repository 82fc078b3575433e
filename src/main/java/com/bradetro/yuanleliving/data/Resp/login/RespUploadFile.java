/*
 * Holds the single info string from an upload response, which getUrl and setUrl read and write.
 */
package com.bradetro.yuanleliving.data.Resp.login;

import java.io.Serializable;

public class RespUploadFile implements Serializable {

    private String info;

    public String getUrl() {
        return info;
    }

    public void setUrl(String info) {
        this.info = info;
    }


}
