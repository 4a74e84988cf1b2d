package com.hyphenate.easeui.model;

/** Stand-in for the app's EaseUI quick-message bean QmsgData (stubs/, not the real SDK): one ready
 *  made chat line from the match details. The app never reads its fields; the chat stand-in sends
 *  {@link #content}. */
public class QmsgData {
    public String content;
}
