/*
 * Holds a family member's name, sex and birth date as raw strings, with no parsing or checking.
 */
package com.fenbetor.signfamily.entity;

public class FamilyMember {
    private String name;/*姓名*/
    /**
     * This is compared as text, so "1" and the number 1 are different values to any code that
     * checks it.
     */
    private String sex;/*性别 1男 2女*/
    private String birth;/*出生日期 yyyyMMdd*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
