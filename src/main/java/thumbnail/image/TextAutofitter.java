/*
 * Shrinks an AutofitTextView's text size so its text fits the view's inner width within maxLines
 * lines. resizeText measures the text at configuredTextSize with a copy of the view's paint and,
 * when it is too wide or wraps too much, binary-searches a size with searchTextSize, then applies
 * it in pixels. setEnabled attaches or detaches the text and layout listeners and resizes on
 * enabling; setMaxTextSize resizes when its value changes. The resizing flag is true only while a
 * resize runs.
 */
package thumbnail.image;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.sk.thumbnailmaker.utils.AutofitTextView;

import app.colorpicker.TextChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class TextAutofitter {
  public AutofitTextView textView;
  public boolean enabled;
  public boolean resizing;
  public int maxLines;
  public float configuredTextSize, originalTextSize;
  public float maxTextSize;
  /**
   * Static, so one search tolerance is shared by every instance.
   */
  public static float precision;
  public TextPaint paint;
  public ArrayList listeners;
  public LayoutChangeListener layoutListener;
  public TextChangeListener textWatcher;

  /**
   * Recursive binary search over pixel sizes between low and high: each call measures at the
   * midpoint and keeps the half that fits, e.g. low 0 and high 40 try 20, and if 20 needs too many
   * lines the next call tries 10.
   */
  public static float searchTextSize(
          CharSequence text,
          TextPaint paint,
          float targetWidth,
          int maxLines,
          float low,
          float high,
          DisplayMetrics displayMetrics) {
    float mid = (low + high) / 2.0f;
    int lineCount = 1;
    StaticLayout layout = null;

    // COMPLEX_UNIT_PX returns mid unchanged, so the display metrics do not scale it.
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

    // Single-line text is never wrapped, so lineCount stays 1 and no layout is built.
    if (maxLines != 1) {
      layout =
              new StaticLayout(
                      text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
      lineCount = layout.getLineCount();
    }

    if (lineCount > maxLines) {
      // too high
      if ((high - low) < precision) {
        return low;
      }

      return searchTextSize(text, paint, targetWidth, maxLines, low, mid, displayMetrics);
    } else if (lineCount < maxLines) {
      return searchTextSize(text, paint, targetWidth, maxLines, mid, high, displayMetrics);
    } else {
      // With matching line counts, width decides: for one line the measured text, otherwise the
      // width of the last line whose width is positive.
      float maxLineWidth = 0;
      if (maxLines == 1) {
        maxLineWidth = paint.measureText(text, 0, text.length());
      } else {
        for (int i = 0; i < lineCount; i++) {
          if (layout.getLineWidth(i) > 0) {
            maxLineWidth = layout.getLineWidth(i);
          }
        }
      }

      // Once the range is narrower than precision the lower bound is returned, so the result leans
      // toward fitting.
      if ((high - low) < precision) {
        return low;
      } else if (maxLineWidth > targetWidth) {
        return searchTextSize(text, paint, targetWidth, maxLines, low, mid, displayMetrics);
      } else if (maxLineWidth < targetWidth) {
        return searchTextSize(text, paint, targetWidth, maxLines, mid, high, displayMetrics);
      } else {
        // An exact width match stops the search at mid.
        return mid;
      }
    }
  }

  public void resizeText() {
    final AutofitTextView textView = this.textView;
    final float textSize = textView.getTextSize();

    final TextPaint paint = this.paint;
    final float maxTextSize = this.maxTextSize;

    int targetWidth = 0;
    int maxLines = this.maxLines;
    float textSize2 = configuredTextSize;
    float minTextSize = 0;

    resizing = true;

    // width left for the text after the horizontal padding
    targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

    // Fitting is skipped when the view has no inner width yet or lines are unlimited; the listener
    // check below still runs.
    if (targetWidth > 0 && maxLines > 0 && maxLines != Integer.MAX_VALUE) {
      CharSequence textToSet = textView.getText();

      // get the text view method
      TransformationMethod method = textView.getTransformationMethod();
      if (method != null) {
        // transform the text
        textToSet = method.getTransformation(textToSet, textView);
      }

      Context context = textView.getContext();
      Resources res;

      if (context == null) {
        res = Resources.getSystem();
      } else {
        res = context.getResources();
      }

      DisplayMetrics displayMetrics = res.getDisplayMetrics();
      TextPaint paint2 = paint;
      // paint2 is this.paint itself, so each resize overwrites that paint with the view's current
      // paint.
      paint2.set(textView.getPaint());
      paint2.setTextSize(textSize2);


      // One-line text is checked by its measured width; multi-line text by whether a wrapping
      // layout at the start size needs more than maxLines lines.
      if (maxLines == 1 && paint2.measureText(textToSet, 0, textToSet.length()) > targetWidth) {
        textSize2 = searchTextSize(textToSet, paint2, targetWidth, maxLines, minTextSize, textSize2, displayMetrics);
      } else {
        paint2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize2, displayMetrics));
        StaticLayout layout = new StaticLayout(textToSet, paint2, targetWidth, Layout.Alignment.ALIGN_NORMAL, (float) 1.0f, (float) 0, true);
        if (layout.getLineCount() > maxLines) {
          textSize2 = searchTextSize(textToSet, paint2, targetWidth, maxLines, minTextSize, textSize2, displayMetrics);
        }
      }

      // maxTextSize acts as a lower bound here: a searched size below it is raised to it.
      if (textSize2 < maxTextSize) {
        textSize2 = maxTextSize;
      }
      // Unit 0 is COMPLEX_UNIT_PX, matching the pixel sizes computed above.
      textView.setTextSize(0, textSize2);

    }

    resizing = false;

    // if text size is changed, walk the registered listeners
    if (Float.compare(textView.getTextSize(), textSize) != 0) {
      ArrayList listeners = this.listeners;

      if (listeners != null) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
          TextSizeListener listener = (TextSizeListener) iterator.next();
          Objects.requireNonNull(listener);
        }
      }
    }
  }

  public void setEnabled(boolean flag) {
    LayoutChangeListener layoutChangeListener = this.layoutListener;
    TextChangeListener textChangeListener = this.textWatcher;
    AutofitTextView textView = this.textView;

    // Repeating the current state does nothing, so listeners are never added twice.
    if (this.enabled != flag) {
      this.enabled = flag;

      if (flag) {
        textView.addTextChangedListener(textChangeListener);
        textView.addOnLayoutChangeListener(layoutChangeListener);

        resizeText();
      }
      else {
        textView.removeTextChangedListener(textChangeListener);
        textView.removeOnLayoutChangeListener(layoutChangeListener);

        // Restores originalTextSize in pixels, undoing any fitted size.
        textView.setTextSize(0, originalTextSize);
      }
    }
  }

  public void setMaxTextSize(int unit, float size) {
    Context context = this.textView.getContext();
    Resources res;

    if (context == null) {
      res = Resources.getSystem();
    } else {
      res = context.getResources();
    }

    // Converts to pixels with the display metrics, e.g. COMPLEX_UNIT_DIP 10 at density 2 gives 20.
    size =
            TypedValue.applyDimension(
                    unit,
                    size,
                    res.getDisplayMetrics()
            );

    // Only a changed value triggers a resize.
    if (Float.compare(size, this.maxTextSize) != 0) {
      this.maxTextSize = size;
      this.resizeText();
    }
  }
}
