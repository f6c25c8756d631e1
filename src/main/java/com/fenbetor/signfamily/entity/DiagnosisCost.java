/*
 * Holds one fee category from a diagnosis with its total and its itemized lines, all kept as
 * strings.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;
import java.util.Map;

public class DiagnosisCost {
    private String type;/*费用类别*/
    private String fee;/*金额*/
    /**
     * This is a list of untyped string maps, so callers read each line's fields by key. The getter
     * returns the stored list itself.
     */
    private List<Map<String,String>> items;/*明细: value, total*/

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public List<Map<String,String>> getItems() {
        return items;
    }

    public void setItems(List<Map<String,String>> items) {
        this.items = items;
    }
}
