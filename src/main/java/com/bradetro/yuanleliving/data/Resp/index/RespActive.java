/*
 * Read-only record of one listed item with title, image, link, article id and time, all kept as
 * strings; nothing in this class writes them after the object is filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespActive implements Serializable {

    private String add_time;
    private String article_id;
    private String img;
    private String link;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
