/*
 * Reads and resets login state kept in PreferenceTool under fixed keys. clear overwrites the
 * entries with false and empty strings instead of removing them, so isLogin reports false
 * afterwards.
 */
package com.dorrivik.cityhome.utils

class LoginInfoManager {
    companion object {
        fun clear() {
            PreferenceTool.putBoolean("is_login", false)
            PreferenceTool.putString("user_token", "")
            PreferenceTool.putString("user_phone", "")
        }

        fun isLogin(): Boolean {
            return PreferenceTool.getBoolean("is_login", false);
        }


        /**
         * uid is the value stored under user_token, not a separate id; JvmName exposes it to Java
         * callers as uid().
         */
        val uid: String @JvmName("uid") get() = getUid()

        fun getUid(): String {
            return PreferenceTool.getString("user_token");
        }

        fun getPhone(): String {
            return PreferenceTool.getString("user_phone")
        }

        fun getUserName(): String {
            return PreferenceTool.getString("user_name")
        }
    }
}
