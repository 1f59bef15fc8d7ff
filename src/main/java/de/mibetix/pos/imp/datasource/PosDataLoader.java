/*
 * Holds the connection to one POS object server and its loaded PosData. login fetches each
 * reference table through LoadRowTable, then loads items, item groups and prices into the same
 * PosData, opens a client login, and notifies the listener on the FX thread. The load methods can
 * be called again after an import to refresh those lists in place. No object event is handled:
 * hasInterestIn answers false and processObjEvent is empty.
 */
package de.mibetix.pos.imp.datasource;

import java.util.List;

import javafx.application.Platform;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosData;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.beans.Tenant;
import de.mibetix.pos.impl.LoadRowTable;
import net.taldatec.client.HttpObjClient;
import net.taldatec.client.IObjEventListener;
import net.taldatec.client.ObjEvent;
import net.taldatec.transaction.TransactException;

/**
 * Logs into a POS's object server, loads its PosData and tells the listener on the FX thread;
 * reloads items, groups and prices after an import.
 */
public class PosDataLoader implements IObjEventListener {

	private final String instanceUrl;
	private final IDataListener listener;
	private final HttpObjClient client = new HttpObjClient();
	private PosData data;

	public PosDataLoader(String instanceUrl, IDataListener listener) {
		this.instanceUrl = instanceUrl;
		this.listener = listener;
	}

	/**
	 * Loads the data (an unreachable server throws), then keeps a login open until shutdown.
	 */
	public void login() throws TransactException {
		PosData loaded = new PosData();
		List<Tenant> tenants = load(Tenant.class);
		// Only the first tenant row is kept; an empty table leaves the tenant null.
		loaded.setTenant(tenants.isEmpty() ? null : tenants.get(0));
		loaded.setCompanys(load(Company.class));
		loaded.setCurrencys(load(Currency.class));
		loaded.setPointsOfSale(load(PointsOfSale.class));
		loaded.setTaxes(load(Tax.class));
		loaded.setDepartments(load(Department.class));
		loaded.setMarkets(load(Market.class));
		loaded.setBusinessunits(load(Businessunit.class));
		loaded.setStocks(load(Stock.class));
		loaded.setSalesPricelists(load(SalesPricelist.class));
		loaded.setSupplierRoles(load(SupplierRole.class));
		// data is assigned before the item, group and price loads because they write into it;
		// calling them before login throws a NullPointerException.
		this.data = loaded;
		loadItems();
		loadGroups();
		loadPrices();
		client.login(this, instanceUrl, 1, "import", "", "import");
		// listener.dataLoaded runs on the FX thread, after the loads and the login have finished
		// on the calling thread.
		Platform.runLater(new Runnable() {
			public void run() {
				listener.dataLoaded();
			}
		});
	}

	public void loadItems() throws TransactException {
		data.setItems(load(Item.class));
	}

	public void loadGroups() throws TransactException {
		data.setItemGroups(load(ItemGroup.class));
	}

	public void loadPrices() throws TransactException {
		data.setSalesPricelistInstances(load(SalesPricelistInstance.class));
		data.setSalesItemPrices(load(SalesItemPrice.class));
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> load(Class<T> rowClass) throws TransactException {
		// The list from LoadRowTable is cast unchecked to List<T>; a mismatched row class would
		// only fail where its elements are used.
		return (List<T>) (List<?>) new LoadRowTable(instanceUrl, client, rowClass.getName()).getSerializable();
	}

	/**
	 * Ends the login opened by login.
	 */
	public void shutdown() {
		client.logout(instanceUrl);
	}

	public PosData getData() {
		return data;
	}

	public HttpObjClient getClient() {
		return client;
	}

	public String getInstanceUrl() {
		return instanceUrl;
	}

	public void processObjEvent(ObjEvent e) {
	}

	public boolean hasInterestIn(ObjEvent e) {
		return false;
	}
}
