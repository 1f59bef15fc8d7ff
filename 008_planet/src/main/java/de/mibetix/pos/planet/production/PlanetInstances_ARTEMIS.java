package de.mibetix.pos.planet.production;

import de.mibetix.pos.planet.PlanetInstance;
import de.mibetix.pos.planet.PlanetInstances;

/**
 * Production tenant list built from the base PlanetInstance, so its switch decides the database
 * names. Most tenants map to "db_pos_planet_production_<n>".
 */
public class PlanetInstances_ARTEMIS extends PlanetInstances {

  public PlanetInstances_ARTEMIS() {
    // With the one-argument constructor, cardValid stays false for every tenant here except 20.
    // Tenants 2, 3, 5, 7, 8 and 9 would get demo or dev databases from the base switch if added
    // here.
    addPlanetInstance(new PlanetInstance(1));
    // The base switch maps tenant 4 to "db_pos_planet_demo_4", even though it is listed with the
    // production tenants.
    addPlanetInstance(new PlanetInstance(4));
    addPlanetInstance(new PlanetInstance(10));
    addPlanetInstance(new PlanetInstance(13));
    addPlanetInstance(new PlanetInstance(14));
    // Tenant 20 is the only one created with cardValid true. It is also the only tenant the base
    // class gives a card validation end point, so change both together.
    addPlanetInstance(new PlanetInstance(20, true));
    addPlanetInstance(new PlanetInstance(21));
    addPlanetInstance(new PlanetInstance(24));
    addPlanetInstance(new PlanetInstance(27));
    addPlanetInstance(new PlanetInstance(29));
    addPlanetInstance(new PlanetInstance(31));
    addPlanetInstance(new PlanetInstance(37));
    addPlanetInstance(new PlanetInstance(45));
    addPlanetInstance(new PlanetInstance(48));
    // Tenant 59 gives "db_pos_planet_production_59" here, while PlanetInstance_AW maps the same
    // number to "db_ossig_rep_test".
    addPlanetInstance(new PlanetInstance(59));
    addPlanetInstance(new PlanetInstance(60));
    addPlanetInstance(new PlanetInstance(136));
    addPlanetInstance(new PlanetInstance(137));
    addPlanetInstance(new PlanetInstance(162));
    addPlanetInstance(new PlanetInstance(167));
    addPlanetInstance(new PlanetInstance(171));
    addPlanetInstance(new PlanetInstance(180));
    addPlanetInstance(new PlanetInstance(186));
    addPlanetInstance(new PlanetInstance(187));
    addPlanetInstance(new PlanetInstance(198));
    addPlanetInstance(new PlanetInstance(216));
    addPlanetInstance(new PlanetInstance(224));
    addPlanetInstance(new PlanetInstance(227));
    addPlanetInstance(new PlanetInstance(232));
    addPlanetInstance(new PlanetInstance(237));
    addPlanetInstance(new PlanetInstance(240));
    addPlanetInstance(new PlanetInstance(251));
    addPlanetInstance(new PlanetInstance(256));
    addPlanetInstance(new PlanetInstance(257));
    addPlanetInstance(new PlanetInstance(262));
    addPlanetInstance(new PlanetInstance(267));
    addPlanetInstance(new PlanetInstance(269));
    addPlanetInstance(new PlanetInstance(272));
    // Tenant 279 gives "db_pos_planet_production_279" here, but "db_pos_planet_support" in the AW
    // local-test set.
    addPlanetInstance(new PlanetInstance(279));
    addPlanetInstance(new PlanetInstance(285));
    addPlanetInstance(new PlanetInstance(288));
    addPlanetInstance(new PlanetInstance(309));
    addPlanetInstance(new PlanetInstance(315));
    addPlanetInstance(new PlanetInstance(318));
    addPlanetInstance(new PlanetInstance(320));
    addPlanetInstance(new PlanetInstance(329));
    addPlanetInstance(new PlanetInstance(331));
    addPlanetInstance(new PlanetInstance(333));
    addPlanetInstance(new PlanetInstance(336));
    addPlanetInstance(new PlanetInstance(338));
    addPlanetInstance(new PlanetInstance(343));
    addPlanetInstance(new PlanetInstance(349));
    addPlanetInstance(new PlanetInstance(350));
    addPlanetInstance(new PlanetInstance(360));
    addPlanetInstance(new PlanetInstance(371));
    addPlanetInstance(new PlanetInstance(378));
    addPlanetInstance(new PlanetInstance(391));
    addPlanetInstance(new PlanetInstance(392));
    addPlanetInstance(new PlanetInstance(406));
    addPlanetInstance(new PlanetInstance(410));
    addPlanetInstance(new PlanetInstance(413));
    addPlanetInstance(new PlanetInstance(416));
    addPlanetInstance(new PlanetInstance(430));
    addPlanetInstance(new PlanetInstance(431));
    addPlanetInstance(new PlanetInstance(432));
    addPlanetInstance(new PlanetInstance(434));
    addPlanetInstance(new PlanetInstance(436));
    addPlanetInstance(new PlanetInstance(438));
    addPlanetInstance(new PlanetInstance(442));
    addPlanetInstance(new PlanetInstance(441));
    addPlanetInstance(new PlanetInstance(442));
    addPlanetInstance(new PlanetInstance(444));
    addPlanetInstance(new PlanetInstance(447));
    addPlanetInstance(new PlanetInstance(448));
    addPlanetInstance(new PlanetInstance(450));
    addPlanetInstance(new PlanetInstance(453));
    addPlanetInstance(new PlanetInstance(454));
    addPlanetInstance(new PlanetInstance(456));
    addPlanetInstance(new PlanetInstance(465));
    addPlanetInstance(new PlanetInstance(466));
    addPlanetInstance(new PlanetInstance(471));
    addPlanetInstance(new PlanetInstance(473));
    addPlanetInstance(new PlanetInstance(474));
    addPlanetInstance(new PlanetInstance(476));
    addPlanetInstance(new PlanetInstance(477));
    addPlanetInstance(new PlanetInstance(478));
    addPlanetInstance(new PlanetInstance(480));
    addPlanetInstance(new PlanetInstance(481));
    addPlanetInstance(new PlanetInstance(483));
    addPlanetInstance(new PlanetInstance(484));
    addPlanetInstance(new PlanetInstance(487));
    addPlanetInstance(new PlanetInstance(490));
    addPlanetInstance(new PlanetInstance(491));
    addPlanetInstance(new PlanetInstance(492));
    addPlanetInstance(new PlanetInstance(498));
    addPlanetInstance(new PlanetInstance(499));
    addPlanetInstance(new PlanetInstance(502));
    addPlanetInstance(new PlanetInstance(504));
    addPlanetInstance(new PlanetInstance(505));
    addPlanetInstance(new PlanetInstance(508));
    addPlanetInstance(new PlanetInstance(510));
    addPlanetInstance(new PlanetInstance(511));
    addPlanetInstance(new PlanetInstance(513));
    addPlanetInstance(new PlanetInstance(517));
    addPlanetInstance(new PlanetInstance(521));
    addPlanetInstance(new PlanetInstance(529));
    addPlanetInstance(new PlanetInstance(530));
    addPlanetInstance(new PlanetInstance(533));
    addPlanetInstance(new PlanetInstance(536));
    addPlanetInstance(new PlanetInstance(540));
    addPlanetInstance(new PlanetInstance(542));
    addPlanetInstance(new PlanetInstance(547));
    // Four-digit tenants follow the same default rule, e.g. "db_pos_planet_production_2000".
    addPlanetInstance(new PlanetInstance(2000));
    addPlanetInstance(new PlanetInstance(2001));
    addPlanetInstance(new PlanetInstance(2003));
    addPlanetInstance(new PlanetInstance(2010));
    addPlanetInstance(new PlanetInstance(2014));
    
    
  }
}
