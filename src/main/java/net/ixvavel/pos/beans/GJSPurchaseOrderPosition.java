/*
 * Holds one purchase-order line as a serializable bean and converts it to and from the
 * PurchaseOrderPosition bean. Three quantities exist twice, as a Double and as a text field ending
 * in Desc. The conversions to and from PurchaseOrderPosition move only the Double fields, while
 * doubleToString and stringToDouble move values between each Double and its text twin through
 * DoubleUtils. So after toJsPurchaseOrderPosition the text fields stay null until doubleToString
 * runs, and values held in the text reach toPurchaseOrderPosition only after stringToDouble has
 * copied them back.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.PurchaseOrderPosition;

import java.io.Serializable;
import java.text.ParseException;

import net.ixvavel.tools.DoubleUtils;

public class GJSPurchaseOrderPosition implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private String posCd;

	private Integer purchaseOrderId;

	/**
	 * The fourth part of getKey, after the three fields shared with the order header, so positions
	 * of one order differ in key only by this id.
	 */
	private Integer purchaseOrderPositionId;

	private Integer companyNo;

	private Integer departmentNo;

	private String itemCd;

	private String itemEan;

	private String itemNm;

	/**
	 * Paired with packageSizeDesc; the two are independent fields and are brought into line only
	 * by doubleToString or stringToDouble.
	 */
	private Double packageSize;

	private String packageSizeDesc;

	private String packageUnitCd;

	private Double packageAmount;

	private String packageAmountDesc;

	private Double amount;

	private String amountDesc;

	private String unitCd;

	public Integer getTenantNo() {
		return this.tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return this.posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getPurchaseOrderId() {
		return this.purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Integer getPurchaseOrderPositionId() {
		return this.purchaseOrderPositionId;
	}

	public void setPurchaseOrderPositionId(Integer purchaseOrderPositionId) {
		this.purchaseOrderPositionId = purchaseOrderPositionId;
	}

	public Integer getCompanyNo() {
		return this.companyNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public Integer getDepartmentNo() {
		return this.departmentNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public String getItemCd() {
		return this.itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}

	public String getItemEan() {
		return this.itemEan;
	}

	public void setItemEan(String itemEan) {
		this.itemEan = itemEan;
	}

	public String getItemNm() {
		return this.itemNm;
	}

	public void setItemNm(String itemNm) {
		this.itemNm = itemNm;
	}

	public Double getPackageSize() {
		return this.packageSize;
	}

	public void setPackageSize(Double packageSize) {
		this.packageSize = packageSize;
	}

	public String getPackageSizeDesc() {
		return this.packageSizeDesc;
	}

	/**
	 * The parameter is named packageSize, but it carries the text value and sets packageSizeDesc,
	 * not the Double field.
	 */
	public void setPackageSizeDesc(String packageSize) {
		this.packageSizeDesc = packageSize;
	}

	public String getPackageUnitCd() {
		return this.packageUnitCd;
	}

	public void setPackageUnitCd(String packageUnitCd) {
		this.packageUnitCd = packageUnitCd;
	}

	public Double getPackageAmount() {
		return this.packageAmount;
	}

	public void setPackageAmount(Double packageAmount) {
		this.packageAmount = packageAmount;
	}

	public String getPackageAmountDesc() {
		return this.packageAmountDesc;
	}

	public void setPackageAmountDesc(String packageAmount) {
		this.packageAmountDesc = packageAmount;
	}

	public Double getAmount() {
		return this.amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getAmountDesc() {
		return this.amountDesc;
	}

	public void setAmountDesc(String amount) {
		this.amountDesc = amount;
	}

	public String getUnitCd() {
		return this.unitCd;
	}

	public void setUnitCd(String unitCd) {
		this.unitCd = unitCd;
	}

	/**
	 * Fills each text field from its Double by calling DoubleUtils.defaultIfNull with "0,00" as
	 * the second argument; how the number is rendered is decided inside DoubleUtils. All three
	 * text fields are overwritten, even those that already held a value.
	 */
	public void doubleToString() {
		this.setPackageSizeDesc(DoubleUtils.defaultIfNull(this.getPackageSize(), "0,00"));
		this.setPackageAmountDesc(DoubleUtils.defaultIfNull(this.getPackageAmount(), "0,00"));
		this.setAmountDesc(DoubleUtils.defaultIfNull(this.getAmount(), "0,00"));
	}

	/**
	 * The reverse of doubleToString, using the DoubleUtils.defaultIfNull overload that takes the
	 * text and 0.0. The fields are set one after another, so if a call throws, earlier fields keep
	 * their new values. For example, a failure on packageAmountDesc leaves packageSize updated but
	 * packageAmount and amount unchanged.
	 */
	public void stringToDouble() throws ParseException {
		this.setPackageSize(DoubleUtils.defaultIfNull(this.getPackageSizeDesc(), 0.0));
		this.setPackageAmount(DoubleUtils.defaultIfNull(this.getPackageAmountDesc(), 0.0));
		this.setAmount(DoubleUtils.defaultIfNull(this.getAmountDesc(), 0.0));
	}

	/**
	 * For tenant 3, POS code "K1", order 17 and position 2 this gives "3;K1;17;2"; null parts
	 * appear as "null".
	 */
	public String getKey() {
		String key = "";
		key += this.getTenantNo();
		key += ";" + this.getPosCd();
		key += ";" + this.getPurchaseOrderId();
		key += ";" + this.getPurchaseOrderPositionId();
		return key;
	}

	/**
	 * Copies fourteen of the seventeen fields, reading only the Double values from the source, so
	 * the three Desc fields are left null; call doubleToString afterwards when the text is needed.
	 */
	public static GJSPurchaseOrderPosition toJsPurchaseOrderPosition(PurchaseOrderPosition pPurchaseOrderPosition) {
		GJSPurchaseOrderPosition jsPurchaseOrderPosition = new GJSPurchaseOrderPosition();

		jsPurchaseOrderPosition.setTenantNo(pPurchaseOrderPosition.getTenantNo());
		jsPurchaseOrderPosition.setPosCd(pPurchaseOrderPosition.getPosCd());
		jsPurchaseOrderPosition.setPurchaseOrderId(pPurchaseOrderPosition.getPurchaseOrderId());
		jsPurchaseOrderPosition.setPurchaseOrderPositionId(pPurchaseOrderPosition.getPurchaseOrderPositionId());
		jsPurchaseOrderPosition.setCompanyNo(pPurchaseOrderPosition.getCompanyNo());
		jsPurchaseOrderPosition.setDepartmentNo(pPurchaseOrderPosition.getDepartmentNo());
		jsPurchaseOrderPosition.setItemCd(pPurchaseOrderPosition.getItemCd());
		jsPurchaseOrderPosition.setItemEan(pPurchaseOrderPosition.getItemEan());
		jsPurchaseOrderPosition.setItemNm(pPurchaseOrderPosition.getItemNm());
		jsPurchaseOrderPosition.setPackageSize(pPurchaseOrderPosition.getPackageSize());
		jsPurchaseOrderPosition.setPackageUnitCd(pPurchaseOrderPosition.getPackageUnitCd());
		jsPurchaseOrderPosition.setPackageAmount(pPurchaseOrderPosition.getPackageAmount());
		jsPurchaseOrderPosition.setAmount(pPurchaseOrderPosition.getAmount());
		jsPurchaseOrderPosition.setUnitCd(pPurchaseOrderPosition.getUnitCd());

		return jsPurchaseOrderPosition;
	}

	/**
	 * Writes the same fourteen fields as toJsPurchaseOrderPosition into this instance. The Desc
	 * fields keep whatever they held before, so they can disagree with the new Doubles until
	 * doubleToString runs again.
	 */
	public void setPurchaseOrderPositionValues(PurchaseOrderPosition pPurchaseOrderPosition) {

		this.setTenantNo(pPurchaseOrderPosition.getTenantNo());
		this.setPosCd(pPurchaseOrderPosition.getPosCd());
		this.setPurchaseOrderId(pPurchaseOrderPosition.getPurchaseOrderId());
		this.setPurchaseOrderPositionId(pPurchaseOrderPosition.getPurchaseOrderPositionId());
		this.setCompanyNo(pPurchaseOrderPosition.getCompanyNo());
		this.setDepartmentNo(pPurchaseOrderPosition.getDepartmentNo());
		this.setItemCd(pPurchaseOrderPosition.getItemCd());
		this.setItemEan(pPurchaseOrderPosition.getItemEan());
		this.setItemNm(pPurchaseOrderPosition.getItemNm());
		this.setPackageSize(pPurchaseOrderPosition.getPackageSize());
		this.setPackageUnitCd(pPurchaseOrderPosition.getPackageUnitCd());
		this.setPackageAmount(pPurchaseOrderPosition.getPackageAmount());
		this.setAmount(pPurchaseOrderPosition.getAmount());
		this.setUnitCd(pPurchaseOrderPosition.getUnitCd());
	}

	/**
	 * Builds a new PurchaseOrderPosition from the Double fields only; run stringToDouble first if
	 * the current values are held in the Desc fields.
	 */
	public PurchaseOrderPosition toPurchaseOrderPosition() {
		PurchaseOrderPosition purchaseOrderPosition = new PurchaseOrderPosition();

		purchaseOrderPosition.setTenantNo(this.getTenantNo());
		purchaseOrderPosition.setPosCd(this.getPosCd());
		purchaseOrderPosition.setPurchaseOrderId(this.getPurchaseOrderId());
		purchaseOrderPosition.setPurchaseOrderPositionId(this.getPurchaseOrderPositionId());
		purchaseOrderPosition.setCompanyNo(this.getCompanyNo());
		purchaseOrderPosition.setDepartmentNo(this.getDepartmentNo());
		purchaseOrderPosition.setItemCd(this.getItemCd());
		purchaseOrderPosition.setItemEan(this.getItemEan());
		purchaseOrderPosition.setItemNm(this.getItemNm());
		purchaseOrderPosition.setPackageSize(this.getPackageSize());
		purchaseOrderPosition.setPackageUnitCd(this.getPackageUnitCd());
		purchaseOrderPosition.setPackageAmount(this.getPackageAmount());
		purchaseOrderPosition.setAmount(this.getAmount());
		purchaseOrderPosition.setUnitCd(this.getUnitCd());
		return purchaseOrderPosition;
	}

}
