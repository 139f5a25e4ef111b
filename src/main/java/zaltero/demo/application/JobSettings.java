/*
 * Holds the options for one processing job as mutable fields: template, input and output paths,
 * behaviour flags, OCR languages, formats and mode, and the output PDF format. The constructor
 * allocates both OCR lists and then calls reset, which clears them and restores every other
 * default except useDefaultJob and validationMessage. isValid checks the path rules in a fixed
 * order and keeps the reason for the first failure for getValidationMessage.
 */
package zaltero.demo.application;

import java.util.ArrayList;

public class JobSettings {
	public JobSettings()
	{
		// Both lists must exist before reset runs, because reset clears them rather than replacing
		// them.
		ocrLangs = new ArrayList<>();
		ocrFormats = new ArrayList<>();
		reset();
	}
	public void reset()
	{
		ocrLangs.clear();
		ocrFormats.clear();
		ocrMode = Ocr.Mode.FAST;
		outFormat = OutFormat.PDF_A2U;
		// The paths start empty rather than null, so the isEmpty checks in isValid can run right
		// after construction.
		settingsPath = "";
		inputPath = "";
		outputPath = "";
		isOutNextToIn = false;
		isDir = false;
		isAsync = false;
		detectBarcodes = false;
		doOcr = false;
		overwrite = false;
	}
	
	// OCR data 
	public ArrayList<Ocr.Language> getOcrLangs() { return ocrLangs; }
	/**
	 * Stores the caller's list itself; a null list would make a later reset throw on clear.
	 */
	public void setOcrLangs( ArrayList<Ocr.Language> ocrLangs ) { this.ocrLangs = ocrLangs; }
	
	public ArrayList<Ocr.Format> getOcrFormats() { return ocrFormats; }
	public void setOcrFormats( ArrayList<Ocr.Format> ocrFormats ) { this.ocrFormats = ocrFormats; }
	
	public Ocr.Mode getOcrMode() { return ocrMode; }
	public void setOcrMode( Ocr.Mode ocrMode ) { this.ocrMode = ocrMode; }
	
	public OutFormat getOutFormat() { return outFormat; }
	public void setOutFormat( OutFormat outFormat ) { this.outFormat = outFormat; }
	
	public String getSettingsPath() { return settingsPath; }
	public void setSettingsPath( String settingsPath ) { this.settingsPath  = settingsPath; }
	
	public String getInputPath() { return inputPath; }
	public void setInputPath( String inputPath ) { this.inputPath  = inputPath; }
	
	public String getOutputPath() { return outputPath; }
	public void setOutputPath( String outputPath ) { this.outputPath = outputPath; }

	public boolean isOutNextToIn() { return isOutNextToIn; }
	public void setIsOutNextToIn(boolean isOutNextToIn) {this.isOutNextToIn = isOutNextToIn;}

	public boolean isDir() { return isDir; }
	public void setIsDir(boolean isDir) { this.isDir = isDir; }
	
	public boolean isAsync() { return isAsync; }
	public void setAsync(boolean isAsync) { this.isAsync = isAsync; }
	
	public boolean isDetectBarcodes() { return detectBarcodes; }
	public void setDetectBarcodes(boolean detectBarcodes) { this.detectBarcodes = detectBarcodes; }

	public boolean isUseDefaultJob() { return useDefaultJob; }
	public void setUseDefaultJob(boolean useDefaultJob) { this.useDefaultJob = useDefaultJob; }
	
	public boolean isDoOcr() { return doOcr; }
	public void setDoOcr(boolean doOcr) { this.doOcr = doOcr; }

	public boolean isOverwrite() { return overwrite; }
	public void setOverwrite(boolean overwrite) { this.overwrite = overwrite; }

	/**
	 * A template path is required only once useDefaultJob has been set false, and an output path
	 * only when isOutNextToIn is false. For example, useDefaultJob false with both settingsPath
	 * and inputPath empty fails on the template check alone. A passing check leaves any earlier
	 * message in place.
	 */
	public boolean isValid()
	{
		if (!useDefaultJob && settingsPath.isEmpty())
		{
			validationMessage = "Job template path is empty";
			return false;
		}
		else if (inputPath.isEmpty())
		{
			validationMessage = "Input path is empty";
			return false;
		}
		else if (!isOutNextToIn && outputPath.isEmpty())
		{
			validationMessage = "Output path is empty";
			return false;
		}
		return true;
	}

	public String getValidationMessage()
	{
		return validationMessage;
	}
	
	// OCR data 
	private ArrayList<Ocr.Language>			ocrLangs;
	private ArrayList<Ocr.Format>			ocrFormats;
	private Ocr.Mode						ocrMode						= Ocr.Mode.FAST;
	private OutFormat						outFormat					= OutFormat.PDF_A2U;

	private String							settingsPath;
	private String							inputPath;
	private String 							outputPath;
	private String							validationMessage			= "";

	private boolean 						isOutNextToIn				= false;
	private boolean 						isDir						= false;
	private boolean							isAsync						= false;
	private boolean							detectBarcodes				= false;
	/**
	 * Starts true, so by default no template path is needed; reset does not change it.
	 */
	private boolean							useDefaultJob				= true;
	private boolean							doOcr						= false;
	private boolean							overwrite					= false;
}
