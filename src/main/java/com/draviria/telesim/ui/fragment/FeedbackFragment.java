/*
 * Collects feedback text and an e-mail address and sends them with a type and an id taken from the
 * host activity's intent. Before sending, it checks that both fields are filled in and are not a
 * repeat of the last successful submission. Two static helpers each open one of two URLs from
 * SessionManager's list, chosen by whether access is granted. An RxBus subscription reacts to an
 * agreement-accepted event by opening a web view with the activity's intent extras and data, then
 * closing the activity stack.
 */
package com.draviria.telesim.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.config.SessionManager;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.api.RemoteApi;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.Navigator;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.ToastUtils;

public class FeedbackFragment extends BaseFragment {
    /**
     * The intent extra keys that onViewCreated reads from the host activity's intent.
     */
    public static final String FB_TYPE = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    public static final String FB_MID = AppConfig.xorDecode(new byte[]{}, new byte[]{});

    @BindView(R.id.dCxV)
    public EditText contentInput;
    @BindView(R.id.dCBL)
    public EditText emailInput;
    @BindView(R.id.dBlH)
    public TextView contentLabel;
    @BindView(R.id.dcFn)
    public TextView titleLabel;
    @BindView(R.id.dAHL)
    public TextView emailLabel;
    @BindView(R.id.dfsc)
    public TextView tipText;

    /**
     * The last text and e-mail pair that was sent successfully. Both start as null, so a first
     * submission with non-empty fields always passes the duplicate check.
     */
    public String lastSubmitAdvice;
    public String lastSubmitEmail;
    /**
     * onViewCreated replaces this with the intent extra, which is null when the extra is absent.
     */
    public String mid = "";
    public int fb_type;

    private void initView() {
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * With access granted, opens the URL at index 0; without access, opens the URL at index 1. The
     * list must be longer than that index and the entry must be non-empty, otherwise nothing
     * happens. For example, a one-entry list without access opens nothing.
     */
    public static void jumpTelegram(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (SessionManager.getInstance().hasAccess()) {
                if (SessionManager.getInstance().urlList != null && SessionManager.getInstance().urlList.size() > 0) {
                    if (!TextUtils.isEmpty(SessionManager.getInstance().urlList.get(0))) {
                        // The action string is the value of Intent.ACTION_VIEW. startActivity
                        // throws ActivityNotFoundException if no installed app handles the URL.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SessionManager.getInstance().urlList.get(0)));
                        activity.startActivity(intent);
                    }
                }
            } else if (SessionManager.getInstance().urlList != null && SessionManager.getInstance().urlList.size() > 1) {
                if (!TextUtils.isEmpty(SessionManager.getInstance().urlList.get(1))) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SessionManager.getInstance().urlList.get(1)));
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Same selection as jumpTelegram, but uses index 2 with access and index 3 without.
     */
    public static void jumpWhatsapp(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (SessionManager.getInstance().hasAccess()) {
                if (SessionManager.getInstance().urlList != null && SessionManager.getInstance().urlList.size() > 2) {
                    if (!TextUtils.isEmpty(SessionManager.getInstance().urlList.get(2))) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SessionManager.getInstance().urlList.get(2)));
                        activity.startActivity(intent);
                    }
                }
            } else if (SessionManager.getInstance().urlList != null && SessionManager.getInstance().urlList.size() > 3) {
                if (!TextUtils.isEmpty(SessionManager.getInstance().urlList.get(3))) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SessionManager.getInstance().urlList.get(3)));
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Runs three checks in order: empty content, empty e-mail, then a repeat of the last
     * successful pair. Each failed check shows a toast and stops before any request. The keyboard
     * is hidden before the request is sent.
     */
    @OnClick(R.id.dbmD)
    public void submitFeedback() {
        String textContent = contentInput.getText().toString();
        String email = emailInput.getText().toString();
        if (TextUtils.isEmpty(textContent)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1523));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1493));
            return;
        }

        // The same advice and e-mail were already sent.
        if (TextUtils.equals(textContent, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(1467));
            return;
        }

        ResourceUtils.hideKeyboard(getActivity(), emailInput);

        ApiRequests.submitSessionReportB(fb_type, mid, email, textContent, new ResultCallback() {
            @Override
            public void onSuccess(int code, String result) {
                // The pair is recorded only on success, so after a failed send the same text can
                // be submitted again unchanged.
                lastSubmitAdvice = textContent;
                lastSubmitEmail = email;
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1467));
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(AppConfig.getInstance().getValueByIndex(1501));
            }
        });

        // Sent as soon as the request starts, whether or not the request later succeeds.
        Reporter.reportActionWithExtras(1, email, textContent);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be attached here, because getActivity() is dereferenced. fb_type
        // defaults to 0 when the extra is absent, and empty or missing text leaves the input
        // blank.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String content = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if (!TextUtils.isEmpty(content)) {
                contentInput.setText(content);
            }
        }
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i25collins_password;
    }

    @Override
    public Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof String) {
                            if (TextUtils.equals((String) object, EncodedStringTable.EVENT_AGREEMENT_ACCEPTED)) {
                                // Acts only when ApiRequests.isAccepted() returns true at the
                                // moment the event arrives.
                                if (app.counters.ApiRequests.isAccepted()) {
                                    if (getActivity() == null || getActivity() == null) {
                                        return;
                                    }
                                    // Opens the web view with the current intent's extras and data
                                    // before finishing the other activities and then this one.
                                    Navigator.openWebView(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                                    ActivityStack.finishAll();
                                    getActivity().finish();
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void setViewText() {
        titleLabel.setText(AppConfig.getInstance().getValueByIndex(1532));
        contentLabel.setText(AppConfig.getInstance().getValueByIndex(1505));
        contentInput.setHint(AppConfig.getInstance().getValueByIndex(1517));
        emailInput.setHint(AppConfig.getInstance().getValueByIndex(1522));
        emailLabel.setText(AppConfig.getInstance().getValueByIndex(1509));
        // Unlike the other labels, the tip comes from the Android string resources rather than the
        // indexed configuration values.
        tipText.setText(ResourceUtils.getString(R.string.t_oryoucan));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
