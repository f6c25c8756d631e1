/*
 * Holds the signed-in user's identity, contact, signing and health fields. Most are strings
 * exactly as the backend sent them. The getters return the stored references, and no field is
 * derived from another, so each setter must be fed directly.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;
import java.util.Map;

/**
 * The signed-in account. Filled by BeanUtil from the login, register and user-info responses,
 * so each setter matches the JSON key the backend sends.
 */
public class LoginUser {
    private String id;/*用户ID*/
    /**
     * The full number and the display version are separate fields. Setting one does not update the
     * other.
     */
    private String IDcard;/*身份证号*/
    private String showIDcard;/*显示用的身份证号*/
    private String name;/*姓名*/
    private String telMobile;/*手机号*/
    private String sex;/*性别 1男 2女*/
    private String birthDay;/*出生日期 yyyyMMdd*/
    /**
     * This is the only int flag here. When a response omits it, it stays 0, which reads as not
     * signed.
     */
    private int isSign;/*是否已签约 1是*/
    private String orgId;/*签约机构ID*/
    private String orgName;/*签约机构名称*/
    private String dfid;/*家庭医生ID*/
    /**
     * This is a raw List, so the element type is not checked. Callers cast each element
     * themselves.
     */
    private List illness;/*疾病列表*/
    private String identify;/*实名认证 1已认证*/
    private String height;/*身高*/
    private String weight;/*体重*/
    /**
     * This is one string holding several IDs. For example, "3,7" has to be split on the comma to
     * give the IDs 3 and 7.
     */
    private String service;/*已签约服务ID,逗号分隔*/
    /**
     * This is a raw Map from city to count. Keys and values are untyped, so readers cast each
     * entry themselves.
     */
    private Map signCount;/*各城市签约数*/
    private String imageUrl;/*头像*/

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getShowIDcard() {
        return showIDcard;
    }

    public void setShowIDcard(String showIDcard) {
        this.showIDcard = showIDcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelMobile() {
        return telMobile;
    }

    public void setTelMobile(String telMobile) {
        this.telMobile = telMobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDfid() {
        return dfid;
    }

    public void setDfid(String dfid) {
        this.dfid = dfid;
    }

    public List getIllness() {
        return illness;
    }

    public void setIllness(List illness) {
        this.illness = illness;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Map getSignCount() {
        return signCount;
    }

    public void setSignCount(Map signCount) {
        this.signCount = signCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
