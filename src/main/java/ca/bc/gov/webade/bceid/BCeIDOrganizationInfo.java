package ca.bc.gov.webade.bceid;

import ca.bc.gov.webade.MinistryOrganizationInfo;

import java.util.Date;
import java.util.Locale;

/**
 * Organization details from BCeID. Equality rests on the business GUID alone, and the business
 * number doubles as the organization code.
 */
public class BCeIDOrganizationInfo implements MinistryOrganizationInfo {
	private String legalBusinessName;
	private String businessNumber;
	private String tradingName;
	private String businessGuid;
	private long revisionCount;
	private Date effectiveDate;
	private Date expiryDate;

	/**
	 * @see ca.bc.gov.webade.MinistryOrganizationInfo#getOrganizationCode()
	 */
	public String getOrganizationCode() {
		// The business number is held as text and is only exposed that way; both numeric variants
		// below always throw.
		return businessNumber;
	}

	/**
	 * @see ca.bc.gov.webade.MinistryOrganizationInfo#getOrganizationCodeAsInt()
	 */
	public int getOrganizationCodeAsInt() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("BCeID Organizations do not support numeric Organization Codes");
	}

	/**
	 * @see ca.bc.gov.webade.MinistryOrganizationInfo#getOrganizationCodeAsLong()
	 */
	public long getOrganizationCodeAsLong() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("BCeID Organizations do not support numeric Organization Codes");
	}

	/**
	 * @return Returns the businessGuid.
	 */
	public String getBusinessGuid() {
		return businessGuid;
	}

	/**
	 * @param businessGuid
	 *            The businessGuid to set.
	 */
	public void setBusinessGuid(String businessGuid) {
		this.businessGuid = businessGuid;
	}

	/**
	 * @return Returns the businessNumber.
	 */
	public String getBusinessNumber() {
		return businessNumber;
	}

	/**
	 * @param businessNumber
	 *            The businessNumber to set.
	 */
	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
	}

	/**
	 * @return Returns the legalBusinessName.
	 */
	public String getLegalBusinessName() {
		return legalBusinessName;
	}

	/**
	 * @param legalBusinessName
	 *            The legalBusinessName to set.
	 */
	public void setLegalBusinessName(String legalBusinessName) {
		this.legalBusinessName = legalBusinessName;
	}

	/**
	 * @return Returns the effectiveDate.
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @param effectiveDate
	 *            The effectiveDate to set.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * @return Returns the expiryDate.
	 */
	public Date getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @param expiryDate
	 *            The expiryDate to set.
	 */
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @return Returns the revisionCount.
	 */
	public long getRevisionCount() {
		return revisionCount;
	}

	/**
	 * @param revisionCount
	 *            The revisionCount to set.
	 */
	public void setRevisionCount(long revisionCount) {
		this.revisionCount = revisionCount;
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// Copies each field through its accessor. The two dates are copied, so the clone's can be
		// changed in place without touching the original's.
		BCeIDOrganizationInfo clone = new BCeIDOrganizationInfo();
		clone.setBusinessGuid(this.getBusinessGuid());
		clone.setLegalBusinessName(this.getLegalBusinessName());
		clone.setBusinessNumber(this.getBusinessNumber());
		clone.setTradingName(this.getTradingName());
		clone.setEffectiveDate(this.getEffectiveDate() == null ? null : (Date) this.getEffectiveDate().clone());
		clone.setExpiryDate(this.getExpiryDate() == null ? null : (Date) this.getExpiryDate().clone());
		clone.setRevisionCount(this.getRevisionCount());
		return clone;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof BCeIDOrganizationInfo) {
			BCeIDOrganizationInfo infoObj = (BCeIDOrganizationInfo) obj;
			// Only the business GUID is compared, ignoring case. Two null GUIDs are equal, and a
			// null GUID never equals a non-null one. Names, number, dates and revision count play
			// no part.
			equals = ((infoObj.getBusinessGuid() == null && infoObj.getBusinessGuid() == this.getBusinessGuid())
					|| (infoObj.getBusinessGuid() != null
							&& infoObj.getBusinessGuid().equalsIgnoreCase(this.getBusinessGuid())));
		}
		return equals;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Hashes the business GUID that equals compares, case folded; a null GUID hashes to 0.
		return this.getBusinessGuid() == null ? 0 : this.getBusinessGuid().toLowerCase(Locale.ROOT).hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Returns null when no legal business name has been set.
		return this.getLegalBusinessName();
	}

	/**
	 * @return the tradingName
	 */
	public String getTradingName() {
		return tradingName;
	}

	/**
	 * @param tradingName
	 *            the tradingName to set
	 */
	public void setTradingName(String tradingName) {
		this.tradingName = tradingName;
	}

}
