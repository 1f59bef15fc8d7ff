/*
 * Runs a replication engine for one point-of-sale agent for the lifetime of a servlet. init sets
 * up a Tomcat-backed logger and then starts the engine. The engine gets a new PosCache, a key
 * filter built from servlet properties, and satellite and planet endpoints. destroy shuts the
 * engine down and drops the reference.
 */
package de.mibetix.pos.agent;

import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.repl.slave.PosReplicationEngine;

import java.io.IOException;
import java.util.LinkedHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.taldatec.service.HttpObjServlet;
import net.taldatec.service.TomcatLogger;

public class PosReplicationServlet extends HttpObjServlet {

    private static final long            serialVersionUID    = 1L;
    
    private PosReplicationEngine posReplicationEngine = null;

    @Override
    protected void service(HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse) throws ServletException,
            IOException {
        // Only delegates, so request handling is whatever HttpObjServlet provides.
        super.service(httpServletRequest, httpServletResponse);
    }

    @Override
    public void destroy() {
        this.stopReplicationEngine();
        super.destroy();
    }

    protected void startReplicationEngine() throws ServletException {
        this.logger.report(2,
                this.getIntProperty("tenant-no", 0), this
                        .getClass().getName() + " startReplicationEngine",
                " start Replication Engine");
        try {
            PosCache posCache = new PosCache();
            // LinkedHashMap keeps insertion order, so the engine sees the filter columns in the
            // order put below; unset numeric properties become 0 and an unset pos-cd becomes null.
            LinkedHashMap<String,Object> keyFilterColumnValues = new LinkedHashMap<String,Object>();
            keyFilterColumnValues.put("tenant_no", this.getIntProperty("tenant-no", 0));
            keyFilterColumnValues.put("pos_cd", this.getProperty("pos-cd", null));
            keyFilterColumnValues.put("company_no", this.getIntProperty("company-no", 0));
            keyFilterColumnValues.put("department_no", this.getIntProperty("department-no", 0));
            keyFilterColumnValues.put("businessunit_no", this.getIntProperty("businessunit-no", 0));
            this.posReplicationEngine = new PosReplicationEngine(posCache, keyFilterColumnValues, this.logger);
            // "/servlet" is always appended, so an unset satellite-url yields just "/servlet"; the
            // planet URL below follows the same rule.
            this.posReplicationEngine.setSatelliteUrl(getProperty("satellite-url", "") + "/servlet");
            this.posReplicationEngine.setSatelliteUid("agent");
            this.posReplicationEngine.setSatellitePwd("<password>");
            this.posReplicationEngine.setPlanetUrl(getProperty("planet-url", "") + "/servlet");
            this.posReplicationEngine.setPlanetUid("agent");
            this.posReplicationEngine.setPlanetPwd("<password>");
            this.posReplicationEngine.start();
        }
        catch (Exception e) {
            // Wrapping into ServletException makes init fail, so the container does not put the
            // servlet into service.
            throw new ServletException(e);
        }
    }

    protected void stopReplicationEngine() {
        this.logger.report(2,
                this.getIntProperty("tenant-no", 0), this
                        .getClass().getName() + " stopReplicationEngine",
                " stoppe Replication Engine");
        if (this.posReplicationEngine != null) {
            this.posReplicationEngine.shutDown();
            // Clearing the field means a repeated stop, or one after a failed start, only logs.
            this.posReplicationEngine = null;
        }
    }

    @Override
    public void init() throws ServletException {
        super.init();
        // The logger must be replaced before startReplicationEngine, because the engine is handed
        // this.logger at construction.
        this.logger = new TomcatLogger("posReplication");
        this.logger.setDebug(this.getBooleanProperty("enableDebugLevel", false));
        ((TomcatLogger) this.logger).setServletContext(this
                .getServletContext());

        startReplicationEngine();

    }

}
