package de.mibetix.pos.imp.datasource;

/**
 * Told on the FX thread when a PosDataLoader has loaded its data.
 */
public interface IDataListener {

	void dataLoaded();
}
