package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TabPane;
import javafx.scene.Node;

import org.junit.jupiter.api.Test;

class DemoGUIControllerTest
{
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
		assertDisabled(true, ns, "jobSettingsPathTextField", "jobSettingsPathButton", "ocrLangsTitledPane", "ocrModeTitledPane", "ocrFormatsTitledPane");
		assertDisabled(false, ns, "jobOutputPathTextField", "jobOutputPathButton");
	}

	@Test
	void togglesEnableAndDisableWhatTheirHandlersSay() throws Exception
	{
		Map<String, Object> ns = Fx.load().getNamespace();
		Fx.call(() -> {
			((ButtonBase) ns.get("useJobConfigRadio")).fire();
			assertDisabled(false, ns, "jobSettingsPathTextField", "jobSettingsPathButton");
			((ButtonBase) ns.get("useDefaultJobRadio")).fire();
			assertDisabled(true, ns, "jobSettingsPathTextField", "jobSettingsPathButton");

			((ButtonBase) ns.get("placeOutputNextToInputRadio")).fire();
			assertDisabled(true, ns, "jobOutputPathTextField", "jobOutputPathButton");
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
}
