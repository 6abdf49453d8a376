// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): one offline message record.
package cn.jpush.im.android.c.b.g;

public class ae {
    private final long messageId;
    private final long senderId;
    private final long groupId;
    private final long createTime;

    public ae(long messageId, long senderId, long groupId, long createTime) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.groupId = groupId;
        this.createTime = createTime;
    }

    public long c() {
        return messageId;
    }

    public long g() {
        return senderId;
    }

    public long v() {
        return groupId;
    }

    public long x() {
        return createTime;
    }
}
