/*
 * Models the middle level of a province, city, district tree. Every field has a setter, so
 * instances can be built in code as well as filled from serialized data.
 */
package com.bradetro.yuanleliving.data.Resp.city;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {

    private String name;
    private List<DistrictModel> districtList;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
