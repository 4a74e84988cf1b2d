/*
 * Sends title and text, joined by a newline, to the one package held in
 * ShareTargets.packageTargetM with ACTION_SEND and FLAG_ACTIVITY_NEW_TASK. When that package is
 * not installed, it shows a short toast and returns. Nothing runs for a null or finishing
 * activity.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.util.AppConfig;

/**
 * Package-M分享处理器
 */
public class PackageShareHandlerM implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (!ShareTargets.isPackageInstalled(activity, ShareTargets.packageTargetM)) {
                    Toast.makeText(activity, AppConfig.xorDecode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return;
                }
                final String text = content.getTitle() + '\n' + content.getText();
                final Intent shareIntent = new Intent();
                shareIntent.setPackage(ShareTargets.packageTargetM);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Exceptions here reach the empty catch, so ShareHandlerFactory.available stays
                // true and the user sees nothing.
                activity.startActivityForResult(shareIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
            }
        } catch (Exception e) { }
    }
}
