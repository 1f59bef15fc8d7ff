/*
 * Runs a JavaFX tab that imports sales prices from an .xlsx file into a chosen pricelist, starting
 * from a chosen date. startImport checks its inputs in a fixed order: file, pricelist, date, parse
 * result, item numbers, company, department, market, currency, and the date against the newest
 * pricelist instance. The first failed check shows an alert and stops. startExecute then builds
 * insert and update transactions on a worker thread via getSalesPriceTransactions and hands them
 * to the parent controller, passing this controller as the progress listener. The parent
 * controller supplies the shared PosData, the selected organisational numbers, transaction
 * execution and the price reload.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.ParseError;
import de.mibetix.pos.beans.PosData;
import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.beans.SalesPricelist;
import de.mibetix.pos.beans.SalesPricelistInstance;
import de.mibetix.pos.imp.datasource.SalesPricesDataSource;
import de.mibetix.pos.imp.exchange.ExchangePosData;
import de.mibetix.pos.imp.exchange.IProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.util.Callback;

import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

public class SalesTabController implements Initializable, IProgressListener {

	/**
	 * Supplies the loaded PosData, the selected tenant, company, department, market and currency,
	 * plus transaction execution and the price loader.
	 */
	private MainTabController parentController;

	@FXML
	private ComboBox<SalesPricelist> pricelistComboBox;

	@FXML
	private Button importButton;

	@FXML
	private DatePicker dateField;

	@FXML
	private ProgressBar progressBar;

	@FXML
	private Label statusLabel;

	@FXML
	private TextField fileField;

	/**
	 * Shared by the dropdown list and the combo box's button cell, so both render a pricelist as
	 * "id name".
	 */
	Callback<ListView<SalesPricelist>, ListCell<SalesPricelist>> priceListCellFactory;

	public SalesTabController(MainTabController mainTabController) {

		parentController = mainTabController;

		priceListCellFactory = new Callback<ListView<SalesPricelist>, ListCell<SalesPricelist>>() {
			@Override
			public ListCell<SalesPricelist> call(ListView<SalesPricelist> p) {

				ListCell<SalesPricelist> cell = new ListCell<SalesPricelist>() {

					@Override
					protected void updateItem(SalesPricelist item, boolean empty) {
						super.updateItem(item, empty);
						// Cells are reused while scrolling, so empty or null cells must clear
						// their text and graphic, or an old item's label would remain.
						if (item != null && !empty) {
							setText(item.getSalesPricelistId() + " " + item.getSalesPricelistNm());
						} else {
							setGraphic(null);
							setText(null);
						}
					}
				};
				return cell;
			}
		};

	}

	@Override
	public void initialize(URL url, ResourceBundle rb) {

		// The callback never reads its ListView argument, so passing null is enough to get a cell
		// for the button area.
		pricelistComboBox.setButtonCell(priceListCellFactory.call(null));
		pricelistComboBox.setCellFactory(priceListCellFactory);

		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar months are zero-based, so the first month comes back as 0 and is passed to
		// LocalDate as 1; the result is today in the default time zone.
		dateField.setValue(LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)));

		fileField.setOnDragOver(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				// Accepts only drags that carry files and do not come from the field itself;
				// consuming stops the event from reaching parent nodes.
				if (event.getGestureSource() != fileField &&
						event.getDragboard().hasFiles()) {
					event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				}
				event.consume();
			}
		});

		fileField.setOnDragDropped(new EventHandler<DragEvent>() {
			@Override
			public void handle(DragEvent event) {
				Dragboard db = event.getDragboard();
				boolean success = false;
				// Exactly one dropped file is accepted; several files or a drop without files
				// reports an unsuccessful drop.
				if (db.hasFiles() && db.getFiles().size() == 1) {

					final String path = db.getFiles().get(0).getAbsolutePath();
					// The suffix test is case-sensitive, so a name ending in ".XLSX" is rejected;
					// the alert is queued with runLater so the drop handler finishes first.
					if (!path.endsWith(".xlsx")) {
						Platform.runLater(new Runnable() {

							@Override
							public void run() {
								Alert alert = new Alert(AlertType.ERROR);
								alert.setTitle("Fehler");
								alert.setHeaderText("Fehler beim lesen der Datei");
								alert.setContentText("Die Datei muss eine gültige XLSX Datei sein!");
								alert.show();
							}
						});
					} else {
						fileField.setText(db.getFiles().get(0).getAbsolutePath());
						success = true;
					}


				}
				// Tells the drag source whether the drop was taken, which decides how a move
				// gesture ends.
				event.setDropCompleted(success);
				event.consume();
			}
		});

	}

	@Override
	public void updateProgress(final double progress) {
		// Called from the import thread, so the controls are changed on the FX thread.
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				progressBar.setProgress(progress);
				// Progress runs from 0 to 1 and is shown as a float percentage, for example 0.25
				// becomes "25.0%".
				float rund = (float) (progress * 100);
				statusLabel.setText(rund + "%");
			}
		});

		// runLater runnables run in posting order, so at 1.0 "complete" overwrites the "100.0%"
		// text queued just before.
		if (progress >= 1.0) {
			Platform.runLater(new Runnable() {

				@Override
				public void run() {
					statusLabel.setText("complete");
				}
			});

		}
	}

	/**
	 * A null list just leaves the combo box empty.
	 */
	public void setPricelists(ArrayList<SalesPricelist> priceLists) {

		pricelistComboBox.getItems().clear();
		if (priceLists != null) {
			pricelistComboBox.getItems().addAll(priceLists);
		}

	}

	@FXML
	public void startImport() {

		String filePath = fileField.getText();
		progressBar.setProgress(0);

		// Typed paths reach this point too; this test only needs the text to end in "xlsx",
		// without the dot the drop handler requires.
		if (filePath.isEmpty() || !filePath.endsWith("xlsx")) {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Keine Datei");
			alert.setContentText("Es wurde keine gültige Datei angegeben!");
			alert.show();
			return;
		}

		SalesPricelist priceList = pricelistComboBox.getSelectionModel().getSelectedItem();

		if (priceList == null) {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Keine Preisliste");
			alert.setContentText("Es wurde keine Preisliste ausgewählt!");
			alert.show();
			return;
		}

		LocalDate localDate = dateField.getValue();

		// The picked day becomes midnight in the system default zone; an empty picker gives null
		// and the alert below.
		Date date = localDate == null ? null : Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());

		if (date == null) {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Kein Datum");
			alert.setContentText("Es wurde kein gültiges Datum ausgewählt!");
			alert.show();
			return;
		}

		// These values are read now but only null-checked after parsing, so a missing company is
		// reported only once the file parses without errors.
		Integer companyNo = parentController.getCompanyNo();
		Integer departmentNo = parentController.getDepartmentNo();
		Integer marketNo = parentController.getMarketNo();
		String currencyCode = parentController.getCurrencyCd();
		Integer tenantNo = parentController.getTenantNo();

		SalesPricesDataSource dataSource = new SalesPricesDataSource();
		ExchangePosData exchangeData = null;
		try {
			// An IOException aborts the import; row-level problems are collected in
			// dataSource.getErrors() instead.
			exchangeData = dataSource.getData(filePath);
		} catch (IOException ex) {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Fehler beim parsen der Datei");
			alert.setContentText(ex.toString());
			alert.show();
			return;
		}

		// pricelist setzen
		exchangeData.setSalesPricelistId(priceList.getSalesPricelistId());

		// Each item number in the file must exist among the items of the current company and
		// department; unknown ones are added as errors with row -1 and reported with the parser's
		// errors.
		for (String key : exchangeData.getSalesItemPrices().keySet()) {
			if (!parentController.getData().getItems(parentController.getCompanyNo(), parentController.getDepartmentNo())
					.containsKey(key)) {
				dataSource.getErrors().add(new ParseError(-1, "Die Artikelnummer : " + key + " existiert nicht in Kasse."));
			}
		}

		if (dataSource.getErrors().size() > 0) {
			statusLabel.setText("Errors found");
			progressBar.setProgress(0);
			String errorText = "";
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Fehler beim parsen der Datei");

			for (ParseError err : dataSource.getErrors()) {
				// All errors are joined into one alert text, one line per error.
				errorText += "Line: " + err.getRowId() + "  Beschreibung: " + err.getDescription() + "\n";
			}

			alert.setContentText(errorText);
			alert.show();

			return;
		}

		// The tenant is copied without a null check, unlike the four values below.
		exchangeData.setTenantNo(tenantNo);

		// Nested checks run company, department, market, then currency; the first missing one
		// shows its own alert and stops the import.
		if (companyNo != null) {
			exchangeData.setCompanyNo(companyNo);

			if (departmentNo != null) {
				exchangeData.setDepartmentNo(departmentNo);

				if (marketNo != null) {
					exchangeData.setMarketNo(marketNo);

					if (currencyCode != null) {
						exchangeData.setCurrencyCode(currencyCode);
					} else {
						Alert alert = new Alert(AlertType.ERROR);
						alert.setTitle("Fehler");
						alert.setHeaderText("Daten fehlen");
						alert.setContentText("Bitte wählen Sie eine Währung aus.");
						alert.show();
						return;
					}

				} else {
					Alert alert = new Alert(AlertType.ERROR);
					alert.setTitle("Fehler");
					alert.setHeaderText("Daten fehlen");
					alert.setContentText("Bitte wählen Sie einen Markt aus.");
					alert.show();
					return;
				}

			} else {
				Alert alert = new Alert(AlertType.ERROR);
				alert.setTitle("Fehler");
				alert.setHeaderText("Daten fehlen");
				alert.setContentText("Bitte wählen Sie einen Bereich aus.");
				alert.show();
				return;
			}

		} else {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Daten fehlen");
			alert.setContentText("Bitte wählen Sie eine Firma aus.");
			alert.show();
			return;
		}

		// The newest pricelist instance is the entry with the highest key; its validFrom is the
		// earliest date allowed for the import.
		Long lastDateKey = parentController.getData().getSalesPricelistInstances(companyNo, departmentNo, marketNo,
				priceList.getSalesPricelistId()).lastKey();

		Date lastDate = parentController.getData().getSalesPricelistInstances(companyNo, departmentNo, marketNo,
				priceList.getSalesPricelistId()).get(lastDateKey).getValidFrom();

		// An equal date is allowed and means overwriting prices in that instance; only a strictly
		// earlier date is refused.
		if (date.before(lastDate)) {
			Alert alert = new Alert(AlertType.ERROR);
			alert.setTitle("Fehler");
			alert.setHeaderText("Falsches Datum");
			alert.setContentText("Das gewählte Datum darf nicht vor der letzten Instanz liegen.");
			alert.show();
			return;
		}

		exchangeData.setValidFrom(date);
		statusLabel.setText("importiere Daten..");

		startExecute(exchangeData, this);

	}

	/**
	 * The button stays disabled while the worker runs, so a second import cannot start until this
	 * one has finished and prices are reloaded.
	 */
	public void startExecute(final ExchangePosData data, final IProgressListener listener) {

		importButton.setDisable(true);
		Thread thread = new Thread() {

			@Override
			public void run() {

				// Transactions are built on the worker thread from the parent's current PosData,
				// then executed with the listener receiving progress.
				ArrayList<Transaction> transactions = getSalesPriceTransactions(parentController.getData(), data);
				parentController.executeTransactions(transactions, listener);

				try {
					// Reloading refreshes the in-memory prices after the write; a
					// TransactException is only printed, and the button is re-enabled either way.
					parentController.getLoader().loadPrices();
				} catch (TransactException e) {
					e.printStackTrace();
				}

				Platform.runLater(() -> importButton.setDisable(false));

			}
		};

		thread.start();

	}

	/**
	 * Compares the newest instance's validFrom with the import date. If they are equal, prices go
	 * into that instance. If the import date is later, the instance is closed and a new one is
	 * opened. If it is earlier, the list comes back empty, a case startImport already rejects.
	 */
	private ArrayList<Transaction> getSalesPriceTransactions(PosData data, ExchangePosData ePosData) {

		Long lastKey = data.getSalesPricelistInstances(ePosData.getCompanyNo(), ePosData.getDepartmentNo(), ePosData.getMarketNo(),
				ePosData.getSalesPricelistId()).lastKey();

		SalesPricelistInstance lastInstance = data.getSalesPricelistInstances(ePosData.getCompanyNo(), ePosData.getDepartmentNo(),
				ePosData.getMarketNo(), ePosData.getSalesPricelistId()).get(lastKey);

		ArrayList<Transaction> transactions = new ArrayList<Transaction>();

		// fall 1 - das datum entspricht dem der letzten instanz, dann sind vorhandene preise zu überschreiben

		if (lastInstance.getValidFrom().compareTo(ePosData.getValidFrom()) == 0) {
			// The file's prices are keyed by item number, then profession number.
			for (String key : ePosData.getSalesItemPrices().keySet()) {
				// alle artikel durchlaufen
				TreeMap<Integer, SalesItemPrice> professionMap = ePosData.getSalesItemPrices().get(key);

				// alle preise zum aktuellen artikel raussuchen
				TreeMap<Integer, SalesItemPrice> currentPrices = data.getSalesItemPrices(ePosData.getCompanyNo(), ePosData.getDepartmentNo(),
						ePosData.getMarketNo(), ePosData.getSalesPricelistId(), lastInstance.getSalesPricelistInstanceId(), key);

				// alle professionpreise zum artikel durchlaufen
				for (Integer professionNo : professionMap.keySet()) {
					SalesItemPrice price = professionMap.get(professionNo);
					// wenn der preis bereits vorhanden ist

					if (currentPrices != null && currentPrices.containsKey(professionNo)) {
						TUpdate tu = new TUpdate();
						tu.setOldRow(currentPrices.get(professionNo));

						// preis und specialPrice aus der datei übernehmen

						try {
							SalesItemPrice p = (SalesItemPrice) currentPrices.get(professionNo).clone();

							p.setItemGrossPrice(price.getItemGrossPrice());
							p.setSpecialPrice(price.getSpecialPrice());
							tu.setRow(p);
							transactions.add(tu);

						} catch (CloneNotSupportedException e) {
							// If cloning fails, this price is skipped and no transaction is added
							// for it.
							e.printStackTrace();
						}
					} else {
						// ansonsten neuen preis einfügen
						TInsert ti = new TInsert();
						// A price not yet present is filled with the import's keys and currency,
						// marked as gross, and attached to the existing instance.
						price.setCompanyNo(ePosData.getCompanyNo());
						price.setTenantNo(ePosData.getTenantNo());
						price.setDepartmentNo(ePosData.getDepartmentNo());
						price.setMarketNo(ePosData.getMarketNo());

						price.setGrossPrice(true);

						price.setSalesPricelistId(ePosData.getSalesPricelistId());
						price.setSalesPricelistInstanceId(lastInstance.getSalesPricelistInstanceId());

						price.setCurrencyCd(ePosData.getCurrencyCode());

						ti.setRow(price);
						transactions.add(ti);

					}
				}
			}
		}

		else if (lastInstance.getValidFrom().compareTo(ePosData.getValidFrom()) < 0) {
			System.err.println("Neues Datum ist größer...");

			// last instance updaten
			TUpdate tu = new TUpdate();
			tu.setOldRow(lastInstance);

			SalesPricelistInstance instance = null;
			// eine neue instance anlegen mit instanceId + 1
			try {
				// The old instance ends exactly where the new one starts, so the validity ranges meet
				// without a gap. It is changed in a copy, so the stored row stays the update's old row.
				SalesPricelistInstance closed = (SalesPricelistInstance) lastInstance.clone();
				closed.setValidTo(ePosData.getValidFrom());
				tu.setRow(closed);
				transactions.add(tu);

				// The new instance copies the old one with id plus one, for example 4 becomes 5,
				// starts at the import date and has no end.
				instance = (SalesPricelistInstance) lastInstance.clone();
				int newId = instance.getSalesPricelistInstanceId();
				newId++;
				instance.setSalesPricelistInstanceId(newId);
				instance.setValidTo(null);
				instance.setValidFrom(ePosData.getValidFrom());

				Calendar cal = Calendar.getInstance();
				cal.setTime(ePosData.getValidFrom());

				// The name has no zero padding and uses the calendar month plus one, so a day in
				// the third month reads "ab 7.3." followed by the year.
				instance.setSalesPricelistInstanceNm("ab " + cal.get(Calendar.DATE) + "." + (cal.get(Calendar.MONTH) + 1) + "."
						+ cal.get(Calendar.YEAR));
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

			TInsert ti = new TInsert();
			ti.setRow(instance);
			transactions.add(ti);

			// neue preise hinzufügen
			for (String key : ePosData.getSalesItemPrices().keySet()) {
				// alle artikel durchlaufen
				TreeMap<Integer, SalesItemPrice> professionMap = ePosData.getSalesItemPrices().get(key);
				for (Integer professionNo : professionMap.keySet()) {

					// The parsed price objects are changed in place and inserted as they are, each
					// pointing to the new instance.
					SalesItemPrice price = professionMap.get(professionNo);

					price.setCompanyNo(ePosData.getCompanyNo());
					price.setTenantNo(ePosData.getTenantNo());
					price.setDepartmentNo(ePosData.getDepartmentNo());
					price.setMarketNo(ePosData.getMarketNo());
					price.setGrossPrice(true);
					price.setSalesPricelistId(ePosData.getSalesPricelistId());
					price.setSalesPricelistInstanceId(instance.getSalesPricelistInstanceId());
					price.setCurrencyCd(ePosData.getCurrencyCode());

					ti = new TInsert();
					ti.setRow(price);
					transactions.add(ti);
				}
			}
		}

		// Holds updates and inserts in the order they were added, which is the order the parent
		// controller receives them.
		return transactions;

	}
}
