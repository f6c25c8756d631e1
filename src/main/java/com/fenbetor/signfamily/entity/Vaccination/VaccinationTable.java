package com.fenbetor.signfamily.entity.Vaccination;

/**
 * One row of the vaccination schedule table: vaccine, dose number and age.
 */
public class VaccinationTable {

    private String item;
    private int finish;
    private String age;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
