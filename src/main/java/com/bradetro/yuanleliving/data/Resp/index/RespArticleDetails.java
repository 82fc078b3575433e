/*
 * Read-only article detail: content, title, link, click count and time as strings, with cat_id and
 * isget as ints that default to 0 when not filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespArticleDetails implements Serializable {

    private String add_time;
    private int cat_id;
    private String click;
    private String content;
    /**
     * Read through getGetscore, whose name doubles the get prefix; unlike isget it is a string,
     * not an int.
     */
    private String getscore;
    private int isget;
    private String link;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getClick() {
        return click;
    }

    public String getContent() {
        return content;
    }

    public String getGetscore() {
        return getscore;
    }

    public int getIsget() {
        return isget;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
