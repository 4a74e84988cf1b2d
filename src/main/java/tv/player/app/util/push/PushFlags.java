package tv.player.app.util.push;

/**
 * Marks a push carries on its bean. {@link #GT} is the flag PushMessageService gives a GT push;
 * {@link #SILENT} is the beanFlag PushDispatcher gives a silent push, whose flag is the server's.
 */
public class PushFlags {

    public static final String GT = "GT";

    public static final int SILENT = 1;
}
