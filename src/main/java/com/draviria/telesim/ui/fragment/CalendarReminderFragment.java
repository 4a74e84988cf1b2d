/*
 * Shows a calendar reminder screen for one home item. onViewCreated unpacks a
 * HomeResponse.Data2DTO from the arguments and turns it into an event title, a start and end time
 * in milliseconds and a cover URL. Every later check depends on those fields, so that step must
 * run first. Tapping either reminder label toggles a device calendar event through CalendarUtils,
 * then adds or removes a matching entry in the preference string under
 * Constants.REMINDER_LIST_KEY. showScSetState then redraws which label is visible, based on
 * whether the event now exists.
 */
package com.draviria.telesim.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;
import com.draviria.telesim.base.BaseFragment;
import com.draviria.telesim.data.bean.HomeResponse;
import com.draviria.telesim.ui.activity.VipInviteActivity;
import com.draviria.telesim.ui.widget.ImageResourceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.util.AppConfig;
import app.util.Constants;
import app.util.DefaultPrefs;
import app.util.ImageLoader;
import app.util.MembershipUtils;
import app.util.Reporter;
import app.util.RxBus;
import app.util.calendar.CalendarUtils;

public class CalendarReminderFragment extends BaseFragment {

    @BindView(R.id.dEHX)
    public ImageResourceView coverImage;
    @BindView(R.id.dcnM)
    public TextView addReminderText;//설정안되였을때
    @BindView(R.id.degb)
    public TextView cancelReminderText;//설정되였을때
    @BindView(R.id.dCcF)
    public ImageResourceView bannerImage;
    @BindView(R.id.ddMS)
    public RelativeLayout reminderContainer;
    @BindView(R.id.dftL)
    public TextView promoText;
    @BindView(R.id.ddzc)
    public RelativeLayout promoLayout;

    public boolean load = false;
    public boolean viewCreated = false;
    public String ctitle = "";
    /**
     * Epoch milliseconds, derived from the item's second-based strings. A start of 0 means the
     * item had no start, and setScCanlendar then refuses to add or remove anything.
     */
    public long start = 0;
    public long end = 0;
    public String mCover = "";
    /**
     * Kept after setup because the preference entry is built from the item's raw title and start
     * strings, not from ctitle and the millisecond start.
     */
    public HomeResponse.Data2DTO data2DTO;
    /**
     * Only packs the arguments into a bundle; nothing is read back until onViewCreated. The item
     * goes in through putSerializable.
     */
    public static CalendarReminderFragment newInstance(int source, boolean forceLoad,HomeResponse.Data2DTO dto){
        Bundle bundle = new Bundle();
        CalendarReminderFragment fragment = new CalendarReminderFragment();
        bundle.putBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}), source);
        bundle.putSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}), dto);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        showRecPic();
        // The promo row is only switched to visible here, for VIP packages; otherwise it keeps the
        // visibility set by the layout.
        if(MembershipUtils.isVipPackage()){
            promoLayout.setVisibility(View.VISIBLE);
            promoText.setText(AppConfig.getInstance().getValueByIndex(2146));
            Reporter.reportLoginStep("5");
        }
    }

    /**
     * When the fragment is detached, the cover load is skipped, but the reminder state is still
     * refreshed; showScSetState has its own detach guard.
     */
    private void showRecPic() {
        if (getActivity()!=null){
            ImageLoader.displayImageNoTransition(getActivity(), coverImage,mCover,R.drawable.f6news_masks);
        }
        showScSetState();

    }

    private void showScSetState() {
        if (getActivity()==null){
            return;
        }
        // The state is read from the calendar on each refresh, not cached, so an event deleted
        // outside the app shows as unset next time. The lookup uses the same title, second
        // argument and start that insertEvent and deleteEvent use; changing one call without the
        // others would make saved reminders undetectable.
        if (CalendarUtils.existsEvent(getActivity(),ctitle,"",start)) {
            reminderContainer.setBackgroundResource(R.drawable.j13privacy_concerted);
            addReminderText.setVisibility(View.GONE);
            cancelReminderText.setVisibility(View.VISIBLE);
            cancelReminderText.setText(AppConfig.getInstance().getValueByIndex(1921));
        }else {
            reminderContainer.setBackgroundResource(R.drawable.v4needs_keywords);
            addReminderText.setVisibility(View.VISIBLE);
            cancelReminderText.setVisibility(View.GONE);
            addReminderText.setText(AppConfig.getInstance().getValueByIndex(1935));
        }

    }

    /**
     * Only one reminder label is visible at a time, so both ids lead to the same toggle. The close
     * id triggers a back press, and the promo id opens VipInviteActivity with code 8, the title
     * and the cover.
     */
    @OnClick({R.id.dehl,R.id.ddzc,R.id.dcnM,R.id.degb})
    public void onCalendarClick(View view){
        switch (view.getId()){
            case R.id.dehl:
                if (getActivity() == null) {
                    return;
                }
                getActivity().onBackPressed();
                break;
            case R.id.ddzc:
                // The report is sent before the detach check, so it goes out even when no activity
                // is started.
                Reporter.reportAddressEvent("5"
                        ,"1");
              if (getActivity() == null) {
                  return;
              }
                VipInviteActivity.startMyActivity(getActivity(),8,ctitle,mCover);
                break;
            case R.id.dcnM:
            case R.id.degb:
                //设置，取消提醒
                setScCanlendar();
                // This report fires after every reminder tap, including taps where setScCanlendar
                // returned early for missing data or permission.
                Reporter.reportNineFields(32,"","","",
                        "","","","","");

                break;

        }
    }
    @Override
    public void lazyLoad() {
        if (!viewCreated) return;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i23change_mask;
    }
    public int mSource;
    public boolean forceLoad;

    @Override
    public void setViewText() {
        bannerImage.setMyImageDrawable(221);
    }


    @Override
    public Subscription subscribeEvents() {
        // Bus events are observed on the main thread and passed to RxBus.defaultAction; this
        // fragment itself reacts to none of them.
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                    }
                })
                .subscribe(RxBus.defaultAction());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, data2DTO stays null, ctitle stays empty and start stays 0. The screen
        // then shows the unset state, and taps do nothing.
        if (getArguments() != null) {
            mSource = getArguments().getInt(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            data2DTO =(HomeResponse.Data2DTO) getArguments().getSerializable(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;

        if (data2DTO!=null){
            ctitle = data2DTO.getTitle();
            if (!TextUtils.isEmpty(data2DTO.getStart())){
                // Server times are seconds, so "1700000000" becomes 1700000000000 ms; text that is
                // not a number makes Long.parseLong throw.
                start = Long.parseLong(data2DTO.getStart())*1000;
            }
            if (!TextUtils.isEmpty(data2DTO.getEnd())){
                end = Long.parseLong(data2DTO.getEnd())*1000;
            }
            mCover = data2DTO.getCover();

        }
        // Must come after the fields above are filled, because showScSetState queries the calendar
        // with ctitle and start.
        initView();
    }
    //添加/删除 提醒
    public void setScCanlendar(){
        if (getActivity() == null) {
            return;
        }
        // Detached, untitled or unscheduled items are a no-op, and the labels are not refreshed on
        // these paths.
        if (TextUtils.isEmpty(ctitle)||start<=0){
            return;
        }
        //判断权限
        if (!CalendarUtils.hasPermission(getActivity())){
            //申请
            CalendarUtils.requestPermission(getActivity());
            // Only the request is made here; once permission is granted, the user has to tap again
            // to actually add or remove the event.
            return;
        }
        if (CalendarUtils.existsEvent(getActivity(),ctitle,"",start)){
            //如果已经设置，就去删除
            int result = CalendarUtils.deleteEvent(getActivity(),ctitle,"",start);
            // Only a result of 0 counts as success. Any other result shows no toast and leaves the
            // preference list alone, though the labels are still refreshed at the end.
            if (result==0){
                //删除成功
                String message = AppConfig.getInstance().getValueByIndex(1918);
                Toast.makeText(App.getSharedContext(), message, Toast.LENGTH_SHORT).show();
                if (data2DTO!=null){
                    // Raw strings are joined, e.g. "News" + "1700000000" gives "News1700000000";
                    // the millisecond start is not used here.
                    String title = data2DTO.getTitle()+data2DTO.getStart();
                    if (!TextUtils.isEmpty(title)){
                        String itemAll = DefaultPrefs.getString3(App.getSharedContext(), Constants.REMINDER_LIST_KEY, "");
                        // Each entry is the key wrapped between two decoded markers. The stored
                        // value is a plain concatenation of such wrapped entries, so removal works
                        // by substring replacement.
                        String  itemAllName = AppConfig.xorDecode(new byte[]{}, new byte[]{})
                                +title+AppConfig.xorDecode(new byte[]{}, new byte[]{})+"";
                        if (!TextUtils.isEmpty(itemAll)){
                            // replace removes every occurrence, so duplicate copies left by
                            // repeated inserts all disappear together.
                            if (itemAll.contains(itemAllName)){
                                //修改
                                itemAll =itemAll.replace(itemAllName,"");

                                DefaultPrefs.putString3(App.getSharedContext(), Constants.REMINDER_LIST_KEY, itemAll);
                            }

                        }
                    }
                }
            }

        }else {
            //如果没有设置，就设置
            int result = CalendarUtils.insertEvent(getActivity(),ctitle,"",start,end);
            if (result == 0){
                //添加成功
                String message = AppConfig.getInstance().getValueByIndex(1923);
                Toast.makeText(App.getSharedContext(), message, Toast.LENGTH_SHORT).show();
                if (data2DTO!=null){
                    String title = data2DTO.getTitle()+data2DTO.getStart();
                    if (!TextUtils.isEmpty(title)){
                        String itemAll = DefaultPrefs.getString3(App.getSharedContext(), Constants.REMINDER_LIST_KEY, "");
                        String  itemAllName = AppConfig.xorDecode(new byte[]{}, new byte[]{})
                                +title+AppConfig.xorDecode(new byte[]{}, new byte[]{})+"";

                        // The entry is appended without checking whether it is already there, so
                        // the same wrapped key can appear more than once.
                        DefaultPrefs.putString3(App.getSharedContext(), Constants.REMINDER_LIST_KEY, itemAll+itemAllName);
                    }
                }

            }
        }
        // Runs after every path that passed the permission check, success or not, so the labels
        // always match what the calendar now holds.
        showScSetState();
    }
}
