/*
 * Runtime-retained field annotation with one required string element, which can be written unnamed
 * as @FieldKey("...").
 */
package app.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldKey
{
	@NonNull String value();
}
