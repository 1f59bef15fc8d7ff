/*
 * Defines the ARES test variant of a tenant instance, where the database name comes from the
 * tenant number and a card validation end point is given only for tenant 5.
 */
package de.mibetix.pos.planet.localtest;

import de.mibetix.pos.planet.EndPoint;
import de.mibetix.pos.planet.PlanetInstance;

public class PlanetInstance_ARES extends PlanetInstance {

	public PlanetInstance_ARES(Integer tenantNo) {
		super(tenantNo);
	}

	public PlanetInstance_ARES(Integer tenantNo, boolean cardValid) {
	   super(tenantNo, cardValid);
	}
	
	@Override
	public String getDatabaseName() {
		// For example, tenant 3 maps to db_pos_planet_dev_3.
		return "db_pos_planet_dev_" + this.tenantNo;
	}

   // only tenant 5 has a test end point for card validation
   @Override
   public EndPoint getCardValidationEndPoint() {
      // A new EndPoint is built on each call, and every other tenant gets null.
      switch (this.tenantNo) {
         case 5:
            return new EndPoint("https://card-test.example/api/v1");
      }
      return null;
   }
}
