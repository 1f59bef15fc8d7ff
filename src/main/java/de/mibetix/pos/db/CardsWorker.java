/*
 * Maps card data between the card beans (CardsQueue, VRCard with its Card and last CardsUsage,
 * GJSCustomerContractCondition) and writes card-related rows: card queue entries and customer
 * contract conditions with the contract rows they depend on. New key values come from "select
 * max(...) + 1" helpers, so an empty table or an unmatched key yields 1. The context fields
 * (tenant, company, department, business unit, POS code) are shared state used by the database
 * methods. They must be set through the setters before those methods run, because several of them
 * unbox the fields with intValue(). The static mappers and comparison methods use no instance
 * state and can be called without a context.
 */
package de.mibetix.pos.db;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Card;
import de.mibetix.pos.beans.CardsQueue;
import de.mibetix.pos.beans.CardsUsage;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.CustomerBusinessunitContract;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerContractCondition;
import de.mibetix.pos.db.beans.ConditionSettings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.UUID;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.ixvavel.pos.beans.GJSCustomerContractCondition;
import net.mibetix.pos.beans.VRCard;

/**
 * Holds the POS context in plain fields with getters and setters, so an instance can be passed
 * wherever an IPosContextProvider is expected.
 */
public class CardsWorker implements IPosContextProvider {

    /**
     * Bound as the first parameter of every counter query and delete here, always through
     * intValue(), so a null value fails with a NullPointerException before any SQL runs.
     */
    private Integer tenantNo;
    /**
     * Stamped on contract rows and used as a filter in both delete statements.
     */
    private Integer companyNo;
    private Integer departmentNo;
    /**
     * Only used as the business unit of a CustomerBusinessunitContract row when insertCCC or
     * createContracts has to insert one.
     */
    private Integer businessunitNo;
    /**
     * Only read by the four-argument getNextId, which binds it as the second query parameter.
     */
    private String  posCd;

    /**
     * The counter is kept per tenant and card uid, so each card numbers its usages from 1 on its
     * own. For example, an existing maximum of 4 gives 5.
     */
    private Integer getNextCardUsageId(Connection c, String cardsUsageUuid) throws SQLException {

        // nicht optimal ;-)
        return getNextId(c, "select max(card_usage_id) from cards_usage where tenant_no=? and card_uid=?", cardsUsageUuid);

    }

    /**
     * This is the per-card counter used by storeToCardsQueue. A uid with no queue rows yet gets 1.
     */
    private Long getNextCardQueueId(Connection c, String cardUuid) throws SQLException {

        // nicht optimal ;-)
        return getNextLong(c, "select max(queue_id) from cards_queue where tenant_no=? and card_uid=?", cardUuid);

    }

    /**
     * Reads Businessunit rows through AbstractTableReader with a BusinessunitImpl built from the
     * given context provider, and keeps the row it is handed in bu.
     */
    private class BusinessunitReader extends AbstractTableReader {

        private Businessunit bu;

        /**
         * getRows runs inside the constructor, so reading happens as soon as the reader is created
         * and needs no separate call.
         */
        public BusinessunitReader(Connection c, Cache cache, IPosContextProvider posContextProvider) throws TransactException {
            super(cache, Businessunit.class.getName(), new BusinessunitImpl(posContextProvider));
            super.getRows(c);
        }

        /**
         * A failed cast is only printed, which leaves bu as it was. The method returns false for
         * every row.
         */
        public boolean processRow(TRow row) {
            try {
                this.bu = (Businessunit) row;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

    }

    /**
     * The uid must be settled first, because the queue id is numbered per card uid. The caller's
     * object is modified in place: it receives the uid, tenant, queue id and the current time. The
     * method then returns whatever the insert yields.
     */
    public CardsQueue storeToCardsQueue(Connection connection, Cache cache, CardsQueue cardsqueue) throws TransactException, SQLException {

        if (cardsqueue.getCardUid() == null) {
            // A freshly generated uid has no queue rows yet, so getNextCardQueueId gives it queue
            // id 1.
            UUID uuid = UUID.randomUUID();
            cardsqueue.setCardUid(uuid.toString());

        }

        cardsqueue.setTenantNo(this.tenantNo);
        cardsqueue.setQueueId(this.getNextCardQueueId(connection, cardsqueue.getCardUid()));
        cardsqueue.setCardsUsageTs(new Date());

        TInsert ti = new TInsert();
        ti.setRow(cardsqueue);
        // The row returned by the insert replaces the argument, so callers should keep using the
        // returned object.
        cardsqueue = (CardsQueue) ti.executeSQL(connection, cache);

        return cardsqueue;

    }

    /**
     * Runs the caller's SQL with no bound parameters and returns its first column plus one. If
     * there are no rows, or if JDBC getLong reads SQL NULL as 0, the result is 1. For example, a
     * maximum of 41 gives 42.
     */
    private Long getNextUpdateCnt(Connection c, String sql) throws SQLException {
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = c.prepareStatement(sql);

            r = ps.executeQuery();
            Long nextId = new Long(1);
            if (r.next()) {
                nextId = new Long(r.getLong(1) + 1);
            }
            return nextId;
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * gjsCcc must be non-null. Only the card uid, customer number and validity dates are carried
     * over.
     */
    public static CardsUsage mapCustomerConditionToCardsUsage(GJSCustomerContractCondition gjsCcc) {

        CardsUsage cu = new CardsUsage();
        cu.setCardUid(gjsCcc.getCardUid());

        cu.setCustomerNo(gjsCcc.getCustomerNo());
        cu.setValidFrom(gjsCcc.getValidFrom());
        cu.setValidTo(gjsCcc.getValidTo());

        return cu;

    }

    /**
     * Returns null when gjsCcc is null. Otherwise contact must be non-null, since all name,
     * address and contact details come from it. The card number lands in cardCd. Card uid and card
     * state are left unset.
     */
    public static CardsQueue mapCustomerConditionToCardsQueue(GJSCustomerContractCondition gjsCcc, String posCd, Contact contact) {

        CardsQueue cu = null;

        if (gjsCcc != null) {

            cu = new CardsQueue();
            cu.setCustomerNo(gjsCcc.getCustomerNo());

            cu.setValidFrom(gjsCcc.getValidFrom());
            cu.setValidTo(gjsCcc.getValidTo());
            cu.setCardCd(gjsCcc.getCardNo());

            cu.setConditionCd(gjsCcc.getConditionCd());

            cu.setContactNm(contact.getContactNm());
            cu.setFirstNm(contact.getFirstNm());
            cu.setTitle(contact.getTitle());
            cu.setSalutation(contact.getSalutation());

            cu.setStreet(contact.getStreet());
            cu.setCountryCd(contact.getCountryCd());
            cu.setPostalCd(contact.getPostalCd());
            cu.setCity(contact.getCity());

            cu.setEmail(contact.getEmail());
            cu.setMobile(contact.getMobile());
            cu.setPhone(contact.getPhone());
            cu.setPosCd(posCd);
        }

        return cu;

    }

    /**
     * Returns null unless the VRCard, its card and its last usage are all present. Uid, card code
     * and condition come from the card. Customer, POS code, validity, state and contact details
     * come from the last usage.
     */
    public static CardsQueue mapToCardsQueue(VRCard vrCard) {

        CardsQueue cu = null;

        if (vrCard != null && vrCard.getCard() != null && vrCard.getLastCardUsage() != null) {

            cu = new CardsQueue();
            cu.setCardUid(vrCard.getCard().getCardUid());
            cu.setCardCd(vrCard.getCard().getCardCd());
            cu.setConditionCd(vrCard.getCard().getConditionCd());
            cu.setCustomerNo(vrCard.getLastCardUsage().getCustomerNo());
            cu.setPosCd(vrCard.getLastCardUsage().getPosCd());

            cu.setValidFrom(vrCard.getLastCardUsage().getValidFrom());
            cu.setValidTo(vrCard.getLastCardUsage().getValidTo());
            cu.setCardState(vrCard.getLastCardUsage().getCardState());
            cu.setContactNm(vrCard.getLastCardUsage().getContactNm());
            cu.setFirstNm(vrCard.getLastCardUsage().getFirstNm());
            cu.setTitle(vrCard.getLastCardUsage().getTitle());
            cu.setSalutation(vrCard.getLastCardUsage().getSalutation());

            cu.setStreet(vrCard.getLastCardUsage().getStreet());
            cu.setCountryCd(vrCard.getLastCardUsage().getCountryCd());
            cu.setPostalCd(vrCard.getLastCardUsage().getPostalCd());
            cu.setCity(vrCard.getLastCardUsage().getCity());

            cu.setEmail(vrCard.getLastCardUsage().getEmail());
            cu.setMobile(vrCard.getLastCardUsage().getMobile());
            cu.setPhone(vrCard.getLastCardUsage().getPhone());

        }

        return cu;

    }

    /**
     * Builds the reverse of mapToCardsQueue: the card uid is written to both the new Card and the
     * new CardsUsage. A round trip through mapToCardsQueue gives back the same field set. Tenant,
     * queue id and the usage timestamp are not carried.
     */
    public static VRCard mapToVRCard(CardsQueue cu) {

        VRCard vrCard = null;

        if (cu != null) {

            vrCard = new VRCard();
            Card card = new Card();
            vrCard.setCard(card);
            card.setCardUid(cu.getCardUid());
            card.setCardCd(cu.getCardCd());
            card.setConditionCd(cu.getConditionCd());

            CardsUsage cardsUsage = new CardsUsage();
            vrCard.setLastCardUsage(cardsUsage);
            cardsUsage.setCardUid(cu.getCardUid());
            cardsUsage.setCustomerNo(cu.getCustomerNo());
            cardsUsage.setPosCd(cu.getPosCd());

            cardsUsage.setValidFrom(cu.getValidFrom());
            cardsUsage.setValidTo(cu.getValidTo());
            cardsUsage.setCardState(cu.getCardState());
            cardsUsage.setContactNm(cu.getContactNm());
            cardsUsage.setFirstNm(cu.getFirstNm());
            cardsUsage.setTitle(cu.getTitle());
            cardsUsage.setSalutation(cu.getSalutation());

            cardsUsage.setStreet(cu.getStreet());
            cardsUsage.setCountryCd(cu.getCountryCd());
            cardsUsage.setPostalCd(cu.getPostalCd());
            cardsUsage.setCity(cu.getCity());

            cardsUsage.setEmail(cu.getEmail());
            cardsUsage.setMobile(cu.getMobile());
            cardsUsage.setPhone(cu.getPhone());

        }

        return vrCard;

    }

    /**
     * Returns true once a single condition of the tenant has the serial-number flag. A NULL flag
     * counts as 0 through coalesce. An SQLException is printed and reported as false.
     */
    public boolean hasConditionsWithSerialNumber(Connection c, Cache cache) {

        String sql = " SELECT * FROM conditions WHERE tenant_no = ? AND coalesce(card_with_serial_number,0) = 1  ";
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = c.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            r = ps.executeQuery();

            if (r.next()) {
                return true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            this.close(r);
            this.close(ps);
        }

        return false;
    }

    /**
     * Read-or-insert on the key built from tenant, company, customer number (also used as the
     * contact number) and contract number. An existing row is returned unchanged, and the name and
     * updateCnt apply only to a new row. A failed read falls through to the insert. A failed
     * insert returns null. Both callers here use the method only to make sure the row exists.
     */
    private CustomerContract getCustomerContract(Connection connection, Cache cache, Integer customerNo, Integer customerContractNo, String customerContractNm, Long updateCnt) {
        CustomerContract cur = new CustomerContract();
        cur.setTenantNo(this.tenantNo);
        cur.setContactNo(customerNo);
        cur.setCompanyNo(this.companyNo);
        cur.setCustomerNo(customerNo);
        cur.setCustomerContractNo(customerContractNo);

        Object r;

        try {
            TRead tr = new TRead();
            tr.setKey(cur);
            tr.setRow(cur);
            r = tr.executeSQL(connection, cache);
            if (r != null) {
                return (CustomerContract) r;
            }
        } catch (TransactException e1) {
            e1.printStackTrace();
        }

        try {
            cur.setCustomerContractNm(customerContractNm);
            cur.setUpdateCnt(updateCnt);
            TInsert ti = new TInsert();
            ti.setRow(cur);
            r = ti.executeSQL(connection, cache);
            if (r == null) {
                return null;
            }
            return (CustomerContract) r;
        } catch (TransactException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * True when anything differs. All three null counts as no difference, while exactly one or two
     * of them null counts as a difference. Otherwise card number against cardCd, uid, condition
     * code and both validity dates are compared. For example, the same card with only validTo
     * changed gives true. The customer number is not compared.
     */
    public static boolean differsCustomerContractConditionFromCard(CustomerContractCondition ccc, Card card, CardsUsage cardsUsage) {

        if (ccc == null && card == null && cardsUsage == null) {
            return false;
        }

        if (ccc == null) {
            return true;
        }

        if (card == null) {
            return true;
        }

        if (cardsUsage == null) {
            return true;
        }

        if (!isEqual(ccc.getCardNo(), card.getCardCd())) {
            return true;
        }

        if (!isEqual(ccc.getCardUid(), card.getCardUid())) {
            return true;
        }

        if (!isEqual(ccc.getConditionCd(), card.getConditionCd())) {
            return true;
        }

        if (!isEqual(ccc.getValidFrom(), cardsUsage.getValidFrom())) {
            return true;
        }

        if (!isEqual(ccc.getValidTo(), cardsUsage.getValidTo())) {
            return true;
        }

        return false;

    }

    /**
     * Null-safe string equality, where two nulls are equal and one null is unequal.
     */
    private static boolean isEqual(String c1, String c2) {
        if (c1 == null && c2 == null) {
            return true;
        }

        if (c1 == null) {
            return false;
        }

        if (c2 == null) {
            return false;
        }
        return c1.equals(c2);

    }

    /**
     * Null-safe date equality using Date.equals, so the two values must match to the millisecond.
     */
    private static boolean isEqual(Date c1, Date c2) {
        if (c1 == null && c2 == null) {
            return true;
        }

        if (c1 == null) {
            return false;
        }

        if (c2 == null) {
            return false;
        }
        return c1.equals(c2);

    }

    /**
     * Same read-or-insert pattern as getCustomerContract, with the department added to the object.
     * businessunitNo is set only on the insert path, so an existing row is returned as read.
     */
    private CustomerBusinessunitContract getCustomerBusinessunitContract(Connection connection, Cache cache, Integer customerNo, Integer customerContractNo, Integer businessunitNo) {
        CustomerBusinessunitContract cur = new CustomerBusinessunitContract();
        cur.setTenantNo(this.tenantNo);
        cur.setContactNo(customerNo);
        cur.setCompanyNo(this.companyNo);
        cur.setDepartmentNo(this.departmentNo);
        cur.setCustomerNo(customerNo);
        System.err.println("CUSTOMER NO: " + customerNo);
        cur.setCustomerContractNo(customerContractNo);
        Object r;

        try {
            TRead tr = new TRead();
            tr.setKey(cur);
            tr.setRow(cur);
            r = tr.executeSQL(connection, cache);
            if (r != null) {
                return (CustomerBusinessunitContract) r;
            }
        } catch (TransactException e1) {
            e1.printStackTrace();
        }

        try {
            cur.setBusinessunitNo(businessunitNo);
            TInsert ti = new TInsert();
            ti.setRow(cur);
            r = ti.executeSQL(connection, cache);
            if (r == null) {
                return null;
            }
            return (CustomerBusinessunitContract) r;
        } catch (TransactException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes matching conditions of every customer in the tenant and company. A row goes if
     * either its card uid or its card number matches.
     */
    public void deleteAllCCCWithCardNoOrCardUid(Connection connection, Cache cache, CustomerContractCondition ccc) throws SQLException {
        String sql = " DELETE FROM customer_contract_conditions WHERE tenant_no = ? AND company_no = ? AND (card_uid = ? or card_no = ? ) ";
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = connection.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            ps.setInt(2, this.companyNo.intValue());
            ps.setString(3, ccc.getCardUid());
            ps.setString(4, ccc.getCardNo());

            ps.execute();
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * A narrower delete than deleteAllCCCWithCardNoOrCardUid: it matches customer, start date and
     * condition code. validFrom must be non-null. It is bound as a Timestamp, so the time of day
     * is part of the match.
     */
    public void deleteMappingCCCFromCustomer(Connection connection, Cache cache, Integer customerNo, CustomerContractCondition ccc) throws SQLException {
        String sql = " DELETE FROM customer_contract_conditions WHERE tenant_no = ? AND company_no = ? AND contact_no = ? AND valid_from = ? and condition_cd = ?  ";
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = connection.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            ps.setInt(2, this.companyNo.intValue());
            ps.setInt(3, customerNo.intValue());
            ps.setTimestamp(4, new Timestamp(ccc.getValidFrom().getTime()));
            ps.setString(5, ccc.getConditionCd());

            ps.execute();
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * Works on a clone stamped with the context and the customer. The contract number comes from
     * the settings, giving -1 when none apply. The contract and business-unit contract rows are
     * ensured before the condition itself is updated or inserted.
     */
    public void insertCCC(Connection connection, Cache cache, Integer customerNo, CustomerContractCondition ccc, ConditionSettings conditionSettings) throws SQLException, TransactException,
            CloneNotSupportedException {
        CustomerContractCondition cccNew = (CustomerContractCondition) ccc.clone();
        cccNew.setTenantNo(this.tenantNo);
        cccNew.setCompanyNo(this.companyNo);
        cccNew.setDepartmentNo(this.departmentNo);
        cccNew.setContactNo(customerNo);
        cccNew.setCustomerNo(customerNo);
        cccNew.setCustomerContractNo(getCustomerContractNoByConditionSettings(conditionSettings));

        TRead tRead = new TRead();
        tRead.setKey(cccNew);
        tRead.setRow(new CustomerContractCondition());

        boolean exists = false;
        try {
            // A TransactException is treated as "not present", so the condition is inserted
            // instead of updated.
            CustomerContractCondition cccExisting = (CustomerContractCondition) tRead.executeSQL(connection, cache);
            if (cccExisting != null) {
                exists = true;
            }
        } catch (TransactException e) {
            // nicht vorhanden
        }

        // The update count is the table-wide maximum plus one. It is only written when
        // getCustomerContract has to insert a new row.
        Long updateCnt = getNextUpdateCnt(connection, "SELECT MAX(update_cnt) FROM " + cache.getCacheTable(CustomerContract.class.getName()).getTableName());
        getCustomerContract(connection, cache, customerNo, cccNew.getCustomerContractNo(), getCustomerContractNm(cccNew.getCustomerContractNo()), updateCnt);
        getCustomerBusinessunitContract(connection, cache, customerNo, cccNew.getCustomerContractNo(), this.businessunitNo);

        if (exists) {
            TUpdate tu = new TUpdate();
            tu.setRow(cccNew);
            tu.executeSQL(connection, cache);
        } else {
            TInsert tinsert = new TInsert();
            tinsert.setRow(cccNew);
            tinsert.executeSQL(connection, cache);
        }

    }

    /**
     * Checks the settings in order of precedence: price list first, then item condition, then
     * sales credit. For example, settings with both a price list and a sales credit give 2. Null
     * settings or none of the three give -1.
     */
    public static int getCustomerContractNoByConditionSettings(ConditionSettings conditionSettings) {
        if (conditionSettings != null) {
            if (conditionSettings.getSalesPricelistId() != null) {
                return 2;
            } else if (conditionSettings.getItemConditionCd() != null) {
                return 3;
            } else if (conditionSettings.getSalesCreditCd() != null) {
                return 4;
            }
        }

        return -1;
    }

    /**
     * Does the contract part of insertCCC without touching any condition row, using the same
     * update-count and read-or-insert steps.
     */
    public void createContracts(Connection connection, Cache cache, Integer customerNo, Integer customerContractNo) throws SQLException, TransactException {
        Long updateCnt = getNextUpdateCnt(connection, "SELECT MAX(update_cnt) FROM " + cache.getCacheTable(CustomerContract.class.getName()).getTableName());
        getCustomerContract(connection, cache, customerNo, customerContractNo, getCustomerContractNm(customerContractNo), updateCnt);
        getCustomerBusinessunitContract(connection, cache, customerNo, customerContractNo, this.businessunitNo);

    }

    /**
     * Names the contract numbers returned by getCustomerContractNoByConditionSettings: 2, 3 and 4
     * get their fixed names. Any other value, including -1, gets an empty name.
     */
    public static String getCustomerContractNm(int customerContractNo) {
        String ccNm = "";
        switch (customerContractNo) {
        case 2:
            ccNm = "Kundenkarte";
            break;
        case 3:
            ccNm = "Rabatt";
            break;
        case 4:
            ccNm = "Punkte";
            break;
        default:
            break;
        }
        return ccNm;
    }

    /**
     * Overwrites ccc in place and returns the same object. The five fields set here are exactly
     * those compared by differsCustomerContractConditionFromCard, so that check then returns false
     * for the same non-null card and usage.
     */
    public CustomerContractCondition setCardDataToCCC(CustomerContractCondition ccc, Card card, CardsUsage cardUsage) {
        ccc.setCardNo(card.getCardCd());
        ccc.setCardUid(card.getCardUid());
        ccc.setConditionCd(card.getConditionCd());
        ccc.setValidFrom(cardUsage.getValidFrom());
        ccc.setValidTo(cardUsage.getValidTo());
        return ccc;

    }

    /**
     * Binds tenant, POS code and the two ids in that order, so the SQL must have four
     * placeholders. There is no null check here, but getInt reads a SQL NULL maximum as 0, so the
     * result is still 1.
     */
    private Integer getNextId(Connection c, String sql, Integer id1, Integer id2) throws SQLException {
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = c.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            ps.setString(2, this.posCd);
            ps.setInt(3, id1.intValue());
            ps.setInt(4, id2.intValue());

            r = ps.executeQuery();
            Integer nextId = new Integer(1);
            if (r.next()) {
                nextId = new Integer(r.getInt(1) + 1);
            }
            return nextId;
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * The uid is bound as the second placeholder. A NULL maximum, as from an empty match,
     * explicitly keeps the start value of 1.
     */
    private Integer getNextId(Connection c, String sql, String uid) throws SQLException {
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = c.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            ps.setString(2, uid);

            r = ps.executeQuery();

            Integer nextId = new Integer(1);
            if (r.next() && r.getObject(1) != null) {
                nextId = new Integer(r.getInt(1) + 1);
            }
            return nextId;
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * Long-valued version of the uid counter, used for queue ids. It returns 1 when no row
     * matches.
     */
    private Long getNextLong(Connection c, String sql, String uid) throws SQLException {
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            ps = c.prepareStatement(sql);
            ps.setInt(1, this.tenantNo.intValue());
            ps.setString(2, uid);

            r = ps.executeQuery();

            Long nextId = new Long(1);
            if (r.next() && r.getObject(1) != null) {
                nextId = new Long(r.getInt(1) + 1);
            }
            return nextId;
        } finally {
            this.close(r);
            this.close(ps);
        }
    }

    /**
     * Close errors are swallowed, so cleanup in a finally block cannot replace an exception that
     * is already being thrown.
     */
    protected void close(PreparedStatement ps) {
        if (ps != null) {
            try {
                ps.close();
            } catch (SQLException ignored) {
            }
        }
    }

    /**
     * Null-tolerant, since the result set may never have been assigned when prepare or execute
     * fails.
     */
    protected void close(ResultSet r) {
        if (r != null) {
            try {
                r.close();
            } catch (SQLException ignored) {
            }
        }
    }

    /**
     * Plain accessors for the context. Set tenant and company before calling the database methods,
     * and department and business unit before writing contracts.
     */
    public Integer getCompanyNo() {
        return this.companyNo;
    }

    public void setCompanyNo(Integer companyNo) {
        this.companyNo = companyNo;
    }

    public Integer getDepartmentNo() {
        return this.departmentNo;
    }

    public void setDepartmentNo(Integer departmentNo) {
        this.departmentNo = departmentNo;
    }

    public String getPosCd() {
        return this.posCd;
    }

    public void setPosCd(String posCd) {
        this.posCd = posCd;
    }

    /**
     * Needed before any counter query, delete or storeToCardsQueue call.
     */
    public void setTenantNo(Integer tenantNo) {
        this.tenantNo = tenantNo;
    }

    public Integer getTenantNo() {
        return this.tenantNo;
    }

    /**
     * Only read when a business-unit contract row is inserted.
     */
    public void setBusinessunitNo(Integer businessunitNo) {
        this.businessunitNo = businessunitNo;
    }

    public Integer getBusinessunitNo() {
        return this.businessunitNo;
    }

}
