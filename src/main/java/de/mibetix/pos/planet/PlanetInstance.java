package de.mibetix.pos.planet;

/**
 * One tenant's settings, including its database server and name and optional card validation end
 * point. Without the flags, cardValid stays false.
 */
public class PlanetInstance {
	
	
	protected Integer tenantNo;
	protected String databaseServer;
	protected boolean cardValid;
	/**
	 * Second flag of PlanetInstances_ARTEMIS's three-argument entries; nothing reads it yet.
	 */
	protected boolean secondFlag;

	
	public PlanetInstance(Integer tenantNo, String databaseServer) {
		this.tenantNo = tenantNo;
		this.databaseServer = databaseServer;
	}

	public PlanetInstance(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public PlanetInstance(Integer tenantNo, boolean cardValid) {
		this.tenantNo = tenantNo;
		this.cardValid = cardValid;
	}

	public PlanetInstance(Integer tenantNo, boolean cardValid, boolean secondFlag) {
		this.tenantNo = tenantNo;
		this.cardValid = cardValid;
		this.secondFlag = secondFlag;
	}


	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getDatabaseServer() {
		return databaseServer;
	}

	public boolean isCardValid() {
		return this.cardValid;
	}


	/**
	 * Tenants 2 and 3 share one database. Any tenant without a case gets the production pattern,
	 * so 10 gives db_pos_planet_production_10. A null tenant number throws on unboxing.
	 */
	public String getDatabaseName() {
		switch (tenantNo) {
			case 2:  // Demo
			case 3:  // Demo
				return "db_pos_planet_demo";
			case 4:
				return "db_pos_planet_demo_4";
			case 5:
				return "db_pos_planet_dev_5";
			case 7:
				return "db_pos_planet_dev_7";
			case 8:
				return "db_pos_planet_demo_8";
			case 9:
				return "db_pos_planet_demo_9";
			case 46:
				return "db_pos_planet_dev_46";
			default:
				return "db_pos_planet_production_" + tenantNo;
		}
	}


	/**
	 * gets end point for card validation <br>
	 * (null means no card validation)
	 * 
	 * @return EndPoint
	 */
	public EndPoint getCardValidationEndPoint() {
		// Only tenant 20 gets an end point, and each call builds a new EndPoint.
		switch (this.tenantNo) {
			case 20:
				return new EndPoint("http://card-prod.example/servlet");
		}
		return null;
	}

}
