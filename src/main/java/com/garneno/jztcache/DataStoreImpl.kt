/*
 * Stores key-value pairs in one Preferences DataStore reached through any Context passed in,
 * behind a single shared instance. put writes Boolean, Float, Double, Int, Long and String values
 * under keys of the matching type. Any other value is turned into a JSON string with Gson and kept
 * under a string key. get blocks on a coroutine, picks the key type from the requested class and
 * reads the first snapshot of the data. It falls back to the default when the key is missing, the
 * read fails or the JSON cannot be parsed.
 */
package com.garneno.jztcache

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.garneno.comminterface.ILocalCache
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class DataStoreImpl private constructor(): ILocalCache {

        /**
         * The store is an extension on Context, so callers pass a context rather than holding a
         * DataStore themselves.
         */
        private val Context.dataStore by preferencesDataStore(name = "jzt_datastore")

        override suspend fun <T> put(context: Context, key: String, value: T) {
                try {
                        context.dataStore.edit {
                                // Values that match none of the listed types, such as a data class
                                // or a list, go through toJsonString. A null value also lands
                                // there and is stored as an empty string.
                                when (value) {
                                        is Boolean -> it[booleanPreferencesKey(key)] = value
                                        is Float -> it[floatPreferencesKey(key)] = value
                                        is Double -> it[doublePreferencesKey(key)] = value
                                        is Int -> it[intPreferencesKey(key)] = value
                                        is Long -> it[longPreferencesKey(key)] = value
                                        is String -> it[stringPreferencesKey(key)] = value
                                        else -> it[stringPreferencesKey(key)] = toJsonString(value)
                                }
                        }
                }catch (e:Exception){
                        // Failed writes are only logged, so callers cannot tell that nothing was
                        // saved.
                        Log.e("TAG", "com.garneno.jztcache.DataStoreImpl:put: ${e.message}", )
                }
        }

        override fun <T> get(context: Context, key: String, defValue: T?,clazz: Class<T>): T? {

                // Starting from the default means that any exception below leaves the default as
                // the result.
                var value: T?  = defValue

                // runBlocking holds the calling thread until the first snapshot has been read and
                // mapped.
                runBlocking {
                        try {
                                // A null key marks a class that is not a basic type, which sends
                                // the lookup down the JSON branch below.
                                val dataStoreKey: Preferences.Key<*>? = when (clazz) {
                                        Boolean::class.java -> booleanPreferencesKey(key)
                                        Float::class.java -> floatPreferencesKey(key)
                                        Double::class.java -> doublePreferencesKey(key)
                                        Int::class.java -> intPreferencesKey(key)
                                        Long::class.java -> longPreferencesKey(key)
                                        String::class.java -> stringPreferencesKey(key)
                                        else -> null// 针对非基础数据类型的处理方式
                                }

                                value = context.dataStore.data
                                        .catch { exception ->
                                                if (exception is IOException) {
                                                        // An IOException is replaced by empty preferences,
                                                        // so the lookup yields defValue. Other exceptions
                                                        // reach the outer catch, which also leaves the
                                                        // default.
                                                        emit(emptyPreferences())
                                                } else {
                                                        throw exception
                                                }
                                        }
                                        .map { preferences ->
                                                if (dataStoreKey != null) {
                                                        // The elvis operator returns defValue when nothing
                                                        // is stored under this typed key.
                                                        preferences[dataStoreKey] as T? ?: defValue
                                                } else {
                                                        // JSON values always sit under a string key. For
                                                        // example, put(ctx, "user", User("a")) stores
                                                        // {"name":"a"}, and get with User::class.java parses
                                                        // it back.
                                                        val jsonStr = preferences[stringPreferencesKey(key)]
                                                        if (jsonStr == null){
                                                                defValue
                                                        }else{
                                                                try {
                                                                        // A string that is not valid JSON for clazz falls to
                                                                        // the catch and yields defValue.
                                                                        Gson().fromJson(jsonStr, clazz)
                                                                }catch (e: Exception) {
                                                                        defValue
                                                                }
                                                        }
                                                }
                                        }
                                        .first()
                        } catch (e: Exception) {
                                Log.e("TAG", "com.garneno.jztcache.DataStoreImpl:get: ${e.message}", )
                        }
                }



                return value
        }

        private fun toJsonString(value: Any?): String {

                // A null value or an empty string is saved as an empty string rather than as JSON.
                if (value == null || value == "") return ""

                Log.i("TAG", "toJsonString: ${Gson().toJson(value)}")

                return Gson().toJson(value)
        }
        companion object {
                @Volatile
                private var instance: DataStoreImpl? = null

                fun getInstance(): DataStoreImpl {
                        // This uses double-checked locking. @Volatile makes the published instance
                        // visible to all threads, and the second check inside synchronized stops
                        // two racing threads from each creating an instance.
                        return instance ?: synchronized(this) {
                                instance ?: DataStoreImpl().also { instance = it }
                        }
                }
        }
}
