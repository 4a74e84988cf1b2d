package t.s.a.a.f;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import t.s.a.a.b.j;

/**
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name t.s.a.a.f.b.
 * It is an OnLoadMoreListener, so SmartRefreshLayout.setOnLoadMoreListener takes it; the layout's
 * call arrives at onLoadMore(j), since the layout is always a j. (stubs/, not the real library)
 */
public interface b extends OnLoadMoreListener {

    void onLoadMore(@NonNull j refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore((j) refreshLayout);
    }
}
