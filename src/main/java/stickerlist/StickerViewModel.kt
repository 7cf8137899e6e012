package stickerlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.MultiAdapter
import be.c_2
import com.sk.thumbnailmaker.activity.model.ThumbBG

/**
 * StickerActivity's view model: the sticker list (stickerData, in the background list's shape),
 * the error text (adData), the loading flag (flagData), the server client and the subscriptions
 * to end when cleared. ViewModelFactory's default branch fills it under the names stateLiveData,
 * errorLiveData, loadingLiveData, dispatcher and repository; MultiplexCallback(24) posts to
 * backgroundData and errorData. Also known as app.viewmodel.SettingsViewModel and
 * gradient.GradientViewHolder.
 */
class StickerViewModel : ViewModel() {
    lateinit var stickerData: MutableLiveData<ThumbBG>
    lateinit var adData: MutableLiveData<String>
    lateinit var flagData: MutableLiveData<Boolean>
    lateinit var multiAdapter: MultiAdapter
    lateinit var disposables: c_2

    var stateLiveData: MutableLiveData<ThumbBG>
        get() = stickerData
        set(value) {
            stickerData = value
        }

    var backgroundData: MutableLiveData<ThumbBG>
        get() = stickerData
        set(value) {
            stickerData = value
        }

    var errorLiveData: MutableLiveData<String>
        get() = adData
        set(value) {
            adData = value
        }

    var errorData: MutableLiveData<String>
        get() = adData
        set(value) {
            adData = value
        }

    var loadingLiveData: MutableLiveData<Boolean>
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
