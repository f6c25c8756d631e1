/*
 * Holds a pregnant woman's name, birth date and list of prenatal check records as plain fields
 * with no logic.
 */
package com.fenbetor.signfamily.entity.prenatalcare;

import java.util.List;

/**
 * A pregnant woman's record: name, birth date (yyyyMMdd) and her prenatal check records.
 */
public class PregnantInfo {

    private String name;
    /**
     * Stored as text and never parsed here, so a badly formatted date is only noticed where it is
     * read.
     */
    private String birth;
    /**
     * Stays null until set; callers must allow for that.
     */
    private List<PrenatalCareRecord> checkInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public List<PrenatalCareRecord> getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(List<PrenatalCareRecord> checkInfo) {
        this.checkInfo = checkInfo;
    }
}
