package zaltero.pdfCompressor;

/**
 * Subclasses implement callback to receive progress reports while a job runs.
 */
public abstract class AbstractCallback extends ProgressCallback {
  /** Callback function which is called to report progress. */
  public abstract boolean callback(long jobID,
                                   ProcessStep step,
                                   String message, 
                                   int processedObject, 
                                   int objectCount);
}
