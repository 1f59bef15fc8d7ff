package de.mibetix.pos.cache;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.beans.Tenant;

import net.taldatec.transaction.Cache;

/**
 * The tables of the POS and the planet, with their row beans and key columns.
 */
public class PosCache extends Cache {

	private static final long serialVersionUID = 1L;

	public PosCache() {
		addCacheTable("tenants", Tenant.class, null, "tenant_no");
		addCacheTable("companies", Company.class, null, "tenant_no", "company_no");
		addCacheTable("departments", Department.class, null, "tenant_no", "company_no", "department_no");
		addCacheTable("markets", Market.class, null, "tenant_no", "company_no", "department_no", "market_no");
		addCacheTable("currencies", Currency.class, null, "tenant_no", "currency_cd");
		addCacheTable("points_of_sale", PointsOfSale.class, null, "tenant_no", "pos_cd");
		addCacheTable("businessunits", Businessunit.class, null, "tenant_no", "company_no", "department_no", "businessunit_no");
		addCacheTable("stocks", Stock.class, null, "tenant_no", "company_no", "department_no", "stock_no");
		addCacheTable("taxes", Tax.class, null, "tenant_no", "company_no", "tax_cd", "valid_from");
		addCacheTable("items", Item.class, null, "tenant_no", "company_no", "department_no", "item_cd");
		addCacheTable("item_groups", ItemGroup.class, null, "tenant_no", "company_no", "department_no", "item_group_cd");
		addCacheTable("sales_pricelists", SalesPricelist.class, null, "tenant_no", "company_no", "department_no", "sales_pricelist_id");
		addCacheTable("sales_pricelist_instances", SalesPricelistInstance.class, null, "tenant_no", "company_no", "department_no", "sales_pricelist_id", "sales_pricelist_instance_id");
		addCacheTable("sales_item_prices", SalesItemPrice.class, null, "tenant_no", "company_no", "department_no", "market_no", "sales_pricelist_id", "sales_pricelist_instance_id", "item_cd", "item_profession_no");
		addCacheTable("purchase_item_prices", PurchaseItemPrice.class, null, "tenant_no", "company_no", "department_no", "stock_no", "item_cd", "supplier_no", "price_ts");
		addCacheTable("item_suppliers", ItemSupplier.class, null, "tenant_no", "company_no", "department_no", "stock_no", "item_cd", "supplier_no");
		addCacheTable("contacts", Contact.class, null, "tenant_no", "contact_no");
		addCacheTable("sales_invs", SalesInv.class, null, "tenant_no", "pos_cd", "sales_inv_id");
		addCacheTable("pos_day_closures", PosDayClosure.class, null, "tenant_no", "pos_cd", "closure_day");
		addCacheTable("drawer_day_closures", DrawerDayClosure.class, null, "tenant_no", "pos_cd", "drawer_no", "closure_day");
		addCacheTable("supplier_roles", SupplierRole.class, null, "tenant_no", "company_no", "supplier_no");
	}
}
