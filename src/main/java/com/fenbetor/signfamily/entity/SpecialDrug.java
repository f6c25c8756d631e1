/*
 * Extends Drug with two strings, a disease-specific drug name and a type; both fields are public,
 * so code can write them directly without the setters.
 */
package com.fenbetor.signfamily.entity;

public class SpecialDrug extends Drug{


    public String diseaseDrugName;//疾病专用药
    public String drugGenre;//类型

    public String getDiseaseDrugName() {
        return diseaseDrugName;
    }

    public void setDiseaseDrugName(String diseaseDrugName) {
        this.diseaseDrugName = diseaseDrugName;
    }

    public String getDrugGenre() {
        return drugGenre;
    }

    public void setDrugGenre(String drugGenre) {
        this.drugGenre = drugGenre;
    }
}
