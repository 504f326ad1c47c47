/*
 * Runs doInBackground on whichever thread calls run, then posts one callback to the main-thread
 * handler: onSuccess with the result, or onFail with whatever was thrown.
 */
package com.quarador.sznc.ui.travel_map.task;

public abstract class Task<T> extends SimpleTask {
  public Task() {
  }

  public Task(Priority priority) {
    super(priority);
  }

  @Override public void run() {
    try {
      final T t = doInBackground();
      TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
        @Override public void run() {
          onSuccess(t);
        }
      });
    } catch (final Throwable throwable) {
      TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
        @Override public void run() {
          onFail(throwable);
        }
      });
    }
  }

  public abstract T doInBackground();

  public abstract void onSuccess(T t);

  public abstract void onFail(Throwable throwable);
}
