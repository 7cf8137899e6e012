package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import thumbnail.binding.LayoutBindingBase;

/** Inflates a layout (not attached to parent) and wraps it in a binding holding its root. */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static LayoutBindingBase inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return new LayoutBindingBase(inflater.inflate(layoutId, parent, false)) {
        };
    }
}
