package net.mibetix.pos.beans;

import java.io.Serializable;

import de.mibetix.pos.beans.StockDln;

/**
 * A document replicated from a POS to the planet.
 */
public class VRStockDln implements Serializable {

	private static final long serialVersionUID = 1L;

	private StockDln stockDln;

	public StockDln getStockDln() {
		return stockDln;
	}

	public void setStockDln(StockDln stockDln) {
		this.stockDln = stockDln;
	}
}
