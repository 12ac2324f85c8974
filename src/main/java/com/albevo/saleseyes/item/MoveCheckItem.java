/*
 * Ties a move sequence and move date to a ClientUserInfoItem and a ProductMoveItem, with the usual
 * result and failCode pair; both nested items are built with the object, so their getters return
 * non-null until replaced.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class MoveCheckItem {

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

	public ClientUserInfoItem getClientUserInfo() {
		return clientUserInfo;
	}

	public void setClientUserInfo(ClientUserInfoItem clientUserInfo) {
		this.clientUserInfo = clientUserInfo;
	}

	public ProductMoveItem getProductMove() {
		return productMove;
	}

	public void setProductMove(ProductMoveItem productMove) {
		this.productMove = productMove;
	}

	private String result = "";
	private String failCode = "";

	private Long moveSeq;
	private Date moveDate;

	/**
	 * moveSeq and moveDate above are fields of their own, so they stay independent of
	 * productMove's moveSeq and moveDate unless a caller copies one to the other.
	 */
	private ClientUserInfoItem clientUserInfo = new ClientUserInfoItem();
	private ProductMoveItem productMove = new ProductMoveItem();
}
