/*
 * Shares the content's title and text, joined by a newline, through the system chooser titled with
 * the content's title, started for a result under the factory's shared request code; nothing
 * happens when the activity is null or finishing.
 */
package t.u.a.share;

import android.app.Activity;
import android.content.Intent;

import app.util.AppConfig;

/**
 * 通用分享处理器（系统分享面板）
 */
public class ChooserShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent2 content) {
        if (activity != null && !activity.isFinishing()) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(AppConfig.xorDecode(new byte[]{}, new byte[]{}));
            final String text = content.getTitle() + '\n' + content.getText();
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivityForResult(Intent.createChooser(shareIntent, content.getTitle()), ShareHandlerFactory.REQUEST_CODE_SHARE);
        }
    }
}
