package de.mibetix.pos.agent;

import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.repl.slave.PosReplicationEngine;

import java.io.IOException;
import java.util.LinkedHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.taldatec.service.HttpObjServlet;
import net.taldatec.transaction.TransactException;

/**
 * Servlet that owns one PosReplicationEngine for its lifetime: started in init, shut down in
 * destroy.
 */
public class PosReplicationServlet extends HttpObjServlet {

  private static final long serialVersionUID = 1L;
  private PosReplicationEngine posReplicationEngine = null;

  @Override
  protected void service(final HttpServletRequest httpServletRequest, final HttpServletResponse httpServletResponse) throws ServletException, IOException {
    super.service(httpServletRequest, httpServletResponse);
  }

  public PosReplicationServlet() {
    super();
  }

  @Override
  public void destroy() {
    // Stops the engine before the base servlet is torn down.
    this.stopReplicationEngine();
    super.destroy();
  }

  @Override
  public void init() throws ServletException {
    super.init();
    this.startReplicationEngine();
  }

  protected void startReplicationEngine() {
    // Any failure is only printed, so init still succeeds; the field stays null if construction
    // failed.
    try {
      PosCache posCache = new PosCache();

      // Insertion order of the key filter columns is kept. Missing numeric properties become 0 and
      // a missing pos-cd becomes null.
      LinkedHashMap<String, Object> keyFilterColumnValues = new LinkedHashMap<String, Object>();
      keyFilterColumnValues.put("tenant_no", new Integer(this.getIntProperty("tenant-no", 0)));
      keyFilterColumnValues.put("pos_cd", this.getProperty("pos-cd", null));
      keyFilterColumnValues.put("company_no", new Integer(this.getIntProperty("company-no", 0)));
      keyFilterColumnValues.put("department_no", new Integer(this.getIntProperty("department-no", 0)));
      keyFilterColumnValues.put("businessunit_no", new Integer(this.getIntProperty("businessunit-no", 0)));
      this.posReplicationEngine = new PosReplicationEngine(posCache, keyFilterColumnValues);
      // A missing satellite-url gives just "/servlet".
      this.posReplicationEngine.setSatelliteUrl(this.getProperty("satellite-url", "") + "/servlet");
      this.posReplicationEngine.setSatelliteUid("agent");
      this.posReplicationEngine.setSatellitePwd("<AGENT_PASSWORD>");
      this.posReplicationEngine.setPlanetUrl(this.getProperty("planet-url", "") + "/servlet");
      this.posReplicationEngine.setPlanetUid("agent");
      this.posReplicationEngine.setPlanetPwd("<AGENT_PASSWORD>");
      this.posReplicationEngine.start();
    } catch (TransactException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void stopReplicationEngine() {
    if (this.posReplicationEngine != null) {
      this.posReplicationEngine.shutDown();
      // Clearing the field makes a second stop a no-op.
      this.posReplicationEngine = null;
    }
  }

}
