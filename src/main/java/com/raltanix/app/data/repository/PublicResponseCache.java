/*
 * Keeps one CacheEnvelope as JSON under the key "envelope" in private SharedPreferences. It
 * returns the envelope only while its updatedAt is positive and no more than 24 hours old. A
 * stale, unparsable or empty entry is removed during the read.
 */
package com.raltanix.app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;

/** 持久化缓存｜超过 TTL 即丢弃 */
public final class PublicResponseCache {
    public final long ttlMillis;
    public final SharedPreferences prefs;
    public final Gson gson;

    public PublicResponseCache(Context context) {
        this.ttlMillis = 24 * 60 * 60 * 1000L; // 24 小时
        // Uses the application context, so the cache keeps no reference to the caller's context.
        this.prefs = context.getApplicationContext().getSharedPreferences("fungus_public_cache", Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    /** 以当前时间读取 */
    public final CacheEnvelope readValidNow() {
        return readValid(System.currentTimeMillis());
    }

    /**
     * apply() writes to disk asynchronously, while the in-memory preferences show the removal at
     * once.
     */
    public final synchronized void clear() { prefs.edit().remove("envelope").apply(); }

    /**
     * Synchronized on the same monitor as clear, so the clear call inside re-enters the lock
     * without blocking.
     */
    public final synchronized CacheEnvelope readValid(long nowMillis) {
        String json = prefs.getString("envelope", null);
        if (json == null) return null;
        Object harnessResult;
        // Any parse failure, malformed JSON included, is wrapped as a Result failure and then
        // treated as null, which triggers clear below.
        try { harnessResult = (CacheEnvelope) gson.fromJson(json, CacheEnvelope.class); } catch (Throwable _t) { harnessResult = kotlin.ResultKt.createFailure(_t); }
        CacheEnvelope envelope = (CacheEnvelope) (harnessResult instanceof kotlin.Result.Failure ? null : harnessResult);
        // Example: updatedAt 1000 and now 86,401,001 give an age of 86,400,001 ms, one more than
        // ttlMillis, so the entry is cleared. An age exactly equal to ttlMillis is kept, and so is
        // a negative age from a clock behind updatedAt.
        if (envelope == null || envelope.updatedAt <= 0L || nowMillis - envelope.updatedAt > ttlMillis) { clear(); return null; }
        return envelope;
    }
}
