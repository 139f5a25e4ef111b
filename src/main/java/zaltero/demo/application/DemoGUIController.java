/*
 * Drives a JavaFX form that collects compression and OCR job options and launches a job in the
 * background. After FXML injection, initialize fills the output-format choice box and creates the
 * one JobSettings object that every run reuses. Radio and checkbox handlers only enable or disable
 * dependent controls, and browse handlers copy a chosen path into a text field. A run click
 * reroutes System.out into the log text area, copies the controls into JobSettings, validates it
 * and hands it to JobProcessor.Run on a new thread. That task's lifecycle handlers lock the
 * options and buttons until the run ends.
 */
package zaltero.demo.application;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.BorderPane;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;

public class DemoGUIController
{
	@FXML
	private BorderPane bp;

	@FXML
	private TabPane tp;

	@FXML
	private Tab optionsTab;

	@FXML
	private Tab ocrTab;

	@FXML
	private Tab logTab;

	@FXML
	TextArea logTextArea;

	@FXML
	private TextField jobNameTextField;

	@FXML
	private TextField jobSettingsPathTextField;

	@FXML
	private TextField jobInputPathTextField;

	@FXML
	private TextField jobOutputPathTextField;

	@FXML
	private Button jobSettingsPathButton;

	@FXML
	private Button jobInputPathButton;

	@FXML
	private Button jobOutputPathButton;

	@FXML
	private Button runButton;

	@FXML
	private Button closeButton;

	@FXML
	private RadioButton useDefaultJobRadio;

	@FXML
	private RadioButton useJobConfigRadio;

	@FXML
	private RadioButton isInputFileRadio;

	@FXML
	private RadioButton isInputDirectoryRadio;

	@FXML
	private RadioButton placeOutputNextToInputRadio;

	@FXML
	private RadioButton placeOutputInDirectoryRadio;

	@FXML
	private RadioButton ocrModeFastRadio;

	@FXML
	private RadioButton ocrModeAccurateRadio;

	@FXML
	private RadioButton ocrModeBalancedRadio;

	@FXML
	private CheckBox overwriteOutCheckBox;

	@FXML
	private CheckBox processAsyncCheckBox;

	@FXML
	private CheckBox detectBarcodesCheckBox;

	@FXML
	private CheckBox useOcrCheckBox;

	@FXML
	private CheckBox ocrLangEnglishCheckBox;

	@FXML
	private CheckBox ocrLangFrenchCheckBox;

	@FXML
	private CheckBox ocrLangGermanCheckBox;

	@FXML
	private CheckBox ocrLangPortugueseBrazilCheckBox;

	@FXML
	private CheckBox ocrLangPortugueseStandardCheckBox;

	@FXML
	private CheckBox ocrLangSpanishCheckBox;

	@FXML
	private CheckBox ocrOutputXmlCheckBox;

	@FXML
	private CheckBox ocrOutputRtfCheckBox;

	@FXML
	private CheckBox ocrOutputTxtCheckBox;

	@FXML
	private CheckBox ocrOutputExcelCheckBox;

	@FXML
	private CheckBox ocrOutputPowerPointCheckBox;

	@FXML
	private CheckBox ocrOutputHtmlCheckBox;

	@FXML
	private CheckBox ocrOutputCsvCheckBox;

	@FXML
	private ChoiceBox<String> outputFormatChoiceBox;

	@FXML
	private TitledPane ocrLangsTitledPane;

	@FXML
	private TitledPane ocrModeTitledPane;

	@FXML
	private TitledPane ocrFormatsTitledPane;

	/**
	 * Created once in initialize and overwritten field by field on each run; because applySettings
	 * sets the OCR fields and the output format only conditionally, values from an earlier run can
	 * remain.
	 */
	private JobSettings jobSettings;

	/**
	 * Holds the System.out that was in place at initialize time; redirectStdOut compares against
	 * it to tell whether redirection has already happened.
	 */
	private PrintStream stdout;

	@FXML
	private void initialize()
	{
		// The choice box items are the enum's toString values, and applySettings maps the chosen
		// string back by comparing against the same toString, so the two must stay consistent.
		for (OutFormat format : OutFormat.values())
		{
			outputFormatChoiceBox.getItems().add(format.toString());
		}
		outputFormatChoiceBox.setValue(OutFormat.PDF_A2U.toString());
		
		jobSettings = new JobSettings();
		stdout = System.out;
	}

	private File browseForSettingsFile()
	{
		FileChooser filechooser = new FileChooser();
		filechooser.setTitle("Select Settings File");	
		filechooser.getExtensionFilters().addAll(
		new FileChooser.ExtensionFilter("Job list files", "*.dat"));
		
		// Returns null when the user cancels the dialog; every caller checks for null before
		// touching its text field.
		return filechooser.showOpenDialog(bp.getScene().getWindow());
	}

	private File browseForFile()
	{
		FileChooser filechooser = new FileChooser();
		filechooser.setTitle("Select File");	
		filechooser.getExtensionFilters().addAll(
		new FileChooser.ExtensionFilter("All files", "*.*"));
		
		return filechooser.showOpenDialog(bp.getScene().getWindow());
	}

	private File browseForFolder()
	{
		DirectoryChooser directorychooser = new DirectoryChooser();
		directorychooser.setTitle("Select Folder");
		return directorychooser.showDialog(bp.getScene().getWindow());
	}

	/**
	 * Enables the three OCR panes only while the OCR checkbox is ticked; applySettings likewise
	 * reads the OCR mode, formats and languages only in that case.
	 */
	public void checkboxApplyOcr_click()
	{
		if (useOcrCheckBox.isSelected())
		{
			ocrLangsTitledPane.setDisable(false);
			ocrModeTitledPane.setDisable(false);
			ocrFormatsTitledPane.setDisable(false);
		}
		else
		{
			ocrLangsTitledPane.setDisable(true);
			ocrModeTitledPane.setDisable(true);
			ocrFormatsTitledPane.setDisable(true);
		}
	}

	public void buttonQuit_click()
	{
		Platform.exit();
	}

	public void buttonBrowseSettingsPath_click()
	{
		File file = browseForSettingsFile();
		if (file != null)
		{
			jobSettingsPathTextField.setText(file.getPath());
		}
	}

	public void buttonBrowseInputPath_click()
	{
		// If neither input radio is selected, no dialog opens and the input field is left
		// unchanged.
		File file = null;
		if (isInputFileRadio.isSelected())
		{
			file = browseForFile();
		}
		else if(isInputDirectoryRadio.isSelected())
		{
			file = browseForFolder();
		}
		if (file != null)
		{
			jobInputPathTextField.setText(file.getPath());
		}
	}

	public void buttonBrowseOutputPath_click()
	{
		File file = browseForFolder();
		if (file != null)
		{
			jobOutputPathTextField.setText(file.getPath());
		}
	}

	/**
	 * Acts only when this radio becomes selected; useJobConfigRadio_click re-enables the same two
	 * controls.
	 */
	public void useDefaultJobRadio_click()
	{
		if (useDefaultJobRadio.isSelected())
		{
			jobSettingsPathTextField.setDisable(true);
			jobSettingsPathButton.setDisable(true);
		}
	}

	public void useJobConfigRadio_click()
	{
		if (useJobConfigRadio.isSelected())
		{
			jobSettingsPathTextField.setDisable(false);
			jobSettingsPathButton.setDisable(false);
		}
	}

	/**
	 * Acts only when this radio becomes selected; placeOutputInDirectoryRadio_click re-enables the
	 * output field and button.
	 */
	public void placeOutputNextToInputRadio_click()
	{
		if (placeOutputNextToInputRadio.isSelected())
		{
			jobOutputPathTextField.setDisable(true);
			jobOutputPathButton.setDisable(true);
		}
	}

	public void placeOutputInDirectoryRadio_click()
	{
		if (placeOutputInDirectoryRadio.isSelected())
		{
			jobOutputPathTextField.setDisable(false);
			jobOutputPathButton.setDisable(false);
		}
	}

	/**
	 * Checks accurate, then balanced, then fast; if no mode radio is selected it still returns
	 * FAST.
	 */
	private Ocr.Mode getOcrMode()
	{
		if (ocrModeAccurateRadio.isSelected())
		{
			return Ocr.Mode.ACCURATE;
		}
		else if (ocrModeBalancedRadio.isSelected())
		{
			return Ocr.Mode.BALANCED;
		}
		else if (ocrModeFastRadio.isSelected())
		{
			return Ocr.Mode.FAST;
		}
		return Ocr.Mode.FAST;
	}

	private ArrayList<Ocr.Format> getOcrOutputFormats()
	{
		// Formats are added in checkbox order, and the list is empty when no box is ticked.
		ArrayList<Ocr.Format> formats = new ArrayList<Ocr.Format>();
		if (ocrOutputXmlCheckBox.isSelected())
		{
			formats.add(Ocr.Format.XML);
		}
		if (ocrOutputRtfCheckBox.isSelected())
		{
			formats.add(Ocr.Format.RTF);
		}
		if (ocrOutputTxtCheckBox.isSelected())
		{
			formats.add(Ocr.Format.TXT);
		}
		if (ocrOutputExcelCheckBox.isSelected())
		{
			formats.add(Ocr.Format.EXCEL);
		}
		if (ocrOutputPowerPointCheckBox.isSelected())
		{
			formats.add(Ocr.Format.POWERPOINT);
		}
		if (ocrOutputHtmlCheckBox.isSelected())
		{
			formats.add(Ocr.Format.HTML);
		}
		if (ocrOutputCsvCheckBox.isSelected())
		{
			formats.add(Ocr.Format.CSV);
		}
		return formats;
	}

	private ArrayList<Ocr.Language> getOcrLanguages()
	{
		ArrayList<Ocr.Language> langs = new ArrayList<Ocr.Language>();
		if (ocrLangEnglishCheckBox.isSelected())
		{
			langs.add(Ocr.Language.ENGLISH);
		}
		if (ocrLangFrenchCheckBox.isSelected())
		{
			langs.add(Ocr.Language.FRENCH);
		}
		if (ocrLangGermanCheckBox.isSelected())
		{
			langs.add(Ocr.Language.GERMAN);
		}
		if (ocrLangPortugueseBrazilCheckBox.isSelected())
		{
			langs.add(Ocr.Language.PORTUGUESE_BRAZILIAN);
		}
		if (ocrLangPortugueseStandardCheckBox.isSelected())
		{
			langs.add(Ocr.Language.PORTUGUESE_STANDARD);
		}
		if (ocrLangSpanishCheckBox.isSelected())
		{
			langs.add(Ocr.Language.SPANISH);
		}
		return langs;
	}

	private void applySettings()
	{
		// Text fields are copied as they are, including empty strings; checking them is left to
		// jobSettings.isValid in buttonRunJob_click.
		jobSettings.setUseDefaultJob(useDefaultJobRadio.isSelected());
		jobSettings.setSettingsPath(jobSettingsPathTextField.getText());
		jobSettings.setInputPath(jobInputPathTextField.getText());
		jobSettings.setIsDir(isInputDirectoryRadio.isSelected());
		jobSettings.setOutputPath(jobOutputPathTextField.getText());
		jobSettings.setIsOutNextToIn(placeOutputNextToInputRadio.isSelected());

		jobSettings.setOverwrite(overwriteOutCheckBox.isSelected());
		jobSettings.setAsync(processAsyncCheckBox.isSelected());
		jobSettings.setDetectBarcodes(detectBarcodesCheckBox.isSelected());
		jobSettings.setDoOcr(useOcrCheckBox.isSelected());

		// When OCR is off, the mode, formats and languages are not written, so JobSettings keeps
		// whatever an earlier run stored.
		if (jobSettings.isDoOcr())
		{
			jobSettings.setOcrMode(getOcrMode());
			jobSettings.setOcrFormats(getOcrOutputFormats());
			jobSettings.setOcrLangs(getOcrLanguages());
		}

		// If no enum toString matches the chosen string, the loop ends without setting anything
		// and the previously stored output format stays.
		for (OutFormat format : OutFormat.values())
		{
			if (outputFormatChoiceBox.getValue().equals(format.toString()))
			{
				jobSettings.setOutFormat(format);
				break;
			}
		}
	}

	/**
	 * Disables the options and OCR tabs and the run and close buttons, leaving the log tab usable
	 * during a run.
	 */
	private void setGuiDisabled(boolean disabled)
	{
		optionsTab.setDisable(disabled);
		ocrTab.setDisable(disabled);
		runButton.setDisable(disabled);
		closeButton.setDisable(disabled);
	}

	private void setGuiDisabledLater(final boolean disabled)
	{
		// Queues the change on the JavaFX Application Thread through Platform.runLater instead of
		// applying it immediately.
		Platform.runLater(
            new Runnable() 
                {
				    @Override
				    public void run() 
                    {
						setGuiDisabled(disabled);
                    }
				}
        );
	}

	private Task<Void> createJobTask(final JobSettings jobSettings)
	{
		final Task<Void> jobTask = new Task<Void>() 
            {
				@Override
				protected Void call() throws Exception 
                {
					// Runs on the thread started in buttonRunJob_click, so JobProcessor's console
					// output reaches the log through the redirected System.out. An exception
					// escaping Run fails the task, which triggers the onFailed handler.
					JobProcessor.Run(jobSettings);
					return null;
				}
            };

		// Selecting the log tab at start lets the user watch the redirected output; the succeeded,
		// cancelled and failed handlers each re-enable the controls, so the form unlocks however
		// the task ends.
		jobTask.setOnRunning(
            (e) ->  
                {
					tp.getSelectionModel().select(logTab);
					setGuiDisabledLater(true);
			    }
            );

		jobTask.setOnSucceeded(
            (e) -> setGuiDisabledLater(false)
            );

		jobTask.setOnCancelled(
            (e) -> setGuiDisabledLater(false)
            );

		jobTask.setOnFailed(
            (e) -> setGuiDisabledLater(false)
            );

		return jobTask;
	}

	private void redirectStdOut()
	{
		// Installs a redirector only while System.out is still the original stream, so repeated
		// runs don't wrap one redirecting stream inside another.
		if (System.out == stdout)
		{
			ConsoleRedirectionTextWriter consoleRedirector = new ConsoleRedirectionTextWriter(logTextArea);
			// The autoflush flag makes each println flush to the redirector.
			PrintStream printStream = new PrintStream(consoleRedirector, true);
			System.setOut(printStream);
		}
	}

	public void buttonRunJob_click()
	{
		// Redirection comes before validation, so it is installed even when the error alert stops
		// the run.
		redirectStdOut();

		applySettings();

		if (!jobSettings.isValid())
		{
			Alert alert = new Alert(Alert.AlertType.ERROR, jobSettings.getValidationMessage());
			alert.showAndWait();
			return;
		}
		// Each valid click starts a new thread with the same jobSettings object; the tabs and run
		// button are disabled once the task reports it is running.
		new Thread(createJobTask(jobSettings)).start();
	}
}
