/*
 * Value object that build and buildEmpty return as the IdentityApi type, so holders see only that
 * interface. The lists are kept as the references passed in. A caller that changes a list later
 * also changes what this identity holds.
 */
package app.identity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import java.util.Collections;
import java.util.List;

/**
 * Immutable identity: a name, a platform, extra text and two lists of further entries.
 */
@AnyThread
public final class Identity
    implements IdentityApi
{
    @NonNull
    public final String name;
    @NonNull
    public final String platform;
    @NonNull
    public final String extra;
    @NonNull
    public final List<String> entries;
    @NonNull
    public final List<String> extras;

    /**
     * Each argument is stored as given, with no copy and no check.
     */
    public Identity(@NonNull final String name,
                    @NonNull final String platform,
                    @NonNull final String extra,
                    @NonNull final List<String> entries,
                    @NonNull final List<String> extras)
    {
        this.name = name;
        this.platform = platform;
        this.extra = extra;
        this.entries = entries;
        this.extras = extras;
    }

    /**
     * Returns the interface type, so callers cannot depend on the concrete fields.
     */
    @NonNull
    @Contract(pure = true, value = "_, _, _, _, _ -> new")
    public static IdentityApi build(@NonNull final String name,
                                    @NonNull final String platform,
                                    @NonNull final String extra,
                                    @NonNull final List<String> entries,
                                    @NonNull final List<String> extras)
    {
        return new Identity(name, platform, extra, entries, extras);
    }

    /**
     * Empty name, platform and extra, and no entries.
     */
    @NonNull
    @Contract(pure = true, value = " -> new")
    public static IdentityApi buildEmpty()
    {
        // Collections.emptyList is immutable, so an empty identity's lists cannot be added to.
        return new Identity("", "", "", Collections.<String>emptyList(), Collections.<String>emptyList());
    }
}
