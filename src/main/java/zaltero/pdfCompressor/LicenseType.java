/*
 * Maps integer license type codes to named types and back, with explicit codes starting at 1.
 */
package zaltero.pdfCompressor;

public enum LicenseType {
  DEMO(1),
  UNLIMITED(2),
  REFILL(3),
  ONE_TIME_PAGES(4);

  final int swigValue() {
    return swigValue;
  }

  static LicenseType swigToEnum(int swigValue) {
    LicenseType[] swigValues = LicenseType.class.getEnumConstants();
    // Codes are shifted by one from positions, so this check always fails here: for code 2,
    // position 2 holds REFILL with code 3, and the loop below finds UNLIMITED.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LicenseType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LicenseType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LicenseType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LicenseType(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter to the code plus one, so after ONE_TIME_PAGES it is 5.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LicenseType(LicenseType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
