/*
 * Models the top level of the location tree: a named entry whose cityList holds CityModel
 * children, each of which in turn holds DistrictModel entries.
 */
package com.bradetro.yuanleliving.data.Resp.city;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable {

    private String name;
    /**
     * Null until set or filled, so walk it with a null check.
     */
    private List<CityModel> cityList;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
