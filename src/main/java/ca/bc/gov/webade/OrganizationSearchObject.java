package ca.bc.gov.webade;

/**
 * Search criteria for organizations. Each attribute carries a search value and whether the
 * datastore supports searching by it.
 */
public class OrganizationSearchObject {
	private TextSearchAttribute name = new TextSearchAttribute();
	private TextSearchAttribute organizationTypeCode = new TextSearchAttribute();

	/**
	 * @return Returns the name.
	 */
	public TextSearchAttribute getName() {
		return name;
	}

	/**
	 * @return Returns the organizationTypeCode.
	 */
	public TextSearchAttribute getOrganizationTypeCode() {
		return organizationTypeCode;
	}
}
