/*
 * Wraps the SharedPreferences file userInfo in a lazily created singleton. save only stages values
 * on one shared editor; they reach storage after apply (asynchronous) or commit (synchronous), and
 * the getters see them only then. Mutators return the instance for chaining, e.g. save("a",
 * 1).save("b", true).apply().
 */
package cn.synelix.baselib.util

import android.content.Context
import android.content.SharedPreferences

import cn.synelix.baselib.App

/**
 *简单的sharedPreferences 封装 key-value 工具类 not support JavaBean
 */
class SPUtil private constructor() {

        private val mSharedPreferences: SharedPreferences
        /**
         * Created once and reused, so staged changes from every caller pile up here until the next
         * apply, commit or clearAll.
         */
        private val editor: SharedPreferences.Editor

        init {
                mSharedPreferences = App.INSTANCE.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                editor = mSharedPreferences.edit()
        }

        companion object {
                /**
                 * The first access runs init, which needs App.INSTANCE already set.
                 */
                val  INSTANCE: SPUtil by lazy { SPUtil() }
        }

        fun save(key: String, value: Any): SPUtil {
                // 根据值的类型选择对应的put方法,其他类型忽略
                if (value is Boolean) {
                        editor.putBoolean(key, value)
                } else if (value is Float) {
                        editor.putFloat(key, value)
                } else if (value is Long) {
                        editor.putLong(key, value)
                } else if (value is Int) {
                        editor.putInt(key, value)
                } else if (value is String) {
                        editor.putString(key, value)
                }
                return this
        }

        fun apply(): SPUtil {
                editor.apply()
                return this

        }

        fun clearAll(): SPUtil {
                // Commits synchronously; under the Editor contract the clear runs before any
                // staged puts, so values saved but not yet applied are still written after the
                // wipe.
                editor.clear().commit()
                return this
        }

        fun commit(): SPUtil {
                editor.commit()
                return this
        }


        fun getStringValue(key: String): String? {
                return mSharedPreferences.getString(key, "")
        }

        fun getIntValue(key: String): Int {
                return mSharedPreferences.getInt(key, 0)
        }

        fun getBooleanValue(key: String): Boolean {
                return mSharedPreferences.getBoolean(key, false)
        }

        fun getFloatValue(key: String): Float {
                return mSharedPreferences.getFloat(key, 0f)
        }

        fun getLongValue(key: String): Long {
                return mSharedPreferences.getLong(key, 0)
        }
}
