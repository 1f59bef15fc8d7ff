/*
 * A serializable mirror of a DrawerDayClosure with six fields, converted field by field in both
 * directions. toJsDrawerDayClosure builds one from a DrawerDayClosure, and toDrawerDayClosure
 * builds a new DrawerDayClosure from this object. Neither method keeps a link to its source beyond
 * the references it copies.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.DrawerDayClosure;

import java.io.Serializable;
import java.util.Date;

public class GJSDrawerDayClosure implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private String posCd;

	private Integer drawerNo;

	private Date closureDay;

	private Integer status;

	/**
	 * When a DrawerDayClosure built from this object serves as the key of DrawerDayClosureReader,
	 * this count sets the lower bound of the rows that are read.
	 */
	private Long updateCnt;

    public Integer getTenantNo() {
        return tenantNo;
    }

    public void setTenantNo(Integer tenantNo) {
        this.tenantNo = tenantNo;
    }

    public String getPosCd() {
        return posCd;
    }

    public void setPosCd(String posCd) {
        this.posCd = posCd;
    }

    public Integer getDrawerNo() {
        return drawerNo;
    }

    public void setDrawerNo(Integer drawerNo) {
        this.drawerNo = drawerNo;
    }

    public Date getClosureDay() {
        return closureDay;
    }

    public void setClosureDay(Date closureDay) {
        this.closureDay = closureDay;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateCnt() {
        return updateCnt;
    }

    public void setUpdateCnt(Long updateCnt) {
        this.updateCnt = updateCnt;
    }

	/**
	 * The new object is built first, so a null argument fails at the first getter with
	 * NullPointerException and nothing is returned.
	 */
	public static GJSDrawerDayClosure toJsDrawerDayClosure(DrawerDayClosure drawerDayClosure) {
        GJSDrawerDayClosure js = new GJSDrawerDayClosure();
		js.setTenantNo(drawerDayClosure.getTenantNo());
		js.setPosCd(drawerDayClosure.getPosCd());
		js.setDrawerNo(drawerDayClosure.getDrawerNo());
		js.setClosureDay(drawerDayClosure.getClosureDay());
		js.setStatus(drawerDayClosure.getStatus());
		js.setUpdateCnt(drawerDayClosure.getUpdateCnt());
        return js;
    }

    /**
     * Each call returns a fresh DrawerDayClosure, and closureDay is passed as the same Date
     * reference this object holds.
     */
    public DrawerDayClosure toDrawerDayClosure() {
        DrawerDayClosure drawerDayClosure = new DrawerDayClosure();
        drawerDayClosure.setTenantNo(this.getTenantNo());
        drawerDayClosure.setPosCd(this.getPosCd());
        drawerDayClosure.setDrawerNo(this.getDrawerNo());
        drawerDayClosure.setClosureDay(this.getClosureDay());
        drawerDayClosure.setStatus(this.getStatus());
        drawerDayClosure.setUpdateCnt(this.getUpdateCnt());
        return drawerDayClosure;
    }

}
