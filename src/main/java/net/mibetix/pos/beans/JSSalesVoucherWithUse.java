/*
 * Bundles a sales voucher's header values with the list of its uses, so the voucher and its
 * history travel as one object. setSalesVoucherValues copies the header from a SalesVoucher, and
 * uses are appended one by one with addJSSalesVoucherUse. A use recorded at another POS is turned
 * into the same shape by mapExternalVoucherUseToSalesVoucherUse, which reads this object's keys,
 * so the header must be set first. sortJsVoucherUsesByTs then puts the list in time order.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.SalesVoucher;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Vector;
import net.ixvavel.pos.beans.GJSExternalVoucherUse;

/**
 * A sales voucher with its uses and its latest use at another POS (externalVoucherUse), as JSON.
 */
public class JSSalesVoucherWithUse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer salesVoucherId;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	private Integer salesVoucherNo;
	private String salesVoucherCd;
	private Double voucherValue;
	private Integer voucherType;
	private GJSExternalVoucherUse externalVoucherUse;
	/**
	 * Starts as an empty list, so addJSSalesVoucherUse and the sort work before any setter call;
	 * after setJsSalesVoucherUses(null), both throw NullPointerException.
	 */
	private Vector<JSSalesVoucherUse> jsSalesVoucherUses = new Vector<JSSalesVoucherUse>();
	/**
	 * No method of this class keeps this in step with jsSalesVoucherUses; it holds whatever the
	 * caller sets and is null until then.
	 */
	private JSSalesVoucherUse latestSalesVoucherUse;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getSalesVoucherId() {
		return salesVoucherId;
	}

	public void setSalesVoucherId(Integer salesVoucherId) {
		this.salesVoucherId = salesVoucherId;
	}

	public Integer getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public Integer getDepartmentNo() {
		return departmentNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public Integer getBusinessunitNo() {
		return businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
	}

	public Integer getSalesVoucherNo() {
		return salesVoucherNo;
	}

	public void setSalesVoucherNo(Integer salesVoucherNo) {
		this.salesVoucherNo = salesVoucherNo;
	}

	public String getSalesVoucherCd() {
		return salesVoucherCd;
	}

	public void setSalesVoucherCd(String salesVoucherCd) {
		this.salesVoucherCd = salesVoucherCd;
	}

	public Double getVoucherValue() {
		return voucherValue;
	}

	public void setVoucherValue(Double voucherValue) {
		this.voucherValue = voucherValue;
	}

	public Integer getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(Integer voucherType) {
		this.voucherType = voucherType;
	}

	public GJSExternalVoucherUse getExternalVoucherUse() {
		return externalVoucherUse;
	}

	public void setExternalVoucherUse(GJSExternalVoucherUse externalVoucherUse) {
		this.externalVoucherUse = externalVoucherUse;
	}

	public Vector<JSSalesVoucherUse> getJsSalesVoucherUses() {
		return jsSalesVoucherUses;
	}

	public void setJsSalesVoucherUses(Vector<JSSalesVoucherUse> jsSalesVoucherUses) {
		this.jsSalesVoucherUses = jsSalesVoucherUses;
	}

	public JSSalesVoucherUse getLatestSalesVoucherUse() {
		return latestSalesVoucherUse;
	}

	public void setLatestSalesVoucherUse(JSSalesVoucherUse latestSalesVoucherUse) {
		this.latestSalesVoucherUse = latestSalesVoucherUse;
	}

	/**
	 * Copies the ten header fields one to one and leaves the use list and the external use as they
	 * are; a null salesVoucher throws NullPointerException.
	 */
	public void setSalesVoucherValues(SalesVoucher salesVoucher) {
		this.setTenantNo(salesVoucher.getTenantNo());
		this.setPosCd(salesVoucher.getPosCd());
		this.setSalesVoucherId(salesVoucher.getSalesVoucherId());
		this.setCompanyNo(salesVoucher.getCompanyNo());
		this.setDepartmentNo(salesVoucher.getDepartmentNo());
		this.setBusinessunitNo(salesVoucher.getBusinessunitNo());
		this.setSalesVoucherNo(salesVoucher.getSalesVoucherNo());
		this.setSalesVoucherCd(salesVoucher.getSalesVoucherCd());
		this.setVoucherValue(salesVoucher.getVoucherValue());
		this.setVoucherType(salesVoucher.getVoucherType());
	}

	public void addJSSalesVoucherUse(JSSalesVoucherUse jsSalesVoucherUse) {
		jsSalesVoucherUses.add(jsSalesVoucherUse);
	}

	/**
	 * The use at another POS as a use of this voucher.
	 */
	public JSSalesVoucherUse mapExternalVoucherUseToSalesVoucherUse(GJSExternalVoucherUse externalVoucherUse) {
		// The new use takes tenant, POS and voucher id from this object, not from the external
		// use, so it is linked to this voucher even though it happened elsewhere. Its invoice,
		// customer number and use id stay null.
		JSSalesVoucherUse use = new JSSalesVoucherUse();
		use.setTenantNo(this.getTenantNo());
		use.setPosCd(this.getPosCd());
		use.setSalesVoucherId(this.getSalesVoucherId());
		use.setSalesVoucherUseTs(externalVoucherUse.getExternalVoucherUseTs());
		// Concatenation turns a null POS code or id into the text "null", e.g. "null;5".
		use.setUsedByExternalPosRef(externalVoucherUse.getPosCd() + ";" + externalVoucherUse.getExternalVoucherUseId());
		use.setUsedPosCd(externalVoucherUse.getPosCd());
		use.setCustomerFirstNm(externalVoucherUse.getCustomerFirstNm());
		use.setCustomerContactNm(externalVoucherUse.getCustomerContactNm());
		use.setVoucherState(externalVoucherUse.getVoucherState());
		return use;
	}

	/**
	 * Oldest use first; a use without a time stamp comes first.
	 */
	public void sortJsVoucherUsesByTs() {
		// Sorts in place, and List.sort is stable, so uses with equal time stamps keep their
		// insertion order; e.g. [null, 10:05, 09:00] becomes [null, 09:00, 10:05].
		jsSalesVoucherUses.sort(Comparator.comparing(JSSalesVoucherUse::getSalesVoucherUseTs, Comparator.nullsFirst(Comparator.naturalOrder())));
	}
}
