package ca.bc.gov.webade;

/**
 * Details that a ministry keeps about an organization, held by the Organization as its ministry
 * info.
 */
public interface MinistryOrganizationInfo {

	/**
	 * @return Returns the organizationCode.
	 */
	public String getOrganizationCode();

	/**
	 * @return Returns the organizationCode as an int.
	 */
	public int getOrganizationCodeAsInt();

	/**
	 * @return Returns the organizationCode as a long.
	 */
	public long getOrganizationCodeAsLong();
}
