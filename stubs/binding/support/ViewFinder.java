package binding.support;

import android.view.View;

import butterknife.internal.Utils;

/** Stand-in for ButterKnife's {@code butterknife.internal.Utils} under the name some decompiled
 *  {@code _ViewBinding} classes import (stubs/, a shim that hands on to the real runtime). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Same as {@code Utils.findRequiredViewAsType}: the bound fields are required ones. */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
