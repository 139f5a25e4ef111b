package zaltero.demo.application;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class Main extends Application
{
	@Override
	public void start(Stage primaryStage) throws Exception
	{
		BorderPane root = FXMLLoader.load(getClass().getResource("DemoGUI.fxml"));
		primaryStage.setTitle("PDF Compressor Demo");
		primaryStage.setScene(new Scene(root));
		primaryStage.show();
	}

	public static void main(String[] args)
	{
		launch(args);
	}
}
