package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    /**
     * Holds only the latest job; onCleared cancels that one, and viewModelScope's own cancellation
     * covers the rest.
     */
    private var mJob: Job? = null

    /**
     * Collects the request on the IO dispatcher and sets each emission on the main thread; an
     * exception goes to errorHandler, also on the main thread.
     */
    protected fun <T> baseRequest(
        liveData: MutableLiveData<T>,
        errorHandler: CoroutinesErrorHandler,
        request: () -> Flow<T>
    ) {
        mJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, error ->
            viewModelScope.launch(Dispatchers.Main) {
                // The fallback text is used when the exception has no localized message, so
                // onError never gets null.
                errorHandler.onError(error.localizedMessage ?: "Error occurred! Please try again.")
            }
        }) {
            request().collect {
                // Setting value needs the main thread, and switching here per item delivers every
                // emission in order.
                withContext(Dispatchers.Main) {
                    liveData.value = it
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mJob?.cancel()
    }
}
