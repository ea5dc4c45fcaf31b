/*
 * Search criteria for BCeID organizations, adding business GUID, legal business name, business
 * number and trading name text attributes to the inherited name and type code.
 * BCeIDOrganizationReadDatastore reads each attribute's search value when building its function
 * call.
 */
package ca.bc.gov.webade.bceid;

import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.TextSearchAttribute;

public final class BCeIDOrganizationSearchObject extends OrganizationSearchObject {
	private TextSearchAttribute legalBusinessName = new TextSearchAttribute();
	private TextSearchAttribute businessNumber = new TextSearchAttribute();
	private TextSearchAttribute businessGuid = new TextSearchAttribute();
	private TextSearchAttribute tradingName = new TextSearchAttribute();
	/**
	 * Creates a new BCeIDOrganizationSearchObject
	 */
	public BCeIDOrganizationSearchObject() {
		// Name is marked unsupported and the three BCeID attributes supported; trading name is
		// left at its default.
		this.getName().setSupported(false);
		this.getOrganizationTypeCode().setSupported(true);
		
		getBusinessGuid().setSupported(true);
		getLegalBusinessName().setSupported(true);
		getBusinessNumber().setSupported(true);
	}
	
	/**
   * @return Returns the businessGuid.
   */
	public TextSearchAttribute getBusinessGuid() {
		return businessGuid;
	}
	
	/**
   * @return Returns the businessNumber.
	 */
	public TextSearchAttribute getBusinessNumber() {
		return businessNumber;
	}
	
	/**
   * @return Returns the legalBusinessName.
	 */
	public TextSearchAttribute getLegalBusinessName() {
		return legalBusinessName;
	}
	
	/**
	 * @return the tradingName
	 */
	public TextSearchAttribute getTradingName() {
		return tradingName;
	}

	/**
	 * @param tradingName the tradingName to set
	 */
	public void setTradingName(TextSearchAttribute tradingName) {
		// Replaces the attribute object itself; the other three have no setters and keep the
		// instance created with the object.
		this.tradingName = tradingName;
	}
}
