package lib.binding;

import android.view.View;

import butterknife.internal.Utils;

/** Stand-in for ButterKnife's {@code butterknife.internal.Utils} under the name some decompiled
 *  {@code _ViewBinding} classes import (stubs/, a shim that hands on to the real runtime). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
