/*
 * Tests the demo window through its FXML namespace. Each test loads the view with Fx.load, looks
 * controls up by fx:id and drives them on the JavaFX thread through Fx.call, by firing buttons and
 * setting text. The first test checks the starting states and the second checks the enable rules
 * of each toggle. The third runs an OCR job on a folder and waits for its results to show in the
 * Log tab.
 */
package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.Node;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zaltero.pdfCompressor.Lib;

class DemoGUIControllerTest
{
	/**
	 * Checks isDisable rather than isDisabled, so only the node's own flag counts and not one
	 * inherited from a disabled parent. The id is passed as the failure message to name the
	 * control that failed.
	 */
	private static void assertDisabled(boolean expected, Map<String, Object> ns, String... ids)
	{
		for (String id : ids)
		{
			assertEquals(expected, ((Node) ns.get(id)).isDisable(), id);
		}
	}

	@Test
	void viewLoadsInTheStartingStates() throws Exception
	{
		FXMLLoader loader = Fx.load();
		Map<String, Object> ns = loader.getNamespace();
		assertTrue(loader.getController() instanceof DemoGUIController);

		TabPane tp = (TabPane) ns.get("tp");
		assertEquals("Options", tp.getTabs().get(0).getText());
		assertEquals("OCR", tp.getTabs().get(1).getText());
		assertEquals("Log", tp.getTabs().get(2).getText());

		ChoiceBox<?> formats = (ChoiceBox<?>) ns.get("outputFormatChoiceBox");
		assertEquals(7, formats.getItems().size());
		assertEquals("PDF/A-2u", formats.getValue());

		for (String id : new String[] { "useDefaultJobRadio", "isInputFileRadio", "placeOutputInDirectoryRadio", "ocrModeFastRadio" })
		{
			assertTrue(((RadioButton) ns.get(id)).isSelected(), id);
		}
		assertFalse(((CheckBox) ns.get("useOcrCheckBox")).isSelected());
		// With the default job and no OCR as the starting choices, the template path and every OCR
		// pane start disabled. The output folder fields start enabled because output into a
		// directory is selected.
		assertDisabled(true, ns, "jobSettingsPathTextField", "jobSettingsPathButton", "ocrLangsTitledPane", "ocrModeTitledPane", "ocrFormatsTitledPane");
		assertDisabled(false, ns, "jobOutputPathTextField", "jobOutputPathButton");
	}

	@Test
	void togglesEnableAndDisableWhatTheirHandlersSay() throws Exception
	{
		Map<String, Object> ns = Fx.load().getNamespace();
		// Firing runs the handlers on the FX thread, and the assertions run there too, right after
		// each toggle. The block returns null only because Fx.call takes a Callable.
		Fx.call(() -> {
			((ButtonBase) ns.get("useJobConfigRadio")).fire();
			assertDisabled(false, ns, "jobSettingsPathTextField", "jobSettingsPathButton");
			((ButtonBase) ns.get("useDefaultJobRadio")).fire();
			assertDisabled(true, ns, "jobSettingsPathTextField", "jobSettingsPathButton");

			((ButtonBase) ns.get("placeOutputNextToInputRadio")).fire();
			assertDisabled(true, ns, "jobOutputPathTextField", "jobOutputPathButton");
			// The assertion expects the two placement radios to act as one group, so selecting one
			// clears the other.
			assertFalse(((RadioButton) ns.get("placeOutputInDirectoryRadio")).isSelected());
			((ButtonBase) ns.get("placeOutputInDirectoryRadio")).fire();
			assertDisabled(false, ns, "jobOutputPathTextField", "jobOutputPathButton");

			((ButtonBase) ns.get("useOcrCheckBox")).fire();
			assertDisabled(false, ns, "ocrLangsTitledPane", "ocrModeTitledPane", "ocrFormatsTitledPane");
			((ButtonBase) ns.get("useOcrCheckBox")).fire();
			assertDisabled(true, ns, "ocrLangsTitledPane", "ocrModeTitledPane", "ocrFormatsTitledPane");
			return null;
		});
	}

	@Test
	void runButtonOnAFolderWithSpanishOcrWritesTheOutputsAndTheLogTabShowsThem(@TempDir Path dir) throws Exception
	{
		Path input = Files.createDirectory(dir.resolve("in"));
		TestPdfs.make(input.resolve("scan.pdf"), "Scan");
		Map<String, Object> ns = Fx.load().getNamespace();
		TextArea log = (TextArea) ns.get("logTextArea");
		PrintStream stdout = System.out;
		Path debugLog = dir.resolve("debug.log");
		// Debug logging goes to a file in the temp folder so the OCR command line can be checked
		// for the Spanish language flag. The finally block restores System.out and the logging
		// call even when the run fails or the wait times out.
		Lib.enableDebugLogging(debugLog.toString());
		try
		{
			Fx.call(() -> {
				((ButtonBase) ns.get("isInputDirectoryRadio")).fire();
				((TextField) ns.get("jobInputPathTextField")).setText(input.toString());
				((TextField) ns.get("jobOutputPathTextField")).setText(dir.toString());
				for (String id : new String[] { "useOcrCheckBox", "ocrLangSpanishCheckBox", "ocrOutputTxtCheckBox" })
				{
					((ButtonBase) ns.get(id)).fire();
				}
				((ButtonBase) ns.get("runButton")).fire();
				return null;
			});
			// Polls the log every 100 ms, up to 300 times (about 30 seconds), until the PDF output
			// name appears. Each read goes through Fx.call because the text area belongs to the FX
			// thread.
			for (int i = 0; i < 300 && !Fx.call(log::getText).contains("scan_out.pdf"); i++)
			{
				Thread.sleep(100);
			}
		}
		finally
		{
			System.setOut(stdout);
			Lib.enableDebugLogging("");
		}
		// The text file is listed before the PDF, and both are expected in the chosen output
		// folder rather than beside the input.
		assertTrue(Fx.call(log::getText).contains("Job finished\nJob created the following output files:\n" + dir.resolve("scan_out.txt") + "\n" + dir.resolve("scan_out.pdf")));
		assertTrue(Files.readString(dir.resolve("scan_out.txt")).contains("Scan"));
		assertTrue(Files.readString(debugLog).contains(" -l spa "));
		// After the run, the Log tab is expected to be the selected tab.
		assertEquals(ns.get("logTab"), ((TabPane) ns.get("tp")).getSelectionModel().getSelectedItem());
	}
}
