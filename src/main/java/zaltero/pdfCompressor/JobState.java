/*
 * Lists the states a job can be in, each tagged with an int code. Every constant uses the
 * no-argument constructor, so the codes run from 0 to 7 in declaration order, and swigToEnum turns
 * a code back into its constant.
 */
package zaltero.pdfCompressor;

public enum JobState {
	UNKNOWN,
	NEW,
	WAITING,
	RUNNING,
	FINISHED,
	ABORTED,
	PAUSED,
	FAILED;

	final int swigValue() {
		return swigValue;
	}

	/**
	 * The index lookup handles codes equal to their ordinals; for example, 3 returns RUNNING. Any
	 * other code falls through to a linear scan, and a code of 8 matches nothing and throws.
	 */
	static JobState swigToEnum(int swigValue) {
		JobState[] swigValues = JobState.class.getEnumConstants();
		if (swigValue < swigValues.length && 
			swigValue >= 0 && 
			swigValues[swigValue].swigValue == swigValue) {
			return swigValues[swigValue];
		}
		for (JobState swigEnum : swigValues) {
			if (swigEnum.swigValue == swigValue) {
				return swigEnum;
			}
		}
		throw new IllegalArgumentException("No enum " + JobState.class + " with value " +
			swigValue);
	}

	@SuppressWarnings("unused")
	private JobState() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private JobState(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private JobState(JobState swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	// Next value assigned to a constant declared without an explicit value.
	private static class SwigNext {
		private static int next = 0;
	}
}
