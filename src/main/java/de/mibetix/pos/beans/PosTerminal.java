/*
 * Holds one PosTerminal row pairing the string terminalCd with tenantNo and posCd; values are
 * stored and returned unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PosTerminal extends TRow {

	private static final long serialVersionUID = 1L;

	/**
	 * terminalCd is also held by PosTerminalPosDrawer; the two classes share no reference.
	 */
	private String terminalCd;
	private Integer tenantNo;
	private String posCd;

	public String getTerminalCd() {
		return terminalCd;
	}

	public void setTerminalCd(String terminalCd) {
		this.terminalCd = terminalCd;
	}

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
}
