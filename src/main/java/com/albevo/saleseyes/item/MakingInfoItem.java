package com.albevo.saleseyes.item;

/**
 * Bean for a product's maker.
 */
public class MakingInfoItem {

	/**
	 * There is no setter, so only reflection fills this field. Under Gson the field name is the
	 * JSON key.
	 */
	public String getMakingName() {
		return makingName;
	}

	private String makingName;
}
