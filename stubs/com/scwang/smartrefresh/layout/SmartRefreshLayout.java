package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout: a FrameLayout around one content view (its first child).
 * Pulling the content down past a threshold while it is at its top starts a refresh; pulling it up
 * while it is at its end starts loading more. Each stays on until the app calls finishRefresh() or
 * finishLoadMore(). No header or footer is drawn; the content just follows the finger.
 * (stubs/, not the real library)
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int TRIGGER_DP = 64;

    private final int touchSlop;
    private final float triggerDistance;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 when no pull is going on. */
    private int pullDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** With no more data, pulling up no longer loads; a new refresh clears it again. */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * Starts a refresh as a completed pull-down does: refused while disabled or while a refresh or
     * load is running. A refresh starts the list over, so it clears the no-more-data flag.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as a completed pull-up does: refused while disabled, with no more data, or busy. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settleContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settleContent();
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = startedPull(ev.getY() - downY);
                }
                return pullDirection != 0;
            default:
                return pullDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullDirection == 0) {
                    pullDirection = startedPull(dy);
                }
                if (pullDirection != 0) {
                    moveContent(pullDistance(dy) * pullDirection);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float distance = pullDistance(ev.getY() - downY);
                int direction = pullDirection;
                pullDirection = 0;
                settleContent();
                if (distance >= triggerDistance) {
                    if (direction > 0) {
                        autoRefresh();
                    } else if (direction < 0) {
                        autoLoadMore();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                settleContent();
                return true;
            default:
                return true;
        }
    }

    /** Which pull a finger movement of dy starts: 1 down (refresh), -1 up (load more), 0 none. */
    private int startedPull(float dy) {
        View content = getContent();
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    /** How far the current pull has gone along its direction: half the finger's way, up to twice the trigger. */
    private float pullDistance(float dy) {
        float along = dy * pullDirection / 2f;
        return Math.max(0f, Math.min(along, triggerDistance * 2f));
    }

    private void moveContent(float translationY) {
        View content = getContent();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationY(translationY);
        }
    }

    private void settleContent() {
        View content = getContent();
        if (content != null && content.getTranslationY() != 0f) {
            content.animate().translationY(0f).setDuration(200).start();
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
