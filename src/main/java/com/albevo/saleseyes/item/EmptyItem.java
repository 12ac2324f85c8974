/*
 * Carries only the result and failCode pair, both starting as empty strings.
 */
package com.albevo.saleseyes.item;

public class EmptyItem {
	private String result = "";
	private String failCode = "";
}
