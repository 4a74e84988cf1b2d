/*
 * One-method callback that hands back a result as a plain Object, which the receiver must cast.
 */
package app.util;

public interface ResultCallback2 {
    void onResult(Object result);
}
