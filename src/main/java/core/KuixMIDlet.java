package core;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Resources;
import unnamed.ScreenManager;
import unnamed.SplashScreen;
import unnamed.TaskWorker;
import unnamed.WorkerListener;

/**
 * Base of the application's MIDlet. The first start builds the canvas, loads the styles and the
 * images, and shows the splash screen; a frame's Error or Exception is reported here.
 */
public abstract class KuixMIDlet extends MIDlet implements WorkerListener {
	private static KuixMIDlet defaultMidlet;
	private Display display;

	public KuixMIDlet() {
		defaultMidlet = this;
	}

	public static KuixMIDlet getDefault() {
		return defaultMidlet;
	}

	public Display getDisplay() {
		return display;
	}

	/** Fonts and saved settings; the application overrides it. */
	public void initDesktopStyles() {
	}

	protected void startApp() {
		if (display != null) {
			return;
		}
		display = Display.getDisplay(this);
		TaskWorker.instance.listener = this;
		CanvasHost.initialize(display, new KuixCanvas());
		initDesktopStyles();
		Resources.loadImages();
		ScreenManager.showScreen(new SplashScreen());
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/** Ends the application. */
	public void destroyImpl() {
		destroyApp(true);
		notifyDestroyed();
	}

	public void onWorkerError(TaskWorker worker, Error error) {
		error.printStackTrace();
	}

	public void onWorkerException(TaskWorker worker, Exception exception) {
		exception.printStackTrace();
	}
}
