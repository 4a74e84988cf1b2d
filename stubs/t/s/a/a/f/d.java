package t.s.a.a.f;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import t.s.a.a.b.j;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name t.s.a.a.f.d.
 * It is an OnRefreshListener, so SmartRefreshLayout.setOnRefreshListener takes it; the layout's
 * call arrives at onRefresh(j), since the layout is always a j. (stubs/, not the real library)
 */
public interface d extends OnRefreshListener {

    void onRefresh(@NonNull j refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((j) refreshLayout);
    }
}
