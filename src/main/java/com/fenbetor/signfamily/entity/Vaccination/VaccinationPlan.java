package com.fenbetor.signfamily.entity.Vaccination;

/**
 * One vaccine dose of the age-based plan: full name, short name (badge), dose number and total
 * number of doses.
 */
public class VaccinationPlan {

    private String item;
    private String forShort;
    private int finish;
    private int count;

    public VaccinationPlan(String item, String forShort, int finish, int count) {
        this.item = item;
        this.forShort = forShort;
        this.finish = finish;
        this.count = count;
    }

    public String getItem() {
        return item;
    }

    public String getForShort() {
        return forShort;
    }

    public int getFinish() {
        return finish;
    }

    public int getCount() {
        return count;
    }
}
