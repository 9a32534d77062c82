package unnamed;

import core.CanvasHost;

/**
 * The thread that runs the canvas's frames. An Error or Exception from a frame goes to the
 * listener and the loop goes on.
 */
public final class TaskWorker implements Runnable {
	public static final TaskWorker instance = new TaskWorker();
	/** Milliseconds between two frames. */
	private static final int FRAME_TIME = 50;
	public WorkerListener listener;
	private Thread thread;

	public final boolean isRunning() {
		return thread != null;
	}

	public final void start() {
		thread = new Thread(this);
		thread.start();
	}

	public final void run() {
		while (true) {
			try {
				if (CanvasHost.isInitialized()) {
					CanvasHost.getCanvas().runFrame();
				}
			} catch (Error e) {
				listener.onWorkerError(this, e);
			} catch (Exception e) {
				listener.onWorkerException(this, e);
			}
			try {
				Thread.sleep(FRAME_TIME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
