/*
 * Builds Android share-sheet intents for song links and app invites, plus two small helpers.
 * shareSongFromServer shows a SimpleTextDialog, sends a request through ApiRequests.submitPairA,
 * and when the response has data and status "200" it dismisses the dialog and fills an ACTION_SEND
 * intent from the response's DataBean. Comparing referrerLink with an AppConfig.xorDecode value
 * picks either an app-link message or a song-link message, which may carry an audio file
 * attachment. The other helpers read a stored preference and serialize a Retrofit call's form
 * body.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.config.SessionManager;
import t.u.a.i.dialogs.SimpleTextDialog;

import com.draviria.telesim.base.App;
import com.draviria.telesim.data.bean.AppConfigResponse;

import retrofit2.Call;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ShareHelper {
    public static String getPreferenceValue() {
        // Reads through the application context, so it works from any caller, and returns an empty
        // default when nothing is stored.
        return DefaultPrefs.getString3(App.getAppContext().getApplicationContext(), EncodedStringTable.STORED_VALUE, "");

    }

    /**
     * Joins the already-encoded pairs with "&": fields a=1 and b=2 give "a=1&b=2". A body that is
     * not a FormBody yields an empty string.
     */
    public static String encodeFormBody(Call call) {
        StringBuffer buffer = new StringBuffer();
        RequestBody body = call.request().body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0)
                    buffer.append("&");
                buffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
        }
        return buffer.toString();
    }

    public static void shareSongFromServer(final Context context, final String referrerLink, final String adLink, final int adId, final String audioPath, final String senderNumber) {
        SimpleTextDialog dialog = new SimpleTextDialog(context);
        dialog.show();
        // The second argument is a stored request parameter read from DefaultPrefs with an empty
        // default.
        ApiRequests.submitPairA(referrerLink, DefaultPrefs.getString3(context, EncodedStringTable.REQUEST_PARAM, ""), new ResultCallback() {
            @Override
            public void onSuccess(int num, String content) {
                AppConfigResponse configResponse = JsonUtils.fromJson2(content, AppConfigResponse.class);
                // The share intent is built only when the parsed response carries data.
                if (configResponse.getData() != null) {
                    try {
                        // Dismissing a dialog whose Activity is finishing can throw, so that case
                        // is skipped and any exception from dismissal is swallowed.
                        if (context instanceof Activity) {
                            if (dialog != null && dialog.isShowing()) {
                                if (!((Activity) context).isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (configResponse != null && configResponse.getData() != null && configResponse.getStatus().equals("200")) {
                        AppConfigResponse.DataBean data = configResponse.getData();
                        if (data != null) {

                            if (referrerLink.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                String text = "";
                                String URL = "";
                                // This isAccepted check belongs to app.counters.ApiRequests, not
                                // to the imported network ApiRequests. When accepted, the link and
                                // text come from the appm_ fields during an active trial and from
                                // the app_ fields otherwise. When not accepted, the URL is built
                                // from a decoded prefix plus the package name and the text stays
                                // empty, so the message is just a newline and the URL.
                                if (app.counters.ApiRequests.isAccepted()) {
                                    if (SessionManager.getInstance().isTrialActive()) {
                                        URL = data.getAppm_link();
                                        text = data.getAppm_text();
                                    } else {
                                        URL = data.getApp_link();
                                        text = data.getApp_text();
                                    }
                                } else {
                                    URL = AppConfig.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName();
                                }
                                // Reports this share for adId through Reporter before the chooser
                                // opens.
                                Reporter.reportPlaybackStatus(adId, AppConfig.xorDecode(new byte[]{}, new byte[]{}), 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                text += "\n" + URL;
                                intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                intent.putExtra(Intent.EXTRA_TEXT, text);
                                // The chooser title is the AppConfig entry at index 331, the same
                                // title the other share paths use.
                                context.startActivity(Intent.createChooser(intent, AppConfig.getInstance().getValueByIndex(331)));
                            } else {
                                // The link is built from the song link, adLink and senderNumber
                                // with spaces replaced by underscores, so "555 1234" becomes
                                // "555_1234". The message text receives the number unchanged.
                                String URL = data.getSong_link() + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + adLink + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + AppConfig.xorDecode(new byte[]{}, new byte[]{}) + senderNumber.replace(" ", "_");
                                String text = data.getSong_text().replace(AppConfig.xorDecode(new byte[]{}, new byte[]{}), senderNumber);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                text += "\n" + URL;
                                intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                                intent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), true);
                                if (!TextUtils.isEmpty(audioPath)) {
                                    File file = new File(audioPath);
                                    if (file.exists() && file.isFile()) {
                                        text = file.getName() + "\n" + text;
                                        intent.setType("*/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(context, file));
                                    }
                                }
                                // EXTRA_TEXT is set after the optional file-name prefix so the
                                // final text is sent.
                                intent.putExtra(Intent.EXTRA_TEXT, text);
                                context.startActivity(Intent.createChooser(intent, AppConfig.getInstance().getValueByIndex(331)));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int num, String content) {
                // Dismisses unless the context is a finishing Activity, then shows the server's
                // error content as a toast.
                if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                    dialog.dismiss();
                }
                ToastUtils.show(content);
            }
        });
    }

    public static void shareSong(final Context context, final String referrerLink, final String adLink, final int adId, final String senderNumber) {
        // Passes an empty audio path, which fails the TextUtils.isEmpty check, so the song is
        // shared without an attachment.
        shareSongFromServer(context, referrerLink, adLink, adId, "", senderNumber);
    }

    public static void shareAppInvite(final Context context, final String referrerLink, final String adLink, final int adId, final String senderNumber) {
        // Acts only when referrerLink matches the decoded value. The invite text is AppConfig
        // entry 1659, followed by a blank line and a URL that joins a decoded prefix with the
        // stored SHARE_PARAM preference.
        if (referrerLink.equals(AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
            String text = AppConfig.getInstance().getValueByIndex(1659);
            String URL = AppConfig.xorDecode(new byte[]{}, new byte[]{}) + DefaultPrefs.getString3(App.getSharedContext(), EncodedStringTable.SHARE_PARAM, "");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            text += "\n\n" + URL;
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(intent, AppConfig.getInstance().getValueByIndex(331)));
        }
    }
}
