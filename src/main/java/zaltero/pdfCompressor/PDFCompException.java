/*
 * Holds a status code and a detail text for a failed SDK call. getMessage builds the text shown to
 * the user by putting a fixed phrase, looked up from the code in a shared table, in front of the
 * detail. The table is filled once when the class loads.
 */
package zaltero.pdfCompressor;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the custom exception all PdfPlugin SDK jobs can throw.
 */
public class PDFCompException extends RuntimeException {
	
	private final StatusCode statuscode;
	private final String message;
	
	/**
	 * Filled once in the static block below. Codes that are not in it, such as ACTION_SUCCEEDED,
	 * fall through to the last return of getMessage.
	 */
	private static final Map<StatusCode, String> errorCodes;
	
	static {
		errorCodes = new HashMap<StatusCode, String>();
		addErrorCode(StatusCode.NOT_DEFINED, "Unknown error");
		addErrorCode(StatusCode.ACTION_FAILED, "Call failed");
		addErrorCode(StatusCode.LICENSE_EXPIRED, "License expired");
		addErrorCode(StatusCode.SERVICE_NOT_ACCESSIBLE, "Service not accessible");
		addErrorCode(StatusCode.LIB_NOT_INITIALIZED, "Library not initialized");
		addErrorCode(StatusCode.JOB_CONFIG_ID_INVALID, "Invalid job configuration");
		addErrorCode(StatusCode.JOB_ID_ALREADY_EXISTS, "Job ID already exists");
		addErrorCode(StatusCode.JOB_ID_NOT_FOUND, "Job ID not found");
		addErrorCode(StatusCode.FILE_OPEN_FAILED, "Failed to open file");
		addErrorCode(StatusCode.KEY_NOT_FOUND, "Property key not found");
		addErrorCode(StatusCode.VALUE_TYPE_MISMATCH, "Property value type mismatch");
		addErrorCode(StatusCode.VALUE_TYPE_UNKNOWN, "Unknown property value type");
		addErrorCode(StatusCode.LANGUAGE_NOT_FOUND, "Language not found");
	}
	
	private static void addErrorCode(StatusCode code, String value) {
		errorCodes.put(code, value);
	}

	PDFCompException(StatusCode statuscode, String message) {
		this.statuscode = statuscode;
		this.message = message;
	}
	
	public StatusCode getStatusCode() {
		return statuscode;
	}
	
	@Override
	public String getMessage() {
		String delim = " ";
		// The message must not be null, or isEmpty throws. For example, LICENSE_EXPIRED with ""
		// gives "License expired " and with "bad key" gives "License expired: bad key".
		if (!this.message.isEmpty()) {
			delim = ": ";
		}
		if (errorCodes.containsKey(this.statuscode)) {
			return errorCodes.get(this.statuscode) + delim + this.message;
		}
		return "Unknown error "+this.message;
	}
}
