/*
 * Runs whole jobs through JobProcessor.Run using TestPdfs.runJob, which captures what the run
 * prints. Each test then checks the printed list of outputs and the files written. The cases are
 * the default settings, an asynchronous folder job written beside each input, and a template that
 * splits by pages. Input PDFs are built with gs inside a fresh temp folder for each test.
 */
package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobProcessorTest
{
	@TempDir
	Path dir;

	@Test
	void defaultJobWritesPdfA2IntoTheOutputFolder() throws Exception
	{
		Path out = Files.createDirectory(dir.resolve("out"));
		JobSettings settings = new JobSettings();
		settings.setInputPath(TestPdfs.make(dir.resolve("report.pdf"), "Hello").toString());
		settings.setOutputPath(out.toString());

		String log = TestPdfs.runJob(settings);

		Path written = out.resolve("report_out.pdf");
		assertTrue(log.contains("Job finished\nJob created the following output files:\n" + written + "\n"), log);
		// ISO-8859-1 maps every byte to one char, so the binary PDF reads without decoding errors
		// and the PDF/A part marker can be searched.
		assertTrue(Files.readString(written, StandardCharsets.ISO_8859_1).contains("pdfaid:part='2'"));
	}

	@Test
	void asyncFolderJobWritesBesideEachInput() throws Exception
	{
		TestPdfs.make(dir.resolve("a.pdf"), "A");
		TestPdfs.make(dir.resolve("B.PDF"), "B");
		// The test expects only the two PDFs among the outputs, including B.PDF with its
		// upper-case extension.
		Files.writeString(dir.resolve("notes.txt"), "not a PDF");
		JobSettings settings = new JobSettings();
		settings.setInputPath(dir.toString());
		settings.setIsDir(true);
		settings.setIsOutNextToIn(true);
		settings.setAsync(true);
		settings.setOutFormat(OutFormat.PDF_1_7);

		String log = TestPdfs.runJob(settings);

		assertTrue(log.contains("Processing page 2/2"), log);
		// Outputs are expected in the order B then a, the order of plain code-point comparison,
		// where upper case sorts first.
		assertTrue(log.contains(dir.resolve("B_out.pdf") + "\n" + dir.resolve("a_out.pdf") + "\n"), log);
		assertTrue(Files.readString(dir.resolve("a_out.pdf"), StandardCharsets.ISO_8859_1).startsWith("%PDF-1.7"));
	}

	@Test
	void templateThatSplitsByPagesWritesOnePdfAPage() throws Exception
	{
		// The template {name}_page with a split by pages gives book_page_1.pdf to book_page_3.pdf,
		// one file per page, as the loop below checks.
		Path template = Files.writeString(dir.resolve("split.dat"), "outputRenamingTemplate={name}_page\nquality=20\nsplitOutputByPages=true\n");
		JobSettings settings = new JobSettings();
		settings.setUseDefaultJob(false);
		settings.setSettingsPath(template.toString());
		settings.setInputPath(TestPdfs.make(dir.resolve("book.pdf"), "One", "Two", "Three").toString());
		settings.setIsOutNextToIn(true);

		String log = TestPdfs.runJob(settings);

		String[] pages = { "One", "Two", "Three" };
		for (int page = 1; page <= 3; page++)
		{
			Path part = dir.resolve("book_page_" + page + ".pdf");
			assertTrue(log.contains(part.toString()), log);
			assertEquals(pages[page - 1], TestPdfs.text(part));
		}
	}
}
