package zaltero.demo.application;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;

/**
 * Test helper: starts the JavaFX toolkit once and runs actions on its thread.
 */
final class Fx
{
	static
	{
		try
		{
			// startup throws IllegalStateException when the toolkit is already running in this
			// JVM, which is ignored.
			Platform.startup(() -> {});
		}
		catch (IllegalStateException alreadyStarted)
		{
		}
		// Otherwise the toolkit may exit when its last window closes, and later runLater calls
		// would never run.
		Platform.setImplicitExit(false);
	}

	static <T> T call(Callable<T> action) throws Exception
	{
		FutureTask<T> task = new FutureTask<T>(action);
		Platform.runLater(task);
		// The 30 s bound turns a stuck JavaFX thread into a failed test; an exception from the
		// action comes back wrapped in ExecutionException.
		return task.get(30, TimeUnit.SECONDS);
	}

	/** Loads the view as Main does and returns the loader, whose namespace holds every fx:id. */
	static FXMLLoader load() throws Exception
	{
		return call(() -> {
			FXMLLoader loader = new FXMLLoader(Main.class.getResource("DemoGUI.fxml"));
			loader.load();
			return loader;
		});
	}
}
