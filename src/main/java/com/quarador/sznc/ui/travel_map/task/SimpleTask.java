package com.quarador.sznc.ui.travel_map.task;

/**
 * A unit of work to run on a worker thread. The priority is kept for whoever schedules it.
 */
public abstract class SimpleTask implements Runnable {
  private final Priority priority;

  public SimpleTask() {
    this(Priority.NORMAL);
  }

  public SimpleTask(Priority priority) {
    this.priority = priority;
  }
}
