/*
 * Exercises the PDF compressor SDK directly, without JobProcessor. Each test initializes the
 * library before it and releases it after. Tests build JobConfig objects, run Job instances with a
 * callback, and check the end state, the error message or the StatusCode carried by
 * PDFCompException. Cases cover a missing input, an existing output, an unknown format, merged
 * subfolders with an open password, bad keys and closed configs, an abort from the callback and
 * the license state.
 */
package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import zaltero.pdfCompressor.AbstractCallback;
import zaltero.pdfCompressor.Job;
import zaltero.pdfCompressor.JobConfig;
import zaltero.pdfCompressor.JobState;
import zaltero.pdfCompressor.Lib;
import zaltero.pdfCompressor.License;
import zaltero.pdfCompressor.LicenseState;
import zaltero.pdfCompressor.LicenseType;
import zaltero.pdfCompressor.PDFCompException;
import zaltero.pdfCompressor.PasswordType;
import zaltero.pdfCompressor.ProcessStep;
import zaltero.pdfCompressor.StatusCode;

/** The SDK's error paths, through its Java classes and the native library's stand-in. */
class SdkRulesTest
{
	@TempDir
	Path dir;

	@BeforeEach
	void initialize()
	{
		Lib.initializeLibrary();
	}

	@AfterEach
	void release()
	{
		Lib.releaseLibrary();
	}

	/**
	 * assertThrows returns the thrown exception, so its status code is compared in one line. Any
	 * other exception type, or none at all, fails the test.
	 */
	private static void assertStatus(StatusCode expected, Executable call)
	{
		assertEquals(expected, assertThrows(PDFCompException.class, call).getStatusCode());
	}

	/**
	 * Returns the job so the caller can read its state, message and output files once run returns.
	 */
	private static Job run(JobConfig config, AbstractCallback callback)
	{
		Job job = new Job(config);
		job.run(callback);
		return job;
	}

	@Test
	void failedJobsEndFailedWithTheirMessage() throws Exception
	{
		// One JobProcessor callback is reused for all three runs on the same config.
		JobProcessor.JobCallback callback = new JobProcessor.JobCallback();
		try (JobConfig config = new JobConfig())
		{
			Path missing = dir.resolve("missing.pdf");
			config.setInputFile(missing.toString());
			Job job = run(config, callback);
			assertEquals(JobState.FAILED, job.getJobState());
			assertEquals("Failed to open file: " + missing, job.getErrorMessage());

			config.setInputFile(TestPdfs.make(dir.resolve("in.pdf"), "In").toString());
			// A file already at the default output name stops the job: it fails and the file keeps
			// its content.
			Path existing = Files.writeString(dir.resolve("in_out.pdf"), "kept");
			job = run(config, callback);
			assertEquals(JobState.FAILED, job.getJobState());
			assertEquals("Output file exists: " + existing, job.getErrorMessage());
			assertEquals("kept", Files.readString(existing));

			config.setOverwriteOutput(true);
			// With overwrite on, the existing output no longer blocks the job, so the failure now
			// comes from the unknown format 99.
			config.setOutputFormat(99);
			assertEquals("Unknown output format 99", run(config, callback).getErrorMessage());
		}
	}

	@Test
	void mergedSubfoldersMakeOneDocumentThatThePasswordsLockAndOpen() throws Exception
	{
		JobProcessor.JobCallback callback = new JobProcessor.JobCallback();
		Path sub = Files.createDirectories(dir.resolve("in/sub"));
		TestPdfs.make(dir.resolve("in/a.pdf"), "Alpha");
		TestPdfs.make(sub.resolve("b.pdf"), "Beta");
		JobConfig config = new JobConfig();
		config.setInputFolder(dir.resolve("in").toString());
		// Subfolders plus merge give one output named after a.pdf. Joining the list with | equals
		// the single path only when exactly one file is listed.
		config.setIncludeSubFolders(true);
		config.setMergeInput(true);
		config.setOutputFolder(dir.toString());
		config.setPDFOutputOpenPassword("secret");
		Path locked = dir.resolve("a_out.pdf");
		assertEquals(locked.toString(), String.join("|", run(config, callback).getOutputFiles()));

		JobConfig reopen = new JobConfig();
		reopen.setInputFile(locked.toString());
		reopen.setOutputRenamingTemplate("{name}_open");
		// Without the password the locked file cannot be opened, so the job fails with the gs
		// failure message.
		Job job = run(reopen, callback);
		assertEquals(JobState.FAILED, job.getJobState());
		assertTrue(job.getErrorMessage().startsWith("gs failed on " + locked + ": "), job.getErrorMessage());

		reopen.setPassword(PasswordType.PDF_INPUT_OPEN, "secret");
		assertEquals(JobState.FINISHED, run(reopen, callback).getJobState());
		String text = TestPdfs.text(dir.resolve("a_out_open.pdf"));
		// Alpha then Beta, with any whitespace between, shows both inputs were merged into the
		// locked file.
		assertTrue(text.matches("Alpha\\s+Beta"), text);
	}

	@Test
	void badKeysTypesLanguagesTemplatesAndClosedConfigsThrow() throws Exception
	{
		JobConfig config = new JobConfig();
		// speed is not a known key, quality exists but is not a boolean, and Latin is not a known
		// OCR language.
		assertStatus(StatusCode.KEY_NOT_FOUND, () -> config.setIntProperty("speed", 1));
		assertStatus(StatusCode.VALUE_TYPE_MISMATCH, () -> config.setBoolProperty("quality", true));
		assertStatus(StatusCode.LANGUAGE_NOT_FOUND, () -> config.setOcrLanguageByName("Latin", true));
		// A template path that does not exist gives a config id error. One that exists but holds
		// an unknown key gives KEY_NOT_FOUND, even after a valid line.
		assertStatus(StatusCode.JOB_CONFIG_ID_INVALID, () -> new JobConfig(dir.resolve("none.dat").toString()));
		Path template = Files.writeString(dir.resolve("bad.dat"), "quality=20\nspeed=3\n");
		assertStatus(StatusCode.KEY_NOT_FOUND, () -> new JobConfig(template.toString()));
		config.close();
		// After close, both the setter and the getter throw ACTION_FAILED.
		assertStatus(StatusCode.ACTION_FAILED, () -> config.setDetectBarcodes(true));
		assertStatus(StatusCode.ACTION_FAILED, config::getDetectBarcodes);

		// Releasing here means the AfterEach release runs a second time. Creating a config in
		// between fails with LIB_NOT_INITIALIZED.
		Lib.releaseLibrary();
		assertStatus(StatusCode.LIB_NOT_INITIALIZED, JobConfig::new);
	}

	@Test
	void callbackReturningFalseAbortsTheJob() throws Exception
	{
		JobConfig config = new JobConfig();
		config.setInputFile(TestPdfs.make(dir.resolve("in.pdf"), "In").toString());
		Job job = run(config, new AbstractCallback()
		{
			@Override
			public boolean callback(long jobID, ProcessStep step, String message, int index, int count)
			{
				// Returning false at the compress step is meant to abort the job, while true for
				// every other step lets it reach that step.
				return step != ProcessStep.COMPRESS;
			}
		});
		assertEquals(JobState.ABORTED, job.getJobState());
		// An aborted job leaves no output file behind.
		assertEquals(false, Files.exists(dir.resolve("in_out.pdf")));
	}

	@Test
	void licenseIsEmptyDemo()
	{
		License.LicenseInfo info = License.getLicenseInfo();
		assertEquals(LicenseState.EMPTY, info.getStatus());
		assertEquals(LicenseType.DEMO, info.getType());
		assertEquals(0, info.getRemainingPages());
	}
}
