// Replacement for the packed native library that holds the fund verification SDK's method bodies
// (it can't be had). Each call dispatches on its last argument to the work that the calling
// method's name and comment describe; like native code, it reaches private members by reflection
// and calls an overridden framework method's super version through a special method handle.
package com.bangcle.andJni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;

import cn.cloudcore.iprotect.plugin.CEditText;
import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;

import com.google.gson.annotations.SerializedName;
import com.pingan.bank.libs.fundverify.BaseActivity;
import com.pingan.bank.libs.fundverify.BaseFragment;
import com.pingan.bank.libs.fundverify.Common;
import com.pingan.bank.libs.fundverify.FundVerifyActivity;
import com.pingan.bank.libs.fundverify.PAFundVerify;
import com.pingan.bank.libs.fundverify.VerifyFragment;
import com.pingan.bank.libs.fundverify.model.FormData;
import com.pingan.bank.libs.fundverify.util.AssetImageUtil;
import com.pingan.bank.libs.fundverify.util.BackgroundUtil;
import com.pingan.bank.libs.fundverify.util.SAEditTextUtils;
import com.pingan.bank.libs.pavolley.PAVolley;
import com.pingan.bank.libs.pavolley.toolbox.PACookieStore;
import com.pingan.bank.libs.volley.Request;
import com.pingan.bank.libs.volley.RequestQueue;
import com.pingan.bank.libs.volley.toolbox.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes each packed call through cL, which reads the last argument as an entry number and runs
 * the matching case, with the first argument as the receiver; cV, cZ and cI only cast that result
 * to nothing, a boolean or an int. Checked exceptions from reflection or method handles come back
 * wrapped in IllegalStateException, while runtime exceptions and errors pass through unchanged.
 * The cases share state only through fields of PAVolley, PAFundVerify, SAEditTextUtils and the
 * calling activities and fragments, which they read and write by reflection. An entry number with
 * no case throws UnsupportedOperationException.
 */
public class JniLib1558055079 {

    public static void cV(Object... args) {
        cL(args);
    }

    public static boolean cZ(Object... args) {
        return (Boolean) cL(args);
    }

    public static int cI(Object... args) {
        return (Integer) cL(args);
    }

    public static Object cL(Object... args) {
        try {
            return run(args[args.length - 1], args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static Object run(Object index, Object[] a) throws Throwable {
        Object self = a[0];
        switch ((Integer) index) {
            case 0:
            case 1:
                Dialog lock = (Dialog) get(self, BaseActivity.class, "mDialog");
                if (lock != null && (Integer) index == 0) {
                    lock.dismiss();
                } else if (lock != null) {
                    lock.show();
                }
                return null;
            case 2:
            case 3:
                BaseFragment owner = (BaseFragment) get(self, self.getClass(), "this$0");
                ((Dialog) get(owner, BaseFragment.class, "mExitAlertDialog")).dismiss();
                return (Integer) index == 2 ? call(owner, BaseFragment.class, "exit") : null;
            case 7:
                back().failedCheck("exit");
                VerifyFragment.returnForm((BaseFragment) self, 4101);
                return null;
            case 8:
                return BackgroundUtil.getButtonActiveBackgroundDrawable(activity(self));
            case 9:
                return BackgroundUtil.getButtonDisableBackgroundDrawable(activity(self));
            case 10:
                return BackgroundUtil.getEidtTextBackgroundDrawable(activity(self));
            case 11:
                return AssetImageUtil.getDrawableByName(activity(self), "images/pa_password.png");
            case 12:
                return AssetImageUtil.getDrawableByName(activity(self), "images/pa_phone.png");
            case 13:
                return AssetImageUtil.getDrawableByName(activity(self), "images/pa_token.png");
            case 15:
                ((BaseActivity) activity(self)).hideLock();
                return null;
            case 16:
                return call(self, BaseFragment.class, "exitConfirm");
            case 17:
                ((BaseActivity) activity(self)).showLock();
                return null;
            case 18:
                return get(null, Common.class, "isSMSVerify");
            case 19:
                back().processCheck();
                VerifyFragment fragment = new VerifyFragment();
                fragment.setArguments((Bundle) a[1]);
                ((FundVerifyActivity) self).getSupportFragmentManager().beginTransaction()
                        .add(4369, fragment).commitNow();
                set(self, FundVerifyActivity.class, "mFragment", fragment);
                return a[1];
            case 20:
                BaseFragment current = (BaseFragment) get(self, FundVerifyActivity.class, "mFragment");
                if (current != null) {
                    current.onBackPressed();
                    return null;
                }
                return callSuper(self, "onBackPressed", void.class);
            case 21:
                ((BaseActivity) self).hideLock();
                return callSuper(self, "onDestroy", void.class);
            case 22:
                return callSuper(self, "onKeyDown", boolean.class, int.class, KeyEvent.class, a[1], a[2]);
            case 23:
                return callSuper(self, "onPause", void.class);
            case 24:
                return callSuper(self, "onStop", void.class);
            case 179:
                return baseParams(self, a[1]);
            case 180:
                byte[] values = String.join("", baseParams(self, null).values()).getBytes(StandardCharsets.UTF_8);
                return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(values)));
            case 183:
                try (InputStream in = ((Context) self).getAssets().open((String) a[1])) {
                    return Drawable.createFromStream(in, (String) a[1]);
                } catch (IOException e) {
                    return null;
                }
            case 194:
                return (int) ((Float) a[1] * ((Context) self).getResources().getDisplayMetrics().density + 0.5f);
            case 216:
                return ((CEditText) self).getText().length() >= SAEditTextUtils.MIN_LENGTH;
            case 219:
                CEditTextAttrSet attrSet = new CEditTextAttrSet();
                attrSet.name = "FundVerify" + SAEditTextUtils.EditTextNameSeq++;
                attrSet.softkbdMode = SAEditTextUtils.FundVerify_Mode;
                SAEditTextUtils.attrSet = attrSet;
                return self;
            case 242:
                return volley("HEADERS", Map.class).put(a[0], a[1]);
            case 243:
                return volley("mRequestQueue", RequestQueue.class).add((Request<?>) a[0]);
            case 245:
                volley("mRequestQueue", RequestQueue.class).cancelAll(a[0]);
                return null;
            case 246:
                PACookieStore store = volley("cookieStore", PACookieStore.class);
                if (store != null) {
                    store.removeAll();
                }
                set(null, PAVolley.class, "cookies", null);
                CookieSyncManager.createInstance((Context) self);
                android.webkit.CookieManager.getInstance().removeAllCookie();
                return null;
            case 251:
                HashMap<String, String> headers = new HashMap<>(volley("HEADERS", Map.class));
                putIfSet(headers, "User-Agent", volley("HEADER_USER_AGENT", String.class));
                putIfSet(headers, "Cookie", volley("cookies", String.class));
                return headers;
            case 253:
                return volley("mRequestQueue", RequestQueue.class);
            case 254:
                return volley(volley("SSL_DEBUG", Boolean.class) ? "SSL_PUB_KEY_TEST" : "SSL_PUB_KEY_Release", String.class);
            case 255:
                set(null, PAVolley.class, "SSL_DEBUG", a[2]);
                call(null, PAVolley.class, "setHeader_User_Agent", a[1]);
                call(null, PAVolley.class, "initCookieManager");
                RequestQueue queue = new RequestQueue();
                set(null, PAVolley.class, "mRequestQueue", queue);
                set(null, PAVolley.class, "mImageLoader", new ImageLoader(queue));
                return null;
            case 256:
                PACookieStore cookieStore = new PACookieStore();
                set(null, PAVolley.class, "cookieStore", cookieStore);
                set(null, PAVolley.class, "cm", new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL));
                return null;
            case 257:
                return volley("SSL_DEBUG", Boolean.class);
            case 258:
                set(null, PAVolley.class, "cookies", self);
                return null;
            case 259:
                set(null, PAVolley.class, "HEADER_USER_AGENT", self);
                return null;
            default:
                throw new UnsupportedOperationException("no packed entry " + index);
        }
    }

    private static Activity activity(Object fragment) {
        return ((Fragment) fragment).getActivity();
    }

    private static com.pingan.bank.libs.fundverify.FundVerifyBack back() throws Exception {
        return (com.pingan.bank.libs.fundverify.FundVerifyBack) get(null, PAFundVerify.class, "fundVerifyBack");
    }

    /**
     * The head (when given), then each non-null field of the form in declaration order, under its
     * serialized name.
     */
    private static LinkedHashMap<String, String> baseParams(Object form, Object head) throws Exception {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (head != null) {
            params.put("head", String.valueOf(head));
        }
        for (Field field : FormData.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(form);
            if (value != null && !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                SerializedName name = field.getAnnotation(SerializedName.class);
                params.put(name != null ? name.value() : field.getName(), (String) value);
            }
        }
        return params;
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T volley(String name, Class<? super T> type) throws Exception {
        return (T) get(null, PAVolley.class, name);
    }

    private static Object get(Object target, Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Object target, Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object call(Object target, Class<?> cls, String name, Object... args) throws Throwable {
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * FundVerifyActivity's super version of an overridden framework method.
     */
    private static Object callSuper(Object self, String name, Class<?> returnType, Object... typesAndArgs)
            throws Throwable {
        int count = typesAndArgs.length / 2;
        Class<?>[] types = new Class<?>[count];
        Object[] args = new Object[count + 1];
        args[0] = self;
        for (int i = 0; i < count; i++) {
            types[i] = (Class<?>) typesAndArgs[i];
            args[i + 1] = typesAndArgs[count + i];
        }
        Class<?> cls = FundVerifyActivity.class;
        return MethodHandles.privateLookupIn(cls, MethodHandles.lookup())
                .findSpecial(cls.getSuperclass(), name, MethodType.methodType(returnType, types), cls)
                .invokeWithArguments(args);
    }
}
