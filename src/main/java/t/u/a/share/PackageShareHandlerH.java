/*
 * Sends title and text, joined by a newline, to the one package held in
 * ShareTargets.packageTargetH with ACTION_SEND and FLAG_ACTIVITY_NEW_TASK. When that package is
 * not installed, it shows a short toast and returns. Any exception during launch clears
 * ShareHandlerFactory.available and shows a long toast formatted from the config value at index
 * 992. Nothing runs for a null or finishing activity.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.util.AppConfig;
import app.util.TextFormatter;

/**
 * Package-H分享处理器
 */
public class PackageShareHandlerH implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (!ShareTargets.isPackageInstalled(activity, ShareTargets.packageTargetH)) {
                    Toast.makeText(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return;
                }
                final String text = content.getTitle() + '\n' + content.getText();
                final Intent shareIntent = new Intent();
                shareIntent.setPackage(ShareTargets.packageTargetH);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(shareIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
            }
        } catch (Exception e) {
            // Stays false until the next ShareHandlerFactory.createHandler call resets it to true.
            ShareHandlerFactory.available = false;
            Toast.makeText(activity, TextFormatter.format(AppConfig.getInstance().getValueByIndex(992), AppConfig.xorDecode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
        }
    }
}
