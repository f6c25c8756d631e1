/*
 * Carries eleven string fields for one record entry, with plain accessors, a toString dump and a
 * natural ordering. The ordering compares only HR42_02_065, so sorting a list of these items, for
 * example with Collections.sort, arranges them by that one string, character by character. The
 * other fields ride along and play no part in the order.
 */
package com.fenbetor.signfamily.entity.Vaccination;

/**
 * Because equals is Object's identity check while compareTo looks at one field, a TreeSet of these
 * items keeps only the first item for each distinct HR42_02_065 value.
 */
public class VaccinationRecordItem implements Comparable<VaccinationRecordItem> {
    /**
     * All eleven fields start as null. HR42_02_065 must be set on every item that gets sorted,
     * since compareTo reads it on both sides.
     */
    private String HR21_01_016, HR22_01_020,
            HR42_02_065, HR42_02_066,
            HR51_01_050, HR52_01_020,
            HR53_03_001_01, HR53_03_001_02,
            HR53_99_001, lrs, org;

    public String getHR21_01_016() {
        return HR21_01_016;
    }

    public void setHR21_01_016(String HR21_01_016) {
        this.HR21_01_016 = HR21_01_016;
    }

    public String getHR22_01_020() {
        return HR22_01_020;
    }

    public void setHR22_01_020(String HR22_01_020) {
        this.HR22_01_020 = HR22_01_020;
    }

    public String getHR42_02_065() {
        return HR42_02_065;
    }

    public void setHR42_02_065(String HR42_02_065) {
        this.HR42_02_065 = HR42_02_065;
    }

    public String getHR42_02_066() {
        return HR42_02_066;
    }

    public void setHR42_02_066(String HR42_02_066) {
        this.HR42_02_066 = HR42_02_066;
    }

    public String getHR51_01_050() {
        return HR51_01_050;
    }

    public void setHR51_01_050(String HR51_01_050) {
        this.HR51_01_050 = HR51_01_050;
    }

    public String getHR52_01_020() {
        return HR52_01_020;
    }

    public void setHR52_01_020(String HR52_01_020) {
        this.HR52_01_020 = HR52_01_020;
    }

    public String getHR53_03_001_01() {
        return HR53_03_001_01;
    }

    public void setHR53_03_001_01(String HR53_03_001_01) {
        this.HR53_03_001_01 = HR53_03_001_01;
    }

    public String getHR53_03_001_02() {
        return HR53_03_001_02;
    }

    public void setHR53_03_001_02(String HR53_03_001_02) {
        this.HR53_03_001_02 = HR53_03_001_02;
    }

    public String getHR53_99_001() {
        return HR53_99_001;
    }

    public void setHR53_99_001(String HR53_99_001) {
        this.HR53_99_001 = HR53_99_001;
    }

    public String getLrs() {
        return lrs;
    }

    public void setLrs(String lrs) {
        this.lrs = lrs;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    @Override
    public String toString() {
        // The printed label is VaccinationRecordItem2, not the class name, so a search through log
        // text has to use that label.
        return "VaccinationRecordItem2{" +
                "HR21_01_016='" + HR21_01_016 + '\'' +
                ", HR22_01_020='" + HR22_01_020 + '\'' +
                ", HR42_02_065='" + HR42_02_065 + '\'' +
                ", HR42_02_066='" + HR42_02_066 + '\'' +
                ", HR51_01_050='" + HR51_01_050 + '\'' +
                ", HR52_01_020='" + HR52_01_020 + '\'' +
                ", HR53_03_001_01='" + HR53_03_001_01 + '\'' +
                ", HR53_03_001_02='" + HR53_03_001_02 + '\'' +
                ", HR53_99_001='" + HR53_99_001 + '\'' +
                ", lrs='" + lrs + '\'' +
                ", org='" + org + '\'' +
                '}';
    }

    @Override
    public int compareTo(VaccinationRecordItem vaccinationRecordItem) {

        // String.compareTo compares UTF-16 code units from left to right, so "10" sorts before "9"
        // because '1' < '9' at index 0. A null HR42_02_065 on either item throws
        // NullPointerException, and two items with equal values return 0 even when every other
        // field differs.
        return (HR42_02_065.compareTo(vaccinationRecordItem.HR42_02_065));
    }

}
