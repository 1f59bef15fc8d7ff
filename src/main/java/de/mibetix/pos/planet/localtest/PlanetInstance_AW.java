/*
 * Maps tenant numbers to database names for the AW test setup: tenants 1, 59 and 279 have fixed
 * names, and the rest get a numbered development database.
 */
package de.mibetix.pos.planet.localtest;

import de.mibetix.pos.planet.PlanetInstance;

public class PlanetInstance_AW extends PlanetInstance {

	public PlanetInstance_AW(Integer tenantNo) {
		super(tenantNo);
	}

	@Override
	public String getDatabaseName() {
		switch (this.tenantNo) {
			case 1:
				return "db_pos_planet";
			case 59:
				return "db_ossig_rep_test";
			case 279:
				return "db_pos_planet_support";
			default:
				// For example, tenant 42 maps to db_pos_planet_dev_42.
				return "db_pos_planet_dev_" + this.tenantNo;
		}
	}
}
