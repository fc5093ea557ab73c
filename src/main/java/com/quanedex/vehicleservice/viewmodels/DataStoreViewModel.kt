/*
 * Exposes the session values kept by DataStoreManager as LiveData and writes new values back
 * through it. Each getter starts an IO coroutine that collects the manager's flow and sets the
 * matching field on the main thread. Saves and the full delete run in the background on IO without
 * returning a result. All work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. Observers get nothing until the relevant getter is called and its flow emits; only the
 * access token starts loading at construction.
 */
package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DataStoreViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * Each field starts empty and is set only by its matching collector: the init block for
     * accessToken and the same-named getter for the rest.
     */
    val accessToken: MutableLiveData<String> = MutableLiveData()
    val refreshToken: MutableLiveData<String> = MutableLiveData()
    val personID: MutableLiveData<String> = MutableLiveData()
    val personRole: MutableLiveData<String> = MutableLiveData()
    val creatorAdminId: MutableLiveData<String> = MutableLiveData()
    val routeID: MutableLiveData<String> = MutableLiveData()
    val stoppageID: MutableLiveData<String> = MutableLiveData()

    // The access token is observed from construction on; the other values load on request.
    init {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getAccessToken().collect {
                // LiveData.value may only be set on the main thread, so each emission is switched
                // from IO to Main before assignment.
                withContext(Dispatchers.Main) {
                    accessToken.value = it
                }
            }
        }
    }

    /**
     * Each call starts another collection that lasts until the ViewModel is cleared. Calling it
     * twice leaves two collectors writing personID.
     */
    fun getPersonID() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getPersonID().collect {
                withContext(Dispatchers.Main) {
                    personID.value = it
                }
            }
        }
    }

    fun getPersonRole() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getPersonRole().collect {
                withContext(Dispatchers.Main) {
                    personRole.value = it
                }
            }
        }
    }

    fun getRefreshToken() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getRefreshToken().collect {
                withContext(Dispatchers.Main) {
                    refreshToken.value = it
                }
            }
        }
    }

    fun getRouteID() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getRouteID().collect {
                withContext(Dispatchers.Main) {
                    routeID.value = it
                }
            }
        }
    }

    fun getStoppageID() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getStoppageID().collect {
                withContext(Dispatchers.Main) {
                    stoppageID.value = it
                }
            }
        }
    }

    /**
     * No LiveData field is set here. accessToken changes only when the collected flow emits again.
     */
    fun saveAccessToken(accessToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.saveAccessToken(accessToken)
        }
    }

    fun savePersonID(userID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.savePersonID(userID)
        }
    }

    fun savePersonRole(userRole: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.savePersonRole(userRole)
        }
    }

    fun saveRefreshToken(refreshToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.saveRefreshToken(refreshToken)
        }
    }

    fun saveRouteID(routeID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.saveRouteID(routeID)
        }
    }

    fun saveStoppageID(stoppageID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.saveStoppageID(stoppageID)
        }
    }

    /**
     * Follows the same pattern as the other getters. creatorAdminId stays empty until this has
     * been called.
     */
    fun getCreatorAdminID() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.getCreatorAdminID().collect {
                withContext(Dispatchers.Main) {
                    creatorAdminId.value = it
                }
            }
        }
    }

    fun saveCreatorAdminID(userID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.saveCreatorAdminID(userID)
        }
    }

    /**
     * The LiveData fields keep their last values unless their collected flows emit afterwards.
     */
    fun deleteAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.deleteAllDataFromDataStore()
        }
    }

}
