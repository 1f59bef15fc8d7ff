/*
 * Serves a command-driven HTTP interface that reads and writes voucher, card, contact and customer
 * data in per-tenant SQL databases, mostly answering in JSON. The service method requires a
 * command and a positive tenant-no parameter, checks HTTP Basic credentials against the access
 * table that init builds once from system properties and the configured tenant list, and then
 * calls exactly one private handler for the command. Each handler resolves the tenant's
 * PlanetInstance, opens a connection on its database server through a new DatabaseServers object,
 * switches to the tenant database with USE, runs prepared statements whose result columns it reads
 * by a running position counter, and writes one response whose dates Gson encodes as epoch
 * millisecond numbers. The only instance state is the accesses map, written by initAccesses and
 * read by hasAccess, while handlers keep all request data in locals and call closeConnections in a
 * finally block.
 */
package de.mibetix.pos.planet.web;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.mibetix.pos.beans.Card;
import de.mibetix.pos.beans.CardsUsage;
import de.mibetix.pos.beans.ExternalVoucherUse;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.planet.DatabaseServers;
import de.mibetix.pos.planet.PlanetInstance;
import de.mibetix.pos.planet.MibeTixEnvironment;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.taldatec.util.SqlUtils;
import net.taldatec.util.Utils;
import net.ixvavel.common.beans.JSStoreResult;
import net.ixvavel.common.beans.JSStoreResultGeneric;
import net.ixvavel.common.beans.Paging;
import net.ixvavel.common.beans.SearchResult;
import net.ixvavel.common.beans.SearchResultEntry;
import net.ixvavel.common.beans.SearchResultEntryGeneric;
import net.ixvavel.common.beans.SearchResultGeneric;
import net.ixvavel.pos.beans.GJSExternalVoucherUse;
import net.ixvavel.pos.beans.GJSPlanetContact;
import net.mibetix.pos.beans.JSCardList;
import net.mibetix.pos.beans.JSContactReservationList;
import net.mibetix.pos.beans.JSLinkedContact;
import net.mibetix.pos.beans.JSPlanetContactMaster;
import net.mibetix.pos.beans.JSPlanetMainContact;
import net.mibetix.pos.beans.JSPlanetMainCustomerRole;
import net.mibetix.pos.beans.JSSalesVoucherUse;
import net.mibetix.pos.beans.JSSalesVoucherWithUse;
import net.mibetix.pos.beans.VRCard;

/**
 * Holds no per-request fields: each handler builds its own DatabaseServers, MibeTixEnvironment,
 * statements and Gson instances as locals, so concurrent requests share only the accesses map and
 * the static date formats.
 */
public class PlanetWebServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    /**
     * Gson adapter that reads a Date from a JSON number of epoch milliseconds, e.g. 1500 becomes a
     * Date 1.5 seconds after the epoch. It is an inner class, so it can only be created from an
     * instance method of the servlet, which is where every handler registers it. A JSON element
     * that is not numeric makes getAsLong throw.
     */
    protected class JsonDateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            
            return json == null ? null : new Date(json.getAsLong());
        }
    }

    /**
     * Mirror of JsonDateDeserializer: writes a Date as its epoch millisecond count, so a value
     * written by a response can be sent back in a request and read unchanged. Handlers register it
     * only on the Gson they use for output.
     */
    protected class JsonDateSerializer implements JsonSerializer<Date> {
     
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return src == null ? null : new JsonPrimitive(src.getTime());
        }
    }
    /**
     * Maps a login user id to its Access entry; hasAccess looks up the Basic user id here on each
     * request. Only initAccesses adds entries, and it does so from init, so the map holds at most
     * the single account built there.
     */
    private LinkedHashMap<String, Access> accesses = new LinkedHashMap<String, Access>();
    
    public static SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.YYYY HH:mm");
    /**
     * Formats day, time to the second and the numeric zone offset, such as +0100 for one hour east
     * of UTC.
     */
    public static SimpleDateFormat sdfJSon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
    /**
     * Day-only pattern with four-digit calendar year, two-digit month and two-digit day.
     */
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Immutable user id and password pair. service builds one from the Authorization header,
     * initAccesses builds the reference copy from system properties, and hasAccess compares the
     * two field by field.
     */
    private class Credentials{
        private String uid;
        private String pwd;
        public Credentials(String uid, String pwd) {
            this.uid = uid;
            this.pwd = pwd;
        }
        public String getUid() {
            return uid;
        }
        public String getPwd() {
            return pwd;
        }
    }
    
    // strips a leading positive number followed by "." from the string
    private String getCompareString( String s) {
        String c = s;
        // Worked cases: "12. Foo" has its dot at 2, "12" parses to 12, so "Foo" is returned
        // trimmed; "0.5" parses to 0 and "-3.x" to -3, so both come back unchanged; "ab.c" fails
        // to parse and ".x" has its dot at 0, so both are returned as given. Only the stripped
        // result is trimmed.
        int i = c.indexOf('.');
        
        if(i > 0) {
            String l = c.substring(0, i);
            
            try {
                // Integer.valueOf throws NumberFormatException for non-digits or values beyond the
                // int range, and the catch turns that into returning the input unchanged.
                Integer k = Integer.valueOf(l);
                if(k.intValue() > 0)    
                    return s.substring(i+1).trim();
                else
                    return c;
            } catch (Exception e) {
                return c;
            }
        }
        else
            return c;
    }
    
    /**
     * Pairs one credential with the tenant numbers it may use. The tenants are kept as boxed
     * Integers in a Vector, whose contains compares with equals, so hasAccess matches tenant
     * numbers by value rather than by object identity.
     */
    private class Access {
        private Credentials credentials;
        private Vector<Integer> instances = new Vector<Integer>();
        public Credentials getCredentials() {
            return credentials;
        }
        public void setCredentials(String uid, String pwd) {
            this.credentials = new Credentials(uid, pwd);
        }
        public void addInstance(Integer instance) {
            instances.add(instance);
        }
        public Vector<Integer> getInstances() {
            return instances;
        }        
    }
    /**
     * Builds the single Access of this servlet: user id and password from the planet.web.uid and
     * planet.web.pwd system properties, granted every tenant number that the environment lists as
     * a planet instance at this moment. Tenants are read once, so an instance configured later is
     * refused by hasAccess until init runs again. Any exception is printed and swallowed; if it
     * comes before the put, accesses stays empty and every request with a tenant is answered 401.
     */
    private void initAccesses() {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            // The TreeMap is keyed by tenant number and its key set iterates in ascending order,
            // so the instance list of the account comes out sorted.
            TreeMap<Integer, PlanetInstance> planetInstances = tgEnv.getPlanetInstances().getPlanetInstances();
            Access access = new Access();
            // settings planet.web.uid, planet.web.pwd set the account
            access.setCredentials(System.getProperty("planet.web.uid", "abc"), System.getProperty("planet.web.pwd", "<password>"));
            for (Integer key : planetInstances.keySet()) {
                access.addInstance(key);
            }
            // Keyed by user id, so a later put with the same id would replace this entry instead
            // of merging the tenant lists.
            accesses.put(access.getCredentials().getUid(), access);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Grants access only when all three checks pass: the user id is a key of accesses, the
     * password equals the stored one exactly with String.equals, so case and every character
     * count, and the tenant number is in that account's list. Any miss returns false without
     * telling which one failed, and service then answers 401. credentials must not be null;
     * service checks that before calling.
     */
    private boolean hasAccess(Credentials credentials, Integer tenantNo){
        Access access = accesses.get(credentials.getUid());
        if(access != null) {
            System.err.println("User is" + credentials.getUid());
            if(access.getCredentials().getPwd().equals(credentials.getPwd())) {
                System.err.println("User " + credentials.getUid() + " " + access.getInstances());
                // For example, a correct login asking for tenant 7 when the list holds 1 and 3
                // falls through to false.
                if(access.getInstances().contains(tenantNo))
                    return true;
            }
        }
        return false;
    }
    /**
     * Reads HTTP Basic credentials from the Authorization header: the scheme token must be Basic
     * in any case, and the next token is Base64 text that decodes to login:password. Returns null
     * when the header is missing or empty, the scheme differs, or the decoded text has no colon.
     * The split is at the first colon, so a decoded "u:p:q" yields login "u" and password "p:q",
     * and both parts are trimmed, so surrounding spaces in either are lost.
     */
    public Credentials credentialsWithBasicAuthentication(HttpServletRequest req)
    {
        // Get the Authorization header, if one was supplied
        String authHeader = req.getHeader("Authorization");
        if (authHeader != null) {
            // StringTokenizer splits on whitespace. A header that holds only the scheme makes the
            // second nextToken call throw NoSuchElementException, and text that is not Base64
            // makes the decoder throw IllegalArgumentException; neither is caught in this method.
            StringTokenizer st = new StringTokenizer(authHeader);
            if (st.hasMoreTokens()) {
                String basic = st.nextToken();
                // We only handle "Basic" authentication
                if (basic.equalsIgnoreCase("Basic")) {
                    try {
                        // UTF-8 is a charset every Java runtime must support, so the
                        // UnsupportedEncodingException caught below only satisfies the checked
                        // signature of this String constructor.
                        String credentials = new String(Base64.getDecoder().decode(st.nextToken()), "UTF-8");
                        int p = credentials.indexOf(":");
                        if (p == -1) {
                            log("Invalid authentication token");
                        return null;
                        }
                        String login = credentials.substring(0, p).trim();
                        String password = credentials.substring(p+1).trim();
                        return new Credentials(login, password);
                    }catch (UnsupportedEncodingException e)
                     {
                      log("Couldn't retrieve authentication", e); }
                }
            }
        }
        return null;
    }
    /**
     * Lists the sales vouchers whose pos_cd is posCd and whose code has a qualifying external use
     * at another POS, as paged JSON. Paging and filter arrive as JSON strings; the filter may
     * carry dateTs, toDateTs and filterValue. A count query and a detail query share the same FROM
     * and WHERE text and bind their parameters in the same order; the detail rows come one per
     * voucher use and are grouped into one JSSalesVoucherWithUse per voucher, and paging counts
     * vouchers, not rows. Each voucher's uses are sorted by time and the newest is set as latest.
     */
    private void getVouchersUsedInOtherPos(HttpServletResponse response, int tenantNo, String posCd, String pagingString, String filterString) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        SearchResultGeneric<JSSalesVoucherWithUse> searchResult = new SearchResultGeneric<JSSalesVoucherWithUse>();
        try {
            
            // hasAccess admitted only tenant numbers that were keys of this map at init, so the
            // lookup finds an instance unless the configuration changed since; a null here fails
            // on the next line with a NullPointerException that service prints.
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            // Content type and cache header are set before getWriter and any output, since headers
            // can no longer change once the response is committed.
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            LinkedHashMap<String, JSSalesVoucherWithUse> data = new LinkedHashMap<String, JSSalesVoucherWithUse>();
            Paging paging = null;
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            // Gson returns null for a null JSON string, so a request without a paging parameter
            // leaves paging null and Paging.getResultPaging below receives null.
            Object o = gson.fromJson(pagingString, Paging.class);
            
            if (o != null && o instanceof Paging) {
                paging = (Paging) o;
            }
            else {
                System.err.println("Paging Not transferred into required Object");
            }
            HashMap<String, String> filter = new HashMap<String, String>();
            // The raw HashMap class makes Gson read every value as a plain Object: JSON strings
            // become String and JSON numbers become Double. The code below reads the values as
            // Strings, so a number sent for dateTs or toDateTs fails the implied cast and is
            // dropped by the empty catch, leaving that bound unset.
            Class c = filter.getClass();
            o = gson.fromJson(filterString, c);
            if (o != null && o instanceof HashMap) {
              filter = (HashMap<String, String>) o;
            }
            else {
                System.err.println("HashMap<String, String> Not transferred into required Object");
            }
            
            Date toDate = null;
            Date fromDate = null;
            if (filter.get("dateTs") != null) {
                try {
                    // A numeric string is parsed as a double and truncated to whole milliseconds,
                    // e.g. "12345.9" gives 12345; anything unparsable leaves fromDate null, so no
                    // lower bound is applied.
                    fromDate = new Date(Double.valueOf(filter.get("dateTs")).longValue());
                } catch (Exception e) {
                }
            }
            if (filter.get("toDateTs") != null) {
                try {
                    toDate = new Date(Double.valueOf(filter.get("toDateTs")).longValue());
                } catch (Exception e) {
                }
            }
            Vector<String> filterValues = null;
            // filterValue is only used when it holds something besides spaces; otherwise
            // filterValues stays null, and both the term clauses and their bindings below are
            // skipped.
            if (filter.get("filterValue") != null && !filter.get("filterValue").trim().isEmpty()) {
                String filterValue = filter.get("filterValue");
                // Percent signs are removed so a term cannot add its own LIKE wildcard, the text
                // is lower-cased and split on single spaces, and empty pieces from repeated spaces
                // are skipped. Example: "Ab  %Cd" becomes "ab  cd", splits into "ab", "" and "cd",
                // and yields the terms ab and cd.
                String[] words = filterValue.replace("%", "").toLowerCase().split(" ");

                filterValues = new Vector<String>();

                for (int i = 0; i < words.length; i++) {
                    String term = words[i].trim();
                    if (!term.isEmpty()) {
                        filterValues.add(term);
                    }
                }
            }
            try {
                
                // USE must run first on this connection because every statement below names its
                // tables without a database; the database name comes from the tenant's
                // configuration, not from the request.
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                
                String sqlCnt = "SELECT count(*) ";
                // Column order is read back by position below: columns 1 to 9 describe the
                // voucher, 10 to 19 one sales voucher use including the invoice code, and 20 to 28
                // the latest external use. Adding or moving a column here means shifting every rp
                // read after it.
                String sqlSelect = "SELECT sv.tenant_no ";
                sqlSelect += "           , sv.pos_cd ";
                sqlSelect += "           , sv.sales_voucher_id ";
                sqlSelect += "           , sv.company_no ";
                sqlSelect += "           , sv.department_no ";
                sqlSelect += "           , sv.businessunit_no ";
                sqlSelect += "           , sv.sales_voucher_no ";
                sqlSelect += "           , sv.sales_voucher_cd ";
                sqlSelect += "           , sv.voucher_value ";
                sqlSelect += "           , svu.sales_voucher_use_id ";
                sqlSelect += "           , svu.sales_voucher_use_ts ";
                sqlSelect += "           , svu.used_by_external_pos_ref ";
                sqlSelect += "           , svu.used_pos_cd ";
                sqlSelect += "           , svu.used_sales_inv_id ";
                sqlSelect += "           , si.sales_inv_cd ";
                sqlSelect += "           , svu.customer_no ";
                sqlSelect += "           , svu.customer_first_nm ";
                sqlSelect += "           , svu.customer_contact_nm ";
                sqlSelect += "           , svu.voucher_state ";
                sqlSelect += "           , evuTmp.pos_cd";
                sqlSelect += "           , evuTmp.external_voucher_use_id";
                sqlSelect += "           , evuTmp.external_voucher_use_ts";
                sqlSelect += "           , evuTmp.external_voucher_value";
                sqlSelect += "           , evuTmp.external_voucher_cd";
                sqlSelect += "           , evuTmp.businessunit_nm";
                sqlSelect += "           , evuTmp.customer_first_nm";
                sqlSelect += "           , evuTmp.customer_contact_nm";
                sqlSelect += "           , evuTmp.voucher_state";
                String sqlFrom = "      FROM sales_vouchers sv ";

                // Inner join: a voucher appears in the detail query once per use row, and a
                // voucher without any use row is not returned by it. The left join on sales_invs
                // keeps uses that have no invoice, leaving si.sales_inv_cd NULL.
                String sqlJoinSVU = "      join sales_voucher_uses svu ";
                sqlJoinSVU += "      ON sv.tenant_no = svu.tenant_no \t ";
                sqlJoinSVU += "      AND sv.pos_cd = svu.pos_cd \t   ";
                sqlJoinSVU += "      AND sv.sales_voucher_id = svu.sales_voucher_id ";

                sqlJoinSVU += "      left join sales_invs si ";
                sqlJoinSVU += "      ON svu.tenant_no = si.tenant_no \t ";
                sqlJoinSVU += "      AND svu.used_pos_cd = si.pos_cd \t   ";
                sqlJoinSVU += "      AND svu.used_sales_inv_id = si.sales_inv_id ";

                // evuTmp holds, for each tenant, POS and external code outside posCd, the row with
                // the highest external_voucher_use_id, and keeps it only when that row's
                // voucher_state is 3. Example: code X at POS B has ids 4 with state 3 and 7 with
                // state 1; the maximum is 7, its state is 1, so X at B contributes nothing. The
                // POS filter is the first placeholder of both queries.
                String sqlJoin = "      join (SELECT  ";
                sqlJoin += "                   evu.*  ";
                sqlJoin += "              FROM external_voucher_uses evu ";
                sqlJoin += "              join ( ";
                sqlJoin += "                 SELECT ";
                sqlJoin += "                        tenant_no  ";
                sqlJoin += "                      , pos_cd ";
                sqlJoin += "                      , external_voucher_cd ";
                sqlJoin += "                      ,max (external_voucher_use_id) max_external_voucher_use_id ";
                sqlJoin += "                 FROM  external_voucher_uses ";
                sqlJoin += "                   WHERE pos_cd  <> ? ";

                sqlJoin += "                 GROUP BY tenant_no, pos_cd, external_voucher_cd  ";
                sqlJoin += "                ) maxEvu ";
                sqlJoin += "              on evu.tenant_no = maxEvu.tenant_no ";
                sqlJoin += "              AND evu.pos_cd = maxEvu.pos_cd ";
                sqlJoin += "              AND evu.external_voucher_use_id = maxEvu.max_external_voucher_use_id ";
                sqlJoin += "            WHERE evu.voucher_state = 3 ";
                sqlJoin += "           ) evuTmp     ";
                // A voucher matches when its own code equals the external code, so vouchers
                // without such a use elsewhere are left out of both queries.
                sqlJoin += "       ON sv.tenant_no = evuTmp.tenant_no ";
                sqlJoin += "       AND sv.sales_voucher_cd  = evuTmp.external_voucher_cd ";
                // Placeholders two and three: tenant and POS restrict the vouchers to those of the
                // requesting POS.
                sqlJoin += "  where sv.tenant_no = ? AND sv.pos_cd = ? ";
                if(toDate != null) {
                    // Each date bound adds two placeholders with the same value: a voucher passes
                    // when either its own timestamp or the external use timestamp is within the
                    // bound. Casting both sides to DATE compares whole days, so a toDate at any
                    // hour includes that whole day.
                    sqlJoin  += "  AND ( cast (sv.sales_voucher_ts as DATE) <= cast (? as DATE) or  cast (evuTmp.external_voucher_use_ts as DATE) <= cast (? as DATE))";
                }
                if(fromDate != null) {
                    sqlJoin  += "AND ( cast (sv.sales_voucher_ts as DATE) >= cast (? as DATE) or  cast (evuTmp.external_voucher_use_ts as DATE) >= cast (? as DATE))";
                }
                
                // One LIKE clause per term, joined with AND, so every term must occur somewhere in
                // the voucher code, first name and contact name joined by spaces. Terms ab and cd
                // add two clauses bound to %ab% and %cd%. The + operator here is the database
                // dialect's string concatenation.
                if(filterValues != null && filterValues.size() > 0) {
                    for (int i=1;i<= filterValues.size(); i ++) {
                        sqlJoin  += " AND lower(sv.sales_voucher_cd + ' ' + coalesce(sv.customer_first_nm, '') + ' ' + coalesce(sv.customer_contact_nm, '')) like ?";
                    } 
                }

                // Sorting by POS and voucher id puts all rows of one voucher next to each other,
                // which the lastKey grouping in the loop relies on; within a voucher the uses come
                // oldest first. Tenant and POS are fixed by the WHERE, so the voucher id alone
                // separates the groups.
                String sqlOderBy = "      ORDER BY   sv.pos_cd,sv.sales_voucher_id,svu.sales_voucher_use_ts ";

                
                System.err.println(sqlCnt + sqlFrom + sqlJoin);
                ps = connection.prepareStatement(sqlCnt + sqlFrom + sqlJoin);
                // Binding order must follow the order of ? in the text: the POS inside evuTmp,
                // tenant, POS, the two toDate values, the two fromDate values, then one pattern
                // per term. The toDate clause is appended before the fromDate clause, so its
                // values are bound first.
                int qp = 1;
                
                
                ps.setString(qp++, posCd);
                ps.setInt(qp++, tenantNo);
                ps.setString(qp++, posCd);
                if(toDate != null) {
                    ps.setTimestamp(qp++, new Timestamp(toDate.getTime()));
                    ps.setTimestamp(qp++, new Timestamp(toDate.getTime()));
                }
                if(fromDate != null) {
                    ps.setTimestamp(qp++, new Timestamp(fromDate.getTime()));
                    ps.setTimestamp(qp++, new Timestamp(fromDate.getTime()));
                }
                if(filterValues != null && filterValues.size() > 0) {
                    for(int i=0;i < filterValues.size();i++) {
                        ps.setString(qp++, "%" + filterValues.get(i) + "%");                    
                    } 
                }
               
                r = ps.executeQuery();
                int numResults = 0;          
                long ts2;
                long ts1 = System.currentTimeMillis();
                r = ps.executeQuery();
                ts2 = System.currentTimeMillis();
                        
                // A count(*) query without GROUP BY returns exactly one row.
                if(r.next()) {
                    numResults = r.getInt(1);
                }
                
                
                
                // Both are closed before the variables are reused for the detail query.
                databaseServers.close(ps);
                databaseServers.close(r);

                
                // offset and pageSize come from Paging.getResultPaging and are applied by the loop
                // below in units of vouchers.
                Paging resultPaging = Paging.getResultPaging(numResults, paging);
                int offset = resultPaging.getOffset();
                int pageSize = resultPaging.getDataPerPage();
                
                searchResult.setPaging(resultPaging);

                // cnt is the 1-based number of the voucher the current row belongs to; lastKey is
                // the key of the previous row.
                int cnt = 0 ;
                String lastKey = null;
                
                // sqlJoinSVU goes between FROM and sqlJoin so the WHERE clause at the end of
                // sqlJoin stays last; it carries no placeholders, so the binding below repeats the
                // count query's order exactly.
                ps = connection.prepareStatement(sqlSelect + sqlFrom + sqlJoinSVU +  sqlJoin + sqlOderBy);
                 qp = 1;
                
                
                ps.setString(qp++, posCd);
                ps.setInt(qp++, tenantNo);
                ps.setString(qp++, posCd);
                if(toDate != null) {
                    ps.setTimestamp(qp++, new Timestamp(toDate.getTime()));
                    ps.setTimestamp(qp++, new Timestamp(toDate.getTime()));
                }
                if(fromDate != null) {
                    ps.setTimestamp(qp++, new Timestamp(fromDate.getTime()));
                    ps.setTimestamp(qp++, new Timestamp(fromDate.getTime()));
                }
                if(filterValues != null && filterValues.size() > 0) {
                    for(String q : filterValues) {
                        ps.setString(qp++, "%"+q+"%");                    
                    } 
                }
                r = ps.executeQuery();
                int rp = 1;
                while (r.next()) {
                      rp = 1; 
                      
                      // The voucher header is read from columns 1 to 9 on every row; when the
                      // voucher is already in data, only the stored first instance is kept, and
                      // this one serves just for its key and tenant.
                      JSSalesVoucherWithUse sv = new JSSalesVoucherWithUse();                      
                      sv.setTenantNo(r.getInt(rp++));
                      sv.setPosCd(r.getString(rp++));
                      sv.setSalesVoucherId(r.getInt(rp++));
                      sv.setCompanyNo(r.getInt(rp++));
                      sv.setDepartmentNo(r.getInt(rp++));
                      sv.setBusinessunitNo(r.getInt(rp++));
                      sv.setSalesVoucherNo(r.getInt(rp++));
                      sv.setSalesVoucherCd(r.getString(rp++));
                      sv.setVoucherValue(r.getDouble(rp++));

                      String key = sv.getTenantNo() + ";" + sv.getPosCd() + ";" + sv.getSalesVoucherId();
                      // the rows of one voucher follow each other: count each voucher once, and
                      // put only the vouchers of this page into the result
                      if (!key.equals(lastKey)) {
                          lastKey = key;
                          cnt++;
                      }
                      // Worked example with offset 10 and pageSize 5: rows of vouchers 1 to 10 are
                      // skipped, vouchers 11 to 15 are collected with all their rows, and the
                      // first row of voucher 16 ends the loop.
                      if (cnt <= offset) {
                          continue;
                      }
                      if (cnt > offset + pageSize) {
                          break;
                      }
                      // data is a LinkedHashMap, so vouchers keep the order of the SQL sort in the
                      // response.
                      JSSalesVoucherWithUse jsSalesVoucherWithUse = data.get(key);
                      if(jsSalesVoucherWithUse == null) {
                          jsSalesVoucherWithUse = sv;
                          data.put(key, jsSalesVoucherWithUse);
                      }
                      
                      
                      // Each row contributes one sales voucher use from columns 10 to 19; rp
                      // continues where the voucher header stopped.
                      JSSalesVoucherUse jsSalesVoucherUse = new JSSalesVoucherUse();
                      
                      jsSalesVoucherUse.setTenantNo(sv.getTenantNo());
                      jsSalesVoucherUse.setSalesVoucherUseId(r.getInt(rp++));
                      
          
                      jsSalesVoucherUse.setSalesVoucherUseTs(new Date(r.getTimestamp(rp++).getTime()));
                      
                      jsSalesVoucherUse.setUsedByExternalPosRef(r.getString(rp++));
                      jsSalesVoucherUse.setUsedPosCd(r.getString(rp++));
          
          
                      // getInt returns 0 for SQL NULL, so a use without an invoice gets invoice id
                      // 0 and, from the left join, a null invoice code.
                      jsSalesVoucherUse.setUsedSalesInvId(r.getInt(rp++));
          
                      jsSalesVoucherUse.setUsedSalesInvCd(r.getString(rp++));
          
          
                      jsSalesVoucherUse.setCustomerNo(r.getInt(rp++));
                      jsSalesVoucherUse.setCustomerFirstNm(r.getString(rp++));
                      jsSalesVoucherUse.setCustomerContactNm(r.getString(rp++));
                      jsSalesVoucherUse.setVoucherState(r.getInt(rp++));
          
                      jsSalesVoucherWithUse.addJSSalesVoucherUse(jsSalesVoucherUse);
                      
                      
                      // Columns 20 to 28 repeat the same external use on every row of a voucher,
                      // so the object is built each time but attached only once.
                      GJSExternalVoucherUse externalVoucherUse = new GJSExternalVoucherUse();
                      externalVoucherUse.setPosCd(r.getString(rp++));
                      externalVoucherUse.setExternalVoucherUseId(r.getInt(rp++));
                      externalVoucherUse.setExternalVoucherUseTs(new Date(r.getTimestamp(rp++).getTime()));
                      externalVoucherUse.setExternalVoucherValue(r.getDouble(rp++));
                      externalVoucherUse.setExternalVoucherCd(r.getString(rp++));
                      externalVoucherUse.setBusinessunitNm(r.getString(rp++));
                      externalVoucherUse.setCustomerFirstNm(r.getString(rp++));
                      externalVoucherUse.setCustomerContactNm(r.getString(rp++));
                      externalVoucherUse.setVoucherState(r.getInt(rp++));

                      // Only the first row of a voucher attaches the external use and adds its
                      // mapped form to the uses list, so the external use appears once among the
                      // uses and takes part in the time sort below.
                      if (jsSalesVoucherWithUse.getExternalVoucherUse() == null) {
                          jsSalesVoucherWithUse.setExternalVoucherUse(externalVoucherUse);
                          jsSalesVoucherWithUse.addJSSalesVoucherUse(jsSalesVoucherWithUse.mapExternalVoucherUseToSalesVoucherUse(externalVoucherUse));
                      }
                     
                }
            } finally {
                // Runs on success and on exceptions alike, closing the result set, then the
                // statement, then every connection this DatabaseServers object opened.
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            
            // copy into result.
            for(String key : data.keySet()) {
                // Every voucher in data received at least one use in the iteration that added it,
                // so the list is never empty and the last index is valid; after sorting by
                // timestamp the last entry is the newest use.
                JSSalesVoucherWithUse jsSalesVoucherWithUse = data.get(key);
                jsSalesVoucherWithUse.sortJsVoucherUsesByTs();
                jsSalesVoucherWithUse.setLatestSalesVoucherUse(jsSalesVoucherWithUse.getJsSalesVoucherUses().get(jsSalesVoucherWithUse.getJsSalesVoucherUses().size() - 1));
                searchResult.addData(jsSalesVoucherWithUse);
            }
            
            // A fresh Gson with the serializer, so dates in the output are epoch milliseconds; the
            // earlier instance only had the deserializer.
            gson = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new JsonDateSerializer()).create(); 
            w.println(gson.toJson(searchResult));
            w.flush();        
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
            // An SQLException is answered with status 500; a ClassNotFoundException is only
            // printed, and any other exception leaves this method for service to print.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    
    }
    /**
     * Answers with the current state of one voucher code across the tenant: the newest
     * non-cancelled external use of the code, and each sales voucher with that code joined to its
     * use row flagged is_latest. Only the first resulting voucher is written, or JSON null when
     * there is neither a sales voucher nor an external use. The external use is looked up first,
     * on the same connection after the USE, and is attached to every voucher built.
     */
    private void getVoucherValueAndStatus(HttpServletResponse response, int tenantNo, String salesVoucherCd) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        Vector<JSSalesVoucherWithUse> vouchers = new Vector<JSSalesVoucherWithUse>();
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());

                // Runs after USE on the same connection because the helper neither opens a
                // connection nor selects a database; it returns null when the code has no external
                // use or its query fails.
                ExternalVoucherUse externalVoucherUse = getExternalVoucherValueAndStatus(connection, tenantNo, salesVoucherCd);
                GJSExternalVoucherUse jsExternalVoucherUse = null;
                
                if(externalVoucherUse != null) {
                    jsExternalVoucherUse = new GJSExternalVoucherUse();                
                    jsExternalVoucherUse.setExternalVoucherUseValues(externalVoucherUse);  
                }                
                
                // Eleven columns: ten describe the sales voucher and the last is the state of its
                // use. Although the join is a left join, coalesce(svu.is_latest,0) = 1 in the
                // WHERE drops vouchers with no use row, since their is_latest is NULL and becomes
                // 0.
                String sql = "SELECT sv.tenant_no, sv.pos_cd, sv.sales_voucher_id, sv.company_no, sv.department_no, sv.businessunit_no, sv.sales_voucher_no, sv.sales_voucher_cd, sv.voucher_value, sv.voucher_type, svu.voucher_state    FROM sales_vouchers sv  left join sales_voucher_uses svu      ON sv.tenant_no = svu.tenant_no\t  ";
                sql += "AND sv.pos_cd = svu.pos_cd\t  AND sv.sales_voucher_id = svu.sales_voucher_id  ";
                sql += "where sv.tenant_no = ? AND  sv.sales_voucher_cd = ? and coalesce(svu.is_latest,0) = 1  order by svu.sales_voucher_use_ts asc;";

                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, salesVoucherCd);

                r = ps.executeQuery();
                int rp = 1;
                while (r.next()) {
                    rp = 1;
                    JSSalesVoucherWithUse jsSalesVoucherWithUse = new JSSalesVoucherWithUse();
                    
                    SalesVoucher salesVoucher = new SalesVoucher();
                    salesVoucher.setTenantNo(r.getInt(rp++));
                    salesVoucher.setPosCd(r.getString(rp++));
                    salesVoucher.setSalesVoucherId(r.getInt(rp++));
                    salesVoucher.setCompanyNo(r.getInt(rp++));
                    salesVoucher.setDepartmentNo(r.getInt(rp++));
                    salesVoucher.setBusinessunitNo(r.getInt(rp++));
                    salesVoucher.setSalesVoucherNo(r.getInt(rp++));
                    salesVoucher.setSalesVoucherCd(r.getString(rp++));
                    salesVoucher.setVoucherValue(r.getDouble(rp++));
                    
                    // voucher_type is nullable; getObject tells NULL apart from 0, so the bean
                    // keeps its own default for NULL. rp is advanced outside the if so column 11
                    // is read correctly either way.
                    if(r.getObject(rp) != null)
                        salesVoucher.setVoucherType(r.getInt(rp));
                    rp++;
                    
                    JSSalesVoucherUse jsSalesVoucherUse = new JSSalesVoucherUse();

                    jsSalesVoucherUse.setTenantNo(salesVoucher.getTenantNo());
                    jsSalesVoucherUse.setPosCd(salesVoucher.getPosCd());
                    jsSalesVoucherUse.setSalesVoucherId(salesVoucher.getSalesVoucherId());
                    jsSalesVoucherUse.setVoucherState(r.getInt(rp++));

                    jsSalesVoucherWithUse.setSalesVoucherValues(salesVoucher);                    
                    jsSalesVoucherWithUse.setLatestSalesVoucherUse(jsSalesVoucherUse);
                    
                    if(jsExternalVoucherUse != null) {
                        jsSalesVoucherWithUse.setExternalVoucherUse(jsExternalVoucherUse);
                    }
                    
                    vouchers.add(jsSalesVoucherWithUse);
                }
                // When no sales voucher with this code exists but an external use does, the client
                // still gets an object, holding only the external use.
                if(jsExternalVoucherUse != null && vouchers.size() == 0) {
                    JSSalesVoucherWithUse jsSalesVoucherWithUse = new JSSalesVoucherWithUse();
                    jsSalesVoucherWithUse.setExternalVoucherUse(jsExternalVoucherUse);
                    vouchers.add(jsSalesVoucherWithUse);
                }
                
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new JsonDateSerializer()).create();

            // Only the first voucher is written; rows come in ascending order of their use time,
            // so with several vouchers sharing the code the one with the earliest latest use wins.
            if (vouchers.size() > 0) {
                w.println(gson.toJson(vouchers.get(0)));
            }
            else {
                // Gson writes the text null for a null argument, so the body is valid JSON even
                // when nothing was found.
                w.println(gson.toJson(null));
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            // Here an SQLException is only printed and no error status is set.
            e.printStackTrace();
        }        
    }
    /**
     * Returns the newest external use of salesVoucherCd for the tenant that no other row cancels,
     * or null when there is none. The caller's connection must already point to the tenant
     * database; only the statement and result set are closed here, and the connection stays open
     * for the caller. An SQLException is printed and turns into a null result.
     */
    private ExternalVoucherUse getExternalVoucherValueAndStatus(Connection connection, int tenantNo, String salesVoucherCd) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();

        ExternalVoucherUse lastExternalVoucherUse = null;
        PreparedStatement ps = null;
        ResultSet r = null;
        try {
            String sql = "SELECT tenant_no ";
            sql += ",pos_cd ";
            sql += ",external_voucher_use_id ";
            sql += "\t  ,external_voucher_use_ts ";
            sql += "  ,cancel_reason ";
            sql += "  ,external_voucher_cd ";
            sql += "\t  ,used_pos_cd ";
            sql += "  ,used_drawer_no ";
            sql += "  ,used_pos_session_id ";
            sql += "     ,used_pos_payment_id ";
            sql += "    ,used_sales_inv_id ";
            sql += "    ,used_sales_inv_cd ";
            sql += "     ,cancel_for_external_voucher_use_id ";
            sql += "   ,customer_no ";
            sql += "    ,customer_salutation ";
            sql += "     ,customer_title ";
            sql += "  ,customer_first_nm ";
            sql += "     ,customer_contact_nm ";
            sql += "     ,customer_street ";
            sql += "    ,customer_country_cd ";
            sql += "   ,customer_postal_cd ";
            sql += "     ,customer_city ";
            sql += "  ,employee_no ";
            sql += "     ,employee_nm ";
            sql += "    ,voucher_state ";
            sql += "FROM external_voucher_uses sv  ";
            // A row counts as cancelled when its POS and id, joined as "pos;id", equal the POS and
            // cancel_for_external_voucher_use_id of some row. Example: row P;5 is cancelled by a
            // row at POS P whose cancel_for id is 5, so P;5 is skipped while the cancelling row
            // itself can still be returned. Placeholder one is the tenant of the subquery, two and
            // three the tenant and code.
            sql += "WHERE  pos_cd  +';' + cast(external_voucher_use_id as varchar(10)) not in( ";
            sql += "       SELECT  pos_cd  +';' + cast(cancel_for_external_voucher_use_id as varchar(10)) ";
            sql += "        FROM external_voucher_uses where  tenant_no = ? AND cancel_for_external_voucher_use_id IS NOT NULL ) ";
            sql += " AND tenant_no = ? AND  external_voucher_cd = ?  order by external_voucher_use_ts desc";
            
            ps = connection.prepareStatement(sql);
            ps.setInt(1, tenantNo);
            ps.setInt(2, tenantNo);
            ps.setString(3, salesVoucherCd);
            r = ps.executeQuery();
            int rp = 1;
            // Sorted newest first, so only the first row is read.
            if(r.next()) {
                rp = 1;
                lastExternalVoucherUse = new ExternalVoucherUse();
                lastExternalVoucherUse.setTenantNo(r.getInt(rp++));
                lastExternalVoucherUse.setPosCd(r.getString(rp++));
                lastExternalVoucherUse.setExternalVoucherUseId(r.getInt(rp++));
                lastExternalVoucherUse.setExternalVoucherUseTs(new Date(r.getTimestamp(rp++).getTime()));
                lastExternalVoucherUse.setCancelReason(r.getString(rp++));
                lastExternalVoucherUse.setExternalVoucherCd(r.getString(rp++));
                lastExternalVoucherUse.setUsedPosCd(r.getString(rp++));
                lastExternalVoucherUse.setUsedDrawerNo(r.getInt(rp++));
                lastExternalVoucherUse.setUsedPosSessionId(r.getInt(rp++));
                lastExternalVoucherUse.setUsedPosPaymentId(r.getInt(rp++));
                lastExternalVoucherUse.setUsedSalesInvId(r.getInt(rp++));
                lastExternalVoucherUse.setUsedSalesInvCd(r.getString(rp++));
                // getInt gives 0 when cancel_for_external_voucher_use_id is NULL, that is, for
                // rows that cancel nothing.
                lastExternalVoucherUse.setCancelForExternalVoucherUseId(r.getInt(rp++));
                lastExternalVoucherUse.setCustomerNo(r.getInt(rp++));
                lastExternalVoucherUse.setCustomerSalutation(r.getString(rp++));
                lastExternalVoucherUse.setCustomerTitle(r.getString(rp++));
                lastExternalVoucherUse.setCustomerFirstNm(r.getString(rp++));
                lastExternalVoucherUse.setCustomerContactNm(r.getString(rp++));
                lastExternalVoucherUse.setCustomerStreet(r.getString(rp++));
                lastExternalVoucherUse.setCustomerCountryCd(r.getString(rp++));
                lastExternalVoucherUse.setCustomerPostalCd(r.getString(rp++));
                lastExternalVoucherUse.setCustomerCity(r.getString(rp++));
                lastExternalVoucherUse.setEmployeeNo(r.getInt(rp++));
                lastExternalVoucherUse.setEmployeeNm(r.getString(rp++));
                lastExternalVoucherUse.setVoucherState(r.getInt(rp++));
            }

        } 
        catch (SQLException e) {
            e.printStackTrace();
            // Returns null here; the finally block still closes result set and statement.
            return lastExternalVoucherUse;

        } finally {
            databaseServers.close(r);
            databaseServers.close(ps);
            
        }
        return lastExternalVoucherUse;
    }
    
    /**
     * Finds cards of the tenant by card code and adds, for each, its newest usage and the contact
     * that usage points to. In loose mode the code is a prefix pattern in which dots, dashes and
     * spaces match any text; in strict mode it must equal the stored code ignoring case. The card
     * query and a per-card usage query run on one connection, the usage statement being prepared
     * once and rebound per card.
     */
    private void getCardDetails(HttpServletResponse response, int tenantNo, String cardCd, boolean strict) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        JSCardList jsCardList = new JSCardList();
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psCardUsage = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            ResultSet rCardUsage = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());

                String sql = "SELECT tenant_no, card_uid, card_cd, condition_cd FROM cards ";
                sql += " where tenant_no = ? ";
                String cardCdSearchString = cardCd;
                // Loose mode: null becomes the empty string, so the pattern is just % and matches
                // every card of the tenant.
                if(!strict) {
                    if(cardCdSearchString == null) {
                        cardCdSearchString = "";
                    }
                    cardCdSearchString = cardCdSearchString.toLowerCase();
                    // replaceAll takes a regular expression, hence the escaped dot. Example:
                    // "AB-12 3" becomes "ab%12%3" and, with the trailing %, "ab%12%3%", matching
                    // any stored code that starts with ab and then contains 12 and 3 in that
                    // order. Underscores and percent signs typed by the user keep their LIKE
                    // meaning.
                    cardCdSearchString = cardCdSearchString.replaceAll("\\.", "%");
                    cardCdSearchString = cardCdSearchString.replaceAll("-", "%");
                    cardCdSearchString = cardCdSearchString.replaceAll(" ", "%");
                    
                    cardCdSearchString += "%";
                    sql += " AND LOWER(card_cd) like  ? ";
                }
                else {
                    if(cardCdSearchString != null) {
                        cardCdSearchString = cardCdSearchString.toLowerCase();                        
                    }
                    // Strict mode compares with = against the lower-cased stored code, so only
                    // case is ignored.
                    sql += " AND LOWER(card_cd) =  ? ";                    
                }
                
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                // Placeholder 2 is either the LIKE pattern or the lower-cased code for =,
                // depending on strict.
                ps.setString(2, cardCdSearchString);

                r = ps.executeQuery();
                
                // Newest usage of one card: the subquery finds the highest card_usage_id for
                // tenant and uid, and the outer query fetches that row, with tenant and uid bound
                // twice. The left join adds the contact with the usage's POS and customer number;
                // its eight columns are NULL when there is no such contact.
                String sqlCardUsage = "SELECT cu.tenant_no ";
                sqlCardUsage += "     ,cu.card_uid ";
                sqlCardUsage += "     ,cu.card_usage_id ";
                sqlCardUsage += "     ,cu.card_state ";
                sqlCardUsage += "     ,cu.cards_usage_ts ";
                sqlCardUsage += "     ,cu.valid_from ";
                sqlCardUsage += "     ,cu.valid_to ";
                sqlCardUsage += "     ,cu.owner_master_cd ";
                sqlCardUsage += "     ,cu.pos_cd ";
                sqlCardUsage += "     ,cu.customer_no, ";
                sqlCardUsage += "   pc.contact_nm, pc.first_nm, pc.street, pc.postal_cd, pc.city, pc.email, pc.phone, pc.mobile ";
                sqlCardUsage += "   FROM cards_usage cu ";
                sqlCardUsage += " left join planet_contacts pc on cu.tenant_no = pc.tenant_no AND cu.pos_cd = pc.pos_cd AND cu.customer_no = pc.contact_no ";
                sqlCardUsage += "WHERE        cu.card_usage_id = (SELECT MAX (card_usage_id) FROM cards_usage where tenant_no = ? and card_uid =?) AND cu.tenant_no = ? and cu.card_uid =? ";
                
                psCardUsage = connection.prepareStatement(sqlCardUsage);
                

                int rp = 1;
                int rpCardUsage = 1;
                
                while (r.next()) {
                    rp = 1;
                    VRCard vrCard = new VRCard();
                    
                    // The card is added before its usage is looked up, so a card with no usage row
                    // is still listed, with card data only.
                    jsCardList.addCard(vrCard);
                    
                    Card c = new Card();
                    
                    c.setTenantNo(r.getInt(rp++));
                    c.setCardUid(r.getString(rp++));
                    c.setCardCd(r.getString(rp++));
                    c.setConditionCd(r.getString(rp++));
                    
                    vrCard.setCard(c);
                    
                    
                    
                    // clearParameters and fresh bindings let the one prepared statement serve
                    // every card.
                    psCardUsage.clearParameters();
                    psCardUsage.setInt(1, tenantNo);
                    psCardUsage.setString(2, vrCard.getCard().getCardUid());
                    psCardUsage.setInt(3, tenantNo);
                    psCardUsage.setString(4, vrCard.getCard().getCardUid());

                    rCardUsage = psCardUsage.executeQuery();
                    
                    if(rCardUsage.next()) {
                        rpCardUsage = 1;
                        CardsUsage cu = new CardsUsage();
                        cu.setTenantNo(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardUid(rCardUsage.getString(rpCardUsage++));
                        cu.setCardUsageId(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardState(rCardUsage.getInt(rpCardUsage++));
                        // Usage timestamp and valid_from are read without a NULL check; valid_to
                        // is checked and left unset when NULL. The index is advanced separately
                        // after the check so the following columns stay aligned.
                        cu.setCardsUsageTs(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        cu.setValidFrom(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        if (rCardUsage.getTimestamp(rpCardUsage) != null) {
                            cu.setValidTo(new Date(rCardUsage.getTimestamp(rpCardUsage).getTime()));
                        }
                        rpCardUsage++;
                        cu.setOwnerMasterCd(rCardUsage.getString(rpCardUsage++));
                        cu.setPosCd(rCardUsage.getString(rpCardUsage++));
                        cu.setCustomerNo(rCardUsage.getInt(rpCardUsage++));
                        
                        GJSPlanetContact planetContact = new GJSPlanetContact();
                        // The contact takes tenant, POS and number from the usage itself; only
                        // name and address columns come from the joined contact row.
                        planetContact.setTenantNo(tenantNo);
                        planetContact.setPosCd(cu.getPosCd());
                        planetContact.setContactNo(cu.getCustomerNo());
                        planetContact.setContactNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setFirstNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setStreet(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPostalCd(rCardUsage.getString(rpCardUsage++));
                        planetContact.setCity(rCardUsage.getString(rpCardUsage++));
                        planetContact.setEmail(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPhone(rCardUsage.getString(rpCardUsage++));
                        planetContact.setMobile(rCardUsage.getString(rpCardUsage++));
                        
                        vrCard.setPlanetContact(planetContact);
                        
                        vrCard.setLastCardUsage(cu);
                    }
                    // Closed per card, so only one usage result set is open at a time while the
                    // card result set is still being read.
                    databaseServers.close(rCardUsage);

                }
            } finally {
                databaseServers.close(r);
                databaseServers.close(rCardUsage);
                databaseServers.close(ps);
                databaseServers.close(psCardUsage);
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
            w.println(gson.toJson(jsCardList));
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Same card search as getCardDetails, but the usage query omits POS, customer and contact
     * columns; instead, when the newest usage names an owner master code, the main customer for
     * that code and posCd is loaded through PlanetWorker and attached to the card. PlanetWorker
     * receives the same connection, so it works in the database chosen by the USE below.
     */
    private void getCardsByCardNo(HttpServletResponse response, int tenantNo, String posCd, String cardCd, boolean strict) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        JSCardList jsCardList = new JSCardList();
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psCardUsage = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            ResultSet rCardUsage = null;
            
            PrintWriter w = response.getWriter();
            System.err.println("strict: " + strict + " cardCd: " + cardCd);
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());

                String sql = "SELECT tenant_no, card_uid, card_cd, condition_cd FROM cards ";
                sql += " where tenant_no = ? ";
                String cardCdSearchString = cardCd;
                if(!strict) {
                    if(cardCdSearchString == null) {
                        cardCdSearchString = "";
                    }
                    cardCdSearchString = cardCdSearchString.toLowerCase();
                    System.err.println("cardCdSearchString: " + cardCdSearchString + " cardCd: " + cardCd);
                    cardCdSearchString = cardCdSearchString.replaceAll("\\.", "%");
                    cardCdSearchString = cardCdSearchString.replaceAll("-", "%");
                    cardCdSearchString = cardCdSearchString.replaceAll(" ", "%");
                    
                    // The trailing % makes the loose pattern a prefix match, exactly as in
                    // getCardDetails.
                    cardCdSearchString += "%";
                    System.err.println("cardCdSearchString: " + cardCdSearchString);
                    sql += " AND LOWER(card_cd) like  ? ";
                }
                else {
                    if(cardCdSearchString != null) {
                        cardCdSearchString = cardCdSearchString.toLowerCase();                        
                    }
                    sql += " AND LOWER(card_cd) =  ? ";                    
                }
                
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                // As in getCardDetails, placeholder 2 holds the LIKE pattern in loose mode and the
                // lower-cased code in strict mode.
                ps.setString(2, cardCdSearchString);

                r = ps.executeQuery();
                  
                
                String sqlCardUsage = "SELECT cu.tenant_no ";
                sqlCardUsage += "     ,cu.card_uid ";
                sqlCardUsage += "     ,cu.card_usage_id ";
                sqlCardUsage += "     ,cu.card_state ";
                sqlCardUsage += "     ,cu.cards_usage_ts ";
                sqlCardUsage += "     ,cu.valid_from ";
                sqlCardUsage += "     ,cu.valid_to ";
                sqlCardUsage += "     ,cu.owner_master_cd ";
                // Only eight columns here, ending with owner_master_cd, which the loop reads last.
                sqlCardUsage += "   FROM cards_usage cu ";
                sqlCardUsage += "WHERE        cu.card_usage_id = (SELECT MAX (card_usage_id) FROM cards_usage where tenant_no = ? and card_uid =?) AND cu.tenant_no = ? and cu.card_uid =? ";
                
                psCardUsage = connection.prepareStatement(sqlCardUsage);
               
               int rp = 1;
                int rpCardUsage = 1;
                
                
                while (r.next()) {
                    rp = 1;
                    VRCard vrCard = new VRCard();
                    
                    jsCardList.addCard(vrCard);
                    
                    Card c = new Card();
                    
                    c.setTenantNo(r.getInt(rp++));
                    c.setCardUid(r.getString(rp++));
                    c.setCardCd(r.getString(rp++));
                    c.setConditionCd(r.getString(rp++));
                    
                    vrCard.setCard(c);
                    
                    
                    
                    psCardUsage.clearParameters();
                    psCardUsage.setInt(1, tenantNo);
                    psCardUsage.setString(2, vrCard.getCard().getCardUid());
                    psCardUsage.setInt(3, tenantNo);
                    psCardUsage.setString(4, vrCard.getCard().getCardUid());

                    rCardUsage = psCardUsage.executeQuery();
                    
                    if(rCardUsage.next()) {
                        rpCardUsage = 1;
                        CardsUsage cu = new CardsUsage();
                        cu.setTenantNo(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardUid(rCardUsage.getString(rpCardUsage++));
                        cu.setCardUsageId(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardState(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardsUsageTs(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        cu.setValidFrom(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        if(rCardUsage.getTimestamp(rpCardUsage) != null) {
                            cu.setValidTo(new Date(rCardUsage.getTimestamp(rpCardUsage).getTime()));                            
                        }
                        rpCardUsage++;
                        cu.setOwnerMasterCd(rCardUsage.getString(rpCardUsage++));
                        // The main customer is only looked up when Utils.isEmptyOrNull does not
                        // report the owner code as empty, and only a non-null result is attached.
                        if(!Utils.isEmptyOrNull(cu.getOwnerMasterCd())) {
                            // A new PlanetWorker per card; its lookup runs on this connection
                            // while the card result set is still open.
                            PlanetWorker planetWorker = new PlanetWorker(tenantNo);
                            JSPlanetMainContact jsMainCustomer = planetWorker.getPlanetMainCustomer(connection, tenantNo, cu.getOwnerMasterCd(), posCd);
                            if(jsMainCustomer != null) {
                                vrCard.setJsPlanetMainContact(jsMainCustomer);
                            }
                        }
                        
                        // Set after the main customer lookup, whether or not a main customer was
                        // found.
                        vrCard.setLastCardUsage(cu);
                    }
                    databaseServers.close(rCardUsage);

                }
            } finally {
                databaseServers.close(r);
                databaseServers.close(rCardUsage);
                databaseServers.close(ps);
                databaseServers.close(psCardUsage);
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
            w.println(gson.toJson(jsCardList));
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    
    }
        
    /**
     * Loads the main customer for masterCd and posCd through PlanetWorker and writes it as JSON.
     * When Utils.isEmptyOrNull reports masterCd as empty, no query runs and the body is null; a
     * null result from PlanetWorker is written the same way.
     */
    private void getMainCustomerByMasterCd(HttpServletResponse response, int tenantNo, String masterCd, String posCd) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        JSPlanetMainContact jsMainCustomer = null;
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            PrintWriter w = response.getWriter();
            try {
                
                // USE comes before PlanetWorker, which receives the connection and works in
                // whatever database it points to.
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                if(!Utils.isEmptyOrNull(masterCd)) {
                    PlanetWorker planetWorker = new PlanetWorker(tenantNo);
                    jsMainCustomer = planetWorker.getPlanetMainCustomer(connection, tenantNo, masterCd, posCd);
                }
            } finally {
                // Only the connections are closed here; this method holds no statement or result
                // set of its own.
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
            System.err.println(gson.toJson(jsMainCustomer));
            w.println(gson.toJson(jsMainCustomer));
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get cards used by the customer master records of a master code.
     * @param response
     * @param tenantNo
     * @param customerMasterCd
     * @throws Exception
     */
    @Deprecated
    private void getPlanetCardsForCustomerMasterCd(HttpServletResponse response, int tenantNo, String customerMasterCd) throws Exception {

        // Finds cards through planet_customer_master: every card that has ever had a usage with a
        // POS and customer number belonging to the master code, whoever owns its newest usage. The
        // per-card part then loads the newest usage and its contact exactly as getCardDetails
        // does, so the attached usage may belong to a different customer than the one that
        // matched.
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        JSCardList jsCardList = new JSCardList();
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psCardUsage = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            ResultSet rCardUsage = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());

                String sql = "SELECT  c.tenant_no, c.card_uid, c.card_cd, c.condition_cd  FROM planet_customer_master pcm  ";
                // Links the master code to usages by tenant, POS and customer number, then to the
                // cards of those usages by tenant and uid.
                sql += "join cards_usage cu on pcm.tenant_no = cu.tenant_no AND pcm.pos_cd = cu.pos_cd AND pcm.customer_no = cu.customer_no  ";
                sql += "join cards c on cu.tenant_no = c.tenant_no AND cu.card_uid = c.card_uid  ";
                // GROUP BY over all four selected columns lists each card once even when several
                // of its usages match.
                sql += "WHERE pcm.tenant_no = ? AND pcm.master_cd = ?  GROUP BY c.tenant_no, c.card_uid, c.card_cd, c.condition_cd ";
                
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, customerMasterCd);

                r = ps.executeQuery();
                
                String sqlCardUsage = "SELECT cu.tenant_no ";
                sqlCardUsage += "     ,cu.card_uid ";
                sqlCardUsage += "     ,cu.card_usage_id ";
                sqlCardUsage += "     ,cu.card_state ";
                sqlCardUsage += "     ,cu.cards_usage_ts ";
                sqlCardUsage += "     ,cu.valid_from ";
                sqlCardUsage += "     ,cu.valid_to ";
                sqlCardUsage += "     ,cu.owner_master_cd ";
                sqlCardUsage += "     ,cu.pos_cd ";
                sqlCardUsage += "     ,cu.customer_no, ";
                sqlCardUsage += "   pc.contact_nm, pc.first_nm, pc.street, pc.postal_cd, pc.city, pc.email, pc.phone, pc.mobile ";
                sqlCardUsage += "   FROM cards_usage cu ";
                sqlCardUsage += " left join planet_contacts pc on cu.tenant_no = pc.tenant_no AND cu.pos_cd = pc.pos_cd AND cu.customer_no = pc.contact_no ";
                sqlCardUsage += "WHERE        cu.card_usage_id = (SELECT MAX (card_usage_id) FROM cards_usage where tenant_no = ? and card_uid =?) AND cu.tenant_no = ? and cu.card_uid =? ";
                
                psCardUsage = connection.prepareStatement(sqlCardUsage);

                int rp = 1;
                int rpCardUsage = 1;
                
                while (r.next()) {
                    rp = 1;
                    VRCard vrCard = new VRCard();
                    
                    jsCardList.addCard(vrCard);
                    
                    Card c = new Card();
                    
                    c.setTenantNo(r.getInt(rp++));
                    c.setCardUid(r.getString(rp++));
                    c.setCardCd(r.getString(rp++));
                    c.setConditionCd(r.getString(rp++));
                    
                    vrCard.setCard(c);
                    
                    
                    
                    // Rebinding per card as in getCardDetails; tenant and uid are bound twice, for
                    // the subquery and for the outer WHERE.
                    psCardUsage.clearParameters();
                    psCardUsage.setInt(1, tenantNo);
                    psCardUsage.setString(2, vrCard.getCard().getCardUid());
                    psCardUsage.setInt(3, tenantNo);
                    psCardUsage.setString(4, vrCard.getCard().getCardUid());

                    rCardUsage = psCardUsage.executeQuery();
                    
                    if(rCardUsage.next()) {
                        rpCardUsage = 1;
                        CardsUsage cu = new CardsUsage();
                        cu.setTenantNo(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardUid(rCardUsage.getString(rpCardUsage++));
                        cu.setCardUsageId(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardState(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardsUsageTs(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        cu.setValidFrom(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        if(rCardUsage.getTimestamp(rpCardUsage) != null) {
                            cu.setValidTo(new Date(rCardUsage.getTimestamp(rpCardUsage).getTime()));                            
                        }
                        rpCardUsage++;
                        cu.setOwnerMasterCd(rCardUsage.getString(rpCardUsage++));
                        cu.setPosCd(rCardUsage.getString(rpCardUsage++));
                        cu.setCustomerNo(rCardUsage.getInt(rpCardUsage++));
                        
                        GJSPlanetContact planetContact = new GJSPlanetContact();
                        planetContact.setTenantNo(tenantNo);
                        planetContact.setPosCd(cu.getPosCd());
                        planetContact.setContactNo(cu.getCustomerNo());
                        planetContact.setContactNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setFirstNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setStreet(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPostalCd(rCardUsage.getString(rpCardUsage++));
                        planetContact.setCity(rCardUsage.getString(rpCardUsage++));
                        planetContact.setEmail(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPhone(rCardUsage.getString(rpCardUsage++));
                        planetContact.setMobile(rCardUsage.getString(rpCardUsage++));
                        
                        vrCard.setPlanetContact(planetContact);
                        
                        vrCard.setLastCardUsage(cu);
                    }
                    // Closed per card, before the next card's usage query runs.
                    databaseServers.close(rCardUsage);
    
                }
            } finally {
                databaseServers.close(r);
                databaseServers.close(rCardUsage);
                databaseServers.close(ps);
                databaseServers.close(psCardUsage);
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
            w.println(gson.toJson(jsCardList));
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Get cards whose latest usage is owned by a master code.
     * @param response
     * @param tenantNo
     * @param customerMasterCd
     * @throws Exception
     */
    private void getCardsForCustomerMasterCd(HttpServletResponse response, int tenantNo, String customerMasterCd) throws Exception {

        // Finds cards whose newest usage has owner_master_cd equal to the code, then loads that
        // newest usage and its contact per card. Example: card K has usage 1 owned by M and usage
        // 2 owned by N; usage 2 is the newest, so K is listed for N and not for M.
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        JSCardList jsCardList = new JSCardList();
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psCardUsage = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            ResultSet rCardUsage = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());

                String sql = "SELECT  c.tenant_no, c.card_uid, c.card_cd, c.condition_cd ";
                sql += "        from cards c ";
                sql += "        join cards_usage cardsUsage on cardsUsage.tenant_no = c.tenant_no AND cardsUsage.card_uid = c.card_uid ";
                
                // Get last card usages
                sql += "\t\tJOIN   (SELECT tenant_no, card_uid, max(card_usage_id) max_card_usage_id ";
                sql += "\t\t            FROM cards_usage  ";
                // The derived table holds one maximum id per tenant and card; joining on it with
                // an equal id keeps only the newest usage row, so the owner filter tests the
                // current owner only.
                sql += "\t\t            GROUP BY  tenant_no, card_uid) cardsUsageMaxUsageId ";
                sql += "\t\t    on     cardsUsage.tenant_no = cardsUsageMaxUsageId.tenant_no ";
                sql += "\t\t    AND    cardsUsage.card_uid = cardsUsageMaxUsageId.card_uid ";
                sql += "\t\t    AND    cardsUsage.card_usage_id = cardsUsageMaxUsageId.max_card_usage_id ";
                
                // Tenant and master code are the only two placeholders of the card query.
                sql += "       WHERE c.tenant_no = ? AND cardsUsage.owner_master_cd = ? ";
                sql += "    GROUP BY c.tenant_no, c.card_uid, c.card_cd, c.condition_cd ";
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, customerMasterCd);

                r = ps.executeQuery();
                
                String sqlCardUsage = "SELECT cu.tenant_no ";
                sqlCardUsage += "     ,cu.card_uid ";
                sqlCardUsage += "     ,cu.card_usage_id ";
                sqlCardUsage += "     ,cu.card_state ";
                sqlCardUsage += "     ,cu.cards_usage_ts ";
                sqlCardUsage += "     ,cu.valid_from ";
                sqlCardUsage += "     ,cu.valid_to ";
                sqlCardUsage += "     ,cu.owner_master_cd ";
                sqlCardUsage += "     ,cu.pos_cd ";
                sqlCardUsage += "     ,cu.customer_no, ";
                sqlCardUsage += "   pc.contact_nm, pc.first_nm, pc.street, pc.postal_cd, pc.city, pc.email, pc.phone, pc.mobile ";
                sqlCardUsage += "   FROM cards_usage cu ";
                sqlCardUsage += " left join planet_contacts pc on cu.tenant_no = pc.tenant_no AND cu.pos_cd = pc.pos_cd AND cu.customer_no = pc.contact_no ";
                sqlCardUsage += "WHERE        cu.card_usage_id = (SELECT MAX (card_usage_id) FROM cards_usage where tenant_no = ? and card_uid =?) AND cu.tenant_no = ? and cu.card_uid =? ";
                
                psCardUsage = connection.prepareStatement(sqlCardUsage);
                
                 int rp = 1;
                 int rpCardUsage = 1;
                                
                // Each card row yields a VRCard with its newest usage and contact, read column by
                // column as in getCardDetails.
                while (r.next()) {
                    rp = 1;
                    VRCard vrCard = new VRCard();
                    
                    jsCardList.addCard(vrCard);
                    
                    Card c = new Card();
                    
                    c.setTenantNo(r.getInt(rp++));
                    c.setCardUid(r.getString(rp++));
                    c.setCardCd(r.getString(rp++));
                    c.setConditionCd(r.getString(rp++));
                    
                    vrCard.setCard(c);
                    
                    
                    
                    psCardUsage.clearParameters();
                    psCardUsage.setInt(1, tenantNo);
                    psCardUsage.setString(2, vrCard.getCard().getCardUid());
                    psCardUsage.setInt(3, tenantNo);
                    psCardUsage.setString(4, vrCard.getCard().getCardUid());

                    rCardUsage = psCardUsage.executeQuery();
                    
                    if(rCardUsage.next()) {
                        rpCardUsage = 1;
                        CardsUsage cu = new CardsUsage();
                        cu.setTenantNo(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardUid(rCardUsage.getString(rpCardUsage++));
                        cu.setCardUsageId(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardState(rCardUsage.getInt(rpCardUsage++));
                        cu.setCardsUsageTs(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        cu.setValidFrom(new Date(rCardUsage.getTimestamp(rpCardUsage++).getTime()));
                        if(rCardUsage.getTimestamp(rpCardUsage) != null) {
                            cu.setValidTo(new Date(rCardUsage.getTimestamp(rpCardUsage).getTime()));                            
                        }
                        rpCardUsage++;
                        cu.setOwnerMasterCd(rCardUsage.getString(rpCardUsage++));
                        cu.setPosCd(rCardUsage.getString(rpCardUsage++));
                        cu.setCustomerNo(rCardUsage.getInt(rpCardUsage++));
                        
                        GJSPlanetContact planetContact = new GJSPlanetContact();
                        planetContact.setTenantNo(tenantNo);
                        planetContact.setPosCd(cu.getPosCd());
                        planetContact.setContactNo(cu.getCustomerNo());
                        planetContact.setContactNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setFirstNm(rCardUsage.getString(rpCardUsage++));
                        planetContact.setStreet(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPostalCd(rCardUsage.getString(rpCardUsage++));
                        planetContact.setCity(rCardUsage.getString(rpCardUsage++));
                        planetContact.setEmail(rCardUsage.getString(rpCardUsage++));
                        planetContact.setPhone(rCardUsage.getString(rpCardUsage++));
                        planetContact.setMobile(rCardUsage.getString(rpCardUsage++));
                        
                        vrCard.setPlanetContact(planetContact);
                        
                        vrCard.setLastCardUsage(cu);
                    }
                    databaseServers.close(rCardUsage);
    
                }
            } finally {
                databaseServers.close(r);
                databaseServers.close(rCardUsage);
                databaseServers.close(ps);
                databaseServers.close(psCardUsage);
                databaseServers.closeConnections();
            }
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
            w.println(gson.toJson(jsCardList));
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Checks whether the tenant has any contact with a non-null contact name, since LIKE '%'
     * matches every non-null string, and if so writes the single line <Adresse/>; otherwise the
     * body stays empty. The body is this fixed line, not JSON data.
     */
    private void getContacts(HttpServletResponse response, int tenantNo) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                String sql = "select * from planet_contacts where tenant_no=? and " +
                "contact_nm like'%'";
                System.err.println(sql);
                ps = connection.prepareStatement(sql);
                // The tenant is the only placeholder.
                ps.setInt(1, tenantNo);
                r = ps.executeQuery();
                if (r.next()) {
                    // Written at most once, because only the first row is examined.
                    w.println("<Adresse/>");
                    w.flush();
                }
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
    }
    
    
    /**
     * Upserts one main contact from the JSON in parameter: an existing row with the tenant and
     * master code is updated, otherwise a row is inserted. Either way update_cnt becomes the
     * current maximum for that master code plus one, and that number is returned inside a
     * JSStoreResult with the stored object. An SQLException during the store is reported with
     * stored false; a failure before the inner try goes to the outer catches or, if neither
     * matches, to service.
     */
    private void storeMainContact(HttpServletResponse response, int tenantNo, String parameter) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            
            JSPlanetMainContact jsMainPlanetContact = new JSPlanetMainContact();
            // When parsing yields null, for example for a missing parameter, the empty bean
            // created above is kept and processing continues with its null fields.
            Object o = gson.fromJson(parameter, JSPlanetMainContact.class);
            JSStoreResult jsStoreResult = new JSStoreResult();
            
            if (o != null && o instanceof JSPlanetMainContact) {
              jsMainPlanetContact = (JSPlanetMainContact) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            PreparedStatement ps = null;
            PreparedStatement psUpdate = null;
            PreparedStatement psInsert = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                // Only whether a row exists is used; none of the selected columns are read.
                String sql = "select * from planet_main_contacts pmc where pmc.tenant_no=? and pmc.master_cd = ? ";
                System.err.println(sql);
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, jsMainPlanetContact.getMasterCd());
                r = ps.executeQuery();
                // Stays 0 only if neither branch reaches its counter query.
                Long nextMainUpdateCnt = 0L;
                if (r.next()) {
                    // update main contact
                    int cp = 0;
                    // Every contact field and update_cnt are set from the request and the new
                    // counter; tenant and master code in the WHERE are the last two placeholders,
                    // 13 and 14.
                    String updateSQL = "UPDATE planet_main_contacts SET contact_nm = ? ";
                    updateSQL += "\t,first_nm = ? ";
                    updateSQL += "\t,title = ? ";
                    updateSQL += "\t,salutation = ? ";
                    updateSQL += "\t,street = ? ";
                    updateSQL += "\t,country_cd = ? ";
                    updateSQL += "\t,postal_cd = ? ";
                    updateSQL += "\t,city = ? ";
                    updateSQL += "\t,email = ? ";
                    updateSQL += "\t,phone = ? ";
                    updateSQL += "\t,mobile = ?";
                    updateSQL += "\t,update_cnt = ? ";
                    updateSQL += "where tenant_no = ? and master_cd = ?  ";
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
                    // The counter is computed while the row still holds the old value: a stored 4
                    // gives 5. It is per master code, so other masters do not affect it.
                    nextMainUpdateCnt = getNextMainContactUpdateCnt(connection, tenantNo, jsMainPlanetContact.getMasterCd());
                    cp++;
                    psUpdate.setLong(cp, nextMainUpdateCnt);
                    cp++;
                    psUpdate.setInt(cp, tenantNo);
                    cp++;
                    psUpdate.setString(cp, jsMainPlanetContact.getMasterCd());
                    psUpdate.executeUpdate();
                    databaseServers.close(psUpdate);
                }
                else {
                    // insert main contact
                    int cp = 0;
                    // Fourteen columns and fourteen placeholders; cp runs from 1 to 14 in the same
                    // order.
                    String insertSQL = "Insert into planet_main_contacts (tenant_no, master_cd, contact_nm, first_nm, title, salutation, street, country_cd, postal_cd, city, email, phone, mobile, update_cnt) ";
                    insertSQL += "VALUES (?,  ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?,?) ";
                    psInsert = connection.prepareStatement(insertSQL);
                    cp++;
                    psInsert.setInt(cp, tenantNo);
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
                    
                    // On insert no row exists for the master code, MAX returns NULL, getLong reads
                    // it as 0, and the first counter is 1.
                    nextMainUpdateCnt = getNextMainContactUpdateCnt(connection, tenantNo, jsMainPlanetContact.getMasterCd());
                    cp++;
                    psInsert.setObject(cp, nextMainUpdateCnt);
                    
                    psInsert.executeUpdate();
                    databaseServers.close(psInsert);
                }
                Gson gsonReturn = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                
                // The returned object carries the new counter so the client can keep it in step
                // with the stored row.
                jsMainPlanetContact.setUpdateCnt(nextMainUpdateCnt);
                jsStoreResult.setStoredObject(jsMainPlanetContact);
                jsStoreResult.setStored(true);

                w.println(gsonReturn.toJson(jsStoreResult));
                w.flush();
            }
            catch (SQLException e) {
                // The client gets stored false with a fixed message; the statements are closed in
                // finally.
                e.printStackTrace();
                jsStoreResult.setStored(false);
                jsStoreResult.setErrorMessage("Error storing record on planet");
                Gson gsonReturn = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gsonReturn.toJson(jsStoreResult));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(psUpdate);
                databaseServers.close(psInsert);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * @param response
     * @param tenantNo
     * @param parameter
     * @param mainCustomerRoleString
     * @param storeLinkedData passed on when storing the main customer role
     * @throws Exception
     */
    private void storeMainCustomer(HttpServletResponse response, int tenantNo, String parameter, String mainCustomerRoleString, boolean storeLinkedData) throws Exception {
        
        // Stores a main contact and its main customer role in one transaction: auto-commit is
        // turned off, PlanetWorker upserts the contact, the role is parsed, bound to the contact's
        // master code and upserted with storeLinkedData, and only then is the transaction
        // committed. A null contact result skips the role and the commit and reports an error
        // message; any exception is printed and reported as stored false. The result is written
        // after the connections are closed, on every path past getWriter.
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();        
        Connection connection = null;
        response.setContentType("application/json");
        response.addHeader("cache-control", "no-cache");
        
        PrintWriter w = response.getWriter();
        JSStoreResult jsStoreResult = new JSStoreResult();
        jsStoreResult.setStored(false);
        
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            // Auto-commit is switched off before any statement, so the contact and role writes
            // below become visible together at commit.
            connection.setAutoCommit(false);

            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            JSPlanetMainContact jsMainPlanetContact = new JSPlanetMainContact();
            Object o = gson.fromJson(parameter, JSPlanetMainContact.class);
            
            if (o != null && o instanceof JSPlanetMainContact) {
                jsMainPlanetContact = (JSPlanetMainContact) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            
            databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
            
            PlanetWorker planetWorker = new PlanetWorker(tenantNo);
            // Returns the stored contact or null; a non-null result supplies the master code the
            // role is tied to.
            JSPlanetMainContact jsMainPlanetContactUpdated = planetWorker.upsertPlanetMainContact(connection, databaseServers, jsMainPlanetContact);
                
            if(jsMainPlanetContactUpdated != null) {
                
                JSPlanetMainCustomerRole jsMainPlanetCustomerRole = new JSPlanetMainCustomerRole();
                o = gson.fromJson(mainCustomerRoleString, JSPlanetMainCustomerRole.class);
                if (o != null && o instanceof JSPlanetMainCustomerRole) {
                    jsMainPlanetCustomerRole = (JSPlanetMainCustomerRole) o;
                }
                else {
                    System.err.println("Not transferred into required Object");
                }
                // The role's master code is overwritten with the one of the stored contact, so the
                // role always refers to the contact just written, even when the client sent
                // another code or none.
                jsMainPlanetCustomerRole.setMasterCd(jsMainPlanetContactUpdated.getMasterCd());
                JSPlanetMainCustomerRole jsMainPlanetCustomerRoleUpdated = planetWorker.upsertPlanetMainCustomerRole(connection, databaseServers, jsMainPlanetCustomerRole, storeLinkedData);
                jsMainPlanetContactUpdated.setPlanetMainCustomerRole(jsMainPlanetCustomerRoleUpdated);
                jsStoreResult.setStoredObject(jsMainPlanetContactUpdated);
                jsStoreResult.setStored(true);
                // Commit is reached only when both upserts returned without an exception.
                connection.commit();
                
            }
            else {
                // No commit happens on this path.
                jsStoreResult.setStored(false); 
                jsStoreResult.setErrorMessage("Error storing record on planet. Result is null.");                
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsStoreResult.setStored(false);
            jsStoreResult.setErrorMessage("Error storing record on planet");
        } finally {
            // closeConnections runs on every path, after the commit on success.
            databaseServers.closeConnections();
        }
        
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
        w.println(gson.toJson(jsStoreResult));
        w.flush();
        
    }
     
    /**
     * Upserts the link between a POS contact and a master code, keyed by tenant, POS and master
     * code. When a row with a non-null contact_no exists it is updated, otherwise a row is
     * inserted; a row that exists with NULL contact_no also takes the insert branch. update_cnt is
     * the maximum over all rows of the tenant and POS plus one, and is returned in a
     * JSStoreResultGeneric with the stored object.
     */
    private void storeContactMaster(HttpServletResponse response, int tenantNo, String parameter) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            
            JSPlanetContactMaster jsPlanetContactMaster = new JSPlanetContactMaster();
            Object o = gson.fromJson(parameter, JSPlanetContactMaster.class);
            JSStoreResultGeneric<JSPlanetContactMaster> jsStoreResult = new JSStoreResultGeneric<JSPlanetContactMaster>();
            
            if (o != null && o instanceof JSPlanetContactMaster) {
                jsPlanetContactMaster = (JSPlanetContactMaster) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            PreparedStatement ps = null;
            PreparedStatement psUpdate = null;
            PreparedStatement psInsert = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                // Reads only the linked contact number; the row is identified by tenant, POS and
                // master code, bound in this order.
                String sql = "select contact_no from planet_contact_master pmc where pmc.tenant_no=? and pmc.pos_cd = ? and pmc.master_cd = ? ";
                System.err.println(sql);
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, jsPlanetContactMaster.getPosCd());
                ps.setString(3, jsPlanetContactMaster.getMasterCd());
                r = ps.executeQuery();
                Long nextUpdateCnt = 0L;
                Integer contactNo = null;
                if (r.next()) {
                    if(r.getObject(1) != null) {
                        contactNo = r.getInt(1);                        
                    }
                }
                if (contactNo != null) {
                    // update existing contact master, reset the main update counters if the contact changed
                    int cp = 0;
                    // The update always sets the new contact number, the new counter and the
                    // deleted flag; the counter reset is spliced in between them without
                    // placeholders, so the numbering of the ? stays the same either way.
                    String updateSQL = "UPDATE planet_contact_master SET contact_no  = ? ";
                    updateSQL += "\t,update_cnt = ? ";
                    // When the stored contact number differs from the new one, the two main update
                    // counters are reset to 0. Example: stored 12 and new 15 resets them, new 12
                    // keeps them; a null new number also counts as different, because equals(null)
                    // is false.
                    if(!contactNo.equals(jsPlanetContactMaster.getContactNo())) {
                        updateSQL += "\t,main_contact_update_cnt = 0 \t, main_customer_role_update_cnt = 0 ";                        
                    }
                    updateSQL += "\t,deleted = ?  where tenant_no = ? and pos_cd = ? and master_cd = ?  ";
                    System.err.println(updateSQL);
                    psUpdate = connection.prepareStatement(updateSQL);
                    cp++;
                    psUpdate.setObject(cp, jsPlanetContactMaster.getContactNo());
                    // The counter is shared by all masters of this POS: if the highest update_cnt
                    // at the POS is 41, this row gets 42, whichever master it belongs to.
                    nextUpdateCnt = getNextUpdateCnt(connection, "SELECT MAX(update_cnt) FROM planet_contact_master Where tenant_no = ? AND pos_cd = ? ", tenantNo, jsPlanetContactMaster.getPosCd());
                    cp++;
                    psUpdate.setLong(cp, nextUpdateCnt);
                    cp++;
                    // The deleted flag is stored as 1 or 0; Utils.coalesce is given Boolean.FALSE
                    // as the fallback for a missing flag.
                    psUpdate.setObject(cp, Utils.coalesce(jsPlanetContactMaster.getDeleted(), Boolean.FALSE) ? 1 : 0 );
                    cp++;
                    psUpdate.setInt(cp, tenantNo);
                    cp++;
                    psUpdate.setObject(cp, jsPlanetContactMaster.getPosCd());
                    cp++;
                    psUpdate.setObject(cp, jsPlanetContactMaster.getMasterCd());
                    psUpdate.executeUpdate();
                    databaseServers.close(psUpdate);
                }
                else {
                    // insert contact master
                    int cp = 0;
                    // Seven columns and seven placeholders, bound in the listed order.
                    String insertSQL = "Insert into planet_contact_master (tenant_no, master_cd, pos_cd, contact_no,  update_cnt, main_contact_update_cnt, deleted ) ";
                    insertSQL += "VALUES (?,  ?, ?, ?, ?, ?, ?) ";
                    System.err.println(insertSQL);
                    psInsert = connection.prepareStatement(insertSQL);
                    cp++;
                    psInsert.setInt(cp, tenantNo);
                    cp++;
                    psInsert.setObject(cp, jsPlanetContactMaster.getMasterCd());
                    cp++;
                    psInsert.setObject(cp, jsPlanetContactMaster.getPosCd());
                    cp++;
                    psInsert.setObject(cp, jsPlanetContactMaster.getContactNo());
                    nextUpdateCnt = getNextUpdateCnt(connection, "SELECT MAX(update_cnt) FROM planet_contact_master Where tenant_no = ? and pos_cd = ? ", tenantNo, jsPlanetContactMaster.getPosCd());
                    cp++;
                    psInsert.setLong(cp, nextUpdateCnt);
                    cp++;
                    // main_contact_update_cnt is taken from the request on insert;
                    // main_customer_role_update_cnt is not in the insert list and receives the
                    // column's default.
                    psInsert.setObject(cp, jsPlanetContactMaster.getMainContactUpdateCnt());
                    cp++;
                    psInsert.setObject(cp, Utils.coalesce(jsPlanetContactMaster.getDeleted(), Boolean.FALSE) ? 1 : 0 );
                    psInsert.executeUpdate();
                    databaseServers.close(psInsert);
                }
                Gson gsonReturn = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                jsPlanetContactMaster.setUpdateCnt(nextUpdateCnt);
                jsStoreResult.setData(jsPlanetContactMaster);
                jsStoreResult.setStored(true);

                w.println(gsonReturn.toJson(jsStoreResult));
                w.flush();
            }
            catch (SQLException e) {
                e.printStackTrace();
                jsStoreResult.setStored(false);
                jsStoreResult.setErrorMessage("Error storing record on planet");
                Gson gsonReturn = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gsonReturn.toJson(jsStoreResult));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(psUpdate);
                databaseServers.close(psInsert);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the update_cnt that a write of this master code's main contact should carry: the
     * stored maximum plus one. MAX always yields one row; when no row matches it is NULL, getLong
     * reads 0, and the result is 1. The connection belongs to the caller and stays open.
     */
    private Long getNextMainContactUpdateCnt(Connection connection, Integer tenantNo, String mastercode) throws SQLException {
        
        PreparedStatement ps = null;
        ResultSet r = null;
        String sql = "SELECT MAX(update_cnt) FROM planet_main_contacts Where tenant_no = ? AND master_cd = ?";
        try {
            ps = connection.prepareStatement(sql);
            ps.setInt(1, tenantNo);
            ps.setString(2, mastercode);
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
     * Same computation for any query text: sql must have exactly two placeholders, tenant first
     * and POS second, and return one numeric column. Example: a maximum of 41 gives 42, no
     * matching rows give 1.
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
    
    /**
     * Creates a card and its first usage from the VRCard JSON unless the code is already taken. A
     * code counts as taken when a card with it has a newest usage whose card_state is not 2; then
     * the result is stored false with the message Card exists. Otherwise PlanetWorker inserts the
     * card and then a usage for the uid of the inserted card, and the VRCard is returned in either
     * case.
     */
    private void createCard(HttpServletResponse response, int tenantNo, String parameter) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            
            VRCard vrCard = new VRCard();
            Object o = gson.fromJson(parameter, VRCard.class);
            JSStoreResult jsStoreResult = new JSStoreResult();
            
            if (o != null && o instanceof VRCard) {
                vrCard = (VRCard) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                
                // select * reads nothing back; only whether a row exists decides the branch.
                String sql = "select * from cards pmc ";
                sql += "   join cards_usage cu ";
                sql += "    on pmc.tenant_no = cu.tenant_no and pmc.card_uid = cu.card_uid";
                
                sql += "\t\t JOIN   (SELECT tenant_no, card_uid, max(card_usage_id) max_card_usage_id ";
                sql += "\t\t            FROM cards_usage  ";
                sql += "\t\t            GROUP BY  tenant_no, card_uid) cardsUsageMaxUsageId ";
                sql += "\t\t    on     cu.tenant_no = cardsUsageMaxUsageId.tenant_no ";
                sql += "\t\t    AND    cu.card_uid = cardsUsageMaxUsageId.card_uid ";
                sql += "\t\t    AND    cu.card_usage_id = cardsUsageMaxUsageId.max_card_usage_id ";
                // Inner join on the newest usage: a card with this code whose newest usage has
                // state 2, or which has no usage at all, returns no row and does not block
                // creation. coalesce treats a NULL state as 0, which does block.
                sql += "where pmc.tenant_no=? and pmc.card_cd = ? and coalesce(cu.card_state,0) <> 2 ";
                System.err.println(sql);
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                // Placeholder 2 is the code of the card in the request.
                ps.setString(2, vrCard.getCard().getCardCd());
                r = ps.executeQuery();
                String uid = null;
                if (r.next()) {
                    jsStoreResult.setStored(false);
                    jsStoreResult.setErrorMessage("Card exists");
                }
                else {
                    
                    PlanetWorker planetWorker = new PlanetWorker(tenantNo);
                    vrCard.setCard(planetWorker.insertNewCard(connection, databaseServers, vrCard.getCard()));
                    // Order matters: the usage is inserted for the uid of the card returned by
                    // insertNewCard, so the card must be written first. No transaction is opened
                    // here.
                    vrCard.setLastCardUsage(planetWorker.insertCardsUsage(connection, databaseServers, vrCard.getCard().getCardUid(), vrCard.getLastCardUsage()));
                    jsStoreResult.setStored(true);
                }
                // The output Gson writes dates as epoch milliseconds; the response carries the
                // VRCard whether or not it was stored.
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                jsStoreResult.setStoredObject(vrCard);
                jsStoreResult.setMessageCd(uid);
                w.println(gson.toJson(jsStoreResult));
                w.flush();
            }
            catch (SQLException e) {
                e.printStackTrace();
                jsStoreResult.setStored(false);
                jsStoreResult.setErrorMessage("Error storing card on planet");
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gson.toJson(jsStoreResult));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the point sum that PlanetWorker computes for cardUid as a bare JSON number. An
     * SQLException answers 500 with no body; a ClassNotFoundException is printed and the initial 0
     * is written.
     */
    private void getPointsForCard(HttpServletResponse response, int tenantNo, String cardUid) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        
        response.setContentType("application/json");
        response.addHeader("cache-control", "no-cache");
        
        PrintWriter w = response.getWriter();

        // Stays 0 when the lookup does not complete.
        Integer sumPoints = 0;
        try {            
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
            PlanetWorker planetWorker = new PlanetWorker(tenantNo);
            sumPoints = planetWorker.getPlanetSumPointsForCard(connection, tenantNo, cardUid);
            
        } catch (SQLException e) {
            e.printStackTrace();
            // On SQL failure the method returns before writing, so the 500 status carries no JSON.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        } catch (ClassNotFoundException e) {
                e.printStackTrace();
        } finally {
            databaseServers.closeConnections();
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
        gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
        w.println(gson.toJson(sumPoints));
        w.flush();
    }
    
    /**
     * Inserts one card usage from the JSON in parameter and returns the stored usage in a
     * JSStoreResult; an SQLException gives stored false with a message.
     */
    private void insertCardUsage(HttpServletResponse response, int tenantNo, String parameter) throws Exception {
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            
            CardsUsage cardUsage = new CardsUsage();
            Object o = gson.fromJson(parameter, CardsUsage.class);
            JSStoreResult jsStoreResult = new JSStoreResult();
            
            if (o != null && o instanceof CardsUsage) {
                cardUsage = (CardsUsage) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                
                PlanetWorker planetWorker = new PlanetWorker(tenantNo);
                
                // The card uid is taken from the usage itself, so the request must name the card
                // inside the usage JSON.
                cardUsage = planetWorker.insertCardsUsage(connection, databaseServers, cardUsage.getCardUid(), cardUsage);
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                jsStoreResult.setStoredObject(cardUsage);
                jsStoreResult.setStored(true);
                w.println(gson.toJson(jsStoreResult));
                w.flush();
            }
            catch (SQLException e) {
                e.printStackTrace();
                jsStoreResult.setStored(false);
                jsStoreResult.setErrorMessage("Error storing card on planet");
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gson.toJson(jsStoreResult));
                w.flush();
            } finally {
                databaseServers.closeConnections();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the main contact of the tenant and master code as JSON. When no row matches, the
     * empty bean created above is written, so the client gets an object without data rather than
     * null.
     */
    private void getMainContact(HttpServletResponse response, int tenantNo, String customerMasterCode) throws IOException {
        
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            
            JSPlanetMainContact jsMainContact = new JSPlanetMainContact();
            
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                // Thirteen columns, read by cp in exactly this order.
                String sql = "select tenant_no, master_cd, contact_nm, first_nm, title, salutation, street, country_cd, postal_cd, city, email, phone, mobile  from planet_main_contacts where tenant_no=? and master_cd = ?";
                System.err.println(sql);
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                ps.setString(2, customerMasterCode);
                r = ps.executeQuery();
                
                if (r.next()) {
                    int cp =0;
                    cp++; jsMainContact.setTenantNo(r.getInt(cp));
                    cp++; jsMainContact.setMasterCd(r.getString(cp));
                    cp++; jsMainContact.setContactNm(r.getString(cp));
                    cp++; jsMainContact.setFirstNm(r.getString(cp));
                    cp++; jsMainContact.setTitle(r.getString(cp));
                    cp++; jsMainContact.setSalutation(r.getString(cp));
                    cp++; jsMainContact.setStreet(r.getString(cp));
                    cp++; jsMainContact.setCountryCd(r.getString(cp));
                    cp++; jsMainContact.setPostalCd(r.getString(cp));
                    cp++; jsMainContact.setCity(r.getString(cp));
                    cp++; jsMainContact.setEmail(r.getString(cp));
                    cp++; jsMainContact.setPhone(r.getString(cp));
                    cp++; jsMainContact.setMobile(r.getString(cp));
                }
                Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gson.toJson(jsMainContact));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every main contact whose first name and contact name, joined without a separator,
     * contain searchString; no paging or limit is applied. Example: first name Ab and contact name
     * Cd give AbCd, which a search for bC matches, subject to the collation's case rules. A null
     * searchString becomes the pattern %null%.
     */
    private void getPlanetMainContacts(HttpServletResponse response, int tenantNo, String searchString) throws IOException {
        
        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            Vector<JSPlanetMainContact> list = new Vector<JSPlanetMainContact>();
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            
            JSPlanetMainContact jsMainContact = new JSPlanetMainContact();
            
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            try {
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                String sql = "select tenant_no, master_cd, contact_nm, ";
                sql += "first_nm, title, salutation, street, country_cd, postal_cd, city, ";
                sql += "email, phone, mobile ";
                sql += "  from planet_main_contacts ";
                // coalesce turns a missing name part into the empty string, so one NULL part does
                // not make the whole concatenation NULL.
                sql += " where tenant_no=? and (coalesce(first_nm, '') + coalesce(contact_nm, '') ) ";
                sql += "like ?";
                System.err.println(sql);
                System.err.println("%"+ searchString + "%");
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                // The search string is wrapped in % on both sides, so it matches anywhere in the
                // joined names.
                ps.setString(2, "%"+searchString+"%");
                r = ps.executeQuery();
                
                while (r.next()) {
                    int cp =0;
                    // A new bean per row; reusing one would make every list entry the same object.
                    jsMainContact = new JSPlanetMainContact();
                    cp++; jsMainContact.setTenantNo(r.getInt(cp));
                    cp++; jsMainContact.setMasterCd(r.getString(cp));
                    cp++; jsMainContact.setContactNm(r.getString(cp));
                    cp++; jsMainContact.setFirstNm(r.getString(cp));
                    cp++; jsMainContact.setTitle(r.getString(cp));
                    cp++; jsMainContact.setSalutation(r.getString(cp));
                    cp++; jsMainContact.setStreet(r.getString(cp));
                    cp++; jsMainContact.setCountryCd(r.getString(cp));
                    cp++; jsMainContact.setPostalCd(r.getString(cp));
                    cp++; jsMainContact.setCity(r.getString(cp));
                    cp++; jsMainContact.setEmail(r.getString(cp));
                    cp++; jsMainContact.setPhone(r.getString(cp));
                    cp++; jsMainContact.setMobile(r.getString(cp));
                    list.add(jsMainContact);
                    System.err.println(jsMainContact.getContactNm());
                }
                Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gson.toJson(list));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through main contacts with their main customer role and their link at posCd, as a
     * SearchResultGeneric. The filter JSON may hold filterValue with space-separated terms,
     * customerArchived, contactNo and allCompanyContacts; the paging JSON is handed to
     * Paging.getResultPaging. A count query and a detail query share the same FROM and WHERE text
     * and bindings; the detail rows are then paged by row position.
     */
    private void getPlanetMainCustomer(HttpServletResponse response, int tenantNo, int companyNo, String posCd, String filterString,  String pagingString) throws IOException {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            HashMap<String, String> filter = new HashMap<String, String>();
            Class c = filter.getClass();
            // As with the voucher filter, the raw HashMap holds whatever Gson reads for each
            // value; the keys below are read as Strings, so they are expected as JSON strings.
            Object o = gson.fromJson(filterString, c);
            SearchResultGeneric<JSPlanetMainContact> sr = new SearchResultGeneric<JSPlanetMainContact>();
            if (o != null && o instanceof HashMap) {
                filter = (HashMap<String, String>) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            
            Paging paging = null;
            
            o = gson.fromJson(pagingString, Paging.class);
            
            if (o != null && o instanceof Paging) {
                paging = (Paging) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            
            String filterValue = "";
            String customerArchived = "";
            String contactNo = null;
            String sAllCompanyContacts = "";
            boolean allCompanyContacts = false;
            // Keys missing from a non-empty filter yield null; allCompanyContacts is true only for
            // the text true, in any case.
            if (filter.size() > 0) {
                filterValue = filter.get("filterValue");
                customerArchived = filter.get("customerArchived");
                contactNo = filter.get("contactNo");
                sAllCompanyContacts = filter.get("allCompanyContacts");
                
                if(sAllCompanyContacts != null && sAllCompanyContacts.equalsIgnoreCase("true")) {
                    allCompanyContacts = true;
                }
            }
            System.err.println("customerArchived: " + customerArchived);
            if (filterValue == null) {
                filterValue = "";
            }
            
            String customerRoleFilter = "";
            // customerArchived true selects only roles with unselectable 1, anything else only 0;
            // contacts without a role row pass as 0 because the left join gives NULL and coalesce
            // maps it to 0.
            if (customerArchived != null && customerArchived.equals("true")) {
                customerRoleFilter += " coalesce(pmCustomerRole.unselectable,0) = 1 ";
            }
            else {
                customerRoleFilter += " coalesce(pmCustomerRole.unselectable,0) = 0 ";
            }
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            Vector<JSPlanetMainContact> list = new Vector<JSPlanetMainContact>();
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            
            PreparedStatement ps = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            
            ResultSet r = null;
            
            PrintWriter w = response.getWriter();
            try {
                // remove bad chars
                String[] words = filterValue.replace("%", "").toLowerCase().split(" ");
                Vector<String> searchStringValues = new Vector<String>();
                // Example: "Ab  c%d" becomes "ab  cd", and the terms are ab and cd.
                for (int i = 0; i < words.length; i++) {
                    String term = words[i].trim();
                    if (!term.isEmpty()) {
                        searchStringValues.add(term);
                    }
                }
                
                String customer_group_join = String.valueOf("");
                // The group join is only added with terms, because only the term clause reads
                // g.customer_group_nm.
                if(!searchStringValues.isEmpty()){
                    customer_group_join = " left join planet_main_customer_groups g on pmCustomerRole.tenant_no=g.tenant_no and pmCustomerRole.customer_group_no=g.customer_group_no ";
                }
                
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                String sqlCnt = "  select count(*) ";
                // Column positions used below: 1 to 13 main contact, 14 to 22 main customer role,
                // 23 the contact number linked at posCd.
                String sql = "  select  pmContact.tenant_no " + ""
                                            + ", pmContact.master_cd " 
                                            + ", pmContact.contact_nm " 
                                            + ", pmContact.first_nm " 
                                            + ", pmContact.title " 
                                            + ", pmContact.salutation " 
                                            + ", pmContact.street " 
                                            + ", pmContact.country_cd " 
                                            + ", pmContact.postal_cd " 
                                            + ", pmContact.city " 
                                            + ", pmContact.email " 
                                            + ", pmContact.phone " 
                                            + ", pmContact.mobile " ;
                sql                 += ", pmCustomerRole.tenant_no " 
                                    + ", pmCustomerRole.master_cd " 
                                    + ", pmCustomerRole.birthday " 
                                    + ", pmCustomerRole.comment " 
                                    + ", pmCustomerRole.customer_group_no " 
                                    + ", pmCustomerRole.group_role " 
                                    + ", pmCustomerRole.imported " 
                                    + ", pmCustomerRole.notes " 
                                    + ", pmCustomerRole.unselectable" ;
                sql                 += ", pContactMaster.contact_no ";


                String sqlBack =   " "
                                    + "        from planet_main_contacts pmContact "
                                    + "    left join planet_main_customer_roles pmCustomerRole "    
                                    + "           ON pmContact.tenant_no = pmCustomerRole.tenant_no " 
                                    + "          AND pmContact.master_cd = pmCustomerRole.master_cd " ;
                // The link is joined only for the requested POS, the first placeholder, so
                // contact_no is NULL for masters without a link there.
                sqlBack += " left JOIN planet_contact_master pContactMaster ";
                sqlBack += "           ON pmContact.tenant_no = pContactMaster.tenant_no ";
                sqlBack += "          AND pmContact.master_cd = pContactMaster.master_cd ";
                sqlBack += "          AND pContactMaster.pos_cd = ? ";
                  
                sqlBack += customer_group_join;


                // Roles with group_role 1 are left out; contacts without a role pass because
                // coalesce maps NULL to 0.
                sqlBack                 += "       where pmContact.tenant_no = ? "
                                        + " and coalesce(pmCustomerRole.group_role,0) <> 1";  
                
                String wsep = " and ";
                sqlBack += wsep + customerRoleFilter;
                
                // Unless allCompanyContacts is set, only masters linked at posCd are listed.
                if(allCompanyContacts == false) {
                    sqlBack += wsep + "  pContactMaster.contact_no IS NOT NULL ";
                }

                for(String q : searchStringValues) {
                    // Each term must occur in the lower-cased join of contact name, first name,
                    // group name, phone, mobile, email and linked contact number; all term clauses
                    // are joined with AND.
                    sqlBack += wsep + " lower(pmContact.contact_nm + ' ' + coalesce(pmContact.first_nm, '') +  ' ' + coalesce(g.customer_group_nm, '') + ' ' + coalesce(pmContact.phone, '') + ' ' + coalesce(pmContact.mobile, '') + ' ' + coalesce(pmContact.email, '') + ' ' + coalesce(cast (pContactMaster.contact_no as varchar) ,'')   ) like ?" ;
                    wsep = " and ";
                }
                // contactNo is bound without wildcards, so this LIKE behaves as equality unless
                // the client includes %: 12 matches 12 but not 123.
                if (contactNo != null) {
                    sqlBack += " and coalesce(cast (pContactMaster.contact_no as varchar) ,'')  like ? ";
                }
                String sqlOrderBy = " ORDER BY coalesce(pmCustomerRole.group_role, 0) DESC, pmContact.contact_nm ASC, pmContact.first_nm ASC ";
                
                System.err.println(sqlCnt + sqlBack + sqlOrderBy);
                ps = connection.prepareStatement(sqlCnt + sqlBack);
                // Binding order follows the text: posCd in the join, tenant, one pattern per term,
                // then contactNo; ORDER BY adds no placeholder, so the detail query binds the same
                // way.
                int qp = 1;
                ps.setString(qp++, posCd);
                ps.setInt(qp++, tenantNo);                
                for(String q : searchStringValues) {
                    ps.setString(qp++, "%"+q+"%");
                    System.err.println("%"+q+"%");
                }
                if (contactNo != null) {
                    ps.setString(qp++, contactNo);
                }
                
                r = ps.executeQuery();
                int numResults = 0;
                
                long ts1 = System.currentTimeMillis();
                r = ps.executeQuery();
                long ts2 = System.currentTimeMillis();
                System.err.println(new Date() + ">> SQL Count: execd " + (ts2-ts1));
                if(r.next()) {
                    numResults = r.getInt(1);
                }
                
                // Count statement and result are closed before the variables are reused for the
                // detail query.
                databaseServers.close(ps);
                databaseServers.close(r);

                
                // The detail text reuses sqlBack, so its WHERE and placeholders match the count
                // query exactly.
                sql = sql + " " + sqlBack + " " + sqlOrderBy;
                
                ps = connection.prepareStatement(sql);
                qp = 1;
                ps.setString(qp++, posCd);
                ps.setInt(qp++, tenantNo);                
                for(String q : searchStringValues) {
                    ps.setString(qp++, "%"+q+"%");
                    System.err.println("%"+q+"%");
                }
                if (contactNo != null) {
                    ps.setString(qp++, contactNo);
                }
                r = ps.executeQuery();
                
                // Paging is by row: with offset 20 and pageSize 10, rows 1 to 20 are skipped, rows
                // 21 to 30 are returned, and row 31 ends the loop.
                Paging resultPaging = Paging.getResultPaging(numResults, paging);
                int offset = resultPaging.getOffset();
                int pageSize = resultPaging.getDataPerPage();
                
                sr.setPaging(resultPaging);

                int cnt = 0 ;
                JSPlanetMainContact jsMainContact = new JSPlanetMainContact();
                
                while (r.next()) {
                    if (cnt < offset) {
                        cnt++;
                        continue;
                    }
                    if (cnt >= offset + pageSize) {
                        break;
                    }
                    cnt++;
                    
                    int cp =0;
                    jsMainContact = new JSPlanetMainContact();
                    cp++; jsMainContact.setTenantNo(r.getInt(cp));
                    cp++; jsMainContact.setMasterCd(r.getString(cp));
                    cp++; jsMainContact.setContactNm(r.getString(cp));
                    cp++; jsMainContact.setFirstNm(r.getString(cp));
                    cp++; jsMainContact.setTitle(r.getString(cp));
                    cp++; jsMainContact.setSalutation(r.getString(cp));
                    cp++; jsMainContact.setStreet(r.getString(cp));
                    cp++; jsMainContact.setCountryCd(r.getString(cp));
                    cp++; jsMainContact.setPostalCd(r.getString(cp));
                    cp++; jsMainContact.setCity(r.getString(cp));
                    cp++; jsMainContact.setEmail(r.getString(cp));
                    cp++; jsMainContact.setPhone(r.getString(cp));
                    cp++; jsMainContact.setMobile(r.getString(cp));
                    JSPlanetMainCustomerRole jsMainCustomerRole = new JSPlanetMainCustomerRole();
                    cp++; jsMainCustomerRole.setTenantNo(r.getInt(cp));
                    cp++; jsMainCustomerRole.setMasterCd(r.getString(cp));
                    // birthday may be NULL and is only set when present.
                    cp++; Timestamp birthday = r.getTimestamp(cp); if (birthday != null) {jsMainCustomerRole.setBirthday(birthday);}
                    cp++; jsMainCustomerRole.setComment(r.getString(cp));
                    // getInt returns 0 for NULL, so a missing group becomes group 0 and missing
                    // flags become false.
                    cp++; jsMainCustomerRole.setCustomerGroupNo(r.getInt(cp));
                    cp++; jsMainCustomerRole.setGroupRole(r.getInt(cp) == 1);
                    cp++; jsMainCustomerRole.setImported(r.getInt(cp) == 1);
                    cp++; jsMainCustomerRole.setNotes(r.getString(cp));
                    cp++; jsMainCustomerRole.setUnselectable(r.getInt(cp) == 1);
                    // A missing link reads as 0 and is not set, so only positive contact numbers
                    // reach the bean.
                    cp++; int contactMasterContactNo = r.getInt(cp); 
                    if(contactMasterContactNo > 0) {
                        jsMainContact.setPosContactNoFromContactMaster(contactMasterContactNo);                         
                    }
                    // The role columns are NULL when the contact has no role row; a null master
                    // code marks that case, and then no role is attached.
                    if(jsMainCustomerRole.getMasterCd() != null) {
                        jsMainContact.setPlanetMainCustomerRole(jsMainCustomerRole);
                    }
                    SearchResultEntryGeneric<JSPlanetMainContact> sre = new SearchResultEntryGeneric<JSPlanetMainContact>();
                    sre.setUniqueId(jsMainContact.getMasterCd());
                    sr.addData(jsMainContact);
                }
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create();
                w.println(gson.toJson(sr));
                w.flush();
            } finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches contacts of all POS of the tenant that are tied to a master code through
     * planet_customer_roles and planet_customer_master, preferring main contact values when a main
     * contact exists. The criteria from the JSLinkedContact JSON are ORed together; each row is
     * scored by calculateScore, and the five best entries, highest score first, are written as a
     * SearchResult. Main contacts get their location as the list of POS names linked to their
     * master code, other contacts the name of their own POS.
     */
    private void getPlanetContacts(HttpServletResponse response, int tenantNo, String parameter) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            JSLinkedContact jsLinkedContact = new JSLinkedContact();
            Object o = gson.fromJson(parameter, JSLinkedContact.class);

            if (o != null && o instanceof JSLinkedContact) {
                jsLinkedContact = (JSLinkedContact) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psMaster = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            PrintWriter w = response.getWriter();
            
            ResultSet r = null;
            ResultSet rMasterLocation = null;
            try {
                System.err.println("Used database: " + planetInstance.getDatabaseName());
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                System.err.println("Got connection: ");
                
                
                
                // TenantNo at index 1, search values follow
                String searchSQL = "(";
                // sep is empty until the first criterion is added, so the first clause gets no
                // leading or.
                String sep = "";
                Vector<String> searchParams = new Vector<String>();
                
                // Last and first name together form one grouped clause that needs both; either
                // alone forms a single clause.
                if(jsLinkedContact.getLastNm() != null) {
                    if (jsLinkedContact.getFirstNm() != null) {
                        searchSQL += sep +" (lower(coalesce(pmc.contact_nm, pc.contact_nm)) LIKE ?";
                        searchParams.add("%" + jsLinkedContact.getLastNm().toLowerCase() + "%");
                        searchSQL += " AND ";
                        searchSQL += " lower(coalesce(pmc.first_nm , pc.first_nm)) LIKE ?)";
                        searchParams.add("%" + jsLinkedContact.getFirstNm().toLowerCase() + "%");
                        sep = " or ";
                    }
                    else {
                        searchSQL += sep + " lower(coalesce(pmc.contact_nm, pc.contact_nm)) LIKE ?";
                        searchParams.add("%" + jsLinkedContact.getLastNm().toLowerCase() + "%");
                        sep = " or ";
                    }
                }
                else if(jsLinkedContact.getFirstNm() != null) {
                    searchSQL += sep + " lower(coalesce(pmc.first_nm , pc.first_nm)) LIKE ?";
                    searchParams.add("%" + jsLinkedContact.getFirstNm().toLowerCase() + "%");
                    sep = " or ";
                }
                
                if(jsLinkedContact.getPhone() != null) {
                    searchSQL += sep + " lower(coalesce(pmc.phone,pc.phone)) LIKE ?";
                    // Phone and mobile get only a leading %, so the stored number must end with
                    // the given digits: %123 matches 9123 but not 1234.
                    searchParams.add("%" + jsLinkedContact.getPhone().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getMobile() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.mobile, pc.mobile)) LIKE ?";
                    searchParams.add("%" + jsLinkedContact.getMobile().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getEmail() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.email, pc.email)) LIKE ?";
                    // Email and master code are bound without wildcards, so they match as whole
                    // values ignoring case, unless the client sends % itself.
                    searchParams.add(jsLinkedContact.getEmail().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getMasterCd() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.master_cd, pcm2.master_cd)) LIKE ?";
                    searchParams.add(jsLinkedContact.getMasterCd().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getSearchText() != null && jsLinkedContact.getSearchText().trim().length() > 0) {
                    String fn = "lower(coalesce(coalesce(pmc.first_nm , pc.first_nm),''))";
                    String cn = "lower(coalesce(pmc.contact_nm, pc.contact_nm))";
                    String em = "lower(coalesce(pmc.email, pc.email))";
                    // Spaces are removed from the search text, and it is matched against first
                    // name directly followed by contact name, or against the email. Example: "ab
                    // cd" becomes %abcd%, which matches first name Ab with contact name Cd.
                    String v = "%" + jsLinkedContact.getSearchText().toLowerCase().replaceAll(" ", "") + "%";
                    
                    searchSQL += sep +  "((" + fn + "+" + cn + ") like ? or " + em + " like ?)";
                    searchParams.add(v);
                    searchParams.add(v);
                    
                }
                // no criteria: no contact matches
                searchSQL += searchParams.isEmpty() ? "1 = 0)" : ")";

                String sql = "SELECT distinct ";
                sql += "\tcoalesce(pmc.contact_nm, pc.contact_nm) ";
                sql += "\t,coalesce(pmc.first_nm , pc.first_nm) ";
                sql += "\t,coalesce(pmc.title, pc.title) ";
                sql += "\t,coalesce(pmc.salutation, pc.salutation) ";
                sql += "\t,coalesce(pmc.street, pc.street) ";
                sql += "\t,coalesce(pmc.country_cd, pc.country_cd) ";
                sql += "\t,coalesce(pmc.postal_cd, pc.postal_cd) ";
                sql += "\t,coalesce(pmc.city, pc.city) ";
                sql += "\t,coalesce(pmc.email, pc.email) ";
                sql += "\t,coalesce(pmc.phone,pc.phone) ";
                sql += "\t,coalesce(pmc.mobile, pc.mobile)  ";
                
                sql += ",pcm2.master_cd  "; 
                
                // isMain is 1 when a main contact exists for the master code; then pos_nm is the
                // marker '-1' and the location is built from the master's POS list instead.
                sql += "\t,case when pmc.master_cd is not null then 1 else 0 end as isMain ";
                sql += "\t,case when pmc.master_cd is null then pos.pos_nm else '-1' end as pos_nm";
                    
                // Each POS contact joins its customer role and then the master link with the same
                // tenant, POS, contact and customer number; deleted links are excluded.
                sql += " FROM planet_contacts pc JOIN planet_customer_roles pcr ON pc.tenant_no = pcr.tenant_no ";
                sql += "\tAND pc.pos_cd = pcr.pos_cd ";
                sql += "\tAND pc.contact_no = pcr.contact_no ";
                sql += "JOIN planet_customer_master pcm2 ON pcr.tenant_no = pcm2.tenant_no ";
                sql += "\tAND pcr.pos_cd = pcm2.pos_cd ";
                sql += "\tAND pcm2.contact_no = pcr.contact_no ";
                sql += "\tAND pcm2.customer_no = pcr.customer_no ";
                sql += "\tand coalesce(pcm2.deleted, 0) = 0 ";
                // Joins the POS table to name the contact's own POS for the location column.
                sql += "join points_of_sale pos on pc.tenant_no = pos.tenant_no and pc.pos_cd = pos.pos_cd ";
                
                // The main contact is optional; every coalesce column above falls back to the POS
                // contact when it is missing.
                sql += "LEFT OUTER JOIN planet_main_contacts pmc ON pmc.master_cd = pcm2.master_cd ";               
                sql += "where pcm2.tenant_no=? and ";
                sql += searchSQL;
                
                // Lists the POS names of all undeleted links of one master code; prepared once and
                // rebound for each main contact row.
                String sqlMasterLocation ="Select pos.pos_nm  from planet_customer_master pcm ";
                sqlMasterLocation += " join points_of_sale pos on pcm.tenant_no = pos.tenant_no and pcm.pos_cd = pos.pos_cd ";
                sqlMasterLocation += " where pcm.tenant_no = ? and pcm.master_cd = ? and coalesce(pcm.deleted, 0) = 0 ";
                ps = connection.prepareStatement(sql);
                // Tenant is parameter 1; the search values follow from 2 in the order they were
                // added, which is the order of their ? in searchSQL.
                ps.setInt(1, tenantNo);
                int qp = 2;
                for (String searchParam : searchParams) {
                    ps.setString(qp++, searchParam);
                }
                psMaster = connection.prepareStatement(sqlMasterLocation);

                // SELECT distinct removes rows that agree in every selected column, such as one
                // contact reached through several roles.
                r = ps.executeQuery();
                
                TreeMap<Integer, SearchResultEntry> resultsByScore = new TreeMap<Integer, SearchResultEntry>();
                TreeMap<Integer, Vector<SearchResultEntry>> resultListByScore = new TreeMap<Integer, Vector<SearchResultEntry>>();

                while (r.next()) {
                    int columnPosition = 0;
                    boolean main = false;
                    JSContactReservationList cu = new JSContactReservationList();
                    columnPosition++; cu.setLastNm(r.getString(columnPosition));
                    columnPosition++; cu.setFirstNm(r.getString(columnPosition));
                    columnPosition++; cu.setTitle(r.getString(columnPosition));
                    columnPosition++; cu.setSalutation(r.getString(columnPosition));
                    columnPosition++; cu.setStreet(r.getString(columnPosition));
                    columnPosition++; cu.setCountryCd(r.getString(columnPosition));
                    columnPosition++; cu.setPostalCd(r.getString(columnPosition));
                    columnPosition++; cu.setCity(r.getString(columnPosition));
                    columnPosition++; cu.setEmail(r.getString(columnPosition));
                    columnPosition++; cu.setPhone(r.getString(columnPosition));
                    columnPosition++; cu.setMobile(r.getString(columnPosition));
                    columnPosition++; cu.setMasterCd(r.getString(columnPosition));
                    columnPosition++; main = r.getInt(columnPosition) == 1;
                    // For a main contact, the names of all POS where the master code has an
                    // undeleted link are joined with ", ", e.g. POS A and B give "A, B".
                    if(main) {
                        psMaster.setInt(1, tenantNo);
                        psMaster.setString(2, cu.getMasterCd());
                        rMasterLocation = psMaster.executeQuery();

                        String seperator = "";
                        String posLocation = "";
                        while(rMasterLocation.next()) {
                            posLocation += seperator + rMasterLocation.getString(1);
                            seperator = ", ";
                        }
                        // Closed right after reading, so the next main row can rebind and run the
                        // same statement.
                        databaseServers.close(rMasterLocation);
                        cu.setPosLocation(posLocation);                         
                    }
                    else {
                        // Only for contacts without a main contact is column 14 read, holding the
                        // contact's own POS name.
                        columnPosition++; cu.setPosLocation(r.getString(columnPosition));
                    }
                    
                    cu.setScore(calculateScore(jsLinkedContact, cu));
                    
                    // The entry is marked complete and holds the whole contact as its data.
                    SearchResultEntry sre = new SearchResultEntry();
                    
                    sre.setUniqueId(cu.getContactNo() + "." + cu.getPosCd());
                    sre.setData(cu);
                    sre.setComplete(true);
                    
                    
                    resultsByScore.put(cu.getScore(), sre);
                    // Scores are stored negated because the TreeMap iterates ascending keys:
                    // scores 60, 100 and 60 give keys -100 and -60, so the 100 comes first and the
                    // two 60 entries follow in row order within their Vector.
                    Vector<SearchResultEntry> scoredList = resultListByScore.get(-cu.getScore());
                    if(scoredList == null) {
                        scoredList = new Vector<SearchResultEntry>();
                        resultListByScore.put(-cu.getScore(), scoredList);
                    }
                    scoredList.add(sre);
                }
                
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create(); 
                
                // Limit to 5 results, highest score first
                int numRes = 0;
                SearchResult searchResult = new SearchResult();
                for (Integer key : resultListByScore.keySet()) {
                    Vector<SearchResultEntry> scoredList =  resultListByScore.get(key);
                    for (SearchResultEntry sre : scoredList) {
                        searchResult.getData().add(sre);
                        numRes ++;
                        // numRes reaches 5 with the fifth entry; the inner break and the outer
                        // check together stop after exactly five entries.
                        if(numRes > 4) {
                            break;
                        }
                    }
                    if(numRes > 4) {
                        break;
                    }
                }
                
                w.println(gson.toJson(searchResult));
                w.flush();
            } catch (SQLException e) {
                // Failures inside the query are printed only; no result is written then, and
                // finally still closes everything.
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.close(psMaster);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Variant of getPlanetContacts with the same criteria, scoring and five-entry limit, which
     * links roles through planet_contact_master instead of planet_customer_master and also returns
     * birthday and customer group from the main customer role.
     */
    private void getPlanetContactsForPosCRS(HttpServletResponse response, int tenantNo, String parameter) throws Exception {

        DatabaseServers databaseServers = new DatabaseServers();
        MibeTixEnvironment tgEnv = new MibeTixEnvironment();
        try {
            
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
            JSLinkedContact jsLinkedContact = new JSLinkedContact();
            Object o = gson.fromJson(parameter, JSLinkedContact.class);

            if (o != null && o instanceof JSLinkedContact) {
                jsLinkedContact = (JSLinkedContact) o;
            }
            else {
                System.err.println("Not transferred into required Object");
            }
            
            PlanetInstance planetInstance = tgEnv.getPlanetInstances().getPlanetInstances().get(tenantNo);
            
            Connection connection = databaseServers.getConnection(planetInstance.getDatabaseServer());
            PreparedStatement ps = null;
            PreparedStatement psMaster = null;
            response.setContentType("application/json");
            response.addHeader("cache-control", "no-cache");
            PrintWriter w = response.getWriter();
            
            ResultSet r = null;
            ResultSet rMasterLocation = null;
            try {
                // Criteria are built as in getPlanetContacts: ORed clauses, tenant as parameter 1,
                // search values from 2 in the order added.
                databaseServers.execute(connection, "USE " + planetInstance.getDatabaseName());
                
                // TenantNo at index 1, search values follow
                String searchSQL = "(";
                String sep = "";
                Vector<String> searchParams = new Vector<String>();
                
                if(jsLinkedContact.getLastNm() != null) {
                    if (jsLinkedContact.getFirstNm() != null) {
                        searchSQL += sep +" (lower(coalesce(pmc.contact_nm, pc.contact_nm)) LIKE ?";
                        searchParams.add("%" + jsLinkedContact.getLastNm().toLowerCase() + "%");
                        searchSQL += " AND ";
                        searchSQL += " lower(coalesce(pmc.first_nm , pc.first_nm)) LIKE ?)";
                        searchParams.add("%" + jsLinkedContact.getFirstNm().toLowerCase() + "%");
                        sep = " or ";
                    }
                    else {
                        searchSQL += sep + " lower(coalesce(pmc.contact_nm, pc.contact_nm)) LIKE ?";
                        searchParams.add("%" + jsLinkedContact.getLastNm().toLowerCase() + "%");
                        sep = " or ";
                    }
                }
                else if(jsLinkedContact.getFirstNm() != null) {
                    searchSQL += sep + " lower(coalesce(pmc.first_nm , pc.first_nm)) LIKE ?";
                    searchParams.add("%" + jsLinkedContact.getFirstNm().toLowerCase() + "%");
                    sep = " or ";
                }
                
                if(jsLinkedContact.getPhone() != null) {
                    searchSQL += sep + " lower(coalesce(pmc.phone,pc.phone)) LIKE ?";
                    searchParams.add("%" + jsLinkedContact.getPhone().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getMobile() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.mobile, pc.mobile)) LIKE ?";
                    searchParams.add("%" + jsLinkedContact.getMobile().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getEmail() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.email, pc.email)) LIKE ?";
                    searchParams.add(jsLinkedContact.getEmail().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getMasterCd() != null) {
                    searchSQL += sep +  " lower(coalesce(pmc.master_cd, pcm2.master_cd)) LIKE ?";
                    searchParams.add(jsLinkedContact.getMasterCd().toLowerCase());
                    sep = " or ";
                }
                if(jsLinkedContact.getSearchText() != null && jsLinkedContact.getSearchText().trim().length() > 0) {
                    String fn = "lower(coalesce(coalesce(pmc.first_nm , pc.first_nm),''))";
                    String cn = "lower(coalesce(pmc.contact_nm, pc.contact_nm))";
                    String em = "lower(coalesce(pmc.email, pc.email))";
                    String v = "%" + jsLinkedContact.getSearchText().toLowerCase().replaceAll(" ", "") + "%";
                    
                    searchSQL += sep +  "((" + fn + "+" + cn + ") like ? or " + em + " like ?)";
                    searchParams.add(v);
                    searchParams.add(v);
                    
                }
                // no criteria: no contact matches
                searchSQL += searchParams.isEmpty() ? "1 = 0)" : ")";

                String sql = "SELECT distinct ";
                sql += "\tcoalesce(pmc.contact_nm, pc.contact_nm) ";
                sql += "\t,coalesce(pmc.first_nm , pc.first_nm) ";
                sql += "\t,coalesce(pmc.title, pc.title) ";
                sql += "\t,coalesce(pmc.salutation, pc.salutation) ";
                sql += "\t,coalesce(pmc.street, pc.street) ";
                sql += "\t,coalesce(pmc.country_cd, pc.country_cd) ";
                sql += "\t,coalesce(pmc.postal_cd, pc.postal_cd) ";
                sql += "\t,coalesce(pmc.city, pc.city) ";
                sql += "\t,coalesce(pmc.email, pc.email) ";
                sql += "\t,coalesce(pmc.phone,pc.phone) ";
                sql += "\t,coalesce(pmc.mobile, pc.mobile)  ";
                
                sql += ",pcm2.master_cd  "; 
                
                sql += "\t,case when pmc.master_cd is not null then 1 else 0 end as isMain ";
                sql += "\t,case when pmc.master_cd is null then pos.pos_nm else '-1' end as pos_nm " ;
                // Columns 15 and 16; they come from the main customer role and are NULL when there
                // is no main contact or role.
                sql += " ,mcr.birthday , mcr.customer_group_no "; 
                    
                // Roles join planet_contact_master here, while the location query below still
                // reads planet_customer_master for the POS list.
                sql += " FROM planet_contacts pc JOIN planet_customer_roles pcr ON pc.tenant_no = pcr.tenant_no ";
                sql += "\tAND pc.pos_cd = pcr.pos_cd ";
                sql += "\tAND pc.contact_no = pcr.contact_no ";
                sql += "JOIN planet_contact_master pcm2 ON pcr.tenant_no = pcm2.tenant_no ";
                sql += "\tAND pcr.pos_cd = pcm2.pos_cd ";
                sql += "\tAND pcm2.contact_no = pcr.contact_no ";
                // The contact master row must match the role on both contact_no and customer_no.
                sql += "\tAND pcm2.contact_no = pcr.customer_no ";
                sql += "\tand coalesce(pcm2.deleted, 0) = 0 ";
                sql += "join points_of_sale pos on pc.tenant_no = pos.tenant_no and pc.pos_cd = pos.pos_cd ";
                
                sql += "LEFT OUTER JOIN planet_main_contacts pmc ON pmc.master_cd = pcm2.master_cd ";  
                
                // Birthday and group come from the main customer role of the main contact; the
                // left join keeps rows without one.
                sql += "left JOIN planet_main_customer_roles mcr ON pmc.tenant_no = mcr.tenant_no "; 
                sql += " AND\tpmc.master_cd = mcr.master_cd "; 
                             
                sql += "where pcm2.tenant_no=? and ";
                sql += searchSQL;
                
                System.err.println("GetPlanetContacts: " + sql);
                
                String sqlMasterLocation ="Select pos.pos_nm  from planet_customer_master pcm ";
                sqlMasterLocation += " join points_of_sale pos on pcm.tenant_no = pos.tenant_no and pcm.pos_cd = pos.pos_cd ";
                sqlMasterLocation += " where pcm.tenant_no = ? and pcm.master_cd = ? and coalesce(pcm.deleted, 0) = 0 ";
                ps = connection.prepareStatement(sql);
                ps.setInt(1, tenantNo);
                int qp = 2;
                for (String searchParam : searchParams) {
                    ps.setString(qp++, searchParam);
                }
                psMaster = connection.prepareStatement(sqlMasterLocation);

                r = ps.executeQuery();
                
                TreeMap<Integer, SearchResultEntry> resultsByScore = new TreeMap<Integer, SearchResultEntry>();
                TreeMap<Integer, Vector<SearchResultEntry>> resultListByScore = new TreeMap<Integer, Vector<SearchResultEntry>>();

                while (r.next()) {
                    int columnPosition = 0;
                    boolean main = false;
                    JSContactReservationList cu = new JSContactReservationList();
                    columnPosition++; cu.setLastNm(r.getString(columnPosition));
                    columnPosition++; cu.setFirstNm(r.getString(columnPosition));
                    columnPosition++; cu.setTitle(r.getString(columnPosition));
                    columnPosition++; cu.setSalutation(r.getString(columnPosition));
                    columnPosition++; cu.setStreet(r.getString(columnPosition));
                    columnPosition++; cu.setCountryCd(r.getString(columnPosition));
                    columnPosition++; cu.setPostalCd(r.getString(columnPosition));
                    columnPosition++; cu.setCity(r.getString(columnPosition));
                    columnPosition++; cu.setEmail(r.getString(columnPosition));
                    columnPosition++; cu.setPhone(r.getString(columnPosition));
                    columnPosition++; cu.setMobile(r.getString(columnPosition));
                    columnPosition++; cu.setMasterCd(r.getString(columnPosition));
                    columnPosition++; main = r.getInt(columnPosition) == 1;
                    if(main) {
                        psMaster.setInt(1, tenantNo);
                        psMaster.setString(2, cu.getMasterCd());
                        rMasterLocation = psMaster.executeQuery();

                        String seperator = "";
                        String posLocation = "";
                        while(rMasterLocation.next()) {
                            posLocation += seperator + rMasterLocation.getString(1);
                            seperator = ", ";
                        }
                        databaseServers.close(rMasterLocation);
                        cu.setPosLocation(posLocation);                         
                        // Column 14 is skipped for main contacts so that birthday is read from
                        // column 15 in both branches.
                        columnPosition++; 
                    }
                    else {
                        columnPosition++; cu.setPosLocation(r.getString(columnPosition));
                    }

                    columnPosition++; 
                    // getObject tests for NULL before the Timestamp is converted, so a missing
                    // birthday leaves the bean unset.
                    if(r.getObject(columnPosition) != null) {
                        cu.setBirthday(new Date(r.getTimestamp(columnPosition).getTime()));
                    }
                    columnPosition++;
                    if(r.getObject(columnPosition) != null) {
                        cu.setCustomerGroupNo(r.getInt(columnPosition));
                    }
                    cu.setScore(calculateScore(jsLinkedContact, cu));
                    
                    SearchResultEntry sre = new SearchResultEntry();
                    
                    sre.setUniqueId(cu.getContactNo() + "." + cu.getPosCd());
                    sre.setData(cu);
                    sre.setComplete(true);
                    
                    
                    resultsByScore.put(cu.getScore(), sre);
                    // Same highest-score-first grouping by negated score as in getPlanetContacts.
                    Vector<SearchResultEntry> scoredList = resultListByScore.get(-cu.getScore());
                    if(scoredList == null) {
                        scoredList = new Vector<SearchResultEntry>();
                        resultListByScore.put(-cu.getScore(), scoredList);
                    }
                    scoredList.add(sre);
                }
                
                gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateSerializer()).create(); 
                
                // Limit to 5 results, highest score first
                int numRes = 0;
                SearchResult searchResult = new SearchResult();
                for (Integer key : resultListByScore.keySet()) {
                    Vector<SearchResultEntry> scoredList =  resultListByScore.get(key);
                    for (SearchResultEntry sre : scoredList) {
                        searchResult.getData().add(sre);
                        numRes ++;
                        if(numRes > 4) {
                            break;
                        }
                    }
                    if(numRes > 4) {
                        break;
                    }
                }
                
                w.println(gson.toJson(searchResult));
                w.flush();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                databaseServers.close(r);
                databaseServers.close(ps);
                databaseServers.close(psMaster);
                databaseServers.closeConnections();
            }
            w.flush();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Scores how well a found contact fits the search, using matches, a case-insensitive test
     * whether the found value contains the searched one. A master code match returns 100 at once.
     * Otherwise first name adds 20, last name 30, both together earn a bonus of 10 for 60, and
     * email adds 90, after which any sum of 100 or more is returned as 100; first name plus email,
     * 110, becomes 100. Then only the first pair present among mobile-mobile, phone-phone,
     * mobile-phone and phone-mobile is tested and adds 90 uncapped, so both names plus mobile give
     * 150.
     */
    private int calculateScore(JSLinkedContact jsLinkedContact, JSContactReservationList cu) {
        if(matches(jsLinkedContact.getMasterCd(), cu.getMasterCd())) {
            return 100;
        }
        int score = 0;
        score += matches(jsLinkedContact.getFirstNm(), cu.getFirstNm(), 20);
        score += matches(jsLinkedContact.getLastNm(), cu.getLastNm(), 30);
        if(score == 50) {
            score += 10;
        }
        score += matches(jsLinkedContact.getEmail(), cu.getEmail(), 90);
        if(score >= 100) {
            return 100;
        }
        if(jsLinkedContact.getMobile() != null && cu.getMobile() != null) {
            return score + matches(jsLinkedContact.getMobile(), cu.getMobile(), 90);
        }
        if(jsLinkedContact.getPhone() != null && cu.getPhone() != null) {
            return score + matches(jsLinkedContact.getPhone(), cu.getPhone(), 90);
        }
        if(jsLinkedContact.getMobile() != null && cu.getPhone() != null) {
            return score + matches(jsLinkedContact.getMobile(), cu.getPhone(), 90);
        }
        if(jsLinkedContact.getPhone() != null && cu.getMobile() != null) {
            return score + matches(jsLinkedContact.getPhone(), cu.getMobile(), 90);
        }
        return score;
    }
    
    /**
     * Returns value when the found term contains the search text, otherwise 0.
     */
    private int matches(String search, String term, int value) {
        if(matches(search, term)) {
            return value; 
        }
        return 0;
    }
    
    /**
     * True when term, lower-cased and trimmed, is non-empty and contains search lower-cased.
     * search is not trimmed, so " ab" does not match "ab"; an empty search matches any non-empty
     * term, because indexOf of the empty string is 0. Either argument null gives false.
     */
    private boolean matches(String search, String term) {
        if(term == null) {
            return false;
        }
        if(search == null) {
            return false;
        }
        term = term.toLowerCase();
        term = term.trim();
        search = search.toLowerCase();
        if(term.isEmpty()) {
            return false;
        }
        if(term.indexOf(search) >= 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Escapes &, <, >, double and single quotes as XML entities and CR and LF as numeric character
     * references; returns null for null and the same instance when nothing needs escaping. The
     * buffer is created only on the first replacement, and delta holds how much longer the buffer
     * is than the input so far, so original index i sits at i + delta. Example "a<b": at i = 1,
     * position 1 becomes &lt; and delta becomes 3, giving a&lt;b.
     */
    public String quoteString(String s) {
        if (s == null)
            return null;
        StringBuffer result = null;
        int max = s.length();
        int delta = 0;
        for (int i = 0; i < max; i++) {
            char c = s.charAt(i);
            String replacement = null;
            if (c == '&') {
                replacement = "&amp;";
            } else if (c == '<') {
                replacement = "&lt;";
            } else if (c == 13) {
                replacement = "&#13;";
            } else if (c == 10) {
                replacement = "&#10;";
            } else if (c == '>') {
                replacement = "&gt;";
            } else if (c == '\"') {
                replacement = "&quot;";
            } else if (c == '\'') {
                replacement = "&apos;";
            }
            if (replacement != null) {
                if (result == null) {
                    result = new StringBuffer(s);
                }
                result.replace(i + delta, i + delta + 1, replacement);
                delta += (replacement.length() - 1);
            }
        }
        if (result == null)
            return s;
        return result.toString();
    }

    /**
     * Collects each distinct database server name once, in ascending tenant order; Vector.contains
     * compares names with equals.
     */
    private Vector<String> getDatabaseServerNames(TreeMap<Integer, PlanetInstance> planetInstances) {
        Vector<String> databaseServerNames = new Vector<String>();
        for (Integer tenantNo : planetInstances.keySet()) {
            PlanetInstance planetInstance = planetInstances.get(tenantNo);
            if (!databaseServerNames.contains(planetInstance.getDatabaseServer())) {
                databaseServerNames.add(planetInstance.getDatabaseServer());
            }
        }
        return databaseServerNames;
    }
    
    /**
     * Handles every HTTP method the same way, since it overrides service rather than doGet or
     * doPost. Order of checks: command present, else 400; tenant-no present, else 400; tenant
     * number above 0, else 401 with a Basic challenge; credentials parsed and accepted by
     * hasAccess, else 401 with a challenge. Only then is the command matched exactly against the
     * known names, each handler's exceptions printed, and an unknown command answered 400.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String msg = "";

        Enumeration<String> en = request.getParameterNames();
        while (en.hasMoreElements()) {
            String n = en.nextElement();
            msg += n + " = " + request.getParameter(n) + " ";
        }
        System.err.println(msg);
        String command = request.getParameter("command");
        if(command == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }        
        if (request.getParameter("tenant-no") != null) {
            // Integer.valueOf throws NumberFormatException for text such as abc; it is not caught
            // here and leaves service.
            Integer tenantNo = Integer.valueOf(request.getParameter("tenant-no"));
            if (tenantNo != null && tenantNo > 0) {
                Credentials credentials = credentialsWithBasicAuthentication(request);
                System.err.println("Got credentials: " + (credentials != null));
                if (credentials == null || !hasAccess(credentials, tenantNo)) {
                    // The WWW-Authenticate header asks the client to resend the request with Basic
                    // credentials.
                    response.addHeader("WWW-Authenticate", "Basic realm=\"Pandora\"");
                    response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                    return;
                }
                System.err.println(credentials);                
                if(command != null) {
                    if (command.equals("get-contacts")) {
                        try {
                            getContacts(response, tenantNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-main-contact")) {
                        String customerMasterCode = request.getParameter("customer-master-code");
                        try {
                            getMainContact(response, tenantNo, customerMasterCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("store-main-contact")) {
                        String parameter = request.getParameter("main-contact");
                        try {
                            storeMainContact(response, tenantNo, parameter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("store-main-customer")) {
                        try {
                            String storeLinkedData_s = request.getParameter("store-linked-data");
                            boolean storeLinkedData = false;
                            // Only the text true, in any case, turns the flag on; a missing or
                            // other value leaves it false.
                            if(storeLinkedData_s != null && "true".equalsIgnoreCase(storeLinkedData_s)) {
                                storeLinkedData = true;
                            }
                            // Both JSON documents are passed as received; storeMainCustomer parses
                            // them.
                            storeMainCustomer(response, tenantNo, request.getParameter("main-contact"), request.getParameter("main-customer-role"), storeLinkedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-main-customer-by-master-cd")) {
                        try {
                            getMainCustomerByMasterCd(response, tenantNo, request.getParameter("master-code"), request.getParameter("pos-cd"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-planet-contacts")) {
                        // searchCustomer carries the JSLinkedContact JSON that drives the criteria
                        // and the scoring.
                        String searchCustomer = request.getParameter("searchCustomer");
                        
                        try {
                            getPlanetContacts(response, tenantNo, searchCustomer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-planet-contacts-for-pos-crs")) {
                        String searchCustomer = request.getParameter("searchCustomer");
                        try {
                            getPlanetContactsForPosCRS(response, tenantNo, searchCustomer);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-planet-main-contacts")) {
                        String searchString = request.getParameter("searchString");

                        try {
                            getPlanetMainContacts(response, tenantNo, searchString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    
                    if (command.equals("get-planet-main-customers")) {
                        try {
                            String companyNo_s = request.getParameter("companyNo");
                            
                            // companyNo stays -1 when missing or not a number; the parse error is
                            // only printed.
                            int companyNo = -1;
                            if (companyNo_s != null) {
                                try {
                                    companyNo = Integer.valueOf(companyNo_s);
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // getPlanetMainCustomer takes filter before paging, while
                            // getVouchersUsedInOtherPos below takes paging before filter; each
                            // call passes them in its own method's order.
                            getPlanetMainCustomer(response, tenantNo, companyNo, request.getParameter("posCd"), request.getParameter("filter"), request.getParameter("paging"));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-vouchers-used-in-other-pos")) {
                        try {
                            getVouchersUsedInOtherPos(response, tenantNo, request.getParameter("posCd"), request.getParameter("paging"), request.getParameter("filter"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-voucher-value-and-state")) {
                        try {
                            getVoucherValueAndStatus(response, tenantNo, request.getParameter("voucher-cd"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if(command.equals("get-planet-card")) {
                        try {
                            String strict_s = request.getParameter("strict");
                            boolean strict = false;
                            if(strict_s != null && "true".equalsIgnoreCase(strict_s)) {
                                strict = true;
                            }                        
                            // card-no is the code to search; strict chooses an exact match over
                            // the loose prefix pattern.
                            getCardDetails(response, tenantNo, request.getParameter("card-no"), strict);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-planet-cards-by-card-no")) {
                        try {
                            String strict_s = request.getParameter("strict");
                            boolean strict = false;
                            if (strict_s != null && "true".equalsIgnoreCase(strict_s)) {
                                strict = true;
                            }
                            getCardsByCardNo(response, tenantNo, request.getParameter("posCd"), request.getParameter("card-no"), strict);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    if (command.equals("get-cards-for-master")) {
                        // Gets only cards used by the customer master records of the master code
                        try {
                            getPlanetCardsForCustomerMasterCd(response, tenantNo, request.getParameter("customer-master-code"));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("get-cards-for-master-code")) {
                        // gets all cards whose latest usage is owned by the master code
                        try {
                            getCardsForCustomerMasterCd(response, tenantNo, request.getParameter("customer-master-code"));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("store-contact-master")) {
                        String parameter = request.getParameter("contact-master");
                        try {
                            storeContactMaster(response, tenantNo, parameter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (command.equals("create-card")) {
                        // vrcard carries the VRCard JSON with the card and its first usage.
                        String parameter = request.getParameter("vrcard");
                        try {
                            createCard(response, tenantNo, parameter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }  
                    if (command.equals("insert-card-usage")) {
                        String parameter = request.getParameter("cardsUsage");
                        try {
                            insertCardUsage(response, tenantNo, parameter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }  
                    if (command.equals("get-points-for-card")) {
                        String cardUid = request.getParameter("cardUid");
                        try {
                            getPointsForCard(response, tenantNo, cardUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }  
                }
                // Reached by an authenticated request whose command matches none of the names
                // above.
                response.sendError(HttpServletResponse.SC_BAD_REQUEST); // unknown command
                return;
            } else {
                // A zero or negative tenant number is answered like a failed login.
                response.addHeader("WWW-Authenticate", "Basic realm=\"Pandora\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            }
        }
        else {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
        }
    } 
    
    @Override
    public void init() throws ServletException {
        // super.init() runs first so the servlet's configuration is set up before the access table
        // is built; the container calls init once before routing requests to the servlet, so the
        // table is complete when service first runs.
        super.init();
        this.initAccesses();
    }    
}
