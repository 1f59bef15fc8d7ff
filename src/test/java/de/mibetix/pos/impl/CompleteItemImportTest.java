/*
 * Covers CompleteItemImport and its xlsx data source on generated workbooks. The first test only
 * reads a workbook into BusinessData and checks how cells map to XItem fields. The second test
 * seeds an object server over HTTP and runs the import twice with different sales prices and
 * staff-price percentages. After each run it reads the stored rows back, using rows and prices to
 * key them in sorted maps.
 */
package de.mibetix.pos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemSupplier;
import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.exch.BusinessData;
import de.mibetix.pos.exch.XItem;
import de.mibetix.pos.updater.LogDialog;
import net.taldatec.client.HttpObjClient;
import net.taldatec.service.ObjServers;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;

class CompleteItemImportTest {

	/**
	 * Each test gets its own directory, since the field is not static.
	 */
	@TempDir
	File dir;

	/**
	 * Sheets "Produkte" and "Dienstleistungen": a header, a product with supplier and purchase
	 * price (with a second, special price triple), a service, and a row whose price does not
	 * parse.
	 */
	private File workbook(double productPrice, boolean specialPrice) throws Exception {
		// The sales price is part of the file name, so the two workbooks of one test do not
		// overwrite each other.
		File file = new File(dir, "artikel-" + productPrice + ".xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet products = wb.createSheet("Produkte");
			row(products, 0, "Gruppe", "Untergruppe", "", "EAN", "EAN2", "Code", "Name");
			// Columns 6 to 8 are joined with spaces into the item name "Shampoo mild 250ml". The
			// last three cells are filled only when specialPrice is true. They form the second
			// sales price, which readsTheXlsxLayout expects to be marked special.
			row(products, 1, "Haarpflege", "Shampoo", null, "4001234567890", null, "P1", "Shampoo", "mild", "250ml", 4, "Lieferant A", 1, "01.03.2024", "4,50", 0, 0, productPrice, specialPrice ? 1 : null, specialPrice ? 1 : null, specialPrice ? 9.9 : null);
			// Its sales price "abc" does not parse, and readsTheXlsxLayout expects this row to be
			// left out, giving two items.
			row(products, 2, "Haarpflege", null, null, null, null, "P2", "Kaputt", null, null, 4, null, 1, null, null, 0, 0, "abc");
			Sheet services = wb.createSheet("Dienstleistungen");
			// The services sheet's header is a single cell. Its data row starts at row 1, like the
			// products sheet.
			row(services, 0, "Gruppe");
			row(services, 1, "Schnitt", null, null, null, null, "S1", "Damenschnitt", null, null, 1, null, 0, null, null, 0, 0, 30);
			wb.write(out);
		}
		return file;
	}

	/**
	 * Numbers become double cells and strings become text. Null leaves the cell absent, and any
	 * other type fails the String cast.
	 */
	private static void row(Sheet sheet, int n, Object... values) {
		Row row = sheet.createRow(n);
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof Number) {
				row.createCell(i).setCellValue(((Number) values[i]).doubleValue());
			} else if (values[i] != null) {
				row.createCell(i).setCellValue((String) values[i]);
			}
		}
	}

	private Properties properties(File file, String url) {
		Properties p = new Properties();
		// The data source class is given by name, with the workbook path and the target instance.
		// Tenant 2, company 1, department 1 and tax V19 match the rows the import test seeds.
		p.setProperty("business.import.class", BusinessXLSXDataSource.class.getName());
		p.setProperty("business.import.file", file.getPath());
		p.setProperty("instance.url", url);
		p.setProperty("tenant_no", "2");
		p.setProperty("company_no", "1");
		p.setProperty("department_no", "1");
		p.setProperty("tax_cd", "V19");
		return p;
	}

	@Test
	void readsTheXlsxLayout() throws Exception {
		BusinessXLSXDataSource source = new BusinessXLSXDataSource();
		// An empty instance URL is enough here because only the workbook is read.
		source.connect(properties(workbook(12.5, true), ""));
		BusinessData bd = (BusinessData) source.getData();
		assertEquals(2, bd.xItems.size());

		XItem product = bd.xItems.get(0);
		assertEquals("Haarpflege/Shampoo/null", product.group0 + "/" + product.group1 + "/" + product.group2);
		assertEquals("4001234567890", product.item.getItemEan());
		assertEquals("Shampoo mild 250ml", product.item.getItemNm());
		assertEquals(true, product.item.getStockable());
		assertEquals("Lieferant A", product.supplier);
		assertEquals(4.5, product.purchaseItemPrice.getItemNetPrice());
		assertEquals(12.5, product.salesItemPrices.get(0).getItemGrossPrice());
		// The second price comes from the extra triple and is marked special. The first price's
		// flag stays null rather than false.
		assertEquals(Boolean.TRUE, product.salesItemPrices.get(1).getSpecialPrice());
		assertNull(product.salesItemPrices.get(0).getSpecialPrice());

		XItem service = bd.xItems.get(1);
		assertEquals("S1", service.item.getItemCd());
		assertEquals(false, service.item.getStockable());
		// The service gets amount rule 2 and, with no purchase cells filled, no purchase price.
		assertEquals(2, service.item.getItemAmountRule());
		assertNull(service.purchaseItemPrice);
	}

	@Test
	void importsNewItemsAndUpdatesChangedPrices() throws Exception {
		ObjServers servers = new ObjServers().add("/d2p2/servlet", "import" + System.nanoTime()).start();
		try {
			String url = servers.url("/d2p2/servlet");
			HttpObjClient client = new HttpObjClient();
			// The seeded rows are price list instance 1 and contact 10, named like the workbook's
			// supplier "Lieferant A" so that name resolves to supplier 10. They also include
			// supplier role 10 and businessunit 2 on stock 1.
			SalesPricelistInstance instance = new SalesPricelistInstance();
			instance.setTenantNo(2);
			instance.setCompanyNo(1);
			instance.setDepartmentNo(1);
			instance.setSalesPricelistId(1);
			instance.setSalesPricelistInstanceId(1);
			Contact contact = new Contact();
			contact.setTenantNo(2);
			contact.setContactNo(10);
			contact.setContactNm("Lieferant A");
			SupplierRole role = new SupplierRole();
			role.setTenantNo(2);
			role.setCompanyNo(1);
			role.setSupplierNo(10);
			role.setContactNo(10);
			Businessunit bu = new Businessunit();
			bu.setTenantNo(2);
			bu.setCompanyNo(1);
			bu.setDepartmentNo(1);
			bu.setBusinessunitNo(2);
			bu.setStockNo(1);
			for (TRow row : new TRow[] { instance, contact, role, bu }) {
				TInsert ti = new TInsert();
				ti.setRow(row);
				client.execute(url, ti);
			}

			// a staff price list: the purchase price plus percent, none for the service without one
			Properties staff = properties(workbook(12.5, false), url);
			// Staff price list 5 at 100 percent sets P1's staff price to 4.5 × 2 = 9.0. S1 has no
			// purchase price and gets no staff price.
			staff.setProperty("ma.pricelist.id", "5");
			staff.setProperty("percent", "100");
			CompleteItemImport.start(staff, new LogDialog());

			TreeMap<String, Item> items = rows(url, Item.class, r -> ((Item) r).getItemCd());
			assertEquals("[P1, S1]", items.keySet().toString());
			TreeMap<String, ItemGroup> groups = rows(url, ItemGroup.class, r -> ((ItemGroup) r).getItemGroupCd());
			assertEquals("Shampoo", groups.get(items.get("P1").getItemGroupCd()).getItemGroupNm());
			assertEquals("Haarpflege", groups.get(groups.get(items.get("P1").getItemGroupCd()).getParentItemGroupCd()).getItemGroupNm());
			assertEquals("Schnitt", groups.get(items.get("S1").getItemGroupCd()).getItemGroupNm());
			assertEquals(4.5, rows(url, PurchaseItemPrice.class, r -> ((PurchaseItemPrice) r).getItemCd()).get("P1").getItemNetPrice());
			assertEquals(10, rows(url, ItemSupplier.class, r -> ((ItemSupplier) r).getItemCd()).get("P1").getSupplierNo());
			// Keys are "price list id, item code, profession number". P1 keeps its sales price
			// 12.5 in list 1, and S1 keeps 30.0.
			assertEquals("{1 P1 0=12.5, 1 S1 0=30.0, 5 P1 0=9.0}", prices(url).toString());

			// In the second run P1's sales price changes to 14.0 and the rate drops to 50 percent.
			// The staff price becomes 4.5 × 1.5 = 6.75, while S1 stays at 30.0.
			staff = properties(workbook(14.0, false), url);
			staff.setProperty("ma.pricelist.id", "5");
			staff.setProperty("percent", "50");
			CompleteItemImport.start(staff, new LogDialog());
			assertEquals("{1 P1 0=14.0, 1 S1 0=30.0, 5 P1 0=6.75}", prices(url).toString());
		} finally {
			servers.stop();
		}
	}

	private static TreeMap<String, Double> prices(String url) throws Exception {
		TreeMap<String, Double> prices = new TreeMap<String, Double>();
		// Loads every SalesItemPrice row from the server. Rows with the same key overwrite each
		// other, keeping the last one read.
		for (Serializable s : new LoadRowTable(url, new HttpObjClient(), SalesItemPrice.class.getName()).getSerializable()) {
			SalesItemPrice p = (SalesItemPrice) s;
			prices.put(p.getSalesPricelistId() + " " + p.getItemCd() + " " + p.getItemProfessionNo(), p.getItemGrossPrice());
		}
		return prices;
	}

	@SuppressWarnings("unchecked")
	private static <T> TreeMap<String, T> rows(String url, Class<T> c, java.util.function.Function<Serializable, String> key) throws Exception {
		TreeMap<String, T> rows = new TreeMap<String, T>();
		for (Serializable s : new LoadRowTable(url, new HttpObjClient(), c.getName()).getSerializable()) {
			rows.put(key.apply(s), (T) s);
		}
		return rows;
	}
}
