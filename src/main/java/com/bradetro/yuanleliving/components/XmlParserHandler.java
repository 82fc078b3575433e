/*
 * Builds the tree as SAX events arrive. A province or a city is held open in a field until its end
 * tag and then added to its parent. Each district is added at once to the open city. The levels
 * are linked only through these fields, so the result is complete only after parsing ends.
 * getDataList returns the live list itself.
 */
package com.bradetro.yuanleliving.components;

import com.bradetro.yuanleliving.data.Resp.city.CityModel;
import com.bradetro.yuanleliving.data.Resp.city.DistrictModel;
import com.bradetro.yuanleliving.data.Resp.city.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for assets/city.xml:
 * {@code <root><province name=".."><city name=".."><district name=".." zipcode=".."/></city></province></root>}.
 * Each district's zipcode becomes its code.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Parsers without namespace support may leave localName empty and namespace-aware ones may
        // leave qName empty, so whichever is set is used.
        String name = qName == null || qName.isEmpty() ? localName : qName;
        if ("province".equals(name)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            provinceModel.setCityList(new ArrayList<>());
        } else if ("city".equals(name)) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            cityModel.setDistrictList(new ArrayList<>());
        } else if ("district".equals(name)) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setName(attributes.getValue("name"));
            districtModel.setCode(attributes.getValue("zipcode"));
            // A district outside any city is dropped.
            if (cityModel != null) {
                cityModel.getDistrictList().add(districtModel);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = qName == null || qName.isEmpty() ? localName : qName;
        if ("city".equals(name)) {
            // A city outside any province is dropped. Both fields are reset so tags after the end
            // tag can't attach to a finished parent.
            if (provinceModel != null && cityModel != null) {
                provinceModel.getCityList().add(cityModel);
            }
            cityModel = null;
        } else if ("province".equals(name)) {
            if (provinceModel != null) {
                provinceList.add(provinceModel);
            }
            provinceModel = null;
        }
    }
}
