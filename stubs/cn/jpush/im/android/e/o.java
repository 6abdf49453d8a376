// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): the user-info lookup, answered from the user store.
package cn.jpush.im.android.e;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.b.h;
import cn.jpush.im.android.d.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class o {
    public static void a(Set<Long> userIds, GetUserInfoListCallback callback) {
        List<UserInfo> userInfos = new ArrayList<>();
        for (long userId : userIds) {
            h user = k.a().a(userId);
            if (user != null) {
                userInfos.add(user);
            }
        }
        callback.gotResult(0, "", userInfos);
    }
}
