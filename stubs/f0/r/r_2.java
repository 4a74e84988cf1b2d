package f0.r;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Retrofit's PartMap annotation, under the app's obfuscated name: a Map of form field name to okhttp3.RequestBody. (stubs/, not the real Retrofit) */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface r_2 {
}
