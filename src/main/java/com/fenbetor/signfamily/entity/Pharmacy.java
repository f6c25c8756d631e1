/*
 * Describes one pharmacy listing together with a medicine it offers. It covers location, contact,
 * opening hours, delivery and payment options, and the medicine's price and promotion. Every field
 * is a String with its own getter and setter, including numbers such as price, distance and
 * coordinates, and the 0/1 flags. Nothing is parsed, validated or kept consistent here, so any
 * arithmetic, comparison or flag test happens in the code that reads these values. Fields are
 * filled one setter at a time, and no field depends on another.
 */
package com.fenbetor.signfamily.entity;

public class Pharmacy {

	private String address; // 地址

	/**
	 * One of three separate payment-code fields, alongside rapidCash and decoctionCash; setting
	 * one leaves the other two unchanged.
	 */
	private String normalCash; // 普通自取收付款码

	/**
	 * Each region level has a code field and a name field that are set separately; nothing here
	 * keeps the code and its name in step.
	 */
	private String cityCode;

	private String medicineId; // 药品id

	private String cityName;

	/**
	 * Kept as text, so callers parse it before doing arithmetic; for example new BigDecimal(price)
	 * throws on null or non-numeric text.
	 */
	private String price; // 药品价格

	private String provinceName;

	private String provinceCode;

	private String promotion; // 药品优惠

	private String shopInfoId; // 商铺信息id

	/**
	 * A String flag, so test it with "1".equals(isAlldayopen) rather than by parsing; that form
	 * also gives false on null.
	 */
	private String isAlldayopen; // 是否全天营业0：否，1:是

	private String phonenumber; // 固定电话

	private String shopName; // 名称

	/**
	 * Separate from phonenumber even though both carry a fixed-line note; neither is filled from
	 * the other.
	 */
	private String fixnumber; // 固话

	private String districtName;

	/**
	 * Despite the name this is a single String, not a list, so any structure inside it has to be
	 * parsed by the reader.
	 */
	private String medicineDetailVOList; // 药品详细信息

	private String districtCode;

	/**
	 * Text holding the 0/1 code from its note; nothing here checks that the value is one of those
	 * two.
	 */
	private String openStatus; // 营业状态是否营业1:是，0：不营业

	private String isbankcard; // 是否支持银行卡0:否，1：是

	private String signboardImg;

	private String logoImg;// 商铺LOGO

	/**
	 * Latitude and longitude are separate text fields; Double.parseDouble needs a non-null numeric
	 * string for each before they can be used as a position.
	 */
	private String lat;// 纬度

	private String lng;// 经度

	private String isdelivery; // 是否支持配送。0：否 1：是

	/**
	 * isCollect and collect are independent fields; setting one does not update the other.
	 */
	private String isCollect;// 是否收藏。0未收藏1已收藏

	private String ismedicnecard; // 是否支持医保卡0:否，1：是

	private String collect;// 收藏

	private String userid;

	private String streetAddr;

	private String rapidCash; // 急需自取收付款码

	private String huanxinid;

	/**
	 * Start and end times are plain text with no check that the start comes before the end, so an
	 * open-now test must parse both.
	 */
	private String serviceStartTime; // 服务开始时间

	private String huanxinpassword;

	private String componentAddr; // 药品详细地址

	private String decoctionCash; // 代煎药品收付款码

	private String huntRange;

	private String notice; // 活动公告

	private String pushid;

	private String isDecoction;// 是否支持煎药。0：否 1：是

	private String pushpassword;

	/**
	 * Text like price, so parse it before adding it to an order total.
	 */
	private String deliveryFree; // 配送费

	private String serviceEndTime; // 服务结束时间

	private String currentIndex;

	private String isCusself;

	/**
	 * A single String, not a collection of names.
	 */
	private String drugList; // 药品名称
	/**
	 * Text, so sorting pharmacies by this string compares characters: "10" sorts before "9" unless
	 * both are parsed to numbers first.
	 */
	private String distance; // 药品距离

	/**
	 * Code and name for the delivery scope are set separately and are not kept in step.
	 */
	private String deliveryScopeCode;// 配送范围

	private String deliveryScopeName; // 配送范围

	/**
	 * Accessors below follow the field names in alphabetical order rather than declaration order,
	 * and each one only reads or writes its own field.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getComponentAddr() {
		return componentAddr;
	}

	public void setComponentAddr(String componentAddr) {
		this.componentAddr = componentAddr;
	}

	public String getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(String currentIndex) {
		this.currentIndex = currentIndex;
	}

	public String getDecoctionCash() {
		return decoctionCash;
	}

	public void setDecoctionCash(String decoctionCash) {
		this.decoctionCash = decoctionCash;
	}

	public String getDeliveryFree() {
		return deliveryFree;
	}

	public void setDeliveryFree(String deliveryFree) {
		this.deliveryFree = deliveryFree;
	}

	public String getDeliveryScopeCode() {
		return deliveryScopeCode;
	}

	public void setDeliveryScopeCode(String deliveryScopeCode) {
		this.deliveryScopeCode = deliveryScopeCode;
	}

	public String getDeliveryScopeName() {
		return deliveryScopeName;
	}

	public void setDeliveryScopeName(String deliveryScopeName) {
		this.deliveryScopeName = deliveryScopeName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getDrugList() {
		return drugList;
	}

	public void setDrugList(String drugList) {
		this.drugList = drugList;
	}

	public String getFixnumber() {
		return fixnumber;
	}

	public void setFixnumber(String fixnumber) {
		this.fixnumber = fixnumber;
	}

	public String getHuanxinid() {
		return huanxinid;
	}

	public void setHuanxinid(String huanxinid) {
		this.huanxinid = huanxinid;
	}

	public String getHuanxinpassword() {
		return huanxinpassword;
	}

	public void setHuanxinpassword(String huanxinpassword) {
		this.huanxinpassword = huanxinpassword;
	}

	public String getHuntRange() {
		return huntRange;
	}

	public void setHuntRange(String huntRange) {
		this.huntRange = huntRange;
	}

	public String getIsAlldayopen() {
		return isAlldayopen;
	}

	public void setIsAlldayopen(String isAlldayopen) {
		this.isAlldayopen = isAlldayopen;
	}

	public String getIsbankcard() {
		return isbankcard;
	}

	public void setIsbankcard(String isbankcard) {
		this.isbankcard = isbankcard;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getIsCusself() {
		return isCusself;
	}

	public void setIsCusself(String isCusself) {
		this.isCusself = isCusself;
	}

	public String getIsDecoction() {
		return isDecoction;
	}

	public void setIsDecoction(String isDecoction) {
		this.isDecoction = isDecoction;
	}

	public String getIsdelivery() {
		return isdelivery;
	}

	public void setIsdelivery(String isdelivery) {
		this.isdelivery = isdelivery;
	}

	public String getIsmedicnecard() {
		return ismedicnecard;
	}

	public void setIsmedicnecard(String ismedicnecard) {
		this.ismedicnecard = ismedicnecard;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLogoImg() {
		return logoImg;
	}

	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}

	public String getMedicineDetailVOList() {
		return medicineDetailVOList;
	}

	public void setMedicineDetailVOList(String medicineDetailVOList) {
		this.medicineDetailVOList = medicineDetailVOList;
	}

	public String getMedicineId() {
		return medicineId;
	}

	public void setMedicineId(String medicineId) {
		this.medicineId = medicineId;
	}

	public String getNormalCash() {
		return normalCash;
	}

	public void setNormalCash(String normalCash) {
		this.normalCash = normalCash;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(String openStatus) {
		this.openStatus = openStatus;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPromotion() {
		return promotion;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getPushid() {
		return pushid;
	}

	public void setPushid(String pushid) {
		this.pushid = pushid;
	}

	public String getPushpassword() {
		return pushpassword;
	}

	public void setPushpassword(String pushpassword) {
		this.pushpassword = pushpassword;
	}

	public String getRapidCash() {
		return rapidCash;
	}

	public void setRapidCash(String rapidCash) {
		this.rapidCash = rapidCash;
	}

	public String getServiceEndTime() {
		return serviceEndTime;
	}

	public void setServiceEndTime(String serviceEndTime) {
		this.serviceEndTime = serviceEndTime;
	}

	public String getServiceStartTime() {
		return serviceStartTime;
	}

	public void setServiceStartTime(String serviceStartTime) {
		this.serviceStartTime = serviceStartTime;
	}

	public String getShopInfoId() {
		return shopInfoId;
	}

	public void setShopInfoId(String shopInfoId) {
		this.shopInfoId = shopInfoId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getSignboardImg() {
		return signboardImg;
	}

	public void setSignboardImg(String signboardImg) {
		this.signboardImg = signboardImg;
	}

	public String getStreetAddr() {
		return streetAddr;
	}

	public void setStreetAddr(String streetAddr) {
		this.streetAddr = streetAddr;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
