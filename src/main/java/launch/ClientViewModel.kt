package launch

import androidx.lifecycle.ViewModel
import app.network.MultiAdapter
import be.c_2

/**
 * What SplashViewModel and StickerViewModel share: the server client (multiAdapter, also named
 * repository) and the subscriptions (disposables, also named dispatcher) ended when cleared.
 */
open class ClientViewModel : ViewModel() {
    lateinit var multiAdapter: MultiAdapter
    lateinit var disposables: c_2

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
