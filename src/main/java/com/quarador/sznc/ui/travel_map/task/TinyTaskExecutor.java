package com.quarador.sznc.ui.travel_map.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives tasks the handler of the main thread, where their results are delivered.
 */
public class TinyTaskExecutor {
  private static Handler sMainThreadHandler;

  public static synchronized Handler getMainThreadHandler() {
    if (sMainThreadHandler == null) {
      sMainThreadHandler = new Handler(Looper.getMainLooper());
    }
    return sMainThreadHandler;
  }
}
