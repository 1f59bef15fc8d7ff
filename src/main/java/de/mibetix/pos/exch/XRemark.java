/*
 * Carries one customer remark as paired getters and setters over private fields, with no checks or
 * links between them, so callers fill and read the values directly.
 */
package de.mibetix.pos.exch;

import java.util.Date;

/**
 * Plain holder for a customer remark. Every field is a nullable wrapper, so anything not set stays
 * null.
 */
public class XRemark {

  private Integer id;
  private Integer cusNo;
  private String lastName;
  private String firstName;
  /**
   * Both setTs and getTs hand over the same Date reference, so changing that Date elsewhere also
   * changes this remark's timestamp.
   */
  private Date ts;
  private String txt;


  public void setId(Integer id) {
    this.id = id;
  }
  public Integer getId() {
    return id;
  }

  public void setCusNo(Integer cusNo) {
    this.cusNo = cusNo;
  }
  public Integer getCusNo() {
    return cusNo;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }
  public String getLastName() {
    return lastName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  public String getFirstName() {
    return firstName;
  }

  public void setTs(Date ts) {
    this.ts = ts;
  }
  public Date getTs() {
    return ts;
  }

  public void setTxt(String txt) {
    this.txt = txt;
  }
  public String getTxt() {
    return txt;
  }

}
