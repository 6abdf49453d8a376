// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the conversation store, by user name and app key or by group id.
package cn.jpush.im.android.d;

import cn.jpush.im.android.b.c;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Map<Object, c> conversations = new HashMap<>();

    public static b_2 a() {
        return INSTANCE;
    }

    public c a(String userName, String appKey) {
        return conversations.get(Arrays.asList(userName, appKey));
    }

    public c a(long groupId) {
        return conversations.get(groupId);
    }

    public void a(c conversation) {
        conversations.put(conversation.getKey(), conversation);
    }
}
