/*
 * Holds one PlanetInstances registry, filled with the tenant table when constructed.
 */
package de.mibetix.pos.planet;

public class MibeTixEnvironment {
	
	
	private PlanetInstances planetInstances = new PlanetInstances();
	
	
	public PlanetInstances getPlanetInstances() {
		return planetInstances;
	}
	
}
