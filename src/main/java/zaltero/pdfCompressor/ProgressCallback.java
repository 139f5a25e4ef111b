package zaltero.pdfCompressor;

/**
 * Package-private, so overriding subclasses must be in this package; native progress reaches
 * callback via the director link made in the constructor.
 */
class ProgressCallback {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;
    
    /**
     * Progress callback invoked by the native library; override to receive progress updates.
     * @param[in] jobID The job ID identifying the job.
     * @param[in] step The currently active step.
     * @param[in] statusMsg A status message.
     * @param[in] currentFileIdx The currently active file index.
     * @param[in] numOfFiles The total number of input files.
     */
    public boolean callback(long jobID, ProcessStep step, String statusMsg, int currentFileIdx, int numOfFiles) {
        if (statusMsg == null)
            statusMsg = new String();
        // step must be non-null; its swigValue is read here.
        return PDF_CompApiJNI.ProgressCallback_callback(swigCPtr, this, jobID, step.swigValue(), statusMsg, currentFileIdx, numOfFiles);
    }
    
    protected ProgressCallback(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ProgressCallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    private synchronized void delete() {
        // Both fields are cleared, so a repeat call, for example from finalize, never frees twice.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                PDF_CompApiJNI.delete_ProgressCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        // Dropping ownership first means delete only forgets the pointer and leaves the native
        // object alive.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        PDF_CompApiJNI.ProgressCallback_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        PDF_CompApiJNI.ProgressCallback_change_ownership(this, swigCPtr, true);
    }

    public ProgressCallback() {
        this(PDF_CompApiJNI.new_ProgressCallback(), true);
        // this(...) must run first so swigCPtr and swigCMemOwn hold the new native object before
        // it is connected.
        PDF_CompApiJNI.ProgressCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

}
