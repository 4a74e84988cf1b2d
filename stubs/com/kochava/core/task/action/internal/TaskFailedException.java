package com.kochava.core.task.action.internal;

/** Stand-in for Kochava's TaskFailedException: a task or job action failed. (stubs/, not the real SDK) */
public class TaskFailedException extends Exception {

  public TaskFailedException(String message) {
    super(message);
  }
}
