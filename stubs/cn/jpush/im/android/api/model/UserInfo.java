// In-memory replacement for a class of the IM SDK (the SDK's jar can't compile beside h.java and
// the IM server can't be had): a user's info.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    private final long userId;
    private final String userName;
    private final String appKey;
    private final String displayName;

    protected UserInfo(long userId, String userName, String appKey, String displayName) {
        this.userId = userId;
        this.userName = userName;
        this.appKey = appKey;
        this.displayName = displayName;
    }

    public long getUserID() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDisplayName() {
        return displayName;
    }
}
