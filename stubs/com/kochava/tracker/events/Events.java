package com.kochava.tracker.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Kochava's Events: send records the event name instead of posting it, so a test
 * can read what was sent. (stubs/, not the real SDK)
 */
public final class Events {

  private static final Events instance = new Events();

  public static Events getInstance() {
    return instance;
  }

  private final List<String> sent = new ArrayList<>();

  private Events() {}

  public synchronized void send(String eventName) {
    sent.add(eventName);
  }

  /** Stand-in only: the event names sent so far, oldest first. */
  public synchronized List<String> getSentEvents() {
    return new ArrayList<>(sent);
  }
}
