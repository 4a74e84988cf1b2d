/*
 * Hosts a titled screen whose quick-controls view follows string events on the app's RxBus. Hide
 * and close events hide it, a show event shows it, and onResume shows it again each time the
 * screen returns. startMyActivity launches the screen with a url extra, and the back view finishes
 * it.
 */
package com.draviria.telesim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.BaseActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.AppConfig;
import app.util.EncodedStringTable;
import app.util.RxBus;

public class CommentsActivity extends BaseActivity {

  @BindView(R.id.dfXG)
  public TextView titleText;

  @Override
  public int getLayoutId() {
    return R.layout.g19merged_comments;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public static void startMyActivity(Context context, String url) {
    Intent intent = new Intent(context, CommentsActivity.class);
    // The url is stored as a string extra under a decoded key.
    intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), url);
    context.startActivity(intent);
  }

  @Override
  public void setViewText() {
    titleText.setText(AppConfig.getInstance().getValueByIndex(613));
  }

  @Override
  public String pageName() {
    return null;
  }

  @Override
  public Subscription subscribeEvents() {
    // Events are observed on the main thread, so the quick controls are toggled from the UI
    // thread; non-String events fail every check and are ignored.
    return RxBus.getInstance().events().observeOn(AndroidSchedulers.mainThread()).doOnNext(
      new Action1<Object>() {
        @Override
        public void call(Object event) {
          if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.HIDE_CONTROLS_EVENT)) {
            hideQuickControlsView();
          } else if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.CLOSE_CONTROLS_EVENT)) {
            hideQuickControlsView();
          }
          if (event instanceof String && TextUtils.equals((String) event, EncodedStringTable.SHOW_CONTROLS_EVENT)) {
            showQuickControlsView();
          }
        }
      }).subscribe(RxBus.scheduler());
  }

  @OnClick(R.id.danz)
  public void onBackClicked() {
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Showing here means returning to the screen always shows the quick controls, whatever hide or
    // close event came last.
    showQuickControlsView();
  }
}
