/*
 * Implements CookieStore by forwarding every call to the store of a private CookieManager. The
 * only addition is clearExpired, which sweeps the current cookie list and removes each cookie past
 * its expiry.
 */
package com.pingan.bank.libs.pavolley.toolbox;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * The SDK's cookie store, kept in memory.
 */
public class PACookieStore implements CookieStore {
    /**
     * Each PACookieStore owns its own CookieManager's store, so two instances never share cookies.
     */
    private final CookieStore store = new CookieManager().getCookieStore();

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return store.removeAll();
    }

    /**
     * Drops every cookie that has expired.
     */
    public void clearExpired() {
        for (HttpCookie cookie : store.getCookies()) {
            // Cookies with no max age, that is session cookies, never report expired, so they
            // survive the sweep.
            if (cookie.hasExpired()) {
                store.remove(null, cookie);
            }
        }
    }
}
