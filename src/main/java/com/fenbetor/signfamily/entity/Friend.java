/*
 * Describes one contact doctor: ID, name, sex, job title, hospital and an avatar image URL, all as
 * strings.
 */
package com.fenbetor.signfamily.entity;

public class Friend {
    /**
     * The accessors get_id and set_id keep the leading underscore, so a bean mapper sees the
     * property as _id.
     */
    private String _id;
    private String name;/*姓名*/
    private String sex;/*性别*/
    private String jobTitle;/*职称*/
    private String hospitalName;/*医院*/
    private String imageUrl;/*头像*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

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

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
