/*
 * Runs one compression job through the pdfCompressor library and reports on it through System.out.
 * Run initializes the library, builds a JobConfig from the JobSettings with createJobConfig and
 * creates a Job from it; try-with-resources closes both, the job before the config. The job either
 * runs synchronously or is started and polled until finished, while JobCallback prints each step
 * and page. A finished job lists its output files, a failed or aborted one its error message, and
 * the library is released in a finally block.
 */
package zaltero.demo.application;

import zaltero.pdfCompressor.AbstractCallback;
import zaltero.pdfCompressor.Job;
import zaltero.pdfCompressor.JobConfig;
import zaltero.pdfCompressor.JobState;
import zaltero.pdfCompressor.Lib;
import zaltero.pdfCompressor.PDFCompException;
import zaltero.pdfCompressor.ProcessStep;

public class JobProcessor
{

	static class JobCallback extends AbstractCallback
	{
		@Override
		public boolean callback(long jobID, ProcessStep processingStep, String filePath, int currentPage, int pageCount)
		{
			// Observe the current part of the job
			switch (processingStep)
			{
			case START:
				System.out.println("Job " + jobID + " is in processing...");
				break;
			case COMPRESS:
				System.out.println("Job " + jobID + " is in compression...");
				break;
			case RECODE:
				System.out.println("Job " + jobID + " is in optimization...");
				break;
			case FORMAT:
				System.out.println("Job " + jobID + " is in formatting and export...");
				break;
			case OCR:
				System.out.println("Job " + jobID + " is in OCR...");
				break;
			case CONV:
				System.out.println("Job " + jobID + " is in conversion...");
				break;
			default:
				break;
			}

			// The page is printed one-based: currentPage 0 with pageCount 12 prints "Processing
			// page 1/12"; a call without a page count or with a negative page prints only the step
			// line.
			if (pageCount > 0 && currentPage >= 0)
			{
				// Report the page progress
				System.out.println("Processing page " + (currentPage + 1) + "/" + pageCount);
			}
			// Returns true on every call, whatever the step.
			return true;
		}
	}

	private static JobConfig createJobConfig(JobSettings jobSettings)
	{
		JobConfig jobConfig;
		if (jobSettings.isUseDefaultJob())
		{
			jobConfig = new JobConfig();
		}
		else
		{
			jobConfig = new JobConfig(jobSettings.getSettingsPath());
		}
		if (jobSettings.isDir())
		{
			jobConfig.setInputFolder(jobSettings.getInputPath());
		}
		else
		{
			jobConfig.setInputFile(jobSettings.getInputPath());
		}

		if (jobSettings.isOutNextToIn())
		{
			// Passes null instead of the output path text when the output should sit next to the
			// input.
			jobConfig.setOutputFolder(null);
		}
		else
		{
			jobConfig.setOutputFolder(jobSettings.getOutputPath());
		}

		jobConfig.setOverwriteOutput(jobSettings.isOverwrite());
		jobConfig.setOutputFormat(jobSettings.getOutFormat().value());
		jobConfig.setOcr(jobSettings.isDoOcr());
		if (jobSettings.isDoOcr())
		{
			jobConfig.setIntProperty("fastOcr", jobSettings.getOcrMode().value());

			// The running sum of the selected format values is passed after each format, so the
			// last call carries the total of all of them; with no format selected,
			// setOcrOutputFormats is not called.
			int formats = 0;
			for (Ocr.Format ocrFormat : jobSettings.getOcrFormats())
			{
				formats += ocrFormat.value();
				jobConfig.setOcrOutputFormats(formats);
			}

			for (Ocr.Language ocrLanguage : jobSettings.getOcrLangs())
			{
				jobConfig.setOcrLanguageByID(ocrLanguage.id(), true);
			}
		}
		jobConfig.setDetectBarcodes(jobSettings.isDetectBarcodes());
		return jobConfig;
	}

	public static void Run(JobSettings jobSettings)
	{
		try
		{
			// Sits outside the inner try, so an exception here skips both catch blocks and
			// propagates to the caller once releaseLibrary has run.
			Lib.initializeLibrary();
			System.out.println("Pdf Compressor API Library initialized");

			try (
					JobConfig jobConfig = createJobConfig(jobSettings);
					Job compressionJob = new Job(jobConfig);
				)
			{
				System.out.println("New job created with id = " + compressionJob.getJobID());

				JobCallback cb = new JobCallback();

				// Run the job
				if (jobSettings.isAsync())
				{
					System.out.println("Running job...");
					compressionJob.begin(cb);

					// Wait until the job has finished
					while (!compressionJob.isFinished())
					{
						try
						{
							Thread.sleep(200);
						}
						catch (InterruptedException ie)
						{
							ie.printStackTrace();
						}
					}
				}
				else
				{
					System.out.println("Running job...");
					compressionJob.run(cb);
				}

				System.out.println("Job finished");

				JobState jobState = compressionJob.getJobState();

				// Only FAILED, ABORTED and FINISHED produce further output; any other state prints
				// nothing beyond "Job finished".
				if (jobState == JobState.FAILED || jobState == JobState.ABORTED)
				{
					// Get the error message to understand what happened
					String errMsg = compressionJob.getErrorMessage();
					System.out.println("getJobState " + compressionJob.getJobID() + " returned " + jobState + " with error message " + errMsg);
				}

				if (jobState == JobState.FINISHED)
				{
					// Get the output file paths of the job
					String[] outputFiles = compressionJob.getOutputFiles();

					System.out.println("Job created the following output files:");

					for (String path : outputFiles)
					{
						System.out.println(path);
					}
				}
			}
			catch (PDFCompException pdfe)
			{
				System.out.println("PDFCompException: " + pdfe.getMessage());
			}
			catch (Exception ex)
			{
				System.out.println("Exception: " + ex.getMessage());
			}
		}
		finally
		{
			Lib.releaseLibrary();
		}
	}
}
