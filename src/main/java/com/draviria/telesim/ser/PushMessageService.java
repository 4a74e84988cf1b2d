/*
 * Receives Firebase data messages and routes each one, by the value of one key in its data map, to
 * one of three handlers that build a PushMessageBean and pass it to PushDispatcher. Nothing is
 * handled unless ApiRequests.isAccepted() is true, and exceptions thrown during routing are
 * swallowed. The tab handler decides at once, using cached history records. The other two handlers
 * first call BillingManager.loadSubscriptions and decide inside its onResult callback, after which
 * the subscription state read through MembershipUtils gates the dispatch. Every map key and
 * compared value comes from AppConfig.xorDecode.
 */
package com.draviria.telesim.ser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.data.bean.PushMessageBean;

import java.util.List;
import java.util.Map;

import app.counters.ApiRequests;
import app.api.BillingManager;
import app.api.Listener;
import app.history.HistoryManager;
import app.util.AppConfig;
import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.MembershipUtils;
import tv.player.app.util.push.PushDispatcher;
import tv.player.app.util.push.PushFlags;

public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {
            // Gate for all push handling: when this returns false the message is dropped without
            // reading its data.
            if (ApiRequests.isAccepted()) {
                Map<String, String> map = remoteMessage.getData();
                // TextUtils.equals accepts a null pushtype, so a message without the type key does
                // not throw in the comparisons below.
                String pushtype = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                // The branches are tested in order and the first match wins; a type matching none
                // of them is ignored.
                if (TextUtils.equals(pushtype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    handleGtPush(pushtype, remoteMessage);
                    
                } else if (TextUtils.equals(pushtype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    handleTabPush(pushtype, remoteMessage);
                    
                } else if (TextUtils.equals(pushtype, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                    handleSilentPush(pushtype, remoteMessage);
                }
            }
        } catch (Exception e) {
            // Errors while handling a push are ignored
        }
    }

    // ====================================================================
    // Tab push
    // ====================================================================
    public static void handleTabPush(String pushtype, @NonNull RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        String title = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String content = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String cid = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String tabid = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String flag = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
        String jobid = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

        PushMessageBean pushBean = new PushMessageBean();
        // The id is the bean's own hashCode() written as decimal text, taken before any field is
        // set.
        pushBean.setFb_Id(pushBean.hashCode() + "");
        pushBean.setText(title);
        pushBean.setSubtitle(content);
        pushBean.setCid(cid);
        pushBean.setTabid(tabid);
        pushBean.setFlag(flag);
        pushBean.setJobid(jobid);
        pushBean.setCtype(pushtype);

        // With no cached records (null or empty list) the tab push is always dispatched. With
        // records, it is dispatched only when tabid is non-empty, a record exists for it and that
        // record's getScSwitch() is 0. For example, records present and tabid empty means nothing
        // is dispatched.
        List<CachedRecord> records = HistoryManager.getInstance().getRecords();
        if (records != null && records.size() > 0) {
            if (!TextUtils.isEmpty(tabid)) {
                CachedRecord record = HistoryManager.getInstance().getRecord(tabid);
                if (record != null) {
                    if (record.getScSwitch() == 0) {
                        PushDispatcher.getInstance(App.getSharedContext()).dispatchTab(pushBean, pushtype);
                    }
                }
            }
        } else {
            PushDispatcher.getInstance(App.getSharedContext()).dispatchTab(pushBean, pushtype);
        }
    }

    // ====================================================================
    // GT push
    // ====================================================================
    public static void handleGtPush(String pushtype, @NonNull RemoteMessage remoteMessage) {
        // The decision waits for the subscription load; onError is empty, so if loading fails this
        // push is dropped.
        BillingManager.getInstance().loadSubscriptions(new Listener() {
            @Override
            public void onResult(Object data) {
                Map<String, String> map = remoteMessage.getData();
                String gtitle1 = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String gtext1 = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String jobid = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                PushMessageBean pushBean = new PushMessageBean();
                pushBean.setFb_Id(pushBean.hashCode() + "");
                pushBean.setmGtitle1(gtitle1);
                pushBean.setmGtext1(gtext1);
                pushBean.setJobid(jobid);
                pushBean.setCtype(pushtype);
                // Unlike the other two handlers, the flag is fixed to PushFlags.GT instead of
                // being read from the payload.
                pushBean.setFlag(PushFlags.GT);
                
                // A null result dispatches nothing, and an array shorter than two also returns;
                // element 0 is read as the product id and element 1 as a time string.
                String[] paidInfo = MembershipUtils.getSubscriptionInfo();
                if (paidInfo != null) {
                    if (paidInfo != null && paidInfo.length < 2) {
                        return;
                    }

                    String productId = paidInfo[0];
                    String time = paidInfo[1];
                    
                    // Because && binds tighter than ||, this reads as (productId differs from the
                    // first value, time is non-empty and its trimmed form contains either marker)
                    // or productId equals the value on the last line; either side alone is enough
                    // to dispatch.
                    if (!TextUtils.equals(productId, AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                            && !TextUtils.isEmpty(time)
                            && (time.trim().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{}))
                            || time.trim().contains(AppConfig.xorDecode(new byte[]{}, new byte[]{})))
                            || TextUtils.equals(productId, AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                        PushDispatcher.getInstance(App.getSharedContext()).dispatchGt(pushBean, pushtype);
                    }
                }
            }

            @Override
            public void onError(Object data) {
            }
        });
    }

    // ====================================================================
    // Silent push
    // ====================================================================
    public static void handleSilentPush(String pushtype, @NonNull RemoteMessage remoteMessage) {
        BillingManager.getInstance().loadSubscriptions(new Listener() {
            @Override
            public void onResult(Object data) {
                // When no subscribe prompt is wanted the handler returns before reading the
                // payload, so nothing is dispatched or stored.
                if (!MembershipUtils.shouldPromptSubscribe()) {
                    return;
                }
                
                Map<String, String> map = remoteMessage.getData();
                String title = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String content = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String flag = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                String jobid = map.get(AppConfig.xorDecode(new byte[]{}, new byte[]{}));

                PushMessageBean pushBean = new PushMessageBean();
                pushBean.setFb_Id(pushBean.hashCode() + "");
                pushBean.setText(title);
                pushBean.setSubtitle(content);
                pushBean.setFlag(flag);
                pushBean.setJobid(jobid);
                pushBean.setCtype(pushtype);
                
                PushDispatcher.getInstance(App.getSharedContext()).dispatchSilent(pushBean, pushtype);
                // Runs after dispatchSilent, storing "1" under KEY_SILENT_PUSH to record that a
                // silent push was dispatched.
                DefaultPrefs.putString3(App.getSharedContext(), EncodedStringTable.KEY_SILENT_PUSH, "1");
            }

            @Override
            public void onError(Object data) {
            }
        });
    }

    @Override
    public void p(String s) {
        super.p(s);
    }

    @Override
    public void q(String s) {
        super.q(s);
    }
}
