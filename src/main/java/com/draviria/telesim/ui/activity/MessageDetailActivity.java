/*
 * Shows one message's title and content on a detail screen that closes when its close button is
 * tapped. Callers open it through startMyActivity, which puts the message object into the launch
 * intent. onCreate reads the object back and fills the two bound text views. While the screen is
 * up, string events on the shared RxBus hide or show the quick controls view, and every resume
 * shows that view again.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;
import com.draviria.telesim.data.bean.HomeResponse2;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.RxBus;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.ddDM)
    public TextView contentText;
    @BindView(R.id.dbxI)
    public TextView titleText;

    public HomeResponse2.HomeDTO.MessageDTO messageDTO;

    /**
     * The message object travels as an intent extra, and onCreate reads it back with
     * getSerializableExtra and a cast, so the object must survive that round trip as a
     * Serializable.
     */
    public static void startMyActivity(Context context, HomeResponse2.HomeDTO.MessageDTO messageDTO) {
        Intent mIntent = new Intent(context, MessageDetailActivity.class).putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), messageDTO);

        context.startActivity(mIntent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            messageDTO = (HomeResponse2.HomeDTO.MessageDTO) getIntent().getSerializableExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        // A launch without the extra leaves messageDTO null, so both text views keep whatever text
        // the layout gives them.
        if (messageDTO != null) {
            titleText.setText(messageDTO.title);
            contentText.setText(messageDTO.content);
        }
    }

    @OnClick({R.id.ddfu})
    public void onCloseClicked(View view) {
        // The close view is the only id bound to this handler, so the id check always matches
        // today; it only matters if more ids join the @OnClick list.
        if (view.getId() == R.id.ddfu) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.o6manage_custom;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are delivered on the main thread, so the view calls below run on the UI thread.
        // The hide event and the close event both end with the controls hidden, and any other
        // object is ignored.
        return RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(@Nullable Object o) {
                if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_HIDE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_CLOSE_QUICK_CONTROLS)) {
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, EncodedStringTable.EVENT_SHOW_QUICK_CONTROLS)) {
                    showQuickControlsView();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The controls are shown on every resume, whatever hide event came earlier.
        showQuickControlsView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
