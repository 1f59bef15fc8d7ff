/*
 * Turns entries of an item supplier file into ItemSupplier rows for the stock, company and
 * department chosen in the parent controller. StockTabController validates the file and calls
 * createRow once per entry, inserting each row in its own TInsert.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.imp.datasource.ItemSupplierDataSource;
import de.mibetix.pos.imp.datasource.XlsxDataSource;
import de.mibetix.pos.imp.exchange.ExchangeItemSupplier;

import net.taldatec.transaction.TRow;

/**
 * Controller of the supplier import tab: item suppliers from an xlsx file for the selected stock.
 */
public class SupplierTabController extends StockTabController {

	public SupplierTabController(MainTabController parentController) {
		super(parentController);
	}

	@Override
	protected XlsxDataSource createDataSource() {
		return new ItemSupplierDataSource();
	}

	@Override
	protected TRow createRow(ExchangeItemSupplier s, SupplierRole supplier, Integer companyNo, Integer departmentNo) {
		ItemSupplier itemSupplier = new ItemSupplier();
		itemSupplier.setTenantNo(parentController.getTenantNo());
		itemSupplier.setCompanyNo(companyNo);
		itemSupplier.setDepartmentNo(departmentNo);
		itemSupplier.setStockNo(parentController.getStockNo());
		itemSupplier.setItemCd(s.getItemCd());
		itemSupplier.setSupplierNo(s.getSupplierNo());
		// The contact number comes from the supplier role found by supplier number, which
		// startImport has already checked exists.
		itemSupplier.setContactNo(supplier.getContactNo());
		itemSupplier.setMinStockAmount(s.getMinStockAmount());
		itemSupplier.setOrderAmount(s.getOrderAmount());
		// Only a file value of exactly 1 makes this true; ItemSupplierDataSource turns anything
		// else into false.
		itemSupplier.setDefaultSupplier(s.getDefaultSupplier());
		return itemSupplier;
	}
}
