package com.j256.ormlite.dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Raw results of a query. It allows you to iterate through the "raw" results either as String arrays or through a
 * {@link RawRowMapper}. You can call {@link #close()} directly to close it.
 * 
 * See {@link CloseableIterable} for more information on iterating over elements and closing.
 */
public interface RawResults extends CloseableIterable<String[]> {

	/**
	 * Return the number of columns in the result set.
	 */
	public int getNumberColumns();

	/**
	 * Return the names of the columns.
	 */
	public String[] getColumnNames();

	/**
	 * Map each row of the raw results with the given mapper and return the mapped list.
	 */
	public <T> List<T> getMappedResults(RawRowMapper<T> mapper) throws SQLException;

	/**
	 * Return the raw results as a list of array of strings.
	 */
	public List<String[]> getResults() throws SQLException;

	/**
	 * Iterator over the rows.
	 */
	public <T> CloseableIterator<T> iterator(RawRowMapper<T> mapper);

	/**
	 * Closes the result set.
	 */
	public void close() throws SQLException;
}
