/*
 * Registers test tenants 3, 5, 6 and 7 with the base registry.
 */
package de.mibetix.pos.planet.localtest;

import de.mibetix.pos.planet.PlanetInstances;

public class PlanetInstances_ARES extends PlanetInstances {

	public PlanetInstances_ARES() {
		addPlanetInstance(new PlanetInstance_ARES(3));
       // Only tenant 5 is built with the card-valid flag, which matches its card validation end
       // point.
       addPlanetInstance(new PlanetInstance_ARES(5, true));
		addPlanetInstance(new PlanetInstance_ARES(6));
		addPlanetInstance(new PlanetInstance_ARES(7));
	}
}
