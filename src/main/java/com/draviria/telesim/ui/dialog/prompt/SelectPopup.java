/*
 * Shows a popup holding a three-column grid of the items given to the constructor, with a title
 * and a confirm button whose texts come from AppConfig by index. Its size and placement depend on
 * orientation: full screen width at the bottom in portrait, and two fifths of the width on the
 * right in landscape. The constructor runs the whole setup in order: sizing, inflating and binding
 * views through SelectPopup_ViewBinding, showing, filling the list, then reporting the type. A
 * confirm click dismisses, notifies the OnSelectListener and reports the type again, while the
 * other bound button only dismisses.
 */
package com.draviria.telesim.ui.dialog.prompt;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.adapter.ImageListAdapter;

import java.util.List;

import org.xutils.common.util.DensityUtil;

import app.util.AppConfig;
import app.util.DeviceInfo2;
import app.util.Reporter;

public class SelectPopup extends PopupWindow {

  public interface OnSelectListener{
    public void onClick();
  }

  public View contentView = null;

  @BindView(R.id.dDVP)
  public TextView titleView;

  @BindView(R.id.dBrD)
  public RecyclerView itemList;

  @BindView(R.id.dDvc)
  public TextView confirmButton;

  public Activity activity;
  public OnSelectListener listener;
  /**
   * Passed to the item adapter and to both Reporter calls.
   */
  public int type;
  public int count;
  public final List<String> items;

  public SelectPopup(Activity context, int type, List<String> items) {
    // The size given to super is replaced right away by the orientation-based height and width set
    // below.
    super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // activity must be assigned before getPopupHeight and getPopupWidth, which read its
    // configuration.
    this.activity = context;
    this.type=type;
    this.items=items;
    setHeight(getPopupHeight());
    setWidth(getPopupWidth());
    initView(context);
    Reporter.reportCodeOnly(type);
  }

  private void notifyListener(){
    if(this.listener!=null) {
      this.listener.onClick();
    }
  }

  private void initView(Activity context) {

    if(context==null) {
      return;
    }

    contentView = LayoutInflater.from(context)
        .inflate(R.layout.o11needs_called, null, false);
    // Binding fills titleView, itemList and confirmButton, which initList uses, and setContentView
    // must come before showPopup.
    ButterKnife.bind(this, contentView);
    setContentView(contentView);
    setTouchable(true);
    setOutsideTouchable(true);

    // The popup is shown before its list is filled; the adapter is attached right after, in the
    // same call.
    showPopup();
    initList();
  }



  private void initList(){
    // With three columns, a list of 7 items fills two full rows and puts one item in a third row.
    GridLayoutManager grid=new GridLayoutManager(activity,3);
    ImageListAdapter adapter=new ImageListAdapter(activity,type);
    adapter.setDatas(items);
    itemList.setLayoutManager(grid);
    itemList.setAdapter(adapter);
    String title=AppConfig.getInstance().getValueByIndex(2054);
    titleView.setText(title);
    String confirm=AppConfig.getInstance().getValueByIndex(231);
    confirmButton.setText(confirm);
  }


  public int getPopupHeight() {
    boolean isLandscape=this.activity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE;
    // Portrait wraps the content height, while landscape fills the full height.
    if(!isLandscape) {
      return LinearLayout.LayoutParams.WRAP_CONTENT;
    }else {
      return LinearLayout.LayoutParams.MATCH_PARENT;
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public int getPopupWidth() {
    boolean isLandscape=this.activity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE;
    if(isLandscape) {
      // In landscape, a 1920 px screen gives 1920/5*2 = 768 px; this uses DensityUtil's screen
      // width, while portrait uses DeviceInfo2's.
      return DensityUtil.getScreenWidth()/5*2;
    }else {
      return DeviceInfo2.getScreenWidth(activity);
    }
  }

  public void setListener(OnSelectListener listener) {
    this.listener = listener;
  }

  @OnClick({R.id.dDvc, R.id.detd})
  public void onButtonClick(View v){
    switch (v.getId()) {
      case R.id.dDvc:
        // The listener is called after dismiss, so the popup is already closed when onClick runs.
        dismiss();
        notifyListener();
        Reporter.reportStatusFlag(type);
        break;
      // This id has no field on the popup; only the binding keeps the view so it can attach this
      // click.
      case R.id.detd:
        dismiss();
        break;
    }
  }


  public void showPopup(){
    // A finishing activity leaves the popup unshown without any error.
    if (activity != null && !activity.isFinishing()) {
      boolean isLandscape=this.activity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE;
      if(!isLandscape) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      }else {
        // in landscape the popup sits in the right two fifths of the screen
        int fifthWidth=DensityUtil.getScreenWidth()/5;
        // With a 1920 px width, fifthWidth is 384 and the x offset is 1152; adding the 768 px
        // popup width reaches 1920.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, fifthWidth*3, 0);
      }
    }
  }

}
