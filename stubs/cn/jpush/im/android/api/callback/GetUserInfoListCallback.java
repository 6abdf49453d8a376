// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the callback of a user-info lookup.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class GetUserInfoListCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfos);
}
