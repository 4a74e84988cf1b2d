/*
 * Shows a fixed placeholder layout for the moments screen; its lazy-load and view-text hooks do
 * nothing.
 */
package com.draviria.telesim.ui.fragment;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;

public class MomentsDisabledFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.n8disable_moments;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setViewText() {

    }
}
