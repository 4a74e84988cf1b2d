package lib.binding;

import butterknife.internal.DebouncingOnClickListener;

/** Stand-in for ButterKnife's {@code butterknife.internal.DebouncingOnClickListener} under the name some
 *  decompiled {@code _ViewBinding} classes import (stubs/, a shim over the real runtime): the bindings
 *  override its {@code doClick(View)}. */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
