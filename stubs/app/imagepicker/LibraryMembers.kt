// Stand-in for the AppCompat and AndroidX members ResultDispatcher's library cases read under shrunk names that the served versions keep private.
package app.imagepicker

import android.widget.OverScroller
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView

@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

// The toolbar's menu view, its presenter, and whether that presenter shows the overflow menu.
internal val Toolbar.u: ActionMenuView
    get() = field(Toolbar::class.java, "mMenuView")

internal class MenuPresenterRef(private val view: ActionMenuView) {
    fun h(): Boolean = view.isOverflowMenuShowing
}

internal val ActionMenuView.N: MenuPresenterRef?
    get() = if (field<Any?>(ActionMenuView::class.java, "mPresenter") != null) MenuPresenterRef(this) else null

// The toolbar's menu providers.
internal val Toolbar.d0: MenuHostHelper
    get() = field(Toolbar::class.java, "mMenuHostHelper")

internal val MenuHostHelper.w: List<MenuProvider>
    get() = field(MenuHostHelper::class.java, "mMenuProviders")

// The menu callback set on the toolbar, when it is a shrunk MenuBuilder.Callback.
internal val Toolbar.l0: o.k?
    get() = field<Any?>(Toolbar::class.java, "mMenuBuilderCallback") as? o.k

// The scroll view's scroller and its scaled vertical scroll factor.
internal val NestedScrollView.scroller: OverScroller
    get() = field(NestedScrollView::class.java, "mScroller")

internal fun NestedScrollView.getVerticalScrollFactorCompat(): Float =
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat")
        .apply { isAccessible = true }.invoke(this) as Float
