/*
 * Checks that JobSettings.isValid reports one missing path at a time, in the order template,
 * input, output. Each path supplied moves the message on to the next missing one.
 */
package zaltero.demo.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JobSettingsTest
{
	@Test
	void isValidReportsTheFirstMissingPath()
	{
		JobSettings settings = new JobSettings();
		settings.setUseDefaultJob(false);
		assertFalse(settings.isValid());
		assertEquals("Job template path is empty", settings.getValidationMessage());

		settings.setSettingsPath("job.dat");
		assertFalse(settings.isValid());
		assertEquals("Input path is empty", settings.getValidationMessage());

		settings.setInputPath("in.pdf");
		assertFalse(settings.isValid());
		assertEquals("Output path is empty", settings.getValidationMessage());

		// Choosing output beside the input makes an output path unnecessary, so the settings
		// become valid without one.
		settings.setIsOutNextToIn(true);
		assertTrue(settings.isValid());

		// The default job needs no template path.
		settings.setUseDefaultJob(true);
		settings.setSettingsPath("");
		assertTrue(settings.isValid());
	}
}
