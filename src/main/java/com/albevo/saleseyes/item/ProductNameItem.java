package com.albevo.saleseyes.item;

/**
 * Bean for a product's name.
 */
public class ProductNameItem {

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

	public String getPnameName() {
		return pnameName;
	}

	public void setPnameName(String pnameName) {
		this.pnameName = pnameName;
	}

	private String result = "";
	private String failCode = "";

	private String pnameName;
}
