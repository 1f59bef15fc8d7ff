/*
 * Holds one PosTerminalPosDrawer row carrying posCd and drawerNo together with tenantNo and
 * terminalCd, so a terminal and a drawer of a POS appear in one row; all four fields pass through
 * unchanged, and null means unset.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PosTerminalPosDrawer extends TRow {

	private static final long serialVersionUID = 1L;

	private String posCd;
	private Integer drawerNo;
	private Integer tenantNo;
	private String terminalCd;

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getDrawerNo() {
		return drawerNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getTerminalCd() {
		return terminalCd;
	}

	public void setTerminalCd(String terminalCd) {
		this.terminalCd = terminalCd;
	}
}
