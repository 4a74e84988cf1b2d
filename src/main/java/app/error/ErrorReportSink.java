package app.error;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;

import app.log.LogEntry;
import app.task.TaskExecutor;

/**
 * Error report sink which can send error reports.
 */
@AnyThread
public interface ErrorReportSink {
    void setSdkVersion(@NonNull String sdkVersion);
    void setPlatform(@NonNull String platform);
    /**
     * Schedules sending on the given executor; sendNow is the immediate alternative on the calling
     * thread.
     */
    void sendTo(@NonNull TaskExecutor executor);
    void setPkg(@NonNull String pkg);
    void setLogs(@NonNull List<LogEntry> logs);
    /**
     * Allows immediate transmission of error report to server.
     */
    @WorkerThread
    void sendNow();
}
