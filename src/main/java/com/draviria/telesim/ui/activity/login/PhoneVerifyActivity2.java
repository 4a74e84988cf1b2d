/*
 * Collects a phone number and requests a verification code for it, then opens PwdResetActivity
 * with the number that was sent. onCreate reads the source and any preset phone from the intent,
 * wires the views and fetches the country list once through getCountryCode2 to preselect the entry
 * that matches the device locale. Tapping the country label opens a searchable popup, built by
 * showDialog1 from the cached countryCodeBeans, whose choice stores the dialing code as the
 * label's tag. The get code button joins that tag with the typed number, starts a 60 second
 * countdown and calls ApiRequests.submitStringInt. Reporter events record whether a request was
 * sent.
 */
package com.draviria.telesim.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.ListResponse;
import com.draviria.telesim.ui.adapter.HistoryAdapter2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiRequests;
import app.net.api.ExtendedCallback;
import app.net.api.ResultCallback;
import app.popup.PopupWindowHelper;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.AppContext;
import app.util.DeviceInfo2;
import app.util.JsonUtils;
import app.util.Reporter;
import app.util.ToastUtils;

/**
 * Phone number entry that requests a verification code.
 */
public class PhoneVerifyActivity2 extends BaseActivity implements View.OnClickListener {


    /**
     * Source value from the intent, passed unchanged to every Reporter event.
     */
    public String mSource;
    /**
     * Optional number from the intent used to prefill the input in onCreate.
     */
    public String userPhone = "";
    @BindView(R.id.dedw)
    public TextView phoneErrorText;
    @BindView(R.id.dfpQ)
    public TextView countryCodeText;//国家code
    @BindView(R.id.dDVP)
    public TextView noteText;

    /**
     * Search results inside the country popup; cleared on each query change and when a popup is
     * opened.
     */
    public List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Cached country list shared by the preselection in getCountryCode2 and the popup. Rows are
     * read by index: 1 and 2 for names or codes, and 3 for the dialing code used as the tag.
     */
    public ListResponse countryCodeBeans;

    @BindView(R.id.ddkx)
    public TextView getCodeButton;
    @BindView(R.id.deNc)
    public EditText phoneInput;
    @BindView(R.id.deMf)
    public TextView titleText;
    @BindView(R.id.dbGX)
    public ImageView backButton;//返回

    public static void startActivity(Context context, String source, String phone) {
        Intent intent = new Intent(context, PhoneVerifyActivity2.class);
        // Source and phone go under separate extra keys, which onCreate reads back in the same
        // order.
        intent.putExtra(AppConfig.identity(AppConfig.xorDecode(new byte[]{}, new byte[]{})), source);
        intent.putExtra(AppConfig.identity(AppConfig.xorDecode(new byte[]{}, new byte[]{})), phone);
        context.startActivity(intent);

    }


    @Override
    public int getLayoutId() {
        return R.layout.d2controls_decompress;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.add(PhoneVerifyActivity2.this);
        // Guards the extra reads; userPhone may still end up null, which the empty check below
        // covers.
        if (getIntent() != null) {
            mSource = getIntent().getStringExtra(AppConfig.identity(AppConfig.xorDecode(new byte[]{}, new byte[]{})));
            userPhone = getIntent().getStringExtra(AppConfig.identity(AppConfig.xorDecode(new byte[]{}, new byte[]{})));
        }

        initView();
        // Starts the country fetch before prefilling the phone, so the country label can be set
        // later when the reply arrives.
        getCountryCode2();
        if (!TextUtils.isEmpty(userPhone)) {
            // Setting the text runs the watcher in initView, so a preset number of four or more
            // characters makes the button clickable at once.
            phoneInput.setText(userPhone);
        }

    }


    private void initView() {
        countryCodeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the previous error text until the next failure.
                phoneErrorText.setVisibility(View.INVISIBLE);

                String phoneEdit = phoneInput.getText().toString();
                // Four characters is the threshold; for example "123" keeps the button unclickable
                // and styled as unfilled, and "1234" enables it. This toggles clickability only,
                // while the countdown uses setEnabled.
                if (!TextUtils.isEmpty(phoneEdit) && phoneEdit.length() >= 4) {
                    getCodeButton.setClickable(true);
                    getCodeButton.setTextColor(AppContext.getColor(R.color.aDB));
                    getCodeButton.setBackground(AppContext.getDrawable(R.drawable.b7redirect_test));
                } else {
                    getCodeButton.setClickable(false);
                    getCodeButton.setTextColor(AppContext.getColor(R.color.adG));
                    getCodeButton.setBackground(AppContext.getDrawable(R.drawable.t22dotage_hauled));
                }

            }
        });
    }


    /**
     * Validates the typed number and requests a code only when a country has been chosen. Event
     * value "0" means a request was sent, "2" that it was blocked.
     */
    private void setPhoneSeanCode() {
        boolean isChecked = true;
        String phoneText = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneText)) {
            isChecked = false;
            Reporter.reportSourceEvent(mSource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            phoneErrorText.setTextColor(AppContext.getColor(R.color.abP));
            phoneErrorText.setText(AppConfig.getInstance().getValueByIndex(1052));
        } else {
            phoneErrorText.setText("");
        }

        if (!isChecked) {
            return;
        }
        // The tag holds the dialing code from row index 3, set by getCountryCode2 or the popup;
        // with no country chosen it is null and no request is made.
        String countryCodeTag = (String) countryCodeText.getTag();

        //获取验证码
        if (!TextUtils.isEmpty(countryCodeTag)) {
            // The full number is the dialing code directly followed by the trimmed input with no
            // separator, and PwdResetActivity later receives that same string.
            getVCode(countryCodeTag + phoneText);

            Reporter.reportSourceEvent(mSource, 9, "1", "0", AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        } else {
            Reporter.reportSourceEvent(mSource, 9, "1", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Restores the plain button label once the countdown ends.
     */
    private void setNextTvPhone() {
        getCodeButton.setText(AppConfig.getInstance().getValueByIndex(774));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dbGX://返回
                finish();
                break;

            case R.id.ddkx:
                setPhoneSeanCode();
                break;
            case R.id.dfpQ:
                getCountryCode();
                break;

        }
    }


    /**
     * Ticks about once a second for 60 seconds. Integer division shows whole seconds left, so
     * 45300 ms remaining appears as "(45)". The button stays disabled until onFinish.
     */
    public CountDownTimer countDownTimerPhone = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String resendSeconds = AppConfig.getInstance().getValueByIndex(774);
            getCodeButton.setEnabled(false);
            getCodeButton.setText(resendSeconds + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            setNextTvPhone();
        }
    };

    /**
     * 请求国家数据
     */
    private void getCountryCode() {


        //请求国家编码数据
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }

        ApiRequests.fetchEndpoint(new ResultCallback() {
            @Override
            public void onSuccess(int httpCode, String str) {
                //解析数据
                countryCodeBeans = (JsonUtils.fromJson2(str, ListResponse.class));

                showDialog1(countryCodeBeans);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }


    /**
     * 请求国家数据
     */
    private void getCountryCode2() {
        ApiRequests.fetchEndpoint(new ResultCallback() {
            @Override
            public void onSuccess(int httpCode, String str) {
                //解析数据
                countryCodeBeans = (JsonUtils.fromJson2(str, ListResponse.class));
                String country = DeviceInfo2.getLocaleCountry(AppContext.getContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {

                    // The loop does not stop at a match, so when several rows match, the last one
                    // wins.
                    for (List<String> data : countryCodeBeans.data) {
                        if (data.get(2).toLowerCase().equals(country.toLowerCase())) {
                            countryCodeText.setText(data.get(2) + " " + data.get(3));
                            countryCodeText.setTag(data.get(3));
                        }
                    }

                }


            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    /**
     * Builds the country picker over the given list; a row tap copies name and dialing code to the
     * label and tag and dismisses the popup.
     */
    private void showDialog1(ListResponse countryCodeBeans) {
        Countrydatas.clear();
        final View viewDialog = LayoutInflater.from(this).inflate(R.layout.x9sublimer_insets, null);
        //  创建一个PopuWidow对象
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(viewDialog, null);
        PopupWindow popWin = popupWindowHelper.getPopupWindow();
        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.dBff);
        EditText editText = viewDialog.findViewById(R.id.dDwh);
        View relativeLayout = viewDialog.findViewById(R.id.daQM);
        // An empty click handler on this inner view absorbs taps, so only taps outside it reach
        // the dismiss handler on the root view.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageResourceView backButton = viewDialog.findViewById(R.id.dekr);
        backButton.setMyImageDrawable(170);

        editText.setHint(AppConfig.getInstance().getValueByIndex(1065));


        //设置布局样式管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        HistoryAdapter2 historyAdapter = new HistoryAdapter2(this);

        // Starts with the full list; the search watcher below switches between it and
        // Countrydatas.
        historyAdapter.setDatas(countryCodeBeans.data);

        historyAdapter.setItemClickListener(new HistoryAdapter2.HistoryClickListener() {
            @Override
            public void onHistoryClick(List<String> data) {
                countryCodeText.setText(data.get(2) + " " + data.get(3));
                countryCodeText.setTag(data.get(3));
                popWin.dismiss();
            }
        });
        recyclerView.setAdapter(historyAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on each change, case-insensitively. A row matches when index 1 or 2
                // starts with the query, or when index 3 matches after its first character. For
                // example a value like "+44" matches a query of "44", and the else-if chain adds
                // each row at most once.
                Countrydatas.clear();
                String editable1 = editable.toString().trim();
                if (!TextUtils.isEmpty(editable1)) {
                    for (List<String> datas : countryCodeBeans.data) {
                        String f1 = datas.get(1);
                        String f2 = datas.get(2);
                        String f3 = datas.get(3);
                        int length = editable1.length();
                        if (f1.length() >= length && f1.substring(0, length).toLowerCase().equals(editable1.toLowerCase())) {
                            Countrydatas.add(datas);
                        } else if (f2.length() >= length && f2.substring(0, length).toLowerCase().equals(editable1.toLowerCase())) {
                            Countrydatas.add(datas);
                        } else if (f3.length() > length && f3.substring(1, length + 1).toLowerCase().equals(editable1.toLowerCase())) {
                            Countrydatas.add(datas);
                        }
                    }

                    historyAdapter.setDatas(Countrydatas);
                    historyAdapter.notifyDataSetChanged();

                } else {
                    Countrydatas.clear();
                    historyAdapter.setDatas(countryCodeBeans.data);
                    historyAdapter.notifyDataSetChanged();

                }

            }
        });

        //点击其他区域关闭
        viewDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWin.dismiss();
            }
        });

    }


    /**
     * Starts the countdown before sending, so the button is locked while the request is pending.
     */
    public void getVCode(String phone) {
        showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        // The second argument 1 is passed unchanged to submitStringInt.
        ApiRequests.submitStringInt(phone, 1, new ExtendedCallback() {
            @Override
            public void onSuccess(int httpCode, String responseBody) {
                dismissProgressDialog();
                phoneErrorText.setText("");
                ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                // Success moves on to the reset screen with the full number; this screen stays
                // open behind it.
                PwdResetActivity.startActivity(PhoneVerifyActivity2.this, phone);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                ToastUtils.show(errorMessage);

            }

            // Error replies that carry a body are shown inline in red below the input instead of
            // as a toast.
            @Override
            public void onErrorWithData(int errorCode, String errorMessage, String responseBody) {
                dismissProgressDialog();
                phoneErrorText.setText(errorMessage);
                phoneErrorText.setTextColor(AppContext.getColor(R.color.abP));
                phoneErrorText.setVisibility(View.VISIBLE);


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(PhoneVerifyActivity2.this);
    }


    @Override
    public void setViewText() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(793));

        getCodeButton.setText(AppConfig.getInstance().getValueByIndex(774));

        noteText.setText(AppConfig.getInstance().getValueByIndex(1134));

        phoneErrorText.setTextColor(AppContext.getColor(R.color.aeu));
        phoneErrorText.setText(AppConfig.getInstance().getValueByIndex(1137));
    }
}
