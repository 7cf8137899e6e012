package launch

import androidx.lifecycle.MutableLiveData
import com.sk.thumbnailmaker.activity.model.Advertise

/**
 * Splash's view model: the start-up config request's result (adData) or error text (flagData),
 * the server client and the subscriptions to end when cleared. ViewModelFactory(3) fills it under
 * the names stateLiveData, errorLiveData, dispatcher and repository; MultiplexCallback(23) posts
 * to advertiseData and errorData. Also known as app.viewmodel.EditorViewModel and
 * ads.AngleDialogFragment.
 */
class SplashViewModel : ClientViewModel() {
    lateinit var adData: MutableLiveData<Advertise>
    lateinit var flagData: MutableLiveData<String>

    var stateLiveData: MutableLiveData<Advertise> by this::adData
    var advertiseData: MutableLiveData<Advertise> by this::adData
    var errorLiveData: MutableLiveData<String> by this::flagData
    var errorData: MutableLiveData<String> by this::flagData
}
