/*
 * Runs an xlsx import in a tab for one kind of stock row. startImport checks the file name and the
 * parent's selection, lets the subclass's data source parse the file, and cross-checks each
 * entry's item and supplier against the loaded PosData. Only when no error was found does it build
 * one TInsert per entry through createRow. The inserts run on a background thread through the
 * parent, which reports back through updateProgress.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ParseError;
import de.mibetix.pos.beans.PosData;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.imp.datasource.XlsxDataSource;
import de.mibetix.pos.imp.exchange.ExchangeItemSupplier;
import de.mibetix.pos.imp.exchange.ExchangePosData;
import de.mibetix.pos.imp.exchange.IProgressListener;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;

import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.Transaction;

/**
 * Controller of a tab that imports rows per item and supplier from an xlsx file for the selected
 * stock (item suppliers, purchase prices).
 */
public abstract class StockTabController implements Initializable, IProgressListener {

	MainTabController parentController;
	@FXML
	Label statusLabel;
	@FXML
	TextField fileField;
	@FXML
	ProgressBar progressBar;
	@FXML
	Button importButton;

	public StockTabController(MainTabController parentController) {
		this.parentController = parentController;
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
	}

	@FXML
	public void startImport() {
		String filePath = fileField.getText();
		progressBar.setProgress(0);
		// The name check is case-sensitive and only looks at the ending, so "prices.XLSX" is
		// refused while "pricesxlsx" passes.
		if (filePath.isEmpty() || !filePath.endsWith("xlsx")) {
			error("Keine Datei", "Es wurde keine gültige Datei angegeben!");
			return;
		}
		Integer companyNo = parentController.getCompanyNo();
		Integer departmentNo = parentController.getDepartmentNo();
		// The business unit is only checked for presence; the stock number itself is read later by
		// the subclasses.
		if (companyNo == null || departmentNo == null || parentController.getBusinessunitNo() == null) {
			error("Daten fehlen", "Bitte wählen Sie Firma, Bereich und Kostenstelle mit Lager aus.");
			return;
		}
		// A new data source per import gives a fresh error list, so errors of an earlier run are
		// not shown again.
		XlsxDataSource dataSource = createDataSource();
		ExchangePosData exchangeData;
		try {
			exchangeData = dataSource.getData(filePath);
		} catch (IOException ex) {
			error("Fehler beim parsen der Datei", ex.toString());
			return;
		}
		PosData data = parentController.getData();
		TreeMap<String, Item> items = data.getItems(companyNo, departmentNo);
		for (ExchangeItemSupplier s : exchangeData.getItemSupplier().values()) {
			if (!items.containsKey(s.getItemCd())) {
				// Errors found by this cross-check have no file row, so they show as "Line: -1"
				// next to parse errors with their real row numbers.
				dataSource.getErrors().add(new ParseError(-1, "Die Artikelnummer : " + s.getItemCd() + " existiert nicht in Kasse."));
			}
			if (data.getSupplier(companyNo, s.getSupplierNo()) == null) {
				dataSource.getErrors().add(new ParseError(-1, "Der Lieferant : " + s.getSupplierNo() + " existiert nicht in Kasse."));
			}
		}
		// Any error stops the import before a single row is built, so nothing is sent for a file
		// with an error.
		if (dataSource.getErrors().size() > 0) {
			statusLabel.setText("Errors found");
			String errorText = "";
			for (ParseError err : dataSource.getErrors()) {
				errorText += "Line: " + err.getRowId() + "  Beschreibung: " + err.getDescription() + "\n";
			}
			error("Fehler beim parsen der Datei", errorText);
			return;
		}
		ArrayList<Transaction> transactions = new ArrayList<Transaction>();
		for (ExchangeItemSupplier s : exchangeData.getItemSupplier().values()) {
			SupplierRole supplier = data.getSupplier(companyNo, s.getSupplierNo());
			TRow row = createRow(s, supplier, companyNo, departmentNo);
			TInsert ti = new TInsert();
			ti.setRow(row);
			transactions.add(ti);
		}
		statusLabel.setText("importiere Daten..");
		importButton.setDisable(true);
		// The transactions run off the FX thread, and the button is disabled meanwhile. The button
		// is re-enabled through Platform.runLater because JavaFX controls may only be touched on
		// the FX thread.
		new Thread() {
			public void run() {
				parentController.executeTransactions(transactions, StockTabController.this);
				Platform.runLater(() -> importButton.setDisable(false));
			}
		}.start();
	}

	protected abstract XlsxDataSource createDataSource();

	/**
	 * The row to insert for an entry of the file and its supplier.
	 */
	protected abstract TRow createRow(ExchangeItemSupplier s, SupplierRole supplier, Integer companyNo, Integer departmentNo);

	private void error(String header, String text) {
		Alert alert = new Alert(Alert.AlertType.ERROR);
		alert.setTitle("Fehler");
		alert.setHeaderText(header);
		alert.setContentText(text);
		alert.show();
	}

	@Override
	public void updateProgress(double progress) {
		Platform.runLater(() -> {
			progressBar.setProgress(progress);
			statusLabel.setText(progress >= 1 ? "complete" : (float) (progress * 100) + "%");
		});
	}
}
