// Stand-in for the AppCompat and AndroidX members TaggedDelegate's library cases read under shrunk names that the served versions keep private.
package app.ui.tagged

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import menu.MenuCallback

@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

// The menu view's item listener and its menu callback.
internal val ActionMenuView.U: Any?
    get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener")

internal val ActionMenuView.P: MenuCallback?
    get() = field<Any?>(ActionMenuView::class.java, "mMenuBuilderCallback") as? MenuCallback

// The toolbar's menu providers and its own item listener.
internal val Toolbar.d0: MenuHostHelper
    get() = field(Toolbar::class.java, "mMenuHostHelper")

internal val MenuHostHelper.menuProviders: Any
    get() = field(MenuHostHelper::class.java, "mMenuProviders")

internal val Toolbar.f0: Any?
    get() = field(Toolbar::class.java, "mOnMenuItemClickListener")
