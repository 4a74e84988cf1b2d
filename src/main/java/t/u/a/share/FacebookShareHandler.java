/*
 * Shares through the Facebook SDK share dialog, using only the content's text, parsed as a URI, as
 * the link; the title is not used. When the dialog cannot show link content, nothing happens at
 * all. A successful share posts an EmptyBean on the default RxBus, while cancel and error are
 * ignored.
 */
package t.u.a.share;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import app.net.EmptyBean;
import app.util.RxBus;

/**
 * Facebook分享处理器（使用ShareLinkContent）
 */
public class FacebookShareHandler implements ShareHandler {
    @Override
    public void share(final Activity activity, ShareContent2 content) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            final ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(content.getText()))
                    .build();
            final ShareDialog shareDialog = new ShareDialog(activity);
            // Uses the factory's request code, so this path returns under 256 like the
            // intent-based handlers.
            shareDialog.setRequestCode(ShareHandlerFactory.REQUEST_CODE_SHARE);
            // The CallbackManager is created inline and stored nowhere, so no other code holds a
            // reference to it.
            shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    RxBus.getDefault().post(new EmptyBean());
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {

                }

            });
            shareDialog.show(shareLinkContent);
        }
    }
}
