// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the offline messages of one conversation.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.b.c;

import java.util.List;

public class OfflineMessageEvent {
    private final c conversation;
    private final List<Message> messages;

    public OfflineMessageEvent(c conversation, List<Message> messages) {
        this.conversation = conversation;
        this.messages = messages;
    }

    public c getConversation() {
        return conversation;
    }

    public List<Message> getOfflineMessageList() {
        return messages;
    }
}
