/*
 * Ties a forward sequence and a check date to a ClientUserInfoItem, a ProductForwardItem and a
 * ProductInfoItem. Each of the three nested items is built when the object is built, so one new
 * ForwardCheckItem creates a whole default tree beneath it.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ForwardCheckItem {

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

	public Long getForwardSeq() {
		return forwardSeq;
	}

	public void setForwardSeq(Long forwardSeq) {
		this.forwardSeq = forwardSeq;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public ClientUserInfoItem getClientUserInfo() {
		return clientUserInfo;
	}

	public void setClientUserInfo(ClientUserInfoItem clientUserInfo) {
		this.clientUserInfo = clientUserInfo;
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

	private String result = "";
	private String failCode = "";

	private Long forwardSeq;
	private Date checkDate;

	/**
	 * The ProductForwardItem here builds its own ClientInfoItem, ProductInfoItem,
	 * ProductReceiveItem and UserInfoItem. The productInfo field below is a separate instance from
	 * productForward.getProductInfo() unless a caller sets both to the same object.
	 */
	private ClientUserInfoItem clientUserInfo = new ClientUserInfoItem();
	private ProductForwardItem productForward = new ProductForwardItem();
	private ProductInfoItem productInfo = new ProductInfoItem();
}
