package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.ListResponse;
import com.draviria.telesim.data.bean.UserInfo;
import com.draviria.telesim.data.bean.ResultResponse;
import com.draviria.telesim.data.bean.AppInfoResponse;
import com.draviria.telesim.ui.activity.WebViewActivity;
import com.draviria.telesim.ui.activity.login.PhoneVerifyActivity;
import com.draviria.telesim.ui.activity.login.PhoneVerifyActivity2;
import com.draviria.telesim.ui.activity.loogr.RegisterActivity;
import com.draviria.telesim.ui.adapter.HistoryAdapter2;
import com.draviria.telesim.ui.widget.ImageResourceView;

import java.util.ArrayList;
import java.util.List;

import app.config.PreferenceKeys;
import app.net.api.ResultCallback;
import app.net.api.ApiRequests;
import t.u.a.i.dialogs.LoadingPopup;
import app.ui.dialog.PhoneInputDialog;
import app.ui.dialog.CheckingDialog;
import app.popup.PopupWindowHelper;
import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.EncodedStringTable;
import app.util.JsonUtils;
import app.util.MembershipUtils;
import app.util.PhoneValidator;
import app.util.Reporter;
import app.util.ResourceUtils;
import app.util.RxBus;
import app.util.SyncUtils;
import app.util.ToastUtils;

public class BindAccountPopup extends PopupWindow {

    // 绑定账号 弹窗，通过 type 区分


    @BindView(R.id.dehl)
    public ImageResourceView backButton;
    @BindView(R.id.dbGX)
    public ImageResourceView closeButton;
    @BindView(R.id.dafn)
    public TextView titleText;
    @BindView(R.id.dAHL)
    public TextView confirmButton;
    @BindView(R.id.dElB)
    public TextView agreementText;
    @BindView(R.id.dAcX)
    public TextView altError;
    @BindView(R.id.dcKz)
    public TextView passwordError;
    @BindView(R.id.dAqY)
    public EditText passwordEdit;
    @BindView(R.id.dfpQ)
    public TextView regionText;
    @BindView(R.id.dCBL)
    public EditText phoneEdit;
    @BindView(R.id.dABl)
    public EditText verifyCodeEdit;
    @BindView(R.id.dfhV)
    public ImageResourceView passwordToggle;
    @BindView(R.id.ddld)
    public TextView phoneError;
    @BindView(R.id.daCw)
    public LinearLayout altInputLayout;
    @BindView(R.id.dCQP)
    public TextView hintText;
    @BindView(R.id.dDVP)
    public TextView footerText;

    // 点击事件
    @OnClick({R.id.dafn, R.id.daWN, R.id.dbGX, R.id.dfpQ, R.id.dfhV, R.id.dCQP, R.id.dehl, R.id.dAHL})
    public void onClick2(View v) {
        switch (v.getId()) {

            case R.id.daWN:
                dismiss();
                notifyListener(2);
                break;
            case R.id.dehl:
                dismiss();
                notifyListener(2);
                break;
            case R.id.dafn:

                RegisterActivity.startMyActivity(activity, bindType, "",
                        Integer.parseInt(sceneIdText));
                Reporter.reportSourceEvent(sceneIdText, 5, "1", "", "");  // 上报


                break;
            case R.id.dbGX:
                notifyListener(1);
                break;

            case R.id.dfpQ:
                loadRegions();

                break;

            case R.id.dfhV:
                // 切换密码显示
                passwordVisible = !passwordVisible;
                passwordEdit.setTransformationMethod(
                        passwordVisible ? HideReturnsTransformationMethod.getInstance()
                                : PasswordTransformationMethod.getInstance()
                );

                passwordEdit.setSelection(passwordEdit.length());  // 光标到最后
                updatePasswordIcon(passwordVisible);

                break;
            case R.id.dCQP:

                if (bindType == 1) {
                    showPhoneConfirm();
                } else if (bindType == 2) {
                    String accountStr = verifyCodeEdit.getText().toString().trim();

                    PhoneVerifyActivity2.startActivity(activity, sceneIdText, accountStr);

                }

                break;

            case R.id.dAHL:

                if (bindType == 1) {
                    submitPhone();

                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", "");

                } else if (bindType == 2) {
                    submitVerifyCode();

                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", "");
                }

                break;
        }


    }

    public boolean passwordVisible = false; // 密码是否显示
    public String sceneIdText = "0";

    public Activity activity;
/*
1：手机
2： 短信验证码
*/
    public int bindType;

    public String phone; // 手机号

    public int layoutType = 0;


    // region
    public ListResponse regionInfo;
    public List<List<String>> filteredRegions = new ArrayList<>();

    //loading
    public LoadingPopup loadingDialog;


    private void notifyListener(int code) {
        if (listener != null) {
            listener.onResult(code);
            dismiss();
        }
    }


    public BindAccountPopup(Activity activity, int sceneId, int type, String phone, String pwd) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.activity = activity;
        this.sceneId = sceneId;
        bindType = type;
        this.preFillValue = phone;
        this.preFillPwd = pwd;
        this.sceneIdText = String.valueOf(sceneId);
        initView(activity);
    }


    public String preFillValue;
    public String preFillPwd;


    public BindAccountPopup(Activity activity, int sceneId, int type1, String phone, String pwd, int layoutType1) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.activity = activity;
        this.sceneId = sceneId;
        bindType = type1;
        this.preFillValue = phone;
        this.preFillPwd = pwd;
        this.sceneIdText = String.valueOf(sceneId);
        layoutType = layoutType1;
        initView(activity);

    }


    public int sceneId;

    private void initView(Activity activity) {
        if (activity != null) {

            View view = null;

            if (layoutType == 0) {
                view = LayoutInflater.from(activity).inflate(R.layout.r15access_dialog, null, false);

            } else if (layoutType == 1) {
                view = LayoutInflater.from(activity).inflate(R.layout.m14selected_relation, null, false);
            } else if (layoutType == 2) {
                view = LayoutInflater.from(activity).inflate(R.layout.m14selected_relation, null, false);
            } else if (layoutType == 3) {
                view = LayoutInflater.from(activity).inflate(R.layout.m14selected_relation, null, false);
            } else if (layoutType == 10) {
                view = LayoutInflater.from(activity).inflate(R.layout.b8known_available, null, false);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.r15access_dialog, null, false);
            }


            ButterKnife.bind(this, view);
            setContentView(view);

            setTouchable(true);  // 可触摸
            setOutsideTouchable(true);  // 点击外部是否消失
            setFocusable(true);  //把返回键作为消失事件
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            initLabels();

            setupAgreementText();

            autoSelectRegion();

            fillPreset();


            if ((layoutType == 1 || layoutType == 2) && (!MembershipUtils.hasSessionCode())) {
                backButton.setVisibility(View.GONE);

            } else if (layoutType == 3) {
                backButton.setVisibility(View.GONE);

            } else {
                backButton.setVisibility(View.VISIBLE);

            }

        }
    }

    private void initLabels() {
        titleText.setText(AppConfig.getInstance().getValueByIndex(1231));
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(231));

        passwordEdit.setHint(AppConfig.getInstance().getValueByIndex(676));
        phoneEdit.setHint(AppConfig.getInstance().getValueByIndex(596));
        verifyCodeEdit.setHint(AppConfig.getInstance().getValueByIndex(793));
        hintText.setText(AppConfig.getInstance().getValueByIndex(438));
        footerText.setText(AppConfig.getInstance().getValueByIndex(1793));

        // init password icon
        updatePasswordIcon(false);

        if (closeButton != null) {
            int touchExpandDp = 10;
            MembershipUtils.expandTouchArea(closeButton, touchExpandDp);
        }


        if (bindType == 1) {
            altInputLayout.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.VISIBLE);
            phoneError.setVisibility(View.VISIBLE);
            altError.setVisibility(View.GONE);
        } else if (bindType == 2) {
            altInputLayout.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.GONE);
            phoneError.setVisibility(View.GONE);
            altError.setVisibility(View.VISIBLE);
        }
    }

    private void fillPreset() {
        // 如果有预填充的号码和密码，则填充
        if (bindType > 0) {
            if (!TextUtils.isEmpty(preFillValue) && !TextUtils.isEmpty(preFillPwd)) {

                passwordEdit.setText(preFillPwd);

                if (bindType == 1) {
                    phoneEdit.setText(preFillValue);
                } else if (bindType == 2) {
                    verifyCodeEdit.setText(preFillValue);
                }

            }
        }
    }

    private void showPhoneConfirm() {
        Reporter.reportSourceEvent(sceneIdText, 6, "2", "", ""); // 点击 确认号码 上报

        phone = phoneEdit.getText().toString().trim();
        PhoneInputDialog dialog = new PhoneInputDialog(activity);
        dialog.setPhone(phone);
        dialog.show();

    }


    private void updatePasswordIcon(boolean isVisible) {
        if (isVisible) {
            if (layoutType == 10) {
                passwordToggle.setMyImageDrawable(240);  //密码是显示的
            } else {
                passwordToggle.setMyImageDrawable(164);  //密码是显示的

            }
        } else {
            passwordToggle.setMyImageDrawable(163);
        }
    }

    private void submitVerifyCode() {

        resetErrors();

        boolean validCode = false;

        String phone = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {

            altError.setText(AppConfig.getInstance().getValueByIndex(1052));
            altError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));

            Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        } else {
            altError.setText(""); // 输入框有内容则清空错误提示
            validCode = true;
        }

        String pwd = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            passwordError.setText(AppConfig.getInstance().getValueByIndex(524));
            passwordError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));

            Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            validCode = false;
        }

        if (!validCode) return;

        String regionCode = (String) regionText.getTag();
        if (TextUtils.isEmpty(regionCode)) return;
        String fullPhone = regionCode + phone;

        if (MembershipUtils.isInList(fullPhone)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(2018));
            return;
        }

        requestVerifyCode(regionCode + phone, pwd);


    }

    private void submitPhone() {

        resetErrors();

        boolean isValid = false;

        // 检测手机号码
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneError.setText(AppConfig.getInstance().getValueByIndex(521));
            phoneError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));

            Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));


        } else if (PhoneValidator.isValidEmail(phone)) {
            phoneError.setText(""); // 输入框有内容则清空错误提示
            isValid = true;
        } else {
            phoneError.setText(AppConfig.getInstance().getValueByIndex(536));
            phoneError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));

            Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        }

        // 检测密码

        String pwd = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            passwordError.setText(AppConfig.getInstance().getValueByIndex(524));
            passwordError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));

            Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            isValid = false;
        }

        if (!isValid) return;

        if (MembershipUtils.isInList(phone)) {
            ToastUtils.show(AppConfig.getInstance().getValueByIndex(2018));
            return;
        }

        // 绑定手机号码
        bindPhone(phone, pwd);

    }


    private void resetErrors() {
        phoneError.setText("");
        altError.setText("");
        passwordError.setText("");
    }


    private void showRegionPopup(ListResponse listResponse) {

        filteredRegions.clear();

        View view = LayoutInflater.from(activity).inflate(R.layout.x9sublimer_insets, null);
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(view, null);
        PopupWindow mPop = popupWindowHelper.getPopupWindow();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dBff);
        EditText searchEdit = (EditText) view.findViewById(R.id.dDwh);
        View emptyView = view.findViewById(R.id.daQM);

        ImageResourceView closeButton = view.findViewById(R.id.dekr);
        closeButton.setMyImageDrawable(170);  //   关闭
        searchEdit.setHint(AppConfig.getInstance().getValueByIndex(1065));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        HistoryAdapter2 commonAdapter = new HistoryAdapter2(activity);

        commonAdapter.setDatas(listResponse.data);

        commonAdapter.setItemClickListener(new HistoryAdapter2.HistoryClickListener() {

            @Override
            public void onHistoryClick(List<String> location) {

                String region = location.get(2);
                String cc = location.get(3);

                regionText.setText(region + " " + cc);
                regionText.setTag(cc);

                mPop.dismiss();

            }
        });

        recyclerView.setAdapter(commonAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filteredRegions.clear();

                String searchKey = s.toString().trim();


                if (!TextUtils.isEmpty(searchKey)) {

                    // 遍历 json 给 filteredList 赋值
                    List<List<String>> regionList = listResponse.data;


                    for (List<String> region : regionList) {

                        String en = region.get(1);
                        String zh = region.get(2);
                        String cc = region.get(3);

                        int cnt = searchKey.length();

                        if (cnt <= en.length() && en.substring(0, cnt).toLowerCase().equals(searchKey.toLowerCase())) {
                            //   前缀匹配，添加到过滤列表
                            filteredRegions.add(region);
                        } else if (cnt <= zh.length() && zh.substring(0, cnt).toLowerCase().equals(searchKey.toLowerCase())) {
                            //   前缀匹配，添加到过滤列表
                            filteredRegions.add(region);
                        } else if (cnt < cc.length() && cc.substring(1, cnt + 1).toLowerCase().equals(searchKey.toLowerCase())) {
                            //   跳过首字符后前缀匹配，添加到过滤列表
                            filteredRegions.add(region);
                        }
                    }

                    // 遍历完成后，更新 adapter
                    commonAdapter.setDatas(filteredRegions);
                    commonAdapter.notifyDataSetChanged();

                } else {
                    // 如果输入为空，显示所有记录
                    filteredRegions.clear();

                    commonAdapter.setDatas(listResponse.data);
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                mPop.dismiss();
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 啥也不干

            }
        });


    }


    private void setupAgreementText() {

        String create_account_agreement_prefix = AppConfig.getInstance().getValueByIndex(694);
        String term_of_use = AppConfig.getInstance().getValueByIndex(693);
        String and = AppConfig.getInstance().getValueByIndex(692);
        String privacy_policy = AppConfig.getInstance().getValueByIndex(691);

        agreementText.setText(create_account_agreement_prefix + " ");

        SpannableString termOfUseSpan = new SpannableString(term_of_use);
        termOfUseSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.termsOfUseUrl);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, termOfUseSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.append(termOfUseSpan);

        agreementText.append(" " + and + " ");

        SpannableString privacyPolicySpan = new SpannableString(privacy_policy);
        privacyPolicySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, PreferenceKeys.privacyPolicyUrl);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getSharedContext().getResources().getColor(R.color.aaK));
            }
        }, 0, privacyPolicySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.append(privacyPolicySpan);

        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ResultListener listener;

    public void setListener(ResultListener listener1) {
        this.listener = listener1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 根据设备地区自动选择区号
    private void autoSelectRegion() {

        ApiRequests.fetchEndpoint(new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(int code, String response) {

                regionInfo = JsonUtils.fromJson2(response, ListResponse.class);


                String cc = DeviceInfo2.getLocaleCountry(ResourceUtils.getContext());

                if (regionInfo != null && regionInfo.data != null && regionInfo.data.size() > 0) {
                    List<List<String>> regionList = regionInfo.data;

                    for (List<String> location : regionList) {
                        String cc1 = location.get(2);
                        String cc2 = location.get(3);

                        // 忽略大小写
                        if ((cc1.toLowerCase()).equals(cc.toLowerCase())) {
                            regionText.setText(location.get(2) + " " + location.get(3));
                            regionText.setTag(location.get(3));
                        }
                    }

                }


            }
        });
    }

    // 手动地区
    private void loadRegions() {
        if (regionInfo != null && regionInfo.data != null && regionInfo.data.size() > 0) {
            showRegionPopup(regionInfo);
        } else {
            ApiRequests.fetchEndpoint(new ResultCallback() {
                @Override
                public void onError(int code, String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(int code, String response) {

                    regionInfo = JsonUtils.fromJson2(response, ListResponse.class);
                    showRegionPopup(regionInfo);
                }
            });
        }
    }

    /*
    * 接口区
    * */

    private void bindPhone(String phone, String pwd) {
        createLoadingDialog();

        /*
        * 登录
        * */
        int type = 2;
        ApiRequests.submitMixed(type, phone, pwd, 0, "", new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                Reporter.reportTypeTextEvent(2, "0", "", "");

                if (code == 502) {
                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    phoneError.setText("");
                    CheckingDialog dialog = new CheckingDialog(activity, sceneIdText);
                    dialog.setNumber(BindAccountPopup.this.phone);
                    dialog.show();
                } else if (code == 503) {
                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    passwordError.setText(AppConfig.getInstance().getValueByIndex(684));
                    passwordError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
                } else if (code == -2) {
                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                } else {
                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "2", msg);
                }
            }


            @Override
            public void onSuccess(int code1, String response) {

                dismissLoading();
                resetErrors();

                AppInfoResponse loginResponse = JsonUtils.fromJson2(response, AppInfoResponse.class);

                if (loginResponse.data != null) {
                    Reporter.reportSourceEvent(sceneIdText, 2, "2", "1", "success");
                    submitBind(loginResponse, type + "");
                } else {
                    Reporter.reportTypeTextEvent(2, "0", "", "");
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }


        });
    }

    private void requestVerifyCode(String phone, String pwd) {

        createLoadingDialog();

        /*
         * 登录
         * */
        int type = 2;
        ApiRequests.submitMixedB(type, phone, pwd, 0, "", new ResultCallback() {
            @Override
            public void onError(int code, String msg) {

                dismissLoading();
                Reporter.reportTypeTextEvent(2, "0", "", "");

                if (code == 502) {
                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    PhoneVerifyActivity.startActivity(activity, phone, pwd, sceneIdText, 0);

                } else if (code == 503) {
                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    passwordError.setText(AppConfig.getInstance().getValueByIndex(684));
                    passwordError.setTextColor(App.getSharedContext().getResources().getColor(R.color.abP));
                } else if (code == -2) {
                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
                } else {
                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "2", msg);
                }
            }


            @Override
            public void onSuccess(int code1, String response) {

                dismissLoading();
                resetErrors();

                AppInfoResponse loginResponse = JsonUtils.fromJson2(response, AppInfoResponse.class);

                if (loginResponse.data != null) {
                    Reporter.reportSourceEvent(sceneIdText, 9, "2", "1", AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                    submitBind(loginResponse, type + "");
                } else {
                    Reporter.reportTypeTextEvent(2, "0", "", "");
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }


    private void dismissLoading() {
        loadingDialog.dismiss();
    }


    private void submitBind(AppInfoResponse loginResponse, String type) {

        createLoadingDialog();

        ApiRequests.submitSingleB(loginResponse.data.uid, new ResultCallback() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();

                if (code == -2)
                    ToastUtils.show(AppConfig.getInstance().getValueByIndex(334));
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissLoading();

                UserInfo userInfo = JsonUtils.fromJson2(response, ResultResponse.class).data;
                if (userInfo != null) {
                    userInfo.logtype = type;
                    SyncUtils.saveUser(loginResponse, userInfo);


                    if (TextUtils.equals(userInfo.msync, "0")) {
                        SyncUtils.uploadLocalRecords();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        SyncUtils.refreshRemoteLists();
                    }

                    ActivityStack.finishAll();

                    RxBus.getDefault().post(EncodedStringTable.EVENT_ACCOUNT_LOGIN_SUCCESS);

                    dismiss();


                } else {
                    ToastUtils.show(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }


    private void createLoadingDialog() {
        loadingDialog = new LoadingPopup(activity);
    }


    public interface ResultListener {
        void onResult(int code);
    }
}
