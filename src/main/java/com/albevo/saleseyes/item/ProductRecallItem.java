/*
 * Records one recall of a product by its sequence, date, flag and memo, and links a
 * ProductForwardItem, a ProductInfoItem and a UserInfoItem, all created with the object. The
 * setters keep the passed reference, so a recall can share its nested objects with the
 * ProductForwardItem it holds.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ProductRecallItem {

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

	public Long getRecallSeq() {
		return recallSeq;
	}

	public void setRecallSeq(Long recallSeq) {
		this.recallSeq = recallSeq;
	}

	public Date getRecallDate() {
		return recallDate;
	}

	public void setRecallDate(Date recallDate) {
		this.recallDate = recallDate;
	}

	public String getRecallFlag() {
		return recallFlag;
	}

	public void setRecallFlag(String recallFlag) {
		this.recallFlag = recallFlag;
	}

	public String getRecallMemo() {
		return recallMemo;
	}

	public void setRecallMemo(String recallMemo) {
		this.recallMemo = recallMemo;
	}

	public ProductForwardItem getProductForward() {
		return productForward;
	}

	public void setProductForward(ProductForwardItem productForward) {
		this.productForward = productForward;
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

	private Long recallSeq;
	private Date recallDate;
	/**
	 * recallFlag starts as null, so callers testing the flag must handle the unset case.
	 */
	private String recallFlag;
	private String recallMemo;

	/**
	 * productInfo below and productForward.getProductInfo() are separate instances by default; a
	 * change to one does not reach the other.
	 */
	private ProductForwardItem productForward = new ProductForwardItem();
	private ProductInfoItem productInfo = new ProductInfoItem();
	private UserInfoItem userInfo = new UserInfoItem();
}
