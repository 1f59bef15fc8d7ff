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
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(1), false, true));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(4)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(10)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(13)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(14)));
        // Only this entry passes true as the first flag, so it is the one entry here whose first
        // flag differs from 1, 60 and 392. Changing it alters the only case in this set where both
        // flags are true.
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(20), true, true));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(21)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(24)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(27)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(29)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(31)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(37)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(43)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(45)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(48)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(55)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(59)));
        // The second flag is set to true here, as for 1 and 392, while the first stays false. It
        // is kept explicit because the one-argument form does not pass flags.
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(60), false, true));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(110)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(115)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(116)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(132)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(136)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(137)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(139)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(140)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(141)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(144)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(162)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(167)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(171)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(175)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(177)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(180)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(181)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(186)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(187)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(198)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(213)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(216)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(224)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(227)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(232)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(235)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(237)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(240)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(242)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(244)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(251)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(252)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(256)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(257)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(262)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(267)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(269)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(272)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(277)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(279)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(285)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(288)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(291)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(294)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(309)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(315)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(318)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(320)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(323)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(329)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(331)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(333)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(336)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(338)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(340)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(342)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(343)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(345)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(346)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(349)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(350)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(356)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(360)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(365)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(369)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(371)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(378)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(382)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(383)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(385)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(391)));
        // This is the last entry with explicit flags (false, true). The entries that follow all
        // use the one-argument constructor.
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(392), false, true));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(393)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(406)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(410)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(413)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(416)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(430)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(431)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(432)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(434)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(436)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(438)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(442)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(441)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(442)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(444)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(447)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(448)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(449)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(450)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(453)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(454)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(456)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(461)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(464)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(465)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(466)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(467)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(468)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(471)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(473)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(474)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(476)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(477)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(478)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(480)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(481)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(483)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(484)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(486)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(487)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(488)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(490)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(491)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(492)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(496)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(498)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(499)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(502)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(504)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(505)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(508)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(510)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(511)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(512)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(513)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(514)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(517)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(519)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(521)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(525)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(529)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(530)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(533)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(536)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(540)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(542)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(547)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(551)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(552)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(553)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(554)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(558)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(559)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(564)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(565)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(566)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(568)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(574)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(582)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(586)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(591)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(592)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(593)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(594)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(595)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(596)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(598)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(599)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(600)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(601)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(602)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(603)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(604)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(605)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(606)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(607)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(608)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(610)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(611)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(613)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(614)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(615)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(619)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(620)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(621)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(623)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(626)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(627)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(630)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(631)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(632)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(638)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(639)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(640)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(641)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(642)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(644)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(648)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(649)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(650)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(651)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(652)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(653)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(654)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(655)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(656)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(657)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(658)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(660)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(661)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(663)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(664)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(665)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(667)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(668)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(674)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(675)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(677)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(680)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(682)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(683)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(687)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(691)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(693)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(695)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(696)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(697)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(698)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(699)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(701)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(704)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(705)));
        // From here the values jump from 705 to 2000 and continue in that upper range. Nothing in
        // this class ties the two ranges together, so each value is registered on its own.
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2000)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2001)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2003)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2006)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2010)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2014)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2023)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2026)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2029)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2030)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2033)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2034)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2038)));
        this.addPlanetInstance(new PlanetInstance(Integer.valueOf(2040)));

    }
}
