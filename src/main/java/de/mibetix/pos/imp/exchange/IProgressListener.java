package de.mibetix.pos.imp.exchange;

/**
 * Told the progress of an import, from 0 to 1 (done).
 */
public interface IProgressListener {

	void updateProgress(double progress);
}
