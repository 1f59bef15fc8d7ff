/*
 * Holds one booking line of a financial report: an account, a tax rate, amounts, a direction and
 * optional detail fields such as voucher, note ID and employee names. Lines are grouped by the
 * string from getAggregationAccountMappingKey, and lines with the same key can be merged with add.
 * add sums amounts of the same direction and nets amounts of opposite direction, keeping the value
 * positive. clearAccount nulls the detail fields that the flags turn off, so calling it before
 * building the key lets lines that differ only in those fields share a key.
 */
package de.mibetix.pos.reporting.finance;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.ixvavel.tools.DoubleUtils;

public class AccountMappingDetail {

    /**
     * add compares these values: equal directions are summed and differing ones are subtracted.
     */
    public static final int DIRECTION_IN = 1;
    public static final int DIRECTION_OUT = 2;
    
    public static final int ACCOUNT_TYPE_UNBEKANNT = 0; // kommt nur als Default
    public static final int ACCOUNT_TYPE_ERLÖSE = 1;
    public static final int ACCOUNT_TYPE_AUSGABEN = 2;
    public static final int ACCOUNT_TYPE_ZAHLUNGEN = 3;
    
    /**
     * simpleAcctCd is part of the aggregation key and acctCd is not, so lines with different
     * acctCd but the same simpleAcctCd can share a key.
     */
    private String simpleAcctCd;
    private String acctCd;
    private String desc;
    private String taxCd;
    private Double taxRate;
    private Double value;
    private Double netValue;
    private Double grossValue; // Bruttobetrag
    private Double taxValue;
    private String taxHint;
    private String voucherCd;
    
    private Integer noteId;
    private String operatingEmployeeNames;
    
    private String contraSimpleAcctCd; // Gegenkonto
    private String contraAcctCd;
    private Date bookingDt;
    private Date valueDt;

    private int accountType;
    private int direction;
    
    /**
     * Only day, month and year are formatted, so lines whose valueDt falls on the same calendar
     * day produce the same date part of the key.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    
    /**
     * Starts as a placeholder with no account mapping: simpleAcctCd "-", acctCd "0", direction IN
     * and type UNBEKANNT. All amounts stay null until they are set.
     */
    public AccountMappingDetail() {
        simpleAcctCd="-";
        acctCd="0";
        desc="keine Kontenzuordnung";
        direction = DIRECTION_IN;
        this.accountType = ACCOUNT_TYPE_UNBEKANNT;
    }
    
    /**
     * Merges the amounts of toAdd into this line at a precision argument of 100. A null toAdd
     * leaves this line unchanged, and toAdd itself is never modified.
     */
    public void add(AccountMappingDetail toAdd) {
        if (toAdd != null) {
            if (this.getDirection() == toAdd.getDirection()) {
                this.value = DoubleUtils.add(this.value, toAdd.getValue(), 100L);
                this.netValue = DoubleUtils.add(this.netValue, toAdd.getNetValue(), 100L);
                this.grossValue = DoubleUtils.add(this.grossValue, toAdd.getGrossValue(), 100L);
                this.taxValue = DoubleUtils.add(this.taxValue, toAdd.getTaxValue(), 100L);
            } else {
                // For opposite directions the amounts are netted. For example, this IN value 10
                // minus toAdd OUT value 15 gives -5, which the block below turns into 5 with
                // direction OUT.
                this.value = DoubleUtils.substract(this.value, toAdd.getValue(), 100L);
                this.netValue = DoubleUtils.substract(this.netValue, toAdd.getNetValue(), 100L);
                this.grossValue = DoubleUtils.substract(this.grossValue, toAdd.getGrossValue(), 100L);
                this.taxValue = DoubleUtils.substract(this.taxValue, toAdd.getTaxValue(), 100L);
            }
            // keep amounts positive and flip the direction instead
            if (this.value < 0) {
                this.value = -this.value;
                this.netValue = -this.netValue;
                this.grossValue = -this.grossValue;
                this.taxValue = -this.taxValue;
                // Every amount is negated together with the value, so net, gross and tax keep the
                // same sign as the value. Any direction other than DIRECTION_IN is flipped to
                // DIRECTION_IN.
                if (direction == DIRECTION_IN) {
                    this.direction = DIRECTION_OUT;
                } else {
                    this.direction = DIRECTION_IN;
                }
            }
        }
    }
    
    /**
     * Joins the fields with ";" to form the grouping key, with null fields appearing as the text
     * "null". valueDt must be set before this is called. Direction, acctCd, desc, taxCd,
     * contraAcctCd and bookingDt are not part of the key, so IN and OUT lines can land in one
     * group and be netted by add. The flag parameters are not read here; any fields they control
     * must already be cleared with clearAccount.
     */
    public String getAggregationAccountMappingKey(boolean enableSiPositions, boolean enableOperatingEmployeesPerPosition, boolean enableTipEmployeeDetails, boolean enableVoucherDetails) {
        String key = sdf.format(this.valueDt)
                +";"+this.accountType
                +";"+this.simpleAcctCd
                +";"+this.taxRate
                +";"+this.taxHint
                +";"+this.contraSimpleAcctCd
                +";"+this.noteId
                +";"+this.voucherCd
                +";"+this.operatingEmployeeNames
        ;
        return key;
    }

    /**
     * Changes only ERLÖSE and ZAHLUNGEN lines; any other account type keeps all of its detail
     * fields. enableTipEmployeeDetails controls operatingEmployeeNames for both types.
     */
    public void clearAccount(boolean enableSiPositions, boolean enableOperatingEmployeesPerPosition, boolean enableTipEmployeeDetails, boolean enableVoucherDetails) {
        switch (this.accountType) {
        case AccountMappingDetail.ACCOUNT_TYPE_ERLÖSE:
            if (!enableSiPositions) {
                this.noteId=null;
            }
            if (!enableTipEmployeeDetails) {
                this.operatingEmployeeNames=null;
            }
            break;
        // Payment lines also drop voucherCd when voucher details are off, whereas revenue lines
        // always keep it.
        case AccountMappingDetail.ACCOUNT_TYPE_ZAHLUNGEN:
            if (!enableVoucherDetails) {
                this.voucherCd=null;
            }
            if (!enableSiPositions) {
                this.noteId=null;
            }
            if (!enableTipEmployeeDetails) {
                this.operatingEmployeeNames=null;
            }
            break;
        }
    }
    
    public String getSimpleAcctCd() {
        return simpleAcctCd;
    }

    public void setSimpleAcctCd(String simpleAcctCd) {
        this.simpleAcctCd = simpleAcctCd;
    }

    public String getAcctCd() {
        return acctCd;
    }

    public void setAcctCd(String acctCd) {
        this.acctCd = acctCd;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTaxCd() {
        return taxCd;
    }

    public void setTaxCd(String taxCd) {
        this.taxCd = taxCd;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Double getNetValue() {
        return netValue;
    }

    public void setNetValue(Double netValue) {
        this.netValue = netValue;
    }

    public Double getGrossValue() {
        return grossValue;
    }

    public void setGrossValue(Double grossValue) {
        this.grossValue = grossValue;
    }

    public Double getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Double taxValue) {
        this.taxValue = taxValue;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * add only distinguishes DIRECTION_IN from any other value, so values other than the two
     * constants are treated as OUT.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getVoucherCd() {
        return voucherCd;
    }

    public void setVoucherCd(String voucherCd) {
        this.voucherCd = voucherCd;
    }

    public Integer getNoteId() {
        return noteId;
    }

    public void setNoteId(Integer noteId) {
        this.noteId = noteId;
    }

    public String getOperatingEmployeeNames() {
        return operatingEmployeeNames;
    }

    public void setOperatingEmployeeNames(String operatingEmployeeName) {
        this.operatingEmployeeNames = operatingEmployeeName;
    }

    public String getContraSimpleAcctCd() {
        return contraSimpleAcctCd;
    }

    public void setContraSimpleAcctCd(String contraSimpleAcctCd) {
        this.contraSimpleAcctCd = contraSimpleAcctCd;
    }

    public String getContraAcctCd() {
        return contraAcctCd;
    }

    public void setContraAcctCd(String contraAcctCd) {
        this.contraAcctCd = contraAcctCd;
    }

    public Date getBookingDt() {
        return bookingDt;
    }

    public void setBookingDt(Date bookingDt) {
        this.bookingDt = bookingDt;
    }

    public Date getValueDt() {
        return valueDt;
    }

    public void setValueDt(Date valueDt) {
        this.valueDt = valueDt;
    }

    public String getTaxHint() {
        return taxHint;
    }

    public void setTaxHint(String taxHint) {
        this.taxHint = taxHint;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
    
}
