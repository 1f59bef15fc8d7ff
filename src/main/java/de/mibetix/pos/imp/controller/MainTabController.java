/*
 * Runs the main screen shown after login. It fills a chain of selection boxes from the loader's
 * PosData: the company decides the departments and the taxes, the department decides the markets
 * and business units, the market decides the price lists, and the business unit decides the stock.
 * initialize loads four tab views and hands each tab controller this instance, so the tabs can
 * read the current selection through the getters and send imports through executeTransactions.
 * Wherever a level has exactly one choice, initialize selects it and fills the next level. The
 * box-change methods rely on initialize having created the item and sales controllers first.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosData;
import de.mibetix.pos.beans.Stock;
import de.mibetix.pos.imp.datasource.PosDataLoader;
import de.mibetix.pos.imp.exchange.IProgressListener;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.control.Alert;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.util.Callback;

import net.taldatec.transaction.TBulk;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

public class MainTabController implements Initializable {

    /**
     * Taken from the loader in the constructor or replaced by setData; initialize and the
     * box-change methods read from this field, not from getData().
     */
    private PosData data;
    private PosDataLoader loader;

    /**
     * Only the item and sales tab controllers are kept, because selection changes push taxes and
     * price lists into them; the supplier and purchase controllers are not referenced after
     * loading.
     */
    private ItemTabController itemController;
    private SalesTabController salesPriceController;

    @FXML
    private TextField tenantField;
    @FXML
    private ComboBox<Company> companyComboBox;
    @FXML
    private ComboBox<Department> departmentComboBox;
    @FXML
    private ComboBox<Market> marketComboBox;
    @FXML
    private ComboBox<PointsOfSale> posComboBox;
    @FXML
    private ComboBox<Currency> currencyComboBox;
    @FXML 
    private ComboBox<Stock> stockComboBox;
    @FXML
    private ComboBox<Businessunit> businessunitComboBox;

    @FXML
    private Tab itemImportTab;
    @FXML
    private Tab salesPriceTab;
    @FXML
    private Tab supplierTab;
    @FXML
    private Tab purchasePriceTab;

    private Callback<ListView<Company>, ListCell<Company>> companyCellFactory;
    private Callback<ListView<Department>, ListCell<Department>> departmentCellFactory;
    private Callback<ListView<Market>, ListCell<Market>> marketCellFactory;
    private Callback<ListView<PointsOfSale>, ListCell<PointsOfSale>> posCellFactory;
    private Callback<ListView<Currency>, ListCell<Currency>> currencyCellFactory;
    private Callback<ListView<Stock>, ListCell<Stock>> stockCellFactory;
    private Callback<ListView<Businessunit>, ListCell<Businessunit>> businessunitCellFactory;

    /**
     * Reads through the loader on every call, so after setData it can return something other than
     * the data field used by this class.
     */
    public PosData getData() {
	return loader.getData();
    }

    public PosDataLoader getLoader() {
	return loader;
    }

    public void setLoader(PosDataLoader loader) {
	this.loader = loader;
    }

    public void setData(PosData data) {
	this.data = data;
    }

    /**
     * The field is filled from the tenant number in initialize and then disabled. parseInt throws
     * NumberFormatException if the text is not a number, for example an empty field before
     * initialize.
     */
    public Integer getTenantNo() {
        return Integer.parseInt(tenantField.getText());
    }

    /**
     * This and the following selection getters return null when nothing is selected, and the
     * callers pass that null on to the PosData lookups.
     */
    public Integer getCompanyNo() {
	if (companyComboBox.getSelectionModel().getSelectedItem() != null) {
	    return companyComboBox.getSelectionModel().getSelectedItem().getCompanyNo();
	}
	return null;
    }

    public Integer getDepartmentNo() {
	if (departmentComboBox.getSelectionModel().getSelectedItem() != null) {
	    return departmentComboBox.getSelectionModel().getSelectedItem().getDepartmentNo();
	}
	return null;
    }

    public Integer getMarketNo() {
	if (marketComboBox.getSelectionModel().getSelectedItem() != null) {
	    return marketComboBox.getSelectionModel().getSelectedItem().getMarketNo();
	}
	return null;
    }

    public String getCurrencyCd() {
	if (currencyComboBox.getSelectionModel().getSelectedItem() != null) {
	    return currencyComboBox.getSelectionModel().getSelectedItem().getCurrencyCd();
	}
	return null;
    }

    public Integer getBusinessunitNo() {
        if (businessunitComboBox.getSelectionModel().getSelectedItem() != null) {
            return businessunitComboBox.getSelectionModel().getSelectedItem().getBusinessunitNo();
        }
	return null;
    }

    public MainTabController(PosDataLoader loader) {
	this.data = loader.getData();
	this.loader = loader;

	// Each factory builds cells that show the number and the name separated by a space; a company
	// numbered 3 and named "Nord" shows as "3 Nord". Empty or null items clear both text and
	// graphic, so a reused cell does not keep showing stale content.
	this.companyCellFactory = new Callback<ListView<Company>, ListCell<Company>>() {
	    @Override
	    public ListCell<Company> call(ListView<Company> param) {
		final ListCell<Company> cell = new ListCell<Company>() {
		    @Override
		    protected void updateItem(Company item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getCompanyNo() + " " + item.getCompanyNm());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.departmentCellFactory = new Callback<ListView<Department>, ListCell<Department>>() {
	    @Override
	    public ListCell<Department> call(ListView<Department> param) {
		final ListCell<Department> cell = new ListCell<Department>() {
		    @Override
		    protected void updateItem(Department item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getDepartmentNo() + " " + item.getDepartmentNm());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.marketCellFactory = new Callback<ListView<Market>, ListCell<Market>>() {
	    @Override
	    public ListCell<Market> call(ListView<Market> param) {
		final ListCell<Market> cell = new ListCell<Market>() {
		    @Override
		    protected void updateItem(Market item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getMarketNo() + " " + item.getMarketNm());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.posCellFactory = new Callback<ListView<PointsOfSale>, ListCell<PointsOfSale>>() {
	    @Override
	    public ListCell<PointsOfSale> call(ListView<PointsOfSale> param) {
		final ListCell<PointsOfSale> cell = new ListCell<PointsOfSale>() {
		    @Override
		    protected void updateItem(PointsOfSale item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    // Points of sale show only their code, without a number prefix.
			    setText(item.getPosCd());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.currencyCellFactory = new Callback<ListView<Currency>, ListCell<Currency>>() {
	    @Override
	    public ListCell<Currency> call(ListView<Currency> param) {
		final ListCell<Currency> cell = new ListCell<Currency>() {
		    @Override
		    protected void updateItem(Currency item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getCurrencyCd() + " " + item.getCurrencyNm());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.stockCellFactory = new Callback<ListView<Stock>, ListCell<Stock>>() {
	    @Override
	    public ListCell<Stock> call(ListView<Stock> param) {
		final ListCell<Stock> cell = new ListCell<Stock>() {
		    @Override
		    protected void updateItem(Stock item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getStockNo() + " " + item.getStockNm());
			} else {
			    setGraphic(null);
			    setText(null);
			}
		    }
		};
		return cell;
	    }
	};
	this.businessunitCellFactory = new Callback<ListView<Businessunit>, ListCell<Businessunit>>() {
	    @Override
	    public ListCell<Businessunit> call(ListView<Businessunit> param) {
		final ListCell<Businessunit> cell = new ListCell<Businessunit>() {
		    @Override
		    protected void updateItem(Businessunit item, boolean empty) {
			super.updateItem(item, empty);
			if (item != null && !empty) {
			    setText(item.getBusinessunitNo() + " " + item.getBusinessunitNm());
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
    public void initialize(URL location, ResourceBundle resources) {
        tenantField.setText("" + data.getTenant().getTenantNo());
	tenantField.setDisable(true);

	// The factory ignores its ListView argument, so calling it with null gives a standalone cell.
	// Used as the button cell, it makes the closed box show its selection in the same format as
	// the drop-down list.
	companyComboBox.setButtonCell(companyCellFactory.call(null));
	companyComboBox.setCellFactory(companyCellFactory);

	List<Company> companys = data.getCompanys();
	List<Currency> currencys = data.getCurrencys();
	List<PointsOfSale> pos = data.getPointsOfSale();
	// Companies, points of sale and currencies are filled up front; departments, markets, business
	// units and stock stay empty until a selection higher up fills them.
	companyComboBox.getItems().addAll(companys);

	departmentComboBox.setButtonCell(departmentCellFactory.call(null));
	departmentComboBox.setCellFactory(departmentCellFactory);

	marketComboBox.setButtonCell(marketCellFactory.call(null));
	marketComboBox.setCellFactory(marketCellFactory);

	posComboBox.setButtonCell(posCellFactory.call(null));
	posComboBox.setCellFactory(posCellFactory);
	posComboBox.getItems().addAll(pos);

	currencyComboBox.setButtonCell(currencyCellFactory.call(null));
	currencyComboBox.setCellFactory(currencyCellFactory);
	currencyComboBox.getItems().addAll(currencys);

        stockComboBox.setButtonCell(stockCellFactory.call(null));
        stockComboBox.setCellFactory(stockCellFactory);

        businessunitComboBox.setButtonCell(businessunitCellFactory.call(null));
        businessunitComboBox.setCellFactory(businessunitCellFactory);

	// The tabs have to be loaded before the auto-selection below, because it calls setTaxes and
	// setPricelists on the stored controllers. Each tab has its own try, so one FXML that fails to
	// load leaves only that tab empty. The controller fields are assigned before load() runs, even
	// when it then throws.
	FXMLLoader fxmlLoader;

	try {
	    fxmlLoader = new FXMLLoader(getClass().getResource("/ItemTabView.fxml"));
	    fxmlLoader.setController(itemController = new ItemTabController(this));
	    Parent root = fxmlLoader.load();
	    itemImportTab.setContent(root);
	} catch (IOException e) {
	    e.printStackTrace();
	}

	try {
	    fxmlLoader = new FXMLLoader(getClass().getResource("/SalesTabView.fxml"));
	    fxmlLoader.setController(salesPriceController = new SalesTabController(this));
	    Parent root = fxmlLoader.load();
	    salesPriceTab.setContent(root);
	} catch (IOException e) {
	    e.printStackTrace();
	}

	try {
	    fxmlLoader = new FXMLLoader(getClass().getResource("/SupplierTabView.fxml"));
	    fxmlLoader.setController(new SupplierTabController(this));
	    Parent root = fxmlLoader.load();
	    supplierTab.setContent(root);
	} catch (IOException e) {
	    e.printStackTrace();
	}

	try {
	    fxmlLoader = new FXMLLoader(getClass().getResource("/PurchaseTabView.fxml"));
	    fxmlLoader.setController(new PurchaseTabController(this));
	    Parent root = fxmlLoader.load();
	    purchasePriceTab.setContent(root);
	} catch (IOException e) {
	    e.printStackTrace();
	}

	// Auto-selection only happens when there is exactly one company. With two or more, the
	// currency and POS boxes stay filled but unselected, and nothing lower down is filled until
	// companyBoxChange runs.
	if (companys.size() == 1) {
	    companyComboBox.getSelectionModel().select(0);
	    itemController.setTaxes(data.getTaxes(getCompanyNo()));

	    if (currencys.size() == 1) {
		currencyComboBox.getSelectionModel().select(0);
	    }
	    if (pos.size() == 1) {
		posComboBox.getSelectionModel().select(0);
	    }

	    List<Department> departments = data.getDepartments(getCompanyNo());
	    departmentComboBox.getItems().addAll(departments);
	    if (departments.size() == 1) {
		departmentComboBox.getSelectionModel().select(0);

                // Business units and the stock are filled before the markets; both depend only on
                // the company and the department, so the order of these two branches does not
                // matter.
                List<Businessunit> businessunits = data.getBusinessunits(getCompanyNo(), getDepartmentNo());
                businessunitComboBox.getItems().addAll(businessunits);
                if (businessunits.size() == 1) {
                    businessunitComboBox.getSelectionModel().select(0);

                    // getStock returns a single Stock, which becomes the only item in the box and
                    // is selected.
                    Stock stock = data.getStock(getCompanyNo(), getDepartmentNo(), getBusinessunitNo());
                    stockComboBox.getItems().add(stock);
                    stockComboBox.getSelectionModel().select(0);
                }

		List<Market> markets = data.getMarkets(getCompanyNo(), getDepartmentNo());
		marketComboBox.getItems().addAll(markets);
		if (markets.size() == 1) {
		    marketComboBox.getSelectionModel().select(0);

		    // Only reached when the company, the department and the market were all single
		    // choices.
		    salesPriceController.setPricelists(data.getPricelists(getCompanyNo(), getDepartmentNo(), getMarketNo()));
		}

	    }

	}

    }

    /**
     * Refills the departments for the new company and empties the markets, business units and
     * price lists, because they all depend on the department. The taxes are reloaded for the
     * company, which may be null if nothing is selected.
     */
    public void companyBoxChange() {
	Integer companyNo = this.getCompanyNo();
	departmentComboBox.getItems().clear();
	departmentComboBox.getItems().addAll(data.getDepartments(companyNo));
	marketComboBox.getItems().clear();

	salesPriceController.setPricelists(null);
        businessunitComboBox.getItems().clear();

	itemController.setTaxes(data.getTaxes(companyNo));
    }

    /**
     * The price lists are always cleared, because they depend on the market. When no department is
     * selected, for example after companyBoxChange has refilled the list, the market and business
     * unit boxes keep their current items.
     */
    public void departmentBoxChange() {
	salesPriceController.setPricelists(null);
	if (this.getDepartmentNo() != null) {
	    marketComboBox.getItems().clear();
	    marketComboBox.getItems().addAll(data.getMarkets(this.getCompanyNo(), this.getDepartmentNo()));
	    businessunitComboBox.getItems().clear();
	    businessunitComboBox.getItems().addAll(data.getBusinessunits(this.getCompanyNo(), this.getDepartmentNo()));
	}
    }

    /**
     * Requires a company and a department, but passes the market number even when it is null.
     */
    public void marketBoxChange() {
	if (this.getDepartmentNo() != null && this.getCompanyNo() != null) {

	    salesPriceController.setPricelists(data.getPricelists(this.getCompanyNo(), this.getDepartmentNo(), this.getMarketNo()));
	}
    }

    /**
     * The stock box is always emptied and, if a business unit is selected, refilled with its
     * single stock entry; unlike in initialize, that entry is not auto-selected here.
     */
    public void businessunitBoxChange() {
        Integer businessunitNo = this.getBusinessunitNo();
        stockComboBox.getItems().clear();

        if (businessunitNo != null) {
            stockComboBox.getItems().add(data.getStock(this.getCompanyNo(), this.getDepartmentNo(), businessunitNo));
        }
    }

    public void executeTransactions(ArrayList<Transaction> transactions, final IProgressListener listener) {
        // Example with 1201 transactions: 100/1200 gives about 0.0833 per index. Bulks are sent at
        // i=499, i=999 and, as the last one, at i=1200, so they report 0.4158, 0.8325 and 1.0.
        // With one transaction, max(0,1) keeps the divisor at 1 and the only bulk reports 0.
        final float percentPerTransaction = 100f / Math.max(transactions.size() - 1, 1);

        TBulk tb = new TBulk();
        for (int i = 0; i < transactions.size(); i++) {
            Transaction t = transactions.get(i);
            tb.addTransaction(t);

            // send in bulks of 500, the remainder with the last transaction
            if (tb.getTransactions().size() == 500) {
                final float rund = percentPerTransaction * i;

                try {
                    // Runs synchronously on the calling thread; the alert below is posted through
                    // runLater because an Alert has to be created on the FX application thread.
                    loader.getClient().execute(loader.getInstanceUrl(), tb);
                    listener.updateProgress(rund / 100f);
                } catch (TransactException e) {
                    Platform.runLater(new Runnable() {
                        @Override
                        public void run() {
                            Alert alert = new Alert(Alert.AlertType.ERROR);
                            alert.setTitle("Fehler");
                            alert.setHeaderText("Kritischer Fehler beim Import");
                            alert.setContentText("Kritischer Fehler beim Import");

                            alert.show();
                        }
                    });

                    // After a failure, the remaining transactions are never sent. Bulks that were
                    // executed earlier are not undone, and the loop is simply left.
                    break;
                }
                // A fresh bulk after each send, so a last batch of exactly 500 goes out here and
                // the else branch never sees it again.
                tb = new TBulk();
            } else if (i == transactions.size() - 1) {
                final float rund = percentPerTransaction * i;

                try {
                    loader.getClient().execute(loader.getInstanceUrl(), tb);
                    listener.updateProgress(rund / 100f);
                } catch (TransactException e) {
                    Platform.runLater(new Runnable() {
                        @Override
                        public void run() {
                            Alert alert = new Alert(Alert.AlertType.ERROR);
                            alert.setTitle("Fehler");
                            alert.setHeaderText("Kritischer Fehler beim Import");
                            alert.setContentText("Kritischer Fehler beim Import");

                            alert.show();
                        }
                    });

                    break;
                }
            }

        }
        // Reached both after success and after a break on failure, so listeners always finish at
        // 1.0; with an empty list, this is the only progress update.
        listener.updateProgress(1d);

    }

    /**
     * Unlike the other selection getters, this one has no null check and throws
     * NullPointerException when no stock is selected.
     */
    public Integer getStockNo() {
        return stockComboBox.getSelectionModel().getSelectedItem().getStockNo();
    }

}
