package zaltero.pdfCompressor;

/** The current processing step. This is used in the ProgressCallback. */
public enum ProcessStep {
    /**
     * Values run -1 to 5, one below each ordinal.
     */
    NONE(-1), /**< no step active yet */
    START(0), /**< general prep */
    COMPRESS(1), /**< compress PDF */
    RECODE(2), /**< recode PDF */
    FORMAT(3), /**< PDF <-> PDF/A conversion */
    OCR(4), /**< OCR step */
    CONV(5); /**< conversion of non-PDF output to PDF */

    final int swigValue() {
        return swigValue;
    }

    static ProcessStep swigToEnum(int swigValue) {
        ProcessStep[] swigValues = ProcessStep.class.getEnumConstants();
        // Since values are offset by one, this index check never matches: swigToEnum(0) sees
        // NONE(-1) at index 0 and falls to the scan, which returns START. Values such as 6 throw.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ProcessStep swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ProcessStep.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ProcessStep() {
        this.swigValue = SwigNext.next++;
    }
    @SuppressWarnings("unused")
    private ProcessStep(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }
    @SuppressWarnings("unused")
    private ProcessStep(ProcessStep swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }
    private final int swigValue;
    private static class SwigNext {
        private static int next = 0;
    }
}
