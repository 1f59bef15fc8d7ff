package de.mibetix.pos.exch;

import java.util.Vector;

/**
 * The items of a business import, in the order they were read.
 */
public class BusinessData implements IData {

	public Vector<XItem> xItems = new Vector<XItem>();
}
