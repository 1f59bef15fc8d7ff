package net.quatadex.repl.slave;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import net.taldatec.client.HttpObjClient;
import net.taldatec.client.IObjEventListener;
import net.taldatec.client.ObjEvent;
import net.taldatec.logging.ILogger;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheForeignKey;
import net.taldatec.transaction.CacheTable;
import net.taldatec.transaction.CacheTableColumn;
import net.taldatec.transaction.TransactException;

/**
 * Thread that copies tables between planet and satellite through two HttpObjClient logins, walking
 * the master tree and then the slave tree on each run; subclasses do the per-table work in
 * replicateTable.
 */
abstract public class ReplicationEngine extends Thread {

	// this sem is used to trigger, there may have been some updates
	private Vector<String> eventSem = new Vector<>();

	private Cache cache;

	protected boolean stop; 
	
	protected TableTree slave;
	protected TableTree master;
	
	private LinkedHashMap<String, Object> keyFilterColumnValues = new LinkedHashMap<>(); 

	private String planetUrl;
	private String planetUid;
	private String planetPwd;
	private HttpObjClient planetClient;
	
	private String satelliteUrl;
	private String satelliteUid;
	private String satellitePwd;
	private HttpObjClient satelliteClient;
	
	
	private PlanetListener planetListener = new PlanetListener();
	private SatelliteListener satelliteListener = new SatelliteListener();
	
	protected ILogger logger; 
	
	private class SatelliteListener implements IObjEventListener {

		@Override
		public void processObjEvent(ObjEvent e) {
			switch(e.getType()) {
			// A disconnect drops the connection and init marks it usable; other types are ignored.
			case ObjEvent.DISCONNECT:
				onSatelliteDown();
				break;
			case ObjEvent.INIT:
				onSatelliteReady();
				break;
			}
		}

		@Override
		public boolean hasInterestIn(ObjEvent e) {
			return true;
		}

	}
	
	private class PlanetListener implements IObjEventListener {

		@Override
		public void processObjEvent(ObjEvent e) {
			switch(e.getType()) {
			case ObjEvent.DISCONNECT:
				onPlanetDown();
				break;
			case ObjEvent.INIT:
				onPlanetReady();
				// Init and transaction events wake the run loop instead of waiting out the timeout.
				triggerReplication();
				break;
			case ObjEvent.TRANSACTION:
				triggerReplication();
				break;
			}
		}

		@Override
		public boolean hasInterestIn(ObjEvent e) {
			return true;
		}

	}
	
	private boolean planetReady = false;
	private boolean satelliteReady = false;
	
	private void onPlanetReady() {
		planetReady = true;
	}

	private void onSatelliteReady() {
		satelliteReady = true;
	}
	
	private void onPlanetDown() {
		// used to inactivate connectivity
		getPlanet(true);
	}

	private void onSatelliteDown() {
		// used to inactivate connectivity
		getSatellite(true);
	}
	
	/**
	 * With logout true, drops the client and returns null. Otherwise logs in lazily and returns
	 * the client only once the ready event has arrived; null means skip this run. Synchronized so
	 * logout and login never interleave on satelliteClient.
	 */
	private synchronized HttpObjClient getSatellite(boolean logout) {
		logger.report(3, getClass().getName() + " getSatellite ", " logout=" + logout + " url: " + satelliteUrl);
		if(logout) {
			satelliteReady = false;
			if(satelliteClient != null) {
				satelliteClient.logout(satelliteUrl);
				satelliteClient = null;
			}
			return null;
		}
		
		if(satelliteClient == null) {
			// Readiness must come from the new login's event, not from an earlier session.
			satelliteReady = false;
			HttpObjClient client = new HttpObjClient();
			try {
				client.login(satelliteListener, satelliteUrl, 1, satelliteUid, satellitePwd, "rep");
				// Assigned only when login throws nothing; a failed login leaves null and is
				// retried on the next run.
				satelliteClient = client;
				satelliteClient.setUrl(satelliteUrl);
			} catch (TransactException e) { e.printStackTrace(); }
		}
		
		if(satelliteClient == null) 
			return null; // keep going on next run
		
		// check if the listener has received the ready event
		if(satelliteReady) { 
			return satelliteClient;
		} else {
			// replication user is temp. not logged in to satellite, retry later
			return null;
		}
	}

	/**
	 * Same rules as getSatellite, for the planet side.
	 */
	private synchronized HttpObjClient getPlanet(boolean logout) {
		logger.report(3, getClass().getName() + " getPlanet ", " logout=" + logout + " url: " + planetUrl);
		if(logout) {
			planetReady = false;
			if(planetClient != null) {
				planetClient.logout(planetUrl);
				planetClient = null;
			}
			return null;
		}
		
		if(planetClient == null) {
			planetReady = false;
			HttpObjClient client = new HttpObjClient();
			try {
				client.login(planetListener, planetUrl, 1, planetUid, planetPwd, "rep");
				planetClient = client;
				planetClient.setUrl(planetUrl);
			} catch (TransactException e) { e.printStackTrace(); }
		}
		
		if(planetClient == null) 
			return null; // keep going on next run
		
		// check if the listener has received the ready event
		if(planetReady) { 
			return planetClient;
		} else {
			// replication user is temp. not logged in to planet, retry later
			return null;
		}
	}
	
	/**
	 * Returns true if any table reported activity. The satellite is only contacted once the planet
	 * is ready. Both trees are reset so every table is visited again on each run, and the master
	 * tree is finished before the slave tree starts.
	 */
	protected boolean replicate(int run) throws Exception {
		boolean activity = false;
		
		logger.report(3, getClass().getName() + " replicate", " run: " + run);

		HttpObjClient planet = getPlanet(false);

		if(planet != null) {
			HttpObjClient satellite = getSatellite(false);
			
			if(satellite != null) {
				master.reset();
				slave.reset();
				
				// process the master tree first
				int pass = 0;
				// A pass stops at tables whose dependencies are not done yet, so passes repeat
				// until the whole tree is done, or until shutDown stops them.
				while(!stop && !master.allDone()) {
					// keep passing over the tree until every table has been replicated
					if(replicateTableTree("master", satellite, planet, master, pass, run))
						activity = true;
					pass++;
				}
				
				// process the slave tree second
				pass = 0;
				while(!stop && !slave.allDone()) {
					// keep passing over the tree until every table has been replicated
					if(replicateTableTree("slave", satellite, planet, slave, pass, run))
						activity = true;
					pass++;
				}
			}
		}
		return activity;
	}
	
	protected boolean replicateTableTree(String context, HttpObjClient satellite, HttpObjClient planet, TableTree tableTree, int pass, int run) throws Exception {
		return tableTree.replicate(context, satellite, planet, pass, run);
	}
	
	protected boolean isDone(TableTree tableTree) throws Exception {
		return tableTree.allDone();
	}
	
	abstract protected boolean replicateTable(String context, TableTree tableTree, HttpObjClient satellite, HttpObjClient planet) throws Exception;
	
	/**
	 * One node per table. Children replicate after their parent; dependencies name tables anywhere
	 * in the same tree that must be done first.
	 */
	protected class TableTree {
		private TableTree parent;
		private String name;
		private Vector<String> dependencies = new Vector<>();
		private LinkedHashMap<String, TableTree> children = new LinkedHashMap<>();
		
		private boolean done;
		private LinkedHashMap<String, Object> keyFilterColumnValues = new LinkedHashMap<>();

		public String getName() {
			return name;
		}
		
		public TableTree(TableTree parent, String name) {
			this.parent = parent;
			this.name = name;
		}
		
		/**
		 * True only if this node and every descendant are done.
		 */
		public boolean allDone() {
			if(isDone()) {
				for(String cn : children.keySet()) {
					TableTree c = children.get(cn);
					if(!c.allDone())
						return false;
				}
				return true;
			}
			else return false;
		}
		
		public TableTree addChild(String name) {
			TableTree child = new TableTree(this, name);
			children.put(name, child);
			return child;
		}

		public TableTree getRoot() {
			if(parent == null) return this;
			else return parent.getRoot();
		}
		
		/**
		 * Depth-first search returning the first node with this name, or null.
		 */
		public TableTree getNode(String name) {
			if(this.name.equals(name))
				return this;
			else for(String cn : children.keySet()) {
				TableTree c = children.get(cn);
				TableTree t = c.getNode(name);
				if(t != null)
					return t;
			}
			return null;
		}

		public void reset() {
			setDone(false);
			for(String cn : children.keySet()) {
				TableTree c = children.get(cn);
				c.reset();
			}
			
		}
		
		/**
		 * @return the done
		 */
		public boolean isDone() {
			return done;
		}

		/**
		 * @param done the done to set
		 */
		public void setDone(boolean done) {
			this.done = done;
		}
		/**
		 * Replicates this table once its dependencies are done, then its children.
		 * 
		 * @param context
		 * @param satellite
		 * @param planet
		 * @param pass
		 * @param run
		 * @throws Exception 
		 */
		public boolean replicate(String context, HttpObjClient satellite, HttpObjClient planet, int pass, int run) throws Exception {
			logger.report(3, getClass().getName() + " replicate", " context: " + context + " run: " + run);
			boolean activity = false;
			// first check if it is done
			if(!isDone()) {
				
				// are all dependencies satisfied
				for(String key : dependencies) {
					// Resolved from the root, so a dependency can be any table in this tree but
					// not in the other tree. An unknown name throws.
					TableTree dep = getRoot().getNode(key);
					if(dep == null) 
						throw new Exception("unknown dependency: " + key);
					else if(!dep.isDone())
						return false; // not all dependencies are satisfied, return now
				}
				// all dependencies statisfied go ahead and replicate this table tree
				if(stop) 
					return false;
				
				// done is set only after this returns; an exception leaves the table not done.
				if(replicateTable(context, this, satellite, planet))
					activity = true;
				
				// Set whether or not there was activity, so a table is replicated at most once per
				// run.
				setDone(true);
			}

			// all dependencies for this table tree are done, proceed with children
			for(String cn : children.keySet()) {
				TableTree c = children.get(cn);
				// run+1 gives each level of children the next run value; a child's activity counts
				// toward this return value.
				if(c.replicate(context, satellite, planet, pass, run+1))
					activity = true;
				if(stop) 
					return false;
			}
			return activity;
		}	

		public LinkedHashMap<String, Object> getKeyFilterColumnValues() {
			return keyFilterColumnValues;
		}

		public void addKeyFilterColumnValue(String name, Object value) {
			keyFilterColumnValues.put(name ,value);
		}


	}

	public LinkedHashMap<String, Object> getKeyFilterColumnValues() {
		return keyFilterColumnValues; 
	}
	
	/**
	 * 
	 * @param cache
	 * @throws Exception
	 */
	public ReplicationEngine(Cache cache, LinkedHashMap<String, Object> keyFilterColumnValues, ILogger logger) throws Exception {
		this.logger = logger;
		this.cache = cache;
		// Stored as passed in; getKeyFilterColumnValues returns this same map.
		this.keyFilterColumnValues = keyFilterColumnValues;
		CacheTable head = getReplicationHead(cache, "head-slave");
		slave = new TableTree(null,head.getTableName());
		for(String cn : head.getCacheTableColumns().keySet()) {
			CacheTableColumn ctc = head.getCacheTableColumns().get(cn);
			Object o = getKeyFilterColumnValues().get(ctc.getColumnName());
			if(o!=null) {
				slave.addKeyFilterColumnValue(ctc.getColumnName(), o);
			}
		}

		Vector<CacheTable> v = getReplicationTables(cache, "slave");
		// add this to the queue of tables to tables to process
		int before;
		int after;
		// Each call moves at most one table out of v. The loop ends when v is empty and throws if
		// a call removed nothing; for example, 3 tables take 3 iterations.
		do {
			before = v.size();
			addToTableTree(slave, v);
			after = v.size();
			
			// if all in v have been processed then were are done 
			if(v.size() <= 0)
				break;
			
			// as long as progress is made keep going
			if(after <= 0 || after != before)
				continue;
			
			// unable to parse all the tables into a tree 
			throw new Exception(">> Unable to resolve slave replication tree " + v);
		} while(true);
		
		head = getReplicationHead(cache, "head-master");
		master = new TableTree(null,head.getTableName());
		for(String cn : head.getCacheTableColumns().keySet()) {
			CacheTableColumn ctc = head.getCacheTableColumns().get(cn);
			Object o = getKeyFilterColumnValues().get(ctc.getColumnName());
			if(o!=null) {
				master.addKeyFilterColumnValue(ctc.getColumnName(), o);
			}
		}

		v = getReplicationTables(cache, "master");
		// add this to the queue of tables to tables to process
		do {
			before = v.size();
			addToTableTree(master, v);
			after = v.size();
			
			// if all in v have been processed then were are done 
			if(v.size() <= 0)
				break;
			
			// as long as progress is made keep going
			if(after <= 0 || after != before)
				continue;
			
			// unable to parse all the tables into a tree 
			throw new Exception(">> Unable to resolve master replication tree " + v);
		} while(true);

	}
	
	/**
	 * Substring match, so any table whose replication text contains the word is selected, except
	 * the head of that tree, which is its root.
	 */
	private Vector<CacheTable> getReplicationTables(Cache cache, String replication) {
		Vector<CacheTable> v = new Vector<>();
		for(String t : cache.getCacheTables().keySet()) {
			CacheTable ct = cache.getCacheTables().get(t);
			String r = ct.getReplication();
			if(r != null && r.contains(replication) && !r.contains("head-" + replication))
				v.add(ct);
		}
		return v;
	}

	/**
	 * First match in cache iteration order, or null if none.
	 */
	private CacheTable getReplicationHead(Cache cache, String replication) {
		Vector<CacheTable> v = new Vector<>();
		for(String t : cache.getCacheTables().keySet()) {
			CacheTable ct = cache.getCacheTables().get(t);
			String r = ct.getReplication();
			if(r != null && r.contains(replication))
				return ct;
		}
		return null;
	}
	
	/**
	 * Moves the first table of v whose replication parent is already in the tree (or that has none)
	 * into the tree, below that parent or the root; the others wait for a later call.
	 * 
	 * @param root
	 * @param v
	 * @throws Exception
	 */
	private void addToTableTree(TableTree root, Vector<CacheTable> v) throws Exception {
		Iterator<CacheTable> iterator = v.iterator();
		while(iterator.hasNext()) {
			CacheTable ct = iterator.next();
			String parent = null;
			Vector<String> deps = new Vector<>();
			boolean self = false;
			// first check fks in ct and classify into dependencies and parent
			for(String fkn : ct.getForeignKeys().keySet()) {
				CacheForeignKey cfk = ct.getForeignKeys().get(fkn);
				String replication = cfk.getReplication();
				if(replication != null) {
					if(replication.equalsIgnoreCase("p")) {
						if(parent != null) {
							throw new Exception("Table " + ct.getTableName() + "  more than one Replication Parent defined");
						}
						parent = cfk.getParentTable().getTableName();
					}
					else if(replication.equalsIgnoreCase("d")) {
						// add the dependencies
						deps.add(cfk.getParentTable().getTableName());
					}
					else if(replication.equalsIgnoreCase("s")) {
						self = true;
					}
				}
			}

			if(parent == null) {
				// ready to add as a child to the root
				TableTree tt = root.addChild(ct.getTableName()); // add table to root as child
				tt.dependencies.addAll(deps); // add dependencies as such
				for(String cn : ct.getCacheTableColumns().keySet()) {
					CacheTableColumn ctc = ct.getCacheTableColumns().get(cn);
					Object o = getKeyFilterColumnValues().get(ctc.getColumnName());
					if(o!=null) {
						tt.addKeyFilterColumnValue(ctc.getColumnName(), o);
					}
				}

				v.remove(ct); // processed
				return;
			}

			// get parent
			TableTree ptt = root.getNode(parent); // returns the table tree node for the parent
			if(ptt != null) {
				TableTree tt = ptt.addChild(ct.getTableName());
				tt.dependencies.addAll(deps);
				for(String cn : ct.getCacheTableColumns().keySet()) {
					CacheTableColumn ctc = ct.getCacheTableColumns().get(cn);
					Object o = getKeyFilterColumnValues().get(ctc.getColumnName());
					if(o!=null) {
						tt.addKeyFilterColumnValue(ctc.getColumnName(), o);
					}
				}
				
				v.remove(ct); // processed
				return;
			}
			// parent not in the tree yet: try the next table
		}
	}
	
	@Override
	public void run() {
		logger.report(2, getClass().getName() + " run", " started Replication Engine");
		int state = 0;
		int run = 0;
		long timeout = 1000;
		while(!stop) {
			// wait for a trigger or until the timeout has passed
			synchronized(eventSem) {
				try {
					// Returns on timeout, on notify, or spuriously; every wake leads to a
					// replicate call. An interrupt is only printed and the loop continues.
					eventSem.wait(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Checked after the wait so that shutDown during the wait starts no further run.
			if(stop) break;

			try {
				if(replicate(run)) {
					timeout = 1000;
				}
				else {
					// nothing replicated, sleep longer
					timeout = 20000;
				}
			}
			catch(Exception e) {
				logger.report(5, getClass().getName() + " run", "", e);
				onPlanetDown();
				onSatelliteDown();
			}
		}

		logger.report(2, getClass().getName() + " run", " stopped Replication Engine");
	}

	/**
	 * Wakes the run loop early. If it is not waiting at that moment the notify is lost, and the
	 * next run comes when the current timeout ends.
	 */
	public void triggerReplication() {
		synchronized(eventSem) {
			eventSem.notifyAll();
		}
	}
	
	/**
	 * Sets stop before notifying so the woken loop sees it. A run in progress checks stop between
	 * tables.
	 */
	public void shutDown() {
		stop = true;
		synchronized(eventSem) {
			eventSem.notifyAll();
		}
	}
	/**
	 * @return the planetUrl
	 */
	public String getPlanetUrl() {
		return planetUrl;
	}
	/**
	 * @param planetUrl the planetUrl to set
	 */
	public void setPlanetUrl(String planetUrl) {
		this.planetUrl = planetUrl;
	}
	/**
	 * @return the planetUid
	 */
	public String getPlanetUid() {
		return planetUid;
	}
	/**
	 * @param planetUid the planetUid to set
	 */
	public void setPlanetUid(String planetUid) {
		this.planetUid = planetUid;
	}
	/**
	 * @return the planetPwd
	 */
	public String getPlanetPwd() {
		return planetPwd;
	}
	/**
	 * @param planetPwd the planetPwd to set
	 */
	public void setPlanetPwd(String planetPwd) {
		this.planetPwd = planetPwd;
	}
	/**
	 * @return the satelliteUrl
	 */
	public String getSatelliteUrl() {
		return satelliteUrl;
	}
	/**
	 * @param satelliteUrl the satelliteUrl to set
	 */
	public void setSatelliteUrl(String satelliteUrl) {
		this.satelliteUrl = satelliteUrl;
	}
	/**
	 * @return the satelliteUid
	 */
	public String getSatelliteUid() {
		return satelliteUid;
	}
	/**
	 * @param satelliteUid the satelliteUid to set
	 */
	public void setSatelliteUid(String satelliteUid) {
		this.satelliteUid = satelliteUid;
	}
	/**
	 * @return the satellitePwd
	 */
	public String getSatellitePwd() {
		return satellitePwd;
	}
	/**
	 * @param satellitePwd the satellitePwd to set
	 */
	public void setSatellitePwd(String satellitePwd) {
		this.satellitePwd = satellitePwd;
	}
}
