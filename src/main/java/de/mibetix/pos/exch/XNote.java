/*
 * Holds one note record: a timestamp, a note string, a growable text buffer, and number/name pairs
 * for an employee, an operating employee and a customer remark type. Every field except the buffer
 * is set through a setter. The buffer is created with the object and only exposed through getBuf,
 * so callers append to it in place. toString joins the timestamp, note and buffer text into one
 * line.
 */
package de.mibetix.pos.exch;

import java.util.Date;

public class XNote {

  private int id;

  private Date dt;

  private String note;

  /**
   * Has no setter, so every caller works on this same instance, and toString always reads its
   * current contents.
   */
  private StringBuffer buf = new StringBuffer();

  private Integer employeeNo;

  private String employeeNm;

  private Integer operatingEmployeeNo;

  private String operatingEmployeeNm;

  private Integer customerRemarkTypeId;

  private String customerRemarkTypeNm;

  
  
  public Integer getEmployeeNo() {
    return employeeNo;
  }

  public void setEmployeeNo(Integer employeeNo) {
    this.employeeNo = employeeNo;
  }

  public String getEmployeeNm() {
    return employeeNm;
  }

  public void setEmployeeNm(String employeeNm) {
    this.employeeNm = employeeNm;
  }

  public Integer getOperatingEmployeeNo() {
    return operatingEmployeeNo;
  }

  public void setOperatingEmployeeNo(Integer operatingEmployeeNo) {
    this.operatingEmployeeNo = operatingEmployeeNo;
  }

  public String getOperatingEmployeeNm() {
    return operatingEmployeeNm;
  }

  public void setOperatingEmployeeNm(String operatingEmployeeNm) {
    this.operatingEmployeeNm = operatingEmployeeNm;
  }

  public Integer getCustomerRemarkTypeId() {
    return customerRemarkTypeId;
  }

  public void setCustomerRemarkTypeId(Integer customerRemarkTypeId) {
    this.customerRemarkTypeId = customerRemarkTypeId;
  }

  public String getCustomerRemarkTypeNm() {
    return customerRemarkTypeNm;
  }

  public void setCustomerRemarkTypeNm(String customerRemarkTypeNm) {
    this.customerRemarkTypeNm = customerRemarkTypeNm;
  }

  public Date getDt() {
    return dt;
  }

  public void setDt(Date dt) {
    this.dt = dt;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public StringBuffer getBuf() {
    return buf;
  }

  /**
   * A primitive, so it reads 0 until setId is called, never null.
   */
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Override
  public String toString() {
    // A null dt or note is written as the text "null", because StringBuilder.append writes "null"
    // for null arguments.
    return new StringBuilder()
        .append(" Dt:")
        .append(this.dt)
        .append(" Note:")
        .append(this.note)
        .append(" Txt:")
        .append(this.buf.toString())
        .toString()
        ;
  }

}
