package com.fenbetor.signfamily.entity;

import java.io.Serializable;

/**
 * Base of CommonDrug and SpecialDrug. Serializable: search results travel in an Intent.
 */
public class Drug implements Serializable {
    private String drugName;/*药品名*/
    private String drugSpec;/*规格*/
    private String drugPlace;/*产地*/

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public String getDrugPlace() {
        return drugPlace;
    }

    public void setDrugPlace(String drugPlace) {
        this.drugPlace = drugPlace;
    }
}
