/*
 * Runs the program's exit sequence when the JVM shuts down, however it ends: outstanding changes
 * in open forms are saved, then the forms are closed, as WindowEventHandler does when START's
 * window closes. CommentTool2 attaches it at start.
 */
import diamondedge.vb.Application;

public class ShutdownHooks {
	public void attachShutDownHook() {
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				if (Application.getCurrent() == null)
					return;
				Common_utilities.cUpdateForms();
				Common_utilities.cCloseForms();
			}
		});
	}
}
