package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (stubs/, not the real SDK). No
 *  push server reaches this host: a message arrives as the string extras of an intent that starts
 *  the service, and is handed to {@link #onMessageReceived}. The other callbacks are the hooks the
 *  app overrides; nothing here raises them. */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                String value = extras.getString(key);
                if (value != null) {
                    data.put(key, value);
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    /** One of the two one-string callbacks (new token, message sent), under the short name the app
     *  overrides. */
    public void p(String s) {
    }

    /** The other one-string callback, under the short name the app overrides. */
    public void q(String s) {
    }
}
