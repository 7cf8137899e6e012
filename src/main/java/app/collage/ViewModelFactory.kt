/*
 * Builds one of five view models, chosen by the type passed to the constructor, and wires each
 * with fresh LiveData holders plus the factory's CompositeDisposable and MultiAdapter. Callers
 * must assign those two shared members, under any of their alias names, before requesting a model,
 * because each model copies the references at creation. Every model from one factory gets the same
 * instances. Requesting a class that the chosen model is not an instance of throws
 * IllegalArgumentException before anything is built.
 */
package app.collage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.disposables.CompositeDisposable
import app.network.MultiAdapter
import app.template.ThumbnailViewModel
import app.viewmodel.EditorViewModel
import app.viewmodel.SettingsViewModel
import kotlin.reflect.KClass

// The type selects which view model this factory is able to create
class ViewModelFactory(@JvmField val type: Int) : ViewModelProvider.Factory {

    /**
     * The MultiAdapter handed by reference to every model this factory builds.
     */
    @JvmField
    var repository: MultiAdapter? = null
    /**
     * The CompositeDisposable handed by reference to every model this factory builds.
     */
    @JvmField
    var dispatcher: CompositeDisposable? = null

    // Callers set the same two members under these names.
    var disposables: CompositeDisposable?
        get() = dispatcher
        set(value) {
            dispatcher = value
        }
    var subscriptions: CompositeDisposable?
        get() = dispatcher
        set(value) {
            dispatcher = value
        }
    var multiAdapter: MultiAdapter?
        get() = repository
        set(value) {
            repository = value
        }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Type 0 builds the collage model, 1 the template thumbnail model, 2 the ui thumbnail
        // model and 3 the editor model; any other value, including negatives, builds
        // SettingsViewModel.
        return when (type) {
            0 -> {
                // isAssignableFrom lets a caller ask for the exact class or any supertype, such as
                // ViewModel itself; an unrelated class throws.
                if (!modelClass.isAssignableFrom(CollageViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown View Model class")
                }
                CollageViewModel().apply {
                    cachedBitmaps = androidx.lifecycle.a0_2()
                    savedState = androidx.lifecycle.a0_2()
                    pendingJob = androidx.lifecycle.a0_2()
                    // The collage model takes the shared disposable under the name
                    // collageCallback.
                    collageCallback = dispatcher
                    // this@ViewModelFactory is needed because, inside apply, an unqualified
                    // repository would resolve to the model's own field.
                    repository = this@ViewModelFactory.repository
                } as T
            }
            1 -> {
                if (!modelClass.isAssignableFrom(ThumbnailViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown View Model class")
                }
                ThumbnailViewModel().apply {
                    // Each call creates new LiveData objects, so no two models from this factory
                    // share LiveData.
                    statusLiveData = MutableLiveData<Any>()
                    keyLiveData = MutableLiveData<Any>()
                    listLiveData = MutableLiveData<Any>()
                    detailLiveData = MutableLiveData<Any>()
                    keyErrorLiveData = MutableLiveData<Any>()
                    listErrorLiveData = MutableLiveData<Any>()
                    detailErrorLiveData = MutableLiveData<Any>()
                    // Here the shared references arrive as disposables and apiClient.
                    disposables = dispatcher
                    apiClient = repository
                } as T
            }
            2 -> {
                if (!modelClass.isAssignableFrom(app.thumbnail.ui.ThumbnailViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown View Model class")
                }
                app.thumbnail.ui.ThumbnailViewModel().apply {
                    fallbackLiveData = MutableLiveData<Any>()
                    keyLiveData = MutableLiveData<Any>()
                    listLiveData = MutableLiveData<Any>()
                    listErrorLiveData = MutableLiveData<Any>()
                    keyErrorLiveData = MutableLiveData<Any>()
                    coLiveData = MutableLiveData<Any>()
                    coErrorLiveData = MutableLiveData<Any>()
                    disposables = dispatcher
                    apiClient = repository
                } as T
            }
            3 -> {
                if (!modelClass.isAssignableFrom(EditorViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown View Model class")
                }
                EditorViewModel().apply {
                    // The type arguments of these MutableLiveData are inferred from the model's
                    // field types.
                    stateLiveData = MutableLiveData()
                    errorLiveData = MutableLiveData()
                    // Both right-hand sides are qualified for the same reason as in the collage
                    // branch: the model has fields with the same names.
                    dispatcher = this@ViewModelFactory.dispatcher
                    repository = this@ViewModelFactory.repository
                } as T
            }
            else -> {
                if (!modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown View Model class")
                }
                SettingsViewModel().apply {
                    stateLiveData = MutableLiveData()
                    loadingLiveData = MutableLiveData()
                    errorLiveData = MutableLiveData()
                    dispatcher = this@ViewModelFactory.dispatcher
                    repository = this@ViewModelFactory.repository
                } as T
            }
        }
    }

    /**
     * The type switch never reads the extras; this override passes them on to the Factory default.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T = super.create(modelClass, extras)

    /**
     * The KClass overload hands on to the Class-based create.
     */
    fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T = create(modelClass.java, extras)

}
