/*
 * Gson model for one province from the picker data, holding its cities and each city's district
 * names. The province name is the text shown in the picker.
 */
package com.dorrivik.cityhome.bean;

import com.dorrivik.cityhome.module.mine.ui.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省市区选择的数据：assets/province.json 里的一个省，含城市，城市含区（可为 null）
 */
public class CityJsonModel implements IPickerViewData {

    private String name;
    /**
     * Maps the JSON key "city" onto this field, so the Java name can differ from the data.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    // 选择器上显示省名
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Gson fills name and area straight from each city object.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
