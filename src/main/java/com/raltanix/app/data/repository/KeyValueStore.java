/*
 * Declares storing, reading and removing JSON strings under string keys.
 */
package com.raltanix.app.data.repository;

/** 键值存储的最小抽象 */
public interface KeyValueStore {
    void put(String key, String json);
    String get(String key);
    void remove(String key);
}
