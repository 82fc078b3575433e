/*
 * Holds an article id, image and title; only title can be reset through a setter, while the other
 * two stay as filled.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespSociety implements Serializable {

    private String article_id;
    private String img;
    private String title;

    public String getArticle_id() {
        return article_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
