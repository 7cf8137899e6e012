// Stand-in for the Material and AndroidX members MultiplexCallback's library cases read under shrunk names that the served versions don't expose.
package app.callbacks

import app.imagepicker.ResultDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import java.util.WeakHashMap

private fun Any.privateField(name: String): Any? =
    runCatching { javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) }.getOrNull()

// The sheet behavior the handle drives (private in Material 1.11).
internal val BottomSheetDragHandleView.sheetBehavior: BottomSheetBehavior<*>?
    get() = privateField("bottomSheetBehavior") as BottomSheetBehavior<*>?

// Whether a click on the half-expanded sheet expands it (private in Material 1.11).
internal val BottomSheetDragHandleView.clickToExpand: Boolean
    get() = privateField("clickToExpand") == true

// The shape radius a newer MaterialButton derives from its corner size; 1.11 has no such field.
private val shapeRadii = WeakHashMap<MaterialButton, Int>()

internal var MaterialButton.R_2: Int
    get() = shapeRadii[this] ?: 0
    set(value) {
        shapeRadii[this] = value
    }

// Refreshes the button's drawables after the radius changed.
internal fun MaterialButton.j() = refreshDrawableState()

// InputContentInfoCompat's implementation is the dispatcher's delegate.
internal val ResultDispatcher.impl: Any?
    get() = delegate
