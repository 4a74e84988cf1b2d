/*
 * A job that exposes the bitmap it produced, or null if none is available.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import app.job.Job;

@AnyThread
public interface ImageJob extends Job
{
    @Nullable
    Bitmap getBitmap();
}
