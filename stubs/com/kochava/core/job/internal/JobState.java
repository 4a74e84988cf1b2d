package com.kochava.core.job.internal;

/** Stand-in for Kochava's JobState: where a job is in its run. (stubs/, not the real SDK) */
public enum JobState {
  Pending,
  Started,
  Completed
}
