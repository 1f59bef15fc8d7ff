package de.mibetix.pos.beans;

/**
 * A row of an import file that could not be read (row -1: an error of the whole file).
 */
public class ParseError {

	private int rowId;
	private String description;

	public ParseError(int rowId, String description) {
		this.rowId = rowId;
		this.description = description;
	}

	public int getRowId() {
		return rowId;
	}

	public String getDescription() {
		return description;
	}
}
