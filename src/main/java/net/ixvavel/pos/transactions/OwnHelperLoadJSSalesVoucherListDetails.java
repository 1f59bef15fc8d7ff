/*
 * Adds the use history of one sales voucher to a JSSalesVoucherWithUse by querying its use rows
 * directly over JDBC. addSalesVoucherUseData is the entry point and delegates to
 * getSalesVoucherUseByVoucherId. That method builds the SQL from the cached table metadata of
 * SalesVoucherUse, joins the sales invoice to fetch its code, and maps each row. The object passed
 * in is filled and returned, and the close helpers release the statement and result set
 * afterwards.
 */
package net.ixvavel.pos.transactions;

import de.mibetix.pos.beans.SalesVoucherUse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheTable;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TransactException;
import net.mibetix.pos.beans.JSSalesVoucherUse;
import net.mibetix.pos.beans.JSSalesVoucherWithUse;

public class OwnHelperLoadJSSalesVoucherListDetails extends TRead {

	private static final long serialVersionUID = 1L;

	

	/**
	 * Returns the filled voucher, or null when the voucher lacks an id, POS code or tenant; an
	 * SQLException is wrapped in a TransactException.
	 */
	public JSSalesVoucherWithUse addSalesVoucherUseData(Connection connection, Cache cache, JSSalesVoucherWithUse jsSalesVoucherWithUse) throws TransactException {
		try {
			jsSalesVoucherWithUse = getSalesVoucherUseByVoucherId(connection, cache, jsSalesVoucherWithUse);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TransactException(e);
		}
		return jsSalesVoucherWithUse;
	}
	
	private JSSalesVoucherWithUse getSalesVoucherUseByVoucherId(Connection connection, Cache cache, JSSalesVoucherWithUse jsSalesVoucherWithUse) throws TransactException, SQLException {
		List<JSSalesVoucherUse> jsSalesVoucherUseList = new ArrayList<JSSalesVoucherUse>();

		PreparedStatement ps = null;
		ResultSet r = null;
		Integer salesVoucherId = jsSalesVoucherWithUse.getSalesVoucherId();
		String posCd = jsSalesVoucherWithUse.getPosCd();
		Integer tenantNo = jsSalesVoucherWithUse.getTenantNo();

		// All three values are bound as query parameters. If any of them is missing, null is
		// returned and nothing on the voucher is changed.
		if ((salesVoucherId == null) || (posCd == null) || (tenantNo == null)) {
			return null;
		}

		try {
			CacheTable ctSVoucherUses = cache.getCacheTable(SalesVoucherUse.class.getName());
			// The left outer join keeps uses that have no matching invoice, and their sales_inv_cd
			// is read as null. Rows come oldest use first.
			String sql = new StringBuilder().append("select ").append(ctSVoucherUses.getColumnList("t")).append(", si.sales_inv_cd from ")
				.append(ctSVoucherUses.getTableName()).append(" t left outer join sales_invs si on t.tenant_no = si.tenant_no and t.pos_cd = si.pos_cd and t.used_sales_inv_id = si.sales_inv_id ")
				.append(" where t.tenant_no = ? and t.pos_cd = ? and t.sales_voucher_id = ? ")
				.append(" order by sales_voucher_use_ts asc").toString();
			
			ps = connection.prepareStatement(sql);

			int qp = 1;
			ps.setInt(qp++, tenantNo);
			ps.setString(qp++, posCd);
			ps.setInt(qp++, salesVoucherId);			
			r = ps.executeQuery();

			int i = 0;
			while (r.next()) {
				
				SalesVoucherUse salesVoucherUse = new SalesVoucherUse();				
				JSSalesVoucherUse jsSalesVoucherUse = new JSSalesVoucherUse();					
				// getResult fills the bean from the row starting at column 1, and the index it
				// returns is then used to read the appended sales_inv_cd column.
				int columnCount = ctSVoucherUses.getResult(salesVoucherUse, r, 1);
				jsSalesVoucherUse.setSalesVoucherUseValues(salesVoucherUse);
				jsSalesVoucherUse.setUsedSalesInvCd(r.getString(columnCount));
				
				// The first row, which is the earliest use, becomes the distributed use.
				if (i++ == 0) {
					jsSalesVoucherWithUse.setDistributedSalesVoucherUse(jsSalesVoucherUse);
				}
			
				// When several rows are flagged as latest, the last one in time order wins; a null
				// flag counts as not latest.
				if (jsSalesVoucherUse.getIsLatest() != null && jsSalesVoucherUse.getIsLatest()) {
					jsSalesVoucherWithUse.setLatestSalesVoucherUse(jsSalesVoucherUse);
				}
				
				jsSalesVoucherUseList.add(jsSalesVoucherUse);
				
			}
			
			// With no rows, the list is set to empty and the distributed and latest uses keep
			// their previous values.
			jsSalesVoucherWithUse.setJsSalesVoucherUses(jsSalesVoucherUseList);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new TransactException(14, ex);
		} finally {
			// The result set is closed before its statement. Both helpers skip null and ignore
			// close errors, so a failed close cannot replace the exception already being thrown.
			close(r);
			close(ps);
		}
		
		
		return jsSalesVoucherWithUse;

	}
	

	protected void close(PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
				// ignore
			}
		}
	}

	protected void close(ResultSet r) {
		if (r != null) {
			try {
				r.close();
			} catch (SQLException e) {
				// ignore
			}
		}
	}
	
}
