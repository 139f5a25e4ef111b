/*
 * Reads the current license through static PDF_CompApiJNI calls and turns the raw integers into a
 * LicenseState, a LicenseType, a page count and a UTC date. getLicenseInfo builds a LicenseInfo
 * that copies all four values once, in its constructor, so an existing LicenseInfo keeps the
 * values it was built with.
 */
package zaltero.pdfCompressor;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

public final class License {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected License(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(License obj) {
    // A null License yields pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
  }

  public static class LicenseInfo {
    /**
     * Any remaining count at or above this is reported as unlimited by hasUnlimitedPages.
     */
    private final long UNLIMITED_PAGES = 1_073_741_824; // 2^30

    private final LicenseState status;
    private final LicenseType type;
    private final long pages;
    private final LocalDateTime expirationDate;

    public final LicenseState getStatus() {
      return status;
    }

    public final LicenseType getType() {
      return type;
    }

    public final long getRemainingPages() {
      return pages;
    }

    public final LocalDateTime getExpirationDate() {
      return expirationDate;
    }

    LicenseInfo() {
      // Four separate calls, made in this order, fill the final fields.
      status = License.getStatus();
      type = License.getType();
      pages = License.getRemainingPages();
      expirationDate = License.getExpirationDate();
    }

    public boolean hasUnlimitedPages() {
      // For example, 1_073_741_824 pages returns true and 1_073_741_823 returns false.
      return pages >= UNLIMITED_PAGES;
    }
  }

  public static LicenseInfo getLicenseInfo() {
    return new LicenseInfo();
  }

  public static LicenseState getStatus() {
    // swigToEnum throws IllegalArgumentException when the returned code matches no LicenseState.
    return LicenseState.swigToEnum(PDF_CompApiJNI.License_getStatus());
  }

  private static LicenseType getType() {
    return LicenseType.swigToEnum(PDF_CompApiJNI.License_getType());
  }

  private static long getRemainingPages() {
    return PDF_CompApiJNI.License_getRemainingPages();
  }

  private static LocalDateTime getExpirationDate() {
    // Seconds since the Unix epoch, read in UTC with zero nanoseconds; 86400 gives midnight one
    // day after the epoch.
    long seconds = PDF_CompApiJNI.License_getExpirationDate();
    // 0 is reported as no expiration date
    return (seconds == 0) ? LocalDateTime.MAX : LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC);
  }
}
