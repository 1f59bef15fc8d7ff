/*
 * Handles a request that either computes how much cash can be taken from a drawer for a day, or
 * records moving a payment amount to another drawer. executeSql first checks the required fields,
 * then makes sure today's day closure exists through addTodaysDayClosureIfRequired, and then takes
 * one of two branches chosen by calcPaymentValue. The calculation branch reads the day's payment
 * statistics through getDayCashValue and answers with a JSResult. The move branch reads the
 * department currency, fills a TMoveDrawerPayment and runs it as an agent. Tenant, POS code,
 * company and department come from response properties, and everything else comes from fields set
 * on this object.
 */
package net.ixvavel.pos.transactions;

import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.db.transactions.TCreateTodaysDayClosure;
import de.mibetix.pos.db.transactions.TMoveDrawerPayment;
import de.mibetix.pos.db.transactions.TReadDepartmentCurrency;
import de.mibetix.pos.db.transactions.TReadDrawerPosPaymentStatistics;

import java.io.Serializable;
import java.sql.Connection;
import java.text.ParseException;
import java.util.Date;

import net.taldatec.transaction.TransactException;
import net.taldatec.util.DateUtils;
import net.rl.obj.json.transaction.AbstractJsonSqlTransaction;
import net.rl.obj.json.transaction.IResponder;
import net.rl.obj.json.transaction.Session;
import net.ixvavel.common.beans.JSResult;
import net.ixvavel.tools.DoubleUtils;
import net.mibetix.pos.beans.PaymentStatisticReport;

public class MoveDrawerPayment extends AbstractJsonSqlTransaction {

	private static final long serialVersionUID = 1L;
	/**
	 * Target drawer of the move; executeSql throws before doing any work when it is null.
	 */
	private Integer moveToDrawerNo;
	/**
	 * Payment amount as text; it is required and is parsed to a double only in the move branch,
	 * where a parse failure answers invalidNumberInput.
	 */
	private String paymentDesc;
	private String paymentRef;
	/**
	 * Chooses the branch in executeSql; a null value is treated as false and written back to the
	 * field.
	 */
	private Boolean calcPaymentValue;
	private Integer drawerNo;
	/**
	 * Amount as text that the calculation branch subtracts from the day's cash, with 0.0 passed as
	 * the default to the parser.
	 */
	private String remainingChangeValueDesc;
	/**
	 * Day that the payment counts for; getDayCashValue uses the current date when this is null.
	 */
	private Date paymentValueDateTs;
	private String sessionHash;

	@Override
	public boolean requiresSession() {
		return true;
	}

	public String getSessionHash() {
		return sessionHash;
	}

	public void setSessionHash(String sessionHash) {
		this.sessionHash = sessionHash;
	}

	@Override
	public void executeSql(Session session, IResponder response, Connection c) throws Exception {
		if (this.moveToDrawerNo == null) {
			throw new Exception("no moveToDrawerNo");
		}
		if (this.paymentDesc == null) {
			throw new Exception("no paymentDesc");
		}
		if (this.paymentRef == null) {
			throw new Exception("no paymentRef");
		}

		// This runs before the try block, so a TransactException here reaches the caller instead
		// of being answered with -err.
		addTodaysDayClosureIfRequired(response);

		try {
			if (this.calcPaymentValue == null) {
				this.calcPaymentValue = false;
			}
			if (this.calcPaymentValue) {
				JSResult result = new JSResult();
				try {
					double dayCashValue = getDayCashValue(response, response.getIntProperty("tenant-no", 0), (String) response.getProperty("pos-cd"), this.drawerNo, response.getIntProperty("company-no", 1), response.getIntProperty("department-no", 1), this.paymentValueDateTs);
					double value = DoubleUtils.defaultIfNull(this.remainingChangeValueDesc, 0.0);
					// Example: a day cash of 150.00 with a remaining amount of 20.50 sends the
					// rounded difference 129.50 as data, while a remaining amount of 200 answers
					// cashOutToHigh.
					if (value <= dayCashValue) {
						result.setData(DoubleUtils.defaultIfNull(DoubleUtils.round(dayCashValue - value, 100), "0,00"));
					} else {
						result.setMessageCd("cashOutToHigh");
					}
				} catch (ParseException e) {
					result.setMessageCd("invalidNumberInput");
				}
				response.respond(result);
				return;
			} else {

				Currency departmentCurrency = readDepartmentCurrency(response);

				try {

					TMoveDrawerPayment tMoveDrawerPayment = new TMoveDrawerPayment();
					tMoveDrawerPayment.setPosCd((String) response.getProperty("pos-cd"));
					tMoveDrawerPayment.setTenantNo(response.getIntProperty("tenant-no", 0));
					tMoveDrawerPayment.setEmployeeNm(session.getEmployeeNm());
					tMoveDrawerPayment.setMoveToDrawerNo(this.moveToDrawerNo);
					tMoveDrawerPayment.setPayment(DoubleUtils.defaultIfNull(this.paymentDesc, 0.0));
					tMoveDrawerPayment.setPaymentRef(this.paymentRef);
					tMoveDrawerPayment.setDrawerNo(this.drawerNo);
					tMoveDrawerPayment.setCompanyNo(response.getIntProperty("company-no", 1));
					tMoveDrawerPayment.setDepartmentNo(response.getIntProperty("department-no", 1));
					tMoveDrawerPayment.setPaymentValueDateTs(this.paymentValueDateTs);
					if (departmentCurrency != null) {
						tMoveDrawerPayment.setCurrencyCd(departmentCurrency.getCurrencyCd());
					}
					
					// A zero, negative or NaN amount is answered with +ok without running the move
					// agent, so nothing is written for it.
					if (!(tMoveDrawerPayment.getPayment() > 0)) {
						response.respond("+ok");
						return;
					}

					// The agent's result decides the answer: null means success, a String is
					// passed on as the response, and any other type is answered with
					// -noPosSession.
					Serializable returnValue = response.executeAgent(tMoveDrawerPayment);
					if (returnValue == null) {
						response.respond("+ok");
						return;
					} else {
						if (!(returnValue instanceof String)) {
							response.respond("-noPosSession");
							return;
						}
						response.respond(returnValue);
						return;
					}

				} catch (ParseException e) {
					JSResult result = new JSResult();
					result.setMessageCd("invalidNumberInput");
					response.respond(result);
					return;
				}

			}
		} catch (Exception tex) {
			tex.printStackTrace();
			response.respond("-err");
			return;
		}

	}

	/**
	 * Reads the drawer's payment statistics for one whole calendar day and returns the report's
	 * day-end cash for that day's start.
	 */
	private double getDayCashValue(IResponder response, Integer tenantNo, String posCd, Integer drawerNo, Integer companyNo, Integer departmentNo, Date paymentValueTs) throws TransactException {
		TReadDrawerPosPaymentStatistics trSessionData = new TReadDrawerPosPaymentStatistics();
		trSessionData.setPosCd(posCd);
		trSessionData.setDrawerNo(drawerNo);
		trSessionData.setCompanyNo(companyNo);
		trSessionData.setDepartmentNo(departmentNo);
		trSessionData.setTenantNo(tenantNo);

		Date fromTs = paymentValueTs;
		if (fromTs == null) {
			fromTs = new Date();
		}

		fromTs = DateUtils.stripTime(fromTs);
		Date toTs = DateUtils.addDays(fromTs, 1);
		// Example: a payment at 14:30 gives fromTs of 00:00:00 and toTs of 23:59:59 on that same
		// day, because one second is taken off the next midnight.
		toTs = DateUtils.addMillis(toTs, -1000);

		trSessionData.setFromDate(fromTs);
		trSessionData.setToDate(toTs);
		PaymentStatisticReport psr = (PaymentStatisticReport) response.executeAgent(trSessionData);

		return psr.getDayCashEnd(fromTs);
	}

	/**
	 * On a TransactException this logs and returns null, and the move then runs without a currency
	 * code.
	 */
	private Currency readDepartmentCurrency(IResponder response) {
		TReadDepartmentCurrency tr = new TReadDepartmentCurrency();
		tr.setTenantNo(response.getIntProperty("tenant-no", 1));
		tr.setCompanyNo(response.getIntProperty("company-no", 1));
		tr.setDepartmentNo(response.getIntProperty("department-no", 1));

		try {
			return (Currency) response.executeAgent(tr);
		} catch (TransactException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Boolean getCalcPaymentValue() {
		return this.calcPaymentValue;
	}

	public void setCalcPaymentValue(Boolean calcPaymentValue) {
		this.calcPaymentValue = calcPaymentValue;
	}

	public String getRemainingChangeValueDesc() {
		return this.remainingChangeValueDesc;
	}

	public void setRemainingChangeValueDesc(String remainingChangeValueDesc) {
		this.remainingChangeValueDesc = remainingChangeValueDesc;
	}

	public Date getPaymentValueDateTs() {
		return this.paymentValueDateTs;
	}

	public void setPaymentValueDateTs(Date paymentValueDateTs) {
		this.paymentValueDateTs = paymentValueDateTs;
	}

	public Integer getDrawerNo() {
		return this.drawerNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	/**
	 * Public, and also called at the start of executeSql; it runs the agent that creates today's
	 * day closure for the tenant and POS code.
	 */
	public void addTodaysDayClosureIfRequired(IResponder response) throws TransactException {
		Integer tenantNo = response.getIntProperty("tenant-no", 0);
		String posCd = (String) response.getProperty("pos-cd");

		TCreateTodaysDayClosure createTodaysDayClosure = new TCreateTodaysDayClosure(tenantNo, posCd);
		response.executeAgent(createTodaysDayClosure);
	}

}
