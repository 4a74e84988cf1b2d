package app.identity;

import androidx.annotation.AnyThread;

/**
 * The identity of the code that wraps the tracker, as TrackerInfo builds it from the wrapper
 * instruction. Its holders only pass it on.
 */
@AnyThread
public interface IdentityApi
{
}
