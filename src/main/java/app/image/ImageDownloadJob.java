package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;

import org.jetbrains.annotations.Contract;

import java.lang.ref.WeakReference;

import app.job.AbstractJob;
import app.job.JobListener;
import app.network.NetworkResult;
import app.network.NetworkResults;
import app.network.image.ImageRequest;
import app.network.image.ImageResponse;
import app.network.image.ImageResponseListener;
import app.task.TaskExecutor;

@AnyThread
public final class ImageDownloadJob
    extends AbstractJob
    implements ImageJob, ImageResponseListener, Runnable
{
    // region State
    @NonNull public final Context context;
    @NonNull public final Uri uri;
    /**
     * Held weakly so a slow download does not keep the view alive; it may be gone when the result
     * arrives.
     */
    @NonNull public final WeakReference<ImageView> view;
    @Nullable public Bitmap bitmap = null;
    // endregion

    // region Setup
    public ImageDownloadJob(
        @NonNull final TaskExecutor executor,
        @NonNull final JobListener listener,
        @NonNull final Context context,
        @NonNull final Uri uri,
        @Nullable final ImageView view)
    {
        // Runs on the IO task queue.
        super("ImageDownloadJob", executor, TaskQueue.IO, listener);

        this.context = context;
        this.uri = uri;
        this.view = new WeakReference<>(view);
    }
    // endregion

    // region Creation
    @NonNull
    @Contract("_, _, _, _ -> new")
    public static ImageJob create(
        @NonNull final TaskExecutor executor,
        @NonNull final JobListener listener,
        @NonNull final Context context,
        @NonNull final Uri uri)
    {
        // With no view, the bitmap is only stored and is never displayed.
        return new ImageDownloadJob(executor, listener, context, uri, null);
    }

    @NonNull
    @Contract(" _, _, _, _, _ -> new")
    public static ImageJob createWithView(
        @NonNull final TaskExecutor executor,
        @NonNull final JobListener listener,
        @NonNull final Context context,
        @NonNull final Uri uri,
        @NonNull final ImageView view)
    {
        return new ImageDownloadJob(executor, listener, context, uri, view);
    }
    // endregion

    // region Job Overrides

    /**
     * Determines if any further actions may proceed.
     *
     * @return {@code true} while no bitmap has been downloaded
     */
    @Override
    @Contract(pure = true)
    public boolean isRunnable() {
        // Once a bitmap is set, no further actions proceed.
        return bitmap == null;
    }

    /**
     * Chooses how the request continues after an attempt.
     *
     * @return The result to hand back to the request.
     */
    @Override
    @NonNull
    public NetworkResult chooseResult(final int attemptCount, final boolean didTimeout, @Nullable final Bitmap result) {
        // Completes only when the attempt finished without timing out and produced a bitmap. Any
        // other attempt retries until the count passes 4, so attempt 5 gives up.
        if (!didTimeout && result != null) {
            return NetworkResults.complete();
        } else if (attemptCount > 4) {
            return NetworkResults.giveUp();
        }
        return NetworkResults.retry();
    }

    /**
     * Gets the amount of time the task must wait before running.
     *
     * @return The run delay, in milliseconds.
     */
    @Override
    @Contract(pure = true)
    public long getRunDelay() {
        return 0;
    }

    /**
     * Gets the delay before the action is retried.
     *
     * @return The retry delay for the given attempt, in milliseconds.
     */
    @Contract(pure = true)
    private long getRetryDelay(final int attemptCount) {
        // Counts below 1 are treated as the first attempt. Delays are 2 s, 3 s, 10 s, 1 min, then
        // 5 min from attempt 5 on.
        switch (Math.max(1, attemptCount)) {
            case 1: {
                return 2000;
            }
            case 2: {
                return 3000;
            }
            case 3: {
                return 10000;
            }
            case 4: {
                return 60000;
            }
            default: {
                return 300000;
            }
        }
    }
    // endregion

    // region Implementation
    @Override
    @Nullable
    @Contract(pure = true)
    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Ran after downloading the bitmap, displays the result onto the ImageView.
     * Runs on the UI thread.
     */
    @UiThread
    @Override
    public synchronized void run() {
        // Read the weak reference once, so the view cannot be cleared between the null check and
        // its use.
        final ImageView view = this.view.get();
        if (bitmap == null || view == null) {
            return;
        }

        final Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(100L);
        fade.setInterpolator(new AccelerateDecelerateInterpolator());
        // Holds the final alpha of 1 after the 100 ms fade ends.
        fade.setFillAfter(true);

        view.startAnimation(fade);
        view.setImageBitmap(bitmap);
    }

    /**
     * Downloads the bitmap and posts it to the view if one is attached.
     *
     * @throws TaskFailedException if the download failed
     */
    @WorkerThread
    @Override
    public void execute2() throws TaskFailedException {
        final ImageResponse result = ImageRequest.create(context, uri).transmit(getAttemptCount(), this);
        ensureStarted();

        if (!result.isSuccess()) {
            if (result.isRetryAllowed()) {
                // The delay depends on the attempt just made; after attempt 2 this waits 3000 ms.
                failWithRetry(getRetryDelay(getAttemptCount()));
            } else {
                failPermanently();
            }
        }

        // Uses the same lock as run() and getBitmap(), so the posted run() waits until this block
        // exits and then sees the new bitmap.
        synchronized (this) {
            bitmap = result.getData();
            // Posts only when a view is still reachable. run() checks again because the view may
            // be collected before the UI thread gets to it.
            if (view.get() != null) {
                runner.runOnUiThread(this);
            }
        }
    }
    // endregion
}
