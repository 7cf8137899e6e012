package launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.MultiAdapter
import be.c_2
import com.sk.thumbnailmaker.activity.model.Advertise

/**
 * Splash's view model: the start-up config request's result (adData) or error text (flagData),
 * the server client and the subscriptions to end when cleared. ViewModelFactory(3) fills it under
 * the names stateLiveData, errorLiveData, dispatcher and repository; MultiplexCallback(23) posts
 * to advertiseData and errorData. Also known as app.viewmodel.EditorViewModel and
 * ads.AngleDialogFragment.
 */
class SplashViewModel : ViewModel() {
    lateinit var adData: MutableLiveData<Advertise>
    lateinit var flagData: MutableLiveData<String>
    lateinit var multiAdapter: MultiAdapter
    lateinit var disposables: c_2

    var stateLiveData: MutableLiveData<Advertise>
        get() = adData
        set(value) {
            adData = value
        }

    var advertiseData: MutableLiveData<Advertise>
        get() = adData
        set(value) {
            adData = value
        }

    var errorLiveData: MutableLiveData<String>
        get() = flagData
        set(value) {
            flagData = value
        }

    var errorData: MutableLiveData<String>
        get() = flagData
        set(value) {
            flagData = value
        }

    var dispatcher: c_2?
        get() = if (::disposables.isInitialized) disposables else null
        set(value) {
            if (value != null) disposables = value
        }

    var repository: MultiAdapter?
        get() = if (::multiAdapter.isInitialized) multiAdapter else null
        set(value) {
            if (value != null) multiAdapter = value
        }

    override fun onCleared() {
        dispatcher?.b()
    }
}
