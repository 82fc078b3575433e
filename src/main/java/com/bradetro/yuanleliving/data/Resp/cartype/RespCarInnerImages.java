package com.bradetro.yuanleliving.data.Resp.cartype;

import java.io.Serializable;

/**
 * Serializable image entry with the same two fields as RespCarImages.
 */
public class RespCarInnerImages implements Serializable {
    private int img_id;
    private String img;

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
