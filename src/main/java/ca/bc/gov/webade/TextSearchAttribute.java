package ca.bc.gov.webade;

/**
 * A text criterion of a search object: the value searched for (null for none) and whether the
 * datastore supports it.
 */
public class TextSearchAttribute {
	private String searchValue;
	private boolean supported;

	/**
	 * @return Returns the searchValue.
	 */
	public String getSearchValue() {
		return searchValue;
	}

	/**
	 * @param searchValue
	 *            The searchValue to set.
	 */
	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	/**
	 * @return Returns the supported flag.
	 */
	public boolean isSupported() {
		return supported;
	}

	/**
	 * @param supported
	 *            The supported flag to set.
	 */
	public void setSupported(boolean supported) {
		this.supported = supported;
	}
}
