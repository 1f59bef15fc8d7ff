package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * The page of a search result: offset (first entry, from 0), entries per page and, in a result, the number of entries found.
 */
public class Paging implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer offset;
	private Integer dataPerPage;
	private Integer numResults;

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Integer getDataPerPage() {
		return dataPerPage;
	}

	public void setDataPerPage(Integer dataPerPage) {
		this.dataPerPage = dataPerPage;
	}

	public Integer getNumResults() {
		return numResults;
	}

	public void setNumResults(Integer numResults) {
		this.numResults = numResults;
	}

	/**
	 * The page to answer for numResults entries: the requested one, kept inside the results; all
	 * entries when none was requested.
	 */
	public static Paging getResultPaging(int numResults, Paging paging) {
		Paging result = new Paging();
		result.setNumResults(numResults);
		int offset = paging == null || paging.getOffset() == null ? 0 : paging.getOffset();
		result.setOffset(Math.max(0, Math.min(offset, numResults)));
		result.setDataPerPage(paging == null || paging.getDataPerPage() == null ? numResults : paging.getDataPerPage());
		return result;
	}
}
