package de.mibetix.pos.exch;

import java.util.LinkedHashMap;

import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesItemPrice;

/**
 * One item of a foreign source: the item, its group names (group0 on top), its sales prices by
 * profession, and its supplier's name with its purchase price.
 */
public class XItem {

	public Item item = new Item();
	public String group0;
	public String group1;
	public String group2;
	public String supplier;
	public PurchaseItemPrice purchaseItemPrice;
	public LinkedHashMap<Integer, SalesItemPrice> salesItemPrices = new LinkedHashMap<Integer, SalesItemPrice>();

	public Item getItem() {
		return item;
	}
}
