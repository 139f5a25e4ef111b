/*
 * Maps integer license status codes to named states and back. Constants without arguments take
 * consecutive codes from SwigNext, so OK is 0 and INVALID is 4.
 */
package zaltero.pdfCompressor;

public enum LicenseState {
  OK,
  EMPTY,
  EXPIRED,
  CORRUPT,
  INVALID;

  final int swigValue() {
    return swigValue;
  }

  static LicenseState swigToEnum(int swigValue) {
    LicenseState[] swigValues = LicenseState.class.getEnumConstants();
    // When a constant's position equals its code, it is returned directly; otherwise every
    // constant is scanned.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LicenseState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LicenseState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LicenseState() {
    // The counter lives in a nested class because an enum constructor cannot read the enum's own
    // non-constant static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LicenseState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LicenseState(LicenseState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
