// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the callback dispatcher.
package cn.jpush.im.android.e;

import cn.jpush.im.api.BasicCallback;

public class d {
    public static void a(BasicCallback callback, int responseCode, String responseMessage) {
        if (callback != null) {
            callback.gotResult(responseCode, responseMessage);
        }
    }
}
