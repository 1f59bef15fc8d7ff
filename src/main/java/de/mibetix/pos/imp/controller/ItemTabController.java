/*
 * Drives an import tab that reads an XLSX item list and inserts the items that are missing,
 * together with their group tree, through the parent controller. The user drops or types a file
 * path and picks a tax. startImport checks the path, the tax and the parent's company, department
 * and market, parses the file with ItemDataSource and hands the result to startExecute. On a
 * background thread, getItemTransactions builds TInsert rows for items whose code is not yet
 * known. It calls createGroupStructure to find or create up to six nested group levels in a group
 * map that grows as rows are handled, and the parent runs the rows while reporting back through
 * updateProgress.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.beans.Item;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.beans.ParseError;
import de.mibetix.pos.beans.PosData;
import de.mibetix.pos.beans.Tax;
import de.mibetix.pos.imp.datasource.ItemDataSource;
import de.mibetix.pos.imp.exchange.ExchangeItem;
import de.mibetix.pos.imp.exchange.ExchangePosData;
import de.mibetix.pos.imp.exchange.IProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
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
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

/**
 * Implements IProgressListener so that startImport can pass this controller to startExecute and
 * receive progress from the transaction run.
 */
public class ItemTabController implements Initializable, IProgressListener {

    /**
     * Supplies the tenant, company, department and market numbers, the current PosData, the loader
     * and the transaction runner; both startImport and the import thread read from it.
     */
    MainTabController parentController;
    @FXML
    Label statusLabel;
    @FXML
    TextField fileField;
    @FXML
    ComboBox<Tax> taxesComboBox;
    @FXML
    ProgressBar progressBar;

    @FXML
    Button importButton;

    /**
     * Built once in the constructor and used both for the dropdown list and, through one extra
     * cell, for the closed combo box button, so both show code and name.
     */
    Callback<ListView<Tax>, ListCell<Tax>> taxesCellFactory;

    public ItemTabController(MainTabController parentController) {
        this.parentController = parentController;

        this.taxesCellFactory = new Callback<ListView<Tax>, ListCell<Tax>>() {
            @Override public ListCell<Tax> call(ListView<Tax> p) {
                return new ListCell<Tax>() {
                    @Override
                    protected void updateItem(Tax item, boolean empty) {
                        super.updateItem(item, empty);
                        // Cells are reused by the list, so an empty or null cell must clear its
                        // text and graphic, or it would keep the label of a tax it showed before.
                        if (item == null || empty) {
                            setGraphic(null);
                            setText(null);
                        } else {
                            // For example, a tax with code 1 and name Normal shows as "1 Normal".
                            setText(item.getTaxCd() + " " + item.getTaxNm());
                        }
                    }
                };
            }
        };
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The button cell shows the selected value while the list is closed; passing null works
        // because the cell built by the factory never uses its ListView argument.
        taxesComboBox.setButtonCell(taxesCellFactory.call(null));
        taxesComboBox.setCellFactory(taxesCellFactory);

        fileField.setOnDragOver(new EventHandler<DragEvent>() {
            @Override public void handle(DragEvent event) {
                /* data is dragged over the target */
                /* accept it only if it is not dragged from the same node
                 * and if it has files */
                if (event.getGestureSource() != fileField &&
                        event.getDragboard().hasFiles()) {
                    /* allow for both copying and moving, whatever user chooses */
                    event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
                }
                
                // The event is consumed whether or not the drag was accepted, so parent nodes do
                // not handle it as well.
                event.consume();
            }
        });

        // Accepts a drop of exactly one file; no files, or more than one, end with success false
        // and no message.
        fileField.setOnDragDropped(new EventHandler<DragEvent>() {
            @Override public void handle(DragEvent event) {
                Dragboard db = event.getDragboard();
                boolean success = false;
                if (db.hasFiles() && db.getFiles().size() == 1) {
                    String path = db.getFiles().get(0).getAbsolutePath();
                    // Only the suffix is checked, and the check is case-sensitive, so a name
                    // ending in .XLSX is refused here.
                    if (!path.endsWith(".xlsx")) {
                        // The alert is posted to run later, so the drop handler returns and the
                        // drag gesture finishes before the dialog opens.
                        Platform.runLater(new Runnable() {
                            public void run() {
                                Alert alert = new Alert(Alert.AlertType.ERROR);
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

                // Tells the drag source whether the drop was used; it is false for a wrong file
                // type or a wrong file count.
                event.setDropCompleted(success);
                event.consume();
            }
        });
    }

    /**
     * Replaces the dropdown contents; a null list leaves the dropdown empty.
     */
    public void setTaxes(ArrayList<Tax> taxes) {
        taxesComboBox.getItems().clear();

        if (taxes != null) {
            taxesComboBox.getItems().addAll(taxes);
        }

    }

    /**
     * Runs on the FX thread from the import button. Each failed check shows an error alert and
     * returns before anything is written. The order is file path, tax, file reading, parse errors,
     * company, department and market; only when all pass is the background import started.
     */
    @FXML
    public void startImport() {
        String filePath = fileField.getText();

        progressBar.setProgress(0);

        // Typed paths are checked here too, because fileField can be edited by hand and is not
        // filled only by a drop.
        if (filePath.isEmpty() || !filePath.endsWith("xlsx")) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Keine Datei");
            alert.setContentText("Es wurde keine gültige Datei angegeben!");
            alert.show();

            return;
        }

        if (taxesComboBox.getSelectionModel().getSelectedItem() == null) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Kein Steuersatz");
            alert.setContentText("Es wurde kein gültiger Steuersatz angegeben!");
            alert.show();

            return;
        }

        // Parsing happens here on the FX thread, so the window does not respond until getData
        // returns.
        ItemDataSource dataSource = new ItemDataSource();

        ExchangePosData exchangeData = null;
        try {
            exchangeData = dataSource.getData(filePath);
        }
        catch (IOException ex) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Fehler beim parsen der Datei");
            alert.setContentText(ex.toString());
            alert.show();
            
            return;
            
        }

        // The data source collects errors instead of throwing them. Any error stops the import,
        // and every error is listed, one line each, such as "Line: 5  Beschreibung: ...".
        if (dataSource.getErrors().size() > 0) {
            statusLabel.setText("Errors found");
            progressBar.setProgress(0);

            String errorText = "";

            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Fehler beim parsen der Datei");

            for (ParseError err : dataSource.getErrors()) {
                errorText += "Line: " + err.getRowId() + "  Beschreibung: " + err.getDescription() +"\n";
            }

            alert.setContentText(errorText);
            alert.show();

            return;
        }

        // These numbers come from selections in the parent controller and are null when nothing
        // has been chosen.
        Integer companyNo = this.parentController.getCompanyNo();
        Integer departmentNo = this.parentController.getDepartmentNo();
        Integer marketNo = this.parentController.getMarketNo();

        // The tenant number is copied without a null check, unlike the three numbers below.
        exchangeData.setTenantNo(this.parentController.getTenantNo());

        if (companyNo != null) {
            exchangeData.setCompanyNo(companyNo);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Daten fehlen");
            alert.setContentText("Bitte wählen Sie eine Firma aus.");
            alert.show();

            return;
        }

        if (departmentNo != null) {
            exchangeData.setDepartmentNo(departmentNo);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Daten fehlen");
            alert.setContentText("Bitte wählen Sie einen Bereich aus.");
            alert.show();

            return;
        }

        if (marketNo != null) {
            exchangeData.setMarketNo(marketNo);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Daten fehlen");
            alert.setContentText("Bitte wählen Sie einen Markt aus.");
            alert.show();

            return;
        }

        // A selection was already required above; its tax code is stored once here and later given
        // to every new item.
        if (taxesComboBox.getSelectionModel().getSelectedItem() != null) {
            String taxCd = taxesComboBox.getSelectionModel().getSelectedItem().getTaxCd();
            exchangeData.setTaxCd(taxCd);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Fehler");
            alert.setHeaderText("Daten fehlen");
            alert.setContentText("Bitte wählen Sie einen Steuersatz aus.");
            alert.show();

            return;
        }

        statusLabel.setText("importiere Daten..");
        // startExecute returns at once; after that, updateProgress replaces this status text with
        // percentages.
        startExecute(exchangeData, this);
    }

    /**
     * The value is scaled to a float before printing, so progress 0.25 shows as "25.0%".
     */
    public void updateProgress(double progress) {
        // Called from the import thread, so the controls are changed on the FX thread.
        Platform.runLater(new Runnable() {
            public void run() {
                progressBar.setProgress(progress);
                float rund = (float)(progress*100);
                statusLabel.setText(rund + "%");
            }
        });

        // Platform.runLater runs tasks in the order they are posted, so this "complete" text
        // replaces the "100.0%" set by the task above.
        if (progress >= 1) {
            
            Platform.runLater(new Runnable() {
                public void run() {
                    statusLabel.setText("complete");
                }
            });
        }
    }

    public void startExecute(final ExchangePosData data, final IProgressListener listener) {
        // The button stays disabled until the worker ends, so a second import cannot start while
        // one is running.
        importButton.setDisable(true);
        Thread thread = new Thread() {
            public void run() {
                // Transactions are built on the worker thread from the parent's current data, and
                // the listener receives progress while they run.
                ArrayList<Transaction> transactions = getItemTransactions(parentController.getData(), data);
                parentController.executeTransactions(transactions, listener);

                // Items and groups are reloaded after the writes so that the parent's data
                // includes the new rows for the next import. A failure here is only printed, and
                // the button is still enabled again afterwards.
                try {
                    parentController.getLoader().loadItems();
                    parentController.getLoader().loadGroups();
                }
                catch (TransactException e) {
                    e.printStackTrace(); 
                }

                // Controls may only be changed on the FX thread, so this worker posts the change
                // with runLater.
                Platform.runLater(() -> importButton.setDisable(false));
            }
        };
        thread.start();
    }

    /**
     * Builds the insert list for one import. Items already in the parent's data for the chosen
     * company and department are skipped by item code. The group map is shared by all rows and
     * grows as createGroupStructure adds groups. A group made for one row is therefore found, and
     * not made again, for later rows with the same path.
     */
    private ArrayList<Transaction> getItemTransactions(PosData data, ExchangePosData ePosData) {
        ArrayList<Transaction> transactions = new ArrayList<Transaction>();
        TreeMap<String, Item> items = data.getItems(this.parentController.getCompanyNo(), this.parentController.getDepartmentNo());
        TreeMap<String, ItemGroup> groups = data.getItemGroups(ePosData.getCompanyNo(), ePosData.getDepartmentNo());

        for (String key : ePosData.getItems().keySet()) {
            ExchangeItem eItem = ePosData.getItems().get(key);

            if (items.containsKey(eItem.getItemCd())) {
                continue;
            }
                        
            // Returns the code of the deepest group for this row and appends inserts for any
            // groups created on the way.
            String itemGroupCd = createGroupStructure(
                ePosData.getTenantNo(),
                ePosData.getCompanyNo(),
                ePosData.getDepartmentNo(),
                eItem,
                groups, 
                transactions
            );

            Item item = new Item();
            item.setItemGroupCd(itemGroupCd);
            item.setTenantNo(ePosData.getTenantNo());
            item.setCompanyNo(ePosData.getCompanyNo());
            item.setDepartmentNo(ePosData.getDepartmentNo());
            item.setSellable(true);
            item.setItemRevenueAcctNo(eItem.getRevenueAccountNo());
            // Stockable follows the file's product flag; the amount rule is then 1 for stockable
            // items and 2 for all others.
            item.setStockable(eItem.getIsProduct());
            
            if (item.getStockable()) {
                item.setItemAmountRule(1);
            } else {
                item.setItemAmountRule(2);
            }
            
            item.setItemEan(eItem.getEan());
            item.setItemEan2(eItem.getEan2());
            item.setItemNm(eItem.getItemName());
            item.setItemCd(eItem.getItemCd());
            item.setTaxCd(ePosData.getTaxCd());
            item.setOperatingEmployee(true);

            // Each item is added after the inserts of its groups, so every group comes before the
            // items that use it.
            TInsert ti = new TInsert();
            ti.setRow(item);
            transactions.add(ti);
        }

        return transactions;
    }
    
    /**
     * Creates a sellable group and puts it into itemGroups at once, so that later searches by the
     * caller find it. Only a group put into an empty map gets code "01" with no parent. Any other
     * group gets the first free code from 100 upward, with the given itemGroupCd as its parent;
     * that value is null for a new top-level group. Tenant, company and department are left for
     * the caller to set.
     */
    private ItemGroup createItemGroupTransaction(String itemGroup,
        String itemGroupCd,
        TreeMap<String, ItemGroup> itemGroups)
    {
        ItemGroup group = new ItemGroup();
        group.setItemGroupNm(itemGroup);
        group.setSellable(true);
        
        if (itemGroups.isEmpty()) {
            itemGroupCd = "01";
            group.setItemGroupCd(itemGroupCd);
        } else {
            String newGroupId = this.createNewItemGroupCode("100", itemGroups);
            group.setItemGroupCd(newGroupId);
            group.setParentItemGroupCd(itemGroupCd);
            itemGroupCd = newGroupId;
        }
        
        itemGroups.put(group.getItemGroupCd(), group);
        
        return group;
    }
    
    /**
     * Walks the item's group names from first to sixth and matches each one case-insensitively
     * against the map, by name and by parent code. Wherever no match exists it creates a group and
     * appends an insert. The running itemGroupCd becomes the parent for the next level, and the
     * deepest code reached is returned. The first group name must be set; the later names may be
     * null and are then skipped.
     */
    private String createGroupStructure(
        Integer tenantNo,
        Integer companyNo,
        Integer departmentNo,
        ExchangeItem eItem,
        TreeMap<String, ItemGroup> itemGroups, 
        ArrayList<Transaction> transactions)
    {
        // The lower-cased copies are used only for matching; new groups keep the name exactly as
        // written in the file.
        String xFirstGroup = eItem.getFirstGroup().toLowerCase();
        
        String xSecondGroup = null;
        if (eItem.getSecondGroup() != null) {
            xSecondGroup = eItem.getSecondGroup().toLowerCase();   
        }
        
        String xThirdGroup = null;
        if (eItem.getThirdGroup() != null) {
            xThirdGroup = eItem.getThirdGroup().toLowerCase();   
        }
        
        String xFourthGroup = null;
        if (eItem.getFourthGroup() != null) {
            xFourthGroup = eItem.getFourthGroup().toLowerCase();   
        }
        
        String xFifthGroup = null;
        if (eItem.getFifthGroup() != null) {
            xFifthGroup = eItem.getFifthGroup().toLowerCase();   
        }
        
        String xSixthGroup = null;
        if (eItem.getSixthGroup() != null) {
            xSixthGroup = eItem.getSixthGroup().toLowerCase();   
        }
        
        // Holds the code of the group reached so far.
        String itemGroupCd = null;
        
        // create first group
        if (itemGroups.isEmpty()) {
            // With no groups at all, the first level is made with code "01". The search below then
            // finds it, because it is the only group, has no parent and has a matching name.
            ItemGroup g = this.createItemGroupTransaction(
                eItem.getFirstGroup(),
                itemGroupCd,
                itemGroups
            );  
            
            g.setTenantNo(tenantNo);
            g.setCompanyNo(companyNo);
            g.setDepartmentNo(departmentNo);
            
            itemGroupCd = g.getItemGroupCd();

            TInsert ti = new TInsert();
            ti.setRow(g);
            transactions.add(ti);
        }
        
        // find first group
        for (String groupKey : itemGroups.keySet()) {
            ItemGroup group = itemGroups.get(groupKey);
            String groupName = group.getItemGroupNm().toLowerCase();
            
            if (groupName.equals(xFirstGroup) 
                    && group.getParentItemGroupCd() == null) 
            {
                itemGroupCd = group.getItemGroupCd();
                break;
            }
            else {
                // A new top-level group is made only on reaching the last key without a match, so
                // every existing group was compared first. itemGroupCd is still null here, so the
                // new group has no parent. Example: with only 01 Food, a first group "drinks"
                // fails on 01, which is the last key, so Drinks is made with code 100.
                if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                        ItemGroup g = this.createItemGroupTransaction(
                            eItem.getFirstGroup(),
                            itemGroupCd,
                            itemGroups
                        );  
                       
                        g.setTenantNo(tenantNo);
                        g.setCompanyNo(companyNo);
                        g.setDepartmentNo(departmentNo);
                        
                        itemGroupCd = g.getItemGroupCd();

                        TInsert ti = new TInsert();
                        ti.setRow(g);
                        transactions.add(ti);
                }
            }
        }
        
        // create second group
        if (xSecondGroup != null) {
            // Each later level follows one pattern: a group matches only if its name is equal and
            // its parent is the group reached so far. Top-level groups never match, but reaching
            // one as the last key still triggers creation. Example: with 01 Food and 100 Fruit
            // under 01, a second group "fruit" finds 100, while "veg" reaches the last key and is
            // made as 101 under 01.
            for (String groupKey : itemGroups.keySet()) {
                ItemGroup group = itemGroups.get(groupKey);
                String groupName = group.getItemGroupNm().toLowerCase();
                
                if (group.getParentItemGroupCd() != null) {
                    if (groupName.equals(xSecondGroup) 
                            && group.getParentItemGroupCd().equals(itemGroupCd)) 
                    {
                        itemGroupCd = group.getItemGroupCd();
                        break;
                    }
                    else {
                        if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                                ItemGroup g = this.createItemGroupTransaction(
                                    eItem.getSecondGroup(),
                                    itemGroupCd,
                                    itemGroups
                                );  
                               
                                g.setTenantNo(tenantNo);
                                g.setCompanyNo(companyNo);
                                g.setDepartmentNo(departmentNo);
                                
                                itemGroupCd = g.getItemGroupCd();

                                TInsert ti = new TInsert();
                                ti.setRow(g);
                                transactions.add(ti);
                        }
                    }
                }
                else {
                     if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                         ItemGroup g = this.createItemGroupTransaction(
                             eItem.getSecondGroup(), 
                             itemGroupCd, 
                             itemGroups
                         );  

                         g.setTenantNo(tenantNo);
                         g.setCompanyNo(companyNo);
                         g.setDepartmentNo(departmentNo);
                         
                         itemGroupCd = g.getItemGroupCd();

                         TInsert ti = new TInsert();
                         ti.setRow(g);
                         transactions.add(ti);
                     }
                }
            }
        }
        
        // create third group
        if (xThirdGroup != null) {
            // If the second name is null but this one is set, this level is matched under the
            // group reached so far, which is the first-level group.
            for (String groupKey : itemGroups.keySet()) {
                ItemGroup group = itemGroups.get(groupKey);
                String groupName = group.getItemGroupNm().toLowerCase();
                
                if (group.getParentItemGroupCd() != null) {
                    if (groupName.equals(xThirdGroup) 
                            && group.getParentItemGroupCd().equals(itemGroupCd)) 
                    {
                        itemGroupCd = group.getItemGroupCd();
                        break;
                    }
                    else {
                        if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                                ItemGroup g = this.createItemGroupTransaction(
                                    eItem.getThirdGroup(),
                                    itemGroupCd,
                                    itemGroups
                                );  
                               
                                g.setTenantNo(tenantNo);
                                g.setCompanyNo(companyNo);
                                g.setDepartmentNo(departmentNo);
                                
                                itemGroupCd = g.getItemGroupCd();

                                TInsert ti = new TInsert();
                                ti.setRow(g);
                                transactions.add(ti);
                        }
                    }
                }
                else {
                     if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                         ItemGroup g = this.createItemGroupTransaction(
                             eItem.getThirdGroup(), 
                             itemGroupCd, 
                             itemGroups
                         );  

                         g.setTenantNo(tenantNo);
                         g.setCompanyNo(companyNo);
                         g.setDepartmentNo(departmentNo);
                         
                         itemGroupCd = g.getItemGroupCd();

                         TInsert ti = new TInsert();
                         ti.setRow(g);
                         transactions.add(ti);
                     }
                }
            }
        }
        
        // create fourth group
        if (xFourthGroup != null) {
            // Same matching and creation as the levels above, one step deeper in the tree.
            for (String groupKey : itemGroups.keySet()) {
                ItemGroup group = itemGroups.get(groupKey);
                String groupName = group.getItemGroupNm().toLowerCase();
                
                if (group.getParentItemGroupCd() != null) {
                    if (groupName.equals(xFourthGroup) 
                            && group.getParentItemGroupCd().equals(itemGroupCd)) 
                    {
                        itemGroupCd = group.getItemGroupCd();
                        break;
                    }
                    else {
                        if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                                ItemGroup g = this.createItemGroupTransaction(
                                    eItem.getFourthGroup(),
                                    itemGroupCd,
                                    itemGroups
                                );
                               
                                g.setTenantNo(tenantNo);
                                g.setCompanyNo(companyNo);
                                g.setDepartmentNo(departmentNo);
                                
                                itemGroupCd = g.getItemGroupCd();

                                TInsert ti = new TInsert();
                                ti.setRow(g);
                                transactions.add(ti);
                        }
                    }
                }
                else {
                     if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                         ItemGroup g = this.createItemGroupTransaction(
                             eItem.getFourthGroup(), 
                             itemGroupCd, 
                             itemGroups
                         );  

                         g.setTenantNo(tenantNo);
                         g.setCompanyNo(companyNo);
                         g.setDepartmentNo(departmentNo);
                         
                         itemGroupCd = g.getItemGroupCd();

                         TInsert ti = new TInsert();
                         ti.setRow(g);
                         transactions.add(ti);
                     }
                }
            }
        }
        
        // create fifth group
        if (xFifthGroup != null) {
            // Same matching and creation as the levels above, one step deeper in the tree.
            for (String groupKey : itemGroups.keySet()) {
                ItemGroup group = itemGroups.get(groupKey);
                String groupName = group.getItemGroupNm().toLowerCase();
                
                if (group.getParentItemGroupCd() != null) {
                    if (groupName.equals(xFifthGroup) 
                            && group.getParentItemGroupCd().equals(itemGroupCd)) 
                    {
                        itemGroupCd = group.getItemGroupCd();
                        break;
                    }
                    else {
                        if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                                ItemGroup g = this.createItemGroupTransaction(
                                    eItem.getFifthGroup(),
                                    itemGroupCd,
                                    itemGroups
                                );
                               
                                g.setTenantNo(tenantNo);
                                g.setCompanyNo(companyNo);
                                g.setDepartmentNo(departmentNo);
                                
                                itemGroupCd = g.getItemGroupCd();

                                TInsert ti = new TInsert();
                                ti.setRow(g);
                                transactions.add(ti);
                        }
                    }
                }
                else {
                     if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                         ItemGroup g = this.createItemGroupTransaction(
                             eItem.getFifthGroup(), 
                             itemGroupCd, 
                             itemGroups
                         );  

                         g.setTenantNo(tenantNo);
                         g.setCompanyNo(companyNo);
                         g.setDepartmentNo(departmentNo);
                         
                         itemGroupCd = g.getItemGroupCd();

                         TInsert ti = new TInsert();
                         ti.setRow(g);
                         transactions.add(ti);
                     }
                }
            }
        }
        
        // create sixth group
        if (xSixthGroup != null) {
            // Same matching and creation as the levels above; this is the deepest level the file
            // can describe.
            for (String groupKey : itemGroups.keySet()) {
                ItemGroup group = itemGroups.get(groupKey);
                String groupName = group.getItemGroupNm().toLowerCase();
                
                if (group.getParentItemGroupCd() != null) {
                    if (groupName.equals(xSixthGroup) 
                            && group.getParentItemGroupCd().equals(itemGroupCd)) 
                    {
                        itemGroupCd = group.getItemGroupCd();
                        break;
                    }
                    else {
                        if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                                ItemGroup g = this.createItemGroupTransaction(
                                    eItem.getSixthGroup(),
                                    itemGroupCd,
                                    itemGroups
                                );  
                               
                                g.setTenantNo(tenantNo);
                                g.setCompanyNo(companyNo);
                                g.setDepartmentNo(departmentNo);
                                
                                itemGroupCd = g.getItemGroupCd();

                                TInsert ti = new TInsert();
                                ti.setRow(g);
                                transactions.add(ti);
                        }
                    }
                }
                else {
                     if (group.isEqual(itemGroups.get(itemGroups.lastKey()))) {
                         ItemGroup g = this.createItemGroupTransaction(
                             eItem.getSixthGroup(), 
                             itemGroupCd, 
                             itemGroups
                         );  

                         g.setTenantNo(tenantNo);
                         g.setCompanyNo(companyNo);
                         g.setDepartmentNo(departmentNo);
                         
                         itemGroupCd = g.getItemGroupCd();

                         TInsert ti = new TInsert();
                         ti.setRow(g);
                         transactions.add(ti);
                     }
                }
            }
        }
        
        // This is never null, because the first-level search either matched a group or reached the
        // last key of a non-empty map and created one.
        return itemGroupCd;
    }
    
    /**
     * Returns s if no group uses that code; otherwise it tries the next number, recursing once for
     * each taken code. Example: with 100 and 101 taken, "100" leads to "101" and then to "102".
     * Numbers below 10 are padded to two digits, as in "01". s must be numeric whenever it is
     * taken, or parseInt throws.
     */
    private String createNewItemGroupCode(String s, TreeMap<String, ItemGroup> itemGroups) {
        if (itemGroups.containsKey(s)) {
            int i = Integer.parseInt(s);
            i ++;
            
            if (i < 10) {
                s = "0" + i;
            } 
            else {
                s = "" + i;
            }
            
            s = this.createNewItemGroupCode(s, itemGroups);
        }
        
        return s;
    }
}
