// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the base of the offline-message helpers.
package cn.jpush.im.android.helpers.b;

import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class b_2 {
    protected abstract void a(String groupKey, List<ae> records, int code);

    protected abstract void a(List<ae> records, BasicCallback callback);
}
