/*
 * Wraps one native job configuration behind a long handle and forwards every getter and setter to
 * PDF_CompApiJNI, passing the handle together with the wrapper itself. Both public constructors
 * create the native object and mark it as owned, so the wrapper must free it, through close() or,
 * if that never runs, through finalize(). The isDisposed flag gates every accessor: once close()
 * has run, each one throws PDFCompException with StatusCode.ACTION_FAILED instead of using the
 * released handle. Any String argument that arrives as null is replaced by an empty string before
 * the native call.
 */
package zaltero.pdfCompressor;

/**
 * Implementing AutoCloseable lets a try-with-resources block release the native object when the
 * block ends, instead of waiting for garbage collection.
 */
public final class JobConfig implements AutoCloseable {
	/**
	 * Handle of the native object. It is set once by the constructor, and delete() is the only
	 * code that resets it to 0.
	 */
	private transient long swigCPtr;
	/**
	 * True while this wrapper is responsible for freeing the native object. Both public
	 * constructors set it, and delete() clears it before freeing, so no later call can free the
	 * object a second time.
	 */
	protected transient boolean swigCMemOwn;

	/**
	 * Adopts an existing handle. cMemoryOwn decides whether delete() will free it or only forget
	 * it.
	 */
	protected JobConfig(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Exposes the raw handle to code in this package, using 0 for a null reference. After close()
	 * it also yields 0, because delete() has zeroed the field.
	 */
	protected static long getCPtr(JobConfig obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Cleanup for when close() was never called. If close() already ran, delete() finds a zero
	 * handle and does nothing, so the object is never freed twice.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that close() and the finalizer cannot both pass the non-zero check. Trace
	 * for an owned handle H: swigCMemOwn is cleared, delete_JobConfig(H) runs, and the handle
	 * becomes 0; a second call sees 0 and returns. A non-owning wrapper only drops its handle.
	 */
	private synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native delete. If that call throws, a later delete() sees
				// ownership already gone and only zeroes the handle instead of freeing again.
				swigCMemOwn = false;
				PDF_CompApiJNI.delete_JobConfig(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Java-side guard read by every accessor. Only close() sets it, after delete() has returned.
	 */
	private boolean isDisposed = false;

	public boolean isDisposed() {
		return isDisposed;
	}

	/**
	 * A second call returns at once, so close() can safely be called more than once, including by
	 * try-with-resources after an explicit close.
	 */
	public void close() {
		if (isDisposed) {
			return;
		}

		delete();
		isDisposed = true;
	}

	/**
	 * Creates a fresh native configuration through the no-argument native constructor and takes
	 * ownership of it.
	 */
	public JobConfig() {
		this(PDF_CompApiJNI.new_JobConfig__SWIG_0(), true);
	}

	/**
	 * A static helper is needed because the handle must be computed inside the this(...) call,
	 * before any instance state exists. A null jobType is turned into an empty string, so the
	 * native constructor always receives a String.
	 */
	private static long SwigConstructJobConfig(String jobType) {
		if (jobType == null) {
			jobType = new String();
		}
		return PDF_CompApiJNI.new_JobConfig__SWIG_1(jobType);
	}

	/**
	 * Passes jobType to the native constructor and takes ownership exactly as the no-argument
	 * constructor does.
	 */
	public JobConfig(String jobType) {
		this(SwigConstructJobConfig(jobType), true);
	}

	/**
	 * bState chooses whether the named language is switched on or off. The null swap runs before
	 * the disposed check, so a disposed object still fails with PDFCompException whatever the
	 * argument.
	 */
	public void setOcrLanguageByName(String languageName, boolean bState) {
		if (languageName == null) {
			languageName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		// Passing this alongside the raw handle keeps the wrapper reachable until the native call
		// returns, so the finalizer cannot free the handle in the middle of the call.
		PDF_CompApiJNI.JobConfig_setOcrLanguageByName(swigCPtr, this, languageName, bState);
	}

	/**
	 * Same as the by-name setter but keyed by an int ID. The ID is forwarded without any range
	 * check on the Java side.
	 */
	public void setOcrLanguageByID(int languageID, boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOcrLanguageByID(swigCPtr, this, languageID, bState);
	}

	/**
	 * Reads back the flag for one language. Because of the null swap, a null name is sent as an
	 * empty name rather than failing on the Java side.
	 */
	public boolean getOcrLanguageByName(String languageName) {
		if (languageName == null) {
			languageName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOcrLanguageByName(swigCPtr, this, languageName);
	}

	public boolean getOcrLanguageByID(int languageID) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOcrLanguageByID(swigCPtr, this, languageID);
	}

	/**
	 * Generic setter keyed by property name. The Java side checks neither that the name exists nor
	 * that its type matches; it forwards both values as given.
	 */
	public void setIntProperty(String propertyName, int propertyValue) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setIntProperty(swigCPtr, this, propertyName, propertyValue);
	}

	public void setLongProperty(String propertyName, int propertyValue) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setLongProperty(swigCPtr, this, propertyName, propertyValue);
	}

	public void setBoolProperty(String propertyName, boolean propertyValue) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setBoolProperty(swigCPtr, this, propertyName, propertyValue);
	}

	/**
	 * Both the name and the value get the null swap, so passing null as the value sends an empty
	 * string.
	 */
	public void setStringProperty(String propertyName, String propertyValue) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (propertyValue == null) {
			propertyValue = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setStringProperty(swigCPtr, this, propertyName, propertyValue);
	}

	/**
	 * passwordType is converted to its int code with swigValue(). A null passwordType therefore
	 * throws NullPointerException, though only after the disposed check has passed.
	 */
	public void setPassword(PasswordType passwordType, String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPassword(swigCPtr, this, passwordType.swigValue(), password);
	}

	/**
	 * The generic getters mirror the setters. Each result comes straight from the native call on
	 * every invocation, with no Java-side default or caching.
	 */
	public int getIntProperty(String propertyName) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getIntProperty(swigCPtr, this, propertyName);
	}

	public int getLongProperty(String propertyName) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getLongProperty(swigCPtr, this, propertyName);
	}

	public boolean getBoolProperty(String propertyName) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getBoolProperty(swigCPtr, this, propertyName);
	}

	public String getStringProperty(String propertyName) {
		if (propertyName == null) {
			propertyName = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getStringProperty(swigCPtr, this, propertyName);
	}

	/**
	 * Takes the raw int code rather than a PasswordType, so callers should pass the same value
	 * that setPassword obtains from swigValue().
	 */
	public String getPassword(int passwordType) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPassword(swigCPtr, this, passwordType);
	}

	public String getName() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getName(swigCPtr, this);
	}

	/**
	 * The name is forwarded as given. No trimming or uniqueness check happens here.
	 */
	public void setName(String name) {
		if (name == null) {
			name = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setName(swigCPtr, this, name);
	}

	public int getPriority() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPriority(swigCPtr, this);
	}

	/**
	 * priority is forwarded without any range check on the Java side.
	 */
	public void setPriority(int priority) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPriority(swigCPtr, this, priority);
	}

	public String getInputFolder() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getInputFolder(swigCPtr, this);
	}

	/**
	 * A null folder is sent as an empty string. Otherwise the path goes through unchanged, with no
	 * existence check or normalisation here.
	 */
	public void setInputFolder(String folder) {
		if (folder == null) {
			folder = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setInputFolder(swigCPtr, this, folder);
	}

	public String getInputFile() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getInputFile(swigCPtr, this);
	}

	/**
	 * This setter makes its own native call, separate from setInputFolder's. The wrapper does not
	 * reconcile a file and a folder when both are set.
	 */
	public void setInputFile(String file) {
		if (file == null) {
			file = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setInputFile(swigCPtr, this, file);
	}

	public int getInputFormats() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getInputFormats(swigCPtr, this);
	}

	/**
	 * The int is forwarded unchanged. Unlike JobState codes, which swigToEnum maps back to
	 * constants, format values get no translation to or from an enum here.
	 */
	public void setInputFormats(int formats) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setInputFormats(swigCPtr, this, formats);
	}

	public boolean getIncludeSubFolders() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getIncludeSubFolders(swigCPtr, this);
	}

	/**
	 * Each boolean flag setter forwards bState as is, and the matching getter reads the value back
	 * through its own native call.
	 */
	public void setIncludeSubFolders(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setIncludeSubFolders(swigCPtr, this, bState);
	}

	public boolean getMergeInput() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getMergeInput(swigCPtr, this);
	}

	public void setMergeInput(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setMergeInput(swigCPtr, this, bState);
	}

	public String getOutputFolder() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOutputFolder(swigCPtr, this);
	}

	/**
	 * The output folder gets the same null-to-empty swap as the input paths. No directory check is
	 * done in Java.
	 */
	public void setOutputFolder(String folder) {
		if (folder == null) {
			folder = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOutputFolder(swigCPtr, this, folder);
	}

	public boolean getOverwriteOutput() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOverwriteOutput(swigCPtr, this);
	}

	public void setOverwriteOutput(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOverwriteOutput(swigCPtr, this, bState);
	}

	public int getOutputFormat() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOutputFormat(swigCPtr, this);
	}

	/**
	 * The output format is a plain int forwarded unchanged. Validation, if any, happens outside
	 * this wrapper.
	 */
	public void setOutputFormat(int format) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOutputFormat(swigCPtr, this, format);
	}

	public boolean getSplitOutputByPages() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getSplitOutputByPages(swigCPtr, this);
	}

	public void setSplitOutputByPages(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setSplitOutputByPages(swigCPtr, this, bState);
	}

	public boolean getDetectBarcodes() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getDetectBarcodes(swigCPtr, this);
	}

	public void setDetectBarcodes(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setDetectBarcodes(swigCPtr, this, bState);
	}

	public boolean getSplitOutputByBarcodes() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getSplitOutputByBarcodes(swigCPtr, this);
	}

	/**
	 * The split-by-barcodes flag is forwarded on its own. Nothing here links it to
	 * setDetectBarcodes, so callers set each flag themselves.
	 */
	public void setSplitOutputByBarcodes(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setSplitOutputByBarcodes(swigCPtr, this, bState);
	}

	public String getOutputRenamingTemplate() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOutputRenamingTemplate(swigCPtr, this);
	}

	/**
	 * The template string is passed through verbatim. Its content is not parsed or checked on the
	 * Java side.
	 */
	public void setOutputRenamingTemplate(String templ) {
		if (templ == null) {
			templ = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOutputRenamingTemplate(swigCPtr, this, templ);
	}

	public boolean getOcr() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOcr(swigCPtr, this);
	}

	public void setOcr(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOcr(swigCPtr, this, bState);
	}

	public int getOcrOutputFormats() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getOcrOutputFormats(swigCPtr, this);
	}

	/**
	 * OCR output formats travel as a raw int, just like setOutputFormat and setInputFormats.
	 */
	public void setOcrOutputFormats(int formats) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setOcrOutputFormats(swigCPtr, this, formats);
	}

	public boolean getDeskew() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getDeskew(swigCPtr, this);
	}

	public void setDeskew(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setDeskew(swigCPtr, this, bState);
	}

	public boolean getAutoDetectOrientation() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getAutoDetectOrientation(swigCPtr, this);
	}

	public void setAutoDetectOrientation(boolean bState) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setAutoDetectOrientation(swigCPtr, this, bState);
	}

	public int getDocumentClass() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getDocumentClass(swigCPtr, this);
	}

	/**
	 * docClass is forwarded as an int without mapping or range checks.
	 */
	public void setDocumentClass(int docClass) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setDocumentClass(swigCPtr, this, docClass);
	}

	public int getQuality() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getQuality(swigCPtr, this);
	}

	/**
	 * quality goes to the native side as given, with no clamping here.
	 */
	public void setQuality(int quality) {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setQuality(swigCPtr, this, quality);
	}

	public String getPDFInputOpenPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPDFInputOpenPassword(swigCPtr, this);
	}

	/**
	 * Each password setter, from here to the end of the class, swaps null for an empty string
	 * before checking isDisposed.
	 */
	public void setPDFInputOpenPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPDFInputOpenPassword(swigCPtr, this, password);
	}

	public String getPDFInputPermissionPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPDFInputPermissionPassword(swigCPtr, this);
	}

	public void setPDFInputPermissionPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPDFInputPermissionPassword(swigCPtr, this, password);
	}

	public String getPDFOutputOpenPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPDFOutputOpenPassword(swigCPtr, this);
	}

	/**
	 * The output passwords have their own setters, separate from the input ones. Setting one does
	 * not touch the others.
	 */
	public void setPDFOutputOpenPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPDFOutputOpenPassword(swigCPtr, this, password);
	}

	public String getPDFOutputPermissionPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getPDFOutputPermissionPassword(swigCPtr, this);
	}

	public void setPDFOutputPermissionPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setPDFOutputPermissionPassword(swigCPtr, this, password);
	}

	public String getFTPInputOpenPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getFTPInputOpenPassword(swigCPtr, this);
	}

	/**
	 * Like the PDF passwords, this is stored through its own native call and read back through the
	 * matching getter.
	 */
	public void setFTPInputOpenPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setFTPInputOpenPassword(swigCPtr, this, password);
	}

	public String getFTPOutputOpenPassword() {
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		return PDF_CompApiJNI.JobConfig_getFTPOutputOpenPassword(swigCPtr, this);
	}

	/**
	 * Like every accessor above, this one does the null swap first and then the disposed check, so
	 * a new accessor should keep that order and throw the same exception.
	 */
	public void setFTPOutputOpenPassword(String password) {
		if (password == null) {
			password = new String();
		}
		if (isDisposed) {
			throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
		}
		PDF_CompApiJNI.JobConfig_setFTPOutputOpenPassword(swigCPtr, this, password);
	}

}
