package zaltero.pdfCompressor;

/** Zaltero PDF Compressor SDK main library class. */
public final class Lib {
@SuppressWarnings("unused")
    private transient long swigCPtr;

@SuppressWarnings("unused")
    protected transient boolean swigCMemOwn;

    static {
        // Loading here runs on first use of Lib, before its calls first touch PDF_CompApiJNI,
        // whose static block then binds to this library.
        try {
            System.loadLibrary("PDF_CompApi_Java");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected Lib(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Lib obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    private synchronized void delete() { }

    /** Static method to initialize the library. Must be called before any other methods. */
    public static void initializeLibrary() {
        PDF_CompApiJNI.Lib_initializeLibrary();
    }

    /** Static method to release the library. Must be called after all other methods. */
    public static void releaseLibrary() {
        PDF_CompApiJNI.Lib_releaseLibrary();
    }

    /** Static method to enable logging to the specified logFile. */
    public static void enableDebugLogging(String logFile) {
        // A null path reaches native code as an empty string, never as null.
        if (logFile == null)
            logFile = new String();
        PDF_CompApiJNI.Lib_enableDebugLogging(logFile);
    }

}
