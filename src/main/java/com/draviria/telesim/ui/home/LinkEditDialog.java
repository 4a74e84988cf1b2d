/*
 * Shows a centred dialog that creates or edits a saved link record from a link and a name. When a
 * record is passed in, onCreate copies its lid and name into the inputs. Confirm requires both
 * inputs to be non-empty and marks an empty one by recolouring its hint. It then calls
 * ApiRequests.fetchAndReport with the link. On success it deletes the old record if there is one
 * and inserts a new one through RecordDao, then calls onSaved and closes. On error it toasts a
 * configured message and stays open; cancel calls the listener and closes.
 */
package com.draviria.telesim.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.db.RecordDao;
import t.u.a.i.dialogs.BaseDialog;
import app.util.AppConfig;
import app.util.ResourceUtils;
import app.util.ToastUtils;

public class LinkEditDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    @BindView(R.id.dDVP)
    public TextView titleView;

    @BindView(R.id.deeb)
    public TextView confirmButton;

    @BindView(R.id.dDDO)
    public EditText linkInput;

    @BindView(R.id.dDMl)
    public EditText linkNameInput;

    @BindView(R.id.dbHf)
    public TextView tipsText;

    /**
     * Null when built through the two-argument constructor; then a save only inserts and deletes
     * nothing.
     */
    public ListRecord linkInfo;

    public Activity activity;
    public EditResultListener listener;

    public LinkEditDialog(Context context, ListRecord info,EditResultListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.linkInfo = info;
    }

    public LinkEditDialog(Context context, EditResultListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.j3primary_three;
    }

    @Override
    public void initViews() {
        titleView.setText(ResourceUtils.getString(R.string.i_ex_e_m_l));
        linkInput.setHint(ResourceUtils.getString(R.string.i_ex_link_input_tips));
        linkNameInput.setHint(ResourceUtils.getString(R.string.i_ex_link_name));
        tipsText.setText(ResourceUtils.getString(R.string.i_ex_link_input_tips2));
        // The confirm label comes from AppConfig by index, not from a string resource.
        confirmButton.setText(AppConfig.getInstance().getValueByIndex(1417));
    }

    @OnClick(R.id.deeb)
    public void onConfirmClick(){
        submitLink();
    }

    private void submitLink(){
        String link = linkInput.getText().toString();
        String name = linkNameInput.getText().toString();
        // The link is checked first, so when both inputs are empty only the link hint is
        // recoloured and the name is not checked yet.
        if(TextUtils.isEmpty(link)){
            linkInput.setHintTextColor(ResourceUtils.getColor(R.color.acj));
            return;
        }
        if(TextUtils.isEmpty(name)){
            linkNameInput.setHintTextColor(ResourceUtils.getColor(R.color.acj));
            return;
        }

         // link and name are captured at tap time; edits typed while the request runs are not
         // saved.
         ApiRequests.fetchAndReport(link, new ResultCallback() {
             @Override
             public void onSuccess(int resultCode, String msg) {
                 // Replace the edited record with the new one
                 if(linkInfo != null){
                     // Editing is done as delete then insert rather than an in-place update, so a
                     // changed link does not stay beside the old one.
                     RecordDao.getInstance().delete(linkInfo);
                 }
                 ListRecord lr = new ListRecord();
                 lr.lid = link;
                 lr.name = name;
                 RecordDao.getInstance().insert(lr);
                 if(listener != null){
                     // The listener receives only the link string, not the stored record.
                     listener.onSaved(link);
                 }
                 LinkEditDialog.this.dismiss();
             }

             @Override
             public void onError(int resultCode, String msg) {
                 // The dialog is not dismissed here, so the inputs stay filled for another try.
                 ToastUtils.showToast(AppConfig.getInstance().getValueByIndex(1468));
             }

         });
    }

    @OnClick(R.id.dDEf)
    public void onCancelClick(){
        if(listener != null){
            listener.onCancel();
        }
        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // onKey always returns false, so each key event still gets the dialog's default handling.
        setOnKeyListener(this);
        // fillForm dereferences linkInput and linkNameInput, so they must be bound once
        // super.onCreate returns.
        fillForm();
    }

    private void fillForm(){
        if(linkInfo != null){
            linkInput.setText(linkInfo.lid);
            linkNameInput.setText(linkInfo.name);
        }
    }


    @Override
    public void show() {
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);
        // Unlike the calendar dialog, this one is centred rather than bottom-anchored.
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    public static interface EditResultListener{
        public void onSaved(String link);

        public void onCancel();
    }
}
