package net.mibetix.pos.beans;

import java.io.Serializable;

import de.mibetix.pos.beans.SalesDln;

/**
 * A document replicated from a POS to the planet.
 */
public class VRSalesDln implements Serializable {

	private static final long serialVersionUID = 1L;

	private SalesDln salesDln;

	public SalesDln getSalesDln() {
		return salesDln;
	}

	public void setSalesDln(SalesDln salesDln) {
		this.salesDln = salesDln;
	}
}
