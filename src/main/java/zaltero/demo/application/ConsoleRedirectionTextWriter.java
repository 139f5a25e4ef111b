package zaltero.demo.application;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import javafx.application.Platform;
import javafx.scene.control.TextArea;

/**
 * The stream behind the redirected System.out: bytes are gathered until a flush, then the text is
 * appended to the log text area on the JavaFX thread.
 */
public class ConsoleRedirectionTextWriter extends OutputStream
{
	/**
	 * The log area receives text only through Platform.runLater in flush, so this stream never
	 * touches it from the writing thread.
	 */
	private final TextArea textArea;

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public ConsoleRedirectionTextWriter(TextArea textArea)
	{
		this.textArea = textArea;
	}

	@Override
	public synchronized void write(int b)
	{
		buffer.write(b);
	}

	@Override
	public synchronized void flush()
	{
		// Decoding the whole batch at once keeps a multi-byte character intact even when its bytes
		// arrive in separate write calls.
		final String text = buffer.toString(Charset.defaultCharset());
		buffer.reset();
		// An empty flush queues nothing on the JavaFX thread.
		if (!text.isEmpty())
		{
			Platform.runLater(() -> textArea.appendText(text));
		}
	}
}
