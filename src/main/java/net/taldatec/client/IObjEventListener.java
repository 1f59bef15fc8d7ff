/*
 * Receives ObjEvents; hasInterestIn decides whether processObjEvent is called.
 */
package net.taldatec.client;

public interface IObjEventListener {
	void processObjEvent(ObjEvent e);
	boolean hasInterestIn(ObjEvent e);
}
