/*
 * Ties a recall sequence and recall date to a ClientUserInfoItem and a ProductRecallItem, in the
 * same shape as MoveCheckItem, with the usual result and failCode pair. Both nested items are
 * created with the object.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class RecallCheckItem {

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

	public ClientUserInfoItem getClientUserInfo() {
		return clientUserInfo;
	}

	public void setClientUserInfo(ClientUserInfoItem clientUserInfo) {
		this.clientUserInfo = clientUserInfo;
	}

	public ProductRecallItem getProductRecall() {
		return productRecall;
	}

	public void setProductRecall(ProductRecallItem productRecall) {
		this.productRecall = productRecall;
	}

	private String result = "";
	private String failCode = "";

	/**
	 * These fields are separate from productRecall's own recallSeq and recallDate, so the two
	 * pairs can differ unless a caller copies them across.
	 */
	private Long recallSeq;
	private Date recallDate;

	private ClientUserInfoItem clientUserInfo = new ClientUserInfoItem();
	private ProductRecallItem productRecall = new ProductRecallItem();
}
