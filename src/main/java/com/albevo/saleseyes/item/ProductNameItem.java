package com.albevo.saleseyes.item;

/**
 * Bean for a product's name.
 */
public class ProductNameItem {

	/**
	 * There is no setter, so only reflection fills this field. Under Gson the field name is the
	 * JSON key.
	 */
	public String getPnameName() {
		return pnameName;
	}

	private String pnameName;
}
