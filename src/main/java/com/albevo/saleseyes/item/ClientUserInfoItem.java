/*
 * Holds one client user record, linked through a nested ClientInfoItem to a client, with the same
 * result and failCode pair as the other items. Access is plain field reads and writes with no
 * checks, so a caller can fill it in any order.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ClientUserInfoItem {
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

	public String getClientUserId() {
		return clientUserId;
	}

	public void setClientUserId(String clientUserId) {
		this.clientUserId = clientUserId;
	}

	public String getClientUserGcm() {
		return clientUserGcm;
	}

	public void setClientUserGcm(String clientUserGcm) {
		this.clientUserGcm = clientUserGcm;
	}

	public String getClientUserMemo() {
		return clientUserMemo;
	}

	public void setClientUserMemo(String clientUserMemo) {
		this.clientUserMemo = clientUserMemo;
	}

	public String getClientUserName() {
		return clientUserName;
	}

	public void setClientUserName(String clientUserName) {
		this.clientUserName = clientUserName;
	}

	public String getClientUserPhone() {
		return clientUserPhone;
	}

	public void setClientUserPhone(String clientUserPhone) {
		this.clientUserPhone = clientUserPhone;
	}

	public String getClientUserPw() {
		return clientUserPw;
	}

	public void setClientUserPw(String clientUserPw) {
		this.clientUserPw = clientUserPw;
	}

	public Date getClientUserRegDate() {
		return clientUserRegDate;
	}

	public void setClientUserRegDate(Date clientUserRegDate) {
		this.clientUserRegDate = clientUserRegDate;
	}

	public String getClientUserUseFlag() {
		return clientUserUseFlag;
	}

	public void setClientUserUseFlag(String clientUserUseFlag) {
		this.clientUserUseFlag = clientUserUseFlag;
	}

	/**
	 * Returns the nested item. It is created with the object, so this is non-null unless
	 * setClientInfo was given null.
	 */
	public ClientInfoItem getClientInfo() {
		return clientInfo;
	}

	/**
	 * Stores the given reference itself, so later edits to that ClientInfoItem show through this
	 * user and through any other holder of it.
	 */
	public void setClientInfo(ClientInfoItem clientInfo) {
		this.clientInfo = clientInfo;
	}

	/**
	 * Empty strings, not null, are the starting outcome values.
	 */
	private String result = "";
	private String failCode = "";

	private String clientUserId;
	private String clientUserGcm;
	private String clientUserMemo;
	private String clientUserName;
	private String clientUserPhone;
	private String clientUserPw;
	private Date clientUserRegDate;
	private String clientUserUseFlag;

	/**
	 * Eager creation means each new ClientUserInfoItem also builds one ClientInfoItem, so
	 * getClientInfo().getClientName() on a fresh object yields null instead of throwing.
	 */
	private ClientInfoItem clientInfo = new ClientInfoItem();
}
