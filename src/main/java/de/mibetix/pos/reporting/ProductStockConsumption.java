/*
 * Builds a report of per-item stock movement totals for one POS over a date range, filtered by one
 * stock delivery type, and writes it as XML. printXml checks the request parameters and opens a
 * connection. getData maps the requested stock type to a stock_dln_type code, builds the SQL
 * through getSqlStock, binds the five placeholders in order and passes the result set to
 * ReportDatasetReader. The fields isPlanet and stockType are overwritten on each printXml call
 * rather than passed per request. createXml produces nothing and returns null.
 */
package de.mibetix.pos.reporting;

import de.mibetix.pos.db.beans.IReportTransaction;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedHashMap;

import javax.naming.NamingException;

import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.XMLPrintWriter;
import net.taldatec.util.DateUtils;
import net.taldatec.util.SqlUtils;
import net.rl.obj.json.transaction.IResponder;

public class ProductStockConsumption implements IReportTransaction  {

	/**
	 * Each constant equals the stock_dln_type code it selects. getStockDlnType maps it to the same
	 * number.
	 */
	private static final int STOCK_TYPE_PURCHASE = 2; 
	private static final int STOCK_TYPE_INVENTORY = 3;
	private static final int STOCK_TYPE_CABINET   = 4;
	private static final int STOCK_TYPE_OTHER     = 5;

	/**
	 * Set from the responder property "is-planet" on each call, with false as the default.
	 */
	boolean isPlanet;
	private int stockType = 0;

	public String createXml(IResponder response, LinkedHashMap<String, Object> params) throws TransactException {
		return null;
	}

	@Override
	public void printXml(
		IResponder response, 
		XMLPrintWriter xmlPrintWriter, 
		LinkedHashMap<String, Object> parameters
	) throws TransactException, IOException {

		this.isPlanet = response.getProperty("is-planet", Boolean.valueOf(false));

			// @DATE is required and must be a java.util.Date. Its time part is stripped before
			// use.
			Date fromDt;
			if (parameters.get("@DATE") == null) {
				throw new TransactException(14, "no DATE");
			} else if (!(parameters.get("@DATE") instanceof Date)) {
				throw new TransactException(14, "DATE not of Type Date");
			} else {
				fromDt = DateUtils.stripTime((Date) parameters.get("@DATE"));
			}
			
			Date toDt;
			if (parameters.get("@TODATE") == null) {
				// Without @TODATE the range collapses to the single day given by @DATE.
				toDt = fromDt;
			} else if (!(parameters.get("@TODATE") instanceof Date)) {
				throw new TransactException(14, "TODATE not of Type Date");
			} else {
				toDt = DateUtils.stripTime((Date) parameters.get("@TODATE"));
			}			
			
			
		String posCd;
		if (parameters.get("@POS_CD") == null) {
			throw new TransactException(14, "no POS_CD");
		} else {
			// The value is cast straight to String, so it must already be one.
			posCd = (String) parameters.get("@POS_CD");
		}

		// @STOCK_TYPE must hold an Integer when present. An absent key or a value of 0 rejects the
		// request with code 14.
		if (parameters.containsKey("@STOCK_TYPE")) {
			stockType = ((Integer)parameters.get("@STOCK_TYPE")).intValue();
		} else {
			stockType = 0;
		}
		if (stockType == 0) {
			throw new TransactException(14, "no employeeMode");
		}

		// Failures while opening the connection or running the report reach the caller as a
		// TransactException.
		Connection c = null;
		try {
			 c = response.openConnection();
			// Falls back to tenant 1 when the responder has no "tenant-no" property.
			Integer tenantNo  = response.getIntProperty("tenant-no", 1);
			this.getData(xmlPrintWriter, c, tenantNo, posCd, fromDt, toDt, stockType, this.isPlanet);
		} catch (ClassNotFoundException | SQLException | NamingException e) {
			throw new TransactException(14, e);
		} finally {
			// The connection is closed even when getData throws. A failure while closing is only
			// printed, so it cannot replace the original exception.
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void getData (
		XMLPrintWriter xmlPrintWriter, 
		Connection connection, 
			Integer tenantNo, 
			String posCd, 
			Date fromDt, 
			Date toDt, 
			int stockType,
			boolean isPlanet
	) throws TransactException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			// Any stock type other than 2 to 5 maps to 0, and the query then filters on type 0.
			int stockDlnType = this.getStockDlnType(stockType);

			String sql = this.getSqlStock(stockDlnType);
			ps = connection.prepareStatement(sql);

			// The binding order must match the placeholder order in getSqlStock: tenant, POS code,
			// from date, to date, delivery type.
			int qp = 1;
			ps.setInt		(qp++, tenantNo);
			ps.setString	(qp++, posCd);
			ps.setTimestamp	(qp++, new Timestamp(fromDt.getTime()));
			ps.setTimestamp	(qp++, new Timestamp(toDt.getTime()));
			ps.setInt		(qp++, stockDlnType);
			
			rs = ps.executeQuery();

			// Constructing the reader is the whole use. The instance is not kept.
			new ReportDatasetReader(xmlPrintWriter, rs);


        } catch (SQLException e) {
			throw new TransactException(14, "SQL error", e);
        } catch (SecurityException | IllegalArgumentException | IOException e) {
			throw new TransactException(14, " error", e);
		} finally {
			// Both the statement and the result set are closed on success and on failure.
			SqlUtils.close(ps);
			SqlUtils.close(rs);
		}
	}


	/**
	 * The inner query sums signed amounts per item and keeps the latest delivery timestamp. For
	 * the cabinet type, direction_type 2 counts as positive, so moves of 5 (direction 2) and 2
	 * (other direction) give 3; every other type gives -3. Rows are sorted by amount descending,
	 * then by item name.
	 */
	private String getSqlStock(int stockDlnType) {
		String sql = "";
		sql += "	SELECT	r_table.item_cd r_item_cd, ";
		sql += "	r_table.item_nm r_item_nm, ";
		sql += "		r_table.amount r_amount, ";
		sql += "		r_table.max_stock_dln_ts r_max_stock_dln_ts ";
		sql += "		FROM ";
		sql += "			(SELECT	sdp.item_cd item_cd,  ";
		sql += "					i.item_nm item_nm, ";
		if (stockDlnType == STOCK_TYPE_CABINET) {
			sql += "				SUM(CASE WHEN sdp.direction_type = 2 then amount ELSE -amount END) amount, ";
		} else {
			sql += "				SUM(CASE WHEN sdp.direction_type = 2 then -amount ELSE amount END) amount, ";
		}
		sql += "					max(sd.stock_dln_ts) max_stock_dln_ts ";
		sql += "			FROM ";
		sql += "					stock_dln_positions sdp ";
		sql += "			JOIN	stock_dlns sd ";
		sql += "			ON		sdp.tenant_no = sd.tenant_no AND sdp.pos_cd = sd.pos_cd	AND sdp.stock_dln_id = sd.stock_dln_id \t  ";
		sql += "			JOIN	items i ";
		sql += "			ON		sdp.tenant_no = i.tenant_no AND sdp.company_no = i.company_no AND sdp.department_no = i.department_no AND sdp.item_cd = i.item_cd ";
		sql += "			WHERE	sdp.tenant_no = ? ";
		sql += "			AND		sdp.pos_cd = ? ";
		// Both bounds are cast to DATE, so whole days are included at each end.
		sql += "			AND		cast (sd.stock_dln_ts as DATE) >= cast (? as DATE) AND  cast (sd.stock_dln_ts as DATE) <= cast (? as DATE)  ";
		sql += "			AND		sd.stock_dln_type = ? ";
		sql += "			GROUP BY	sdp.item_cd,  ";
		sql += "						i.item_nm ";
		sql += "			) r_table ";
		sql += "		ORDER BY r_table.amount desc,r_table.item_nm	 ";
		return sql;
	}
	private int getStockDlnType(int stockType) {
		int stockDlnType = 0;
		switch (stockType) {
		case (STOCK_TYPE_PURCHASE) : stockDlnType = 2; break;
		case (STOCK_TYPE_INVENTORY): stockDlnType = 3; break;
		case (STOCK_TYPE_CABINET): stockDlnType = 4; break;
		case (STOCK_TYPE_OTHER): stockDlnType = 5; break;
		default: stockDlnType = 0; break;
		}
		return stockDlnType;
	}


}
