CREATE TABLE IF NOT EXISTS tenants (
  tenant_no INT NOT NULL,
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

