/*
 * Parcelable bean for a doctor's profile, so it can be passed between Android components in a
 * Parcel. Fourteen String fields, each with a getter and a setter, are written by writeToParcel
 * and rebuilt by CREATOR in the same fixed order. The two sequences must stay aligned field for
 * field. There is no other logic.
 */
package com.fenbetor.signfamily.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorInfo implements Parcelable {
  private String _id;
  private String password;
  private String name;
  private String telMobile;
  private String sex;
  private String jwDoctorId;
  private String city;
  private String birthday;
  private String institution;

  private String hospitalName;
  private String department;
  private String jobTitle;
  private String introduce;
  private String imageUrl;

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public String getHospitalName() {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public String getInstitution() {
    return institution;
  }

  public void setInstitution(String institution) {
    this.institution = institution;
  }

  public String getIntroduce() {
    return introduce;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }

  public String getJobTitle() {
    return jobTitle;
  }

  public void setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
  }

  public String getJwDoctorId() {
    return jwDoctorId;
  }

  public void setJwDoctorId(String jwDoctorId) {
    this.jwDoctorId = jwDoctorId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getTelMobile() {
    return telMobile;
  }

  public void setTelMobile(String telMobile) {
    this.telMobile = telMobile;
  }

  /**
   * Returns 0 because no field is a file descriptor, the only special content this bitmask
   * reports.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order matters: a Parcel is read back in sequence with no field names, so this sequence must
    // match createFromParcel exactly. Example: swapping name and telMobile here without swapping
    // them below would put the phone number into name.
    dest.writeString(this._id);
    dest.writeString(this.password);
    dest.writeString(this.name);
    dest.writeString(this.telMobile);
    dest.writeString(this.sex);
    dest.writeString(this.jwDoctorId);
    dest.writeString(this.city);
    dest.writeString(this.birthday);
    dest.writeString(this.institution);
    dest.writeString(this.hospitalName);
    dest.writeString(this.department);
    dest.writeString(this.jobTitle);
    dest.writeString(this.introduce);
    dest.writeString(this.imageUrl);
  }

  /**
   * Android finds the unparcelling factory through a static field that must be named CREATOR.
   * createFromParcel builds an empty instance and fills it through the setters in writing order.
   */
  public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
    @Override
    public DoctorInfo createFromParcel(Parcel source) {
      DoctorInfo doctorInfo = new DoctorInfo();
      // Each readString consumes the next string written, and writeString/readString carry null
      // through, so fields that were unset come back null.
      doctorInfo.set_id(source.readString());
      doctorInfo.setPassword(source.readString());
      doctorInfo.setName(source.readString());
      doctorInfo.setTelMobile(source.readString());
      doctorInfo.setSex(source.readString());
      doctorInfo.setJwDoctorId(source.readString());
      doctorInfo.setCity(source.readString());
      doctorInfo.setBirthday(source.readString());
      doctorInfo.setInstitution(source.readString());
      doctorInfo.setHospitalName(source.readString());
      doctorInfo.setDepartment(source.readString());
      doctorInfo.setJobTitle(source.readString());
      doctorInfo.setIntroduce(source.readString());
      doctorInfo.setImageUrl(source.readString());
      return doctorInfo;
    }

    // Used to allocate typed arrays, for example when an array of DoctorInfo is unparcelled; every
    // entry starts as null.
    @Override
    public DoctorInfo[] newArray(int size) {
      return new DoctorInfo[size];
    }
  };
}
