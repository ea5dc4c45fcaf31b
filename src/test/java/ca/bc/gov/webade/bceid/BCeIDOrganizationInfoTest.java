/*
 * Checks the contract of BCeIDOrganizationInfo as these tests pin it down. The business number is
 * the only organization code, and the int and long forms throw UnsupportedOperationException.
 * Equality and hashCode follow the business GUID alone, so "ab12" and "AB12" match and two null
 * GUIDs are equal. clone copies every field and gives the copy Date objects of its own.
 */
package ca.bc.gov.webade.bceid;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class BCeIDOrganizationInfoTest {

	/**
	 * Only the GUID and legal name are set, so each equality case varies just the fields it is
	 * about.
	 */
	private static BCeIDOrganizationInfo info(String guid, String legalBusinessName) {
		BCeIDOrganizationInfo info = new BCeIDOrganizationInfo();
		info.setBusinessGuid(guid);
		info.setLegalBusinessName(legalBusinessName);
		return info;
	}

	@Test
	public void businessNumberIsTheOnlyOrganizationCode() {
		BCeIDOrganizationInfo info = info("ab12", "Acme Ltd.");
		info.setBusinessNumber("123456789");
		assertEquals("123456789", info.getOrganizationCode());
		// fail() is reached only if the call returns normally, so each numeric form must throw for
		// the test to pass.
		try {
			info.getOrganizationCodeAsInt();
			fail();
		} catch (UnsupportedOperationException e) {
		}
		try {
			info.getOrganizationCodeAsLong();
			fail();
		} catch (UnsupportedOperationException e) {
		}
	}

	@Test
	public void equalityAndHashCodeFollowTheGuid() {
		assertEquals(info("ab12", "Acme Ltd."), info("AB12", "Acme Limited"));
		assertEquals(info("ab12", "Acme Ltd.").hashCode(), info("AB12", "Acme Limited").hashCode());
		assertNotEquals(info("ab12", "Acme Ltd."), info("cd34", "Acme Ltd."));
		// Null GUIDs are equal whatever the legal name, and the next two lines check null against
		// non-null in both orders, so equals must guard the null on either side.
		assertEquals(info(null, "Acme Ltd."), info(null, "Other Ltd."));
		assertNotEquals(info(null, "Acme Ltd."), info("ab12", "Acme Ltd."));
		assertNotEquals(info("ab12", "Acme Ltd."), info(null, "Acme Ltd."));
		assertEquals(info(null, null).hashCode(), info(null, null).hashCode());
		// The legal name must not feed the hash, or equal objects such as these could hash apart.
		assertEquals(info("ab12", null).hashCode(), info("ab12", "Acme Ltd.").hashCode());
	}

	@Test
	public void cloneCarriesEveryFieldWithItsOwnDates() {
		BCeIDOrganizationInfo info = info("ab12", "Acme Ltd.");
		info.setBusinessNumber("123456789");
		info.setTradingName("Acme");
		info.setEffectiveDate(new Date(1000));
		info.setExpiryDate(new Date(2000));
		info.setRevisionCount(4);

		BCeIDOrganizationInfo clone = (BCeIDOrganizationInfo) info.clone();
		assertEquals(info, clone);
		assertEquals("ab12", clone.getBusinessGuid());
		assertEquals("Acme Ltd.", clone.getLegalBusinessName());
		assertEquals("123456789", clone.getBusinessNumber());
		assertEquals("Acme", clone.getTradingName());
		assertEquals(new Date(1000), clone.getEffectiveDate());
		assertEquals(new Date(2000), clone.getExpiryDate());
		assertEquals(4, clone.getRevisionCount());

		// Changing the copy's dates must leave the original's alone, which fails if clone shares
		// the Date objects.
		clone.getEffectiveDate().setTime(5000);
		clone.getExpiryDate().setTime(6000);
		assertEquals(new Date(1000), info.getEffectiveDate());
		assertEquals(new Date(2000), info.getExpiryDate());
		// A null date must stay null in the copy.
		assertNull(((BCeIDOrganizationInfo) info(null, null).clone()).getEffectiveDate());
	}
}
