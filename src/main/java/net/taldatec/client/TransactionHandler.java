/*
 * Posts one HTTP request on its own thread and reads serialized objects from the response, keeping
 * a local Cache current: a received Cache replaces it, and each Transaction is applied to it under
 * the cache lock. Each step is reported as an ObjEvent to listeners that are either called
 * directly or queued onto the Swing event thread. An optional cache store may save the cache after
 * INIT, TRANSACTION and DISCONNECT events. shutdown stops reading, after which run fires
 * DISCONNECT.
 */
package net.taldatec.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.taldatec.transaction.AsyncTransaction;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CompressedObjectBuffer;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

@SuppressWarnings("deprecation")
public class TransactionHandler extends Thread {

	private Cache cache = null;
	private boolean stop = false;
	private MonitorInputStream in;
	private ObjectInputStream oin = null;
	private HttpClient client;
	private PostMethod method;
	private Vector<IObjEventListener> objEventListeners = new Vector<IObjEventListener>();
	private Vector<IObjEventListener> objEventListenersSwing = new Vector<IObjEventListener>();
	private boolean useSwing = false;
	private ICacheStore cacheStore;
	
	/**
	 * Skips the duplicate check of addObjEventListener, so adding a listener twice delivers each
	 * event twice.
	 */
	public void addObjEventListenerSwing(IObjEventListener l) {
		synchronized (objEventListenersSwing) {
			objEventListenersSwing.add(l);
		}
	}

	public void addObjEventListener(IObjEventListener l) {
		// When called from the Swing event thread with Swing delivery on, the listener is later
		// called through invokeLater; otherwise it is called directly wherever the event is fired.
		// Duplicates are ignored.
		if (useSwing && SwingUtilities.isEventDispatchThread()) {		
			synchronized (objEventListenersSwing) {
				if (!objEventListenersSwing.contains(l)) objEventListenersSwing.add(l);
			}
		} else {
			synchronized (objEventListeners) {
				if (!objEventListeners.contains(l)) objEventListeners.add(l);
			}
		}
	}

	public void removeObjEventListener(IObjEventListener l) {
		synchronized (objEventListeners) {
			objEventListeners.remove(l);
		}
		synchronized (objEventListenersSwing) {
			objEventListenersSwing.remove(l);
		}
	}

	private class ObjEventInvoker implements Runnable {
		private ObjEvent e;
		private IObjEventListener l;
		public ObjEventInvoker(IObjEventListener l, ObjEvent e) {
			this.l = l;
			this.e = e;
		}
		public void run() {
			l.processObjEvent(e);
		}
	}
	
	private void fireObjEvent(ObjEvent e) {
		// These run while the list lock is held and block the firing thread until they return.
		synchronized (objEventListeners) {
			for (Iterator<IObjEventListener> i = objEventListeners.iterator(); i.hasNext();) {
				IObjEventListener l = i.next();
				if (l.hasInterestIn(e)) {
					l.processObjEvent(e);
				}
			}
		}
		if (useSwing) {
			synchronized (objEventListenersSwing) {
				for (Iterator<IObjEventListener> i = objEventListenersSwing.iterator(); i.hasNext();) {
					IObjEventListener l = i.next();			
					if (l.hasInterestIn(e)) {
						SwingUtilities.invokeLater(new ObjEventInvoker(l, e));
					}
				}
			}
		}
		
		// DISCONNECT saves with onDisconnect true, INIT and TRANSACTION with false; other types
		// save nothing.
		if (cacheStore != null && cacheStore.isSaveCache()) {
			switch (e.getType()) {
				case ObjEvent.DISCONNECT: cacheStore.saveCache(e.getCache(), true); break;
				case ObjEvent.INIT:
				case ObjEvent.TRANSACTION: cacheStore.saveCache(e.getCache(), false); break;
			}
		}
	}

	public void dumpObjEventListeners() {
		System.err.println("Listeners: ");
		synchronized (objEventListeners) {
			System.err.println(objEventListeners);	
		}		
		synchronized (objEventListenersSwing) {
			System.err.println(objEventListenersSwing);
		}
	}

	public void clear() {
		synchronized (objEventListeners) {
			objEventListeners.clear();
		}
		if (useSwing) {
			synchronized (objEventListenersSwing) {
				objEventListenersSwing.clear();
			}
		}
	}
	
	public TransactionHandler(HttpClient client, PostMethod method, IObjEventListener l, ICacheStore cacheStore, boolean useSwing) {
		this.client = client;
		this.method = method;		
		this.cacheStore = cacheStore;
		// Set before the listener is added, since addObjEventListener reads it to pick the list.
		this.useSwing = useSwing;
		addObjEventListener(l);
	}

	public void setReadOnlyCache(Cache cache) {
		this.cache = cache;
	}
	
	/**
	 * Without a network stream, reports a connection and then the cache given to setReadOnlyCache,
	 * so listeners and the store see it as if it had been received.
	 */
	public void initReadOnlyCache() {
		fireObjEvent(new ObjEvent(this, ObjEvent.CONNECT));

		// signal created/disconnected cache
		fireObjEvent(new ObjEvent(this, ObjEvent.INIT, cache));		
	}

	public void run() {
		try {
			int statusCode = client.executeMethod(method);
			// A status other than 200 ends the run in the general catch, so listeners see
			// DISCONNECT without CONNECT.
			if (statusCode != HttpStatus.SC_OK) {
				throw new TransactException(15,statusCode+"");
			}

			in = new MonitorInputStream(method.getResponseBodyAsStream());
			oin = new ObjectInputStream(in);

			fireObjEvent(new ObjEvent(this, ObjEvent.CONNECT));

			while (!stop) {
				// Blocks until the next object; shutdown ends the wait by stopping the monitor
				// stream or aborting the request.
				Object o = oin.readUnshared();

				if (o != null) {
					Vector<Serializable> vo = new Vector<Serializable>();
					// A CompressedObjectBuffer unpacks into several objects, handled in order.
					if (o instanceof CompressedObjectBuffer) {
						CompressedObjectBuffer cob = (CompressedObjectBuffer) o;
						cob.getObjects(vo);
					} else {
						vo.add((Serializable) o);
					}

					Iterator<Serializable> io = vo.iterator();
					while (io.hasNext()) {
						o = io.next();

						if (o instanceof Cache) {
							cache = (Cache) o;

							// signal created/disconnected cache
							fireObjEvent(new ObjEvent(this, ObjEvent.INIT, cache));
						} else if (o instanceof Transaction) {

							// Heartbeats surround each transaction; TRANSACTION fires only when
							// executeCache succeeds.
							fireObjEvent(new ObjEvent(this, ObjEvent.HEARTBEAT, null, null));

							Transaction t = (Transaction) o;

							try {
								// The lock keeps this thread and execute callers from changing the
								// cache at the same time.
								synchronized (cache) {
									t.executeCache(cache);
								}

								// signal transaction
								fireObjEvent(new ObjEvent(this, ObjEvent.TRANSACTION, cache, t));

							} catch (TransactException e) {
								e.printStackTrace();
							}

							fireObjEvent(new ObjEvent(this, ObjEvent.HEARTBEAT, null, null));

						} else if (o instanceof Byte) {
							fireObjEvent(new ObjEvent(this, ObjEvent.HEARTBEAT, null, null));
						} else {
							System.err.println("Unknown:" + o);
						}
					}
				}
			}

		} catch (IOException ex) {
			System.err.println(ex.getMessage());
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			if (oin != null)
				try {
					oin.close();
				} catch (Exception ex1) {
				}			
			if (in != null)
				try {
					in.close();
				} catch (IOException ex1) {
				}
			if (method != null) {
				method.abort();
				method = null;
			}
			
		}

		// Carries the last cache so the store can save it on disconnect.
		fireObjEvent(new ObjEvent(this, ObjEvent.DISCONNECT, cache));
	}

	public void execute(AsyncTransaction t, IAsyncResultListener l) throws TransactException {
		// Needs a cache set first, by setReadOnlyCache or from the stream; locking null throws
		// NullPointerException.
		synchronized (cache) {
			t.executeCache(cache, l);
		}
	}

	public Serializable execute(Transaction t) throws TransactException {
		Serializable s;
		synchronized (cache) {
			s = t.executeCache(cache);
		}
		return s;
	}

	public Cache getCache() {
		return cache;
	}

	public void shutdown() {
        System.err.println(new Date()+" telling transactionhandler to shut down");

		// Setting stop alone would not wake a blocked read, so the retry wait is ended and the
		// request aborted too.
		stop = true;
		if (in != null)
			in.shutDown();
		if (method != null) {
                method.abort();
				method = null;
		}
        System.err.println(new Date()+" th shutdown() left");
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		System.out.println("--TransactionHandler");
	}
}
