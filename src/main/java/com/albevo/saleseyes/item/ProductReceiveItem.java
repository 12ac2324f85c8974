/*
 * Records one receipt of a product by its sequence, identify code, receive date, expiration date,
 * flag and price, and links a ProductInfoItem and a UserInfoItem built with the object. Fields are
 * plain and unchecked, and the setters store references as given.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ProductReceiveItem {

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getFailCode() {
		return failCode;
	}

	public void setFailCode(String failCode) {
		this.failCode = failCode;
	}

	public Long getReceiveSeq() {
		return receiveSeq;
	}

	public void setReceiveSeq(Long receiveSeq) {
		this.receiveSeq = receiveSeq;
	}

	public String getIdentifyCode() {
		return identifyCode;
	}

	public void setIdentifyCode(String identifyCode) {
		this.identifyCode = identifyCode;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	/**
	 * A Date here, while ProductInfoItem stores its expiration as a String, so the value must be
	 * converted when one fills the other.
	 */
	public Date getReceiveExpirationDate() {
		return receiveExpirationDate;
	}

	public void setReceiveExpirationDate(Date receiveExpirationDate) {
		this.receiveExpirationDate = receiveExpirationDate;
	}

	public String getReceiveFlag() {
		return receiveFlag;
	}

	public void setReceiveFlag(String receiveFlag) {
		this.receiveFlag = receiveFlag;
	}

	/**
	 * The int price starts at 0, so an unset price and a zero price look the same;
	 * ProductForwardItem keeps its price as a String instead.
	 */
	public int getReceivePrice() {
		return receivePrice;
	}

	public void setReceivePrice(int receivePrice) {
		this.receivePrice = receivePrice;
	}

	public ProductInfoItem getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(ProductInfoItem productInfo) {
		this.productInfo = productInfo;
	}

	public UserInfoItem getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoItem userInfo) {
		this.userInfo = userInfo;
	}

	private String result = "";
	private String failCode = "";

	private Long receiveSeq;
	private String identifyCode;
	private Date receiveDate;
	private Date receiveExpirationDate;
	private String receiveFlag;
	private int receivePrice;

	/**
	 * Built eagerly, so getProductInfo() on a new instance returns an object, with its own four
	 * nested items, rather than null.
	 */
	private ProductInfoItem productInfo = new ProductInfoItem();

	private UserInfoItem userInfo = new UserInfoItem();
}
