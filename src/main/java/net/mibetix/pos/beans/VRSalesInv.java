package net.mibetix.pos.beans;

import java.io.Serializable;

import de.mibetix.pos.beans.SalesInv;

/**
 * A document replicated from a POS to the planet.
 */
public class VRSalesInv implements Serializable {

	private static final long serialVersionUID = 1L;

	private SalesInv salesInv;

	public SalesInv getSalesInv() {
		return salesInv;
	}

	public void setSalesInv(SalesInv salesInv) {
		this.salesInv = salesInv;
	}
}
