/*
 * Holds one mutable list of VaccinationPlan entries and hands back the same list reference through
 * the getter, with no copying and no null checks.
 */
package com.fenbetor.signfamily.entity.Vaccination;

import java.util.ArrayList;

public class VaccinationDataList {

    private ArrayList<VaccinationPlan> dateList;

    public ArrayList<VaccinationPlan> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<VaccinationPlan> dateList) {
        this.dateList = dateList;
    }
}
