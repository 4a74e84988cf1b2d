package com.kochava.core.task.internal;

/** Stand-in for Kochava's TaskState: where a task is in its run. (stubs/, not the real SDK) */
public enum TaskState {
  Pending,
  Delayed,
  Queued,
  Started,
  Completed
}
