package com.albevo.saleseyes.item;

/**
 * Bean for a product's maker.
 */
public class MakingInfoItem {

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

	public String getMakingName() {
		return makingName;
	}

	public void setMakingName(String makingName) {
		this.makingName = makingName;
	}

	private String result = "";
	private String failCode = "";

	private String makingName;
}
