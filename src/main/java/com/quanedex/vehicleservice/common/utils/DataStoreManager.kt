/*
 * Keeps one Preferences DataStore per running application and stores a fixed set of string values
 * in it. getDataStore caches the store together with the application context that built it, so
 * repeated calls reuse one store over the "vehicle_service_prefs" file. DataStoreManager fetches
 * that store on every call, exposes each key as a Flow and writes each key with a suspending edit.
 */
package com.quanedex.vehicleservice.common.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Null until the first getDataStore call; read and replaced only inside that synchronized
 * function.
 */
private var preferencesStore: Pair<Context, DataStore<Preferences>>? = null

/**
 * The one preferences store of the running application.
 */
@Synchronized
fun getDataStore(context: Context): DataStore<Preferences> {
    // Keying on the application context rather than the caller's context lets an Activity or
    // Service get the same store as the rest of the app.
    val application = context.applicationContext
    // Identity check: the cached store is returned only for the very same application object.
    preferencesStore?.let { if (it.first === application) return it.second }
    // On a cache miss a new store is built and then replaces the cached pair.
    return PreferenceDataStoreFactory.create {
        application.preferencesDataStoreFile("vehicle_service_prefs")
    }.also { preferencesStore = application to it }
}

class DataStoreManager(private val context: Context) {

    companion object {
        private val ACCESS_TOKEN_KEY = stringPreferencesKey("jwt_access_token")
        private val REFRESH_TOKEN_KEY = stringPreferencesKey("jwt_refresh_token")
        private val PERSON_ID = stringPreferencesKey("person_id")
        private val PERSON_ROLE = stringPreferencesKey("person_role")
        private val CREATOR_ADMIN_ID = stringPreferencesKey("creator_admin_id")
        private val ROUTE_ID = stringPreferencesKey("route_id")
        private val STOPPAGE_ID = stringPreferencesKey("stoppage_id")
    }

    /**
     * Removes every key at once, tokens and all IDs included, so each getter then emits null.
     */
    suspend fun deleteAllDataFromDataStore(){
        getDataStore(context).edit { preference ->
            preference.clear()
        }
    }
    /**
     * Emits null while the key is unset and emits again whenever the stored preferences change.
     */
    fun getAccessToken(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[ACCESS_TOKEN_KEY]
        }
    }

    fun getCreatorAdminID(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[CREATOR_ADMIN_ID]
        }
    }

    fun getPersonID(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[PERSON_ID]
        }
    }

    fun getPersonRole(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[PERSON_ROLE]
        }
    }

    fun getRefreshToken(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[REFRESH_TOKEN_KEY]
        }
    }

    fun getRouteID(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[ROUTE_ID]
        }
    }

    fun getStoppageID(): Flow<String?> {
        return getDataStore(context).data.map { preferences ->
            preferences[STOPPAGE_ID]
        }
    }

    /**
     * Suspends until the edit completes, replacing any earlier token.
     */
    suspend fun saveAccessToken(token: String) {
        getDataStore(context).edit { preferences ->
            preferences[ACCESS_TOKEN_KEY] = token
        }
    }

    suspend fun saveCreatorAdminID(id: String) {
        getDataStore(context).edit { preferences ->
            preferences[CREATOR_ADMIN_ID] = id
        }
    }

    suspend fun savePersonID(id: String) {
        getDataStore(context).edit { preferences ->
            preferences[PERSON_ID] = id
        }
    }

    suspend fun savePersonRole(role: String) {
        getDataStore(context).edit { preferences ->
            preferences[PERSON_ROLE] = role
        }
    }

    suspend fun saveRefreshToken(token: String) {
        getDataStore(context).edit { preferences ->
            preferences[REFRESH_TOKEN_KEY] = token
        }
    }

    suspend fun saveRouteID(id: String) {
        getDataStore(context).edit { preferences ->
            preferences[ROUTE_ID] = id
        }
    }

    /**
     * Like the other save methods, this writes only its own key and leaves the rest unchanged.
     */
    suspend fun saveStoppageID(id: String) {
        getDataStore(context).edit { preferences ->
            preferences[STOPPAGE_ID] = id
        }
    }
}
