/*
 * Shows a bottom-anchored dialog that collects a title plus a start and an end date-time, then
 * writes a calendar event through CalendarUtils. Tapping either time view opens a DateTimePicker,
 * whose callback puts a readable string in that view and epoch milliseconds in startTime or
 * endTime. Submit checks the view text and the stored milliseconds, but only the milliseconds are
 * saved as times. Without calendar permission it requests permission, parks the event on
 * HomeActivity2.pendingCalendarEvent and closes. Otherwise it updates a matching event or inserts
 * a new one, toasting a configured message when the call returns 0.
 */
package com.draviria.telesim.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviria.telesim.R;
import com.draviria.telesim.base.App;

import java.util.Calendar;
import java.util.Date;

import t.u.a.i.dialogs.BaseDialog;
import app.ui.common.picker.DateTimePicker;
import app.util.AppConfig;
import app.util.ResourceUtils;
import app.util.ToastUtils;
import app.util.calendar.CalendarEvent;
import app.util.calendar.CalendarUtils;

public class CalendarEventDialog extends BaseDialog{

    @BindView(R.id.dDVP)
    public TextView titleView;

    @BindView(R.id.dAOZ)
    public TextView startTimeView;

    @BindView(R.id.dDxg)
    public EditText linkIdInput;

    @BindView(R.id.dDWr)
    public EditText titleInput;

    @BindView(R.id.dbix)
    public TextView endTimeView;

    public String linkId;

    public Context context;

    /**
     * Epoch milliseconds of the chosen start, and likewise endTime below; both stay 0 until the
     * picker sets them.
     */
    public long startTime = 0;

    public long endTime = 0;

    public ResultListener listener;

    /**
     * context is later cast to Activity in show and showDateTimePicker, so it must be an Activity
     * instance.
     */
    public CalendarEventDialog(Context context, String linkId, ResultListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.linkId = linkId;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g9insertion_player;
    }

    @OnClick(R.id.dBhX)
    public void onSubmitClick(){
        // These strings only prove that something was picked or typed; the event times come from
        // the long fields, not from this text.
        String title = titleInput.getText().toString().trim();
        String startTime = startTimeView.getText().toString().trim();
        String endTime = endTimeView.getText().toString().trim();

        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            ToastUtils.showToast(ResourceUtils.getString(R.string.i_ex_please_enter));
            return;
        }

        // A second guard that saves nothing and shows no message while either stored time is still
        // 0 or negative.
        if(this.startTime <=0 || this.endTime <= 0){
            return;
        }

        // Without calendar permission: request it and hand the event over to HomeActivity2
        if(!CalendarUtils.hasPermission(context)){
            CalendarUtils.requestPermission(context);
            // Only the title and the two times are meaningful here; nothing is written to the
            // calendar on this path, the event is only stored statically on HomeActivity2.
            HomeActivity2.pendingCalendarEvent = new CalendarEvent(title,"","",this.startTime,this.endTime,0 ,null);
            dismiss();
            return;
        }

        // A match is looked up by title, an empty string and the start time; a hit leads to
        // updateEvent instead of insertEvent, so resubmitting the same title and start does not
        // reach insertEvent.
        if(CalendarUtils.existsEvent(context,title,"",this.startTime)){
            if(CalendarUtils.updateEvent(context,title,"",this.startTime) == 0){
                // The same indexed AppConfig message is used for both update and insert failures.
                String msg_fail = AppConfig.getInstance().getValueByIndex(563);
                Toast.makeText(App.getSharedContext(),msg_fail,Toast.LENGTH_SHORT).show();
            }
        }else{
            int result = CalendarUtils.insertEvent(context,title,"",this.startTime,this.endTime);
            if(result == 0){
                String msg_fail = AppConfig.getInstance().getValueByIndex(563);
                Toast.makeText(App.getSharedContext(),msg_fail,Toast.LENGTH_SHORT).show();
            }
        }
        // The dialog closes after either branch, whether the write succeeded or not.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        initListeners();
    }

    private void initListeners() {
    }

    @Override
    public void initViews() {
        // The link id passed to the constructor is shown in its input; it is not used when the
        // event is saved.
        titleView.setText(ResourceUtils.getString(R.string.i_ex_set_epg_c));
        linkIdInput.setText(linkId);
    }

    @Override
    public void show() {
        // Does nothing when the host activity is finishing, so no window is attached to an
        // activity that is going away.
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        // Sizing runs after super.show(): the dialog spans the full width, wraps its height and
        // sits at the bottom.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }


    @OnClick(R.id.dAOZ)
    public void onStartTimeClick(){
        // The argument 1 selects the start time and 2 the end time; any other value would set
        // neither.
        showDateTimePicker(1);
    }

    @OnClick(R.id.dbix)
    public void onEndTimeClick(){
        showDateTimePicker(2);
    }

    // which: 1 sets the start time, 2 sets the end time
    private void showDateTimePicker(int which){

        if(((Activity)context).isFinishing()){
            return;
        }

        DateTimePicker dateTimePicker = new DateTimePicker((Activity)context,new DateTimePicker.Listener(){
            @Override
            public void onDateTimeSet(Dialog dialog, Calendar calendar, Date date, int year, String monthAbbr, String monthName, int monthNumber, int dayOfMonth, String weekDayAbbr, String weekDayName, int hourOfDay, int minute, int hour24, int min, String amOrPm) {
                // Only monthNumber is shifted by 1; day, hour and minute come from calendar and
                // are not zero-padded, so 9:07 is shown as 9:7.
                String dateTime = year+"-"+(monthNumber+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
                if(which == 1){
                    CalendarEventDialog.this.startTimeView.setText(dateTime);
                    // The stored value is the calendar's instant in milliseconds, the value submit
                    // relies on.
                    CalendarEventDialog.this.startTime = calendar.getTime().getTime();
                }else if(which == 2){
                    CalendarEventDialog.this.endTimeView.setText(dateTime);
                    CalendarEventDialog.this.endTime = calendar.getTime().getTime();
                }

            }
            @Override
            public void onCancel() {

            }
        });
        dateTimePicker.setCancelable(true);

        // The picker always opens at the current time, not at a value chosen earlier.
        Calendar calendar = Calendar.getInstance();
        dateTimePicker.setDefaultDate(calendar);
        dateTimePicker.show();

    }

    public static interface ResultListener{
        public void onResult(String result);
    }

}
