package app.job2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.tracker.payload.internal.PayloadType;

import java.util.List;

import app.json.JsonMap;

/**
 * Represents a named group of payload types and keys.
 * <p>
 * A JobSpec instance is immutable once created.
 */
@AnyThread
public interface JobSpec
{
	/**
	 * Converts the object to a JsonMap object.
	 *
	 * @return The object represented as a JsonMap.
	 */
	@NonNull
	JsonMap toJson();

	/**
	 * Gets the {@link PayloadType} values of the Job.
	 *
	 * @return The {@link PayloadType} values of the Job.
	 */
	@NonNull
	List<PayloadType> getPayloadTypes();

	/**
	 * Gets if the Job is in sleep mode.
	 *
	 * @return True if the Job is in sleep mode.
	 */
	boolean isSleep();

	/**
	 * Gets the keys of the Job.
	 *
	 * @return The keys of the Job.
	 */
	@NonNull
	List<String> getKeys();

	/**
	 * Gets the name of the Job.
	 *
	 * @return The name of the Job.
	 */
	@NonNull
	String getName();

	/**
	 * Gets if the Job is valid.
	 *
	 * @return True if the Job is valid.
	 */
	boolean isValid();
}
