package s.c;

import android.view.View;

import butterknife.internal.Utils;

/** Stand-in for ButterKnife's {@code butterknife.internal.Utils} under the short name the decompiled
 *  {@code _ViewBinding} classes call (stubs/, a shim that hands on to the real runtime). */
public final class f {
    private f() {
    }

    /** {@code Utils.findRequiredViewAsType}. */
    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** {@code Utils.findRequiredView}. */
    public static View e(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** {@code Utils.castView}. */
    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
