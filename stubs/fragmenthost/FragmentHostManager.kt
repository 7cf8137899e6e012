// Stand-in for AndroidX Fragment's FragmentManager under its obfuscated name: the served one.
package fragmenthost

typealias FragmentHostManager = androidx.fragment.app.FragmentManager
