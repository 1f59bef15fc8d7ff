/*
 * Keeps the fixed tenant table, mapping each tenant number to a PlanetInstance that names its
 * database server, one of the DatabaseServers address constants. The constructor fills a TreeMap
 * through addPlanetInstance, so entries come back sorted by tenant number whatever order they were
 * added in. getPlanetInstances hands out the live map, so changes made through it, or later
 * addPlanetInstance calls, alter this registry for every holder.
 */
package de.mibetix.pos.planet;

import java.util.TreeMap;

public class PlanetInstances {

	
	/**
	 * Iterates in ascending tenant number and holds at most one entry per number.
	 */
	private TreeMap<Integer, PlanetInstance> planetInstances = new TreeMap<Integer, PlanetInstance>();
	
	
	/**
	 * Every entry uses the two-argument constructor, so isCardValid is false for all of them.
	 * getCardValidationEndPoint switches on the tenant number alone, so tenant 20 still gets an
	 * end point.
	 */
	public PlanetInstances() {
		// Tenant 1 falls to the default branch of getDatabaseName: db_pos_planet_production_1.
		this.addPlanetInstance(new PlanetInstance(1, DatabaseServers.ARTEMIS));
		// Tenant 46 is the only one on DEV001, and its database name is db_pos_planet_dev_46.
		this.addPlanetInstance(new PlanetInstance(46, DatabaseServers.DEV001));
		// Tenants 2 and 3 share both the server and the database name db_pos_planet_demo.
		this.addPlanetInstance(new PlanetInstance(2, DatabaseServers.DIONYSOS));
		this.addPlanetInstance(new PlanetInstance(3, DatabaseServers.DIONYSOS));
		this.addPlanetInstance(new PlanetInstance(4, DatabaseServers.ARTEMIS));
		// Tenant 5 is the only one on ARES and maps to db_pos_planet_dev_5.
		this.addPlanetInstance(new PlanetInstance(5, DatabaseServers.ARES));
		this.addPlanetInstance(new PlanetInstance(8, DatabaseServers.DIONYSOS));
		this.addPlanetInstance(new PlanetInstance(10, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(13, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(14, DatabaseServers.ARTEMIS));
		// Tenant 20 is the one number for which getCardValidationEndPoint returns an end point
		// instead of null.
		this.addPlanetInstance(new PlanetInstance(20, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(21, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(27, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(37, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(60, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(136, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(162, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(167, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(171, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(180, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(198, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(224, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(227, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(232, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(237, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(240, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(256, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(257, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(262, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(267, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(269, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(272, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(288, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(318, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(329, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(333, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(336, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(338, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(343, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(350, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(371, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(430, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(431, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(432, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(434, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(436, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(438, DatabaseServers.ARTEMIS));
		// Tenant 442 is added again two lines below; the second put replaces this entry, so the
		// map keeps one 442.
		this.addPlanetInstance(new PlanetInstance(442, DatabaseServers.ARTEMIS));
		// Insertion order does not matter: 441 still sorts before 442 in the map.
		this.addPlanetInstance(new PlanetInstance(441, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(442, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(447, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(448, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(450, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(453, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(456, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(465, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(466, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(471, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(473, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(477, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(478, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(480, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(481, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(483, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(484, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(487, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(490, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(491, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(492, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(498, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(499, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(502, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(504, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(505, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(508, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(510, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(513, DatabaseServers.ARTEMIS));
		// Four-digit tenants also use the default naming, for example
		// db_pos_planet_production_2000.
		this.addPlanetInstance(new PlanetInstance(2000, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(2010, DatabaseServers.ARTEMIS));
		this.addPlanetInstance(new PlanetInstance(2014, DatabaseServers.ARTEMIS));
	}

	
	/**
	 * Returns the live map, not a copy.
	 */
	public TreeMap<Integer, PlanetInstance> getPlanetInstances() {
		return planetInstances;
	}

	
	/**
	 * Keyed by getTenantNo. An entry with the same number replaces the earlier one, and a null
	 * tenant number makes TreeMap throw NullPointerException.
	 */
	public void addPlanetInstance(PlanetInstance planetInstance) {
		this.planetInstances.put(planetInstance.getTenantNo(), planetInstance);
	}
	
	
}
