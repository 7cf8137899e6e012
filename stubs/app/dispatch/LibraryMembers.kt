// Stand-in for the AppCompat and RecyclerView members TaskDispatcher's library cases read under shrunk names that the served versions keep private.
package app.dispatch

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.recyclerview.widget.StaggeredGridLayoutManager

// Whether the soft keyboard is still to be shown.
internal var SearchAutoComplete.pendingShowSoftInput: Boolean
    get() = SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest")
        .apply { isAccessible = true }.getBoolean(this)
    set(value) {
        SearchAutoComplete::class.java.getDeclaredField("mHasPendingShowSoftInputRequest")
            .apply { isAccessible = true }.setBoolean(this, value)
    }

// Checks the spans for gaps and fixes them.
internal fun StaggeredGridLayoutManager.K0(): Boolean =
    StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        .apply { isAccessible = true }.invoke(this) as Boolean
