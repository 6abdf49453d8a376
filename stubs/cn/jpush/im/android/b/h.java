// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the SDK's own user info.
package cn.jpush.im.android.b;

import cn.jpush.im.android.api.model.UserInfo;

public class h extends UserInfo {
    public h(long userId, String userName, String appKey, String displayName) {
        super(userId, userName, appKey, displayName);
    }
}
