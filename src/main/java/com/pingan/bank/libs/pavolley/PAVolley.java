/*
 * Process-wide static facade for an HTTP request queue, an image loader, custom headers and
 * cookies. Setup, header, queue, cancel and cookie operations hand their arguments plus a fixed
 * number to JniLib1558055079. syncCookies is the one method written out here: it copies the
 * cookies held in the static PACookieStore into the WebView CookieManager. All state lives in
 * static fields shared by every caller in the process.
 */
package com.pingan.bank.libs.pavolley;

import android.content.Context;
import android.webkit.CookieSyncManager;

import com.bangcle.andJni.JniLib1558055079;
import com.pingan.bank.libs.pavolley.toolbox.PACookieStore;
import com.pingan.bank.libs.volley.Request;
import com.pingan.bank.libs.volley.RequestQueue;
import com.pingan.bank.libs.volley.VolleyLog;
import com.pingan.bank.libs.volley.toolbox.ImageLoader;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PAVolley {
    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;

    private static HashMap<String, String> HEADERS = new HashMap<String, String>();
    private static String SSL_PUB_KEY_TEST = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b6487a5433c2279719bfcc911e1e536eae1b4a8d56179e31e0796f268e9f81aafb24e4047895f91009ec75daf9083056f9ae7de97901278cab0e48ae8b1d5504bc46d7cbe4c38915c649392790135fe2639a071d79789d177f6e93dab46ff41634adcc6427176333d81002f621f65785caa4a23bcb716b69a58d3dfb52a27e68165c95d70ea084f3da84f3c0bb405709700498013f925affc816680e20cdb3f9aa09b0b8b43e11700d04f16b48970eddffc818de69b017fb4df8393c99730f6078162435ef635147d7d7956202084403665c7c163e25b43dc6e7a5f7fb3ee5de2d15036660178fcebc36e547c2ba98debf399b19d7b3841dc437dd5d35fcefbb0203010001";
    private static String SSL_PUB_KEY_Release = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100c2c897528ba381f378a2737501e8694a80c7700cd06f9176f9a9a6bb7dfefd7f74874a7cfe28c85826f01329622be7b964b9b07d400e5b2518b1e25020b49a6cce05ca197ddfe0c3636aad2d4f48f7431157292d5d6d578ee5b3dcb6bc885826f8683022137129e673735c39ef89b86ef98cc30f7d24659dc37f4bd8ff8455f473ada8900109fc44616648b564969ddbea397fcdd91d82bd2c48fdebafdbccb086fd057da80a6dc34e3426ee4cefcf39cf72a3cddd82ac484bccf8d4d3d89a52706b564322b7ccd2c26f9c0f5ba08c4ceaae70c460032a50c47227eb03322bb4a3afcfcd191156b1ad6c68d398a075408dc361cee580901feffc4a8c53b112eb0203010001";
    private static boolean SSL_DEBUG = false;
    private static String HEADER_USER_AGENT;
    private static String cookies;
    private static CookieManager cm;
    /**
     * Source read by syncCookies; while it is null that method only logs.
     */
    private static PACookieStore cookieStore;

    /**
     * 将 PACookieStore 中的 Cookie 同步到 WebView 的 CookieManager
     *
     * @param context
     */
    public static void syncCookies(Context context) {
        // Both must be non-null; otherwise nothing is synced and only a debug line is logged.
        if (cookieStore != null && context != null) {
            // Drops expired cookies first so they are not copied into the WebView.
            cookieStore.clearExpired();
            // This local list hides the static String field cookies inside this method.
            List<HttpCookie> cookies = cookieStore.getCookies();
            // A null or empty list ends the method silently, without touching the WebView manager.
            if (cookies != null && !cookies.isEmpty()) {
                // createInstance must run before CookieSyncManager.getInstance, which throws
                // IllegalStateException otherwise.
                CookieSyncManager.createInstance(context);
                // Fully qualified because the class also imports java.net.CookieManager for the
                // field cm.
                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                cookieManager.removeExpiredCookie();
                try {
                    for (HttpCookie cookie : cookies) {
                        // Builds a Set-Cookie style line such as sid=abc; domain=D; path=/ from
                        // the cookie's parts.
                        StringBuffer cookieStr = new StringBuffer();
                        cookieStr.append(cookie.getName()).append("=").append(cookie.getValue())
                                .append("; ");
                        cookieStr.append("domain=").append(cookie.getDomain()).append("; ");
                        cookieStr.append("path=").append(cookie.getPath());
                        // Only a positive max-age adds expires; with -1 or 0 the cookie is still
                        // set, but as a session cookie in the WebView.
                        if (cookie.getMaxAge() > 0) {//判断是否会话期数据，只有持久化才同步
                            VolleyLog.d("MaxAge: " + cookie.getMaxAge());
                            Calendar cal = Calendar.getInstance();//获取当前日历对象
                            // getMaxAge is a long, so the product is computed in long; a max-age
                            // of 3600 gives now plus 3,600,000 ms, one hour ahead.
                            cal.setTimeInMillis(cal.getTimeInMillis() + (cookie.getMaxAge() * 1000));//设置为过期时间
                            cookieStr.append("; ");
                            cookieStr.append("expires=").append(cal.getTime().toGMTString());
                        }
                        VolleyLog.d("Cookie Sync %s", cookieStr.toString());
                        // The cookie's domain serves as the URL the WebView stores it under.
                        cookieManager.setCookie(cookie.getDomain(), cookieStr.toString());
                        // Flushes after every cookie, so each one is pushed to storage as soon as
                        // it is set.
                        CookieSyncManager.getInstance().sync();
                    }
                } catch (Exception e) {
                    VolleyLog.e("Cookie Sync %s", "Sync Cookie Error! " + e.getMessage());
                }
            }
        } else {
            VolleyLog.d("Cookie Sync %s", "PACookieStore or Context is null!");
        }
    }

    /**
     * 初始化请求队列
     *
     * @param context
     * @param header_user_agent
     * @param sslDebug
     */
    public static void init(Context context, String header_user_agent, boolean sslDebug) {
        // Context, user agent and SSL debug flag go straight to the delegated call; nothing in
        // this method stores them.
        JniLib1558055079.cV(context, header_user_agent, sslDebug, 255);
    }

    /**
     * 添加自定义请求头
     *
     * @param key
     * @param value
     */
    public static void addHeader(String key, String value) {
        JniLib1558055079.cV(key, value, 242);
    }

    /**
     * 设置USER_AGENT
     *
     * @param userAgent
     */
    private static void setHeader_User_Agent(String userAgent) {
        JniLib1558055079.cV(userAgent, 259);
    }

    /**
     * 是否为 SSL 调试模式
     */
    public static boolean isSSL_DEBUG() {
        return JniLib1558055079.cZ(257);
    }

    public static RequestQueue getRequestQueue() {
        return (RequestQueue) JniLib1558055079.cL(253);
    }

    public static String getSslPubKey() {
        return (String) JniLib1558055079.cL(254);
    }

    /**
     * @param req
     */
    public static <T> void addToRequestQueue(Request<T> req) {
        JniLib1558055079.cV(req, 243);
    }

    public static void cancelPendingRequests(Object tag) {
        JniLib1558055079.cV(tag, 245);
    }

    public static HashMap<String, String> getHeaders() {
        return (HashMap) JniLib1558055079.cL(251);
    }

    /**
     * @param cookie
     */
    public static void setCookies(String cookie) {
        JniLib1558055079.cV(cookie, 258);
    }

    /**
     * @param context
     */
    public static void clearCookies(Context context) {
        JniLib1558055079.cV(context, 246);
    }

    private static void initCookieManager() {
        JniLib1558055079.cV(256);
    }
}
