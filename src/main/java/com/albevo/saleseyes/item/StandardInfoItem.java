package com.albevo.saleseyes.item;

/**
 * Bean for a product's first standard.
 */
public class StandardInfoItem {

	/**
	 * There is no setter, so only reflection fills this field. Under Gson the field name is the
	 * JSON key.
	 */
	public String getStandardName() {
		return standardName;
	}

	private String standardName;
}
