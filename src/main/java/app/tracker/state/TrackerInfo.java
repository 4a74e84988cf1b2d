/*
 * Holds a mutable tracker name, platform and extra text, and builds a version string, a
 * description and an identity from them. Every method is synchronized on the instance. getVersion
 * and buildIdentity use name and platform only when both are set, and otherwise fall back to the
 * base version string and an empty identity.
 */
package app.tracker.state;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import java.util.Collections;
import java.util.Date;

import app.identity.Identity;
import app.identity.IdentityApi;
import app.time.Clock;

/**
 * This is for getting info and setting info regarding the tracker.
 */
@AnyThread
public final class TrackerInfo implements TrackerInfoApi
{
	/**
	 * Defines the tracker name.
	 *
	 * Mutable
	 */
	@Nullable
	public String name = null;
	
	/**
	 * Defines the tracker platform.
	 *
	 * Mutable
	 */
	@Nullable
	public String platform = null;
	
	/**
	 * Defines the tracker extra.
	 *
	 * Mutable
	 */
	@Nullable
	public String extra = null;
	
	/**
	 * Creates a new instance.
	 */
	@Contract(pure = true, value = " -> new")
	@NonNull
	public static TrackerInfoApi create()
	{
		return new TrackerInfo();
	}
	
	@Override
	public synchronized void setExtra(@Nullable final String extraIn)
	{
		extra = extraIn;
	}
	
	@Contract(pure = true)
	@NonNull
	@Override
	public synchronized String getDescription()
	{
		// The description is always built from the same fixed timestamp through Clock.formatDate,
		// so only extra changes it; for example, extra "beta" appends " (beta)".
		final String description = Clock.formatDate(new Date(1678745715444L));
		if (extra == null) {
			return description;
		} else {
			return description + " (" + extra + ")";
		}
	}
	
	@Contract(pure = true)
	@NonNull
	@Override
	public synchronized IdentityApi buildIdentity()
	{
		if (name == null || platform == null) {
			return Identity.buildEmpty();
		}
		// A null extra is passed as an empty string, and both list arguments are empty.
		return Identity.build(name, platform, extra != null ? extra : "", Collections.emptyList(), Collections.emptyList());
	}
	
	@Nullable
	@Override
	public synchronized String getName()
	{
		return name;
	}
	
	@Nullable
	@Override
	public synchronized String getPlatform()
	{
		return platform;
	}
	
	@Override
	public synchronized void setName(@Nullable final String nameIn)
	{
		name = nameIn;
	}
	
	@Override
	public synchronized void setPlatform(@Nullable final String platformIn)
	{
		platform = platformIn;
	}
	
	@Contract(pure = true)
	@NonNull
	@Override
	public synchronized String getVersion()
	{
		if (name == null || platform == null) {
			// Name and platform are appended only when both are set; for example, "n" and "p" give
			// the base string followed by " (n p)".
			return "AndroidTracker 4.3.0";
		} else {
			return "AndroidTracker 4.3.0 (" + name + " " + platform + ")";
		}
	}
	
	@Nullable
	@Override
	public synchronized String getExtra()
	{
		return extra;
	}
	
	@Override
	public synchronized void reset()
	{
		name = null;
		platform = null;
		extra = null;
	}
}
