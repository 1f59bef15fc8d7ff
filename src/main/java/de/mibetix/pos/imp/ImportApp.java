/*
 * Starts the JavaFX import tool: start loads the login view from the classpath root with a
 * LoginController bound to the primary stage, then shows it.
 */
package de.mibetix.pos.imp;

import de.mibetix.pos.imp.controller.LoginController;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * The import tool: opens the login view.
 */
public class ImportApp extends Application {

	@Override
	public void start(Stage primaryStage) throws Exception {
		FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/LoginView.fxml"));
		// The controller must be set before load, because loading is what binds the view's fields
		// and handlers to it.
		fxmlLoader.setController(new LoginController(primaryStage));
		primaryStage.setTitle("Import");
		primaryStage.setScene(new Scene(fxmlLoader.load()));
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
