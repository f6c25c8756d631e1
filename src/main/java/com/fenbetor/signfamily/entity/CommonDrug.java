/*
 * Extends Drug with five String fields describing a marketed product, each with a getter and a
 * setter.
 */
package com.fenbetor.signfamily.entity;

public class CommonDrug extends Drug {
    /**
     * These fields are public as well as having accessors, so code can read or write them directly
     * without going through the setters.
     */
    public String comName;/*商品名*/
    public String drugJx;/*剂型*/
    public String firmName;/*厂家名*/
    public String isYbItem;/*是否存在于医保目录列表当中*/
    public String payScale;/*自负比例*/

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getDrugJx() {
        return drugJx;
    }

    public void setDrugJx(String drugJx) {
        this.drugJx = drugJx;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getIsYbItem() {
        return isYbItem;
    }

    public void setIsYbItem(String isYbItem) {
        this.isYbItem = isYbItem;
    }

    public String getPayScale() {
        return payScale;
    }

    public void setPayScale(String payScale) {
        this.payScale = payScale;
    }
}
