package com.fenbetor.signfamily.entity;

/**
 * One drug search kept in SharedPreferences as JSON (Jackson), so it stays a plain bean.
 */
public class DrugSearchHistory {
    private String name;/*搜索词*/
    private String tpye;/*搜索类型*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTpye() {
        return tpye;
    }

    public void setTpye(String tpye) {
        this.tpye = tpye;
    }
}
