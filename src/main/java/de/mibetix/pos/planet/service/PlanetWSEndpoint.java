/*
 * Connects a remote object server to browser WebSocket clients. Each socket open registers its
 * session in a shared static map, and the first open logs in a shared HttpObjClient with a
 * PlanetListener. The listener handles server events: INIT marks the server ready, and DISCONNECT
 * logs out. For an update, insert or delete transaction on a sales invoice, POS day closure or
 * drawer day closure row, it sends a fixed dashboard JSON notice to every registered session.
 * Closing the last socket logs the client out, and the IPropertySource methods read JNDI
 * java:comp/env values with defaults.
 */
package de.mibetix.pos.planet.service;

import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.SalesInv;

import java.util.LinkedHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import net.taldatec.client.HttpObjClient;
import net.taldatec.client.IObjEventListener;
import net.taldatec.client.ObjEvent;
import net.taldatec.transaction.IPropertySource;
import net.taldatec.transaction.TDelete;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

@ServerEndpoint(value = "/ws")
public class PlanetWSEndpoint implements IPropertySource {

    /**
     * These connection settings go to login and logout; they are plain instance fields and are not
     * read through the property methods below.
     */
    private String planetUrl = "http://localhost:8780/pos-planet-service/servlet";
    private String planetUid = "agent";
    private String planetPwd = "CHANGE_ME";

    /**
     * One login for all sockets: the container makes an endpoint instance per socket, and the
     * first open logs in, the close of the last socket logs out.
     */
    private static HttpObjClient planetClient;
    /**
     * Each endpoint instance has its own listener, but only the one passed to login by the
     * instance that logged in receives events.
     */
    private PlanetListener planetListener = new PlanetListener();

    /**
     * Keyed by session id and static so that every endpoint instance sees all sockets; open, close
     * and broadcast all synchronize on the map itself.
     */
    private static final LinkedHashMap<String, WSConnection> wsConnections = new LinkedHashMap<String, WSConnection>();

    private class WSConnection { // s. planetListener.processObjEvent()
        private Session session;
        private String wsConnectionNm;

        /**
         * @return the session
         */
        public Session getSession() {
            return session;
        }

        /**
         * @param session
         *            the session to set
         */
        public void setSession(Session session) {
            this.session = session;
        };

        /**
         * @return the wsConnectionNm
         */
        public String getWsConnectionNm() {
            return wsConnectionNm;
        }

        /**
         * @param wsConnectionNm
         *            the wsConnectionNm to set
         */
        public void setWsConnectionNm(String wsConnectionNm) {
            this.wsConnectionNm = wsConnectionNm;
        }

        public WSConnection(String wsConnectionNm, Session session) {
            this.wsConnectionNm = wsConnectionNm;
            this.session = session;
        }
    }

    @OnOpen
    public void onOpen(Session session) {
        System.out.println(session.getId() + " has opened a connection");

        // Registration and the null check of the client share the lock used by onClose, so a
        // concurrent last close cannot log out between them.
        synchronized (wsConnections) {
            wsConnections.put(session.getId(), new WSConnection(session.getId(), session));
            if (planetClient == null) {
                // logs in and keeps the client itself; it answers null until the ready event
                this.getPlanet(false);
            }
        }
        // Sent outside the lock and asynchronously, so the open handler does not wait for
        // delivery.
        session.getAsyncRemote().sendText("{\"msg\": \"Connection Established\"}");
    }

    @OnMessage
    public void onMessage(String message, Session session) {
        System.out.println("Message from " + session.getId() + ": " + message);
    }

    @OnClose
    public void onClose(Session session) {

        // die Verbindung zur Planet trennen, wenn es den letzten websocket gab und gerade geschlossen wird
        synchronized (wsConnections) {
            wsConnections.remove(session.getId());
            System.out.println("Session " + session.getId() + " has ended");
            // Once the map is empty, getPlanet(true) logs out and returns null, and assigning that
            // null clears the static client so the next open logs in again.
            if (wsConnections.size() == 0) {
                planetClient = this.getPlanet(true);
            }
        }
    }

    private void useMessage(String message, Session session) {

        //TODO: Die Nachricht erzeugen

        this.sendMessageToClient(message, session);
    }

    private class PlanetListener implements IObjEventListener {

        public void processObjEvent(ObjEvent e) {

            // Only disconnect, init and transaction events are handled; every other type is ignored.
            switch (e.getType()) {
            // getPlanet(true) clears readiness and the client; a new login only happens on the
            // next socket open, since only onOpen calls getPlanet(false).
            case ObjEvent.DISCONNECT: // Server down
                onPlanetDown();
                break;
            case ObjEvent.INIT: // Server ready
                onPlanetReady();
                break;
            case ObjEvent.TRANSACTION: // Transaktion

                // The message sent is fixed and carries no data from the transaction, so clients
                // learn only that a relevant row changed.
                if (this.hasInterestInTransaction(e.getTransaction())) {

                    //an alle ws alle verbundenen clients von tablet/kasse/dashboard schicken
                    synchronized (wsConnections) {

                        for (String key : wsConnections.keySet()) {
                            WSConnection wsConnection = wsConnections.get(key);
                            String msg = "{\"name\" :\"dashboard\"}";
                            sendMessageToClient(msg, wsConnection.getSession());
                        }
                    }
                }
                break;
            }
        }

        /**
         * Accepts every event; filtering by type happens in processObjEvent.
         */
        public boolean hasInterestIn(ObjEvent e) {
            return true;
        }

        /**
         * For a delete, the key row is checked, so the class of the key object decides interest;
         * any other Transaction subclass yields false.
         */
        public boolean hasInterestInTransaction(Transaction t) {
            if (t instanceof Transaction) {
                if (t instanceof TUpdate) {
                    return checkRowInstance(((TUpdate) t).getRow());
                } else if (t instanceof TInsert) {
                    return checkRowInstance(((TInsert) t).getRow());
                } else if (t instanceof TDelete) {
                    return checkRowInstance(((TDelete) t).getKey());
                }
            }
            return false;
        }
    }

    /**
     * isInstance also matches subclasses of the three bean classes, and a null row matches none of
     * them and gives false.
     */
    private boolean checkRowInstance(TRow row) {

        if (SalesInv.class.isInstance(row)) {
            return true;
        }

        if (PosDayClosure.class.isInstance(row)) {
            return true;
        }

        if (DrawerDayClosure.class.isInstance(row)) {
            return true;
        }

        return false;
    }

    /**
     * Static so that readiness is shared along with the static client; it is set by the INIT event
     * and cleared on every logout or new login.
     */
    private static boolean planetReady = false;

    private void onPlanetReady() {
        planetReady = true;
    }

    private void onPlanetDown() {
        getPlanet(true);
    }

    /**
     * With logout true it clears state and returns null. Otherwise it logs in when no client
     * exists, but returns the client only after INIT has marked it ready, so right after a login
     * it answers null. synchronized here locks this instance, not the class.
     */
    private synchronized HttpObjClient getPlanet(boolean logout) {

        if (logout) {
            planetReady = false;
            if (planetClient != null) {
                planetClient.logout(planetUrl);
                planetClient = null;
            }
            return null;
        }

        if (planetClient == null) {
            planetReady = false;
            HttpObjClient client = new HttpObjClient();
            try {
                // On TransactException the stack trace is printed and the client stays null, so
                // the method returns null and a later open tries again.
                client.login(planetListener, planetUrl, 1, planetUid, planetPwd, "rep");
                this.planetClient = client;
                this.planetClient.setUrl(planetUrl);
            } catch (TransactException e) {
                e.printStackTrace();
            }
        }

        if (planetClient == null) {
            return null;
        }

        if (!planetReady) {
            // Fall 1: Zu Beginn (ab login)
            // Fall 2: wenn die Verbindung abgebrochen ist und der onDown wieder aus dem ObjClient gerufen wurde
            return null;
        }

        return planetClient;
    }

    /**
     * The send is asynchronous, so delivery failures are not reported to this method.
     */
    private void sendMessageToClient(String message, Session session) {
        System.out.println("Message from " + session.getId() + ": " + message);
        session.getAsyncRemote().sendText(message);
    }

    /**
     * Looks up the key in java:comp/env. A missing key throws a NamingException subclass, which is
     * printed and yields defaultValue; a null value or a non-Context env also yields defaultValue.
     */
    public String getProperty(String key, String defaultValue) {

        try {
            InitialContext c = new InitialContext();
            Object o = c.lookup("java:comp/env");
            if (o instanceof Context) {
                Object value = ((Context) o).lookup(key);
                if (value == null) {
                    return defaultValue;
                }
                return value.toString();
            }
        } catch (NamingException ex) {
            ex.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * bei leerem String wird der defaultValue zurückgeliefert
     */
    @Override
    public String getPropertyNotEmpty(String key, String defaultValue) {

        // Same lookup as getProperty, but a value that is blank after trimming is also treated as
        // missing.
        try {
            InitialContext c = new InitialContext();
            Object o = c.lookup("java:comp/env");
            if (o instanceof Context) {
                Object value = ((Context) o).lookup(key);
                if (value == null) {
                    return defaultValue;
                }
                String s = value.toString();
                if (s.trim().isEmpty()) {
                    return defaultValue;
                } else {
                    return s;
                }
            }
        } catch (NamingException ex) {
            ex.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * The default is null, so callers must handle null for absent keys.
     */
    public String getProperty(String key) {
        return this.getProperty(key, null);
    }

    @Override
    public boolean getBooleanProperty(String key, boolean defaultValue) {
        // Only "true" or "false", in any letter case, are taken; any other text, such as "yes",
        // falls back to defaultValue.
        String s = this.getProperty(key, String.valueOf(defaultValue));
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                return true;
            } else if (s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return defaultValue;
    }

    @Override
    public int getIntProperty(String key, int defaultValue) {
        // Parsed with Integer.parseInt, so " 5" with a space or "5.0" counts as invalid and gives
        // defaultValue.
        String s = this.getProperty(key);
        if (s != null) {
            try {
                return Integer.parseInt(s);
            } catch (Exception e) {
                // kein gültiger Integer: defaultValue verwenden
            }
        }
        return defaultValue;
    }

    @Override
    public long getLongProperty(String key, long defaultValue) {
        // An absent key yields the default as text, so 30 becomes "30" and parses back to 30. A
        // non-numeric configured value is not caught here, so the NumberFormatException from
        // Long.parseLong reaches the caller.
        String s = this.getProperty(key, String.valueOf(defaultValue));
        return Long.parseLong(s);
    }

}
