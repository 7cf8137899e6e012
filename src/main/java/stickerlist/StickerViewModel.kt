package stickerlist

import androidx.lifecycle.MutableLiveData
import com.sk.thumbnailmaker.activity.model.ThumbBG
import launch.ClientViewModel

/**
 * StickerActivity's view model: the sticker list (stickerData, in the background list's shape),
 * the error text (adData), the loading flag (flagData), the server client and the subscriptions
 * to end when cleared. ViewModelFactory's default branch fills it under the names stateLiveData,
 * errorLiveData, loadingLiveData, dispatcher and repository; MultiplexCallback(24) posts to
 * backgroundData and errorData. Also known as app.viewmodel.SettingsViewModel and
 * gradient.GradientViewHolder.
 */
class StickerViewModel : ClientViewModel() {
    lateinit var stickerData: MutableLiveData<ThumbBG>
    lateinit var adData: MutableLiveData<String>
    lateinit var flagData: MutableLiveData<Boolean>

    var stateLiveData: MutableLiveData<ThumbBG> by this::stickerData
    var backgroundData: MutableLiveData<ThumbBG> by this::stickerData
    var errorLiveData: MutableLiveData<String> by this::adData
    var errorData: MutableLiveData<String> by this::adData
    var loadingLiveData: MutableLiveData<Boolean> by this::flagData
}
