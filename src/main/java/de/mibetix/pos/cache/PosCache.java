/*
 * Builds the table catalogue in the constructor through repeated addCacheTable calls. Each call
 * names a table, its TRow bean class, a role string and its key columns, and returns a CacheTable
 * handle. The private helper child registers a master table and links it to an already-built
 * parent with a 'p' foreign key, and explicit addForeignKey calls add 'd' links between handles.
 * Tables that later lines reference are kept in local variables; the rest are registered and their
 * handles dropped.
 */
package de.mibetix.pos.cache;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.BusinessunitProperty;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.Country;
import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerMaster;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.Employee;
import de.mibetix.pos.beans.EmployeeContract;
import de.mibetix.pos.beans.EmployeeGroup;
import de.mibetix.pos.beans.EmployeeGroupMember;
import de.mibetix.pos.beans.EmployeeGroupPermission;
import de.mibetix.pos.beans.FastInput;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemPurchaseGroup;
import de.mibetix.pos.beans.ItemRevenueAccount;
import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.Location;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.PosDrawer;
import de.mibetix.pos.beans.PosPayment;
import de.mibetix.pos.beans.PosSession;
import de.mibetix.pos.beans.Profession;
import de.mibetix.pos.beans.PurchaseDln;
import de.mibetix.pos.beans.PurchaseInv;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesDln;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesItemProfession;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.beans.SimpleAccount;
import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.beans.StockDln;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.beans.Tenant;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheTable;

/**
 * The tables of the POS and the planet, with their row beans and key columns.
 * <p>
 * Replication: the "master" tables are copied from the planet to the POS in a tree under
 * tenants (head-master); a foreign key marked "p" names a table's parent in that tree, one
 * marked "d" a table that must be copied first. The "slave" tree (head sales_invs) sends the
 * POS's documents to the planet. A parent is added before its children.
 */
public class PosCache extends Cache {

	private static final long serialVersionUID = 1L;

	/**
	 * Foreign keys take CacheTable handles rather than names, so a table can only reference one
	 * registered earlier in this constructor. Java's definite-assignment rule turns a reference to
	 * a table registered later into a compile error.
	 */
	public PosCache() {
		// The root is added directly rather than through child, because it has no parent and so
		// gets no 'p' key.
		CacheTable tenants = addCacheTable("tenants", Tenant.class, "head-master", "tenant_no");
		CacheTable locations = child("locations", Location.class, tenants, "tenant_no", "location_no");
		CacheTable pointsOfSale = child("points_of_sale", PointsOfSale.class, tenants, "tenant_no", "pos_cd");
		// points_of_sale sits under tenants but also depends on locations, which is why locations
		// is registered on the line before.
		pointsOfSale.addForeignKey("points_of_sale_locations", locations, "d");
		CacheTable companies = child("companies", Company.class, tenants, "tenant_no", "company_no");
		// currencies, countries and contacts keep no handle, so no table here can reference them;
		// capture the return value before adding such a link.
		child("currencies", Currency.class, tenants, "tenant_no", "currency_cd");
		child("countries", Country.class, tenants, "tenant_no", "country_cd");
		child("contacts", Contact.class, tenants, "tenant_no", "contact_no");
		// Most child keys begin with the parent's key columns; for example, departments
		// (tenant_no, company_no, department_no) extends companies (tenant_no, company_no). items
		// and sales_item_prices are the only exceptions in this constructor.
		CacheTable departments = child("departments", Department.class, companies, "tenant_no", "company_no", "department_no");
		// valid_from is a key column, so several tax rows may share a tax_cd and differ only by
		// start date.
		CacheTable taxes = child("taxes", Tax.class, companies, "tenant_no", "company_no", "tax_cd", "valid_from");
		CacheTable employees = child("employees", Employee.class, companies, "tenant_no", "company_no", "employee_no");
		CacheTable employeeGroups = child("employee_groups", EmployeeGroup.class, companies, "tenant_no", "company_no", "employee_group_cd");
		child("employee_group_permissions", EmployeeGroupPermission.class, employeeGroups, "tenant_no", "company_no", "employee_group_cd", "permission_cd");
		// Group members hang under employee_groups in the tree yet depend on employees, which is
		// registered earlier. The chained call adds that link to the handle that child returns.
		child("employee_group_members", EmployeeGroupMember.class, employeeGroups, "tenant_no", "company_no", "employee_group_cd", "employee_no")
				.addForeignKey("employee_group_members_employees", employees, "d");
		CacheTable markets = child("markets", Market.class, departments, "tenant_no", "company_no", "department_no", "market_no");
		CacheTable stocks = child("stocks", Stock.class, departments, "tenant_no", "company_no", "department_no", "stock_no");
		CacheTable businessunits = child("businessunits", Businessunit.class, departments, "tenant_no", "company_no", "department_no", "businessunit_no");
		// businessunits depends on both markets and stocks, so those two handles are created just
		// before it.
		businessunits.addForeignKey("businessunits_markets", markets, "d");
		businessunits.addForeignKey("businessunits_stocks", stocks, "d");
		child("businessunit_properties", BusinessunitProperty.class, businessunits, "tenant_no", "company_no", "department_no", "businessunit_no", "property");
		child("employee_contracts", EmployeeContract.class, businessunits, "tenant_no", "company_no", "department_no", "businessunit_no", "employee_no")
				.addForeignKey("employee_contracts_employees", employees, "d");
		CacheTable salesPricelists = child("sales_pricelists", SalesPricelist.class, departments, "tenant_no", "company_no", "department_no", "sales_pricelist_id");
		CacheTable salesPricelistInstances = child("sales_pricelist_instances", SalesPricelistInstance.class, salesPricelists, "tenant_no", "company_no", "department_no", "sales_pricelist_id", "sales_pricelist_instance_id");
		CacheTable itemGroups = child("item_groups", ItemGroup.class, departments, "tenant_no", "company_no", "department_no", "item_group_cd");
		CacheTable itemRevenueAccounts = child("item_revenue_accounts", ItemRevenueAccount.class, departments, "tenant_no", "company_no", "department_no", "item_revenue_acct_no");
		child("item_purchase_groups", ItemPurchaseGroup.class, departments, "tenant_no", "company_no", "department_no", "item_purchase_group_cd");
		child("professions", Profession.class, departments, "tenant_no", "company_no", "department_no", "profession_no");
		CacheTable salesItemProfessions = child("sales_item_professions", SalesItemProfession.class, departments, "tenant_no", "company_no", "department_no", "item_profession_no");
		child("simple_accounts", SimpleAccount.class, departments, "tenant_no", "company_no", "department_no", "simple_acct_cd");
		// items hangs under item_groups, but its key leaves out item_group_cd, so an item's key
		// does not record its group; child still adds the 'p' link to item_groups.
		CacheTable items = child("items", Item.class, itemGroups, "tenant_no", "company_no", "department_no", "item_cd");
		// items depends on taxes and item_revenue_accounts, both of which are registered above it.
		items.addForeignKey("items_taxes", taxes, "d");
		items.addForeignKey("items_item_revenue_accounts", itemRevenueAccounts, "d");
		// sales_item_prices has the longest key, eight columns. It sits under items, but item_cd
		// comes after market_no and the pricelist ids rather than at the start.
		CacheTable salesItemPrices = child("sales_item_prices", SalesItemPrice.class, items, "tenant_no", "company_no", "department_no", "market_no", "sales_pricelist_id", "sales_pricelist_instance_id", "item_cd", "item_profession_no");
		salesItemPrices.addForeignKey("sales_item_prices_instances", salesPricelistInstances, "d");
		salesItemPrices.addForeignKey("sales_item_prices_markets", markets, "d");
		salesItemPrices.addForeignKey("sales_item_prices_professions", salesItemProfessions, "d");
		// fast_inputs lives under markets but depends on items, so it is registered after items.
		child("fast_inputs", FastInput.class, markets, "tenant_no", "company_no", "department_no", "market_no", "fast_input_no")
				.addForeignKey("fast_inputs_items", items, "d");
		// pos_drawers is the only child of points_of_sale and is keyed by tenant_no, pos_cd and
		// drawer_no.
		child("pos_drawers", PosDrawer.class, pointsOfSale, "tenant_no", "pos_cd", "drawer_no");

		// These seven tables pass null as the role and get no foreign keys here, so none of them
		// has a parent link.
		addCacheTable("purchase_item_prices", PurchaseItemPrice.class, null, "tenant_no", "company_no", "department_no", "stock_no", "item_cd", "supplier_no", "price_ts");
		addCacheTable("item_suppliers", ItemSupplier.class, null, "tenant_no", "company_no", "department_no", "stock_no", "item_cd", "supplier_no");
		addCacheTable("supplier_roles", SupplierRole.class, null, "tenant_no", "company_no", "supplier_no");
		addCacheTable("customer_groups", CustomerGroup.class, null, "tenant_no", "company_no", "customer_group_no");
		addCacheTable("customer_roles", CustomerRole.class, null, "tenant_no", "contact_no", "customer_no");
		addCacheTable("customer_master", CustomerMaster.class, null, "tenant_no", "customer_no");
		addCacheTable("customer_contracts", CustomerContract.class, null, "tenant_no", "company_no", "customer_no", "customer_contract_no");

		// sales_invs is the only table given head-slave. The ten tables after it, from sales_dlns
		// to drawer_day_closures, pass null and declare no foreign key to it here.
		addCacheTable("sales_invs", SalesInv.class, "head-slave", "tenant_no", "pos_cd", "sales_inv_id");
		addCacheTable("sales_dlns", SalesDln.class, null, "tenant_no", "pos_cd", "sales_dln_id");
		addCacheTable("stock_dlns", StockDln.class, null, "tenant_no", "pos_cd", "stock_dln_id");
		addCacheTable("purchase_dlns", PurchaseDln.class, null, "tenant_no", "pos_cd", "purchase_dln_id");
		addCacheTable("purchase_invs", PurchaseInv.class, null, "tenant_no", "pos_cd", "purchase_inv_id");
		addCacheTable("pos_sessions", PosSession.class, null, "tenant_no", "pos_cd", "drawer_no", "pos_session_id");
		// pos_payments repeats the whole pos_sessions key and adds pos_payment_id, but no foreign
		// key states that relation.
		addCacheTable("pos_payments", PosPayment.class, null, "tenant_no", "pos_cd", "drawer_no", "pos_session_id", "pos_payment_id");
		addCacheTable("sales_vouchers", SalesVoucher.class, null, "tenant_no", "pos_cd", "sales_voucher_id");
		// sales_voucher_uses extends the sales_vouchers key with sales_voucher_use_id, so one
		// voucher can have many use rows.
		addCacheTable("sales_voucher_uses", SalesVoucherUse.class, null, "tenant_no", "pos_cd", "sales_voucher_id", "sales_voucher_use_id");
		addCacheTable("pos_day_closures", PosDayClosure.class, null, "tenant_no", "pos_cd", "closure_day");
		addCacheTable("drawer_day_closures", DrawerDayClosure.class, null, "tenant_no", "pos_cd", "drawer_no", "closure_day");
	}

	/**
	 * A master table below parent in the replication tree.
	 */
	private CacheTable child(String tableName, Class<? extends net.taldatec.transaction.TRow> rowClass, CacheTable parent, String... keyColumns) {
		// Registers the table with the role "master" and passes the varargs key columns through
		// unchanged.
		CacheTable ct = addCacheTable(tableName, rowClass, "master", keyColumns);
		// The key name joins both table names, so child("locations", ..., tenants, ...) yields
		// locations_tenants. The parent must already exist, because its handle is required here.
		ct.addForeignKey(tableName + "_" + parent.getTableName(), parent, "p");
		// Returned so that callers can keep the handle for later children or chain addForeignKey
		// for 'd' links.
		return ct;
	}
}
