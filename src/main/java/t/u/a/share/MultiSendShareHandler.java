/*
 * Sends title and text to the package in ShareTargets.multiSendPackage with ACTION_SEND_MULTIPLE,
 * plus a boolean extra set to true whose key comes from AppConfig.xorDecode. A missing package
 * gives a short toast and no launch. Any exception clears ShareHandlerFactory.available and shows
 * a long toast formatted from the config value at index 992.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.util.AppConfig;
import app.util.TextFormatter;

/**
 * MultiSend分享处理器（ACTION_SEND_MULTIPLE）
 */
public class MultiSendShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Checked before the intent is built, so an absent app costs only a toast.
                if (!ShareTargets.isPackageInstalled(activity, ShareTargets.multiSendPackage)) {
                    Toast.makeText(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return;
                }
                final Intent shareIntent = new Intent();
                shareIntent.setPackage(ShareTargets.multiSendPackage);
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + '\n' + content.getText());
                shareIntent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), true);
                shareIntent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                activity.startActivityForResult(shareIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
            }
        } catch (Exception e) {
            // Stays false until the next ShareHandlerFactory.createHandler call resets it to true.
            ShareHandlerFactory.available = false;
            Toast.makeText(activity, TextFormatter.format(AppConfig.getInstance().getValueByIndex(992), AppConfig.xorDecode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
        }
    }
}
