package com.kochava.core.storage.queue.internal;

/** Stand-in for Kochava's StorageQueueChangedAction: how a storage queue changed. (stubs/, not the real SDK) */
public enum StorageQueueChangedAction {
  Add,
  Remove
}
