/*
 * Maps an int type code to a new ShareHandler instance and holds the state the handlers share.
 * That state is request code 256, passed to every launch, and the static available flag that most
 * handlers clear when a launch throws. Because createHandler resets available to true, the flag
 * reflects only the most recent share call made after the latest handler was created.
 */
package t.u.a.share;

/**
 * 分享处理器工厂
 */
public class ShareHandlerFactory {
    /**
     * TYPE_DEFAULT (0) has no case in createHandler, so it yields null, and code 5 is not defined
     * at all.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FACEBOOK = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_EMAIL = 3;
    public static final int TYPE_DIRECT = 4;
    public static final int TYPE_TARGET_6 = 6;     // 对应PackageShareHandlerM
    public static final int TYPE_TARGET_7 = 7;     // 对应PackageShareHandlerL
    public static final int TYPE_TARGET_8 = 8;     // 对应PackageShareHandlerF
    public static final int TYPE_TARGET_9 = 9;     // 对应SendPackageShareHandler
    public static final int TYPE_TARGET_10 = 10;   // 对应PackageShareHandlerJ
    public static final int TYPE_TARGET_11 = 11;   // 对应PackageShareHandlerH
    public static final int TYPE_TARGET_12 = 12;   // 对应PackageShareHandlerP
    public static final int TYPE_CHOOSER = 13;

    /**
     * Every handler passes this to startActivityForResult or the share dialog, so onActivityResult
     * sees 256 for each share path.
     */
    public static final int REQUEST_CODE_SHARE = 256;

    // 分享处理器启动失败时置为 false
    public static boolean available = true;

    public static ShareHandler createHandler(int type) {
        ShareHandler handler = null;
        // Reset before choosing, so a false left by an earlier failed share is cleared.
        available = true;
        try {
            // Unknown codes such as 0, 5 or 14 match no case and return null, so callers must
            // check for null before calling share.
            switch (type) {
                case TYPE_FACEBOOK:
                    handler = new FacebookShareHandler();
                    break;
                case TYPE_MULTIPLE:
                    handler = new MultiSendShareHandler();
                    break;
                case TYPE_DIRECT:
                    handler = new DirectSendShareHandler();
                    break;
                case TYPE_EMAIL:
                    handler = new EmailShareHandler();
                    break;
                case TYPE_TARGET_6:
                    handler = new PackageShareHandlerM();
                    break;
                case TYPE_TARGET_7:
                    handler = new PackageShareHandlerL();
                    break;
                case TYPE_TARGET_8:
                    handler = new PackageShareHandlerF();
                    break;
                case TYPE_TARGET_9:
                    handler = new SendPackageShareHandler();
                    break;
                case TYPE_TARGET_10:
                    handler = new PackageShareHandlerJ();
                    break;
                case TYPE_TARGET_11:
                    handler = new PackageShareHandlerH();
                    break;
                case TYPE_TARGET_12:
                    handler = new PackageShareHandlerP();
                    break;
                case TYPE_CHOOSER:
                    handler = new ChooserShareHandler();
                    break;
            }
        } catch (Exception e) {
        }
        return handler;
    }
}
