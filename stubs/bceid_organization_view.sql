-- Stand-in for the Oracle package BCEID_ORGANIZATION_VIEW, on PostgreSQL: one table of sample
-- organizations and the two functions the datastore calls, each returning a cursor.
drop schema if exists bceid_organization_view cascade;
create schema bceid_organization_view;

create table bceid_organization_view.bceid_organization (
  organization_id bigint primary key,
  name varchar(200),
  description varchar(2000),
  organization_type_code varchar(10),
  legal_business_name varchar(200),
  business_number varchar(20),
  trading_name varchar(200),
  business_guid varchar(32),
  effective_date date,
  expiry_date date,
  revision_count bigint
);

insert into bceid_organization_view.bceid_organization values
  (1, 'Coast Mountain Timber', 'Forest licensee', 'BUSINESS', 'Coast Mountain Timber Ltd.', '123456789',
   'CM Timber', 'A1B2C3D4E5F60718293A4B5C6D7E8F90', date '2001-04-01', date '2030-03-31', 3),
  (2, 'Fraser Valley Farms', 'Agricultural producer', 'BUSINESS', 'Fraser Valley Farms Ltd.', '987654321',
   null, '0F1E2D3C4B5A69788796A5B4C3D2E1F0', date '2010-06-15', null, 1),
  (3, 'Okanagan Orchards Society', 'Grower co-operative', 'SOCIETY', 'Okanagan Orchards Society',
   '555000111', 'Okanagan Orchards', 'FFEEDDCCBBAA99887766554433221100', date '2015-01-01', null, 0);

create function bceid_organization_view.get_bceid_organization(p_organization_id bigint)
returns refcursor language plpgsql as $$
declare
  result refcursor;
begin
  open result for
    select * from bceid_organization_view.bceid_organization where organization_id = p_organization_id;
  return result;
end $$;

create function bceid_organization_view.get_bceid_organizations(p_organization_type_code text,
  p_name text, p_business_guid text, p_legal_business_name text, p_business_number text,
  p_trading_name text)
returns refcursor language plpgsql as $$
declare
  result refcursor;
begin
  open result for
    select * from bceid_organization_view.bceid_organization
    where (p_organization_type_code is null or organization_type_code ilike p_organization_type_code)
      and (p_name is null or name ilike p_name)
      and (p_business_guid is null or business_guid ilike p_business_guid)
      and (p_legal_business_name is null or legal_business_name ilike p_legal_business_name)
      and (p_business_number is null or business_number ilike p_business_number)
      and (p_trading_name is null or trading_name ilike p_trading_name)
    order by organization_id;
  return result;
end $$;
