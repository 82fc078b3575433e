/*
 * Read-only question entry with text, a reply, an int status and a list of picture strings; reply
 * and picture are null until filled.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespQuestion implements Serializable {

    private List<String> picture;
    private String reply;
    private int status;
    private String text;

    public List<String> getPicture() {
        return picture;
    }

    public String getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
