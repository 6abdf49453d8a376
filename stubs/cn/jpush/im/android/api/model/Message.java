// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): a message.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.PromptContent;

public class Message {
    private final PromptContent content;
    private final String fromName;
    private final String fromAppKey;
    private final long createTime;
    private final long serverMessageId;

    public Message(PromptContent content, String fromName, String fromAppKey, long createTime,
            long serverMessageId) {
        this.content = content;
        this.fromName = fromName;
        this.fromAppKey = fromAppKey;
        this.createTime = createTime;
        this.serverMessageId = serverMessageId;
    }

    public PromptContent getContent() {
        return content;
    }

    public String getFromName() {
        return fromName;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }
}
