/*
 * Groups the detail data for one car: a list of RespCarCanshu entries, one RespCarInfo, two image
 * lists and two text strings. Setters store the given references as they are and getters hand back
 * those same references, so callers share the lists. Any field never set stays null. Because the
 * class is Serializable, every object it references must also be serializable when an instance is
 * serialized.
 */
package com.bradetro.yuanleliving.data.Resp.cartype;

import java.io.Serializable;
import java.util.List;

public class RespCarDetails implements Serializable {

    private List<RespCarCanshu> canshu;
    private RespCarInfo carInfo;
    /**
     * Both the body and interior lists hold RespCarImages elements.
     */
    private List<RespCarImages> carBodyImages;
    private List<RespCarImages> carInteriorImages;
    private String carContent;
    private String content;

    public RespCarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(RespCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public List<RespCarCanshu> getCanshu() {
        return canshu;
    }

    public void setCanshu(List<RespCarCanshu> canshu) {
        this.canshu = canshu;
    }

    public List<RespCarImages> getCarBodyImages() {
        return carBodyImages;
    }

    public void setCarBodyImages(List<RespCarImages> carBodyImages) {
        this.carBodyImages = carBodyImages;
    }

    public List<RespCarImages> getCarInteriorImages() {
        return carInteriorImages;
    }

    public void setCarInteriorImages(List<RespCarImages> carInteriorImages) {
        this.carInteriorImages = carInteriorImages;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
