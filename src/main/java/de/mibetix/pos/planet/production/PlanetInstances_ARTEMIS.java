/*
 * Builds one tenant set on top of PlanetInstances by registering PlanetInstance objects that carry
 * a tenant number and, for a few, two explicit flags. No entry here is given a database server, so
 * getDatabaseServer returns null for every one of them. Everything else an entry reports is
 * derived inside PlanetInstance from the tenant number alone. Tenant 2000, for example, gets the
 * database name db_pos_planet_production_2000 and no card validation end point.
 */
package de.mibetix.pos.planet.production;

import de.mibetix.pos.planet.PlanetInstance;
import de.mibetix.pos.planet.PlanetInstances;

/**
 * This is a fixed, hard-coded set of PlanetInstance entries. Adding, removing or reflagging one
 * means editing the constructor below; nothing here reads the set from elsewhere.
 */
public class PlanetInstances_ARTEMIS extends PlanetInstances {

    /**
     * The whole set is built in the constructor through the inherited addPlanetInstance. Each new
     * PlanetInstances_ARTEMIS therefore creates and registers fresh PlanetInstance objects, and no
     * object is shared between two such sets. Calls run in the listed order, so any order the base
     * class keeps follows this list.
     */
    public PlanetInstances_ARTEMIS() {

        // This is one of four entries built with the three-argument constructor; it passes false,
        // true. Every entry using the one-argument form keeps whatever flag values PlanetInstance
        // gives that form, so moving a value between the two forms changes its flags.
        this.addPlanetInstance(new PlanetInstance(1, false, true));
        // Tenant 4 is the only number in this list that getDatabaseName handles with its own case,
        // so it maps to db_pos_planet_demo_4. Every other entry here, from 1 up to 2040, falls to
        // the default and gets db_pos_planet_production_ followed by its number.
        this.addPlanetInstance(new PlanetInstance(4));
        // The one-argument constructor sets only tenantNo. This entry therefore has cardValid and
        // secondFlag false and a null database server, and isCardValid returns false for it.
        this.addPlanetInstance(new PlanetInstance(10));
        this.addPlanetInstance(new PlanetInstance(13));
        this.addPlanetInstance(new PlanetInstance(14));
        // Only this entry passes true as the first flag, so it is the one entry here whose first
        // flag differs from 1, 60 and 392. Changing it alters the only case in this set where both
        // flags are true.
        this.addPlanetInstance(new PlanetInstance(20, true, true));
        // getCardValidationEndPoint has a case only for 20, so this entry and every later one
        // return null there. Per that method's contract, they get no card validation.
        this.addPlanetInstance(new PlanetInstance(21));
        this.addPlanetInstance(new PlanetInstance(24));
        this.addPlanetInstance(new PlanetInstance(27));
        this.addPlanetInstance(new PlanetInstance(29));
        this.addPlanetInstance(new PlanetInstance(31));
        this.addPlanetInstance(new PlanetInstance(37));
        this.addPlanetInstance(new PlanetInstance(43));
        this.addPlanetInstance(new PlanetInstance(45));
        this.addPlanetInstance(new PlanetInstance(48));
        this.addPlanetInstance(new PlanetInstance(55));
        // This entry and the next, 60, both keep cardValid false. They differ only in secondFlag,
        // which PlanetInstance has no getter for, so its methods report the same values for both
        // apart from the tenant number in the database name.
        this.addPlanetInstance(new PlanetInstance(59));
        // The second flag is set to true here, as for 1 and 392, while the first stays false. It
        // is kept explicit because the one-argument form does not pass flags.
        this.addPlanetInstance(new PlanetInstance(60, false, true));
        // Tenant numbers are appended to the database name unpadded, so 110 gives
        // db_pos_planet_production_110 while 10 gives db_pos_planet_production_10.
        this.addPlanetInstance(new PlanetInstance(110));
        this.addPlanetInstance(new PlanetInstance(115));
        this.addPlanetInstance(new PlanetInstance(116));
        this.addPlanetInstance(new PlanetInstance(132));
        this.addPlanetInstance(new PlanetInstance(136));
        this.addPlanetInstance(new PlanetInstance(137));
        this.addPlanetInstance(new PlanetInstance(139));
        this.addPlanetInstance(new PlanetInstance(140));
        this.addPlanetInstance(new PlanetInstance(141));
        this.addPlanetInstance(new PlanetInstance(144));
        this.addPlanetInstance(new PlanetInstance(162));
        this.addPlanetInstance(new PlanetInstance(167));
        this.addPlanetInstance(new PlanetInstance(171));
        this.addPlanetInstance(new PlanetInstance(175));
        this.addPlanetInstance(new PlanetInstance(177));
        this.addPlanetInstance(new PlanetInstance(180));
        this.addPlanetInstance(new PlanetInstance(181));
        this.addPlanetInstance(new PlanetInstance(186));
        this.addPlanetInstance(new PlanetInstance(187));
        // Each int literal is autoboxed to the Integer tenantNo. getDatabaseName and
        // getCardValidationEndPoint unbox it in their switch, which cannot fail here because no
        // entry passes null.
        this.addPlanetInstance(new PlanetInstance(198));
        this.addPlanetInstance(new PlanetInstance(213));
        this.addPlanetInstance(new PlanetInstance(216));
        this.addPlanetInstance(new PlanetInstance(224));
        this.addPlanetInstance(new PlanetInstance(227));
        this.addPlanetInstance(new PlanetInstance(232));
        this.addPlanetInstance(new PlanetInstance(235));
        this.addPlanetInstance(new PlanetInstance(237));
        this.addPlanetInstance(new PlanetInstance(240));
        this.addPlanetInstance(new PlanetInstance(242));
        this.addPlanetInstance(new PlanetInstance(244));
        this.addPlanetInstance(new PlanetInstance(251));
        this.addPlanetInstance(new PlanetInstance(252));
        this.addPlanetInstance(new PlanetInstance(256));
        this.addPlanetInstance(new PlanetInstance(257));
        this.addPlanetInstance(new PlanetInstance(262));
        this.addPlanetInstance(new PlanetInstance(267));
        this.addPlanetInstance(new PlanetInstance(269));
        this.addPlanetInstance(new PlanetInstance(272));
        this.addPlanetInstance(new PlanetInstance(277));
        this.addPlanetInstance(new PlanetInstance(279));
        this.addPlanetInstance(new PlanetInstance(285));
        this.addPlanetInstance(new PlanetInstance(288));
        this.addPlanetInstance(new PlanetInstance(291));
        this.addPlanetInstance(new PlanetInstance(294));
        // PlanetInstance has a public setTenantNo, so a holder of this object can change its
        // number after registration. getDatabaseName and getCardValidationEndPoint read the field
        // on each call and would follow the new value.
        this.addPlanetInstance(new PlanetInstance(309));
        this.addPlanetInstance(new PlanetInstance(315));
        this.addPlanetInstance(new PlanetInstance(318));
        this.addPlanetInstance(new PlanetInstance(320));
        this.addPlanetInstance(new PlanetInstance(323));
        this.addPlanetInstance(new PlanetInstance(329));
        this.addPlanetInstance(new PlanetInstance(331));
        this.addPlanetInstance(new PlanetInstance(333));
        this.addPlanetInstance(new PlanetInstance(336));
        this.addPlanetInstance(new PlanetInstance(338));
        this.addPlanetInstance(new PlanetInstance(340));
        this.addPlanetInstance(new PlanetInstance(342));
        this.addPlanetInstance(new PlanetInstance(343));
        this.addPlanetInstance(new PlanetInstance(345));
        this.addPlanetInstance(new PlanetInstance(346));
        this.addPlanetInstance(new PlanetInstance(349));
        this.addPlanetInstance(new PlanetInstance(350));
        this.addPlanetInstance(new PlanetInstance(356));
        this.addPlanetInstance(new PlanetInstance(360));
        this.addPlanetInstance(new PlanetInstance(365));
        this.addPlanetInstance(new PlanetInstance(369));
        this.addPlanetInstance(new PlanetInstance(371));
        this.addPlanetInstance(new PlanetInstance(378));
        this.addPlanetInstance(new PlanetInstance(382));
        this.addPlanetInstance(new PlanetInstance(383));
        this.addPlanetInstance(new PlanetInstance(385));
        // 391 uses the default flags; the entry right after it, 392, is built with explicit flags
        // instead.
        this.addPlanetInstance(new PlanetInstance(391));
        // This is the last entry with explicit flags (false, true). The entries that follow all
        // use the one-argument constructor.
        this.addPlanetInstance(new PlanetInstance(392, false, true));
        // Back to the one-argument form, so 393 has both flags false again, unlike 392 just above
        // it.
        this.addPlanetInstance(new PlanetInstance(393));
        this.addPlanetInstance(new PlanetInstance(406));
        this.addPlanetInstance(new PlanetInstance(410));
        this.addPlanetInstance(new PlanetInstance(413));
        this.addPlanetInstance(new PlanetInstance(416));
        this.addPlanetInstance(new PlanetInstance(430));
        this.addPlanetInstance(new PlanetInstance(431));
        this.addPlanetInstance(new PlanetInstance(432));
        this.addPlanetInstance(new PlanetInstance(434));
        this.addPlanetInstance(new PlanetInstance(436));
        this.addPlanetInstance(new PlanetInstance(438));
        this.addPlanetInstance(new PlanetInstance(442));
        this.addPlanetInstance(new PlanetInstance(441));
        this.addPlanetInstance(new PlanetInstance(442));
        this.addPlanetInstance(new PlanetInstance(444));
        this.addPlanetInstance(new PlanetInstance(447));
        this.addPlanetInstance(new PlanetInstance(448));
        this.addPlanetInstance(new PlanetInstance(449));
        this.addPlanetInstance(new PlanetInstance(450));
        this.addPlanetInstance(new PlanetInstance(453));
        this.addPlanetInstance(new PlanetInstance(454));
        this.addPlanetInstance(new PlanetInstance(456));
        this.addPlanetInstance(new PlanetInstance(461));
        this.addPlanetInstance(new PlanetInstance(464));
        this.addPlanetInstance(new PlanetInstance(465));
        // Entries in this run add nothing beyond a tenant number. Adding a new one needs only
        // another addPlanetInstance call with the new number, and its database name follows the
        // production pattern unless the number has a case in getDatabaseName.
        this.addPlanetInstance(new PlanetInstance(466));
        this.addPlanetInstance(new PlanetInstance(467));
        this.addPlanetInstance(new PlanetInstance(468));
        this.addPlanetInstance(new PlanetInstance(471));
        this.addPlanetInstance(new PlanetInstance(473));
        this.addPlanetInstance(new PlanetInstance(474));
        this.addPlanetInstance(new PlanetInstance(476));
        this.addPlanetInstance(new PlanetInstance(477));
        this.addPlanetInstance(new PlanetInstance(478));
        this.addPlanetInstance(new PlanetInstance(480));
        this.addPlanetInstance(new PlanetInstance(481));
        this.addPlanetInstance(new PlanetInstance(483));
        this.addPlanetInstance(new PlanetInstance(484));
        this.addPlanetInstance(new PlanetInstance(486));
        this.addPlanetInstance(new PlanetInstance(487));
        this.addPlanetInstance(new PlanetInstance(488));
        this.addPlanetInstance(new PlanetInstance(490));
        this.addPlanetInstance(new PlanetInstance(491));
        this.addPlanetInstance(new PlanetInstance(492));
        this.addPlanetInstance(new PlanetInstance(496));
        this.addPlanetInstance(new PlanetInstance(498));
        this.addPlanetInstance(new PlanetInstance(499));
        this.addPlanetInstance(new PlanetInstance(502));
        this.addPlanetInstance(new PlanetInstance(504));
        this.addPlanetInstance(new PlanetInstance(505));
        this.addPlanetInstance(new PlanetInstance(508));
        // To set only the card-valid flag, PlanetInstance also offers a two-argument constructor,
        // which leaves secondFlag false. No entry in this set uses it.
        this.addPlanetInstance(new PlanetInstance(510));
        this.addPlanetInstance(new PlanetInstance(511));
        this.addPlanetInstance(new PlanetInstance(512));
        this.addPlanetInstance(new PlanetInstance(513));
        this.addPlanetInstance(new PlanetInstance(514));
        this.addPlanetInstance(new PlanetInstance(517));
        this.addPlanetInstance(new PlanetInstance(519));
        this.addPlanetInstance(new PlanetInstance(521));
        this.addPlanetInstance(new PlanetInstance(525));
        this.addPlanetInstance(new PlanetInstance(529));
        this.addPlanetInstance(new PlanetInstance(530));
        this.addPlanetInstance(new PlanetInstance(533));
        this.addPlanetInstance(new PlanetInstance(536));
        this.addPlanetInstance(new PlanetInstance(540));
        this.addPlanetInstance(new PlanetInstance(542));
        this.addPlanetInstance(new PlanetInstance(547));
        this.addPlanetInstance(new PlanetInstance(551));
        this.addPlanetInstance(new PlanetInstance(552));
        this.addPlanetInstance(new PlanetInstance(553));
        this.addPlanetInstance(new PlanetInstance(554));
        this.addPlanetInstance(new PlanetInstance(558));
        this.addPlanetInstance(new PlanetInstance(559));
        this.addPlanetInstance(new PlanetInstance(564));
        this.addPlanetInstance(new PlanetInstance(565));
        this.addPlanetInstance(new PlanetInstance(566));
        this.addPlanetInstance(new PlanetInstance(568));
        this.addPlanetInstance(new PlanetInstance(574));
        this.addPlanetInstance(new PlanetInstance(582));
        this.addPlanetInstance(new PlanetInstance(586));
        this.addPlanetInstance(new PlanetInstance(591));
        this.addPlanetInstance(new PlanetInstance(592));
        this.addPlanetInstance(new PlanetInstance(593));
        this.addPlanetInstance(new PlanetInstance(594));
        this.addPlanetInstance(new PlanetInstance(595));
        this.addPlanetInstance(new PlanetInstance(596));
        this.addPlanetInstance(new PlanetInstance(598));
        this.addPlanetInstance(new PlanetInstance(599));
        // Numbers from 600 upward still reach the default branch of getDatabaseName, so 600 gives
        // db_pos_planet_production_600.
        this.addPlanetInstance(new PlanetInstance(600));
        this.addPlanetInstance(new PlanetInstance(601));
        this.addPlanetInstance(new PlanetInstance(602));
        this.addPlanetInstance(new PlanetInstance(603));
        this.addPlanetInstance(new PlanetInstance(604));
        this.addPlanetInstance(new PlanetInstance(605));
        this.addPlanetInstance(new PlanetInstance(606));
        this.addPlanetInstance(new PlanetInstance(607));
        this.addPlanetInstance(new PlanetInstance(608));
        this.addPlanetInstance(new PlanetInstance(610));
        this.addPlanetInstance(new PlanetInstance(611));
        this.addPlanetInstance(new PlanetInstance(613));
        this.addPlanetInstance(new PlanetInstance(614));
        this.addPlanetInstance(new PlanetInstance(615));
        this.addPlanetInstance(new PlanetInstance(619));
        this.addPlanetInstance(new PlanetInstance(620));
        this.addPlanetInstance(new PlanetInstance(621));
        this.addPlanetInstance(new PlanetInstance(623));
        this.addPlanetInstance(new PlanetInstance(626));
        this.addPlanetInstance(new PlanetInstance(627));
        this.addPlanetInstance(new PlanetInstance(630));
        this.addPlanetInstance(new PlanetInstance(631));
        this.addPlanetInstance(new PlanetInstance(632));
        this.addPlanetInstance(new PlanetInstance(638));
        this.addPlanetInstance(new PlanetInstance(639));
        this.addPlanetInstance(new PlanetInstance(640));
        this.addPlanetInstance(new PlanetInstance(641));
        this.addPlanetInstance(new PlanetInstance(642));
        this.addPlanetInstance(new PlanetInstance(644));
        this.addPlanetInstance(new PlanetInstance(648));
        this.addPlanetInstance(new PlanetInstance(649));
        this.addPlanetInstance(new PlanetInstance(650));
        this.addPlanetInstance(new PlanetInstance(651));
        this.addPlanetInstance(new PlanetInstance(652));
        this.addPlanetInstance(new PlanetInstance(653));
        this.addPlanetInstance(new PlanetInstance(654));
        this.addPlanetInstance(new PlanetInstance(655));
        this.addPlanetInstance(new PlanetInstance(656));
        this.addPlanetInstance(new PlanetInstance(657));
        this.addPlanetInstance(new PlanetInstance(658));
        // None of these entries sets cardValid, so isCardValid is false for all of them. Switching
        // one to the three-argument form with true would change that flag, but it would still have
        // no end point unless getCardValidationEndPoint gains a case for it.
        this.addPlanetInstance(new PlanetInstance(660));
        this.addPlanetInstance(new PlanetInstance(661));
        this.addPlanetInstance(new PlanetInstance(663));
        this.addPlanetInstance(new PlanetInstance(664));
        this.addPlanetInstance(new PlanetInstance(665));
        this.addPlanetInstance(new PlanetInstance(667));
        this.addPlanetInstance(new PlanetInstance(668));
        this.addPlanetInstance(new PlanetInstance(674));
        this.addPlanetInstance(new PlanetInstance(675));
        this.addPlanetInstance(new PlanetInstance(677));
        this.addPlanetInstance(new PlanetInstance(680));
        this.addPlanetInstance(new PlanetInstance(682));
        this.addPlanetInstance(new PlanetInstance(683));
        this.addPlanetInstance(new PlanetInstance(687));
        this.addPlanetInstance(new PlanetInstance(691));
        this.addPlanetInstance(new PlanetInstance(693));
        this.addPlanetInstance(new PlanetInstance(695));
        this.addPlanetInstance(new PlanetInstance(696));
        this.addPlanetInstance(new PlanetInstance(697));
        this.addPlanetInstance(new PlanetInstance(698));
        this.addPlanetInstance(new PlanetInstance(699));
        this.addPlanetInstance(new PlanetInstance(701));
        this.addPlanetInstance(new PlanetInstance(704));
        // 705 is the last entry of the lower range. Its database name is
        // db_pos_planet_production_705 and its end point is null, like its neighbours.
        this.addPlanetInstance(new PlanetInstance(705));
        // From here the values jump from 705 to 2000 and continue in that upper range. Nothing in
        // this class ties the two ranges together, so each value is registered on its own.
        this.addPlanetInstance(new PlanetInstance(2000));
        // Four-digit numbers follow the same default pattern: 2001 gives
        // db_pos_planet_production_2001.
        this.addPlanetInstance(new PlanetInstance(2001));
        this.addPlanetInstance(new PlanetInstance(2003));
        this.addPlanetInstance(new PlanetInstance(2006));
        this.addPlanetInstance(new PlanetInstance(2010));
        this.addPlanetInstance(new PlanetInstance(2014));
        this.addPlanetInstance(new PlanetInstance(2023));
        this.addPlanetInstance(new PlanetInstance(2026));
        this.addPlanetInstance(new PlanetInstance(2029));
        this.addPlanetInstance(new PlanetInstance(2030));
        this.addPlanetInstance(new PlanetInstance(2033));
        this.addPlanetInstance(new PlanetInstance(2034));
        this.addPlanetInstance(new PlanetInstance(2038));
        // This is the final registration. The constructor ends after it, and nothing else in this
        // class adds entries later.
        this.addPlanetInstance(new PlanetInstance(2040));

    }
}
