/*
 * Imports items from an .xlsx workbook into a BusinessData object. connect stores the properties,
 * and getData then opens the file named by business.import.file with Apache POI, so connect must
 * be called first. parseWorkbook picks a function code per sheet name and turns each row into a
 * map from column index to cell text. For item sheets it builds an XItem from fixed columns, adds
 * a purchase price for products, and reads sales prices from repeating column triples. Tenant,
 * company, department and tax code come from the properties, and a row that throws is printed and
 * skipped.
 */
package de.mibetix.pos.impl;

import de.mibetix.pos.beans.PurchaseItemPrice;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.exch.BusinessData;
import de.mibetix.pos.exch.IData;
import de.mibetix.pos.exch.IForeignDataSource;
import de.mibetix.pos.exch.XItem;

import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;

import net.taldatec.util.Utils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class BusinessXLSXDataSource implements IForeignDataSource {


  private Properties       properties;


  /**
   * Parses the dd.MM.yyyy text that parseWorkbook writes for date cells, so both patterns must
   * stay the same.
   */
  private SimpleDateFormat sdfD = new SimpleDateFormat("dd.MM.yyyy");


  /**
   * Codes returned by getFunction; a sheet that gets 0 is read but produces nothing.
   */
  public static final int  ITEM   = 1;
  public static final int  EMPLOYEE = 2;

  
  
  /**
   * Returns null for a missing key; a non-numeric value throws NumberFormatException.
   */
  private Integer getIntegerProperty(String key) {
    String v = this.properties.getProperty(key);
    if (v == null) {
      return null;
    }
    return Integer.valueOf(v);
  }

  /**
   * A missing key becomes 0 instead of null.
   */
  private int getIntProperty(String key) {
    Integer v = this.getIntegerProperty(key);
    if (v == null) {
      return 0;
    }
    else {
      return v.intValue();
    }
  }

  /**
   * Only stores the properties; no file is opened until getData.
   */
  @Override
  public void connect(Properties properties)throws Exception {
    this.properties = properties;
    System.err.println("Connect to Excel");
  }


  /**
   * The comma is replaced by a dot so German decimals parse, e.g. " 12,50" becomes 12.5.
   */
  protected Double getDouble(String s) {
    if (s != null) {
      s = s.trim().replace(",", ".");
      return Double.valueOf(s);
    }
    else {
      return null;
    }
  }
  /**
   * Null gives null; blank or non-integer text throws NumberFormatException, which the row handler
   * in parseWorkbook catches.
   */
  protected Integer getInteger(String s) {
    if (s != null) {
      s = s.trim().replace(",", ".");
      return Integer.valueOf(s);
    }
    else {
      return null;
    }
  }
  /**
   * Only the exact text "1" gives TRUE; any other value, including "0", gives null rather than
   * FALSE.
   */
  protected Boolean getBoolean(String s) {
    if (s != null) {
      s = s.trim().replace(",", ".");
      if (s.equals("1")) {
        return Boolean.TRUE;
      }
    }
    return null;
  }
  /**
   * Blank and whitespace-only text collapse to null, so empty cells read the same as missing ones.
   */
  protected String getString(String s) {
    if (s != null) {
      s = s.trim();
      if (s.isEmpty()) {
        return null;
      }
      else {
        return s;
      }
    }
    else {
      return null;
    }
  }
  /**
   * Null or blank gives null; text not in dd.MM.yyyy throws ParseException.
   */
  protected Date getDate(String s)
      throws ParseException {
    if (s != null) {
      s = s.trim();
      if (s.isEmpty()) {
        return null;
      }
      else {
        return this.sdfD.parse(s);
      }
    }
    else {
      return null;
    }
  }
  /**
   * Prefixes the trimmed value with delim, e.g. append(" ", " b ") gives " b"; null or blank adds
   * nothing, so missing name parts leave no doubled spaces.
   */
  protected String append(String delim, String x) {
    if (x != null) {
      x = x.trim();
      if (x.isEmpty()) {
        return "";
      }
      else {
        return new StringBuilder().append(delim).append(x).toString();
      }
    }
    else {
      return "";
    }
  }

  /**
   * The match ignores case; both "produkte" and "dienstleistungen" map to ITEM, and unknown names
   * give 0.
   */
  public int getFunction(String snm) {
    if (snm.equalsIgnoreCase("produkte")) {
      return BusinessXLSXDataSource.ITEM;
    }
    if (snm.equalsIgnoreCase("dienstleistungen")) {
      return BusinessXLSXDataSource.ITEM;
    }
    if (snm.equalsIgnoreCase("mitarbeiter")) {
      return BusinessXLSXDataSource.EMPLOYEE;
    }
    return 0;
  }

  public void parseWorkbook(Workbook wb, BusinessData bd) {

    // Renders numeric cells as the text Excel displays, instead of the raw double.
    DataFormatter df = new DataFormatter();

    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    for (int sn = 0; sn < wb.getNumberOfSheets(); sn++) {
      Sheet sheet = wb.getSheetAt(sn);

      String snm = wb.getSheetName(sn);

      int func = this.getFunction(snm);

      // Iterate through all the rows in the selected sheet
      // Counts rows the iterator returns, not sheet row numbers. Blank rows are not returned, so
      // the first stored row is the header.
      int rw = 0;
      Iterator<Row> rowIt = sheet.iterator();
      while (rowIt.hasNext()) {
        Row row = rowIt.next();

        // Iterate through all the cells in a row (Excluding empty cells)
        LinkedHashMap<Integer, String> r = new LinkedHashMap<Integer, String>();
        Iterator<Cell> cellIt = row.iterator();

        while (cellIt.hasNext()) {
          Cell cell = cellIt.next();

          // Only numeric and string cells are stored; any other type is left out, so its column
          // reads as null from r.
          switch (cell.getCellTypeEnum()) {

            case NUMERIC: {
              // Date cells are written as dd.MM.yyyy text so getDate can parse them back with the
              // same pattern.
              if (DateUtil.isCellDateFormatted(cell)) {
                if (cell.getDateCellValue() != null) {
                  r.put(cell.getColumnIndex(), sdf.format(cell.getDateCellValue()));
                }
                else {
                  r.put(cell.getColumnIndex(), "");
                }
              }
              else {
                r.put(cell.getColumnIndex(), df.formatCellValue(cell));
              }
            }
              break;

            case STRING: {
              r.put(cell.getColumnIndex(), cell.getRichStringCellValue().getString());
            }
              break;

            default:
              break;
          }

        } // cell

        // Skips the header row, rows with fewer than two stored cells, and every sheet that is not
        // ITEM.
        if (rw > 0 && r.size() > 1 && func == BusinessXLSXDataSource.ITEM) {

          try {
          XItem xItem = new XItem();

          // Fixed layout: 0-2 groups, 3-4 EANs, 5 item code, 6-8 name parts, 9 revenue account, 10
          // supplier, 11 product flag, 12 purchase date, 13 purchase price.
          int pos = 0;
          
          xItem.group0 = this.getString(r.get(pos++));
          xItem.group1 = this.getString(r.get(pos++));
          xItem.group2 = this.getString(r.get(pos++));

          xItem.item.setTenantNo(this.getIntegerProperty("tenant_no"));
          xItem.item.setCompanyNo(this.getIntegerProperty("company_no"));
          xItem.item.setDepartmentNo(this.getIntegerProperty("department_no"));
          xItem.item.setTaxCd(this.properties.getProperty("tax_cd"));

          xItem.item.setItemEan(this.getString(r.get(pos++)));
          xItem.item.setItemEan2(this.getString(r.get(pos++)));

          xItem.item.setItemCd(this.getString(r.get(pos++)));

          String in1 = this.getString(r.get(pos++));
          String in2 = this.getString(r.get(pos++));
          String in3 = this.getString(r.get(pos++));
          // E.g. "Shampoo", null, "500ml" gives "Shampoo 500ml".
          xItem.item.setItemNm(new StringBuilder().append(this.append("", in1)).append(this.append(" ", in2)).append(this.append(" ", in3)).toString().trim());

          Integer revenueGroup = this.getInteger(r.get(pos++));
          xItem.item.setItemRevenueAcctNo(revenueGroup);

          String supplier = this.getString(r.get(pos++));
          
          // A missing product flag defaults to 0, so the row is treated as a non-stocked item.
          Integer product = Utils.coalesce(this.getInteger(r.get(pos++)), 0);
          
          Date purchasePriceDt = this.getDate(r.get(pos++));
          Double purchasePrice = this.getDouble(r.get(pos++));
          
          // Supplier and purchase price are only set when the row is a product and column 13 holds
          // a price.
          if (product == 1) {
            xItem.item.setOperatingEmployee(true);
            xItem.item.setSellable(true);
            xItem.item.setStockable(true);
            
            if (purchasePrice != null) {
              xItem.supplier = supplier;
              xItem.purchaseItemPrice = new PurchaseItemPrice();
              xItem.purchaseItemPrice.setCurrencyCd("EUR");
              xItem.purchaseItemPrice.setGrossPrice(false);
              xItem.purchaseItemPrice.setItemNetPrice(purchasePrice);
              xItem.purchaseItemPrice.setPriceTs(purchasePriceDt);
              // Uses getIntProperty, so missing keys become 0 here, while the item fields above
              // get null.
              xItem.purchaseItemPrice.setTenantNo(this.getIntProperty("tenant_no"));
              xItem.purchaseItemPrice.setCompanyNo(this.getIntProperty("company_no"));
              xItem.purchaseItemPrice.setDepartmentNo(this.getIntProperty("department_no"));
            }
          }
          else {
            // Every non-product item is sellable but not stocked and gets amount rule 2.
            xItem.item.setOperatingEmployee(true);
            xItem.item.setItemAmountRule(2);
            xItem.item.setSellable(true);
            xItem.item.setStockable(false);
          }

          boolean hasPrice = false;
          boolean special = false;
          

          // price columns come in triples (special flag, profession, gross price) starting at column 14
          pos = 14;
          // The loop runs while the profession cell of the next triple has a value, e.g. 14-16,
          // then 17-19, and stops at the first triple whose middle cell is missing.
          while (r.get(pos+1) != null) {
            Integer sp = this.getInteger(r.get(pos));
            Integer pr = this.getInteger(r.get(pos+1));
            Double p = this.getDouble(r.get(pos+2));
            
            if (p != null) {
              hasPrice = true;
            }
            
            if (sp != null && sp != 0) {
              special = true;
            }

            SalesItemPrice salesItemPrice = new SalesItemPrice();
            salesItemPrice.setTenantNo(this.getIntegerProperty("tenant_no"));
            salesItemPrice.setCompanyNo(this.getIntegerProperty("company_no"));
            salesItemPrice.setDepartmentNo(this.getIntegerProperty("department_no"));
            salesItemPrice.setMarketNo(1);
            salesItemPrice.setSalesPricelistId(1);
            salesItemPrice.setSalesPricelistInstanceId(1);

            salesItemPrice.setItemCd(xItem.item.getItemCd());
            // The flag is TRUE only for exactly 1; another nonzero value still counts as special
            // above but leaves the flag null.
            salesItemPrice.setSpecialPrice(Utils.coalesce(sp, 0) == 1 ? Boolean.TRUE : null);
            salesItemPrice.setItemProfessionNo(pr);
            salesItemPrice.setGrossPrice(true);
            salesItemPrice.setCurrencyCd("EUR");
            salesItemPrice.setItemGrossPrice(p);
            
            // Keyed by profession number, so a later triple with the same profession replaces the
            // earlier one.
            xItem.salesItemPrices.put(salesItemPrice.getItemProfessionNo(), salesItemPrice);
            
            pos += 3;
          }
          
          
          // An item with no gross price in any triple and no special flag gets sellable null.
          if (!hasPrice && !special) {
            xItem.item.setSellable(null);
          }

          bd.xItems.add(xItem);
          }
          catch (Exception ex) {
            // Any exception drops only this row; the following rows and sheets are still parsed.
            ex.printStackTrace();
          }
        } // item

        // Counts every row the iterator returns, including rows skipped above.
        rw++;
      } // row
    } // sheet

  }

  @Override
  public IData getData()
      throws Exception {
    BusinessData businessData = new BusinessData();

    String fileName = this.properties.getProperty("business.import.file");

    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(fileName);

      XSSFWorkbook workbook = new XSSFWorkbook(fileInputStream);

      this.parseWorkbook(workbook, businessData);

    }
    finally {
      // The finally block closes the stream even when opening or parsing the workbook throws.
      if (fileInputStream != null) {
        fileInputStream.close();
      }
    }

    return businessData;
  }

  /**
   * Nothing to release, because getData closes its own stream.
   */
  @Override
  public void disconnect() {
    // no op
  }


}
