/*
 * Describes one forward of a product by its sequence, date, price and flag, and links a
 * ClientInfoItem, a ProductInfoItem, a ProductReceiveItem and a UserInfoItem. All four links are
 * created with the object. The setters store the given reference as is, so several items can end
 * up sharing one nested object.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ProductForwardItem {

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

	public Date getForwardDate() {
		return forwardDate;
	}

	public void setForwardDate(Date forwardDate) {
		this.forwardDate = forwardDate;
	}

	/**
	 * The price is a String here, while ProductInfoItem and ProductReceiveItem keep their prices
	 * as int, so moving a value between them needs a conversion by the caller.
	 */
	public String getForwardPrice() {
		return forwardPrice;
	}

	public void setForwardPrice(String forwardPrice) {
		this.forwardPrice = forwardPrice;
	}

	public String getForwardFlag() {
		return forwardFlag;
	}

	public void setForwardFlag(String forwardFlag) {
		this.forwardFlag = forwardFlag;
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

	public ProductReceiveItem getProductReceive() {
		return productReceive;
	}

	public void setProductReceive(ProductReceiveItem productReceive) {
		this.productReceive = productReceive;
	}

	public UserInfoItem getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoItem userInfo) {
		this.userInfo = userInfo;
	}

	private String result = "";
	private String failCode = "";

	private Long forwardSeq;
	private Date forwardDate;
	private String forwardPrice;
	/**
	 * Unlike the other flag fields in this package, forwardFlag starts as "0" rather than null, so
	 * an unset forward reads as that value.
	 */
	private String forwardFlag="0";

	private ClientInfoItem clientInfo = new ClientInfoItem();
	private ProductInfoItem productInfo = new ProductInfoItem();
	/**
	 * The ProductReceiveItem holds its own ProductInfoItem, separate from productInfo above unless
	 * both are set to the same object.
	 */
	private ProductReceiveItem productReceive = new ProductReceiveItem();

	private UserInfoItem userInfo = new UserInfoItem();
}
