package zaltero.pdfCompressor;

/** This is the return code all core PdfPlugin SDK API functions return. The exception to this is the
 * JobConfig::setPassword function which returns void. */
public enum StatusCode {
    /**
     * Only NOT_DEFINED and ACTION_SUCCEEDED have values equal to their ordinals and take
     * swigToEnum's index fast path; the negative error codes are always found by linear scan.
     */
    NOT_DEFINED(0), /**< Undefined error state. This should never happen. */
    ACTION_SUCCEEDED(1), /**< Operation succeeded. */
    ACTION_FAILED(-100), /**< Generic error code for any failed operation. */
    LICENSE_EXPIRED(-101), /**< Specified license cannot be used. */
    SERVICE_NOT_ACCESSIBLE(-102), /**< Server returned an error state. */
    LIB_NOT_INITIALIZED(-103), /**< A function was called before Lib.initializeLibrary() was called. */
    JOB_CONFIG_ID_INVALID(-104), /**< Could not find the job configuration with the provided ID. */
    JOB_ID_ALREADY_EXISTS(-105), /**< A job with the provided job ID was already created. */
    JOB_ID_NOT_FOUND(-106), /**< Could not find a job with the provided ID. */
    FILE_OPEN_FAILED(-107), /**< Could not open one of the provided input files. */
    KEY_NOT_FOUND(-108), /**< Could not find the provided property name in the list of properties of this job. */
    VALUE_TYPE_MISMATCH(-109), /**< The property type and the provided value type do not match. */
    VALUE_TYPE_UNKNOWN(-110), /**< Could not retrieve a valid value type from this property. */
    LANGUAGE_NOT_FOUND(-111), /**< Could not find the provided OCR language in the list of supported OCR languages. */
    /**
     * Absent from PDFCompException's message table, so an exception with this code reads "Unknown
     * error" plus its message.
     */
    @SuppressWarnings("unused") STATUS_CODE_LAST(-112);

    final int swigValue() {
        return swigValue;
    }

    /**
     * Any value not listed, such as -113 or 2, throws IllegalArgumentException.
     */
    static StatusCode swigToEnum(int swigValue) {
        StatusCode[] swigValues = StatusCode.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (StatusCode swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + StatusCode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private StatusCode() {
        this.swigValue = SwigNext.next++;
    }
    @SuppressWarnings("unused")
    private StatusCode(int swigValue) {
        this.swigValue = swigValue;
        // Every constant gives its value explicitly, so the counter set here is never read.
        SwigNext.next = swigValue+1;
    }
    @SuppressWarnings("unused")
    private StatusCode(StatusCode swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }
    private final int swigValue;
    private static class SwigNext {
        private static int next = 0;
    }
}
