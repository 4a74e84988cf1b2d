package com.draviria.telesim.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base Fragment class: inflates {@link #getLayoutId()}, binds the views, sets the texts and
 * subscribes the events; {@link #lazyLoad()} runs each time the fragment becomes visible.
 */

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public Unbinder unbinder;
    public CompositeSubscription mSubscriptions;
    public boolean isFirst = true;//第一次可见

    public abstract int getLayoutId();

    public abstract void lazyLoad();

    public abstract void setViewText();

    public Subscription subscribeEvents() {
        return null;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (this.mSubscriptions == null) {
            this.mSubscriptions = new CompositeSubscription();
        }
        this.mSubscriptions.add(subscription);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setViewText();
        addSubscription(subscribeEvents());
        return view;
    }

    /**
     * A fragment that is already visible when its view is ready loads now: a hint given before the
     * view existed found nothing to load into.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
            isFirst = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
            isFirst = false;
        }
    }

    @Override
    public void onDestroyView() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
