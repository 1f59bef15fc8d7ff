/*
 * Loads an item list from a configured foreign data source and writes it into a remote instance as
 * a queue of insert and update transactions. start builds the source from a class name, reads its
 * data and hands it to the inherited copy. upsert has importItems fill one TBulk, then sends each
 * queued transaction to instance.url in queue order. importItems first snapshots the instance's
 * items, price rows, groups, supplier contacts and business unit into maps. It then queues either
 * price changes for a known item code or a new item with its group chain, prices and supplier
 * links, sharing the group map and current group code with addItemGroup and
 * createNewItemGroupCode.
 */
package de.mibetix.pos.impl;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.exch.AbstractImport;
import de.mibetix.pos.exch.BusinessData;
import de.mibetix.pos.exch.IData;
import de.mibetix.pos.exch.IForeignDataSource;
import de.mibetix.pos.exch.XItem;
import de.mibetix.pos.updater.LogDialog;

import java.io.FileReader;
import java.io.Serializable;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import net.taldatec.transaction.TBulk;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.Utils;

public class CompleteItemImport extends AbstractImport {
	/**
	 * Snapshot of stored items keyed by item code, rebuilt on each importItems call; an incoming
	 * item whose code is in it only gets price changes.
	 */
	Map<String, Item> itemMap;
	/**
	 * Price list 1 rows of the newest instance only, one per item code; a later row with the same
	 * code replaces an earlier one.
	 */
	TreeMap<String, SalesItemPrice> salesMap;
	/**
	 * Rows of the price list named by ma.pricelist.id; left null when that property is unset, and
	 * then never read.
	 */
	TreeMap<String, SalesItemPrice> maSalesMap;
	Map<String, PurchaseItemPrice> purchaseMap;
	/**
	 * A TreeMap, so lastKey gives the final entry of each ordered scan; addItemGroup adds to it,
	 * so later items in the run see groups created earlier.
	 */
	TreeMap<String, ItemGroup> groupMap;
	Map<Integer, Contact> contactMap;
	/**
	 * Contact number to contact name for contacts holding a supplier role; incoming suppliers are
	 * matched by name, so two contacts with the same name both match.
	 */
	TreeMap<Integer,String> supplierMap;
	/**
	 * Code of the deepest group resolved so far for the current new item; reset to null per item,
	 * read by addItemGroup as the parent and replaced by the code it creates.
	 */
	String itemGroupCd ;
	/**
	 * Queue filled by importItems and addItemGroup and drained by upsert.
	 */
	TBulk tB;
	TInsert ti;
	TUpdate tu;
	LogDialog dialog;
	
	public CompleteItemImport(final Properties properties, final LogDialog dialog) {
		super(properties);
		this.dialog = dialog;
	}

	/**
	 * Any Exception from loading, connecting or importing is printed and swallowed, while an
	 * Error, such as the one importItems throws for an unknown supplier, passes through. A class
	 * that is not an IForeignDataSource is skipped without a message.
	 */
	public static void start(final Properties properties, final LogDialog dialog) {
		try {
			IData data;
			String clsName = properties.getProperty("business.import.class");
			Class<?> cls = Class.forName(clsName);
			Object obj = cls.newInstance();
			if (obj != null && obj instanceof IForeignDataSource) {
				IForeignDataSource fds = (IForeignDataSource) obj;
				fds.connect(properties);
				data = fds.getData();
				fds.disconnect();
				CompleteItemImport itemImport = new CompleteItemImport(properties, dialog);
				itemImport.copy(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public static void main(String args[]) throws Exception {
		// With no argument nothing happens; the first argument is read as the path of a properties
		// file.
		if (args.length >= 1) {
			Properties properties = new Properties();
			try (FileReader reader = new FileReader(args[0])) {
				properties.load(reader);
			}
			start(properties, new LogDialog());
		}
	}

	
	@Override
	protected void clearBeforeImport() throws Exception {
	}

	@Override
	protected void upsert(IData data) throws Exception {
		// The data source must deliver a BusinessData; any other IData fails here with a
		// ClassCastException.
		BusinessData bd = (BusinessData) data;
		tB = new TBulk();
		importItems(bd, tB);
		// Transactions run in the order they were queued, so a group insert runs before the item
		// that uses it. A transaction that throws is logged and ends the job, so no row that
		// depends on it is sent.
		for (Transaction t : tB.getTransactions()) {
			try{
				sinkClient.execute(properties.getProperty("instance.url"), t);
				dialog.log(t);
			} catch(Exception e){
				dialog.log("ERROR!! " + e);
				throw e;
			}
		}
		
		dialog.log("FINISH JOB!");
	}
	

	/**
	 * Builds the whole queue before anything is sent, lookup maps first and then one pass over
	 * bd.xItems; every LoadRowTable reads from instance.url through sinkClient.
	 */
	private void importItems(BusinessData bd, TBulk tB) throws TransactException{
		
		LoadRowTable lrtItems = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, Item.class.getName());
		itemMap = new TreeMap<String, Item>();
		for(Serializable s: lrtItems.getSerializable()){
			if(s instanceof Item){
				Item item = (Item)s;
				itemMap.put(item.getItemCd(), item);
			}
		}
		
		
		// Needs at least one instance of price list 1, because lastKey, used below for filtering
		// and for every incoming sale price, throws on an empty map; the highest instance id
		// counts as current.
		TreeMap<Integer, SalesPricelistInstance> instanceMap = new TreeMap<Integer, SalesPricelistInstance>();
		LoadRowTable lrtPriceListInc = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, SalesPricelistInstance.class.getName());
		for(Serializable s: lrtPriceListInc.getSerializable()){
			if(s instanceof SalesPricelistInstance){
				SalesPricelistInstance inc = (SalesPricelistInstance)s;
				// NUR VK P1
				if(inc.getSalesPricelistId().intValue() == 1){ instanceMap.put(inc.getSalesPricelistInstanceId(), inc); }
			}
		}
		
		LoadRowTable lrtSalesItemPrices = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, SalesItemPrice.class.getName());
		salesMap = new TreeMap<String, SalesItemPrice>();
		for(Serializable s: lrtSalesItemPrices.getSerializable()){
			if(s instanceof SalesItemPrice){
				SalesItemPrice price = (SalesItemPrice)s;
				// WHERE VK P1
				if(price.getSalesPricelistId().intValue() == 1 && price.getSalesPricelistInstanceId().intValue() ==   instanceMap.lastKey().intValue()){
					salesMap.put(price.getItemCd(), price);
				}
			}
		}
		
		//MA PREIS
		if(getProperty("ma.pricelist.id") != null){
			LoadRowTable lrtMaSalesItemPrices = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, SalesItemPrice.class.getName());
			maSalesMap = new TreeMap<String, SalesItemPrice>();
			for(Serializable s: lrtMaSalesItemPrices.getSerializable()){
				if(s instanceof SalesItemPrice){
					SalesItemPrice price = (SalesItemPrice)s;
					// Matches by list id alone, so with several instances of that list the last
					// row read per item code wins.
					if(price.getSalesPricelistId().intValue() == getIntProperty("ma.pricelist.id")){ 
						maSalesMap.put(price.getItemCd(), price); 
					}
				}
			}
		}
		
		
		LoadRowTable lrtPurchaseItemPrices = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, PurchaseItemPrice.class.getName());
		purchaseMap = new TreeMap<String, PurchaseItemPrice>();
		for(Serializable s: lrtPurchaseItemPrices.getSerializable()){
			if(s instanceof PurchaseItemPrice){
				PurchaseItemPrice price = (PurchaseItemPrice)s;
				// With several stored rows for an item, the last one read is the one whose priceTs
				// is compared below.
				purchaseMap.put(price.getItemCd(), price);
			}
		}
		
		LoadRowTable lrtItemGroups = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, ItemGroup.class.getName());
		groupMap = new TreeMap<String, ItemGroup>();
		for(Serializable s: lrtItemGroups.getSerializable()){
			if(s instanceof ItemGroup){
				ItemGroup group = (ItemGroup)s;
				groupMap.put(group.getItemGroupCd(), group);
			}
		}
		
		LoadRowTable lrtContacts = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, Contact.class.getName());
		LoadRowTable lrtSupplierRoles = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, SupplierRole.class.getName());
		
		contactMap = new TreeMap<Integer, Contact>();
		supplierMap = new TreeMap<Integer, String>();
		for(Serializable s: lrtContacts.getSerializable()){
			if(s instanceof Contact){
				Contact c = (Contact)s;
				contactMap.put(c.getContactNo(), c);
			}
		}
		
		for(Serializable s: lrtSupplierRoles.getSerializable()){
			if(s instanceof SupplierRole){
				SupplierRole sr = (SupplierRole)s;
				// Roles whose contact is not loaded are dropped, so a supplier name can only match
				// an existing contact.
				if(contactMap.containsKey(sr.getContactNo())){
					supplierMap.put(sr.getContactNo(), contactMap.get(sr.getContactNo()).getContactNm());
				}
			}
		}
					
		
		Businessunit bu = null;
		LoadRowTable lrtBu = new LoadRowTable(properties.getProperty("instance.url"), sinkClient, Businessunit.class.getName());
		// With several business units the last one read supplies the stock number; with none, bu
		// stays null and any supplier row below fails on getStockNo.
		for(Serializable s: lrtBu.getSerializable()){
			if(s instanceof Businessunit){
				bu = (Businessunit)s;
			}
		}
	
	
		for(XItem xItem : bd.xItems){
			//VORHANDENE PRODUKTE WIRD NUR NACH NEUEM PREISE GESUCHT
			if(itemMap.containsKey(xItem.getItem().getItemCd())){
				for(Integer key : xItem.salesItemPrices.keySet()){
					SalesItemPrice sale = xItem.salesItemPrices.get(key);
					sale.setSalesPricelistInstanceId(instanceMap.lastKey());
					// The stored row is looked up by item code only, so every incoming price of
					// the item is compared with that one row. A gross price equal per Utils.equals
					// queues nothing; a different one updates the row when both carry the same
					// instance id and inserts otherwise.
					if(salesMap.containsKey(xItem.getItem().getItemCd())){
						if(!Utils.equals(salesMap.get(xItem.getItem().getItemCd()).getItemGrossPrice(), sale.getItemGrossPrice())){
							if(!sale.getSalesPricelistInstanceId().equals(salesMap.get(xItem.getItem().getItemCd()).getSalesPricelistInstanceId())){
								ti = new TInsert();
								ti.setRow(sale);
								tB.addTransaction(ti);
								dialog.log("INSERT => VERKAUFSPREIS NEU INSTANZ => "+ sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
							} else {
								tu = new TUpdate();
								tu.setOldRow(salesMap.get(xItem.item.getItemCd()));
								tu.setRow(sale);
								tB.addTransaction(tu);
								dialog.log("UPDATE => VERKAUFSPREIS ALT => "+ salesMap.get(xItem.item.getItemCd()).getItemGrossPrice()+" NEU: "+sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
							}
						}
					} else {
						ti = new TInsert();
						ti.setRow(sale);
						tB.addTransaction(ti);
						dialog.log("INSERT => VERKAUFSPREIS => "+ sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
					}
				}
				
			//EINKAUFSPREIS EINFUEGEN, WENN NICHT VORHANDEN ODER MIT NEUEM DATUM
				if(xItem.purchaseItemPrice != null && xItem.supplier != null){

					// The stored purchase row is never updated: an insert is queued when none
					// exists or when its priceTs differs, one per contact whose name equals the
					// incoming supplier, and none when no name matches.
					PurchaseItemPrice price = xItem.purchaseItemPrice;
					if(!purchaseMap.containsKey(xItem.getItem().getItemCd())){
						for(Integer key : supplierMap.keySet()){
							if(supplierMap.get(key).equals(xItem.supplier)){
								price.setSupplierNo(key);
								price.setItemCd(xItem.getItem().getItemCd());
								price.setTenantNo(getIntProperty("tenant_no"));
								price.setContactNo(key);
								price.setStockNo(bu.getStockNo());
								ti = new TInsert();
								ti.setRow(price);
								tB.addTransaction(ti);
								dialog.log("INSERT => EINKAUFPREIS NEU => "+ price.getItemNetPrice()+" ITEMCODE: "+price.getItemCd());
							}
						}
					} else {
						// The incoming priceTs must not be null, since equals is called on it.
						if(!price.getPriceTs().equals(purchaseMap.get(xItem.getItem().getItemCd()).getPriceTs())){
							for(Integer key : supplierMap.keySet()){
								if(supplierMap.get(key).equals(xItem.supplier)){
									price.setSupplierNo(key);
									price.setItemCd(xItem.getItem().getItemCd());
									price.setTenantNo(getIntProperty("tenant_no"));
									price.setContactNo(key);
									price.setStockNo(bu.getStockNo());
									ti = new TInsert();
									ti.setRow(price);
									tB.addTransaction(ti);
									dialog.log("UPDATE/INSERT => EINKAUFPREIS NEUES DATUM => "+ price.getItemNetPrice()+" ITEMCODE: "+price.getItemCd());
								}
							}
						}
					}
				}
				
				// The MA price is the incoming purchase net price raised by the percent property:
				// percent 20 and net 10.00 give 10.00 × 1.2 = 12.00 gross. An item without an
				// incoming purchase price gets none; a missing percent makes parseDouble throw.
				if(getProperty("ma.pricelist.id") != null && xItem.purchaseItemPrice != null){
					// EKPREIS X PERCENT UM ZUM MA PREIS DES ITEMS ZU KOMMEN
					// WENN MA PREIS ABWEICHT: UPDATE
					if(maSalesMap.containsKey(xItem.getItem().getItemCd())){
						// A copy, so the stored row stays the old row of the update.
						SalesItemPrice sale;
						try {
							sale = (SalesItemPrice) maSalesMap.get(xItem.item.getItemCd()).clone();
						} catch (CloneNotSupportedException e) {
							throw new TransactException(e);
						}
						// The updated MA row always carries instance 1, whatever instance the
						// stored row had.
						sale.setSalesPricelistInstanceId(1);
						// PERCENT AUS DEN PROPERTIES HOLEN
						Double percent = Double.parseDouble(properties.getProperty("percent"));
						Double multiplikator = 1.0 + (0.01 *percent);
						Double newMaPrice = xItem.purchaseItemPrice.getItemNetPrice() * multiplikator;
						// Exact double comparison, so any rounding difference in the computed
						// price queues an update.
						if(sale.getItemGrossPrice().doubleValue() != newMaPrice.doubleValue()){
							sale.setItemGrossPrice(newMaPrice);
							tu = new TUpdate();
							tu.setOldRow(maSalesMap.get(xItem.item.getItemCd()));
							tu.setRow(sale);
							tB.addTransaction(tu);
							dialog.log("UPDATE => MA PREIS ALT => "+ maSalesMap.get(xItem.item.getItemCd()).getItemGrossPrice()+" NEU: "+sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
						}
					} else {
						// WENN NOCHT NICHT VORHANDEN
						SalesItemPrice sale = new SalesItemPrice();
						sale.setTenantNo(getIntegerProperty("tenant_no"));
						sale.setCompanyNo(getIntegerProperty("company_no"));
						sale.setDepartmentNo(getIntegerProperty("department_no"));	
						sale.setMarketNo(1);
						sale.setSalesPricelistId(getIntProperty("ma.pricelist.id"));
						sale.setSalesPricelistInstanceId(1);
						sale.setItemCd(xItem.item.getItemCd());
						sale.setSpecialPrice(false);
						sale.setItemProfessionNo(0);
						sale.setGrossPrice(true);
						sale.setCurrencyCd("EUR");
						Double percent = Double.parseDouble(properties.getProperty("percent"));
						Double multiplikator = 1.0 + (0.01 *percent);
						Double newMaPrice = xItem.purchaseItemPrice.getItemNetPrice() * multiplikator;
						sale.setItemGrossPrice(newMaPrice);
						ti = new TInsert();
						ti.setRow(sale);
						tB.addTransaction(ti);
						dialog.log("INSERT => MA PREIS => "+ sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
					}
				}
				
			//WENN POSITION NICHT ENTHALTEN
			} else {

				String xFirstGroup = xItem.group0;
				String xSecondGroup = xItem.group1;
				String xThirdGroup = xItem.group2;
				itemGroupCd = null;
				
				// Resolves the group path level by level: each level looks for that name under the
				// group found one level up, and when the scan reaches the last entry without a
				// match it creates the group there. Example: empty map, groups A then B give A as
				// root 01 and B as 02 under 01.
				if(groupMap.isEmpty()){
					addItemGroup(xFirstGroup);
				}
				// On this level only a group without a parent counts as a match.
				for(String key : groupMap.keySet()){
					if(groupMap.get(key).getItemGroupNm().equals(xFirstGroup) && groupMap.get(key).getParentItemGroupCd() == null){
						itemGroupCd = groupMap.get(key).getItemGroupCd();
						break;
					} else if(groupMap.get(key).isEqual(groupMap.get(groupMap.lastKey()))){
						addItemGroup(xFirstGroup);
					}
				}
				
				// A null second or third group ends the path, leaving the item in the deepest
				// group found so far.
				if(xSecondGroup != null){
					for(String key : groupMap.keySet()){
						if(groupMap.get(key).getParentItemGroupCd() != null){
							if(groupMap.get(key).getItemGroupNm().equals(xSecondGroup) && groupMap.get(key).getParentItemGroupCd().equals(itemGroupCd)){
								itemGroupCd = groupMap.get(key).getItemGroupCd();
								break;
							} else if(groupMap.get(key).isEqual(groupMap.get(groupMap.lastKey()))){
								addItemGroup(xSecondGroup);
							}
						} else if(groupMap.get(key).isEqual(groupMap.get(groupMap.lastKey()))){
							addItemGroup(xSecondGroup);
						}
					}
				}
				
				if(xThirdGroup != null){
					for(String key : groupMap.keySet()){
						if(groupMap.get(key).getParentItemGroupCd() != null){
							if(groupMap.get(key).getItemGroupNm().equals(xThirdGroup) && groupMap.get(key).getParentItemGroupCd().equals(itemGroupCd)){
								itemGroupCd = groupMap.get(key).getItemGroupCd();
								break;
							} else if(groupMap.get(key).isEqual(groupMap.get(groupMap.lastKey()))){
								addItemGroup(xThirdGroup);
							}	
						} else if(groupMap.get(key).isEqual(groupMap.get(groupMap.lastKey()))){
							addItemGroup(xThirdGroup);
						}
					}
				}
				
				//NEUES ITEM ANLEGEN UNTER EINER ITEMGROUP
				
				Item item = xItem.getItem();
				// The item is queued after any groups created for it, so their inserts are sent
				// first.
				item.setItemGroupCd(itemGroupCd);
				ti = new TInsert();
				ti.setRow(item);
				tB.addTransaction(ti);
				dialog.log("INSERT => NEUES PRODUKT: "+ item.getItemNm());
				
				//NEUES VERKAUFSPREIS ANLEGEN
				for(Integer key : xItem.salesItemPrices.keySet()){
					SalesItemPrice sale = xItem.salesItemPrices.get(key);
					sale.setSalesPricelistInstanceId(instanceMap.lastKey());
					ti = new TInsert();
					ti.setRow(sale);
					tB.addTransaction(ti);
					dialog.log("INSERT => VK PREIS (NEUES ITEM )=> "+ sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
				}
				
				//NEUES MA PREIS ANLEGEN
								
				if(getProperty("ma.pricelist.id") != null && xItem.purchaseItemPrice != null){
					SalesItemPrice sale = new SalesItemPrice();
					sale.setTenantNo(getIntegerProperty("tenant_no"));
					sale.setCompanyNo(getIntegerProperty("company_no"));
					sale.setDepartmentNo(getIntegerProperty("department_no"));	
					sale.setMarketNo(1);
					sale.setSalesPricelistInstanceId(1);
					sale.setItemCd(xItem.item.getItemCd());
					sale.setSpecialPrice(false);
					sale.setItemProfessionNo(0);
					sale.setGrossPrice(true);
					sale.setCurrencyCd("EUR");
					sale.setSalesPricelistId(getIntProperty("ma.pricelist.id"));
					Double percent = Double.parseDouble(properties.getProperty("percent"));
					Double multiplikator = 1.0 + (0.01 *percent);
					Double newMaPrice = xItem.purchaseItemPrice.getItemNetPrice() * multiplikator;
					sale.setItemGrossPrice(newMaPrice);
					ti = new TInsert();
					ti.setRow(sale);
					tB.addTransaction(ti);
					dialog.log("INSERT => MA PREIS (NEUES ITEM)=> "+ sale.getItemGrossPrice()+" ITEMCODE: "+sale.getItemCd());
				}
				
				
				//NEUEN EINKAUFSPREIS UND LIEFERANTEN ANLEGEN
				if(xItem.purchaseItemPrice != null && xItem.supplier != null){
					// An unmatched supplier name queues no purchase price here; the ItemSupplier
					// block below then stops the run.
					PurchaseItemPrice price = xItem.purchaseItemPrice;
					for(Integer key : supplierMap.keySet()){
						if(supplierMap.get(key).equals(xItem.supplier)){
							price.setSupplierNo(key);
							price.setItemCd(xItem.getItem().getItemCd());
							price.setTenantNo(getIntProperty("tenant_no"));
							price.setContactNo(key);
							price.setStockNo(bu.getStockNo());
							ti = new TInsert();
							ti.setRow(price);
							tB.addTransaction(ti);
						}
					}	
				}			
					
				// An unknown supplier name is logged and throws an Error; sending only starts
				// after importItems returns, so nothing queued so far reaches the instance.
				if(xItem.supplier != null){
					if(supplierMap.containsValue(xItem.supplier)){
						for(Integer key : supplierMap.keySet()){
							if(supplierMap.get(key).equals(xItem.supplier)){
								ItemSupplier supp = new ItemSupplier();
								supp.setTenantNo(getIntProperty("tenant_no"));
								supp.setCompanyNo(getIntProperty("company_no"));
								supp.setDepartmentNo(getIntProperty("department_no"));
								supp.setSupplierNo(key);
								supp.setItemCd(xItem.getItem().getItemCd());
								supp.setContactNo(key);
								supp.setStockNo(bu.getStockNo());
								supp.setMinStockAmount(0d);
								supp.setOrderAmount(0d);
								ti = new TInsert();
								ti.setRow(supp);
								tB.addTransaction(ti);
							}
						}
					} else {
						dialog.log("ERROR!! Lieferant nicht gefunden: "+xItem.supplier+"!!");
						throw new Error();
					}					
				}
			}
		}
	}
	
	/**
	 * Creates a group under the current itemGroupCd and makes it current. An empty map gets code
	 * 01 with no parent; otherwise the code is the first free one counting up from 01, and the
	 * parent is itemGroupCd, null for a first-level group. The insert joins tB ahead of the item
	 * that uses it.
	 */
	private void addItemGroup(String newGroupNm){
		ItemGroup newGroup = new ItemGroup();
		newGroup.setTenantNo(getIntProperty("tenant_no"));
		newGroup.setCompanyNo(getIntProperty("company_no"));
		newGroup.setDepartmentNo(getIntProperty("department_no"));
		newGroup.setItemGroupNm(newGroupNm);
		newGroup.setSellable(true);
		if(groupMap.isEmpty()){
			itemGroupCd = "01";
			newGroup.setItemGroupCd(itemGroupCd);
		} else {														
			String newGroupId = createNewItemGroupCode("01");
			newGroup.setItemGroupCd(newGroupId);
			newGroup.setParentItemGroupCd(itemGroupCd);
			itemGroupCd = newGroupId;
		}
		dialog.log("Neue Gruppe erstellt:  =>  "+newGroup.getItemGroupCd()+" "+newGroup.getItemGroupNm()+" "+newGroup.getParentItemGroupCd());
		dialog.log("INSERT => NEUE GRUPPE => CODE: "+newGroup.getItemGroupCd()+" NAME: "+newGroup.getItemGroupNm()+" PARENT: "+newGroup.getParentItemGroupCd());
		groupMap.put(newGroup.getItemGroupCd(), newGroup);
		TInsert ti = new TInsert();
		ti.setRow(newGroup);
		tB.addTransaction(ti);
	
	}
	
	
	/**
	 * Counts up recursively until a code absent from groupMap is found, padding numbers below 10
	 * to two digits: with 01, 02 and 04 stored, 01 yields 03. From 10 on there is no padding, and
	 * past 99 codes grow to three digits, such as 100.
	 */
	public String createNewItemGroupCode(String groupCd){
		if(groupMap.containsKey(groupCd)){
			int num = Integer.parseInt(groupCd);
			num++;
			if(num < 10){
				groupCd = "0"+num;
			} else {
				groupCd = ""+num;
			}
			groupCd = createNewItemGroupCode(groupCd);
		}
		return groupCd;
	}

}
