/*
 * Holds one city's name and pinyin, plus a sort key that a list can group or order by.
 */
package com.fenbetor.signfamily.entity;

public class City {
    private String cityName;/*城市名*/
    private String pinyin;/*全拼*/
    private String soctKey;/*排序字母*/

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSoctKey() {
        return soctKey;
    }

    public void setSoctKey(String soctKey) {
        this.soctKey = soctKey;
    }

    /**
     * The only constructor leaves soctKey null, so setSoctKey must be called before anything sorts
     * or groups by it.
     */
    public City(String cityName, String pinyin) {
        this.cityName = cityName;
        this.pinyin = pinyin;
    }
}
