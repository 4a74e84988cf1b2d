package com.kochava.tracker.log;

import android.util.Log;

/** Stand-in for Kochava's LogLevel: tracker log levels, as android.util.Log priorities. (stubs/, not the real SDK) */
public enum LogLevel {
  TRACE(Log.VERBOSE),
  DEBUG(Log.DEBUG),
  INFO(Log.INFO),
  WARN(Log.WARN),
  ERROR(Log.ERROR),
  NONE(Log.ASSERT + 1);

  private final int level;

  LogLevel(int level) {
    this.level = level;
  }

  /** The android.util.Log priority. */
  public int toLevel() {
    return level;
  }

  /** The level for a priority: the first one at or above it, NONE above all. */
  public static LogLevel fromLevel(int level) {
    for (LogLevel logLevel : values()) {
      if (logLevel.level >= level) {
        return logLevel;
      }
    }
    return NONE;
  }
}
