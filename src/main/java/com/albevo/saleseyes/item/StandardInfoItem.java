package com.albevo.saleseyes.item;

/**
 * Bean for a product's first standard.
 */
public class StandardInfoItem {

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

	public String getStandardName() {
		return standardName;
	}

	public void setStandardName(String standardName) {
		this.standardName = standardName;
	}

	private String result = "";
	private String failCode = "";

	private String standardName;
}
