/*
 * Holds one object's worth of counters plus a set of seen strings, with no synchronization. The
 * impression, request, click, error and fill counts are set directly. The open, queued, pending,
 * retry and shown counts move by one and stop at zero on the way down. The seen map gives a count
 * of distinct strings.
 */
package app.counters;

import java.util.HashMap;
import java.util.Map;

public class CounterState {
    public int openCount;
    public int impressions;
    public int requests;
    public int clicks;
    public int errors;
    public int fills;

    public int queuedCount;
    public int pendingCount;
    public int retryCount;
    public int shownCount;
    public int priority;
    public String label;
    /**
     * Key and value are the same string, so its size counts distinct marked strings.
     */
    public Map<String, String> seen = new HashMap<>();

    /**
     * Lowers the count by exactly one per call whatever the argument; a count of 0 stays 0.
     * decrementShownCount and decrementPendingCount follow the same rule.
     */
    public void decrementRetryCount(int retries) {
        if (retryCount == 0) {
            return;
        }

        retryCount--;

    }

    public  void incrementRetryCount() {
        retryCount++;
    }

    public void decrementShownCount(int shownCount) {
        if (this.shownCount == 0) {
            return;
        }

        this.shownCount--;

    }


    public void incrementShownCount() {
        shownCount++;
    }

    public void setPriority(int priority) {
        this.priority =  priority;

    }

    public void setLabel(String playlistName) {
        this.label =  playlistName;

    }

    public void clearSeen() {
        seen.clear();
    }

    public int getOpenCount() {
        return openCount;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getRequests() {
        return requests;
    }

    public int getClicks() {
        return clicks;
    }

    public int getErrors() {
        return errors;
    }

    public int getFills() {
        return fills;
    }

    public int getQueuedCount() {
        return queuedCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /**
     * Counts distinct strings marked since the last clearSeen.
     */
    public int getSeenCount() {

        return seen.size();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getShownCount() {
        return shownCount;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public void incrementOpenCount() {
        openCount++;
    }

    /**
     * The zero guard keeps extra close calls from pushing the count below 0.
     */
    public void decrementOpenCount() {
        if (openCount == 0) {
            return;
        }

        openCount--;

    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setRequests(int requests) {
        this.requests = requests;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public void setFills(int fills) {
        this.fills = fills;
    }

    public void incrementQueuedCount() {

        queuedCount++;
    }

    public void decrementQueuedCount() {
        if (queuedCount == 0) {
            return;
        }

        queuedCount--;

    }

    public void incrementPendingCount() {
        pendingCount++;
    }

    public void decrementPendingCount(int pendingCount) {
        if (this.pendingCount == 0) {
            return;
        }

        this.pendingCount--;

    }

    /**
     * put replaces an existing entry, so marking the same string twice still counts once; HashMap
     * also accepts a null key.
     */
    public void markSeen(String thread) {
        seen.put(thread, thread);
    }
}
