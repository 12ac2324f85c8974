/*
 * Records one move of a product by its sequence, date, flag and memo, and links a
 * ProductForwardItem, a ClientInfoItem, a ProductInfoItem and a UserInfoItem. All four links are
 * created with the object, and the setters store the given reference as is.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ProductMoveItem {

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

	public Long getMoveSeq() {
		return moveSeq;
	}

	public void setMoveSeq(Long moveSeq) {
		this.moveSeq = moveSeq;
	}

	public Date getMoveDate() {
		return moveDate;
	}

	public void setMoveDate(Date moveDate) {
		this.moveDate = moveDate;
	}

	public String getMoveFlag() {
		return moveFlag;
	}

	public void setMoveFlag(String moveFlag) {
		this.moveFlag = moveFlag;
	}

	public String getMoveMemo() {
		return moveMemo;
	}

	public void setMoveMemo(String moveMemo) {
		this.moveMemo = moveMemo;
	}

	public ProductForwardItem getProductForward() {
		return productForward;
	}

	public void setProductForward(ProductForwardItem productForward) {
		this.productForward = productForward;
	}

	public ClientInfoItem getClientInfo() {
		return clientInfo;
	}

	public void setClientInfo(ClientInfoItem clientInfo) {
		this.clientInfo = clientInfo;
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

	private Long moveSeq;
	private Date moveDate;
	/**
	 * moveFlag has no default and reads null until set, unlike forwardFlag in ProductForwardItem.
	 */
	private String moveFlag;
	private String moveMemo;

	/**
	 * The ProductForwardItem built here brings its own ClientInfoItem and ProductInfoItem,
	 * distinct from clientInfo and productInfo below, so the two copies can hold different
	 * contents unless the caller links them.
	 */
	private ProductForwardItem productForward = new ProductForwardItem();
	private ClientInfoItem clientInfo = new ClientInfoItem();
	private ProductInfoItem productInfo = new ProductInfoItem();
	private UserInfoItem userInfo = new UserInfoItem();
}
