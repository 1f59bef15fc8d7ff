package net.taldatec.transaction;

import java.io.Serializable;

/**
 * A reference from one table to its parent table. Its replication mark: "p" the parent in the
 * replication tree, "d" a table that must be replicated first, "s" a self reference.
 */
public class CacheForeignKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private CacheTable parentTable;
	private String replication;

	public CacheForeignKey(String name, CacheTable parentTable, String replication) {
		this.name = name;
		this.parentTable = parentTable;
		this.replication = replication;
	}

	public CacheTable getParentTable() {
		return parentTable;
	}

	public String getReplication() {
		return replication;
	}
}
