/*
 * Declares the Java side of the native bridge. Most native methods take a native object address as
 * a long, usually followed by the Java proxy that owns it. Proxies such as Lib and
 * ProgressCallback call into it, and native code calls back through
 * SwigDirector_ProgressCallback_callback when a job reports progress. Loading the class runs
 * swig_module_init, so the native library must already be loaded, which Lib's static block does;
 * otherwise the native calls fail with UnsatisfiedLinkError.
 */
package zaltero.pdfCompressor;

/**
 * Package-private, so only classes in this package can reach the natives. Every member is static,
 * and the class keeps no state of its own.
 */
class PDF_CompApiJNI {
  /**
   * ProgressCallback.callback calls this with its own address, itself and the step turned into an
   * int by swigValue(), and returns the boolean it gets.
   */
  public final static native boolean ProgressCallback_callback(long jarg1, ProgressCallback jarg1_, long jarg2, int jarg3, String jarg4, int jarg5, int jarg6);
  /**
   * new_ProgressCallback returns the address the proxy stores. delete_ProgressCallback is reached
   * only from ProgressCallback.delete, and only while the proxy still owns the memory, so a
   * released proxy never frees it.
   */
  public final static native long new_ProgressCallback();
  public final static native void delete_ProgressCallback(long jarg1);
  /**
   * Links the new native object to its Java proxy so that native progress events reach the Java
   * method. ProgressCallback's public constructor calls it right after allocation, passing
   * weak_global as true.
   */
  public final static native void ProgressCallback_director_connect(ProgressCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Hands responsibility for freeing the native callback across the bridge. swigReleaseOwnership
   * passes false and swigTakeOwnership passes true, each after setting swigCMemOwn to match on the
   * Java side.
   */
  public final static native void ProgressCallback_change_ownership(ProgressCallback obj, long cptr, boolean take_or_release);
  /**
   * Builds a job from the native address of a configuration and returns the new job's native
   * address rather than a Java object.
   */
  public final static native long new_Job(long jarg1, JobConfig jarg1_);
  /**
   * Names ending __SWIG_0 and __SWIG_1 are two overloads of one native method. The _1 form also
   * takes the address and proxy of a progress callback to report through.
   */
  public final static native void Job_run__SWIG_0(long jarg1, Job jarg1_);
  public final static native void Job_run__SWIG_1(long jarg1, Job jarg1_, long jarg2, ProgressCallback jarg2_);
  public final static native void Job_begin__SWIG_0(long jarg1, Job jarg1_);
  public final static native void Job_begin__SWIG_1(long jarg1, Job jarg1_, long jarg2, ProgressCallback jarg2_);
  public final static native void Job_abort(long jarg1, Job jarg1_);
  public final static native boolean Job_isFinished(long jarg1, Job jarg1_);
  /**
   * Returns the job state as a plain int, with no conversion to a Java enum at this level.
   */
  public final static native int Job_getJobState(long jarg1, Job jarg1_);
  public final static native String Job_getErrorMessage(long jarg1, Job jarg1_);
  public final static native String Job_getOutputFiles(long jarg1, Job jarg1_);
  /**
   * Returns a native address, not a proxy, so the caller must wrap it before use.
   */
  public final static native long Job_getJobConfig(long jarg1, Job jarg1_);
  public final static native long Job_getJobID(long jarg1, Job jarg1_);
  public final static native void delete_Job(long jarg1);
  public final static native long new_JobConfig__SWIG_0();
  public final static native long new_JobConfig__SWIG_1(String jarg1);
  /**
   * OCR languages can be chosen by name or by numeric ID. The get forms answer with a boolean for
   * one language at a time.
   */
  public final static native void JobConfig_setOcrLanguageByName(long jarg1, JobConfig jarg1_, String jarg2, boolean jarg3);
  public final static native void JobConfig_setOcrLanguageByID(long jarg1, JobConfig jarg1_, int jarg2, boolean jarg3);
  public final static native boolean JobConfig_getOcrLanguageByName(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native boolean JobConfig_getOcrLanguageByID(long jarg1, JobConfig jarg1_, int jarg2);
  /**
   * Generic property access keyed by a string name, alongside the typed getters and setters that
   * follow.
   */
  public final static native void JobConfig_setIntProperty(long jarg1, JobConfig jarg1_, String jarg2, int jarg3);
  public final static native void JobConfig_setLongProperty(long jarg1, JobConfig jarg1_, String jarg2, int jarg3);
  public final static native void JobConfig_setBoolProperty(long jarg1, JobConfig jarg1_, String jarg2, boolean jarg3);
  public final static native void JobConfig_setStringProperty(long jarg1, JobConfig jarg1_, String jarg2, String jarg3);
  /**
   * The password slot is chosen by an int rather than by name, and the get form returns that
   * slot's text.
   */
  public final static native void JobConfig_setPassword(long jarg1, JobConfig jarg1_, int jarg2, String jarg3);
  public final static native int JobConfig_getIntProperty(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native int JobConfig_getLongProperty(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native boolean JobConfig_getBoolProperty(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getStringProperty(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getPassword(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native String JobConfig_getName(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setName(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native int JobConfig_getPriority(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setPriority(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native String JobConfig_getInputFolder(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setInputFolder(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getInputFile(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setInputFile(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native int JobConfig_getInputFormats(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setInputFormats(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native boolean JobConfig_getIncludeSubFolders(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setIncludeSubFolders(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native boolean JobConfig_getMergeInput(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setMergeInput(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native String JobConfig_getOutputFolder(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOutputFolder(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native boolean JobConfig_getOverwriteOutput(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOverwriteOutput(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native int JobConfig_getOutputFormat(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOutputFormat(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native boolean JobConfig_getSplitOutputByPages(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setSplitOutputByPages(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native boolean JobConfig_getDetectBarcodes(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setDetectBarcodes(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native boolean JobConfig_getSplitOutputByBarcodes(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setSplitOutputByBarcodes(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native String JobConfig_getOutputRenamingTemplate(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOutputRenamingTemplate(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native boolean JobConfig_getOcr(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOcr(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native int JobConfig_getOcrOutputFormats(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setOcrOutputFormats(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native boolean JobConfig_getDeskew(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setDeskew(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native boolean JobConfig_getAutoDetectOrientation(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setAutoDetectOrientation(long jarg1, JobConfig jarg1_, boolean jarg2);
  public final static native int JobConfig_getDocumentClass(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setDocumentClass(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native int JobConfig_getQuality(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setQuality(long jarg1, JobConfig jarg1_, int jarg2);
  public final static native String JobConfig_getPDFInputOpenPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setPDFInputOpenPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getPDFInputPermissionPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setPDFInputPermissionPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getPDFOutputOpenPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setPDFOutputOpenPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getPDFOutputPermissionPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setPDFOutputPermissionPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getFTPInputOpenPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setFTPInputOpenPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native String JobConfig_getFTPOutputOpenPassword(long jarg1, JobConfig jarg1_);
  public final static native void JobConfig_setFTPOutputOpenPassword(long jarg1, JobConfig jarg1_, String jarg2);
  public final static native void delete_JobConfig(long jarg1);
  public final static native void Lib_initializeLibrary();
  public final static native void Lib_releaseLibrary();
  public final static native void Lib_enableDebugLogging(String jarg1);
  public final static native void delete_Lib(long jarg1);
  /**
   * The license queries take no object address and return raw ints and longs for the caller to
   * interpret.
   */
  public final static native int License_getStatus();
  public final static native int License_getType();
  public final static native long License_getRemainingPages();
  public final static native long License_getExpirationDate();
  /**
   * Called from native code when a job reports progress. It turns the int step back into a
   * ProcessStep with swigToEnum and returns whatever the Java callback returns. For example, 2
   * first checks index 2, which holds COMPRESS (value 1), so the loop finds RECODE; -1 skips the
   * index check and the loop finds NONE. A value with no matching constant throws
   * IllegalArgumentException out of this method.
   */
  public static boolean SwigDirector_ProgressCallback_callback(ProgressCallback self, long jobID, int step, String statusMsg, int currentFileIdx, int numOfFiles) {
    return self.callback(jobID, ProcessStep.swigToEnum(step), statusMsg, currentFileIdx, numOfFiles);
  }

  private final static native void swig_module_init();
  static {
    // Runs once during class initialization, before any other member of this class can be used.
    swig_module_init();
  }
}
