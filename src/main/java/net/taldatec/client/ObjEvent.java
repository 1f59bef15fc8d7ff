/*
 * Event passed to IObjEventListener instances, carrying one of the type codes below and, depending
 * on the type, the cache and the transaction that caused it; fields left out by the shorter
 * constructors stay null.
 */
package net.taldatec.client;

import java.util.EventObject;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.Transaction;

public class ObjEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /**
     * Type codes read by getType; TransactionHandler saves the cache on INIT, TRANSACTION and
     * DISCONNECT.
     */
    public final static int CONNECT		= 1;
    public final static int DISCONNECT	= 2;
    public final static int ACTIVITY	= 3;
    public final static int INIT		= 4;
    public final static int HEARTBEAT	= 5;
    public final static int TRANSACTION = 6;
    
    private Cache cache = null;
    private Transaction t = null;
    
    private int type;
    
    public ObjEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    public ObjEvent(Object source, int type, Cache cache) {
        super(source);
        this.type = type;
        this.cache = cache;
    }

    public ObjEvent(Object source, int type, Cache cache, Transaction t) {
        super(source);
        this.type = type;
        this.cache = cache;
        this.t = t;
    }

	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return Returns the cache.
	 */
	public Cache getCache() {
		return cache;
	}

	/**
	 * @return Returns the transaction.
	 */
	public Transaction getTransaction() {
		return t;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Gives a short code per type, for example "OBJEVENT HB" for a heartbeat; only TRANSACTION
		// adds the transaction's own string, and unknown codes show "??".
		String s = "OBJEVENT ";
		switch (type) {
			case CONNECT: s+="C"; break;
			case DISCONNECT: s+="D"; break;
			case ACTIVITY: s+="A"; break;
			case INIT: s+="I"; break;
			case HEARTBEAT: s+="HB"; break;
			case TRANSACTION: s+="T "+t; break;
			default: s+="??";
		}
		return s;
	}
}
