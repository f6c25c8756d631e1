package com.fenbetor.signfamily.entity.prenatalcare;

/**
 * One check-up of the prenatal care plan: its order, date (range), pregnancy week and check items.
 */
public class PrenatalCarePlan {

    private String order;
    private String date;
    private String prenatalDate;
    private String item;

    public PrenatalCarePlan(String order, String date, String prenatalDate, String item) {
        this.order = order;
        this.date = date;
        this.prenatalDate = prenatalDate;
        this.item = item;
    }

    public String getOrder() {
        return order;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrenatalDate() {
        return prenatalDate;
    }

    public String getItem() {
        return item;
    }
}
