/*
 * Sends title and text, joined by a newline, straight to the package in
 * ShareTargets.directSendPackage with ACTION_SEND. When that package is not installed, a short
 * toast is shown and nothing is launched. Any exception during the launch clears
 * ShareHandlerFactory.available and shows a long toast formatted from the config value at index
 * 992.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.util.AppConfig;
import app.util.TextFormatter;

/**
 * ACTION_SEND分享处理器
 */
public class DirectSendShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Checked before the intent is built, so an absent app costs only a toast and the
                // early return skips the launch.
                if (!ShareTargets.isPackageInstalled(activity, ShareTargets.directSendPackage)) {
                    Toast.makeText(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return;
                }
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage(ShareTargets.directSendPackage);
                shareIntent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + '\n' + content.getText());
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
