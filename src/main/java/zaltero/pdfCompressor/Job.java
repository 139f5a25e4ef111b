package zaltero.pdfCompressor;

/**
 * Represents a job that will be performed by the PDF CompApi.
 */
public final class Job implements AutoCloseable {
  /**
   * Native handle; zero means no native object is held.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  private ProgressCallback pcb;

  /**
   * cMemoryOwn decides whether delete frees the native object or only drops the handle.
   */
  protected Job(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Job obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Cleanup fallback for jobs that were never closed; close is the way to free the native job
   * promptly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag and the handle before returning, so a second call from close or
   * finalize frees nothing twice.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
		PDF_CompApiJNI.delete_Job(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /** Indicates whether an object has been disposed. */
  private boolean isDisposed = false;

  /** Returns true if the object has been disposed, false otherwise. */
  public boolean isDisposed() {
    return isDisposed;
  }

  /**
   * Disposes the object and set the disposed flag.
   * The <code>isDisposed</code> method returns <em>true</em> after this method has been called.
   */
  public void close() {
    // Repeated calls do nothing after the first.
    if (isDisposed) {
      return;
    }
    delete();
    isDisposed = true;
  }
  
  /**
   * Create a new job.
   * @param config 	The configuration of the job.
   */
  public Job(JobConfig config) {
    // This can never be true inside a constructor, since the flag starts false.
    if (isDisposed) {
      throw new PDFCompException(StatusCode.ACTION_FAILED, "Attempted to call method of disposed JobConfig object");
    }
		
    if (config == null) {
      throw new NullPointerException("JobConfig argument cannot be null");
    }
    if (config.isDisposed()) {
      throw new IllegalArgumentException("JobConfig argument has been disposed");
    }

    // Passing config along with its handle keeps the Java object reachable for the length of the
    // native call.
    this.swigCPtr = PDF_CompApiJNI.new_Job(JobConfig.getCPtr(config), config);
    this.swigCMemOwn = true;
  }

  /**
   * Begins the job and waits until the job is completed or aborted.
   * 
   * @see zaltero.pdfCompressor.JobState
   * @see #getJobState()
   */
  public void run() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    PDF_CompApiJNI.Job_run__SWIG_0(swigCPtr, this);
  }

  /** 
   * Begins the job and waits until the job is completed or aborted.
   * 
   * @param pcb		A ProgressCallback to report progress to the user
   * @see ProgressCallback
   * @see zaltero.pdfCompressor.JobState
   * @see #getJobState()
   */
  public void run(AbstractCallback pcb) {
    if (pcb == null) {
      throw new NullPointerException("Callback argument cannot be null");
    }
    
    // Keeping a reference to the callback stops it from being collected while native code may
    // still call it.
    this.pcb = pcb;
    
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    // Both the handle and the Java callback are passed so native code can route progress calls
    // back to it.
    PDF_CompApiJNI.Job_run__SWIG_1(swigCPtr, this, AbstractCallback.getCPtr(pcb), pcb);
  }

  /** 
   * Starts the job asynchronously and returns immediately.
   * @see #getJobState()
   */
  public void begin() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    // Returns at once; poll isFinished or getJobState to follow progress.
    PDF_CompApiJNI.Job_begin__SWIG_0(swigCPtr, this);
  }

  /**
   * Starts the job asynchronously and returns immediately.
   * @param pcb		A ProgressCallback to report progress to the user.
   * @see #getJobState()
   */
  public void begin(AbstractCallback pcb) {
    if (pcb == null) {
      throw new NullPointerException("Callback argument cannot be null");
    }
    
    // Async jobs outlive this call, so the field must hold the callback for as long as the job may
    // report progress.
    this.pcb = pcb;
    
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    PDF_CompApiJNI.Job_begin__SWIG_1(swigCPtr, this, AbstractCallback.getCPtr(pcb), pcb);
  }

  /** 
   * Aborts a running job.
   * @see #getJobState()
   */
  public void abort() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    PDF_CompApiJNI.Job_abort(swigCPtr, this);
  }

  /**
   * Checks whether the job has finished.
   *  
   * @return True if job is finished, false otherwise.
   * @see #getJobState()
   */
  public boolean isFinished() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    return PDF_CompApiJNI.Job_isFinished(swigCPtr, this);
  }

  /** 
   * Returns the current state of the job.
   * 
   * @see #begin()
   * @see #begin(AbstractCallback)
   * @see #run()
   * @see #run(AbstractCallback)
   * @see #abort()
   * @see #isFinished()
   * @see #getErrorMessage()
   */
  public JobState getJobState() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }
    
    return JobState.swigToEnum(PDF_CompApiJNI.Job_getJobState(swigCPtr, this));
  }

  /**  
   * Returns an error message after a job has failed.
   * 
   * @see #begin()
   * @see #begin(AbstractCallback)
   * @see #getJobState()
   */
  public String getErrorMessage() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    return PDF_CompApiJNI.Job_getErrorMessage(swigCPtr, this);
  }

  /**
   * Returns the list of paths to files the job has modified and saved.
   * 
   * @return Output file paths.
   * @see #begin()
   * @see #begin(AbstractCallback)
   * @see #getJobState()
   */
  public String [] getOutputFiles() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

	String outputFiles = PDF_CompApiJNI.Job_getOutputFiles(swigCPtr, this);
	// Native code returns all paths in one string separated by NUL characters; for example
	// "a.pdf\0b.pdf" becomes two entries, and an empty string becomes one empty entry.
	return outputFiles.split("\0");
  }

  /**
   * Get the configuration of this job.
   * 
   * @return JobConfig object representing the configuration of the job
   * @see #Job(JobConfig)
   */
  public JobConfig getJobConfig() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

	// The returned JobConfig owns its native object, so it must be closed separately from this
	// job.
	return new JobConfig(PDF_CompApiJNI.Job_getJobConfig(swigCPtr, this), true);
  }

  /**
   * Returns the ID of this job.
   * <p> Jobs have a unique identifier if a client wants to track and manage its own jobs.</p>
   * @see #Job(JobConfig)
   */
  public long getJobID() {
    if (isDisposed) {
      throw new PDFCompException(zaltero.pdfCompressor.StatusCode.ACTION_FAILED, "Attempted to call method of disposed Job object");
    }

    return PDF_CompApiJNI.Job_getJobID(swigCPtr, this);
  }
}
