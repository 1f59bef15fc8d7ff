package de.mibetix.pos.exch;

/**
 * Data read from a foreign source, handed to AbstractImport.copy.
 */
public interface IData {
}
