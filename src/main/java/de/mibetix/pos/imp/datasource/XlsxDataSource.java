package de.mibetix.pos.imp.datasource;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import de.mibetix.pos.beans.ParseError;
import de.mibetix.pos.imp.exchange.ExchangePosData;

/**
 * Reads the first sheet of an XLSX file, one entry a row after the header row, into
 * ExchangePosData; a row that does not parse becomes a ParseError with its row number.
 */
public abstract class XlsxDataSource {

	private final ArrayList<ParseError> errors = new ArrayList<ParseError>();
	private final DataFormatter formatter = new DataFormatter();

	public ExchangePosData getData(String filePath) throws IOException {
		ExchangePosData data = new ExchangePosData();
		try (FileInputStream in = new FileInputStream(filePath); Workbook wb = new XSSFWorkbook(in)) {
			for (Row row : wb.getSheetAt(0)) {
				if (row.getRowNum() == 0 || text(row, 0) == null) {
					continue;
				}
				try {
					readRow(row, data);
				} catch (RuntimeException | ParseException e) {
					errors.add(new ParseError(row.getRowNum() + 1, e.getMessage()));
				}
			}
		}
		return data;
	}

	protected abstract void readRow(Row row, ExchangePosData data) throws ParseException;

	public ArrayList<ParseError> getErrors() {
		return errors;
	}

	/**
	 * The cell as shown (a number without its format's decimals: "4001234567890"); null when
	 * empty.
	 */
	protected String text(Row row, int col) {
		Cell cell = row.getCell(col);
		String s = cell == null ? null : formatter.formatCellValue(cell).trim();
		return s == null || s.isEmpty() ? null : s;
	}

	protected String required(Row row, int col, String name) {
		String s = text(row, col);
		if (s == null) {
			throw new IllegalArgumentException(name + " fehlt");
		}
		return s;
	}

	/**
	 * A number cell, or text with a decimal comma ("12,50"); null when empty.
	 */
	protected Double number(Row row, int col) throws ParseException {
		Cell cell = row.getCell(col);
		if (cell != null && cell.getCellType() == CellType.NUMERIC) {
			return cell.getNumericCellValue();
		}
		String s = text(row, col);
		if (s == null) {
			return null;
		}
		try {
			return Double.valueOf(s.replace(",", "."));
		} catch (NumberFormatException e) {
			throw new ParseException("keine Zahl: " + s, col);
		}
	}

	protected Integer integer(Row row, int col) throws ParseException {
		Double d = number(row, col);
		if (d != null && d != Math.rint(d)) {
			throw new ParseException("keine ganze Zahl: " + d, col);
		}
		return d == null ? null : d.intValue();
	}

	/**
	 * A date cell, or text as dd.MM.yyyy; null when empty.
	 */
	protected Date date(Row row, int col) throws ParseException {
		Cell cell = row.getCell(col);
		if (cell != null && cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
			return cell.getDateCellValue();
		}
		String s = text(row, col);
		return s == null ? null : new SimpleDateFormat("dd.MM.yyyy").parse(s);
	}
}
