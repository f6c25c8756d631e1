/*
 * Holds one constitution judgment with its name and code, and nests that type's PhysicalGuide.
 */
package com.fenbetor.signfamily.entity;

public class PhysicalType {
    private String type;/*体质判定*/
    private String name;/*体质名称*/
    private String code;/*体质代码*/
    /**
     * This stays null until set, so a result without guidance has no guide object to read.
     */
    private PhysicalGuide guide;/*调养指导*/

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PhysicalGuide getGuide() {
        return guide;
    }

    public void setGuide(PhysicalGuide guide) {
        this.guide = guide;
    }
}
