/*
 * Runs the login screen. The user types an instance URL, and loadData builds a PosDataLoader for
 * it, with this controller as its listener, and then calls login(). If login fails, an error alert
 * is shown and the form is reset. As IDataListener, dataLoaded is the callback that replaces the
 * stage's scene with MainTabView, driven by a MainTabController that gets the same loader. Closing
 * the window shuts down whichever loader was created last.
 */
package de.mibetix.pos.imp.controller;

import de.mibetix.pos.imp.datasource.IDataListener;
import de.mibetix.pos.imp.datasource.PosDataLoader;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class LoginController implements Initializable, IDataListener {

	/**
	 * Stays null until the first load attempt with a non-empty URL; the close handler and
	 * dataLoaded both read it.
	 */
	private PosDataLoader loader = null;
	private Stage stage;

	@FXML
	private Button loadDataBtn;
	
	@FXML
	private TextField instanceLinkField;
	
	@FXML
	private Pane loadBar;
	
	/**
	 * There is no no-arg constructor, so the FXMLLoader cannot create this controller itself and
	 * it has to be passed in with setController. The stage is kept because dataLoaded swaps its
	 * scene later.
	 */
	public LoginController(Stage primaryStage) {
		this.stage = primaryStage;
		stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				if (loader != null) {
					loader.shutdown();
				}
			}
		});
		
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// Brought to the front so that, once made visible, it covers the form; it stays hidden
		// until a load starts.
		loadBar.toFront();
		loadBar.setVisible(false);
	}

	@FXML
	private void loadData() {
		String instanceLink = instanceLinkField.getText();

		// A null or empty URL does nothing at all: no loader is created and the UI does not
		// change.
		if (instanceLink != null && !instanceLink.isEmpty()) {
			loadBar.setVisible(true);
			loadDataBtn.setText("Lade...");
			loader = new PosDataLoader(instanceLink, this);
			// login() is queued to run later on the FX thread instead of running inside the click
			// handler, so the catch block can update the controls and show the Alert directly.
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					
					try {
						loader.login();
					} catch (Exception e) {
						loadBar.setVisible(false);
						loadDataBtn.setText("Daten laden");
						Alert alert = new Alert(Alert.AlertType.ERROR);
						alert.setTitle("Fehler");
						alert.setHeaderText("Fehler beim verbinden mit der Instanz");
						alert.setContentText("Bitte beachte dass die URL richtig geschrieben ist! Beispiel (http://localhost:8080/r136p1/servlet)");
						
						alert.show();
					}
				}
			});
		}

	}

	@Override
	public void dataLoaded() {

		// With no data, the load bar and the button label are reset and the view stays on the
		// login scene.
		if (loader.getData() == null) {
			loadBar.setVisible(false);
			loadDataBtn.setText("Daten Laden");
			return;
		}

		FXMLLoader fxmlLoader;
		try {
			fxmlLoader = new FXMLLoader(getClass().getResource("/MainTabView.fxml"));
			fxmlLoader.setController(new MainTabController(loader));
			Parent root = fxmlLoader.load();
			Scene scene = new Scene(root);
			stage.setScene(scene);
			stage.centerOnScreen();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
