/*
 * Groups the health records of one month under a year and month, both kept as strings, for a
 * timeline display.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;

public class TimeLine {
    private String year;/*年*/
    private String month;/*月*/
    /**
     * May be null until setRecords is called; the class does not create an empty list.
     */
    private List<HealthRecord> records;/*该月的就诊记录*/

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<HealthRecord> getRecords() {
        return records;
    }

    public void setRecords(List<HealthRecord> records) {
        this.records = records;
    }
}
