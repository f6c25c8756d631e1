/*
 * Holds an app update description: id, date, change log, download URL, numeric and display
 * versions, and flags for whether an update exists and whether it is forced.
 */
package com.fenbetor.signfamily.entity;

public class UpdateInfo {
	
private String _id,updateDate,changeLog,downLoadUrl;
/**
 * An int, so comparing it with the installed version is numeric: 12 is greater than 9, unlike in
 * string order.
 */
private int versionCode;
private String versionName;
/**
 * Booleans default to false, so an unset record reads as no update and not forced.
 */
private boolean isUpdate, isForce;
	
	public String get_id() {
	return _id;
}

public void set_id(String _id) {
	this._id = _id;
}

	public String getChangeLog() {
		return changeLog;
	}

	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	/**
	 * The getter is isForce but the setter is setIsForce, so JavaBeans-style tools see them as two
	 * different properties, force and isForce.
	 */
	public boolean isForce() {
		return isForce;
	}

	public void setIsForce(boolean isForce) {
		this.isForce = isForce;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	

}
