package app.listeners;

import com.sk.thumbnailmaker.activity.model.GradientColor;

/** Told when a gradient card is tapped (app.thumbnail.editor.GradientViewHolder). */
public interface GradientListener {
    void onGradientSelected(GradientColor gradientColor);
}
