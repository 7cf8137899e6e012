package launch

import androidx.lifecycle.ViewModel
import app.network.MultiAdapter
import io.reactivex.disposables.CompositeDisposable

/**
 * What SplashViewModel and StickerViewModel share: the server client (multiAdapter, also named
 * repository) and the subscriptions (disposables, also named dispatcher) ended when cleared.
 */
open class ClientViewModel : ViewModel() {
    lateinit var multiAdapter: MultiAdapter
    lateinit var disposables: CompositeDisposable

    var dispatcher: CompositeDisposable?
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
        dispatcher?.dispose()
    }
}
