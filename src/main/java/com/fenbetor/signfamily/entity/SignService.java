/*
 * Describes one sign-up service package: name, code, enabled flag, price, unit, icon URL and a
 * list of content entries. Every scalar is a string, so the flag and the price are compared or
 * shown as text, not computed with. The content getter returns the stored list.
 */
package com.fenbetor.signfamily.entity;

import java.util.HashMap;
import java.util.List;

public class SignService {
    private String serverName;/*服务名称*/
    private String nameCode;/*服务代码*/
    /**
     * The enabled check is a string comparison. "1" means enabled, and any other value, including
     * null, does not.
     */
    private String isStarUp;/*是否启用 1是*/
    /**
     * The price is kept as text, so showing it with its unit needs no number conversion.
     */
    private String price;/*价格*/
    private String unit;/*价格单位*/
    private String imageUrl;/*图标*/
    /**
     * This is a list of raw HashMaps. Each entry's fields are read by key and cast by the caller.
     */
    private List<HashMap> content;/*服务内容: title, desc*/

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public String getIsStarUp() {
        return isStarUp;
    }

    public void setIsStarUp(String isStarUp) {
        this.isStarUp = isStarUp;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<HashMap> getContent() {
        return content;
    }

    public void setContent(List<HashMap> content) {
        this.content = content;
    }
}
