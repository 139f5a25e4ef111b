/*
 * Runs OCR and barcode jobs end to end. The OCR test starts from a PDF whose text is painted as
 * outlines, asks for English and French in accurate mode with every side format, and checks each
 * output and the searchable result. The barcode test builds a QR code page with qrencode and gs
 * and puts it between two documents. It then checks that a template splitting at barcodes cuts
 * there and stores the code in the output.
 */
package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OcrAndBarcodeTest
{
	@TempDir
	Path dir;

	@Test
	void ocrInEnglishAndFrenchWritesTheSideFilesAndASearchablePdf() throws Exception
	{
		Path input = TestPdfs.makeOutlined(dir.resolve("memo.pdf"), "Quarterly report", "Bonjour le monde");
		// Empty text from gs shows the input has no text layer, so any words found later must come
		// from OCR.
		assertEquals("", TestPdfs.text(input));
		JobSettings settings = new JobSettings();
		settings.setInputPath(input.toString());
		settings.setIsOutNextToIn(true);
		settings.setDoOcr(true);
		settings.setOcrMode(Ocr.Mode.ACCURATE);
		settings.setOcrLangs(new ArrayList<Ocr.Language>(List.of(Ocr.Language.ENGLISH, Ocr.Language.FRENCH)));
		settings.setOcrFormats(new ArrayList<Ocr.Format>(List.of(Ocr.Format.values())));

		String log = TestPdfs.runJob(settings);

		assertTrue(log.contains("is in OCR") && log.contains("is in conversion"), log);
		// Each requested format is expected as memo_out plus its extension beside the input,
		// listed in the log and not empty.
		for (String ext : new String[] { "txt", "html", "xml", "csv", "rtf", "xlsx", "pptx", "pdf" })
		{
			Path written = dir.resolve("memo_out." + ext);
			assertTrue(log.contains(written + "\n") && Files.size(written) > 0, ext);
		}
		assertTrue(Files.readString(dir.resolve("memo_out.txt")).contains("report"));
		assertTrue(Files.readString(dir.resolve("memo_out.csv")).contains(",\"monde\""));
		String text = TestPdfs.text(dir.resolve("memo_out.pdf"));
		assertTrue(text.contains("report") && text.contains("monde"), text);
	}

	@Test
	void barcodesGoIntoTheKeywordsAndATemplateSplitsAtThem() throws Exception
	{
		Path eps = dir.resolve("code.eps");
		TestPdfs.run("qrencode", "-t", "EPS", "-s", "5", "-o", eps.toString(), "INVOICE-7");
		Path code = dir.resolve("code.pdf");
		// -dEPSCrop sizes the page to the EPS bounding box, so the code page holds just the QR
		// code.
		TestPdfs.run("gs", "-q", "-dNOPAUSE", "-dBATCH", "-dEPSCrop", "-sDEVICE=pdfwrite", "-o", code.toString(), eps.toString());
		Path input = dir.resolve("batch.pdf");
		// The input is first.pdf's two pages, then the code page, then second.pdf's single page:
		// four pages in all.
		TestPdfs.run("gs", "-q", "-dNOPAUSE", "-dBATCH", "-sDEVICE=pdfwrite", "-o", input.toString(),
			TestPdfs.make(dir.resolve("first.pdf"), "One", "Two").toString(), code.toString(),
			TestPdfs.make(dir.resolve("second.pdf"), "Three").toString());
		Path template = Files.writeString(dir.resolve("split.dat"), "splitOutputByBarcodes=true\n");
		JobSettings settings = new JobSettings();
		settings.setUseDefaultJob(false);
		settings.setSettingsPath(template.toString());
		settings.setInputPath(input.toString());
		settings.setIsOutNextToIn(true);
		settings.setDetectBarcodes(true);

		String log = TestPdfs.runJob(settings);

		// The single code page should yield exactly two parts, so any batch_out_3 would mean an
		// extra split.
		assertTrue(log.contains(dir.resolve("batch_out_2.pdf") + "\n") && !log.contains("batch_out_3"), log);
		String first = TestPdfs.text(dir.resolve("batch_out_1.pdf"));
		String second = TestPdfs.text(dir.resolve("batch_out_2.pdf"));
		// The first part must hold Two but not Three, and the second the reverse, so the cut falls
		// at the code page.
		assertTrue(first.contains("Two") && !first.contains("Three"), first);
		assertTrue(second.contains("Three") && !second.contains("Two"), second);
		// The decoded value is searched in the raw bytes of the second part, read as ISO-8859-1 so
		// every byte maps to one char.
		assertTrue(Files.readString(dir.resolve("batch_out_2.pdf"), StandardCharsets.ISO_8859_1).contains("QR-Code:INVOICE-7"));
	}
}
