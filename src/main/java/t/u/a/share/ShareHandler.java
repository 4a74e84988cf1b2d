package t.u.a.share;

import android.app.Activity;

/**
 * 分享处理器接口
 */
public interface ShareHandler {
    /**
     * 分享内容
     * @param activity 当前Activity
     * @param content 分享内容
     */
    void share(Activity activity, ShareContent2 content);
}
