/*
 * Groups VaccinationRecordItem entries under one title string. Both fields stay null after the
 * no-argument constructor until the setters fill them, and the two-argument constructor fills them
 * at once.
 */
package com.fenbetor.signfamily.entity.Vaccination;

import java.util.ArrayList;

public class VaccinationRecord {
    private String dateTitle;
    private ArrayList<VaccinationRecordItem> recordList;

    public VaccinationRecord() {

    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list show up in this
     * record.
     */
    public VaccinationRecord(String dateTitle, ArrayList<VaccinationRecordItem> recordList) {
        this.dateTitle = dateTitle;
        this.recordList = recordList;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public ArrayList<VaccinationRecordItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(ArrayList<VaccinationRecordItem> recordList) {
        this.recordList = recordList;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList's own toString, which shows each item's toString in
        // list order.
        return "VaccinationRecord{" +
                "dateTitle='" + dateTitle + '\'' +
                ", recordList=" + recordList +
                '}';
    }
}
