/*
 * Shows an about screen with localized labels, the installed version name and two links that each
 * open a URL in an in-app web page. The layout, the label text and the version text are supplied
 * through overrides of the base fragment's hooks. The link taps are wired through ButterKnife
 * click bindings.
 */
package com.draviria.telesim.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BasePermissionFragment;
import com.draviria.telesim.ui.activity.WebViewActivity;

import app.config.PreferenceKeys;
import app.util.AppConfig;
import app.util.AppUtils;

public class AboutFragment extends BasePermissionFragment {

    @BindView(R.id.dAgG)
    public TextView titleText;
    @BindView(R.id.dfRD)
    public TextView subtitleText;
    @BindView(R.id.dAqi)
    public TextView versionText;

    /**
     * Each link id maps to exactly one URL key. Any other id that reaches this handler falls to
     * the default branch and does nothing.
     */
    @OnClick({R.id.ddrv, R.id.deXp })
    public void onLinkClick(View view) {
        switch (view.getId()) {
            case R.id.ddrv:
                goWebPage(PreferenceKeys.POLICY_URL);
                break;
            case R.id.deXp:
                goWebPage(PreferenceKeys.TERMS_URL);
                break;
            default:
                break;
        }
    }

    @OnClick({2131362388, 2131362434})
    public void onNoopClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenating with an empty string means a null version name is shown as the text "null"
        // instead of throwing.
        versionText.setText("" +  AppUtils.getVersionName(getContext()));
    }

    /**
     * Opens WebViewActivity with the URL passed under WebViewActivity.BUNDLE_URL. The fragment
     * must be attached when this runs, because getActivity() is dereferenced to start the
     * activity.
     */
    private void goWebPage(final String page) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.BUNDLE_URL, page);
        getActivity().startActivity(intent);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.a17indefinite_requires;
    }

    @Override
    public void setViewText() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(355));
        subtitleText.setText(AppConfig.getInstance().getValueByIndex(689));
    }

}
