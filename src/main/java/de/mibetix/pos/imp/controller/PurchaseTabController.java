/*
 * Turns entries of a purchase price file into PurchaseItemPrice rows for the stock, company and
 * department chosen in the parent controller; StockTabController drives the import and calls
 * createRow once per entry.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.imp.datasource.PurchasePricesDataSource;
import de.mibetix.pos.imp.datasource.XlsxDataSource;
import de.mibetix.pos.imp.exchange.ExchangeItemSupplier;

import net.taldatec.transaction.TRow;

/**
 * Controller of the purchase price import tab: purchase prices from an xlsx file for the selected
 * stock, in the selected currency.
 */
public class PurchaseTabController extends StockTabController {

	public PurchaseTabController(MainTabController parentController) {
		super(parentController);
	}

	@Override
	protected XlsxDataSource createDataSource() {
		return new PurchasePricesDataSource();
	}

	@Override
	protected TRow createRow(ExchangeItemSupplier s, SupplierRole supplier, Integer companyNo, Integer departmentNo) {
		PurchaseItemPrice price = new PurchaseItemPrice();
		price.setTenantNo(parentController.getTenantNo());
		price.setCompanyNo(companyNo);
		price.setDepartmentNo(departmentNo);
		price.setStockNo(parentController.getStockNo());
		price.setItemCd(s.getItemCd());
		price.setSupplierNo(s.getSupplierNo());
		// supplier is not null here: startImport stops before creating rows when any supplier
		// number is unknown.
		price.setContactNo(supplier.getContactNo());
		price.setPriceTs(s.getPriceTs());
		price.setCurrencyCd(parentController.getCurrencyCd());
		// Prices from the file are stored as net prices in the currency chosen in the parent
		// controller.
		price.setGrossPrice(false);
		price.setItemNetPrice(s.getItemNetPrice());
		return price;
	}
}
