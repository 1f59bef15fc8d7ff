/*
 * Fills a POSCreatorData with a small setup and checks the transaction list that getTransactions
 * derives from it. The setup holds a tenant, company, department, one price list, businessunit,
 * location, point of sale, one revenue account and three exchange items. Two static helpers read
 * that list: one collects the inserted rows of a class, the other finds where the first such
 * insert sits. Together they let the test check both what is inserted and in which order.
 */
package de.mibetix.pos.creator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ItemReportGroup;
import de.mibetix.pos.beans.ItemRevenueAccount;
import de.mibetix.pos.beans.Location;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.beans.SimpleAccount;
import de.mibetix.pos.beans.Tenant;
import de.mibetix.pos.creator.datasource.ExchangeItem;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.DateUtils;

class POSCreatorDataTest {

	/**
	 * The item name is set to the code, and the product flag is true only when a second group is
	 * given. So "S1" with a null second group becomes a non-product. Every item gets amount rule
	 * 2.
	 */
	private static ExchangeItem item(String cd, String first, String second) {
		ExchangeItem e = new ExchangeItem();
		e.setItemCd(cd);
		e.setItemName(cd);
		e.setFirstGroup(first);
		e.setSecondGroup(second);
		e.setIsProduct(second != null);
		e.setItemAmmountRule(2);
		return e;
	}

	/**
	 * Keeps list order and looks only at TInsert entries whose row is an instance of c. Updates
	 * and other transaction kinds are skipped, so the tenant TUpdate never appears here.
	 */
	private static List<TRow> inserted(List<Transaction> t, Class<?> c) {
		return t.stream().filter(x -> x instanceof TInsert && c.isInstance(((TInsert) x).getRow())).map(x -> ((TInsert) x).getRow())
				.collect(Collectors.toList());
	}

	/**
	 * Returns the position of the first TInsert whose row is of class c, or -1 if there is none.
	 * Comparing two results checks which insert comes first.
	 */
	private static int first(List<Transaction> t, Class<?> c) {
		for (int i = 0; i < t.size(); i++) {
			if (t.get(i) instanceof TInsert && c.isInstance(((TInsert) t.get(i)).getRow())) {
				return i;
			}
		}
		return -1;
	}

	@Test
	void transactionsOfASmallSetup() {
		POSCreatorData data = new POSCreatorData();
		Tenant tenant = new Tenant();
		tenant.setTenantNo(7);
		data.setTenant(tenant);
		Company company = new Company();
		company.setCompanyNo(1);
		company.setCompanyNm("Salon Sonne");
		data.setCompany(company);
		Department department = new Department();
		department.setDepartmentNo(1);
		data.setDepartment(department);
		SalesPricelist pricelist = new SalesPricelist();
		pricelist.setSalesPricelistNm("VK");
		// The first price list added gets id 1. The price list instance checked below carries that
		// same id.
		assertEquals(1, data.addSalesPricelist(pricelist));
		Businessunit bu = new Businessunit();
		bu.setBusinessunitNo(1);
		data.setBusinessunit(bu);
		Location location = new Location();
		location.setLocationNo(3);
		data.setLocation(location);
		PointsOfSale pos = new PointsOfSale();
		pos.setPosCd("P1");
		data.setPos(pos);
		SimpleAccount revenue = new SimpleAccount();
		revenue.setSimpleAcctCd("4400");
		revenue.setSimpleAcctNm("Erlöse");
		revenue.setSimpleAcctType(1);
		ArrayList<SimpleAccount> accounts = new ArrayList<SimpleAccount>();
		accounts.add(revenue);
		data.setSimpleAccounts(accounts);
		// Setting the simple accounts already yields exactly one item revenue account, from the
		// single account of type 1.
		assertEquals(1, data.getItemRevenueAccounts().size());
		data.getExchangeItems().add(item("P1", "Pflege", "Haar"));
		data.getExchangeItems().add(item("S1", "Schnitt", null));
		// P2's groups differ from P1's only in case. The group assertion below expects them to
		// fold into P1's groups instead of adding new ones.
		data.getExchangeItems().add(item("P2", "pflege", "haar"));

		ArrayList<Transaction> t = data.getTransactions();

		// The tenant update comes first. Its new row takes the company name, while its old row has
		// no name.
		TUpdate tenantUpdate = assertInstanceOf(TUpdate.class, t.get(0));
		assertEquals("Salon Sonne", ((Tenant) tenantUpdate.getRow()).getTenantNm());
		assertEquals(null, ((Tenant) tenantUpdate.getOldRow()).getTenantNm());
		// The location must be inserted before the point of sale, which takes its location number
		// 3.
		assertTrue(first(t, Location.class) < first(t, PointsOfSale.class));
		assertEquals(3, ((PointsOfSale) inserted(t, PointsOfSale.class).get(0)).getLocationNo());

		List<TRow> pricelists = inserted(t, SalesPricelist.class);
		assertEquals(1, pricelists.size());
		SalesPricelistInstance instance = (SalesPricelistInstance) inserted(t, SalesPricelistInstance.class).get(0);
		assertEquals(1, instance.getSalesPricelistInstanceId());
		assertEquals(DateUtils.stripTime(new Date()), instance.getValidFrom());
		assertEquals(7, instance.getTenantNo());

		// Sorted as strings, the codes come out "01", "100", "101". "Pflege" is top group 01,
		// "Haar" is group 100 under 01, and "Schnitt" is group 101 with no parent. Only three
		// groups exist because P2's lower-case names reuse 01 and 100.
		assertEquals("01 Pflege null, 100 Haar 01, 101 Schnitt null", inserted(t, ItemGroup.class).stream()
				.map(r -> ((ItemGroup) r).getItemGroupCd() + " " + ((ItemGroup) r).getItemGroupNm() + " " + ((ItemGroup) r).getParentItemGroupCd())
				.sorted().collect(Collectors.joining(", ")));
		assertEquals("P1 100, P2 100, S1 101", inserted(t, Item.class).stream().map(r -> ((Item) r).getItemCd() + " " + ((Item) r).getItemGroupCd())
				.sorted().collect(Collectors.joining(", ")));

		List<TRow> revenueAccounts = inserted(t, ItemRevenueAccount.class);
		assertEquals(1, revenueAccounts.size());
		// The account number 4400 comes from the account code "4400".
		assertEquals(4400, ((ItemRevenueAccount) revenueAccounts.get(0)).getItemRevenueAcctNo());
		// Among the inserted report groups, exactly one has the code "toenen".
		assertEquals(1, inserted(t, ItemReportGroup.class).stream().filter(r -> "toenen".equals(((ItemReportGroup) r).getItemReportGroupCd())).count());
	}
}
