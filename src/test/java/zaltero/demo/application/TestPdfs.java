package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: makes PDFs with gs from a few PostScript lines, runs programs, and runs jobs as the
 * window does, returning what they log.
 */
final class TestPdfs
{
	/** Writes a PDF with one page a text, and a bookmark to its last page. */
	static Path make(Path pdf, String... pages) throws Exception
	{
		return make(pdf, "show", pages);
	}

	/** Writes a PDF with one page a text painted as outlines, so that only OCR can read it. */
	static Path makeOutlined(Path pdf, String... pages) throws Exception
	{
		return make(pdf, "true charpath fill", pages);
	}

	private static Path make(Path pdf, String paint, String[] pages) throws Exception
	{
		// The pdfmark bookmark points at page pages.length, e.g. /Page 3 for three texts.
		StringBuilder ps = new StringBuilder("[ /Title (Last page) /Page " + pages.length + " /OUT pdfmark\n");
		for (String page : pages)
		{
			// Each text goes into a PostScript string as it is, so it must not contain unbalanced
			// parentheses or backslashes.
			ps.append("/Helvetica findfont 40 scalefont setfont 72 600 moveto (").append(page).append(") ").append(paint).append(" showpage\n");
		}
		Path source = Files.writeString(pdf.resolveSibling(pdf.getFileName() + ".ps"), ps);
		run("gs", "-q", "-dNOPAUSE", "-dBATCH", "-sDEVICE=pdfwrite", "-o", pdf.toString(), source.toString());
		Files.delete(source);
		return pdf;
	}

	/** Runs a program, checks that it exits with 0 and returns what it printed. */
	static String run(String... command) throws Exception
	{
		// stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
		// stall the process.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	/** The text of a PDF, read back by gs. */
	static String text(Path pdf) throws Exception
	{
		// "-o -" sends the extracted text to stdout; trim drops the surrounding blank lines.
		return run("gs", "-q", "-dNOPAUSE", "-dBATCH", "-sDEVICE=txtwrite", "-o", "-", pdf.toString()).trim();
	}

	/** Runs the job through JobProcessor.Run and returns its log. */
	static String runJob(JobSettings settings)
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try
		{
			JobProcessor.Run(settings);
		}
		finally
		{
			// Restored in finally, so a failing job still leaves System.out as it was.
			System.setOut(stdout);
		}
		return log.toString();
	}
}
