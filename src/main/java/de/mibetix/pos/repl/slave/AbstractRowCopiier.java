/*
 * Brings the satellite's rows in line with the planet's rows for the given key values. Subclasses
 * supply readers for both sides, and rows are matched by the string keys of each reader's row map.
 * Each planet row is updated or inserted on the satellite, then satellite rows with no planet
 * counterpart are deleted. The constructor runs the whole copy, so subclass field initializers
 * have not yet run when the abstract hooks are called.
 */
package de.mibetix.pos.repl.slave;

import java.util.LinkedHashMap;

import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TDelete;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;

public abstract class AbstractRowCopiier {

  /**
   * Set once any insert, update or delete executes without exception; it is never reset, so a
   * later copy call keeps an earlier true.
   */
  private boolean activity = false;

  private long loadPlanetDataTs;

  private long loadSatelliteDataTs;

  public AbstractRowCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {

    this.copy(satellite, planet, keyValues);
  }

  public void copy(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
    // Planet load time is endTs minus startTs, satellite load time is endSatTs minus endTs;
    // timestamps 0, 120 and 200 give 120 and 80 milliseconds.
    long startTs = System.currentTimeMillis();
    AbstractRowReader planetReader = this.createPlanetReader(planet, keyValues);
    long endTs = System.currentTimeMillis();
    AbstractRowReader satelliteReader = this.createSatelliteReader(satellite, keyValues);
    long endSatTs = System.currentTimeMillis();
    setLoadPlanetDataTs(endTs - startTs);
    setLoadSatelliteDataTs(endSatTs - endTs);

    for (String pKey : planetReader.getRows().keySet()) {
      TRow pRow = planetReader.getRows().get(pKey);
      TRow sRow = satelliteReader.getRows().get(pKey);
      if (sRow != null) {
        if (!this.isEqual(sRow, pRow)) {
          TUpdate tu = new TUpdate();
          tu.setOldRow(sRow);
          tu.setRow(pRow);
          try {
            satellite.execute(satellite.getUrl(), tu);
            this.activity = true;
          } catch (TransactException ex) {
            ex.printStackTrace();
          }
        }
        // Runs for equal rows too, so only satellite-only rows are left for the delete loop.
        satelliteReader.getRows().remove(pKey);
      } else {
        TInsert ti = new TInsert();
        ti.setRow(pRow);
        try {
          satellite.execute(satellite.getUrl(), ti);
          this.activity = true;
        } catch (TransactException ex) {
          ex.printStackTrace();
        }
      }
    }

    // Satellite rows still left have no counterpart on the planet and are deleted
    for (String sKey : satelliteReader.getRows().keySet()) {
      TRow sRow = satelliteReader.getRows().get(sKey);
      TDelete td = new TDelete();
      // The whole satellite row is passed as the delete key.
      td.setKey(sRow);
      try {
        satellite.execute(satellite.getUrl(), td);
        this.activity = true;
      } catch (TransactException ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Returning true means the satellite row needs no update.
   */
  protected abstract boolean isEqual(TRow satelliteRow, TRow planetRow);

  protected abstract AbstractRowReader createPlanetReader(HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException;

  protected abstract AbstractRowReader createSatelliteReader(HttpObjClient satellite, LinkedHashMap<String, Object> keyValues) throws TransactException;

  public boolean getActivity() {
    return this.activity;
  }

  public long getLoadPlanetDataTs() {
    return loadPlanetDataTs;
  }

  public void setLoadPlanetDataTs(long loadPlanetDataTs) {
    this.loadPlanetDataTs = loadPlanetDataTs;
  }

  public long getLoadSatelliteDataTs() {
    return loadSatelliteDataTs;
  }

  public void setLoadSatelliteDataTs(long loadSatelliteDataTs) {
    this.loadSatelliteDataTs = loadSatelliteDataTs;
  }
}
