// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the user store, by user id.
package cn.jpush.im.android.d;

import cn.jpush.im.android.b.h;

import java.util.HashMap;
import java.util.Map;

public class k {
    private static final k INSTANCE = new k();
    private final Map<Long, h> users = new HashMap<>();

    public static k a() {
        return INSTANCE;
    }

    public h a(long userId) {
        return users.get(userId);
    }

    public void a(h user) {
        users.put(user.getUserID(), user);
    }
}
