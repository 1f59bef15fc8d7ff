/*
 * Checks PlanetInstance database names and card validation endpoints for sample instance numbers,
 * then the instance registries. These are the default environment, the production registry and the
 * local test registry.
 */
package de.mibetix.pos.planet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import de.mibetix.pos.planet.localtest.PlanetInstances_ARES;
import de.mibetix.pos.planet.production.PlanetInstances_ARTEMIS;

class PlanetInstanceTest {

	@Test
	void databaseNamesOfBothFormerVersions() {
		// The expected names depend on the constructor: an instance on DIONYSOS, one flagged true,
		// and plain ones. Numbers 46 and 7 give dev names, while 12 gives a production name.
		assertEquals("db_pos_planet_demo", new PlanetInstance(3, DatabaseServers.DIONYSOS).getDatabaseName());
		assertEquals("db_pos_planet_dev_46", new PlanetInstance(46).getDatabaseName());
		assertEquals("db_pos_planet_dev_7", new PlanetInstance(7).getDatabaseName());
		assertEquals("db_pos_planet_demo_9", new PlanetInstance(9, true).getDatabaseName());
		assertEquals("db_pos_planet_production_12", new PlanetInstance(12).getDatabaseName());
	}

	@Test
	void cardValidationEndPoint() {
		// Instance 20 has a card validation endpoint, while instance 5 has none and returns null.
		assertEquals("http://card-prod.example/servlet", new PlanetInstance(20).getCardValidationEndPoint().getUrlString());
		assertNull(new PlanetInstance(5).getCardValidationEndPoint());
	}

	@Test
	void registrations() {
		// In the default registry, instance 2 lives on DIONYSOS and the lowest registered number
		// is 1.
		PlanetInstances defaults = new MibeTixEnvironment().getPlanetInstances();
		assertEquals(DatabaseServers.DIONYSOS, defaults.getPlanetInstances().get(2).getDatabaseServer());
		assertEquals(1, defaults.getPlanetInstances().firstKey());

		PlanetInstances_ARTEMIS artemis = new PlanetInstances_ARTEMIS();
		assertTrue(artemis.getPlanetInstances().get(20).isCardValid());
		assertEquals(false, artemis.getPlanetInstances().get(1).isCardValid());

		// The local test registry gives instance 5 a dev name and its own card endpoint, distinct
		// from the one instance 20 has.
		PlanetInstance ares = new PlanetInstances_ARES().getPlanetInstances().get(5);
		assertEquals("db_pos_planet_dev_5", ares.getDatabaseName());
		assertEquals("db_pos_planet_dev_3", new PlanetInstances_ARES().getPlanetInstances().get(3).getDatabaseName());
		assertEquals("https://card-test.example/api/v1", ares.getCardValidationEndPoint().getUrlString());
	}
}
