/*
 * Runs BCeIDOrganizationReadDatastore against the PostgreSQL database that OracleCursorDataSource
 * reaches, with the database name picked per test. It checks that loading by id maps the row onto
 * Organization and BCeIDOrganizationInfo. It checks that finding works by each BCeID criterion and
 * by a plain OrganizationSearchObject, and which criteria the search metadata marks supported. It
 * also checks that a missing init or a failing query surfaces as WebADEException.
 */
package ca.bc.gov.webade.bceid;

import static org.junit.Assert.*;

import ca.bc.gov.webade.ConnectionProxy;
import ca.bc.gov.webade.Organization;
import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.WebADEException;

import java.sql.SQLException;
import java.util.List;

import org.junit.Test;

import stubs.OracleCursorDataSource;

public class BCeIDOrganizationReadDatastoreTest {

	/**
	 * setDatabaseName replaces the name in the URL the constructor set. The failure test passes
	 * "postgres" here so that the query fails.
	 */
	private static BCeIDOrganizationReadDatastore datastore(String databaseName) {
		OracleCursorDataSource dataSource = new OracleCursorDataSource();
		dataSource.setDatabaseName(databaseName);
		BCeIDOrganizationReadDatastore datastore = new BCeIDOrganizationReadDatastore();
		datastore.init(new ConnectionProxy(dataSource));
		return datastore;
	}

	@Test
	public void loadsOneOrganization() throws Exception {
		Organization org = datastore("bceid").loadOrganization(1);
		assertEquals(1, org.getOrganizationId());
		assertEquals("Coast Mountain Timber", org.getName());
		assertEquals("Forest licensee", org.getDescription());
		assertEquals("BUSINESS", org.getOrganizationType());
		BCeIDOrganizationInfo info = (BCeIDOrganizationInfo) org.getMinistryInfo();
		assertEquals("Coast Mountain Timber Ltd.", info.getLegalBusinessName());
		assertEquals("123456789", info.getBusinessNumber());
		assertEquals("CM Timber", info.getTradingName());
		assertEquals("A1B2C3D4E5F60718293A4B5C6D7E8F90", info.getBusinessGuid());
		assertEquals(java.sql.Date.valueOf("2001-04-01"), info.getEffectiveDate());
		assertEquals(java.sql.Date.valueOf("2030-03-31"), info.getExpiryDate());
		assertEquals(3, info.getRevisionCount());

		// An unknown id gives null rather than an exception.
		assertNull(datastore("bceid").loadOrganization(99));
	}

	/**
	 * Ids come out space-separated and trimmed. An empty list gives "", and the order of the
	 * results is part of each assertion.
	 */
	private static String ids(List orgs) {
		String ids = "";
		for (int i = 0; i < orgs.size(); i++) {
			ids += ((Organization) orgs.get(i)).getOrganizationId() + " ";
		}
		return ids.trim();
	}

	/**
	 * A null argument leaves that criterion without a search value.
	 */
	private static BCeIDOrganizationSearchObject search(String typeCode, String guid, String legalName,
			String businessNumber, String tradingName) {
		BCeIDOrganizationSearchObject search = new BCeIDOrganizationSearchObject();
		search.getOrganizationTypeCode().setSearchValue(typeCode);
		search.getBusinessGuid().setSearchValue(guid);
		search.getLegalBusinessName().setSearchValue(legalName);
		search.getBusinessNumber().setSearchValue(businessNumber);
		search.getTradingName().setSearchValue(tradingName);
		return search;
	}

	@Test
	public void findsOrganizations() throws Exception {
		BCeIDOrganizationReadDatastore datastore = datastore("bceid");
		// "business" matches the type "BUSINESS" and "%ltd%" matches names ending in "Ltd.". The
		// test therefore expects case-insensitive LIKE matching, with results in id order.
		List orgs = datastore.findOrganizations(search("business", null, "%ltd%", null, null));
		assertEquals("1 2", ids(orgs));
		// The ministry info's toString yields the legal business name.
		assertEquals("Fraser Valley Farms Ltd.", ((Organization) orgs.get(1)).getMinistryInfo().toString());
		assertEquals("3", ids(datastore.findOrganizations(search(null, "ffee%", null, null, null))));
		assertEquals("2", ids(datastore.findOrganizations(search(null, null, null, "987%", null))));
		assertEquals("1", ids(datastore.findOrganizations(search(null, null, null, null, "cm%"))));
		// Criteria combine: no organization has type "society" as well as a name matching "%ltd%",
		// so nothing comes back.
		assertEquals("", ids(datastore.findOrganizations(search("society", null, "%ltd%", null, null))));

		OrganizationSearchObject plain = new OrganizationSearchObject();
		// With no search values set, every organization comes back.
		assertEquals("1 2 3", ids(datastore.findOrganizations(plain)));
		plain.getName().setSearchValue("Okanagan%");
		assertEquals("3", ids(datastore.findOrganizations(plain)));
	}

	@Test
	public void searchMetadataFlagsTheSupportedCriteria() {
		// The metadata is read without init, so building it must not need a connection.
		BCeIDOrganizationSearchObject metadata = (BCeIDOrganizationSearchObject) new BCeIDOrganizationReadDatastore()
				.getOrganizationSearchMetadata();
		assertFalse(metadata.getName().isSupported());
		assertTrue(metadata.getOrganizationTypeCode().isSupported());
		assertTrue(metadata.getBusinessGuid().isSupported());
		assertTrue(metadata.getLegalBusinessName().isSupported());
		assertTrue(metadata.getBusinessNumber().isSupported());
		assertFalse(metadata.getTradingName().isSupported());
	}

	@Test
	public void failsWithoutInitOrSchema() {
		try {
			// With no init, the error is raised before any database work, so it carries no cause.
			new BCeIDOrganizationReadDatastore().loadOrganization(1);
			fail();
		} catch (WebADEException e) {
			assertNull(e.getCause());
		}
		try {
			// A database error reaches the caller wrapped, with the SQLException kept as its
			// cause.
			datastore("postgres").findOrganizations(new BCeIDOrganizationSearchObject());
			fail();
		} catch (WebADEException e) {
			assertTrue(e.getCause() instanceof SQLException);
		}
	}
}
