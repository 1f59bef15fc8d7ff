/*
 * Registers AW tenants 1 and 279, and each resolves to its fixed database name.
 */
package de.mibetix.pos.planet.localtest;

import de.mibetix.pos.planet.PlanetInstances;

public class PlanetInstances_AW extends PlanetInstances {

	public PlanetInstances_AW() {
		addPlanetInstance(new PlanetInstance_AW(1));
		addPlanetInstance(new PlanetInstance_AW(279));
	}

}
