/*
 * Reads and writes a tenant's main contact, customer role, cards and card usages over a JDBC
 * connection that the caller supplies. The write methods bind the tenant number fixed at
 * construction, while the read methods bind the tenantNo they are given. Each upsert first selects
 * by tenant and master code, then either updates that row or inserts a new one, and in both cases
 * stamps a fresh update counter computed as the tenant's highest stored counter plus one.
 * Statements and result sets are closed in finally blocks. Write methods wrap SQLException in
 * TransactException, while read methods let it propagate; no shown method commits or rolls back,
 * so the transaction belongs to the caller.
 */
package de.mibetix.pos.planet.web;

import de.mibetix.pos.beans.Card;
import de.mibetix.pos.beans.CardsUsage;
import de.mibetix.pos.beans.PlanetMainContact;
import de.mibetix.pos.beans.PlanetMainCustomerRole;
import de.mibetix.pos.planet.DatabaseServers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.UUID;

import net.taldatec.transaction.TransactException;
import net.taldatec.util.SqlUtils;
import net.mibetix.pos.beans.JSPlanetMainContact;
import net.mibetix.pos.beans.JSPlanetMainCustomerRole;

import org.apache.commons.codec.binary.Base64;

public class PlanetWorker {

	/**
	 * Bound through setInt by every write method and passed to the counter helpers, so a null
	 * value here fails with NullPointerException when the first statement is bound.
	 */
	private Integer tenantNo;

	public PlanetWorker(Integer tenantNo) {
		super();
		this.tenantNo = tenantNo;

	}

	/**
	 * Returns the same bean it was given, now carrying the newly assigned update counter, plus a
	 * generated master code when it was inserted without one. With a null master code, the lookup
	 * binds SQL NULL, so "= ?" matches no row and control goes to the insert branch.
	 */
	public JSPlanetMainContact upsertPlanetMainContact(Connection connection, DatabaseServers databaseServers, JSPlanetMainContact jsMainPlanetContact) throws TransactException {
		PreparedStatement ps = null;
		PreparedStatement psUpdate = null;
		PreparedStatement psInsert = null;

		ResultSet r = null;
		try {
			String sql = "select * from planet_main_contacts pmc where pmc.tenant_no=? and pmc.master_cd = ? ";
			// Prints the SQL text with its placeholders to standard error; the bound values are
			// not printed.
			System.err.println(sql);

			ps = connection.prepareStatement(sql);
			ps.setInt(1, this.tenantNo);
			ps.setString(2, jsMainPlanetContact.getMasterCd());

			r = ps.executeQuery();

			Long nextMainUpdateCnt = 0L;
			// A matching row exists, so every contact column is overwritten from the bean. Null
			// bean fields are written as NULL rather than skipped, and the master code itself is
			// never changed.
			if (r.next()) {
				int cp = 0;
				// Fourteen placeholders: eleven contact columns, update_cnt, then tenant_no and
				// master_cd in the WHERE clause. The cp increments below must follow exactly this
				// order.
				String updateSQL = "UPDATE planet_main_contacts SET contact_nm = ? 	,first_nm = ? 	,title = ? 	,salutation = ? 	,street = ? 	,country_cd = ? 	,postal_cd = ? 	,city = ? 	,email = ? 	,phone = ? 	,mobile = ?	,update_cnt = ? where tenant_no = ? and master_cd = ?  ";
				System.err.println(updateSQL);

				psUpdate = connection.prepareStatement(updateSQL);
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getContactNm());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getFirstNm());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getTitle());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getSalutation());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getStreet());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getCountryCd());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getPostalCd());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getCity());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getEmail());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getPhone());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getMobile());
				// The counter is fetched before it is bound. It is the maximum across all of the
				// tenant's contacts, not just this row, plus one: if the tenant's highest
				// update_cnt is 41, this row gets 42.
				nextMainUpdateCnt = getNextMainContactUpdateCnt(connection, this.tenantNo);
				jsMainPlanetContact.setUpdateCnt(nextMainUpdateCnt);
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetContact.getUpdateCnt());
				cp++;
				psUpdate.setInt(cp, this.tenantNo);
				cp++;
				psUpdate.setString(cp, jsMainPlanetContact.getMasterCd());
				psUpdate.executeUpdate();
				databaseServers.close(psUpdate);
			} else {
				int cp = 0;
				// The column list puts tenant_no and master_cd first, followed by the same eleven
				// contact columns and update_cnt, giving fourteen placeholders bound in that
				// order.
				String insertSQL = "Insert into planet_main_contacts (tenant_no, master_cd, contact_nm, first_nm, title, salutation, street, country_cd, postal_cd, city, email, phone, mobile, update_cnt) VALUES (?,  ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?,?) ";
				System.err.println(insertSQL);

				psInsert = connection.prepareStatement(insertSQL);
				cp++;
				psInsert.setInt(cp, this.tenantNo);
				UUID uuid = UUID.randomUUID();
				// Only a missing master code is generated: the UUID's 36-character text is
				// Base64-encoded into 48 characters. The code is stored on the bean before
				// binding, so the caller receives the key that was inserted.
				if (jsMainPlanetContact.getMasterCd() == null) {
					jsMainPlanetContact.setMasterCd(Base64.encodeBase64String(uuid.toString().getBytes()));
				}
				cp++;
				psInsert.setString(cp, jsMainPlanetContact.getMasterCd());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getContactNm());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getFirstNm());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getTitle());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getSalutation());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getStreet());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getCountryCd());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getPostalCd());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getCity());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getEmail());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getPhone());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getMobile());
				// Uses the same tenant-wide maximum-plus-one counter as the update branch, so
				// inserts and updates share one rising sequence per tenant.
				nextMainUpdateCnt = getNextMainContactUpdateCnt(connection, this.tenantNo);
				jsMainPlanetContact.setUpdateCnt(nextMainUpdateCnt);
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetContact.getUpdateCnt());
				
				psInsert.executeUpdate();
				databaseServers.close(psInsert);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TransactException(e);
		} finally {
			databaseServers.close(r);
			databaseServers.close(psUpdate);
			databaseServers.close(psInsert);
			databaseServers.close(ps);
		}
		return jsMainPlanetContact;
	}
	/**
	 * Works like the contact upsert, but on the customer-role table. When storeLinkedData is true,
	 * an update leaves notes, unselectable and comment untouched. An insert always writes all
	 * columns, whatever the flag.
	 */
	public JSPlanetMainCustomerRole upsertPlanetMainCustomerRole(Connection connection, DatabaseServers databaseServers, JSPlanetMainCustomerRole jsMainPlanetCustomerRole, boolean storeLinkedData) throws TransactException {
		PreparedStatement ps = null;
		PreparedStatement psUpdate = null;
		PreparedStatement psInsert = null;

		ResultSet r = null;
		try {
			String sql = "select * from planet_main_customer_roles pmc where pmc.tenant_no=? and pmc.master_cd = ? ";
			System.err.println(sql);

			ps = connection.prepareStatement(sql);
			ps.setInt(1, this.tenantNo);
			ps.setString(2, jsMainPlanetCustomerRole.getMasterCd());

			r = ps.executeQuery();
			Long nextMainUpdateCnt = 0L;
			if (r.next()) {
				int cp = 0;
				// The base SET clause has three columns. The WHERE clause adds two more
				// placeholders, giving five in total with storeLinkedData and eight without it.
				String updateSQL = "UPDATE planet_main_customer_roles SET birthday = ? 	,customer_group_no = ? 	,update_cnt = ?";
				// This condition must match the one guarding the bindings further down. If only
				// one of them changed, the placeholder count and the bound values would no longer
				// line up.
				if (! storeLinkedData) {
					updateSQL += "	,notes = ? 	,unselectable = ? 	,comment = ? ";
				}
				updateSQL += " where tenant_no = ? and master_cd = ?  ";
				System.err.println(updateSQL);

				psUpdate = connection.prepareStatement(updateSQL);
				cp++;
				psUpdate.setObject(cp, jsMainPlanetCustomerRole.getBirthday());
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetCustomerRole.getCustomerGroupNo());
				// The counter comes from the customer-role table, which keeps a sequence separate
				// from the contacts' sequence.
				nextMainUpdateCnt = getNextMainCustomerRoleUpdateCnt(connection, this.tenantNo);
				jsMainPlanetCustomerRole.setUpdateCnt(nextMainUpdateCnt);
				
				cp++;
				psUpdate.setObject(cp, jsMainPlanetCustomerRole.getUpdateCnt());
				
				if (! storeLinkedData) {
					cp++;
					psUpdate.setObject(cp, jsMainPlanetCustomerRole.getNotes());
					
					cp++;
					psUpdate.setObject(cp, jsMainPlanetCustomerRole.getUnselectable());
					
					cp++;
					psUpdate.setObject(cp, jsMainPlanetCustomerRole.getComment());
				}
				cp++;
				psUpdate.setInt(cp, this.tenantNo);
				cp++;
				psUpdate.setString(cp, jsMainPlanetCustomerRole.getMasterCd());
				psUpdate.executeUpdate();
				databaseServers.close(psUpdate);
			} else {
				int cp = 0;
				// Here comment comes before customer_group_no, unlike the update statement, so the
				// bindings below follow this column order. A null master code is bound as NULL
				// here; no code is generated in this branch.
				String insertSQL = "Insert into planet_main_customer_roles (tenant_no, master_cd, birthday, comment, customer_group_no, notes, unselectable, update_cnt) VALUES (?,  ?, ?, ?, ?, ?, ?, ?) ";
				System.err.println(insertSQL);

				psInsert = connection.prepareStatement(insertSQL);
				cp++;
				psInsert.setInt(cp, this.tenantNo);
				
				cp++;
				psInsert.setString(cp, jsMainPlanetCustomerRole.getMasterCd());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getBirthday());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getComment());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getCustomerGroupNo());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getNotes());
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getUnselectable());
				nextMainUpdateCnt = getNextMainCustomerRoleUpdateCnt(connection, this.tenantNo);
				jsMainPlanetCustomerRole.setUpdateCnt(nextMainUpdateCnt);
				
				cp++;
				psInsert.setObject(cp, jsMainPlanetCustomerRole.getUpdateCnt());
				
				psInsert.executeUpdate();
				databaseServers.close(psInsert);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TransactException(e);
		} finally {
			databaseServers.close(r);
			databaseServers.close(psUpdate);
			databaseServers.close(psInsert);
			databaseServers.close(ps);
		}
		return jsMainPlanetCustomerRole;
	}
	/**
	 * Returns MAX(update_cnt) + 1 over the tenant's contacts. For a tenant with no rows, MAX
	 * yields NULL, which getLong reads as 0, so the first counter is 1. The aggregate always
	 * returns a row, so the 1L default only covers an empty result set.
	 */
	private Long getNextMainContactUpdateCnt(Connection connection, Integer tenantNo) throws SQLException {
		PreparedStatement ps = null;
		ResultSet r = null;

		String sql = "SELECT MAX(update_cnt) FROM planet_main_contacts Where tenant_no = ? ";
		try {
			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			r = ps.executeQuery();
			Long nextId = 1L;
			if (r.next()) {
				nextId = r.getLong(1) + 1;
			}
			return nextId;
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}
	/**
	 * Same calculation as the contact counter, but over planet_main_customer_roles, so the two
	 * tables number their updates independently.
	 */
	private Long getNextMainCustomerRoleUpdateCnt(Connection connection, Integer tenantNo) throws SQLException {
		PreparedStatement ps = null;
		ResultSet r = null;

		String sql = "SELECT MAX(update_cnt) FROM planet_main_customer_roles Where tenant_no = ? ";
		try {
			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			r = ps.executeQuery();
			Long nextId = 1L;
			if (r.next()) {
				nextId = r.getLong(1) + 1;
			}
			return nextId;
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}
	/**
	 * Always overwrites the card's cardUid with a new random UUID string before inserting, so any
	 * uid already on the bean is discarded. Returns the same bean with the uid the row was stored
	 * under.
	 */
	public Card insertNewCard(Connection connection, DatabaseServers databaseServers, Card card) throws TransactException {
		PreparedStatement psInsert = null;

		try {
			String insertSQL = "Insert into cards (tenant_no, card_uid, card_cd, condition_cd) VALUES (?, ?, ?, ?) ";
			System.err.println(insertSQL);

			psInsert = connection.prepareStatement(insertSQL);
			UUID uuid = UUID.randomUUID();
			int cp = 0;
			card.setCardUid(uuid.toString());
			cp++;
			psInsert.setInt(cp, this.tenantNo);
			
			cp++;
			psInsert.setObject(cp, card.getCardUid());
			
			cp++;
			psInsert.setObject(cp, card.getCardCd());
			
			cp++;
			psInsert.setObject(cp, card.getConditionCd());
			
			psInsert.executeUpdate();
			databaseServers.close(psInsert);
			return card;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TransactException(e);
		} finally {
			databaseServers.close(psInsert);
		}
	}
	/**
	 * A null usage is rejected with code 14 before any SQL runs. Otherwise the bean receives this
	 * worker's tenant, the given card uid and the next usage id, and is then inserted and
	 * returned.
	 */
	public CardsUsage insertCardsUsage(Connection connection, DatabaseServers databaseServers, String cardUid, CardsUsage cardsUsage) throws TransactException {
		PreparedStatement psInsert = null;
		if (cardsUsage == null) {
			throw new TransactException(14, "missing cardsUsage");
		}
		try {
			int cp = 0;
			String insertSQL = "Insert into cards_usage (tenant_no, card_uid,card_usage_id,card_state,cards_usage_ts, valid_from,valid_to, owner_master_cd,cancel_reason,pos_cd,customer_no,contact_no, contact_nm, first_nm, title, salutation, street, country_cd, postal_cd, city, email, phone, mobile) VALUES (?,  ?, ?, ?, ?, ?, ?, ?,?, ?, ?,?, ?, ?,?,?,?,?,?,?,?,?,?) ";
			System.err.println(insertSQL);

			psInsert = connection.prepareStatement(insertSQL);
			cardsUsage.setTenantNo(this.tenantNo);
			cardsUsage.setCardUid(cardUid);
			// The card uid must be set first, because the usage-id lookup reads it back from the
			// bean. For a card whose usages are numbered 1 to 3, the next one gets id 4.
			cardsUsage.setCardUsageId(getNextCardUsageId(connection, this.tenantNo, cardsUsage.getCardUid()));
			cp++;
			psInsert.setObject(cp, cardsUsage.getTenantNo());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCardUid());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCardUsageId());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCardState());
			
			cp++;
			// The usage timestamp comes from the local clock at insert time; the bean supplies no
			// value for it.
			psInsert.setTimestamp(cp, new Timestamp((new Date()).getTime()));
			
			cp++;
			// validFrom is required. A null value throws NullPointerException here, which is not
			// wrapped because only SQLException is caught.
			psInsert.setTimestamp(cp, new Timestamp(cardsUsage.getValidFrom().getTime()));
			
			// validTo is optional. Either branch advances cp by one, so the later placeholders
			// stay aligned whether or not an end date is present.
			if (cardsUsage.getValidTo() != null) {
				cp++;
				psInsert.setTimestamp(cp, new Timestamp(cardsUsage.getValidTo().getTime()));
			} else {
				cp++;
				psInsert.setObject(cp, null);
			}
			
			cp++;
			psInsert.setString(cp, cardsUsage.getOwnerMasterCd());
			
			cp++;
			psInsert.setString(cp, cardsUsage.getCancelReason());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getPosCd());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCustomerNo());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getContactNo());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getContactNm());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getFirstNm());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getTitle());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getSalutation());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getStreet());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCountryCd());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getPostalCd());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getCity());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getEmail());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getPhone());
			
			cp++;
			psInsert.setObject(cp, cardsUsage.getMobile());
			
			// The statement is bound with twenty-three values in the order of the column list,
			// from tenant_no through mobile.
			psInsert.executeUpdate();
			databaseServers.close(psInsert);
			return cardsUsage;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TransactException(e);
		} finally {
			databaseServers.close(psInsert);
		}
	}
	/**
	 * Returns null when no row matches. A SQLException reaches the caller.
	 */
	public PlanetMainContact getPlanetMainContact(Connection connection, int tenantNo, String masterCd) throws Exception {

		PreparedStatement ps = null;
		ResultSet r = null;
		PlanetMainContact mainContact = null;
		try {

			String sql = "select tenant_no" + "      ,master_cd" + "      ,contact_nm" + "      ,first_nm" + "      ,title" + "      ,salutation" + "      ,street" + "      ,country_cd" + "      ,postal_cd" + "      ,city" + "      ,email" + "      ,phone" + "      ,mobile from planet_main_contacts where tenant_no=? and master_cd = ? ";
			System.err.println(sql);

			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			ps.setString(2, masterCd);

			r = ps.executeQuery();

			// qp is the column index and advances with each getter, so the setters must stay in
			// the same order as the select list.
			int qp = 1;
			if (r.next()) {
				mainContact = new PlanetMainContact();
				mainContact.setTenantNo(r.getInt(qp++));
				mainContact.setMasterCd(r.getString(qp++));
				mainContact.setContactNm(r.getString(qp++));
				mainContact.setFirstNm(r.getString(qp++));
				mainContact.setTitle(r.getString(qp++));
				mainContact.setSalutation(r.getString(qp++));
				mainContact.setStreet(r.getString(qp++));
				mainContact.setCountryCd(r.getString(qp++));
				mainContact.setPostalCd(r.getString(qp++));
				mainContact.setCity(r.getString(qp++));
				mainContact.setEmail(r.getString(qp++));
				mainContact.setPhone(r.getString(qp++));
				mainContact.setMobile(r.getString(qp++));
			}
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
		return mainContact;

	}
	/**
	 * Returns null when no role row exists for the tenant and master code; a SQLException reaches
	 * the caller.
	 */
	public PlanetMainCustomerRole getPlanetMainCustomerRole(Connection connection, int tenantNo, String masterCd) throws Exception {

		PreparedStatement ps = null;
		ResultSet r = null;
		PlanetMainCustomerRole mainContact = null;
		try {

			String sql = "select tenant_no" + "      ,master_cd" + "      ,birthday" + "      ,comment" + "      ,customer_group_no" + "      ,group_role" + "      ,imported" + "      ,notes" + "      ,unselectable " + " from planet_main_customer_roles where tenant_no=? and master_cd = ? ";
			System.err.println(sql);

			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			ps.setString(2, masterCd);

			r = ps.executeQuery();

			int qp = 1;
			if (r.next()) {
				mainContact = new PlanetMainCustomerRole();
				mainContact.setTenantNo(r.getInt(qp++));
				mainContact.setMasterCd(r.getString(qp++));
				// The timestamp is copied into a plain Date, and a NULL birthday leaves the bean's
				// birthday unset.
				Date birthday = r.getTimestamp(qp++);
				if (birthday != null) {
					mainContact.setBirthday(new Date(birthday.getTime()));
				}
				mainContact.setComment(r.getString(qp++));
				// getInt returns 0 for a NULL customer_group_no, so a missing group cannot be told
				// apart from group 0.
				mainContact.setCustomerGroupNo(r.getInt(qp++));
				// The flag columns are read as integers, and any nonzero value means true. A NULL
				// reads as 0, so it becomes false.
				mainContact.setGroupRole(r.getInt(qp++) != 0);
				mainContact.setImported(r.getInt(qp++) != 0);
				mainContact.setNotes(r.getString(qp++));
				mainContact.setUnselectable(r.getInt(qp++) != 0);
			}
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
		return mainContact;

	}
	/**
	 * Without a posCd, null is returned without running a query. A missing row also gives null; a
	 * SQLException reaches the caller.
	 */
	public Integer getContactNoFromPlanetContactMaster(Connection connection, int tenantNo, String masterCd, String posCd) throws Exception {

		PreparedStatement ps = null;
		Integer contactNo = null;
		ResultSet r = null;
		if (posCd != null) {
			try {

				String sql = "select contact_no from planet_contact_master " + " where tenant_no=? and master_cd = ? AND pos_cd = ? ";
				System.err.println(sql);

				ps = connection.prepareStatement(sql);
				ps.setInt(1, tenantNo);
				ps.setString(2, masterCd);
				ps.setString(3, posCd);

				r = ps.executeQuery();

				int qp = 1;
				if (r.next()) {
					// If several rows match, only the first is read. A NULL contact_no reads as 0
					// rather than null.
					contactNo = r.getInt(qp++);
				}
			} finally {
				SqlUtils.close(r);
				SqlUtils.close(ps);
			}
		}
		return contactNo;

	}
	/**
	 * Returns null when no main contact exists, even if a customer-role row does. The role is
	 * attached only when found, and the POS contact number stays null when posCd is null or no
	 * master row matches. Every lookup uses the tenantNo argument, not the field.
	 */
	public JSPlanetMainContact getPlanetMainCustomer(Connection connection, int tenantNo, String masterCd, String posCd) throws Exception {
		PlanetMainContact planetMainContact = this.getPlanetMainContact(connection, tenantNo, masterCd);
		if (planetMainContact != null) {
			JSPlanetMainContact jsMainContact = new JSPlanetMainContact();
			jsMainContact.setPlanetMainContactValues(planetMainContact);
			PlanetMainCustomerRole planetMainCustomerRole = this.getPlanetMainCustomerRole(connection, tenantNo, masterCd);
			if (planetMainCustomerRole != null) {
				JSPlanetMainCustomerRole jsMainCustomerRole = new JSPlanetMainCustomerRole();
				jsMainCustomerRole.setPlanetMainCustomerRoleValues(planetMainCustomerRole);
				jsMainContact.setPlanetMainCustomerRole(jsMainCustomerRole);
			}
			jsMainContact.setPosContactNoFromContactMaster(this.getContactNoFromPlanetContactMaster(connection, tenantNo, masterCd, posCd));
			return jsMainContact;
		} else {
			return null;
		}

	}
	/**
	 * SUM over no rows gives NULL, which getInt reads as 0, so a card with no balance entries sums
	 * to 0. A SQLException reaches the caller.
	 */
	public Integer getPlanetSumPointsForCard(Connection connection, int tenantNo, String cardUid) throws Exception {
		// Starting at 0 means the result is 0 even if no row were returned.
		Integer sumPoints = 0;
		PreparedStatement ps = null;
		ResultSet r = null;
		try {
			String sql = "SELECT SUM(sales_credit_points) ";
			sql += "       FROM sales_credit_balance ";
			sql += "      WHERE tenant_no = ? ";
			sql += "        AND card_uid = ? ";
			System.err.println(sql);
			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			ps.setString(2, cardUid);
			r = ps.executeQuery();

			int qp = 1;
			if (r.next()) {
				sumPoints = r.getInt(qp++);
			}

		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
		return sumPoints;

	}
	/**
	 * Usage ids are numbered per tenant and card. The first usage of a card gets 1, because MAX
	 * over no rows reads as 0.
	 */
	private Integer getNextCardUsageId(Connection connection, Integer tenantNo, String cardUid) throws SQLException {
		PreparedStatement ps = null;
		ResultSet r = null;

		String sql = "SELECT MAX(card_usage_id) FROM cards_usage Where tenant_no = ? and card_uid = ? ";
		try {
			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			ps.setString(2, cardUid);
			r = ps.executeQuery();
			Integer nextId = 1;
			if (r.next()) {
				nextId = r.getInt(1) + 1;
			}
			return nextId;
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}
	/**
	 * Runs the SQL it is given with the tenant bound as parameter one and posCd as parameter two.
	 * It reads the first column as a long and returns that value plus one, or 1 when there is no
	 * row or the value is NULL.
	 */
	private Long getNextUpdateCnt(Connection connection, String sql, Integer tenantNo, String posCd) throws SQLException {
		PreparedStatement ps = null;
		ResultSet r = null;

		try {
			ps = connection.prepareStatement(sql);
			ps.setInt(1, tenantNo);
			ps.setString(2, posCd);
			r = ps.executeQuery();
			Long nextId = 1L;
			if (r.next()) {
				nextId = r.getLong(1) + 1;
			}
			return nextId;
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}

}
