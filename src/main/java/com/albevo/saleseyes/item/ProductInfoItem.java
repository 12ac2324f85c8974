/*
 * Describes one product by its sequence, barcode, expiration, memo, price, quantity, unit and
 * flags, and nests a MakingInfoItem, a ProductNameItem, a StandardInfoItem and a
 * StandardInfo2Item. Those nested items are created with the object, so their getters on a new
 * instance return objects rather than null. Fields are read and written as given, with no range
 * check on price or quantity.
 */
package com.albevo.saleseyes.item;

public class ProductInfoItem {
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

	public Long getProductSeq() {
		return productSeq;
	}

	public void setProductSeq(Long productSeq) {
		this.productSeq = productSeq;
	}

	public String getIdentifyCodeFlag() {
		return identifyCodeFlag;
	}

	public void setIdentifyCodeFlag(String identifyCodeFlag) {
		this.identifyCodeFlag = identifyCodeFlag;
	}

	public String getProductBarcode() {
		return productBarcode;
	}

	public void setProductBarcode(String productBarcode) {
		this.productBarcode = productBarcode;
	}

	/**
	 * The expiration date is kept as a String, unlike the Date used for receiveExpirationDate in
	 * ProductReceiveItem, so its format is whatever the caller wrote in.
	 */
	public String getProductExpirationDate() {
		return productExpirationDate;
	}

	public void setProductExpirationDate(String productExpirationDate) {
		this.productExpirationDate = productExpirationDate;
	}

	public String getProductMemo() {
		return productMemo;
	}

	public void setProductMemo(String productMemo) {
		this.productMemo = productMemo;
	}

	/**
	 * As an int, an unset price reads 0 and cannot be told apart from a real zero price; values
	 * past Integer.MAX_VALUE cannot be held.
	 */
	public int getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	/**
	 * Quantity is an int starting at 0, and the setter stores negative values unchanged.
	 */
	public int getProductQty() {
		return productQty;
	}

	public void setProductQty(int productQty) {
		this.productQty = productQty;
	}

	public String getProductUnit() {
		return productUnit;
	}

	public void setProductUnit(String productUnit) {
		this.productUnit = productUnit;
	}

	public String getProductUseFlag() {
		return productUseFlag;
	}

	public void setProductUseFlag(String productUseFlag) {
		this.productUseFlag = productUseFlag;
	}

	public MakingInfoItem getMakingInfo() {
		return makingInfo;
	}

	public void setMakingInfo(MakingInfoItem makingInfo) {
		this.makingInfo = makingInfo;
	}

	/**
	 * Returns a ProductNameItem, not a String; the product's name data lives in that nested
	 * object.
	 */
	public ProductNameItem getProductName() {
		return productName;
	}

	public void setProductName(ProductNameItem productName) {
		this.productName = productName;
	}

	public StandardInfoItem getStandardInfo() {
		return standardInfo;
	}

	public void setStandardInfo(StandardInfoItem standardInfo) {
		this.standardInfo = standardInfo;
	}

	public StandardInfo2Item getStandardInfo2() {
		return standardInfo2;
	}

	public void setStandardInfo2(StandardInfo2Item standardInfo2) {
		this.standardInfo2 = standardInfo2;
	}

	private String result = "";
	private String failCode = "";

	private Long productSeq;
	private String identifyCodeFlag;
	private String productBarcode;
	private String productExpirationDate;
	private String productMemo;
	private int productPrice;
	private int productQty;
	private String productUnit;
	private String productUseFlag;

	/**
	 * Each new ProductInfoItem builds these four objects, and each item that nests a
	 * ProductInfoItem pays that cost once per nesting.
	 */
	private MakingInfoItem makingInfo = new MakingInfoItem();
	private ProductNameItem productName = new ProductNameItem();
	private StandardInfoItem standardInfo = new StandardInfoItem();
	private StandardInfo2Item standardInfo2 = new StandardInfo2Item();
}
