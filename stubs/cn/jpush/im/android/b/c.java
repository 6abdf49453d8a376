// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): a conversation, single (user name and app key) or group (group id); it makes its messages.
package cn.jpush.im.android.b;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.model.Message;

import java.util.Arrays;

public class c {
    final Object key;

    public c(String userName, String appKey) {
        key = Arrays.asList(userName, appKey);
    }

    public c(long groupId) {
        key = groupId;
    }

    public Object getKey() {
        return key;
    }

    public Message a(PromptContent content, String targetId, String fromName, String fromAppKey,
            long createTime, long serverMessageId, String extra) {
        return new Message(content, fromName, fromAppKey, createTime, serverMessageId);
    }
}
