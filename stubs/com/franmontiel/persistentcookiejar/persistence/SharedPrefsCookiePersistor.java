// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not served by Maven Central.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps persistent cookies in the "CookiePersistence" shared preferences, one entry per cookie:
 * the key names the cookie, the value is its Set-Cookie text and the url it came from.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private static final String SEPARATOR = "\n";
    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * The library stores each cookie as hex-encoded serialized data; this stub stores the cookie's
     * source url and Set-Cookie text instead, so preferences written by one cannot be read back by
     * the other.
     */
    private static String encode(Cookie cookie) {
        String url = (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
        return url + SEPARATOR + cookie.toString();
    }

    private static Cookie decode(String value) {
        int cut = value.indexOf(SEPARATOR);
        if (cut < 0) return null;
        HttpUrl url = HttpUrl.parse(value.substring(0, cut));
        return url == null ? null : Cookie.parse(url, value.substring(cut + 1));
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) continue;
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) editor.putString(key(cookie), encode(cookie));
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) editor.remove(key(cookie));
        editor.apply();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
