/*
 * Replicates point-of-sale data between a satellite and a planet object server, both reached
 * through HttpObjClient, by overriding replicateTable of ReplicationEngine. In the "slave"
 * context, on the "sales_invs" table tree, it fetches a PosNoteIds snapshot from each side. For
 * each record type it then stores on the planet whatever the satellite holds beyond the planet's
 * id or update counter. In the "master" context it first reads point of sale and business unit
 * from the planet into the shared key filter map. It then runs the chained customer replication
 * for "contacts", or hands other table names to row copiers.
 */
package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerMaster;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.PosPayment;
import de.mibetix.pos.beans.PosSession;
import de.mibetix.pos.beans.PurchaseDln;
import de.mibetix.pos.beans.PurchaseInv;
import de.mibetix.pos.beans.SalesDln;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.beans.StockDln;
import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.db.replication.RepReadNextPosPayment;
import de.mibetix.pos.db.replication.RepReadNextPosSession;
import de.mibetix.pos.db.replication.RepReadNextVRPurchaseDln;
import de.mibetix.pos.db.replication.RepReadNextVRPurchaseInv;
import de.mibetix.pos.db.replication.RepReadNextVRSalesDln;
import de.mibetix.pos.db.replication.RepReadNextVRSalesInv;
import de.mibetix.pos.db.replication.RepReadNextVRStockDln;
import de.mibetix.pos.db.replication.RepStoreDrawerDayClosures;
import de.mibetix.pos.db.replication.RepStorePlanetContacts;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerContracts;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerGroups;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerMaster;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerRoles;
import de.mibetix.pos.db.replication.RepStorePosDayClosures;
import de.mibetix.pos.db.replication.RepStorePosPayment;
import de.mibetix.pos.db.replication.RepStorePosSession;
import de.mibetix.pos.db.replication.RepStoreSalesVoucherUses;
import de.mibetix.pos.db.replication.RepStoreSalesVouchers;
import de.mibetix.pos.db.replication.RepStoreVRPurchaseDln;
import de.mibetix.pos.db.replication.RepStoreVRPurchaseInv;
import de.mibetix.pos.db.replication.RepStoreVRSalesDln;
import de.mibetix.pos.db.replication.RepStoreVRSalesInv;
import de.mibetix.pos.db.replication.RepStoreVRStockDln;

import java.util.LinkedHashMap;
import java.util.Vector;

import net.quatadex.repl.slave.ReplicationEngine;
import net.taldatec.client.HttpObjClient;
import net.taldatec.logging.ILogger;
import net.taldatec.logging.StdErrLogger;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TransactException;
import net.mibetix.pos.beans.GetPosCustomerIds;
import net.mibetix.pos.beans.GetPosNoteIds;
import net.mibetix.pos.beans.GetPosPlanetCustomerIds;
import net.mibetix.pos.beans.PosCustomerIds;
import net.mibetix.pos.beans.PosNoteIds;
import net.mibetix.pos.beans.VRPurchaseDln;
import net.mibetix.pos.beans.VRPurchaseInv;
import net.mibetix.pos.beans.VRSalesDln;
import net.mibetix.pos.beans.VRSalesInv;
import net.mibetix.pos.beans.VRStockDln;
import net.mibetix.tools.AuditLog;

/**
 * Declares no fields of its own. All state it uses comes from ReplicationEngine: the key filter
 * map through getKeyFilterColumnValues, the logger field, and the planet URL through getPlanetUrl.
 * Every request built here takes its key values from that map.
 */
public class PosReplicationEngine extends ReplicationEngine {

   /**
    * The map is handed to the base class unchanged. Later code reads tenant_no, pos_cd,
    * company_no, department_no and businessunit_no from getKeyFilterColumnValues and casts them to
    * Integer or String. An entry of another type therefore throws ClassCastException at that cast,
    * and a missing entry arrives as null.
    */
   public PosReplicationEngine(PosCache posCache, LinkedHashMap<String, Object> keyFilterColumnValues
                              , ILogger logger) throws Exception {
      super(posCache, keyFilterColumnValues, logger);
   }

   /**
    * Asks the satellite for the VRSalesDln after salesDlnId for this tenant and point of sale,
    * sending a SalesDln key bean with RepReadNextVRSalesDln. replicateTable passes the planet's
    * reported id first and then the id of each record it got back, so it relies on the satellite
    * answering with a later record each time. salesDlnId may be null when the planet reported
    * none.
    */
   private VRSalesDln getNextSalesDln(HttpObjClient satellite, Integer salesDlnId) throws TransactException {
      RepReadNextVRSalesDln r = new RepReadNextVRSalesDln();
      SalesDln salesDln = new SalesDln();
      salesDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      salesDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      salesDln.setSalesDlnId(salesDlnId);
      r.setKey(salesDln);
      Object o = satellite.execute(satellite.getUrl(), r);
      // Any reply that is not a VRSalesDln, including null, becomes null, and that ends the
      // caller's batch loop.
      if (o != null && o instanceof VRSalesDln) {
         return (VRSalesDln) o;
      }
      return null;
   }

   /**
    * Same read-next pattern as getNextSalesDln, here for VRSalesInv keyed by salesInvId. The
    * caller stops its batch on the null returned for any other reply.
    */
   private VRSalesInv getNextSalesInv(HttpObjClient satellite, Integer salesInvId) throws TransactException {
      RepReadNextVRSalesInv r = new RepReadNextVRSalesInv();

      SalesInv salesInv = new SalesInv();
      salesInv.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      salesInv.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      salesInv.setSalesInvId(salesInvId);
      r.setKey(salesInv);
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof VRSalesInv) {
         return (VRSalesInv) o;
      }
      return null;
   }

   /**
    * Same read-next pattern for VRStockDln keyed by stockDlnId, sent to the satellite's own URL. A
    * reply of another type yields null.
    */
   private VRStockDln getNextStockDln(HttpObjClient satellite, Integer stockDlnId) throws TransactException {
      RepReadNextVRStockDln r = new RepReadNextVRStockDln();

      StockDln stockDln = new StockDln();
      stockDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      stockDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      stockDln.setStockDlnId(stockDlnId);
      r.setKey(stockDln);
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof VRStockDln) {
         return (VRStockDln) o;
      }
      return null;
   }

   /**
    * Reads the next PosSession of one drawer from the satellite. posSessionId is the long the
    * caller keeps per drawer. A value of 0 means the planet reported nothing for this drawer, so
    * the key carries the drawer number with a null session id; any other value is narrowed to int.
    * Unlike the document reads, this request also carries an empty PosSession as its row, the same
    * shape as the TRead calls in readBusinessunit.
    */
   private PosSession getNextPosSession(HttpObjClient satellite, Integer drawerNo, long posSessionId)
         throws TransactException {
      RepReadNextPosSession r = new RepReadNextPosSession();
      PosSession posSession = new PosSession();
      posSession.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      posSession.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      if (posSessionId == 0) {
         posSession.setDrawerNo(drawerNo);
         posSession.setPosSessionId(null);
      } else {
         posSession.setDrawerNo(drawerNo);
         posSession.setPosSessionId((int) posSessionId);
      }
      r.setKey(posSession);
      r.setRow(new PosSession());
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof PosSession) {
         return (PosSession) o;
      }
      return null;
   }

   /**
    * Builds a key from tenant, point of sale and the planet's last drawer day closure update
    * counter, and hands it with the satellite client and its URL to DrawerDayClosureReader. The
    * reader's rows are copied into a new Vector, so the result is empty rather than null when
    * nothing comes back. lastUpdateCnt may be null, because the caller passes the planet's raw
    * value.
    */
   private Vector<DrawerDayClosure> getModifiedDrawerDayClosures(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      DrawerDayClosure key = new DrawerDayClosure();
      key.setTenantNo((Integer)super.getKeyFilterColumnValues().get("tenant_no"));
      key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      key.setUpdateCnt(lastUpdateCnt);
      DrawerDayClosureReader rdr = new DrawerDayClosureReader(satellite,satellite.getUrl(),key);
      Vector<DrawerDayClosure> v = new Vector<DrawerDayClosure>();
      // Each TRow is cast as it is copied, so a row of another class would throw
      // ClassCastException here.
      for (TRow row:rdr.getRows()) {
         v.add((DrawerDayClosure)row);
      }
      return v;
   }

   /**
    * Same as getModifiedDrawerDayClosures, for PosDayClosure rows keyed by the planet's
    * PosDayClosure update counter. It returns a new Vector, which is empty when the reader yields
    * nothing.
    */
   private Vector<PosDayClosure> getModifiedPosDayClosures(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      PosDayClosure key = new PosDayClosure();
      key.setTenantNo((Integer)super.getKeyFilterColumnValues().get("tenant_no"));
      key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      key.setUpdateCnt(lastUpdateCnt);
      PosDayClosureReader rdr = new PosDayClosureReader(satellite,satellite.getUrl(),key);
      Vector<PosDayClosure> v = new Vector<PosDayClosure>();
      for (TRow row:rdr.getRows()) {
         v.add((PosDayClosure)row);
      }
      return v;
   }

   /**
    * Unlike the other bulk reads, this one is keyed by a voucher id instead of an update counter.
    * The caller passes rid, which is already coalesced, so a missing planet id arrives here as 0
    * rather than null.
    */
   private Vector<SalesVoucher> getModifiedSalesVouchers(HttpObjClient satellite, Integer salesVoucherId)
         throws TransactException {
      SalesVoucher key = new SalesVoucher();
      key.setTenantNo((Integer)super.getKeyFilterColumnValues().get("tenant_no"));
      key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      key.setSalesVoucherId(salesVoucherId);
      SalesVoucherReader rdr = new SalesVoucherReader(satellite,satellite.getUrl(),key);
      Vector<SalesVoucher> v = new Vector<SalesVoucher>();
      for (TRow row:rdr.getRows()) {
         v.add((SalesVoucher)row);
      }
      return v;
   }

   /**
    * Bulk read of SalesVoucherUse rows keyed by update counter, like the day closures.
    * lastUpdateCnt is the planet's raw value and may be null.
    */
   private Vector<SalesVoucherUse> getModifiedSalesVoucherUses(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      SalesVoucherUse key = new SalesVoucherUse();
      key.setTenantNo((Integer)super.getKeyFilterColumnValues().get("tenant_no"));
      key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      key.setUpdateCnt(lastUpdateCnt);
      SalesVoucherUseReader rdr = new SalesVoucherUseReader(satellite,satellite.getUrl(),key);
      Vector<SalesVoucherUse> v = new Vector<SalesVoucherUse>();
      for (TRow row:rdr.getRows()) {
         v.add((SalesVoucherUse)row);
      }
      return v;
   }

   /**
    * Reads the next PosPayment of one drawer from the satellite. posSessionPaymentId is the
    * combined id the caller keeps per drawer. A value of 0 means the planet reported nothing, so
    * the session and payment ids in the key stay null; otherwise the value is split into its two
    * parts. A payment that is found is logged at level 2 and dumped through AuditLog before it is
    * returned.
    */
   private PosPayment getNextPosPayment(HttpObjClient satellite, Integer drawerNo, long posSessionPaymentId)
         throws TransactException {
      RepReadNextPosPayment r = new RepReadNextPosPayment();
      PosPayment posPayment = new PosPayment();
      posPayment.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      posPayment.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      if (posSessionPaymentId == 0) {
         posPayment.setDrawerNo(drawerNo);
         posPayment.setPosSessionId(null);
         posPayment.setPosPaymentId(null);
      } else {
         // combined id: session id * 1000000000 + payment id
         posPayment.setDrawerNo(drawerNo);
         // Worked example: 3000000017 / 1000000000 = 3, and 3 % 1000000 = 3, so the session id is
         // 3. Then 3000000017 % 1000000000 = 17 gives the payment id. The % 1000000 keeps the
         // session part below one million, and both parts are narrowed to int.
         posPayment.setPosSessionId((int) (posSessionPaymentId / 1000000000 % 1000000));
         posPayment.setPosPaymentId((int) (posSessionPaymentId % 1000000000));
      }
      r.setKey(posPayment);
      r.setRow(new PosPayment());
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof PosPayment) {
         logger.report(2, this.getClass().getName() + " getNextPosPayment", "payment read");
         AuditLog.dumpBean(o, logger);
         return (PosPayment) o;
      }
      return null;
   }

   private VRPurchaseDln getNextPurchaseDln(HttpObjClient satellite, Integer purchaseDlnId) throws TransactException {
      RepReadNextVRPurchaseDln r = new RepReadNextVRPurchaseDln();

      PurchaseDln purchaseDln = new PurchaseDln();
      purchaseDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      purchaseDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      purchaseDln.setPurchaseDlnId(purchaseDlnId);
      r.setKey(purchaseDln);
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof VRPurchaseDln) {
         return (VRPurchaseDln) o;
      }
      return null;
   }

   private VRPurchaseInv getNextPurchaseInv(HttpObjClient satellite, Integer purchaseInvId) throws TransactException {
      RepReadNextVRPurchaseInv r = new RepReadNextVRPurchaseInv();

      PurchaseInv purchaseInv = new PurchaseInv();
      purchaseInv.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      purchaseInv.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      purchaseInv.setPurchaseInvId(purchaseInvId);
      r.setKey(purchaseInv);
      Object o = satellite.execute(satellite.getUrl(), r);
      if (o != null && o instanceof VRPurchaseInv) {
         return (VRPurchaseInv) o;
      }
      return null;
   }

   /**
    * One request type serves both sides. replicateTable calls this once with the satellite and
    * once with the planet, then compares the two PosNoteIds field by field. Any reply other than a
    * PosNoteIds returns null, and that makes replicateTable skip the slave pass.
    */
   private PosNoteIds getPosNoteIds(HttpObjClient c) throws TransactException {
      GetPosNoteIds getPosNoteIds = new GetPosNoteIds();

      getPosNoteIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      getPosNoteIds.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));

      // Uses the passed client's own URL, so the same code reaches whichever server c points to.
      Object o = c.execute(c.getUrl(), getPosNoteIds);
      if (o != null && o instanceof PosNoteIds) {
         return (PosNoteIds) o;
      }
      return null;
   }

   /**
    * Requests the satellite-side customer counters using tenant_no only; the planet variant below
    * adds pos_cd. Both come back as PosCustomerIds, so the replicateCustomer methods can compare
    * them getter by getter.
    */
   private PosCustomerIds getSatellitePosCustomerIds(HttpObjClient c) throws TransactException {
      GetPosCustomerIds getPosCustomerIds = new GetPosCustomerIds();
      getPosCustomerIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      Object o = c.execute(c.getUrl(), getPosCustomerIds);
      if (o != null && o instanceof PosCustomerIds) {
         return (PosCustomerIds) o;
      }
      return null;
   }

   /**
    * Requests the planet-side customer counters for this tenant and point of sale. Any other reply
    * type gives null.
    */
   private PosCustomerIds getPlanetPosCustomerIds(HttpObjClient c) throws TransactException {
      GetPosPlanetCustomerIds getPosPlanetCustomerIds = new GetPosPlanetCustomerIds();
      getPosPlanetCustomerIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      getPosPlanetCustomerIds.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      Object o = c.execute(c.getUrl(), getPosPlanetCustomerIds);
      if (o != null && o instanceof PosCustomerIds) {
         return (PosCustomerIds) o;
      }
      return null;
   }

   /**
    * Reads the configured business unit from the planet with a TRead whose key is built from four
    * map entries: tenant_no, company_no, department_no and businessunit_no. The request goes to
    * getPlanetUrl() rather than planet.getUrl(). A non-null reply is cast straight to
    * Businessunit, so a reply of another class throws ClassCastException instead of yielding null.
    */
   protected Businessunit readBusinessunit(ReplicationEngine.TableTree tableTree, HttpObjClient planet)
      throws Exception {

      TRead tr = new TRead();

      Businessunit key = new Businessunit();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setCompanyNo((Integer) super.getKeyFilterColumnValues().get("company_no"));
      key.setDepartmentNo((Integer) super.getKeyFilterColumnValues().get("department_no"));
      key.setBusinessunitNo((Integer) super.getKeyFilterColumnValues().get("businessunit_no"));
      tr.setKey(key);
      tr.setRow(new Businessunit());
      Object r = planet.execute(getPlanetUrl(), tr);
      if (r != null) {
         return (Businessunit) r;
      }
      return null;
   }

   /**
    * Reads this point of sale's PointsOfSale row from the planet by tenant_no and pos_cd, in the
    * same TRead form as readBusinessunit. Any non-null reply is cast directly.
    */
   protected PointsOfSale readPointsOfSale(ReplicationEngine.TableTree tableTree, HttpObjClient planet)
      throws Exception {

      TRead tr = new TRead();

      PointsOfSale key = new PointsOfSale();

      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
      tr.setKey(key);
      tr.setRow(new PointsOfSale());
      Object r = planet.execute(getPlanetUrl(), tr);
      if (r != null) {
         return (PointsOfSale) r;
      }
      return null;
   }

   /**
    * Returns a if it is set, else b if it is set, else 0, unboxing the chosen value. Every call
    * here passes 0 as b, so in effect null becomes 0: coalesce(null, 0) gives 0 and coalesce(42,
    * 0) gives 42.
    */
   private int coalesce(Integer a, Integer b) {
      if (a == null) {
         if (b != null) {
            return b;
         }
         return 0;
      } else {
         return a;
      }
   }

   /**
    * Long counterpart of the Integer overload; the 0L arguments at the call sites select it. With
    * (null, 0L) it returns 0, and with (15L, 0L) it returns 15.
    */
   private long coalesce(Long a, Long b) {
      if (a == null) {
         if (b != null) {
            return b;
         }
         return 0;
      } else {
         return a;
      }
   }

   /**
    * Runs one replication step for a table tree and returns whether a row copier reported
    * activity. The slave path and the contacts chain never set activity, so they always return
    * false; only the copier branches of the master path can return true. A TransactException from
    * a copier is printed and swallowed. Exceptions from the slave path, the planet reads and the
    * contacts chain propagate to the caller.
    */
   protected boolean replicateTable(String context, ReplicationEngine.TableTree tableTree, HttpObjClient satellite, HttpObjClient planet)
         throws Exception {

      boolean activity = false;

      // The slave pass hangs off the "sales_invs" tree alone, but one call moves every document
      // type, vouchers, sessions, payments and day closures. Any other tree name in the slave
      // context does nothing here.
      if (context.equals("slave") && tableTree.getName().equals("sales_invs")) {

         boolean invoices;
         logger.report(3, this.getClass().getName() + " replicateTable slave",
               "sales_invs");
         // local is the satellite's view and remote is the planet's. Every comparison below treats
         // a local value above the remote one as data still to push.
         PosNoteIds localPosNoteIds = getPosNoteIds(satellite);
         logger.report(3, this.getClass().getName() + " replicateTable slave", " local "
               + localPosNoteIds);

         PosNoteIds remotePosNoteIds = getPosNoteIds(planet);
         logger.report(3, this.getClass().getName() + " replicateTable slave", " remote "
               + remotePosNoteIds);

         invoices = false;

         // A null result from the planet or the satellite skips the whole document pass.
         if (remotePosNoteIds != null && localPosNoteIds != null) {

            // SalesDln comes first. When the satellite's id is above the planet's, up to 20
            // records after the planet's id are read and stored on the planet one at a time.
            // Example: local 57 and remote 50 start reading after 50. If the satellite has only 7
            // more records, the eighth read returns null and the loop breaks. With 30 missing,
            // only 20 move now and the rest wait for a later call.
            int ld = coalesce(localPosNoteIds.getSalesDlnId(), 0);
            if (ld > 0) {
               int rd = coalesce(remotePosNoteIds.getSalesDlnId(), 0);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "SalesDln,  local " + ld + " remote " + rd);
               if (ld > rd) {
                  // Starts from the planet's raw id, which may be null when the planet reported
                  // none, even though rd shows 0.
                  Integer lastSalesDln = remotePosNoteIds.getSalesDlnId();
                  for (int k = 0; k < 20; k++) {
                     VRSalesDln vr = getNextSalesDln(satellite, lastSalesDln);
                     if (vr != null) {
                        RepStoreVRSalesDln rs = new RepStoreVRSalesDln();
                        rs.setVRSalesDln(vr);
                        planet.execute(planet.getUrl(), rs);
                        // The next key is the id of the record just stored, so the loop walks the
                        // satellite's sequence record by record instead of jumping to ld.
                        lastSalesDln = vr.getSalesDln().getSalesDlnId();
                     } else {
                        break;
                     }
                  }
               }

               // This gate uses the values compared at the start of the call. Even when the loop
               // above catches up, SalesInv waits for the next call, whose fresh snapshot shows
               // both sides equal. When the planet is ahead (ld below rd), SalesInv stays blocked.
               if (ld == rd) {
                  invoices = true;
               }
            }
            // A satellite reporting no SalesDln id (null or 0) also opens the SalesInv step.
            if (ld == 0) {
               invoices = true;
            }

            if (invoices) {
               // Same batch of at most 20 as for SalesDln. Here the id is advanced before the
               // store request is sent, which does not change the sequence of keys.
               int li = coalesce(localPosNoteIds.getSalesInvId(), 0);
               if (li > 0) {
                  int ri = coalesce(remotePosNoteIds.getSalesInvId(), 0);
                  logger.report(3, this.getClass().getName() + " replicateTable slave",
                        "SalesInv,  local " + li + " remote " + ri);
                  if (li > ri) {
                     Integer lastSalesInv = remotePosNoteIds.getSalesInvId();
                     for (int k = 0; k < 20; k++) {
                        VRSalesInv vr = getNextSalesInv(satellite, lastSalesInv);
                        if (vr != null) {
                           lastSalesInv = vr.getSalesInv().getSalesInvId();
                           RepStoreVRSalesInv rs = new RepStoreVRSalesInv();
                           rs.setVRSalesInv(vr);
                           planet.execute(planet.getUrl(), rs);
                        } else {
                           break;
                        }
                     }
                  }
               }
            }
            // Reset so the purchase chain is gated only by PurchaseDln and not by what the sales
            // chain decided; ld is reused for the purchase values.
            invoices = false;
            // PurchaseDln and PurchaseInv repeat the SalesDln and SalesInv pattern. PurchaseInv
            // moves only in a call that starts with equal PurchaseDln ids or with a satellite
            // reporting no PurchaseDln.
            ld = coalesce(localPosNoteIds.getPurchaseDlnId(), 0);
            if (ld > 0) {
               int rd = coalesce(remotePosNoteIds.getPurchaseDlnId(), 0);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "PurchaseDln,  local " + ld + " remote " + rd);
               if (ld > rd) {
                  Integer lastPurchaseDln = remotePosNoteIds.getPurchaseDlnId();
                  for (int k = 0; k < 20; k++) {
                     VRPurchaseDln vr = getNextPurchaseDln(satellite, lastPurchaseDln);
                     if (vr != null) {
                        RepStoreVRPurchaseDln rs = new RepStoreVRPurchaseDln();
                        rs.setVRPurchaseDln(vr);
                        planet.execute(planet.getUrl(), rs);
                        lastPurchaseDln = vr.getPurchaseDln().getPurchaseDlnId();
                     } else {
                        break;
                     }
                  }
               }

               if (ld == rd) {
                  invoices = true;
               }
            }
            if (ld == 0) {
               invoices = true;
            }
            if (invoices) {
               int li = coalesce(localPosNoteIds.getPurchaseInvId(), 0);
               if (li > 0) {
                  int ri = coalesce(remotePosNoteIds.getPurchaseInvId(), 0);
                  logger.report(3, this.getClass().getName() + " replicateTable slave",
                        "PurchaseInv,  local " + li + " remote " + ri);
                  if (li > ri) {
                     Integer lastPurchaseInv = remotePosNoteIds.getPurchaseInvId();
                     for (int k = 0; k < 20; k++) {
                        VRPurchaseInv vr = getNextPurchaseInv(satellite, lastPurchaseInv);
                        if (vr != null) {
                           lastPurchaseInv = vr.getPurchaseInv().getPurchaseInvId();
                           RepStoreVRPurchaseInv rs = new RepStoreVRPurchaseInv();
                           rs.setVRPurchaseInv(vr);
                           planet.execute(planet.getUrl(), rs);
                        } else {
                           break;
                        }
                     }
                  }
               }
            }
            // StockDln uses the same batch loop of at most 20. No later step in this method is
            // gated on its outcome.
            ld = coalesce(localPosNoteIds.getStockDlnId(), 0);
            if (ld > 0) {
               int rd = coalesce(remotePosNoteIds.getStockDlnId(), 0);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "StockDln,  local " + ld + " remote " + rd);
               if (ld > rd) {
                  Integer lastStockDln = remotePosNoteIds.getStockDlnId();
                  for (int k = 0; k < 20; k++) {
                     VRStockDln vr = getNextStockDln(satellite, lastStockDln);
                     if (vr != null) {
                        RepStoreVRStockDln rs = new RepStoreVRStockDln();
                        rs.setVRStockDln(vr);
                        planet.execute(planet.getUrl(), rs);
                        lastStockDln = vr.getStockDln().getStockDlnId();
                     } else {
                        break;
                     }
                  }
               }

               if (ld == rd) {
                  invoices = true;
               }
            }
            // Vouchers are considered only when the satellite reports a voucher id; a null planet
            // id counts as 0. When the satellite is ahead, every row the reader returns for the
            // planet's id goes to the planet in one RepStoreSalesVouchers request, with no
            // 20-record cap. An empty result sends nothing.
            Integer localSalesVoucherId = localPosNoteIds.getSalesVoucherId();
            Integer remoteSalesVoucherId = remotePosNoteIds.getSalesVoucherId();
            if (localSalesVoucherId != null) {
               int lid = coalesce(localSalesVoucherId, 0);
               int rid = coalesce(remoteSalesVoucherId, 0);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "SalesVoucher,  local " + lid + " remote " + rid);
               if (lid > rid) {
                  Vector<SalesVoucher> v = getModifiedSalesVouchers(satellite, rid);
                  if (v.size() > 0) {
                     RepStoreSalesVouchers rs = new RepStoreSalesVouchers();
                     rs.setSalesVouchers(v);
                     planet.execute(planet.getUrl(), rs);
                  }
               }
            }

            // Voucher uses follow the update-counter pattern. The counters are compared after
            // coalescing, but the planet's raw counter, possibly null, is what keys the read.
            // Example: local 120 and remote 100 read from counter 100 and send the rows in one
            // batch.
            Long localUpdateCount2 = localPosNoteIds.getSalesVoucherUseUpdateCnt();
            Long remoteUpdateCount2 = remotePosNoteIds.getSalesVoucherUseUpdateCnt();
            if (localUpdateCount2 != null) {
               long luc = coalesce(localUpdateCount2, 0L);
               long ruc = coalesce(remoteUpdateCount2, 0L);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "SalesVoucherUses,  localUpdateCnt " + luc + " remoteUpdateCnt " + ruc);
               if (luc > ruc) {
                  Vector<SalesVoucherUse> v = getModifiedSalesVoucherUses(satellite, remoteUpdateCount2);
                  if (v.size() > 0) {
                     RepStoreSalesVoucherUses rs = new RepStoreSalesVoucherUses();
                     rs.setSalesVoucherUsess(v);
                     planet.execute(planet.getUrl(), rs);
                  }
               }
            }

            // Starts true and is cleared by any drawer whose sessions were behind. That holds back
            // the payments of all drawers, not only those of the lagging drawer.
            boolean payments = true;
            // Drawers are taken from the satellite's map. A drawer the planet does not list yields
            // null, which counts as 0, so getNextPosSession starts with a null session id.
            for (Integer drawerNo : localPosNoteIds.getPosDrawerSessionIds().keySet()) {
               long lld = coalesce(localPosNoteIds.getPosDrawerSessionIds().get(drawerNo), 0L);
               long lrd = coalesce(remotePosNoteIds.getPosDrawerSessionIds().get(drawerNo), 0L);
               logger.report(3, this.getClass().getName() + " replicateTable slave", "PosSession, DRAWERNo "
                     + drawerNo + " local " + lld + " remote " + lrd);
               // lld > 0 skips drawers whose satellite value is 0 or null. Each drawer moves at
               // most 20 sessions per call, and each stored session's id keys the next read.
               if (lld > 0 && lld > lrd) {
                  Long lastPosDrawerSession = lrd;
                  for (int k = 0; k < 20; k++) {
                     PosSession vr = getNextPosSession(satellite, drawerNo, lastPosDrawerSession);
                     if (vr != null) {
                        // Each session read is dumped through AuditLog before it is stored on the
                        // planet.
                        AuditLog.dumpBean(vr);

                        RepStorePosSession rs = new RepStorePosSession();
                        rs.setPosSession(vr);
                        planet.execute(planet.getUrl(), rs);
                        // Widened to long to match the parameter of getNextPosSession, which
                        // narrows it back to int.
                        lastPosDrawerSession = vr.getPosSessionId().longValue();
                     } else {
                        break;
                     }
                  }

               }
               // Payments wait while any drawer's sessions were behind at the start of the pass,
               // so no payment reaches the planet before its session.
               if (lld > lrd) {
                  payments = false;
               }
            }
            // Runs only in a call where no drawer's session value lagged the planet's at the
            // start; otherwise payments are left for a later call.
            if (payments) {
               for (Integer drawerNo : localPosNoteIds.getPosSessionPaymentIds().keySet()) {
                  // For each drawer, both sides report the combined session-and-payment id, and
                  // the two are compared directly as longs. A drawer missing on the planet starts
                  // from 0, so the first read carries null session and payment ids.
                  long lld = coalesce(localPosNoteIds.getPosSessionPaymentIds().get(drawerNo), 0L);
                  long lrd = coalesce(remotePosNoteIds.getPosSessionPaymentIds().get(drawerNo), 0L);
                  logger.report(3, this.getClass().getName() + " replicateTable slave", "PosPayments, DRAWERNo "
                        + drawerNo + " local " + lld + " remote " + lrd);
                  if (lld > 0 && lld > lrd) {
                     Long lastPosPayment = lrd;
                     for (int k = 0; k < 20; k++) {
                        PosPayment vr = getNextPosPayment(satellite, drawerNo, lastPosPayment);
                        if (vr != null) {
                           RepStorePosPayment rs = new RepStorePosPayment();
                           rs.setPosPayment(vr);
                           planet.execute(planet.getUrl(), rs);
                           // Rebuilds the combined key from the stored payment. Session 3 and
                           // payment 17 give 3 * 1000000000 + 17 = 3000000017, which
                           // getNextPosPayment splits back. Calling longValue() before multiplying
                           // keeps the arithmetic in long; in int, 3 * 1000000000 would already
                           // overflow.
                           lastPosPayment = vr.getPosSessionId().longValue() * 1000000000
                                 + vr.getPosPaymentId().longValue();
                        } else {
                           break;
                        }
                     }
                  }
               }
            }
            // Drawer day closures, and POS day closures after them, use the update-counter
            // pattern. The satellite must report a counter, and a null planet counter counts as 0
            // in the comparison. All returned rows go to the planet in one store request.
            Long localUpdateCount = localPosNoteIds.getDrawerDayClosureUpdateCnt();
            Long remoteUpdateCount = remotePosNoteIds.getDrawerDayClosureUpdateCnt();
            if (localUpdateCount != null) {
               long luc = coalesce(localUpdateCount, 0L);
               long ruc = coalesce(remoteUpdateCount, 0L);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "DrawerDayClosures, localUpdateCnt=" + luc + " remoteUpdateCnt=" + ruc);
               if (luc > ruc) {
                  Vector<DrawerDayClosure> v = getModifiedDrawerDayClosures(satellite, remoteUpdateCount);
                  if (v.size() > 0) {
                     RepStoreDrawerDayClosures rs = new RepStoreDrawerDayClosures();
                     rs.setDrawerDayClosures(v);
                     planet.execute(planet.getUrl(), rs);
                  }
               }
            }
            // Reuses the two counter variables from the drawer day closures. Both are reassigned
            // here before use, so no value carries over.
            localUpdateCount = localPosNoteIds.getPosDayClosureUpdateCnt();
            remoteUpdateCount = remotePosNoteIds.getPosDayClosureUpdateCnt();
            if (localUpdateCount != null) {
               long luc = coalesce(localUpdateCount, 0L);
               long ruc = coalesce(remoteUpdateCount, 0L);
               logger.report(3, this.getClass().getName() + " replicateTable slave",
                     "PosDayClosures, localUpdateCnt=" + luc + " remoteUpdateCnt=" + ruc);
               if (luc > ruc) {
                  Vector<PosDayClosure> v = getModifiedPosDayClosures(satellite, remoteUpdateCount);
                  if (v.size() > 0) {
                     RepStorePosDayClosures rs = new RepStorePosDayClosures();
                     rs.setPosDayClosures(v);
                     planet.execute(planet.getUrl(), rs);
                  }
               }
            }
         }
      }
      // The master path runs for every table tree. Before anything else it reads this point of
      // sale and its business unit from the planet. It writes location_no, market_no and
      // sales_pricelist_id into the key filter map, and the copiers created below receive what
      // getKeyFilterColumnValues returns.
      if (context.equals("master")) {

         PointsOfSale pos = readPointsOfSale(tableTree, planet);
         super.getKeyFilterColumnValues().put("location_no", pos.getLocationNo());

         Businessunit bu = readBusinessunit(tableTree, planet);
         super.getKeyFilterColumnValues().put("market_no", bu.getMarketNo());
         super.getKeyFilterColumnValues().put("sales_pricelist_id", bu.getSalesPricelistId());

         // Customer data moves in a fixed chain: contacts, customer groups, customer roles,
         // customer masters, customer contracts. Each stage runs only when the one before reports
         // its counters equal, so a backlog in one stage holds back every stage after it. Example:
         // contacts local 10 and remote 8 push the contacts and return false, so groups wait. On
         // the next call 10 equals 10, contacts report true and groups get their turn.
         if (tableTree.getName().equals("contacts")) {

            Boolean contactsComplete = false;
            Boolean customerGroupsComplete = false;
            Boolean customerRolesComplete = false;
            Boolean customerMastersComplete = false;
            Boolean customerContractsComplete = false;

            // local is the satellite's view of the customer counters, requested by tenant only.
            // remote is the planet's view, requested by tenant and point of sale.
            PosCustomerIds posCustomerIds = getSatellitePosCustomerIds(satellite);
            logger.report(3, this.getClass().getName() + " replicateTable master", "posCustomerIds local "
                  + posCustomerIds);

            PosCustomerIds posPlanetCustomerIds = getPlanetPosCustomerIds(planet);
            logger.report(3, this.getClass().getName() + " replicateTable master", "posPlanetCustomerIds remote "
                  + posPlanetCustomerIds);

            Long localUpdateCountContacts = posCustomerIds.getContactsUpdateCnt();
            Long remoteUpdateCountContacts = posPlanetCustomerIds.getContactsUpdateCnt();

            logger.report(3, this.getClass().getName() + " replicateTable master", "Contacts localUpdateCnt "
                  + localUpdateCountContacts + " remoteUpdateCnt " + remoteUpdateCountContacts);

            // Without a satellite contacts counter, no customer stage runs at all, because
            // contactsComplete stays false.
            if (localUpdateCountContacts != null) {
               contactsComplete = replicateContacts(satellite, planet, localUpdateCountContacts, remoteUpdateCountContacts);
            }
            if (contactsComplete) {
               customerGroupsComplete = replicateCustomerGroups(satellite, planet, posCustomerIds, posPlanetCustomerIds);
            }
            if (customerGroupsComplete) {
               customerRolesComplete = replicateCustomerRoles(satellite, planet, posCustomerIds, posPlanetCustomerIds);
            }
            if (customerRolesComplete) {
               customerMastersComplete = replicateCustomerMaster(satellite, planet, posCustomerIds, posPlanetCustomerIds);
            }
            if (customerMastersComplete) {
               customerContractsComplete = replicateCustomerContracts(satellite, planet, posCustomerIds, posPlanetCustomerIds);
            }
         } else if (tableTree.getName().equals("tenants")) {
            // Each remaining table name maps to its own AbstractRowCopiier subclass, built from
            // both clients and the key filter map, and activity is read from the copier right
            // after construction. A TransactException is printed and activity stays false. Names
            // are compared top to bottom and the first equal branch wins. An unknown name does
            // nothing beyond the two planet reads above.
            try {
               logger.report(3, this.getClass().getName() + " replicateTable ", "Tenants");
               AbstractRowCopiier cop = new TenantCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("points_of_sale")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "points_of_sale");
            try {
               // The points_of_sale copier receives the map after location_no has been written
               // into it above.
               AbstractRowCopiier cop = new PointsOfSaleCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("locations")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "locations");
            try {
               AbstractRowCopiier cop = new LocationCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("companies")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "companies");
            try {
               AbstractRowCopiier cop = new CompanyCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("currencies")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "currencies");
            try {
               AbstractRowCopiier cop = new CurrencyCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("departments")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "departments");
            try {
               AbstractRowCopiier cop = new DepartmentCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("markets")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "markets");
            try {
               AbstractRowCopiier cop = new MarketCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("stocks")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "stocks");
            try {
               AbstractRowCopiier cop = new StockCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("businessunits")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "businessunits");
            try {
               // The businessunits copier receives the map after market_no and sales_pricelist_id
               // have been written into it above.
               AbstractRowCopiier cop = new BusinessunitCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("sales_pricelists")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "sales_pricelists");
            try {
               // The sales_pricelists copier is built after sales_pricelist_id was taken from the
               // planet's business unit in this same call.
               AbstractRowCopiier cop = new SalesPricelistCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("sales_pricelist_instances")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "sales_pricelist_instances");
            try {
               AbstractRowCopiier cop = new SalesPricelistInstanceCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("item_groups")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "item_groups");
            try {
               AbstractRowCopiier cop = new ItemGroupCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("item_revenue_accounts")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "item_revenue_accounts");
            try {
               AbstractRowCopiier cop = new ItemRevenueAccountCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("item_purchase_groups")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "item_purchase_groups");
            try {
               AbstractRowCopiier cop = new ItemPurchaseGroupCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("items")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "items");
            try {
               AbstractRowCopiier cop = new ItemCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("professions")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "professions");
            try {
               AbstractRowCopiier cop = new ProfessionCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employees")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employees");
            try {
               AbstractRowCopiier cop = new EmployeeCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employee_groups")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employee_groups");
            try {
               AbstractRowCopiier cop = new EmployeeGroupCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employee_group_permissions")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employee_group_permissions");
            try {
               AbstractRowCopiier cop = new EmployeeGroupPermissionCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employee_group_members")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employee_group_members");
            try {
               AbstractRowCopiier cop = new EmployeeGroupMemberCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employee_contracts")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employee_contracts");
            try {
               AbstractRowCopiier cop = new EmployeeContractCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("taxes")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "taxes");
            try {
               AbstractRowCopiier cop = new TaxCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("countries")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "countries");
            try {
               AbstractRowCopiier cop = new CountryCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("sales_item_professions")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "sales_item_professions");
            try {
               AbstractRowCopiier cop = new SalesItemProfessionCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("sales_item_prices")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "sales_item_prices");
            try {
               AbstractRowCopiier cop = new SalesItemPricesCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("countries")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "countries");
            try {
               AbstractRowCopiier cop = new CountryCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("simple_accounts")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "simple_accounts");
            try {
               AbstractRowCopiier cop = new SimpleAccountsCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("fast_inputs")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "fast_inputs");
            try {
               AbstractRowCopiier cop = new FastInputCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("pos_drawers")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "pos_drawers");
            try {
               AbstractRowCopiier cop = new PosDrawersCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("employee_groups")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "employee_groups");
            try {
               AbstractRowCopiier cop = new EmployeeGroupCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }
         } else if (tableTree.getName().equals("businessunit_properties")) {
            logger.report(3, this.getClass().getName() + " replicateTable ", "businessunit_properties");
            try {
               AbstractRowCopiier cop = new BusinessUnitPropertyCopiier(satellite, planet, this.getKeyFilterColumnValues());
               activity = cop.getActivity();
            } catch (TransactException e) {
               e.printStackTrace();
            }

         }
      }

      // Stays false unless a copier branch ran and its copier reported activity.
      return activity;
   }

   /**
    * Returns true only when the satellite's and planet's contacts counters are equal. When the
    * satellite is ahead, it pushes the changes and returns false. When the planet is ahead, it
    * does nothing and also returns false, which keeps the rest of the customer chain waiting. A
    * null planet counter counts as 0 in the comparison but is passed raw to the read.
    */
   private Boolean replicateContacts(HttpObjClient satellite, HttpObjClient planet, Long localUpdateCountContacts,
         Long remoteUpdateCountContacts) throws TransactException {
      Boolean contactsComplete = false;
      long luc = coalesce(localUpdateCountContacts, 0L);
      long ruc = coalesce(remoteUpdateCountContacts, 0L);

      logger.report(3, this.getClass().getName() + " replicateContacts", " local" + luc + " remote " + ruc);

      if (luc > ruc) {
         logger.report(3, this.getClass().getName() + " replicateContacts ", "Updated Contacts found");
         // The store request also carries pos_cd along with the rows, although the read of those
         // rows used only tenant_no and the counter.
         Vector<Contact> v = getModifiedContacts(satellite, remoteUpdateCountContacts);
         if (v.size() > 0) {
            RepStorePlanetContacts rs = new RepStorePlanetContacts();
            rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            rs.setContacts(v);
            planet.execute(planet.getUrl(), rs);
         }
      } else if (luc == ruc) {
         contactsComplete = true;
      }
      return contactsComplete;
   }

   /**
    * Reads contacts for the tenant keyed by the planet's counter, with no pos_cd in the key.
    * Returns a new Vector, which is empty when the reader finds nothing.
    */
   private Vector<Contact> getModifiedContacts(HttpObjClient satellite, Long lastUpdateCnt) throws TransactException {
      Contact key = new Contact();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setUpdateCnt(lastUpdateCnt);
      ContactReader rdr = new ContactReader(satellite, satellite.getUrl(), key);
      Vector<Contact> v = new Vector<Contact>();
      for (TRow row : rdr.getRows()) {
         v.add((Contact) row);
      }
      return v;
   }

   /**
    * Same three-way outcome as replicateContacts. Unlike the roles, master and contracts stages, a
    * null satellite counter is not checked first: it counts as 0, so the stage reports complete
    * when the planet's counter is also null or 0.
    */
   private Boolean replicateCustomerGroups(HttpObjClient satellite, HttpObjClient planet, PosCustomerIds posCustomerIds,
         PosCustomerIds posPlanetCustomerIds) throws TransactException {
      Boolean customerGroupComplete = false;
      Long localUpdateCountCustomerGroup = posCustomerIds.getCustomerGroupsUpdateCnt();
      Long remoteUpdateCountCustomerGroup = posPlanetCustomerIds.getCustomerGroupsUpdateCnt();

      long luc = coalesce(localUpdateCountCustomerGroup, 0L);
      long ruc = coalesce(remoteUpdateCountCustomerGroup, 0L);

      logger.report(3, this.getClass().getName() + " replicateCustomerGroups", " local" + luc + " remote " + ruc);

      if (luc > ruc) {
         Vector<CustomerGroup> v = getModifiedCustomerGroup(satellite, remoteUpdateCountCustomerGroup);
         if (v.size() > 0) {
            RepStorePlanetCustomerGroups rs = new RepStorePlanetCustomerGroups();
            rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            rs.setCustomerGroups(v);
            planet.execute(planet.getUrl(), rs);
         }
      } else if (luc == ruc) {
         customerGroupComplete = true;
      }
      return customerGroupComplete;
   }

   /**
    * Reads customer groups for the tenant, keyed by the planet's raw counter, which may be null.
    */
   private Vector<CustomerGroup> getModifiedCustomerGroup(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      CustomerGroup key = new CustomerGroup();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setUpdateCnt(lastUpdateCnt);
      CustomerGroupsReader rdr = new CustomerGroupsReader(satellite, satellite.getUrl(), key);
      Vector<CustomerGroup> v = new Vector<CustomerGroup>();
      for (TRow row : rdr.getRows()) {
         v.add((CustomerGroup) row);
      }
      return v;
   }

   /**
    * A null satellite counter returns false at once, so the master and contracts stages do not run
    * in that call. Otherwise equal counters give true, and a satellite lead gives one push and
    * false.
    */
   private Boolean replicateCustomerRoles(HttpObjClient satellite, HttpObjClient planet, PosCustomerIds posCustomerIds,
         PosCustomerIds posPlanetCustomerIds) throws TransactException {
      Boolean complete = false;
      Long localUpdateCountCustomerRoles = posCustomerIds.getCustomerRolesUpdateCnt();
      Long remoteUpdateCountCustomerRoles = posPlanetCustomerIds.getCustomerRolesUpdateCnt();
      if (localUpdateCountCustomerRoles != null) {
         long luc = coalesce(localUpdateCountCustomerRoles, 0L);
         long ruc = coalesce(remoteUpdateCountCustomerRoles, 0L);

         logger.report(3, this.getClass().getName() + " replicateCustomerRoles", " local" + luc + " remote " + ruc);

         if (luc > ruc) {
            Vector<CustomerRole> v = getModifiedCustomerRoles(satellite, remoteUpdateCountCustomerRoles);
            if (v.size() > 0) {
               RepStorePlanetCustomerRoles rs = new RepStorePlanetCustomerRoles();
               rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
               rs.setCustomerRoles(v);
               planet.execute(planet.getUrl(), rs);
            }
         } else if (luc == ruc) {
            complete = true;
         }
      }
      return complete;
   }

   /**
    * Reads customer roles for the tenant keyed by the planet's raw counter, copying each row into
    * a new Vector.
    */
   private Vector<CustomerRole> getModifiedCustomerRoles(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      CustomerRole key = new CustomerRole();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setUpdateCnt(lastUpdateCnt);
      CustomerRolesReader reader = new CustomerRolesReader(satellite, satellite.getUrl(), key);
      Vector<CustomerRole> v = new Vector<CustomerRole>();
      for (TRow row : reader.getRows()) {
         v.add((CustomerRole) row);
      }
      return v;
   }

   /**
    * Same gate for customer masters. A null satellite counter yields false and holds back
    * contracts. Otherwise equal counters mean true, and a satellite lead means one push and false.
    */
   private Boolean replicateCustomerMaster(HttpObjClient satellite, HttpObjClient planet, PosCustomerIds posCustomerIds,
         PosCustomerIds posPlanetCustomerIds) throws TransactException {
      Boolean complete = false;
      Long localUpdateCountCustomerMaster = posCustomerIds.getCustomerMasterUpdateCnt();
      Long remoteUpdateCountCustomerMaster = posPlanetCustomerIds.getCustomerMasterUpdateCnt();
      if (localUpdateCountCustomerMaster != null) {
         long luc = coalesce(localUpdateCountCustomerMaster, 0L);
         long ruc = coalesce(remoteUpdateCountCustomerMaster, 0L);

         logger.report(3, this.getClass().getName() + " replicateCustomerMaster", " local" + luc + " remote " + ruc);

         if (luc > ruc) {
            Vector<CustomerMaster> v = getModifiedCustomerMaster(satellite, remoteUpdateCountCustomerMaster);
            if (v.size() > 0) {
               RepStorePlanetCustomerMaster rs = new RepStorePlanetCustomerMaster();
               rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
               rs.setCustomerMasters(v);
               planet.execute(planet.getUrl(), rs);
            }
         } else if (luc == ruc) {
            complete = true;
         }
      }
      return complete;
   }

   /**
    * Reads customer masters for the tenant keyed by the planet's raw counter; the result is empty,
    * never null, when nothing comes back.
    */
   private Vector<CustomerMaster> getModifiedCustomerMaster(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      CustomerMaster key = new CustomerMaster();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setUpdateCnt(lastUpdateCnt);
      CustomerMasterReader reader = new CustomerMasterReader(satellite, satellite.getUrl(), key);
      Vector<CustomerMaster> v = new Vector<CustomerMaster>();
      for (TRow row : reader.getRows()) {
         v.add((CustomerMaster) row);
      }
      return v;
   }

   /**
    * Last stage of the chain, with the same null gate and three-way outcome as roles and masters.
    */
   private Boolean replicateCustomerContracts(HttpObjClient satellite, HttpObjClient planet, PosCustomerIds posCustomerIds,
         PosCustomerIds posPlanetCustomerIds) throws TransactException {
      Boolean complete = false;
      Long localUpdateCountCustomerContracts = posCustomerIds.getCustomerContractsUpdateCnt();
      Long remoteUpdateCountCustomerContracts = posPlanetCustomerIds.getCustomerContractsUpdateCnt();
      if (localUpdateCountCustomerContracts != null) {
         long luc = coalesce(localUpdateCountCustomerContracts, 0L);
         long ruc = coalesce(remoteUpdateCountCustomerContracts, 0L);

         logger.report(3, this.getClass().getName() + " replicateCustomerContracts", " local" + luc + " remote " + ruc);

         if (luc > ruc) {
            Vector<CustomerContract> v = getModifiedCustomerContracts(satellite, remoteUpdateCountCustomerContracts);
            if (v.size() > 0) {
               RepStorePlanetCustomerContracts rs = new RepStorePlanetCustomerContracts();
               rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
               rs.setCustomerContracts(v);
               planet.execute(planet.getUrl(), rs);
            }
         } else if (luc == ruc) {
            complete = true;
         }
      }
      return complete;
   }

   /**
    * Reads customer contracts for the tenant keyed by the planet's raw counter, casting each row
    * as it is copied.
    */
   private Vector<CustomerContract> getModifiedCustomerContracts(HttpObjClient satellite, Long lastUpdateCnt)
         throws TransactException {
      CustomerContract key = new CustomerContract();
      key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
      key.setUpdateCnt(lastUpdateCnt);
      CustomerContractsReader reader = new CustomerContractsReader(satellite, satellite.getUrl(), key);
      Vector<CustomerContract> v = new Vector<CustomerContract>();
      for (TRow row : reader.getRows()) {
         v.add((CustomerContract) row);
      }
      return v;
   }

   /**
    * Starts one engine from the command line. The map gets the key entries the helpers read. The
    * two server URLs come from the system properties satellite-url and planet-url, with built-in
    * defaults, before start is called on the inherited engine. Any exception from construction or
    * start is printed to standard error.
    */
   public static void main(String[] args) {
      try {
         PosCache posCache = new PosCache();
         LinkedHashMap<String, Object> keyFilterColumnValues = new LinkedHashMap<String, Object>();
         // Key names and types must match what the helpers read: tenant_no as Integer and pos_cd
         // as String everywhere, plus company_no, department_no and businessunit_no as Integer for
         // readBusinessunit. location_no, market_no and sales_pricelist_id are added later by the
         // master path.
         keyFilterColumnValues.put("tenant_no", 2);
         keyFilterColumnValues.put("pos_cd", "P1");
         keyFilterColumnValues.put("company_no", 1);
         keyFilterColumnValues.put("department_no", 1);
         keyFilterColumnValues.put("businessunit_no", 2);
         PosReplicationEngine e =
               new PosReplicationEngine(posCache, keyFilterColumnValues, new StdErrLogger(
                     "PosReplicationEngine main"));
         // settings satellite-url and planet-url: the object servers' full URLs
         e.setSatelliteUrl(System.getProperty("satellite-url", "http://localhost:8180/d2p2/servlet"));
         e.setSatelliteUid("agent");
         e.setSatellitePwd("<password>");
         e.setPlanetUrl(System.getProperty("planet-url", "http://planet.example:8280/pp2/servlet"));
         e.setPlanetUid("agent");
         e.setPlanetPwd("<password>");
         e.start();
      } catch (TransactException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
