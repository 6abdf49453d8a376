/*
 * Exercises PAVolley's static setup, request queue, headers and cookies under Robolectric, with no
 * real network. Each test calls init first, so that PAVolley's static fields are set before they
 * are read. The cookieStore helper reads the private static store by reflection, which lets tests
 * seed cookies directly. The tests then check how syncCookies copies those cookies into the
 * WebView cookie manager and how clearCookies empties every place a cookie is kept.
 */
package com.pingan.bank.libs.pavolley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.pingan.bank.libs.fundverify.PAFundVerify;
import com.pingan.bank.libs.pavolley.toolbox.PACookieStore;
import com.pingan.bank.libs.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class PAVolleyTest {
    /**
     * The Robolectric application context is enough for PAVolley's init, sync and clear calls,
     * which need a Context but no Activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * PAVolley has no getter for its cookie store, so the static field is read with a null target;
     * it holds whatever store the latest init put there.
     */
    private static PACookieStore cookieStore() throws Exception {
        Field field = PAVolley.class.getDeclaredField("cookieStore");
        field.setAccessible(true);
        return (PACookieStore) field.get(null);
    }

    /**
     * Every cookie gets domain bank.example, path "/" and value name plus "-value". Under
     * HttpCookie, a maxAge of -1 never counts as expired, 3600 is still live and 0 has already
     * expired.
     */
    private static HttpCookie cookie(String name, long maxAge) {
        HttpCookie cookie = new HttpCookie(name, name + "-value");
        cookie.setDomain("bank.example");
        cookie.setPath("/");
        cookie.setMaxAge(maxAge);
        return cookie;
    }

    @Test
    public void initSetsModeKeyAndQueue() {
        // PAFundVerify needs a real Activity, which Robolectric builds and drives through its
        // setup lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PAFundVerify(activity, "locals", true, true);
        // The assertions expect the PAFundVerify constructor to have set up PAVolley in debug
        // mode, with "locals" as the User-Agent.
        assertTrue(PAVolley.isSSL_DEBUG());
        assertTrue(PAVolley.getSslPubKey().contains("b6487a5433c2"));
        assertEquals("locals", PAVolley.getHeaders().get("User-Agent"));
        // A second init with false turns debug off, so getSslPubKey must now return a different
        // key; only a fragment of each key is compared.
        PAVolley.init(context, "agent", false);
        assertFalse(PAVolley.isSSL_DEBUG());
        assertTrue(PAVolley.getSslPubKey().contains("c2c897528ba3"));

        Request<String> mine = new Request<>();
        mine.setTag("mine");
        Request<String> other = new Request<>();
        other.setTag("other");
        PAVolley.addToRequestQueue(mine);
        PAVolley.addToRequestQueue(other);
        assertEquals(2, PAVolley.getRequestQueue().getRequests().size());
        // Cancelling by tag touches only requests whose tag is equal to "mine", so the "other"
        // request stays live.
        PAVolley.cancelPendingRequests("mine");
        assertTrue(mine.isCanceled());
        assertFalse(other.isCanceled());
    }

    @Test
    public void headersAndCookiesShowAndClear() throws Exception {
        PAVolley.init(context, "agent", false);
        PAVolley.addHeader("X-Channel", "app");
        PAVolley.setCookies("sid=1");
        assertEquals("app", PAVolley.getHeaders().get("X-Channel"));
        assertEquals("agent", PAVolley.getHeaders().get("User-Agent"));
        assertEquals("sid=1", PAVolley.getHeaders().get("Cookie"));

        // Seeding the store and syncing before the clear puts a cookie in both the store and the
        // WebView, so the assertions below show that clearCookies empties each of them.
        cookieStore().add(new URI("https://bank.example/"), cookie("a", 3600));
        PAVolley.syncCookies(context);
        PAVolley.clearCookies(context);
        assertNull(PAVolley.getHeaders().get("Cookie"));
        assertTrue(cookieStore().getCookies().isEmpty());
        assertNull(android.webkit.CookieManager.getInstance().getCookie("bank.example"));
    }

    @Test
    public void syncCookiesCopiesUnexpiredCookiesIntoTheWebView() throws Exception {
        PAVolley.init(context, "agent", false);
        URI uri = new URI("https://bank.example/");
        // One cookie of each kind: session (-1), live (3600) and expired (0).
        cookieStore().add(uri, cookie("session", -1));
        cookieStore().add(uri, cookie("kept", 3600));
        cookieStore().add(uri, cookie("gone", 0));
        PAVolley.syncCookies(context);
        String webCookies = android.webkit.CookieManager.getInstance().getCookie("bank.example");
        assertTrue(webCookies.contains("session=session-value"));
        assertTrue(webCookies.contains("kept=kept-value"));
        assertFalse(webCookies.contains("gone"));
        // The store reports only two cookies, so the expired one is not counted in the store
        // either.
        assertEquals(2, cookieStore().getCookies().size());

        // A null context makes syncCookies log an error under the "Volley" tag instead of
        // throwing; the newest log entry for that tag is checked.
        PAVolley.syncCookies(null);
        assertTrue(ShadowLog.getLogsForTag("Volley").get(ShadowLog.getLogsForTag("Volley").size() - 1)
                .msg.contains("PACookieStore or Context is null!"));
    }
}
