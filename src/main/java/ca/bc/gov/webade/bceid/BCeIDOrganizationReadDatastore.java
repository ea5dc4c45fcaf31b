/*
 * Reads BCeID organizations by calling functions of a database view package that each return an
 * Oracle cursor, turning every row into an Organization whose ministry info is a
 * BCeIDOrganizationInfo. loadOrganization fetches one row by id and findOrganizations fetches
 * every row matching a search object. Both call isInitialized first, borrow a connection from the
 * inherited connection proxy, map the common columns and then hand the same row to
 * loadBCeIDOrganization for the BCeID columns. Cursor, statement and connection are released in a
 * finally block, and any SQLException is wrapped in a WebADEException.
 */
package ca.bc.gov.webade.bceid;

import ca.bc.gov.webade.Organization;
import ca.bc.gov.webade.OrganizationSearchObject;
import ca.bc.gov.webade.WebADEDatabaseDatastore;
import ca.bc.gov.webade.WebADEException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleTypes;

public class BCeIDOrganizationReadDatastore extends WebADEDatabaseDatastore {
  /**
   * Column names read from the returned cursor; they must match the columns the package functions
   * select, or the getters throw SQLException.
   */
  private static final String COL_LEGAL_BUSINESS_NAME = "LEGAL_BUSINESS_NAME";

  private static final String COL_BUSINESS_NUMBER = "BUSINESS_NUMBER";

  private static final String COL_TRADING_NAME = "TRADING_NAME";

  private static final String COL_BUSINESS_GUID = "BUSINESS_GUID";

  private static final String COL_EFFECTIVE_DATE = "EFFECTIVE_DATE";

  private static final String COL_EXPIRY_DATE = "EXPIRY_DATE";

  private static final String COL_REVISION_COUNT = "REVISION_COUNT";

  private static final String PROC_GET_ORGANIZATION = "GET_BCEID_ORGANIZATION";

  private static final String PROC_GET_ORGANIZATIONS = "GET_BCEID_ORGANIZATIONS";

  private static final String PACKAGE_NAME = "BCEID_ORGANIZATION_VIEW";

  /**
   * @see ca.bc.gov.webade.OrganizationReadDatastore#getOrganizationSearchMetadata()
   */
  public OrganizationSearchObject getOrganizationSearchMetadata() {
    return new BCeIDOrganizationSearchObject();
  }

  /**
   * @see ca.bc.gov.webade.OrganizationReadDatastore#loadOrganization(long)
   */
  public Organization loadOrganization(long organizationId) throws WebADEException {
    isInitialized();
    Organization org = null;
    Connection conn = null;
    CallableStatement cstmt = null;
    ResultSet rs = null;
    try {
      conn = getConnectionProxy().getADEConnection();
      // JDBC escape syntax: the leading ? is the function's return value, the cursor, and the one
      // argument is the id.
      cstmt = conn.prepareCall("{? = call " + PACKAGE_NAME + "." + PROC_GET_ORGANIZATION + "(?)}");

      // x tracks parameter positions: the cursor takes position 1, so organizationId binds at 2.
      int x = 1;
      cstmt.registerOutParameter(x++, OracleTypes.CURSOR);
      cstmt.setLong(x++, organizationId);
      cstmt.execute();

      // The out parameter registered as a cursor comes back as a ResultSet.
      rs = (ResultSet) cstmt.getObject(1);
      // Only the first row is read; with no rows the method returns null rather than throwing.
      if (rs.next()) {
        org = new Organization();
        org.setOrganizationId(rs.getLong("ORGANIZATION_ID"));
        org.setName(rs.getString("NAME"));
        org.setDescription(rs.getString("DESCRIPTION"));
        org.setOrganizationType(rs.getString("ORGANIZATION_TYPE_CODE"));

        // Reads the BCeID columns from the same current row, so it must run before rs moves on.
        org.setMinistryInfo(loadBCeIDOrganization(rs));
      }
    } catch (SQLException e) {
      throw new WebADEException(
          "SQL Exception occurred while loading organization data: " + e.getMessage(), e);
    } finally {
      // Closes in reverse order of opening; an SQLException here replaces any exception already
      // leaving the try block.
      try {
        closeResultSet(rs);
        closeStatement(cstmt);
        getConnectionProxy().releaseADEConnection(conn);
      } catch (SQLException e) {
        throw new WebADEException(
            "SQL Exception occurred while loading organization data: " + e.getMessage(), e);
      }
    }
    return org;
  }

  /**
   * @see ca.bc.gov.webade.OrganizationReadDatastore#findOrganizations(ca.bc.gov.webade.OrganizationSearchObject)
   */
  public List findOrganizations(OrganizationSearchObject searchObject) throws WebADEException {
    isInitialized();
    List orgs = new ArrayList();
    BCeIDOrganizationSearchObject bso = null;
    // Any other OrganizationSearchObject is accepted, but then the four BCeID arguments are sent
    // as null and only type code and name filter.
    if (searchObject instanceof BCeIDOrganizationSearchObject) {
      bso = (BCeIDOrganizationSearchObject) searchObject;
    }

    Connection conn = null;
    CallableStatement cstmt = null;
    ResultSet rs = null;
    try {
      conn = getConnectionProxy().getADEConnection();
      cstmt = conn.prepareCall("{? = call " + PACKAGE_NAME + "." + PROC_GET_ORGANIZATIONS
          + "(?, ?, ?, ?, ?, ?)}");

      // Positions: 1 cursor, 2 type code, 3 name, 4 GUID, 5 legal name, 6 business number, 7
      // trading name; this order must match the function's parameter list.
      int x = 1;
      cstmt.registerOutParameter(x++, OracleTypes.CURSOR);
      cstmt.setString(x++, searchObject.getOrganizationTypeCode().getSearchValue());
      cstmt.setString(x++, searchObject.getName().getSearchValue());
      cstmt.setString(x++, (bso == null ? null : bso.getBusinessGuid().getSearchValue()));
      cstmt.setString(x++, (bso == null ? null : bso.getLegalBusinessName().getSearchValue()));
      cstmt.setString(x++, (bso == null ? null : bso.getBusinessNumber().getSearchValue()));
      cstmt.setString(x++, (bso == null ? null : bso.getTradingName().getSearchValue()));
      cstmt.execute();

      rs = (ResultSet) cstmt.getObject(1);
      // Each row becomes its own Organization; no rows gives an empty list, never null.
      while (rs.next()) {
        Organization org = new Organization();
        org.setOrganizationId(rs.getLong("ORGANIZATION_ID"));
        org.setName(rs.getString("NAME"));
        org.setDescription(rs.getString("DESCRIPTION"));
        org.setOrganizationType(rs.getString("ORGANIZATION_TYPE_CODE"));

        org.setMinistryInfo(loadBCeIDOrganization(rs));
        orgs.add(org);
      }
    } catch (SQLException e) {
      throw new WebADEException(
          "SQL Exception occurred while finding organziations: " + e.getMessage(), e);
    } finally {
      try {
        closeResultSet(rs);
        closeStatement(cstmt);
        getConnectionProxy().releaseADEConnection(conn);
      } catch (SQLException e) {
        throw new WebADEException(
            "SQL Exception occurred while finding organziations: " + e.getMessage(), e);
      }
    }
    return orgs;
  }

  /**
   * Copies the BCeID columns of rs's current row, so the caller must already have called next(); a
   * NULL revision count reads as 0, NULL strings and dates stay null.
   */
  private BCeIDOrganizationInfo loadBCeIDOrganization(ResultSet rs) throws SQLException {
    BCeIDOrganizationInfo result = new BCeIDOrganizationInfo();
    result.setBusinessGuid(rs.getString(COL_BUSINESS_GUID));
    result.setBusinessNumber(rs.getString(COL_BUSINESS_NUMBER));
    result.setTradingName(rs.getString(COL_TRADING_NAME));
    result.setLegalBusinessName(rs.getString(COL_LEGAL_BUSINESS_NAME));
    result.setEffectiveDate(rs.getDate(COL_EFFECTIVE_DATE));
    result.setExpiryDate(rs.getDate(COL_EXPIRY_DATE));
    result.setRevisionCount(rs.getLong(COL_REVISION_COUNT));
    return result;
  }

}
