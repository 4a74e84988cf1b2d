package t.s.a.a.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name t.s.a.a.b.j.
 * It adds nothing: SmartRefreshLayout implements it, so the same layout object reaches listeners
 * written against either name. (stubs/, not the real library)
 */
public interface j extends RefreshLayout {
}
