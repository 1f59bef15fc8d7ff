/*
 * Records, for one POS, the highest document ids (sales and purchase delivery notes and invoices,
 * stock notes, vouchers), the highest update counts of voucher uses and day closures, and two
 * per-drawer maps. The maps have no setters: callers fill them through the getters, and their
 * insertion order is kept when they are printed.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The high-water marks of a POS's documents, on the POS or on the planet: highest ids, highest
 * update counts, and per drawer the highest session and the highest payment (session id *
 * 1000000000 + payment id).
 */
public class PosNoteIds implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer salesDlnId;
	private Integer salesInvId;
	private Integer purchaseDlnId;
	private Integer purchaseInvId;
	private Integer stockDlnId;
	private Integer salesVoucherId;
	private Long salesVoucherUseUpdateCnt;
	private Long drawerDayClosureUpdateCnt;
	private Long posDayClosureUpdateCnt;
	/**
	 * One entry per drawer; LinkedHashMap keeps drawers in the order they were first put, and
	 * toString prints them in that order.
	 */
	private LinkedHashMap<Integer, Long> posDrawerSessionIds = new LinkedHashMap<Integer, Long>();
	/**
	 * Each value packs two ids into one Long as session id * 1000000000 + payment id, e.g. session
	 * 12 and payment 345 give 12000000345. The product must be computed in long arithmetic,
	 * because 12 * 1000000000 overflows an int.
	 */
	private LinkedHashMap<Integer, Long> posSessionPaymentIds = new LinkedHashMap<Integer, Long>();

	public Integer getSalesDlnId() {
		return salesDlnId;
	}

	public void setSalesDlnId(Integer salesDlnId) {
		this.salesDlnId = salesDlnId;
	}

	public Integer getSalesInvId() {
		return salesInvId;
	}

	public void setSalesInvId(Integer salesInvId) {
		this.salesInvId = salesInvId;
	}

	public Integer getPurchaseDlnId() {
		return purchaseDlnId;
	}

	public void setPurchaseDlnId(Integer purchaseDlnId) {
		this.purchaseDlnId = purchaseDlnId;
	}

	public Integer getPurchaseInvId() {
		return purchaseInvId;
	}

	public void setPurchaseInvId(Integer purchaseInvId) {
		this.purchaseInvId = purchaseInvId;
	}

	public Integer getStockDlnId() {
		return stockDlnId;
	}

	public void setStockDlnId(Integer stockDlnId) {
		this.stockDlnId = stockDlnId;
	}

	public Integer getSalesVoucherId() {
		return salesVoucherId;
	}

	public void setSalesVoucherId(Integer salesVoucherId) {
		this.salesVoucherId = salesVoucherId;
	}

	public Long getSalesVoucherUseUpdateCnt() {
		return salesVoucherUseUpdateCnt;
	}

	public void setSalesVoucherUseUpdateCnt(Long salesVoucherUseUpdateCnt) {
		this.salesVoucherUseUpdateCnt = salesVoucherUseUpdateCnt;
	}

	public Long getDrawerDayClosureUpdateCnt() {
		return drawerDayClosureUpdateCnt;
	}

	public void setDrawerDayClosureUpdateCnt(Long drawerDayClosureUpdateCnt) {
		this.drawerDayClosureUpdateCnt = drawerDayClosureUpdateCnt;
	}

	public Long getPosDayClosureUpdateCnt() {
		return posDayClosureUpdateCnt;
	}

	public void setPosDayClosureUpdateCnt(Long posDayClosureUpdateCnt) {
		this.posDayClosureUpdateCnt = posDayClosureUpdateCnt;
	}

	/**
	 * Returns the live map, so a caller's puts change this object directly; the same holds for the
	 * payment map below.
	 */
	public LinkedHashMap<Integer, Long> getPosDrawerSessionIds() {
		return posDrawerSessionIds;
	}

	public LinkedHashMap<Integer, Long> getPosSessionPaymentIds() {
		return posSessionPaymentIds;
	}

	@Override
	public String toString() {
		// The three update counts are left out of this line.
		return "salesDln " + salesDlnId + ", salesInv " + salesInvId + ", purchaseDln " + purchaseDlnId + ", purchaseInv " + purchaseInvId
				+ ", stockDln " + stockDlnId + ", salesVoucher " + salesVoucherId + ", sessions " + posDrawerSessionIds + ", payments "
				+ posSessionPaymentIds;
	}
}
