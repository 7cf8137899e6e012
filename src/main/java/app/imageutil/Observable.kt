package app.imageutil

import android.view.View

/**
 * The RxJava-style source type: subscribing goes through [ImageUtils.dispatch], and its static
 * bitmap helpers are reached through this name as well.
 */
abstract class Observable : ImageUtils() {
    // isReady and findView come from other classes merged into ImageUtils; a source has neither.
    override fun isReady(): Boolean = throw UnsupportedOperationException("isReady")

    override fun findView(id: Int): View = throw UnsupportedOperationException("findView")
}
