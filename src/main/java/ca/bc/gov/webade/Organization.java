package ca.bc.gov.webade;

/**
 * A generic organization, with the ministry's own details as its ministry info.
 */
public class Organization {
	private long organizationId;
	private String name;
	private String description;
	private String organizationType;
	private MinistryOrganizationInfo ministryInfo;

	/**
	 * @return Returns the organizationId.
	 */
	public long getOrganizationId() {
		return organizationId;
	}

	/**
	 * @param organizationId
	 *            The organizationId to set.
	 */
	public void setOrganizationId(long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the organizationType.
	 */
	public String getOrganizationType() {
		return organizationType;
	}

	/**
	 * @param organizationType
	 *            The organizationType to set.
	 */
	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType;
	}

	/**
	 * @return Returns the ministryInfo.
	 */
	public MinistryOrganizationInfo getMinistryInfo() {
		return ministryInfo;
	}

	/**
	 * @param ministryInfo
	 *            The ministryInfo to set.
	 */
	public void setMinistryInfo(MinistryOrganizationInfo ministryInfo) {
		this.ministryInfo = ministryInfo;
	}
}
