package com.draviria.telesim.base;

import androidx.annotation.NonNull;

import app.util.PermissionUtils;

/**
 * Base Fragment class for pages that ask for runtime permissions: the results are handed to
 * {@link PermissionUtils}, which calls {@link #onPermissionReady(int)} once a permission is granted.
 */

public abstract class BasePermissionFragment extends BaseFragment implements PermissionUtils.PermissionCallback {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionReady(int requestCode) {
    }
}
