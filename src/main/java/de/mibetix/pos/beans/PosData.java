/*
 * Holds the rows of one POS instance, loaded through the setters, and answers scoped look-ups by
 * scanning the matching list on each call. Every filter compares keys with Objects.equals, so a
 * null argument matches only rows whose key is null too. The plain getters return the stored lists
 * themselves, while scoped look-ups build a new ArrayList or TreeMap per call. TreeMap results
 * keep one row per key, the last in list order winning, and getSalesItemPrices returns null rather
 * than an empty map.
 */
package de.mibetix.pos.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The data of a POS instance that the import tool works on, with its look-ups by company,
 * department, market and price list.
 */
public class PosData {

	private Tenant tenant;
	/**
	 * Lists start empty so every look-up works before the setters run; a setter swaps in the
	 * caller's list object, not a copy, and a null list makes the look-ups that iterate it throw
	 * NullPointerException.
	 */
	private List<Company> companys = new ArrayList<Company>();
	private List<Currency> currencys = new ArrayList<Currency>();
	private List<PointsOfSale> pointsOfSale = new ArrayList<PointsOfSale>();
	private List<Tax> taxes = new ArrayList<Tax>();
	private List<Department> departments = new ArrayList<Department>();
	private List<Market> markets = new ArrayList<Market>();
	private List<Businessunit> businessunits = new ArrayList<Businessunit>();
	private List<Stock> stocks = new ArrayList<Stock>();
	private List<SalesPricelist> salesPricelists = new ArrayList<SalesPricelist>();
	private List<SalesPricelistInstance> salesPricelistInstances = new ArrayList<SalesPricelistInstance>();
	private List<Item> items = new ArrayList<Item>();
	private List<ItemGroup> itemGroups = new ArrayList<ItemGroup>();
	private List<SalesItemPrice> salesItemPrices = new ArrayList<SalesItemPrice>();
	private List<SupplierRole> supplierRoles = new ArrayList<SupplierRole>();

	/**
	 * Linear filter that keeps the input order and returns a fresh list, so callers may change the
	 * result without touching PosData.
	 */
	private static <T> ArrayList<T> select(List<T> rows, Predicate<T> p) {
		ArrayList<T> selected = new ArrayList<T>();
		for (T row : rows) {
			if (p.test(row)) {
				selected.add(row);
			}
		}
		return selected;
	}

	public Tenant getTenant() {
		return tenant;
	}

	/**
	 * Returns the stored list, so adding to the result adds to PosData.
	 */
	public List<Company> getCompanys() {
		return companys;
	}

	public List<Currency> getCurrencys() {
		return currencys;
	}

	public List<PointsOfSale> getPointsOfSale() {
		return pointsOfSale;
	}

	public ArrayList<Tax> getTaxes(Integer companyNo) {
		return select(taxes, t -> Objects.equals(t.getCompanyNo(), companyNo));
	}

	public List<Department> getDepartments(Integer companyNo) {
		return select(departments, d -> Objects.equals(d.getCompanyNo(), companyNo));
	}

	public List<Market> getMarkets(Integer companyNo, Integer departmentNo) {
		return select(markets, m -> Objects.equals(m.getCompanyNo(), companyNo) && Objects.equals(m.getDepartmentNo(), departmentNo));
	}

	public List<Businessunit> getBusinessunits(Integer companyNo, Integer departmentNo) {
		return select(businessunits, b -> Objects.equals(b.getCompanyNo(), companyNo) && Objects.equals(b.getDepartmentNo(), departmentNo));
	}

	/**
	 * The stock of the business unit; null when it has none.
	 */
	public Stock getStock(Integer companyNo, Integer departmentNo, Integer businessunitNo) {
		// Finds the business unit by number, then the stock of the same company and department
		// whose stockNo equals the unit's stockNo. Example: unit 3 with stockNo 7 returns the
		// first stock row with stockNo 7; if none exists the loop goes on with any further unit
		// numbered 3 and ends with null.
		for (Businessunit b : getBusinessunits(companyNo, departmentNo)) {
			if (Objects.equals(b.getBusinessunitNo(), businessunitNo)) {
				for (Stock s : stocks) {
					if (Objects.equals(s.getCompanyNo(), companyNo) && Objects.equals(s.getDepartmentNo(), departmentNo)
							&& Objects.equals(s.getStockNo(), b.getStockNo())) {
						return s;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The department's price lists (a price list is not bound to a market).
	 */
	public ArrayList<SalesPricelist> getPricelists(Integer companyNo, Integer departmentNo, Integer marketNo) {
		// marketNo takes no part in the filter: every market of the department gets the same price
		// lists.
		return select(salesPricelists, p -> Objects.equals(p.getCompanyNo(), companyNo) && Objects.equals(p.getDepartmentNo(), departmentNo));
	}

	/**
	 * The price list's instances by the time they are valid from, the newest last.
	 */
	public TreeMap<Long, SalesPricelistInstance> getSalesPricelistInstances(Integer companyNo, Integer departmentNo, Integer marketNo,
			Integer salesPricelistId) {
		// Keyed by the validFrom time value, so ascending iteration runs oldest first and
		// lastEntry is the newest; an instance with validFrom 2000 sorts after one with 1000. Rows
		// without validFrom are skipped, marketNo is not compared, and two instances with the same
		// time keep the later one in list order.
		TreeMap<Long, SalesPricelistInstance> instances = new TreeMap<Long, SalesPricelistInstance>();
		for (SalesPricelistInstance i : salesPricelistInstances) {
			if (Objects.equals(i.getCompanyNo(), companyNo) && Objects.equals(i.getDepartmentNo(), departmentNo)
					&& Objects.equals(i.getSalesPricelistId(), salesPricelistId) && i.getValidFrom() != null) {
				instances.put(i.getValidFrom().getTime(), i);
			}
		}
		return instances;
	}

	public TreeMap<String, Item> getItems(Integer companyNo, Integer departmentNo) {
		// Sorted by itemCd in natural String order; a null itemCd makes put throw
		// NullPointerException, and a repeated itemCd keeps the last row.
		TreeMap<String, Item> selected = new TreeMap<String, Item>();
		for (Item i : items) {
			if (Objects.equals(i.getCompanyNo(), companyNo) && Objects.equals(i.getDepartmentNo(), departmentNo)) {
				selected.put(i.getItemCd(), i);
			}
		}
		return selected;
	}

	public TreeMap<String, ItemGroup> getItemGroups(Integer companyNo, Integer departmentNo) {
		// Same rules as getItems, keyed by itemGroupCd.
		TreeMap<String, ItemGroup> selected = new TreeMap<String, ItemGroup>();
		for (ItemGroup g : itemGroups) {
			if (Objects.equals(g.getCompanyNo(), companyNo) && Objects.equals(g.getDepartmentNo(), departmentNo)) {
				selected.put(g.getItemGroupCd(), g);
			}
		}
		return selected;
	}

	/**
	 * The item's prices in the price list instance by profession; null when it has none.
	 */
	public TreeMap<Integer, SalesItemPrice> getSalesItemPrices(Integer companyNo, Integer departmentNo, Integer marketNo,
			Integer salesPricelistId, Integer salesPricelistInstanceId, String itemCd) {
		TreeMap<Integer, SalesItemPrice> prices = new TreeMap<Integer, SalesItemPrice>();
		for (SalesItemPrice p : salesItemPrices) {
			if (Objects.equals(p.getCompanyNo(), companyNo) && Objects.equals(p.getDepartmentNo(), departmentNo)
					&& Objects.equals(p.getMarketNo(), marketNo) && Objects.equals(p.getSalesPricelistId(), salesPricelistId)
					&& Objects.equals(p.getSalesPricelistInstanceId(), salesPricelistInstanceId) && Objects.equals(p.getItemCd(), itemCd)) {
				// One entry per itemProfessionNo in ascending order; a repeated number keeps the
				// last row.
				prices.put(p.getItemProfessionNo(), p);
			}
		}
		return prices.isEmpty() ? null : prices;
	}

	/**
	 * The company's supplier with this number; null when there is none.
	 */
	public SupplierRole getSupplier(Integer companyNo, Integer supplierNo) {
		// First match in list order wins.
		for (SupplierRole s : supplierRoles) {
			if (Objects.equals(s.getCompanyNo(), companyNo) && Objects.equals(s.getSupplierNo(), supplierNo)) {
				return s;
			}
		}
		return null;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public void setCompanys(List<Company> companys) {
		this.companys = companys;
	}

	public void setCurrencys(List<Currency> currencys) {
		this.currencys = currencys;
	}

	public void setPointsOfSale(List<PointsOfSale> pointsOfSale) {
		this.pointsOfSale = pointsOfSale;
	}

	public void setTaxes(List<Tax> taxes) {
		this.taxes = taxes;
	}

	public void setDepartments(List<Department> departments) {
		this.departments = departments;
	}

	public void setMarkets(List<Market> markets) {
		this.markets = markets;
	}

	public void setBusinessunits(List<Businessunit> businessunits) {
		this.businessunits = businessunits;
	}

	public void setStocks(List<Stock> stocks) {
		this.stocks = stocks;
	}

	public void setSalesPricelists(List<SalesPricelist> salesPricelists) {
		this.salesPricelists = salesPricelists;
	}

	public void setSalesPricelistInstances(List<SalesPricelistInstance> salesPricelistInstances) {
		this.salesPricelistInstances = salesPricelistInstances;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public void setItemGroups(List<ItemGroup> itemGroups) {
		this.itemGroups = itemGroups;
	}

	public void setSalesItemPrices(List<SalesItemPrice> salesItemPrices) {
		this.salesItemPrices = salesItemPrices;
	}

	public void setSupplierRoles(List<SupplierRole> supplierRoles) {
		this.supplierRoles = supplierRoles;
	}
}
