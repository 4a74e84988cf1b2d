/*
 * Holds shared executors and a main-thread Handler so that callers can run work in the background,
 * in strict submission order, or on the UI thread, with an optional delay.
 */
package app.util;

import android.os.Handler;

import com.draviria.telesim.base.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Threads {

  public static ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(7);
  /**
   * Tasks passed to executeSingle run one at a time, in the order they were submitted.
   */
  public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
  public static Handler mainHandler;

  public static void executeSingle(Runnable runnable) {
    singleExecutor.execute(runnable);
  }

  public static void runBackground(Runnable runnable) {
    runBackgroundDelayed(runnable, 0);
  }

  public static void runBackgroundDelayed(Runnable runnable, long delayMs) {
    scheduledExecutor.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
  }

  public static void runOnMainThread(Runnable runnable) {
    if (mainHandler == null) {
      // The Handler is created on first use from the main looper of App.getSharedContext(), so
      // that context must be available before the first post.
      mainHandler = new Handler(App.getSharedContext().getMainLooper());
    }
    mainHandler.post(runnable);
  }

  public static void runOnMainThreadDelayed(Runnable runnable, long delayMs) {
    if (mainHandler == null) {
      mainHandler = new Handler(App.getSharedContext().getMainLooper());
    }
    mainHandler.postDelayed(runnable, delayMs);
  }
}
