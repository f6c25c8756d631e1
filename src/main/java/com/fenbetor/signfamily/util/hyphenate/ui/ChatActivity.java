/*
 * Shows one chat conversation as a simple text list and sends typed text. The messages list is the
 * shared state: refreshMessages refills it from the conversation and MessageAdapter reads it.
 * Every path that can change the conversation runs refreshMessages on the UI thread: creation, a
 * successful send, and the new-message events. Each refresh reloads the whole list, marks it read
 * and scrolls to the end.
 */
package com.fenbetor.signfamily.util.hyphenate.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.consulation.chatui.utils.CommonUtils;
import com.fenbetor.signfamily.controller.MainController;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一聊天。extra "userId" 为对方的聊天 id（小写），"10000" 为健康助手。
 * 打开时及收到新消息时把会话标为已读；发送的文字消息存入会话，发出后显示，发送失败时提示。
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    /**
     * Looked up once in onCreate and again in refreshMessages if it is still null.
     */
    private EMConversation conversation;
    /**
     * Final and owned by this activity; it is cleared and refilled, never replaced, because the
     * adapter reads it directly.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView mLvMessages;
    private EditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // May be null if the extra is missing; nothing below checks for that.
        userId = getIntent().getStringExtra("userId");

        Titlebar titlebar = (Titlebar) findViewById(R.id.titlebar);
        // For anyone other than the assistant, getContact must find the id, since getName is
        // called on its result.
        titlebar.setTitle("10000".equals(userId) ? getString(R.string.assistant_name)
                : MainController.getInstance().getContact(userId).getName());

        mLvMessages = (ListView) findViewById(R.id.lv_chat_messages);
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        adapter = new MessageAdapter();
        mLvMessages.setAdapter(adapter);
        ((Button) findViewById(R.id.btn_chat_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        // The true argument asks the SDK to create an empty conversation if none exists yet.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(userId, EMConversation.EMConversationType.Chat, true);
        refreshMessages();
    }

    private void sendText() {
        // Trimming stops messages made only of spaces from being sent.
        String text = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        // Addressed to userId exactly as received; it is not lowercased.
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // The send ends later; the input is cleared only once the message has gone.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK calls back off the UI thread, so view changes have to be posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mEtInput.setText("");
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the typed text stays in the input so the user can try again.
                        showToast("发送失败，请重新登录后再试");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The status callback is set before sending so no outcome can be missed.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 重新读取会话消息并标为已读
     */
    private void refreshMessages() {
        // Retries the lookup so a conversation missing at creation can still be used.
        if (conversation == null) {
            conversation = EMClient.getInstance().chatManager()
                    .getConversation(userId, EMConversation.EMConversationType.Chat, true);
        }
        // Clearing first keeps the list from doubling up, since getAllMessages returns the full
        // set.
        messages.clear();
        if (conversation != null) {
            // Marking before reading makes opening or refreshing the screen count as reading every
            // loaded message.
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the newest message; skipped when the list is empty, because -1 is not a
            // valid position.
            mLvMessages.setSelection(messages.size() - 1);
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // A new message, or a monitor notice sent into a conversation.
            case "NEW_MESSAGE":
            case "NOTIFY_CHAT":
                // Any new message leads to a reload, even one from another conversation.
                refreshMessages();
                break;
            default:
                break;
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when it is a TextView; otherwise a new one is made. Every
            // property is set again below because a recycled row keeps its old values.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(ChatActivity.this);
            // 10 dp in pixels: at density 3.0 this is 30 px of padding on each side.
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            EMMessage message = getItem(position);
            // Direction decides the side and colour; SEND marks this user's own messages.
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            tv.setGravity(sent ? Gravity.END : Gravity.START);
            // Own messages on the right in green, the other party's on the left in dark grey.
            tv.setTextColor(sent ? 0xFF2E7D32 : 0xFF333333);
            // The row shows the text from CommonUtils.getMessageDigest rather than reading the
            // message body itself.
            tv.setText(CommonUtils.getMessageDigest(message, ChatActivity.this));
            return tv;
        }
    }
}
