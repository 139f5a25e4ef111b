package zaltero.pdfCompressor;

/**
 * No constant gives a value, so the constructor numbers them 0 to 5 in declaration order;
 * reordering or inserting constants changes the numbers sent to native code.
 */
public enum PasswordType {
    PDF_INPUT_OPEN, /**< Password to open a PDF input file */
    PDF_INPUT_PERM, /**< Password to change permissions of a PDF input file */
    PDF_OUTPUT_OPEN, /**< Password to open the PDF output file */
    PDF_OUTPUT_PERM, /**< Password to change permissions of the PDF output file */
    FTP_INPUT_OPEN, /**< Password to open a PDF input file from an FTP server */
    FTP_OUTPUT_OPEN; /**< Password to open the PDF output file for uploading to an FTP server */

    final int swigValue() {
        return swigValue;
    }

    static PasswordType swigToEnum(int swigValue) {
        PasswordType[] swigValues = PasswordType.class.getEnumConstants();
        // Fast path: here every value equals its index, so the scan below runs only for unknown
        // values, which then throw.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PasswordType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + PasswordType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PasswordType() {
        this.swigValue = SwigNext.next++;
    }
    @SuppressWarnings("unused")
    private PasswordType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }
    @SuppressWarnings("unused")
    private PasswordType(PasswordType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }
    private final int swigValue;
    private static class SwigNext {
        private static int next = 0;
    }
}
