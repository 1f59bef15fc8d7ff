package de.mibetix.pos.planet;

public class PlanetInstance {
	
	
	private Integer tenantNo;
	private String databaseServer;

	
	public PlanetInstance(Integer tenantNo, String databaseServer) {
		this.tenantNo = tenantNo;
		this.databaseServer = databaseServer;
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


	/**
	 * Tenants 2 and 3 share one database. Any tenant without a case gets the production pattern,
	 * so 10 gives db_pos_planet_production_10. A null tenant number throws on unboxing.
	 */
	public String getDatabaseName() {
		switch (tenantNo) {
			case 2:
				return "db_pos_planet_demo";
			case 3:
				return "db_pos_planet_demo";
			case 4:
				return "db_pos_planet_demo_4";
			case 5:
				return "db_pos_planet_dev_5";
			case 8:
				return "db_pos_planet_demo_8";
			case 46:
				return "db_pos_planet_dev_46";
			default:
				return "db_pos_planet_production_" + tenantNo;
		}
	}
	

}
