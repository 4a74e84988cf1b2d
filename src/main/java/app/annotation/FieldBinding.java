/*
 * Runtime-retained field annotation that holds a required key and two optional settings, read
 * through reflection.
 */
package app.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldBinding
{
	@NonNull String key();

	/**
	 * Annotation elements cannot hold null, so the default is void.class.
	 */
	@Nullable Class<?> interfaceImplType() default void.class;

	boolean allowNull() default false;
}
