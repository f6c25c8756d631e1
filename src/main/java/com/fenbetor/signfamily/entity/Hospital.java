/*
 * Plain holder for a medical organization listing: id, name, type, parent, city, contact phone and
 * principal, each a string with a getter and setter and no validation or derived values.
 */
package com.fenbetor.signfamily.entity;

public class Hospital {

	/**
	 * All eight fields start as null and stay so until their setters run; nothing here checks or
	 * converts them.
	 */
	private String linkTel, orgId, orgName, city,
			parent, orgType, principal, _id;

	public String get_id() {
		return _id;
	}


	public void set_id(String _id) {
		this._id = _id;
	}


	public String getPrincipal() {
		return principal;
	}


	public void setPrincipal(String principal) {
		this.principal = principal;
	}


	public String getParent() {
		return parent;
	}


	public void setParent(String parent) {
		this.parent = parent;
	}


	public String getOrgType() {
		return orgType;
	}


	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getOrgName() {
		return orgName;
	}

	/**
	 * 设置所在城市
	 * 
	 * @param city
	 *            所在城市
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * 获取所在城市
	 * 
	 * @return 所在城市
	 */
	public String getCity() {
		return city;
	}
	
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
