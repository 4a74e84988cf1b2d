/*
 * Launches an ACTION_SENDTO intent whose data URI and extra key both come from
 * AppConfig.xorDecode, carrying title and text joined by a newline; no installed-app check is made
 * first.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.AppConfig;

/**
 * ACTION_SENDTO分享处理器
 */
public class EmailShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                final Intent shareIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(AppConfig.xorDecode(new byte[]{}, new byte[]{})));
                shareIntent.putExtra(AppConfig.xorDecode(new byte[]{}, new byte[]{}), content.getTitle() + '\n' + content.getText());
                // Failures are swallowed by the empty catch, so unlike most handlers, available
                // stays unchanged and no toast appears.
                activity.startActivityForResult(shareIntent, ShareHandlerFactory.REQUEST_CODE_SHARE);
            }
        } catch (Exception e) { }
    }
}
