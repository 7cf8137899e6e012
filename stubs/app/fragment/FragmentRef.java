// Stand-in for a Play Billing internal merged into ImageLoadTask kind 2 (a pending request handle): only the type is used.
package app.fragment;

public class FragmentRef {
}
