package core;

import javax.microedition.lcdui.Display;

import unnamed.FrameStack;
import unnamed.TaskWorker;

public final class CanvasHost {

  private static final FrameStack screenStack = new FrameStack();
  private static KuixCanvas canvas;

  /**
   * Throws rather than returning null, so callers never get an unset canvas.
   */
  public static KuixCanvas getCanvas() {
    if (canvas == null) {
      throw new IllegalArgumentException("KuixCanvas not initialized");
    }
    return canvas;
  }

  public static FrameStack getScreenStack() {
    return screenStack;
  }

  public static boolean isInitialized() {
    if (canvas != null) {
      return true;
    }
    return false;
  }

  /**
   * Only one canvas may ever be registered. The worker is started before the canvas is stored and
   * initScreen is called, so it is already running when the canvas first appears.
   */
  public static void initialize(Display display, KuixCanvas canvas) {
    if (CanvasHost.canvas != null) {
      throw new IllegalArgumentException("KuixCanvas could be defined only once");
    }

    if (!TaskWorker.instance.isRunning()) {
      TaskWorker.instance.start();
    }

    CanvasHost.canvas = canvas;
    canvas.initScreen();
    if (display != null) {
      display.setCurrent(canvas);
    }
  }
}
