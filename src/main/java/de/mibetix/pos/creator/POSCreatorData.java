/*
 * Collects every record needed to set up one tenant's point-of-sale installation in memory and
 * turns them into one ordered list of database transactions. Callers fill the single rows and the
 * lists through setters and add methods. A few setters derive related rows at once: setDrawers
 * reads the point of sale, terminal and company already held, setSimpleAccounts derives revenue
 * accounts, and setBusinessunit needs a sales pricelist. getTransactions turns the imported
 * exchange items into items, item groups, suppliers and purchase prices, and stamps tenant,
 * company and department numbers onto the held rows. It queues a tenant update followed by
 * inserts, ending with fixed report categories and groups chosen by a business unit property.
 */
package de.mibetix.pos.creator;

import de.mibetix.pos.beans.AtTaxType;
import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.BusinessunitProperty;
import de.mibetix.pos.beans.BusinessunitStock;
import de.mibetix.pos.beans.CancelNoteReason;
import de.mibetix.pos.beans.CancelPaymentReason;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.Country;
import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerRemarkType;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.Employee;
import de.mibetix.pos.beans.EmployeeContract;
import de.mibetix.pos.beans.EmployeeGroup;
import de.mibetix.pos.beans.EmployeeGroupMember;
import de.mibetix.pos.beans.EmployeeGroupPermission;
import de.mibetix.pos.beans.EmployeeGroupPosDrawer;
import de.mibetix.pos.beans.FastInput;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemReportCategory;
import de.mibetix.pos.beans.ItemReportGroup;
import de.mibetix.pos.beans.ItemRevenueAccount;
import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.Location;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PlanetMainCustomerGroup;
import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosDrawer;
import de.mibetix.pos.beans.PosPaymentType;
import de.mibetix.pos.beans.PosTerminal;
import de.mibetix.pos.beans.PosTerminalPosDrawer;
import de.mibetix.pos.beans.Profession;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesItemProfession;
import de.mibetix.pos.beans.SalesItemProfessionMember;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.SimpleAccount;
import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.beans.StockRevisionType;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.beans.Tenant;
import de.mibetix.pos.beans.TreatmentGroup;
import de.mibetix.pos.beans.TreatmentGroupField;
import de.mibetix.pos.beans.User;
import de.mibetix.pos.creator.datasource.ExchangeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.DateUtils;

/**
 * Instances are mutable and shared by reference. Getters hand out the live lists, so a caller that
 * adds to a returned list changes what getTransactions will queue. Setters keep the caller's list
 * object rather than a copy, and getTransactions writes numbers and codes straight into the beans
 * it is given.
 */
public class POSCreatorData {

	/**
	 * Imported item rows. Only the constructor gives this a list. getTransactions reads it to
	 * build items, item groups, item suppliers, purchase prices and supplier roles, replacing each
	 * of those lists on every call.
	 */
	ArrayList<ExchangeItem> exchangeItems;

	/**
	 * Single rows start as empty beans, so their getters return null only after a setter was given
	 * null. getTransactions reads numbers and codes from them, for example the tenant number from
	 * tenant and the location number from location.
	 */
	Tenant tenant = new Tenant();
	Location location = new Location();
	PointsOfSale pos = new PointsOfSale();
	PosTerminal terminal = new PosTerminal();
	/**
	 * Links between the terminal and each drawer. setDrawers rebuilds this list, and
	 * getTransactions overwrites each link's point-of-sale code, tenant number and terminal code
	 * before queuing it.
	 */
	ArrayList<PosTerminalPosDrawer> terminalDrawers = new ArrayList<PosTerminalPosDrawer>();
	ArrayList<PosDrawer> drawers = new ArrayList<PosDrawer>();
	User user = new User();
	Currency currency = new Currency();
	Country country = new Country();
	Company company = new Company();
	ArrayList<Tax> taxes = new ArrayList<Tax>();
	ArrayList<AtTaxType> atTaxTypes = new ArrayList<AtTaxType>();
	Department department = new Department();
	ArrayList<SimpleAccount> simpleAccounts = new ArrayList<SimpleAccount>();
	Market market = new Market();
	/**
	 * getTransactions replaces this with a fresh Stock numbered 1 on every call, so a stock passed
	 * to setStock is not the row that gets inserted.
	 */
	Stock stock = new Stock();
	Businessunit businessunit = new Businessunit();

	ArrayList<BusinessunitProperty> businessunitProperties = new ArrayList<BusinessunitProperty>();
	/**
	 * Also replaced by a new bean in getTransactions, so a value given through
	 * setBusinessunitStock is not queued.
	 */
	BusinessunitStock businessunitStock = new BusinessunitStock();
	/**
	 * Filled by setDrawers, one group per drawer, and by addEmployeeGroup, which skips duplicate
	 * codes. setEmployeeGroups replaces the whole list, including groups derived from drawers.
	 */
	ArrayList<EmployeeGroup> employeeGroups = new ArrayList<EmployeeGroup>();
	ArrayList<EmployeeGroupPermission> employeeGroupPermissions = new ArrayList<EmployeeGroupPermission>();
	ArrayList<EmployeeGroupPosDrawer> employeeGroupPosDrawers = new ArrayList<EmployeeGroupPosDrawer>();
	ArrayList<EmployeeGroupMember> employeeGroupMembers = new ArrayList<EmployeeGroupMember>();
	ArrayList<Profession> professions = new ArrayList<Profession>();
	ArrayList<CancelPaymentReason> cancelPaymentReasons = new ArrayList<CancelPaymentReason>();
	ArrayList<CancelNoteReason> cancelNoteReasons = new ArrayList<CancelNoteReason>();
	ArrayList<SalesPricelist> salesPricelists = new ArrayList<SalesPricelist>();
	ArrayList<SalesPricelistInstance> salesPricelistInstances = new ArrayList<SalesPricelistInstance>();
	ArrayList<ItemGroup> itemGroups = new ArrayList<ItemGroup>();
	/**
	 * Derived from simple accounts of type 1, both in setSimpleAccounts and again in
	 * getTransactions. Rows set through setItemRevenueAccounts are therefore cleared there and are
	 * not queued.
	 */
	ArrayList<ItemRevenueAccount> itemRevenueAccounts = new ArrayList<ItemRevenueAccount>();
	/**
	 * getTransactions replaces this with items built from exchangeItems, so items set beforehand
	 * are dropped.
	 */
	ArrayList<Item> items = new ArrayList<Item>();

	ArrayList<SalesItemProfession> salesItemProfessions = new ArrayList<SalesItemProfession>();
	ArrayList<SalesItemProfessionMember> salesItemProfessionMembers = new ArrayList<SalesItemProfessionMember>();

	ArrayList<SalesItemPrice> salesItemPrices = new ArrayList<SalesItemPrice>();
	ArrayList<ItemSupplier> itemSuppliers = new ArrayList<ItemSupplier>();
	ArrayList<PurchaseItemPrice> purchaseItemPrices = new ArrayList<PurchaseItemPrice>();
	/**
	 * Customers and suppliers, numbered by addCustomer one above the last entry. getTransactions
	 * also appends one contact for each supplier name it cannot find here.
	 */
	ArrayList<Contact> contacts = new ArrayList<Contact>();
	ArrayList<CustomerGroup> customerGroups = new ArrayList<CustomerGroup>();
	ArrayList<CustomerRole> customerRoles = new ArrayList<CustomerRole>();
	/**
	 * getTransactions replaces this with roles for the suppliers it creates, so roles set earlier
	 * are not queued.
	 */
	ArrayList<SupplierRole> supplierRoles = new ArrayList<SupplierRole>();
	ArrayList<PosPaymentType> posPaymentTypes = new ArrayList<PosPaymentType>();
	ArrayList<CustomerRemarkType> customerRemarkTypes = new ArrayList<CustomerRemarkType>();
	ArrayList<FastInput> fastInputs = new ArrayList<FastInput>();

	ArrayList<StockRevisionType> stockRevisionTypes = new ArrayList<StockRevisionType>();
	ArrayList<Employee> employees = new ArrayList<Employee>();
	ArrayList<EmployeeContract> employeeContracts = new ArrayList<EmployeeContract>();
	ArrayList<PlanetMainCustomerGroup> planetMainCustomerGroups = new ArrayList<PlanetMainCustomerGroup>();
	/**
	 * Every row is bound to the fixed point-of-sale code "P1" when queued, not to the held point
	 * of sale's code.
	 */
	ArrayList<PlanetMainCustomerGroupMap> planetMainCustomerGroupsMap = new ArrayList<PlanetMainCustomerGroupMap>();
	ArrayList<TreatmentGroup> treatmentGroups = new ArrayList<TreatmentGroup>();
	ArrayList<TreatmentGroupField> treatmentGroupFields = new ArrayList<TreatmentGroupField>();

	String link;

	/**
	 * Tax code given to an imported item whose tax rate is null. Items that carry a rate instead
	 * take the code of a matching entry in taxes.
	 */
	String itemTaxCd;

	public String getItemTaxCd() {
		return itemTaxCd;
	}

	public void setItemTaxCd(String itemTaxCd) {
		this.itemTaxCd = itemTaxCd;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public PointsOfSale getPos() {
		return pos;
	}

	public ArrayList<Employee> getEmployees() {
		return this.employees;
	}
	public ArrayList<EmployeeContract> getEmployeeContracts() {
		return this.employeeContracts;
	}

	public void setPos(PointsOfSale pos) {
		this.pos = pos;
	}

	public PosTerminal getTerminal() {
		return terminal;
	}

	public void setTerminal(PosTerminal terminal) {
		this.terminal = terminal;
	}

	public ArrayList<PosTerminalPosDrawer> getTerminalDrawers() {
		return terminalDrawers;
	}

	public void setTerminalDrawers(ArrayList<PosTerminalPosDrawer> terminalDrawers) {
		this.terminalDrawers = terminalDrawers;
	}

	public ArrayList<PosDrawer> getDrawers() {
		return drawers;
	}

	/**
	 * Keeps the drawers and derives three kinds of row per drawer: a terminal link, an employee
	 * group whose code and name are the drawer's name, and a link from that group to the drawer.
	 */
	public void setDrawers(ArrayList<PosDrawer> drawers) {
		this.drawers = drawers;
		// Recreating the link list drops the links of any earlier drawers. Point-of-sale and
		// terminal codes are read now, so setPos and setTerminal must come first: getTransactions
		// rewrites the terminal links but not the point-of-sale code of the group-drawer links.
		this.terminalDrawers = new ArrayList<PosTerminalPosDrawer>();
		for (PosDrawer pd : this.drawers) {
			PosTerminalPosDrawer ptpd = new PosTerminalPosDrawer();
			ptpd.setPosCd(pos.getPosCd());
			ptpd.setDrawerNo(pd.getDrawerNo());
			ptpd.setTerminalCd(terminal.getTerminalCd());
			terminalDrawers.add(ptpd);

			// Groups and group-drawer links are appended, not rebuilt like the terminal links.
			// Each call therefore adds one group and one link per drawer, going straight to the
			// list without the code check that addEmployeeGroup makes.
			EmployeeGroup eg = new EmployeeGroup();
			eg.setCompanyNo(company.getCompanyNo());
			eg.setEmployeeGroupCd(pd.getDrawerNm());
			eg.setEmployeeGroupNm(pd.getDrawerNm());
			this.employeeGroups.add(eg);

			EmployeeGroupPosDrawer egpd = new EmployeeGroupPosDrawer();
			egpd.setCompanyNo(company.getCompanyNo());
			egpd.setPosCd(pos.getPosCd());
			egpd.setDrawerNo(pd.getDrawerNo());
			egpd.setEmployeeGroupCd(eg.getEmployeeGroupCd());
			this.employeeGroupPosDrawers.add(egpd);

		}
	}

	/**
	 * Numbers the contact one above the last list entry's number, or 1 for an empty list, and
	 * returns that number. For example, entries numbered 1, 2 and 7 give 8. The rule relies on the
	 * last entry carrying the highest number, and any number the caller set on the contact is
	 * overwritten.
	 */
	public Integer addCustomer(Contact c) {
		if (contacts.size() > 0) {
			// intValue needs the last entry's number to be set; a null number there throws
			// NullPointerException.
			Integer contactNo = contacts.get(contacts.size() - 1).getContactNo().intValue() + 1;
			c.setContactNo(contactNo);
		} else {
			c.setContactNo(1);
		}
		contacts.add(c);
		return c.getContactNo();
	}

	/**
	 * Numbers the pricelist the same way as addCustomer, so a last id of 3 gives 4. It then adds
	 * one instance with id 1 for it, valid from today with the time cut off, and returns the new
	 * pricelist id.
	 */
	public Integer addSalesPricelist(SalesPricelist sp) {
		if (salesPricelists.size() > 0) {
			Integer salesPricelistId = salesPricelists.get(salesPricelists.size() - 1).getSalesPricelistId().intValue() + 1;
			sp.setSalesPricelistId(salesPricelistId);
		} else {
			sp.setSalesPricelistId(1);
		}
		salesPricelists.add(sp);

		// One Date feeds both the valid-from value and the instance name, so both show the same
		// day.
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		SalesPricelistInstance spi = new SalesPricelistInstance();
		spi.setSalesPricelistId(sp.getSalesPricelistId());
		spi.setSalesPricelistInstanceId(1);
		spi.setValidFrom(DateUtils.stripTime(date));

		System.err.println("PREISLISTEN DATAUM : " + spi.getValidFrom());
		// Calendar months count from 0, hence the +1. Day 5 of month index 2 yields "ab 5.3."
		// followed by the four-digit year, without zero padding.
		spi.setSalesPricelistInstanceNm("ab " + cal.get(Calendar.DAY_OF_MONTH) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.YEAR));
		salesPricelistInstances.add(spi);

		return sp.getSalesPricelistId();
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public ArrayList<Tax> getTaxes() {
		return taxes;
	}

	public void setTaxes(ArrayList<Tax> taxes) {
		this.taxes = taxes;
	}

	public ArrayList<AtTaxType> getAtTaxTypes() {
		return atTaxTypes;
	}

	public void setAtTaxTypes(ArrayList<AtTaxType> atTaxTypes) {
		this.atTaxTypes = atTaxTypes;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public ArrayList<SimpleAccount> getSimpleAccounts() {
		return simpleAccounts;
	}

	/**
	 * Rebuilds the revenue accounts from accounts of type 1, parsing each account code as an int,
	 * so code "4000" becomes revenue account number 4000. A non-numeric code throws
	 * NumberFormatException. The company number is read at call time, but getTransactions clears
	 * and rebuilds this list in any case.
	 */
	public void setSimpleAccounts(ArrayList<SimpleAccount> simpleAccounts) {
		this.simpleAccounts = simpleAccounts;
		this.itemRevenueAccounts.clear();
		for (SimpleAccount sa : this.simpleAccounts) {
			if (sa.getSimpleAcctType().intValue() == 1) {
				ItemRevenueAccount ira = new ItemRevenueAccount();
				ira.setCompanyNo(this.company.getCompanyNo());
				ira.setItemRevenueAcctNo(Integer.parseInt(sa.getSimpleAcctCd()));
				ira.setItemRevenueAcctNm(sa.getSimpleAcctNm());
				this.itemRevenueAccounts.add(ira);
			}
		}
	}

	public Market getMarket() {
		return market;
	}

	public void setMarket(Market market) {
		this.market = market;
	}

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public Businessunit getBusinessunit() {
		return businessunit;
	}

	/**
	 * Copies the id of the first sales pricelist onto the business unit, so at least one pricelist
	 * must already exist or get(0) throws. getTransactions later sets the id to 1 regardless.
	 */
	public void setBusinessunit(Businessunit businessunit) {
		this.businessunit = businessunit;
		this.businessunit.setSalesPricelistId(salesPricelists.get(0).getSalesPricelistId());
	}

	public ArrayList<BusinessunitProperty> getBusinessunitProperties() {
		return businessunitProperties;
	}

	public void setBusinessunitProperties(ArrayList<BusinessunitProperty> businessunitProperties) {
		this.businessunitProperties = businessunitProperties;
	}

	public BusinessunitStock getBusinessunitStock() {
		return businessunitStock;
	}

	public void setBusinessunitStock(BusinessunitStock businessunitStock) {
		this.businessunitStock = businessunitStock;
	}

	public ArrayList<EmployeeGroup> getEmployeeGroups() {
		return employeeGroups;
	}

	public void setEmployeeGroups(ArrayList<EmployeeGroup> employeeGroups) {
		this.employeeGroups = employeeGroups;
	}

	public ArrayList<EmployeeGroupPermission> getEmployeeGroupPermissions() {
		return employeeGroupPermissions;
	}

	/**
	 * Adds the group only if no listed group has the same code, compared with equals. The first
	 * match returns without adding, so the group already present keeps its place and its other
	 * fields.
	 */
	public void addEmployeeGroup(EmployeeGroup employeeGroup) {
		for (EmployeeGroup eg : employeeGroups) {
			if (eg.getEmployeeGroupCd().equals(employeeGroup.getEmployeeGroupCd())) {
				return;
			}
		}
		employeeGroups.add(employeeGroup);
	}

	public void setEmployeeGroupPermissions(ArrayList<EmployeeGroupPermission> employeeGroupPermissions) {
		this.employeeGroupPermissions = employeeGroupPermissions;
	}

	public ArrayList<EmployeeGroupPosDrawer> getEmployeeGroupPosDrawers() {
		return employeeGroupPosDrawers;
	}

	public void setEmployeeGroupPosDrawers(ArrayList<EmployeeGroupPosDrawer> employeeGroupPosDrawers) {
		this.employeeGroupPosDrawers = employeeGroupPosDrawers;
	}

	public ArrayList<Profession> getProfessions() {
		return professions;
	}

	public void setProfessions(ArrayList<Profession> professions) {
		this.professions = professions;
	}

	public ArrayList<CancelPaymentReason> getCancelPaymentReasons() {
		return cancelPaymentReasons;
	}

	public void setCancelPaymentReasons(ArrayList<CancelPaymentReason> cancelPaymentReasons) {
		this.cancelPaymentReasons = cancelPaymentReasons;
	}

	public ArrayList<CancelNoteReason> getCancelNoteReasons() {
		return cancelNoteReasons;
	}

	public void setCancelNoteReasons(ArrayList<CancelNoteReason> cancelNoteReasons) {
		this.cancelNoteReasons = cancelNoteReasons;
	}

	public ArrayList<SalesPricelist> getSalesPricelists() {
		return salesPricelists;
	}

	public void setSalesPricelists(ArrayList<SalesPricelist> salesPricelists) {
		this.salesPricelists = salesPricelists;
	}

	/**
	 * Appends the pricelists as given, without the numbering of addSalesPricelist and without
	 * creating pricelist instances.
	 */
	public void addSalesPricelists(ArrayList<SalesPricelist> salesPricelists) {
		this.salesPricelists.addAll(salesPricelists);
	}

	public ArrayList<SalesPricelistInstance> getSalesPricelistInstances() {
		return salesPricelistInstances;
	}

	public void setSalesPricelistInstances(ArrayList<SalesPricelistInstance> salesPricelistInstances) {
		this.salesPricelistInstances = salesPricelistInstances;
	}

	public ArrayList<ItemGroup> getItemGroups() {
		return itemGroups;
	}

	public void setItemGroups(ArrayList<ItemGroup> itemGroups) {
		this.itemGroups = itemGroups;
	}

	public ArrayList<ItemRevenueAccount> getItemRevenueAccounts() {
		return itemRevenueAccounts;
	}

	public void setItemRevenueAccounts(ArrayList<ItemRevenueAccount> itemRevenueAccounts) {
		this.itemRevenueAccounts = itemRevenueAccounts;
	}

	public ArrayList<Item> getItems() {
		return items;
	}

	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}

	public ArrayList<SalesItemProfession> getSalesItemProfessions() {
		return salesItemProfessions;
	}

	public void setSalesItemProfessions(ArrayList<SalesItemProfession> salesItemProfessions) {
		this.salesItemProfessions = salesItemProfessions;
	}

	public ArrayList<SalesItemProfessionMember> getSalesItemProfessionMembers() {
		return salesItemProfessionMembers;
	}

	public void setSalesItemProfessionMembers(ArrayList<SalesItemProfessionMember> salesItemProfessionMembers) {
		this.salesItemProfessionMembers = salesItemProfessionMembers;
	}

	public ArrayList<SalesItemPrice> getSalesItemPrices() {
		return salesItemPrices;
	}

	public void setSalesItemPrices(ArrayList<SalesItemPrice> salesItemPrices) {
		this.salesItemPrices = salesItemPrices;
	}

	/**
	 * Appends to the current list. The prices receive tenant, company, department, market,
	 * currency and the gross flag only in getTransactions.
	 */
	public void addSalesItemPrices(ArrayList<SalesItemPrice> salesItemPrices) {
		this.salesItemPrices.addAll(salesItemPrices);
	}

	public ArrayList<ItemSupplier> getItemSuppliers() {
		return itemSuppliers;
	}

	public void setItemSuppliers(ArrayList<ItemSupplier> itemSuppliers) {
		this.itemSuppliers = itemSuppliers;
	}

	public ArrayList<PurchaseItemPrice> getPurchaseItemPrices() {
		return purchaseItemPrices;
	}

	public void setPurchaseItemPrices(ArrayList<PurchaseItemPrice> purchaseItemPrices) {
		this.purchaseItemPrices = purchaseItemPrices;
	}

	public ArrayList<Contact> getContacts() {
		return contacts;
	}

	public void setContacts(ArrayList<Contact> contacts) {
		this.contacts = contacts;
	}

	public ArrayList<CustomerGroup> getCustomerGroups() {
		return customerGroups;
	}

	public void setCustomerGroups(ArrayList<CustomerGroup> customerGroups) {
		this.customerGroups = customerGroups;
	}

	public ArrayList<CustomerRole> getCustomerRoles() {
		return customerRoles;
	}

	public void setCustomerRoles(ArrayList<CustomerRole> customerRoles) {
		this.customerRoles = customerRoles;
	}

	public ArrayList<SupplierRole> getSupplierRoles() {
		return supplierRoles;
	}

	public void setSupplierRoles(ArrayList<SupplierRole> supplierRoles) {
		this.supplierRoles = supplierRoles;
	}

	public ArrayList<PosPaymentType> getPosPaymentTypes() {
		return posPaymentTypes;
	}

	public void setPosPaymentTypes(ArrayList<PosPaymentType> posPaymentTypes) {
		this.posPaymentTypes = posPaymentTypes;
	}

	public ArrayList<CustomerRemarkType> getCustomerRemarkTypes() {
		return customerRemarkTypes;
	}

	public void setCustomerRemarkTypes(ArrayList<CustomerRemarkType> customerRemarkTypes) {
		this.customerRemarkTypes = customerRemarkTypes;
	}

	public ArrayList<FastInput> getFastInputs() {
		return fastInputs;
	}

	public void setFastInputs(ArrayList<FastInput> fastInputs) {
		this.fastInputs = fastInputs;
	}

	public ArrayList<StockRevisionType> getStockRevisionTypes() {
		return stockRevisionTypes;
	}

	public void setStockRevisionTypes(ArrayList<StockRevisionType> stockRevisionTypes) {
		this.stockRevisionTypes = stockRevisionTypes;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public ArrayList<EmployeeGroupMember> getEmployeeGroupMembers() {
		return employeeGroupMembers;
	}

	public void setEmployeeGroupMembers(ArrayList<EmployeeGroupMember> employeeGroupMembers) {
		this.employeeGroupMembers = employeeGroupMembers;
	}

	public ArrayList<TreatmentGroup> getTreatmentGroups() {
		return treatmentGroups;
	}

	public void setTreatmentGroups(ArrayList<TreatmentGroup> treatmentGroups) {
		this.treatmentGroups = treatmentGroups;
	}

	public ArrayList<TreatmentGroupField> getTreatmentGroupFields() {
		return treatmentGroupFields;
	}

	public void setTreatmentGroupFields(ArrayList<TreatmentGroupField> treatmentGroupFields) {
		this.treatmentGroupFields = treatmentGroupFields;
	}

	/**
	 * Gives exchangeItems its first list and swaps in new empty lists for many others that the
	 * field initializers already created. Lists not named here keep their initializer lists, so
	 * every list starts empty.
	 */
	public POSCreatorData() {
		super();

		employeeGroupMembers = new ArrayList<EmployeeGroupMember>();
		professions = new ArrayList<Profession>();
		cancelPaymentReasons = new ArrayList<CancelPaymentReason>();
		cancelNoteReasons = new ArrayList<CancelNoteReason>();
		salesPricelists = new ArrayList<SalesPricelist>();
		salesPricelistInstances = new ArrayList<SalesPricelistInstance>();
		itemGroups = new ArrayList<ItemGroup>();
		itemRevenueAccounts = new ArrayList<ItemRevenueAccount>();
		items = new ArrayList<Item>();
		salesItemProfessions = new ArrayList<SalesItemProfession>();
		salesItemProfessionMembers = new ArrayList<SalesItemProfessionMember>();
		salesItemPrices = new ArrayList<SalesItemPrice>();
		itemSuppliers = new ArrayList<ItemSupplier>();
		purchaseItemPrices = new ArrayList<PurchaseItemPrice>();
		contacts = new ArrayList<Contact>();
		customerGroups = new ArrayList<CustomerGroup>();
		customerRoles = new ArrayList<CustomerRole>();
		supplierRoles = new ArrayList<SupplierRole>();
		posPaymentTypes = new ArrayList<PosPaymentType>();
		customerRemarkTypes = new ArrayList<CustomerRemarkType>();
		fastInputs = new ArrayList<FastInput>();
		stockRevisionTypes = new ArrayList<StockRevisionType>();
		exchangeItems = new ArrayList<ExchangeItem>();

		employees = new ArrayList<Employee>();
		planetMainCustomerGroups = new ArrayList<PlanetMainCustomerGroup>();
		planetMainCustomerGroupsMap = new ArrayList<PlanetMainCustomerGroupMap>();
		treatmentGroups = new ArrayList<TreatmentGroup>();
		treatmentGroupFields = new ArrayList<TreatmentGroupField>();
	}

	/**
	 * Creates a sellable group with the given name, files it in the map under its code and returns
	 * it. The first group in an empty map gets code "01" and no parent. Later groups take the
	 * first free code counting from "100" and record itemGroupCd as parent, so with "01" and "100"
	 * taken the next group gets "101". A null itemGroupCd on a non-empty map therefore yields
	 * another root.
	 */
	private ItemGroup createItemGroupTransaction(String itemGroup, String itemGroupCd, TreeMap<String, ItemGroup> itemGroups) {

		ItemGroup group = new ItemGroup();

		group.setItemGroupNm(itemGroup);
		group.setSellable(true);

		if (itemGroups.isEmpty()) {
			itemGroupCd = "01";
			group.setItemGroupCd(itemGroupCd);
		} else {
			String newGroupId = this.createNewItemGroupCode("100", itemGroups);
			group.setItemGroupCd(newGroupId);
			group.setParentItemGroupCd(itemGroupCd);
			itemGroupCd = newGroupId;
		}
		itemGroups.put(group.getItemGroupCd(), group);

		return group;
	}

	public ArrayList<ExchangeItem> getExchangeItems() {
		return exchangeItems;
	}

	public void setExchangeItems(ArrayList<ExchangeItem> exchangeItems) {
		this.exchangeItems = exchangeItems;
	}

	/**
	 * Finds or creates the chain of up to four item groups named by the exchange item and returns
	 * the code of the deepest one. Names compare case-insensitively, but new groups keep the
	 * item's spelling. A null level is skipped, so a third level with no second hangs directly
	 * under the first. The first group must be non-null, since it is lowercased unconditionally.
	 */
	private String createGroupStructure(ExchangeItem eItem, TreeMap<String, ItemGroup> itemGroups) {

		String xFirstGroup = eItem.getFirstGroup().toLowerCase();
		String xSecondGroup = null;
		if (eItem.getSecondGroup() != null) {
			xSecondGroup = eItem.getSecondGroup().toLowerCase();
		}
		String xThirdGroup = null;
		if (eItem.getThirdGroup() != null) {
			xThirdGroup = eItem.getThirdGroup().toLowerCase();
		}
		String xFourthGroup = null;
		if (eItem.getFourthGroup() != null) {
			xFourthGroup = eItem.getFourthGroup().toLowerCase();
		}

		String itemGroupCd = null;

		// An empty map gets its root here, so the scan below has a last key to compare against and
		// then finds this root by name.
		if (itemGroups.isEmpty()) {

			ItemGroup g = this.createItemGroupTransaction(eItem.getFirstGroup(), itemGroupCd, itemGroups);
			itemGroupCd = g.getItemGroupCd();
		}

		// Scans codes in sorted string order and takes a root (no parent) whose name matches the
		// first level. Only when the scan reaches the last entry without a match is a new root
		// created; itemGroupCd is still null then, so the new group gets no parent.
		for (String groupKey : itemGroups.keySet()) {

			ItemGroup group = itemGroups.get(groupKey);

			String groupName = group.getItemGroupNm().toLowerCase();

			// The parent check keeps a child that shares a root's name from being taken as the
			// first level.
			if (groupName.equals(xFirstGroup) && group.getParentItemGroupCd() == null) {
				itemGroupCd = group.getItemGroupCd();
				break;
			}
			// Comparing with the last entry detects the end of the scan. The name test above runs
			// first, so the last entry itself is still checked for a match before a new group is
			// made.
			if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
				ItemGroup g = this.createItemGroupTransaction(eItem.getFirstGroup(), itemGroupCd, itemGroups);
				itemGroupCd = g.getItemGroupCd();
			}

		}

		// Each deeper level repeats the scan, but accepts a group only if its name matches and its
		// parent is the code found one level up. Trace from an empty map for Hair then Care: the
		// root Hair gets "01", the second scan reaches "01" as the last entry and creates Care as
		// "100" with parent "01", and "100" is returned. A later Hair/Care item finds "01", then
		// "100" by name and parent.
		if (xSecondGroup != null) {
			for (String groupKey : itemGroups.keySet()) {

				ItemGroup group = itemGroups.get(groupKey);

				String groupName = group.getItemGroupNm().toLowerCase();

				if (group.getParentItemGroupCd() != null) {
					if (groupName.equals(xSecondGroup) && group.getParentItemGroupCd().equals(itemGroupCd)) {
						itemGroupCd = group.getItemGroupCd();
						break;
					}
					// A group with a parent that is the last entry ends the scan without a match,
					// so the new group is created under the code found so far.
					if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
						ItemGroup g = this.createItemGroupTransaction(eItem.getSecondGroup(), itemGroupCd, itemGroups);

						itemGroupCd = g.getItemGroupCd();

					}
				} else if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
					ItemGroup g = this.createItemGroupTransaction(eItem.getSecondGroup(), itemGroupCd, itemGroups);

					itemGroupCd = g.getItemGroupCd();

				}
			}
		}

		// Third level, searched the same way starting from the code of the second level, or of the
		// first when no second was given.
		if (xThirdGroup != null) {
			for (String groupKey : itemGroups.keySet()) {

				ItemGroup group = itemGroups.get(groupKey);

				String groupName = group.getItemGroupNm().toLowerCase();

				if (group.getParentItemGroupCd() != null) {
					if (groupName.equals(xThirdGroup) && group.getParentItemGroupCd().equals(itemGroupCd)) {
						itemGroupCd = group.getItemGroupCd();
						break;
					}
					if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
						ItemGroup g = this.createItemGroupTransaction(eItem.getThirdGroup(), itemGroupCd, itemGroups);

						itemGroupCd = g.getItemGroupCd();

					}
				} else if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
					ItemGroup g = this.createItemGroupTransaction(eItem.getThirdGroup(), itemGroupCd, itemGroups);
					itemGroupCd = g.getItemGroupCd();
				}
			}
		}

		// Fourth level, searched the same way starting from the deepest code found so far.
		if (xFourthGroup != null) {
			for (String groupKey : itemGroups.keySet()) {

				ItemGroup group = itemGroups.get(groupKey);

				String groupName = group.getItemGroupNm().toLowerCase();

				if (group.getParentItemGroupCd() != null) {
					if (groupName.equals(xFourthGroup) && group.getParentItemGroupCd().equals(itemGroupCd)) {
						itemGroupCd = group.getItemGroupCd();
						break;
					}
					if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
						ItemGroup g = this.createItemGroupTransaction(eItem.getFourthGroup(), itemGroupCd, itemGroups);

						itemGroupCd = g.getItemGroupCd();

					}
				} else if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
					ItemGroup g = this.createItemGroupTransaction(eItem.getFourthGroup(), itemGroupCd, itemGroups);

					itemGroupCd = g.getItemGroupCd();

				}
			}
		}

		return itemGroupCd;
	}

	// counts up from s until a group code is found that is not yet taken
	private String createNewItemGroupCode(String s, TreeMap<String, ItemGroup> itemGroups) {
		// Codes below 10 get a leading zero, so "5" taken gives "06". Each taken code adds one
		// recursion level: with "100" and "101" taken, a start at "100" returns "102".
		if (itemGroups.containsKey(s)) {

			int i = Integer.parseInt(s);
			i++;
			if (i < 10) {
				s = "0" + i;
			} else {
				s = i + "";
			}

			s = createNewItemGroupCode(s, itemGroups);
		}
		return s;
	}

	/**
	 * Builds the full list of rows to write and returns them in the order queued. It also writes
	 * numbers and codes into the held beans and replaces several lists, so it changes this
	 * object's state. The item group map is local, so group codes start again from "01" on every
	 * call.
	 */
	public ArrayList<Transaction> getTransactions() {
		ArrayList<Item> posItems = new ArrayList<Item>();
		ArrayList<ItemSupplier> posItemSupplier = new ArrayList<ItemSupplier>();
		ArrayList<PurchaseItemPrice> posPurchasePrices = new ArrayList<PurchaseItemPrice>();
		ArrayList<SupplierRole> posRoles = new ArrayList<SupplierRole>();
		TreeMap<String, ItemGroup> groups = new TreeMap<String, ItemGroup>();

		// Each exchange item yields one sellable item bound to its deepest group. When the item
		// names a supplier it also yields one item-supplier link and, if it has a purchase date,
		// one purchase price.
		for (ExchangeItem exchangeItem : exchangeItems) {

			String itemGroupCd = this.createGroupStructure(exchangeItem, groups);
			Item item = new Item();
			item.setItemGroupCd(itemGroupCd);
			item.setSellable(true);
			item.setItemRevenueAcctNo(exchangeItem.getRevenueAccountNo());
			item.setStockable(exchangeItem.getIsProduct());

			// With a tax rate, the item takes the code of a tax whose percent equals that rate.
			// The loop does not stop at the first hit, so the last matching tax wins; with no
			// match the tax code stays unset. A null rate falls back to itemTaxCd.
			if (exchangeItem.getTax() != null) {
				for (Tax t : this.taxes) {
					if (t.getTaxRatePercent().equals(exchangeItem.getTax())) {
						item.setTaxCd(t.getTaxCd());
					}
				}
			} else {
				item.setTaxCd(this.itemTaxCd);
			}
			// Stockable items always use amount rule 1; all others keep the rule from the import.
			if (item.getStockable()) {
				item.setItemAmountRule(1);
			} else {
				item.setItemAmountRule(exchangeItem.getItemAmmountRule());
			}

			item.setItemEan(exchangeItem.getEan());
			item.setItemEan2(exchangeItem.getEan2());
			item.setItemNm(exchangeItem.getItemName());
			item.setItemCd(exchangeItem.getItemCd());
			item.setOperatingEmployee(true);
			posItems.add(item);

			String supplierNm = exchangeItem.getSupplier();
			ItemSupplier is = new ItemSupplier();
			boolean supplierExists = false;
			// Supplier names are matched case-insensitively against every contact, so "Supplier A"
			// and "supplier a" share one contact. The link's contact and supplier numbers are both
			// that contact's number. An item with no supplier name gets no link and no purchase
			// price.
			if (supplierNm != null) {

				for (Contact c : this.contacts) {
					if (c.getContactNm().toLowerCase().equals(supplierNm.toLowerCase())) {
						supplierExists = true;
						is.setContactNo(c.getContactNo());
						is.setItemCd(exchangeItem.getItemCd());
						is.setSupplierNo(c.getContactNo());
						posItemSupplier.add(is);

						Date pp = exchangeItem.getPurchaseDate();
						pp = DateUtils.stripTime(pp);
						System.err.println("PP: " + pp);
						Double price = exchangeItem.getPurchasePrice();

						// A purchase price is recorded only when the import has a purchase date,
						// stored with the time of day cut off. The net price is taken from the
						// import as given.
						if (pp != null) {
							PurchaseItemPrice pip = new PurchaseItemPrice();
							pip.setContactNo(c.getContactNo());
							pip.setItemCd(exchangeItem.getItemCd());
							pip.setPriceTs(pp);
							pip.setSupplierNo(c.getContactNo());
							pip.setItemNetPrice(price);
							posPurchasePrices.add(pip);
						}
						break;
					}
				}
				// An unknown supplier becomes a new contact, numbered by addCustomer, with update
				// count 0, and gets a supplier role. Because the contact joins this.contacts,
				// later items naming the same supplier find it above and add no second contact or
				// role.
				if (supplierExists == false) {
					Contact c = new Contact();
					c.setContactNm(supplierNm);
					c.setUpdateCnt(0L);
					Integer contactNo = this.addCustomer(c);
					SupplierRole sr = new SupplierRole();
					sr.setContactNo(contactNo);
					sr.setSupplierNo(contactNo);
					posRoles.add(sr);

					is.setContactNo(c.getContactNo());
					is.setItemCd(exchangeItem.getItemCd());
					is.setSupplierNo(c.getContactNo());
					posItemSupplier.add(is);

					Date pp = exchangeItem.getPurchaseDate();
					pp = DateUtils.stripTime(pp);
					Double price = exchangeItem.getPurchasePrice();

					if (pp != null) {
						PurchaseItemPrice pip = new PurchaseItemPrice();
						pip.setContactNo(contactNo);
						pip.setItemCd(exchangeItem.getItemCd());
						pip.setPriceTs(pp);
						pip.setSupplierNo(contactNo);
						pip.setItemNetPrice(price);
						posPurchasePrices.add(pip);
					}
				}
			}
		}

		// These setters replace the lists, so items, item suppliers, purchase prices and supplier
		// roles set earlier are dropped. Supplier roles now hold only those created in this call;
		// a second call finds its suppliers among the contacts and queues no roles for them.
		this.setItems(posItems);

		this.setItemSuppliers(posItemSupplier);

		this.setPurchaseItemPrices(posPurchasePrices);
		this.setSupplierRoles(posRoles);
		// Item groups are taken from the map in code order, which is sorted string order.
		this.setItemGroups(new ArrayList<ItemGroup>(groups.values()));

		// The numbers are read once here from the held beans and stamped onto the rows below.
		// Business unit and department numbers are never assigned in this method, so they must be
		// set on those beans beforehand.
		Integer tenantNo = tenant.getTenantNo();
		Integer companyNo = company.getCompanyNo();
		Integer businessunitNo = this.businessunit.getBusinessunitNo();
		Integer departmentNo = this.department.getDepartmentNo();

		ArrayList<Transaction> t = new ArrayList<Transaction>();

		// The tenant is updated, not inserted: the old row is the held tenant and the new row is a
		// clone renamed after the company. If cloning fails, the stack trace is printed and no
		// tenant update is queued, but the rest of the list is still built.
		TUpdate tu = new TUpdate();
		tu.setOldRow(tenant);
		Tenant tNew = null;
		try {
			tNew = (Tenant) tenant.clone();

			tNew.setTenantNm(company.getCompanyNm());

			tu.setRow(tNew);
			t.add(tu);
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}

		// The location row gets the tenant number read above before being queued.
		TInsert ti = new TInsert();
		location.setTenantNo(tenantNo);
		ti.setRow(location);
		t.add(ti);

		// The point of sale takes the location's number as it stands when this line runs.
		ti = new TInsert();
		pos.setTenantNo(tenantNo);
		pos.setLocationNo(this.location.getLocationNo());
		ti.setRow(pos);
		t.add(ti);

		ti = new TInsert();
		terminal.setTenantNo(tenantNo);
		ti.setRow(terminal);
		t.add(ti);

		// Drawers take their point-of-sale code from the terminal, while the terminal links below
		// take it from the held point of sale.
		for (PosDrawer pd : drawers) {
			ti = new TInsert();
			pd.setPosCd(this.terminal.getPosCd());
			pd.setTenantNo(tenantNo);
			ti.setRow(pd);
			t.add(ti);
		}
		for (PosTerminalPosDrawer ptpd : terminalDrawers) {
			ti = new TInsert();
			ptpd.setPosCd(this.pos.getPosCd());
			ptpd.setTenantNo(tenantNo);
			ptpd.setTerminalCd(terminal.getTerminalCd());
			ti.setRow(ptpd);
			t.add(ti);
		}

		ti = new TInsert();
		user.setTenantNo(tenantNo);
		ti.setRow(user);
		t.add(ti);

		ti = new TInsert();
		currency.setTenantNo(tenantNo);
		ti.setRow(currency);
		t.add(ti);

		ti = new TInsert();
		country.setTenantNo(tenantNo);
		ti.setRow(country);
		t.add(ti);

		ti = new TInsert();
		company.setTenantNo(tenantNo);
		ti.setRow(company);
		t.add(ti);

		// Each tax's valid-from date is cut to midnight before it is queued.
		for (Tax tax : taxes) {
			ti = new TInsert();
			tax.setCompanyNo(companyNo);
			tax.setTenantNo(tenantNo);
			tax.setValidFrom(DateUtils.stripTime(tax.getValidFrom()));
			System.err.println("TAX DATE: " + tax.getValidFrom());
			ti.setRow(tax);
			t.add(ti);
		}

		for (AtTaxType tax : atTaxTypes) {
			ti = new TInsert();
			tax.setTenantNo(tenantNo);
			ti.setRow(tax);
			t.add(ti);
		}

		// The department takes the held currency's code, so the currency must be set first.
		ti = new TInsert();
		department.setCompanyNo(companyNo);
		department.setCurrencyCd(currency.getCurrencyCd());
		department.setTenantNo(tenantNo);
		ti.setRow(department);
		t.add(ti);

		// A new Stock replaces the held one, always number 1 and named Hauptlager. The business
		// unit, its stock row, item suppliers and purchase prices below all use this number.
		ti = new TInsert();
		stock = new Stock();
		stock.setCompanyNo(companyNo);
		stock.setDepartmentNo(departmentNo);
		stock.setStockNo(1);
		stock.setStockNm("Hauptlager");
		stock.setTenantNo(tenantNo);
		ti.setRow(stock);
		t.add(ti);

		// rebuilt from the simple accounts below, so none is queued twice
		itemRevenueAccounts.clear();
		for (SimpleAccount sa : simpleAccounts) {
			ti = new TInsert();
			sa.setCompanyNo(companyNo);
			sa.setDepartmentNo(departmentNo);
			sa.setTenantNo(tenantNo);
			ti.setRow(sa);
			t.add(ti);

			// Only accounts of type 1 produce revenue accounts, and their code must parse as an
			// int. An account code of "8400" gives revenue account number 8400.
			if (sa.getSimpleAcctType().intValue() == 1) {
				ItemRevenueAccount ira = new ItemRevenueAccount();
				ira.setCompanyNo(companyNo);
				ira.setDepartmentNo(departmentNo);
				ira.setTenantNo(tenantNo);
				ira.setItemRevenueAcctNo(Integer.parseInt(sa.getSimpleAcctCd()));
				ira.setItemRevenueAcctNm(sa.getSimpleAcctNm());
				itemRevenueAccounts.add(ira);
			}
		}

		ti = new TInsert();
		market.setCompanyNo(companyNo);
		market.setDepartmentNo(departmentNo);
		market.setTenantNo(tenantNo);
		ti.setRow(market);
		t.add(ti);

		// The queued groups include those added by setDrawers and by addEmployeeGroup.
		for (EmployeeGroup g : employeeGroups) {
			ti = new TInsert();
			g.setCompanyNo(companyNo);
			g.setTenantNo(tenantNo);
			ti.setRow(g);
			t.add(ti);
		}
		for (EmployeeGroupPermission g : employeeGroupPermissions) {
			ti = new TInsert();
			g.setCompanyNo(companyNo);
			g.setTenantNo(tenantNo);
			ti.setRow(g);
			t.add(ti);
		}
		for (EmployeeGroupPosDrawer g : employeeGroupPosDrawers) {
			ti = new TInsert();
			g.setCompanyNo(companyNo);
			g.setTenantNo(tenantNo);
			ti.setRow(g);
			t.add(ti);
		}

		for (PlanetMainCustomerGroup prg : planetMainCustomerGroups) {
			ti = new TInsert();
			prg.setTenantNo(tenantNo);
			ti.setRow(prg);
			t.add(ti);
		}
		for (PlanetMainCustomerGroupMap prg : planetMainCustomerGroupsMap) {
			ti = new TInsert();
			prg.setTenantNo(tenantNo);
			prg.setCompanyNo(companyNo);
			prg.setPosCd("P1");
			ti.setRow(prg);
			t.add(ti);
		}

		// Pricelists are queued after the market, whose number they take, and before the business
		// unit that refers to pricelist 1.
		for (SalesPricelist sp : salesPricelists) {
			ti = new TInsert();
			sp.setCompanyNo(companyNo);
			sp.setTenantNo(tenantNo);
			sp.setMarketNo(market.getMarketNo());
			sp.setDepartmentNo(departmentNo);
			ti.setRow(sp);
			t.add(ti);
		}

		// The business unit is tied to the held point of sale, market and country, to the stock
		// made above, and always to pricelist id 1, which overrides the id copied in
		// setBusinessunit.
		ti = new TInsert();
		businessunit.setCompanyNo(companyNo);
		businessunit.setDepartmentNo(departmentNo);
		businessunit.setTenantNo(tenantNo);
		businessunit.setPosCdHint(this.pos.getPosCd());
		businessunit.setSalesPricelistId(1);
		businessunit.setMarketNo(this.market.getMarketNo());
		businessunit.setStockNo(this.stock.getStockNo());
		businessunit.setStockNm("Hauptlager");
		businessunit.setBuCountryCd(this.country.getCountryCd());
		ti.setRow(businessunit);
		t.add(ti);
		// A fresh business unit stock replaces the held one and links the business unit number
		// read earlier to stock 1.
		ti = new TInsert();
		this.businessunitStock = new BusinessunitStock();
		businessunitStock.setBusinessunitNo(businessunitNo);
		businessunitStock.setCompanyNo(companyNo);
		businessunitStock.setDepartmentNo(departmentNo);
		businessunitStock.setTenantNo(tenantNo);
		businessunitStock.setStockNm("Hauptlager");
		businessunitStock.setStockNo(this.stock.getStockNo());
		ti.setRow(businessunitStock);
		t.add(ti);

		for (BusinessunitProperty p : businessunitProperties) {
			ti = new TInsert();
			p.setBusinessunitNo(businessunitNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setTenantNo(tenantNo);

			// A null property value is stored as the string "null". This also lets the property
			// check near the end call equals on the value without a null test.
			if (p.getPropertyValue() == null) {
				p.setPropertyValue("null");
			}
			ti.setRow(p);
			t.add(ti);

		}

		// Employees take tenant and company numbers and the held country's code.
		for (Employee e : this.employees) {
			ti = new TInsert();
			e.setTenantNo(tenantNo);
			e.setCompanyNo(companyNo);
			e.setCountryCd(this.country.getCountryCd());
			ti.setRow(e);
			t.add(ti);

		}

		for (Profession p : professions) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}
		// Contracts are bound to the business unit number read earlier as well as tenant, company
		// and department.
		for (EmployeeContract e : this.employeeContracts) {
			ti = new TInsert();
			e.setTenantNo(tenantNo);
			e.setCompanyNo(companyNo);
			e.setDepartmentNo(departmentNo);
			e.setBusinessunitNo(businessunitNo);
			ti.setRow(e);
			t.add(ti);

		}

		for (EmployeeGroupMember e : this.employeeGroupMembers) {
			ti = new TInsert();
			e.setTenantNo(tenantNo);
			e.setCompanyNo(companyNo);
			ti.setRow(e);
			t.add(ti);

		}

		// Pricelist instances, including those made by addSalesPricelist, take the market number
		// here.
		for (SalesPricelistInstance p : salesPricelistInstances) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setMarketNo(market.getMarketNo());
			ti.setRow(p);
			t.add(ti);

		}
		for (FastInput p : fastInputs) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setMarketNo(market.getMarketNo());
			ti.setRow(p);
			t.add(ti);
		}
		// The revenue accounts queued here are the ones rebuilt from the simple accounts above.
		for (ItemRevenueAccount p : itemRevenueAccounts) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}
		for (SalesItemProfession p : salesItemProfessions) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}
		for (SalesItemProfessionMember p : salesItemProfessionMembers) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}

		for (CustomerGroup p : customerGroups) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			ti.setRow(p);
			t.add(ti);
		}

		// Contacts, including suppliers created from the import, are queued before the customer
		// and supplier roles that carry their numbers, and all of them take the held country's
		// code.
		for (Contact p : this.contacts) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCountryCd(this.country.getCountryCd());
			ti.setRow(p);
			t.add(ti);
		}

		for (CustomerRole p : customerRoles) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			ti.setRow(p);
			t.add(ti);
		}
		for (SupplierRole p : supplierRoles) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			ti.setRow(p);
			t.add(ti);
		}
		// Item groups are queued before the items that reference their codes.
		for (ItemGroup p : this.itemGroups) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}

		for (Item p : this.items) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}

		// Sales prices are marked as gross and take the market and currency here.
		for (SalesItemPrice p : salesItemPrices) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setMarketNo(this.market.getMarketNo());
			p.setCurrencyCd(this.currency.getCurrencyCd());
			p.setGrossPrice(true);
			ti.setRow(p);
			t.add(ti);

		}
		// Item suppliers and purchase prices both take the number of the stock made above.
		for (ItemSupplier p : itemSuppliers) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setStockNo(this.stock.getStockNo());
			ti.setRow(p);
			t.add(ti);
		}
		for (PurchaseItemPrice p : purchaseItemPrices) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setStockNo(this.stock.getStockNo());
			p.setCurrencyCd(this.currency.getCurrencyCd());
			ti.setRow(p);
			t.add(ti);
		}
		for (PosPaymentType p : posPaymentTypes) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			ti.setRow(p);
			t.add(ti);
		}

		// Treatment groups and their fields are bound to the held point of sale's code.
		for (TreatmentGroup p : treatmentGroups) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setPosCd(this.pos.getPosCd());
			ti.setRow(p);
			t.add(ti);
		}
		for (TreatmentGroupField p : treatmentGroupFields) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setPosCd(this.pos.getPosCd());
			ti.setRow(p);
			t.add(ti);
		}
		for (StockRevisionType p : stockRevisionTypes) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			ti.setRow(p);
			t.add(ti);
		}

		// Cancel reasons are bound to the business unit number as well as tenant, company and
		// department.
		for (CancelPaymentReason p : cancelPaymentReasons) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setBusinessunitNo(businessunitNo);
			ti.setRow(p);
			t.add(ti);
		}
		for (CancelNoteReason p : cancelNoteReasons) {
			ti = new TInsert();
			p.setTenantNo(tenantNo);
			p.setCompanyNo(companyNo);
			p.setDepartmentNo(departmentNo);
			p.setBusinessunitNo(businessunitNo);
			ti.setRow(p);
			t.add(ti);
		}

		// Three customer remark types with ids 1 to 3 are always queued for the held point of
		// sale.
		ti = new TInsert();
		CustomerRemarkType crt = new CustomerRemarkType();
		crt.setCustomerRemarkTypeId(1);
		crt.setCustomerRemarkTypeNm("Coloration");
		crt.setPosCd(this.pos.getPosCd());
		crt.setTenantNo(tenantNo);
		ti.setRow(crt);
		t.add(ti);

		ti = new TInsert();
		crt = new CustomerRemarkType();
		crt.setCustomerRemarkTypeId(2);
		crt.setCustomerRemarkTypeNm("Strähnen");
		crt.setPosCd(this.pos.getPosCd());
		crt.setTenantNo(tenantNo);
		ti.setRow(crt);
		t.add(ti);

		ti = new TInsert();
		crt = new CustomerRemarkType();
		crt.setCustomerRemarkTypeId(3);
		crt.setCustomerRemarkTypeNm("Haarpflege");
		crt.setPosCd(this.pos.getPosCd());
		crt.setTenantNo(tenantNo);
		ti.setRow(crt);
		t.add(ti);

		// The report setup is picked by the business unit property USE_LA_BIO_DL_CNT: the first
		// property with that name and value "1" selects the first set, and any other state selects
		// the second.
		boolean isBio = false;

		for (BusinessunitProperty p : businessunitProperties) {
			if (p.getProperty().equals("USE_LA_BIO_DL_CNT") && p.getPropertyValue().equals("1")) {
				isBio = true;
				break;
			}
		}
		// Queues four categories: Damen, Herren and Kinder with customer groups 1 to 3 and the
		// customer-group flag off, and Kosmetik with no group but the flag on. Then come 24 report
		// groups with codes such as D01, H01, KH1 and KO01, each with the color factor off.
		if (isBio == true) {
			ItemReportCategory c = new ItemReportCategory();
			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("damen");
			c.setItemReportCategoryNm("Damen");
			c.setCustomerGroupNo(1);
			c.setUseCustomerGroup(false);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("herren");
			c.setItemReportCategoryNm("Herren");
			c.setCustomerGroupNo(2);
			c.setUseCustomerGroup(false);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("kinder");
			c.setItemReportCategoryNm("Kinder");
			c.setCustomerGroupNo(3);
			c.setUseCustomerGroup(false);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("kosmetik");
			c.setItemReportCategoryNm("Kosmetik");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(true);
			ti.setRow(c);
			t.add(ti);

			ItemReportGroup irg = new ItemReportGroup();
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			// Codes D01 to D07 and D09 belong to the damen category.
			irg.setItemReportGroupCd("D01");
			irg.setItemReportGroupNm("Waschen und Frisur");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D02");
			irg.setItemReportGroupNm("Haarschnitt");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D03");
			irg.setItemReportGroupNm("Umformung");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D04");
			irg.setItemReportGroupNm("Coloration");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D05");
			irg.setItemReportGroupNm("Farb-/Strähnentechn.");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D06");
			irg.setItemReportGroupNm("Haarschaftsbehandlungen");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D07");
			irg.setItemReportGroupNm("Kopfhautbehandlungen");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("D09");
			irg.setItemReportGroupNm("Great-Lenghts");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// Codes H01 to H06 belong to the herren category.
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H01");
			irg.setItemReportGroupNm("Waschen und Frisur");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H02");
			irg.setItemReportGroupNm("Haarschnitt");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H03");
			irg.setItemReportGroupNm("Umformung/Coloration");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H04");
			irg.setItemReportGroupNm("Haarschaftsbehandlungen");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H05");
			irg.setItemReportGroupNm("Kopfhautbehandlungen");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("H06");
			irg.setItemReportGroupNm("Bartpflege");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// The kinder category gets a single group, KH1.
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("KH1");
			irg.setItemReportGroupNm("Haarschnitt");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// Codes KO01 to KO09 belong to the kosmetik category.
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO01");
			irg.setItemReportGroupNm("Augenpflege");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO02");
			irg.setItemReportGroupNm("Maniküre");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO03");
			irg.setItemReportGroupNm("Handpflege");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO04");
			irg.setItemReportGroupNm("Beauty Express");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO05");
			irg.setItemReportGroupNm("Make-up");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO06");
			irg.setItemReportGroupNm("Beauty Intensiv");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO07");
			irg.setItemReportGroupNm("Körperbehandlungen");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO08");
			irg.setItemReportGroupNm("Fußpflege");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("KO09");
			irg.setItemReportGroupNm("Depilation");
			irg.setColorFactorFlag(false);
			ti.setRow(irg);
			t.add(ti);
		} else {
			// Queues five categories, including Laser, with customer group and its flag left null.
			// Then come 25 report groups whose codes are lowercase words.
			ItemReportCategory c = new ItemReportCategory();
			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("damen");
			c.setItemReportCategoryNm("Damen");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(null);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("herren");
			c.setItemReportCategoryNm("Herren");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(null);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("kinder");
			c.setItemReportCategoryNm("Kinder");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(null);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("kosmetik");
			c.setItemReportCategoryNm("Kosmetik");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(null);
			ti.setRow(c);
			t.add(ti);

			ti = new TInsert();
			c = new ItemReportCategory();
			c.setTenantNo(tenantNo);
			c.setCompanyNo(companyNo);
			c.setDepartmentNo(departmentNo);
			c.setItemReportCategoryCd("laser");
			c.setItemReportCategoryNm("Laser");
			c.setCustomerGroupNo(null);
			c.setUseCustomerGroup(null);
			ti.setRow(c);
			t.add(ti);

			ItemReportGroup irg = new ItemReportGroup();
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// Codes such as dauerwelle repeat under Damen, Herren and Kinder, so a group is told
			// apart by its category code together with its own code. Names prefix the code with D,
			// H or K, except for the single Laser group.
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("waschenlegen");
			irg.setItemReportGroupNm("Dwaschenlegen");
			// In this set the color factor is left null, not false.
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("waschenfoenen");
			irg.setItemReportGroupNm("Dwaschenfoenen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("dauerwelle");
			irg.setItemReportGroupNm("Ddauerwelle");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("faerben");
			irg.setItemReportGroupNm("Dfaerben");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("straehnen");
			irg.setItemReportGroupNm("Dstraehnen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("toenen");
			irg.setItemReportGroupNm("Dtoenen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("haarschnitt");
			irg.setItemReportGroupNm("Dhaarschnitt");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("haarpflege");
			irg.setItemReportGroupNm("Dhaarpflege");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("damen");
			irg.setItemReportGroupCd("kopfhaut");
			irg.setItemReportGroupNm("Dkopfhaut");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// The kosmetik category gets three groups: augen, hand and makeup.
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("augen");
			irg.setItemReportGroupNm("Kaugen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("hand");
			irg.setItemReportGroupNm("Khand");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kosmetik");
			irg.setItemReportGroupCd("makeup");
			irg.setItemReportGroupNm("Kmakeup");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// Herren groups start here; the haircut code is haarschnitt1 rather than the
			// haarschnitt used under damen.
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("waschenfoenen");
			irg.setItemReportGroupNm("Hwaschenfoenen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("dauerwelle");
			irg.setItemReportGroupNm("Hdauerwelle");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("faerben");
			irg.setItemReportGroupNm("Hfaerben");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("haarschnitt1");
			irg.setItemReportGroupNm("Hhaarschnitt1");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("haarpflege");
			irg.setItemReportGroupNm("Hhaarpflege");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();

			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("herren");
			irg.setItemReportGroupCd("kopfhaut");
			irg.setItemReportGroupNm("Hkopfhaut");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// Kinder uses the same six codes as herren.
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("waschenfoenen");
			irg.setItemReportGroupNm("Kwaschenfoenen");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("dauerwelle");
			irg.setItemReportGroupNm("Kdauerwelle");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("faerben");
			irg.setItemReportGroupNm("Kfaerben");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("haarschnitt1");
			irg.setItemReportGroupNm("Khaarschnitt1");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("haarpflege");
			irg.setItemReportGroupNm("Khaarpflege");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();

			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			irg.setItemReportCategoryCd("kinder");
			irg.setItemReportGroupCd("kopfhaut");
			irg.setItemReportGroupNm("Kkopfhaut");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);
			ti = new TInsert();
			irg = new ItemReportGroup();
			irg.setTenantNo(tenantNo);
			irg.setCompanyNo(companyNo);
			irg.setDepartmentNo(departmentNo);
			// The laser category has one group, code laser, named Laser.
			irg.setItemReportCategoryCd("laser");
			irg.setItemReportGroupCd("laser");
			irg.setItemReportGroupNm("Laser");
			irg.setColorFactorFlag(null);
			ti.setRow(irg);
			t.add(ti);

		}

		// The returned list holds the tenant update, if cloning worked, followed by every insert
		// in the order queued above.
		return t;

	}

	/**
	 * Appends without checks. getTransactions later stamps the tenant number on these groups.
	 */
	public void addPlanetMainCustomerGroup(PlanetMainCustomerGroup cr1) {
		this.planetMainCustomerGroups.add(cr1);
	}

	/**
	 * Appends without checks. getTransactions later stamps tenant and company numbers and the
	 * fixed code "P1" on each map row.
	 */
	public void addPlanetMainCustomerGroupMap(PlanetMainCustomerGroupMap cr1) {
		this.planetMainCustomerGroupsMap.add(cr1);
	}

	/**
	 * Appends the role as given. getTransactions later stamps tenant and company numbers on it.
	 */
	public void addCustomerRole(CustomerRole cr1) {
		this.customerRoles.add(cr1);
	}

	/**
	 * Keeps the caller's list. Employees get tenant, company and country code in getTransactions.
	 */
	public void setEmployees(ArrayList<Employee> emps) {
		this.employees = emps;		
	}
	/**
	 * Keeps the caller's list. Contracts get tenant, company, department and business unit numbers
	 * in getTransactions.
	 */
	public void setEmployeeContracts(ArrayList<EmployeeContract> empcs) {
		this.employeeContracts = empcs;			
	}

}
