package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.model.QmsgData;

import java.util.List;
import java.util.function.Consumer;

/** Stand-in for the app's EaseUI chat input bar EaseChatInputMenu (stubs/, not the real SDK): a text
 *  field, a quick-message button that lists the host's quick messages, and a send button. It reports
 *  its clicks to the host's {@link onEditClickLister}. */
public class EaseChatInputMenu extends LinearLayout {

    /** What the host hears from the chat input and the chat list. */
    public interface onEditClickLister {
        void OnClick();

        void OnClickEMJ();

        void OnClickMSG();

        void OnClickSend();

        void OnMSGClickSend(QmsgData msg);

        List<QmsgData> getMsgData();

        void onClickUserAvatar(boolean isUsePoints, String userName, CharSequence message, Drawable drawable);

        void onLongClickUserAvatar(String userName);

        void onPremClick(Drawable drawable);

        void onShowPrem();
    }

    private final EditText input;
    private final LinearLayout quickRow;
    private onEditClickLister listener;
    private Consumer<String> sendAction;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);

        quickRow = new LinearLayout(context);
        quickRow.setOrientation(VERTICAL);
        quickRow.setVisibility(GONE);
        addView(quickRow);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClick();
            }
        });
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageButton quickButton = new ImageButton(context);
        quickButton.setImageResource(android.R.drawable.ic_menu_more);
        quickButton.setOnClickListener(v -> toggleQuickMessages());
        bar.addView(quickButton);

        ImageButton sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setOnClickListener(v -> send());
        bar.addView(sendButton);
        addView(bar);
    }

    public void setOnEditClickLister(onEditClickLister listener) {
        this.listener = listener;
    }

    /** Where the typed text goes when the send button is pressed. */
    void setSendAction(Consumer<String> sendAction) {
        this.sendAction = sendAction;
    }

    void showSoftKeyBoard() {
        input.requestFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }

    void hideSoftKeyBoard() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        input.clearFocus();
    }

    private void send() {
        if (listener != null) {
            listener.OnClickSend();
        }
        String text = input.getText().toString().trim();
        if (!text.isEmpty() && sendAction != null) {
            input.setText("");
            sendAction.accept(text);
        }
    }

    /** Shows the host's quick messages, or hides them if shown; picking one hands it to the host. */
    private void toggleQuickMessages() {
        if (listener == null) {
            return;
        }
        listener.OnClickMSG();
        if (quickRow.getVisibility() == VISIBLE) {
            quickRow.setVisibility(GONE);
            return;
        }
        quickRow.removeAllViews();
        List<QmsgData> items = listener.getMsgData();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (QmsgData item : items) {
            TextView line = new TextView(getContext());
            line.setText(item.content);
            line.setOnClickListener(v -> {
                quickRow.setVisibility(GONE);
                listener.OnMSGClickSend(item);
            });
            quickRow.addView(line);
        }
        quickRow.setVisibility(VISIBLE);
    }
}
