CREATE TABLE IF NOT EXISTS tenants (
  tenant_no INT NOT NULL,
  tenant_nm VARCHAR(255),
  PRIMARY KEY (tenant_no)
);

CREATE TABLE IF NOT EXISTS companies (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  company_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no)
);

CREATE TABLE IF NOT EXISTS departments (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  department_nm VARCHAR(255),
  currency_cd VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no)
);

CREATE TABLE IF NOT EXISTS markets (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  market_no INT NOT NULL,
  market_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, market_no)
);

CREATE TABLE IF NOT EXISTS currencies (
  tenant_no INT NOT NULL,
  currency_cd VARCHAR(255) NOT NULL,
  currency_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, currency_cd)
);

CREATE TABLE IF NOT EXISTS points_of_sale (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  location_no INT,
  pos_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd)
);

CREATE TABLE IF NOT EXISTS businessunits (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  businessunit_no INT NOT NULL,
  businessunit_nm VARCHAR(255),
  market_no INT,
  stock_no INT,
  stock_nm VARCHAR(255),
  sales_pricelist_id INT,
  bu_country_cd VARCHAR(255),
  pos_cd_hint VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, businessunit_no)
);

CREATE TABLE IF NOT EXISTS stocks (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  stock_no INT NOT NULL,
  stock_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, stock_no)
);

CREATE TABLE IF NOT EXISTS taxes (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  tax_cd VARCHAR(255) NOT NULL,
  valid_from TIMESTAMP NOT NULL,
  tax_nm VARCHAR(255),
  tax_rate_percent DOUBLE,
  PRIMARY KEY (tenant_no, company_no, tax_cd, valid_from)
);

CREATE TABLE IF NOT EXISTS items (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  item_cd VARCHAR(255) NOT NULL,
  item_nm VARCHAR(255),
  item_ean VARCHAR(255),
  item_ean2 VARCHAR(255),
  item_group_cd VARCHAR(255),
  item_revenue_acct_no INT,
  tax_cd VARCHAR(255),
  sellable BOOLEAN,
  stockable BOOLEAN,
  item_amount_rule INT,
  operating_employee BOOLEAN,
  PRIMARY KEY (tenant_no, company_no, department_no, item_cd)
);

CREATE TABLE IF NOT EXISTS item_groups (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  item_group_cd VARCHAR(255) NOT NULL,
  item_group_nm VARCHAR(255),
  parent_item_group_cd VARCHAR(255),
  sellable BOOLEAN,
  PRIMARY KEY (tenant_no, company_no, department_no, item_group_cd)
);

CREATE TABLE IF NOT EXISTS sales_pricelists (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  sales_pricelist_id INT NOT NULL,
  sales_pricelist_nm VARCHAR(255),
  market_no INT,
  PRIMARY KEY (tenant_no, company_no, department_no, sales_pricelist_id)
);

CREATE TABLE IF NOT EXISTS sales_pricelist_instances (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  sales_pricelist_id INT NOT NULL,
  sales_pricelist_instance_id INT NOT NULL,
  sales_pricelist_instance_nm VARCHAR(255),
  valid_from TIMESTAMP,
  valid_to TIMESTAMP,
  market_no INT,
  PRIMARY KEY (tenant_no, company_no, department_no, sales_pricelist_id, sales_pricelist_instance_id)
);

CREATE TABLE IF NOT EXISTS sales_item_prices (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  market_no INT NOT NULL,
  sales_pricelist_id INT NOT NULL,
  sales_pricelist_instance_id INT NOT NULL,
  item_cd VARCHAR(255) NOT NULL,
  item_profession_no INT NOT NULL,
  currency_cd VARCHAR(255),
  special_price BOOLEAN,
  gross_price BOOLEAN,
  item_gross_price DOUBLE,
  PRIMARY KEY (tenant_no, company_no, department_no, market_no, sales_pricelist_id, sales_pricelist_instance_id, item_cd, item_profession_no)
);

CREATE TABLE IF NOT EXISTS purchase_item_prices (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  stock_no INT NOT NULL,
  item_cd VARCHAR(255) NOT NULL,
  supplier_no INT NOT NULL,
  contact_no INT,
  price_ts TIMESTAMP NOT NULL,
  currency_cd VARCHAR(255),
  gross_price BOOLEAN,
  item_net_price DOUBLE,
  PRIMARY KEY (tenant_no, company_no, department_no, stock_no, item_cd, supplier_no, price_ts)
);

CREATE TABLE IF NOT EXISTS item_suppliers (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  stock_no INT NOT NULL,
  item_cd VARCHAR(255) NOT NULL,
  supplier_no INT NOT NULL,
  contact_no INT,
  default_supplier BOOLEAN,
  min_stock_amount DOUBLE,
  order_amount DOUBLE,
  PRIMARY KEY (tenant_no, company_no, department_no, stock_no, item_cd, supplier_no)
);

CREATE TABLE IF NOT EXISTS contacts (
  tenant_no INT NOT NULL,
  contact_no INT NOT NULL,
  contact_nm VARCHAR(255),
  first_nm VARCHAR(255),
  title VARCHAR(255),
  salutation VARCHAR(255),
  street VARCHAR(255),
  country_cd VARCHAR(255),
  postal_cd VARCHAR(255),
  city VARCHAR(255),
  email VARCHAR(255),
  phone VARCHAR(255),
  mobile VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, contact_no)
);

CREATE TABLE IF NOT EXISTS supplier_roles (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  supplier_no INT NOT NULL,
  contact_no INT,
  PRIMARY KEY (tenant_no, company_no, supplier_no)
);

CREATE TABLE IF NOT EXISTS pos_day_closures (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  closure_day TIMESTAMP NOT NULL,
  status INT,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, closure_day)
);

CREATE TABLE IF NOT EXISTS drawer_day_closures (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  drawer_no INT NOT NULL,
  closure_day TIMESTAMP NOT NULL,
  status INT,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, drawer_no, closure_day)
);

CREATE TABLE IF NOT EXISTS sales_invs (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  sales_inv_id INT NOT NULL,
  sales_inv_cd VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd, sales_inv_id)
);

CREATE TABLE IF NOT EXISTS sales_vouchers (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  sales_voucher_id INT NOT NULL,
  company_no INT,
  department_no INT,
  businessunit_no INT,
  sales_voucher_no INT,
  sales_voucher_cd VARCHAR(255),
  sales_voucher_ts TIMESTAMP,
  voucher_value DOUBLE,
  voucher_type INT,
  customer_first_nm VARCHAR(255),
  customer_contact_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd, sales_voucher_id)
);

CREATE TABLE IF NOT EXISTS sales_voucher_uses (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  sales_voucher_id INT NOT NULL,
  sales_voucher_use_id INT NOT NULL,
  sales_voucher_use_ts TIMESTAMP,
  used_by_external_pos_ref VARCHAR(255),
  used_pos_cd VARCHAR(255),
  used_sales_inv_id INT,
  customer_no INT,
  customer_first_nm VARCHAR(255),
  customer_contact_nm VARCHAR(255),
  voucher_state INT,
  is_latest BOOLEAN,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, sales_voucher_id, sales_voucher_use_id)
);

CREATE TABLE IF NOT EXISTS external_voucher_uses (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  external_voucher_use_id INT NOT NULL,
  external_voucher_use_ts TIMESTAMP,
  external_voucher_value DOUBLE,
  external_voucher_cd VARCHAR(255),
  businessunit_nm VARCHAR(255),
  cancel_reason VARCHAR(255),
  used_pos_cd VARCHAR(255),
  used_drawer_no INT,
  used_pos_session_id INT,
  used_pos_payment_id INT,
  used_sales_inv_id INT,
  used_sales_inv_cd VARCHAR(255),
  cancel_for_external_voucher_use_id INT,
  customer_no INT,
  customer_salutation VARCHAR(255),
  customer_title VARCHAR(255),
  customer_first_nm VARCHAR(255),
  customer_contact_nm VARCHAR(255),
  customer_street VARCHAR(255),
  customer_country_cd VARCHAR(255),
  customer_postal_cd VARCHAR(255),
  customer_city VARCHAR(255),
  employee_no INT,
  employee_nm VARCHAR(255),
  voucher_state INT,
  PRIMARY KEY (tenant_no, pos_cd, external_voucher_use_id)
);

CREATE TABLE IF NOT EXISTS cards (
  tenant_no INT NOT NULL,
  card_uid VARCHAR(255) NOT NULL,
  card_cd VARCHAR(255),
  condition_cd VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, card_uid)
);

CREATE TABLE IF NOT EXISTS cards_usage (
  tenant_no INT NOT NULL,
  card_uid VARCHAR(255) NOT NULL,
  card_usage_id INT NOT NULL,
  card_state INT,
  cards_usage_ts TIMESTAMP,
  valid_from TIMESTAMP,
  valid_to TIMESTAMP,
  owner_master_cd VARCHAR(255),
  cancel_reason VARCHAR(255),
  pos_cd VARCHAR(255),
  customer_no INT,
  contact_no INT,
  contact_nm VARCHAR(255),
  first_nm VARCHAR(255),
  title VARCHAR(255),
  salutation VARCHAR(255),
  street VARCHAR(255),
  country_cd VARCHAR(255),
  postal_cd VARCHAR(255),
  city VARCHAR(255),
  email VARCHAR(255),
  phone VARCHAR(255),
  mobile VARCHAR(255),
  PRIMARY KEY (tenant_no, card_uid, card_usage_id)
);

CREATE TABLE IF NOT EXISTS sales_credit_balance (
  tenant_no INT NOT NULL,
  card_uid VARCHAR(255) NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  sales_credit_points INT
);

CREATE TABLE IF NOT EXISTS planet_main_contacts (
  tenant_no INT NOT NULL,
  master_cd VARCHAR(255) NOT NULL,
  contact_nm VARCHAR(255),
  first_nm VARCHAR(255),
  title VARCHAR(255),
  salutation VARCHAR(255),
  street VARCHAR(255),
  country_cd VARCHAR(255),
  postal_cd VARCHAR(255),
  city VARCHAR(255),
  email VARCHAR(255),
  phone VARCHAR(255),
  mobile VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, master_cd)
);

CREATE TABLE IF NOT EXISTS planet_main_customer_roles (
  tenant_no INT NOT NULL,
  master_cd VARCHAR(255) NOT NULL,
  birthday TIMESTAMP,
  comment VARCHAR(255),
  customer_group_no INT,
  group_role BOOLEAN,
  imported BOOLEAN,
  notes VARCHAR(4000),
  unselectable BOOLEAN,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, master_cd)
);

CREATE TABLE IF NOT EXISTS planet_main_customer_groups (
  tenant_no INT NOT NULL,
  customer_group_no INT NOT NULL,
  customer_group_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, customer_group_no)
);

CREATE TABLE IF NOT EXISTS planet_contact_master (
  tenant_no INT NOT NULL,
  master_cd VARCHAR(255) NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  contact_no INT,
  update_cnt BIGINT,
  main_contact_update_cnt BIGINT,
  main_customer_role_update_cnt BIGINT,
  deleted BOOLEAN,
  PRIMARY KEY (tenant_no, master_cd, pos_cd)
);

CREATE TABLE IF NOT EXISTS planet_contacts (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  contact_no INT NOT NULL,
  contact_nm VARCHAR(255),
  first_nm VARCHAR(255),
  title VARCHAR(255),
  salutation VARCHAR(255),
  street VARCHAR(255),
  country_cd VARCHAR(255),
  postal_cd VARCHAR(255),
  city VARCHAR(255),
  email VARCHAR(255),
  phone VARCHAR(255),
  mobile VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, contact_no)
);

CREATE TABLE IF NOT EXISTS planet_customer_roles (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  company_no INT,
  contact_no INT NOT NULL,
  customer_no INT NOT NULL,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, contact_no, customer_no)
);

CREATE TABLE IF NOT EXISTS planet_customer_master (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  customer_no INT NOT NULL,
  contact_no INT,
  master_cd VARCHAR(255),
  deleted BOOLEAN,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, customer_no)
);

CREATE TABLE IF NOT EXISTS locations (
  tenant_no INT NOT NULL,
  location_no INT NOT NULL,
  location_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, location_no)
);

CREATE TABLE IF NOT EXISTS countries (
  tenant_no INT NOT NULL,
  country_cd VARCHAR(255) NOT NULL,
  country_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, country_cd)
);

CREATE TABLE IF NOT EXISTS item_revenue_accounts (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  item_revenue_acct_no INT NOT NULL,
  item_revenue_acct_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, item_revenue_acct_no)
);

CREATE TABLE IF NOT EXISTS item_purchase_groups (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  item_purchase_group_cd VARCHAR(255) NOT NULL,
  item_purchase_group_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, item_purchase_group_cd)
);

CREATE TABLE IF NOT EXISTS professions (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  profession_no INT NOT NULL,
  profession_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, profession_no)
);

CREATE TABLE IF NOT EXISTS employees (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  employee_no INT NOT NULL,
  employee_nm VARCHAR(255),
  country_cd VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, employee_no)
);

CREATE TABLE IF NOT EXISTS employee_groups (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  employee_group_cd VARCHAR(255) NOT NULL,
  employee_group_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, employee_group_cd)
);

CREATE TABLE IF NOT EXISTS employee_group_permissions (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  employee_group_cd VARCHAR(255) NOT NULL,
  permission_cd VARCHAR(255) NOT NULL,
  PRIMARY KEY (tenant_no, company_no, employee_group_cd, permission_cd)
);

CREATE TABLE IF NOT EXISTS employee_group_members (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  employee_group_cd VARCHAR(255) NOT NULL,
  employee_no INT NOT NULL,
  PRIMARY KEY (tenant_no, company_no, employee_group_cd, employee_no)
);

CREATE TABLE IF NOT EXISTS employee_contracts (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  businessunit_no INT NOT NULL,
  employee_no INT NOT NULL,
  PRIMARY KEY (tenant_no, company_no, department_no, businessunit_no, employee_no)
);

CREATE TABLE IF NOT EXISTS sales_item_professions (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  item_profession_no INT NOT NULL,
  item_profession_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, item_profession_no)
);

CREATE TABLE IF NOT EXISTS simple_accounts (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  simple_acct_cd VARCHAR(255) NOT NULL,
  simple_acct_nm VARCHAR(255),
  simple_acct_type INT,
  PRIMARY KEY (tenant_no, company_no, department_no, simple_acct_cd)
);

CREATE TABLE IF NOT EXISTS fast_inputs (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  market_no INT NOT NULL,
  fast_input_no INT NOT NULL,
  item_cd VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, market_no, fast_input_no)
);

CREATE TABLE IF NOT EXISTS pos_drawers (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  drawer_no INT NOT NULL,
  drawer_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd, drawer_no)
);

CREATE TABLE IF NOT EXISTS businessunit_properties (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  department_no INT NOT NULL,
  businessunit_no INT NOT NULL,
  property VARCHAR(255) NOT NULL,
  property_value VARCHAR(255),
  PRIMARY KEY (tenant_no, company_no, department_no, businessunit_no, property)
);

CREATE TABLE IF NOT EXISTS customer_groups (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  customer_group_no INT NOT NULL,
  customer_group_nm VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, company_no, customer_group_no)
);

CREATE TABLE IF NOT EXISTS customer_roles (
  tenant_no INT NOT NULL,
  company_no INT,
  contact_no INT NOT NULL,
  customer_no INT NOT NULL,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, contact_no, customer_no)
);

CREATE TABLE IF NOT EXISTS customer_master (
  tenant_no INT NOT NULL,
  customer_no INT NOT NULL,
  contact_no INT,
  master_cd VARCHAR(255),
  deleted BOOLEAN,
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, customer_no)
);

CREATE TABLE IF NOT EXISTS customer_contracts (
  tenant_no INT NOT NULL,
  company_no INT NOT NULL,
  contact_no INT,
  customer_no INT NOT NULL,
  customer_contract_no INT NOT NULL,
  customer_contract_nm VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, company_no, customer_no, customer_contract_no)
);

CREATE TABLE IF NOT EXISTS sales_dlns (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  sales_dln_id INT NOT NULL,
  PRIMARY KEY (tenant_no, pos_cd, sales_dln_id)
);

CREATE TABLE IF NOT EXISTS stock_dlns (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  stock_dln_id INT NOT NULL,
  stock_dln_ts TIMESTAMP,
  stock_dln_type INT,
  PRIMARY KEY (tenant_no, pos_cd, stock_dln_id)
);

CREATE TABLE IF NOT EXISTS purchase_dlns (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  purchase_dln_id INT NOT NULL,
  PRIMARY KEY (tenant_no, pos_cd, purchase_dln_id)
);

CREATE TABLE IF NOT EXISTS purchase_invs (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  purchase_inv_id INT NOT NULL,
  PRIMARY KEY (tenant_no, pos_cd, purchase_inv_id)
);

CREATE TABLE IF NOT EXISTS pos_sessions (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  drawer_no INT NOT NULL,
  pos_session_id INT NOT NULL,
  pos_session_ts TIMESTAMP,
  pos_session_end_ts TIMESTAMP,
  employee_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd, drawer_no, pos_session_id)
);

CREATE TABLE IF NOT EXISTS pos_payments (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  drawer_no INT NOT NULL,
  pos_session_id INT NOT NULL,
  pos_payment_id INT NOT NULL,
  company_no INT,
  department_no INT,
  pos_payment_ts TIMESTAMP,
  payment_value_date_ts TIMESTAMP,
  payment_type INT,
  payment DOUBLE,
  payment_ref VARCHAR(255),
  currency_cd VARCHAR(255),
  employee_nm VARCHAR(255),
  PRIMARY KEY (tenant_no, pos_cd, drawer_no, pos_session_id, pos_payment_id)
);

CREATE TABLE IF NOT EXISTS planet_customer_groups (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  company_no INT NOT NULL,
  customer_group_no INT NOT NULL,
  customer_group_nm VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, company_no, customer_group_no)
);

CREATE TABLE IF NOT EXISTS planet_customer_contracts (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  company_no INT NOT NULL,
  contact_no INT,
  customer_no INT NOT NULL,
  customer_contract_no INT NOT NULL,
  customer_contract_nm VARCHAR(255),
  update_cnt BIGINT,
  PRIMARY KEY (tenant_no, pos_cd, company_no, customer_no, customer_contract_no)
);

CREATE TABLE IF NOT EXISTS stock_dln_positions (
  tenant_no INT NOT NULL,
  pos_cd VARCHAR(255) NOT NULL,
  stock_dln_id INT NOT NULL,
  stock_dln_position_id INT NOT NULL,
  company_no INT,
  department_no INT,
  item_cd VARCHAR(255),
  amount DOUBLE,
  direction_type INT,
  PRIMARY KEY (tenant_no, pos_cd, stock_dln_id, stock_dln_position_id)
);
