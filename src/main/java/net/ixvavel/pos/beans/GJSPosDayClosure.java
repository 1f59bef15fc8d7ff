/*
 * Mirrors the five columns of a POS day closure (tenant, POS code, day, status and update count)
 * as a serializable bean, and converts field by field to and from PosDayClosure.
 * StoreJGSPosDayClosure uses the reverse direction and then overwrites the day and the update
 * count before storing.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.PosDayClosure;

import java.io.Serializable;
import java.util.Date;

public class GJSPosDayClosure implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private String posCd;

	private Date closureDay;

	private Integer status;

	/**
	 * Any value a client puts here is replaced in StoreJGSPosDayClosure by a freshly allocated
	 * count before the row is stored, so it does not reach the database through that path.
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
	 * Copies the five fields one to one, with null values passing through unchanged. A null
	 * posDayClosure throws NullPointerException at the first getter.
	 */
	public static GJSPosDayClosure toJsPosDayClosure(PosDayClosure posDayClosure) {
        GJSPosDayClosure js = new GJSPosDayClosure();
		js.setTenantNo(posDayClosure.getTenantNo());
		js.setPosCd(posDayClosure.getPosCd());
		js.setClosureDay(posDayClosure.getClosureDay());
		js.setStatus(posDayClosure.getStatus());
		js.setUpdateCnt(posDayClosure.getUpdateCnt());
        return js;
    }

    /**
     * The reverse of toJsPosDayClosure. It builds a new PosDayClosure each call and sets only
     * these five properties, leaving anything else on that class at its own defaults.
     */
    public PosDayClosure toPosDayClosure() {
        PosDayClosure posDayClosure = new PosDayClosure();
        posDayClosure.setTenantNo(this.getTenantNo());
        posDayClosure.setPosCd(this.getPosCd());
        posDayClosure.setClosureDay(this.getClosureDay());
        posDayClosure.setStatus(this.getStatus());
        posDayClosure.setUpdateCnt(this.getUpdateCnt());
        return posDayClosure;
    }

}
