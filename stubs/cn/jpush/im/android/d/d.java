// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the ids of the messages already handled.
package cn.jpush.im.android.d;

import cn.jpush.im.android.c.b.g.ae;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class d {
    private static final d INSTANCE = new d();
    private final Set<Object> handled = new HashSet<>();

    public static d a() {
        return INSTANCE;
    }

    public boolean a(long userId, long messageId) {
        return handled.contains(Arrays.asList(userId, messageId));
    }

    public void b(long userId, Collection<ae> records) {
        for (ae record : records) {
            handled.add(Arrays.asList(userId, record.c()));
        }
    }
}
