/*
 * Holds one client record as a mutable bean, plus the result and failCode pair that each item in
 * this package carries for reporting an outcome. Each method only reads or replaces one field. No
 * method checks a value, so a caller can fill the fields in any order.
 */
package com.albevo.saleseyes.item;

import java.util.Date;

public class ClientInfoItem {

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

	public Long getClientSeq() {
		return clientSeq;
	}

	public void setClientSeq(Long clientSeq) {
		this.clientSeq = clientSeq;
	}

	public String getClientAddress() {
		return clientAddress;
	}

	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}

	public String getClientAddressDetail() {
		return clientAddressDetail;
	}

	public void setClientAddressDetail(String clientAddressDetail) {
		this.clientAddressDetail = clientAddressDetail;
	}

	public String getClientCoNumber() {
		return clientCoNumber;
	}

	public void setClientCoNumber(String clientCoNumber) {
		this.clientCoNumber = clientCoNumber;
	}

	public String getClientMemo() {
		return clientMemo;
	}

	public void setClientMemo(String clientMemo) {
		this.clientMemo = clientMemo;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientNo() {
		return clientNo;
	}

	public void setClientNo(String clientNo) {
		this.clientNo = clientNo;
	}

	public String getClientPhone() {
		return clientPhone;
	}

	public void setClientPhone(String clientPhone) {
		this.clientPhone = clientPhone;
	}

	public Date getClientRegDate() {
		return clientRegDate;
	}

	public void setClientRegDate(Date clientRegDate) {
		this.clientRegDate = clientRegDate;
	}

	public String getClientUseFlag() {
		return clientUseFlag;
	}

	public void setClientUseFlag(String clientUseFlag) {
		this.clientUseFlag = clientUseFlag;
	}

	/**
	 * result and failCode start as the empty string rather than null, so a fresh object can be
	 * read and compared without a null check; the other fields stay null until set.
	 */
	private String result = "";
	private String failCode = "";

	/**
	 * Boxed Long, so an unassigned sequence reads as null rather than 0, which lets a caller tell
	 * a missing key from a real value.
	 */
	private Long clientSeq;
	private String clientAddress;
	private String clientAddressDetail;
	private String clientCoNumber;
	private String clientMemo;
	private String clientName;
	private String clientNo;
	private String clientPhone;
	/**
	 * The setter stores the given Date reference and the getter returns it, so changing that Date
	 * through one holder changes it for every holder.
	 */
	private Date clientRegDate;
	private String clientUseFlag;

}
