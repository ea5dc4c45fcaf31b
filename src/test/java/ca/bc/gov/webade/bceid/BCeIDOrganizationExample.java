package ca.bc.gov.webade.bceid;

import ca.bc.gov.webade.ConnectionProxy;
import ca.bc.gov.webade.Organization;

import java.util.Iterator;

import stubs.OracleCursorDataSource;

/**
 * Does the calling program's part: sets a datastore going over the stand-in database, prints the
 * supported search criteria, loads the organization whose id is args[0] and finds those whose legal
 * business name matches args[1].
 */
public class BCeIDOrganizationExample {

	/**
	 * @param args
	 *            The organization id and a legal business name pattern.
	 * @throws Exception
	 *             When the datastore fails.
	 */
	public static void main(String[] args) throws Exception {
		BCeIDOrganizationReadDatastore datastore = new BCeIDOrganizationReadDatastore();
		datastore.init(new ConnectionProxy(new OracleCursorDataSource()));

		BCeIDOrganizationSearchObject metadata = (BCeIDOrganizationSearchObject) datastore.getOrganizationSearchMetadata();
		System.out.println("Supported criteria: name=" + metadata.getName().isSupported()
				+ " organizationTypeCode=" + metadata.getOrganizationTypeCode().isSupported()
				+ " businessGuid=" + metadata.getBusinessGuid().isSupported()
				+ " legalBusinessName=" + metadata.getLegalBusinessName().isSupported()
				+ " businessNumber=" + metadata.getBusinessNumber().isSupported()
				+ " tradingName=" + metadata.getTradingName().isSupported());

		Organization org = datastore.loadOrganization(Long.parseLong(args[0]));
		if (org == null) {
			System.out.println("No organization " + args[0]);
		} else {
			BCeIDOrganizationInfo info = (BCeIDOrganizationInfo) org.getMinistryInfo();
			System.out.println("Organization " + describe(org) + ", description " + org.getDescription()
					+ ", trading name " + info.getTradingName() + ", GUID " + info.getBusinessGuid()
					+ ", effective " + info.getEffectiveDate() + ", expiry " + info.getExpiryDate()
					+ ", revision " + info.getRevisionCount());
		}

		BCeIDOrganizationSearchObject search = new BCeIDOrganizationSearchObject();
		search.getLegalBusinessName().setSearchValue(args[1]);
		System.out.println("Legal business name like " + args[1] + ":");
		for (Iterator i = datastore.findOrganizations(search).iterator(); i.hasNext();) {
			System.out.println("  " + describe((Organization) i.next()));
		}
	}

	private static String describe(Organization org) {
		return org.getOrganizationId() + " " + org.getName() + " (" + org.getOrganizationType() + "), legal name "
				+ org.getMinistryInfo() + ", business number " + org.getMinistryInfo().getOrganizationCode();
	}
}
