package f0.r;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Retrofit's Part annotation, under the app's obfuscated name: a ready okhttp3.MultipartBody.Part (skipped when null). (stubs/, not the real Retrofit) */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface q {
}
