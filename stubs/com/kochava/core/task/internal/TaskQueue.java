package com.kochava.core.task.internal;

/** Stand-in for Kochava's TaskQueue: the thread a task runs on, the UI thread or the IO worker. (stubs/, not the real SDK) */
public enum TaskQueue {
  UI,
  IO
}
