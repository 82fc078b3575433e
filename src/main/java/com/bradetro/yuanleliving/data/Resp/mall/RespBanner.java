/*
 * One banner entry with name, details id, image and int type. img is the only field with a setter,
 * so the image can be swapped after loading.
 */
package com.bradetro.yuanleliving.data.Resp.mall;

import java.io.Serializable;

public class RespBanner implements Serializable {

    private String ad_name;
    private String details_id;
    private String img;
    private int type;

    public String getAd_name() {
        return ad_name;
    }

    public String getDetails_id() {
        return details_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }
}
