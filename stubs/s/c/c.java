package s.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Stand-in for ButterKnife's {@code butterknife.internal.DebouncingOnClickListener} under the short
 *  name the decompiled {@code _ViewBinding} classes use (stubs/, a shim over the real runtime):
 *  the bindings override {@link #a(View)}, which the real listener's {@code doClick} hands on to. */
public abstract class c extends DebouncingOnClickListener {

    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
