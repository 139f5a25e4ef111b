/*
 * Starts the JavaFX application. It loads a BorderPane from DemoGUI.fxml next to this class, then
 * titles and shows the window before queuing a resize to its scene.
 */
package zaltero.demo.application;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class Main extends Application
{
	@Override
	public void start(Stage primaryStage) throws Exception
	{
		// The FXML root must be a BorderPane, since the assignment casts the loaded object and a
		// different root type throws ClassCastException.
		BorderPane root = FXMLLoader.load(getClass().getResource("DemoGUI.fxml"));
		primaryStage.setTitle("PDF Compressor Demo");
		primaryStage.setScene(new Scene(root));
		primaryStage.show();
		Platform.runLater(primaryStage::sizeToScene); // JavaFX 21 under a window manager shows the stage at 200x200 (JDK-8316423)
	}

	public static void main(String[] args)
	{
		launch(args);
	}
}
