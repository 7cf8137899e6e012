// Stand-in for AndroidX Fragment's BackStackRecord under its obfuscated name: a served
// FragmentTransaction of the given manager. addOperation(container, fragment, tag, 1) adds;
// submit(allowStateLoss) commits.
package fragmenthost

import androidx.fragment.app.Fragment

class FragmentOperation(private val manager: FragmentHostManager) {
    private val transaction = manager.beginTransaction()

    var reorderingAllowed: Boolean = false

    fun addOperation(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag)
        }
    }

    fun submit(allowStateLoss: Boolean) {
        transaction.setReorderingAllowed(reorderingAllowed)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
