/*
 * Draws auto-sized text in layered passes: an optional shadow, an optional outline, then a fill
 * that is a linear, radial or sweep gradient, a tiled asset bitmap, or the plain text color.
 * Setters and callbacks that affect size store their inputs in fields and call autoSizeText.
 * autoSizeText binary-searches whole-pixel sizes between the shared static minimum and
 * requestedTextSize, measuring each candidate with sizingPaint against textBounds, and applies the
 * result through the superclass setter in pixels. Appearance setters only update fields and
 * invalidate. onDraw reads those fields on every draw, so they can be set in any order.
 */
package app.imagepicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

import widget.BaseTextView;

public final class AutoSizeGradientTextView extends BaseTextView {
    /**
     * Holds a scratch rect and this view; autoSizeText writes each candidate's measured extent
     * into its textRect.
     */
    public final AutoSizeHelper autoSizer;
    /**
     * Box the text must fit in, anchored at 0,0; right and bottom are reset to the padded width
     * and height on each autoSizeText call.
     */
    public final RectF textBounds;
    /**
     * Copy of the view paint that trial sizes are set on, so measuring never changes the size of
     * the drawn text.
     */
    public TextPaint sizingPaint;
    /**
     * Kept in step with setLineSpacing so the multi-line StaticLayout measures with the same
     * spacing the view draws with.
     */
    public float lineSpacingExtra;
    public float lineSpacingMultiplier;
    /**
     * -1 means no line limit, and 1 selects the single-line measurement; set by setLines,
     * setMaxLines and setSingleLine.
     */
    public int maxLines;
    /**
     * Upper bound in pixels; the search starts at requestedTextSize - 1, so the applied size is
     * never larger than that.
     */
    public float requestedTextSize;
    /**
     * Static, so setMinTextSize and every constructor call change the floor for all instances at
     * once.
     */
    public static float minTextSize;
    /**
     * Width inside the compound paddings; also the wrap width of the StaticLayout.
     */
    public int availableWidth;
    /**
     * False while the superclass constructor runs and only set at the end of this constructor, so
     * any override called earlier skips autoSizeText before autoSizer and textBounds exist.
     */
    public boolean initialized;
    /**
     * Outline width in pixels; 0 disables the outline pass even when isStroke is on, and the
     * shadow pass strokes one pixel narrower.
     */
    public int strokeWidth;
    /**
     * The outline is drawn only after setStrokeColor with a nonzero color turns
     * isStroke on.
     */
    public int strokeColor = Color.BLACK;
    /**
     * Asset name, looked up under the shader folder.
     */
    public String patternPath;
    /**
     * Decoded in setPattern; it is null when the asset can't be opened or decoded, and then the
     * pattern pass draws nothing.
     */
    public Bitmap patternBitmap;
    /**
     * Colors for all three gradient types; the angled linear case needs at least two, and
     * setPattern clears the list.
     */
    public int[] textGradientColorList;
    /**
     * 0 linear, 1 radial, 2 sweep; any other value with gradientEnabled leaves the fill to the
     * fallback pass at the end of onDraw.
     */
    public int gradientType;
    /**
     * Read only when gradientAngle is -1: 1 runs the linear gradient left to right, and any other
     * value runs it top to bottom.
     */
    public int gradientHorizontal;
    /**
     * Percent of the shorter side; -1 derives the radius from the view's proportions instead.
     */
    public float gradientRadius;
    /**
     * Degrees; multiples of 45 from 0 to 315 pick matching corners or edges, and -1 defers to
     * gradientHorizontal.
     */
    public float gradientAngle;
    public boolean patternEnabled;
    /**
     * In onDraw a gradient takes precedence over a pattern when both flags are on.
     */
    public boolean gradientEnabled;
    public boolean isStroke;
    /**
     * Shader last chosen for a fill pass; it is null when the angled linear gradient lacks two
     * colors.
     */
    public Shader currentShader;

    /**
     * Snaps alpha to whole-percent steps: alpha is truncated to a percent and converted back with
     * rounding, and 100 percent gives 255. For alpha 128, 128 / 2.55 = 50.19 truncates to 50, and
     * 50 * 2.55 = 127.5 rounds to 128; for 254, 99.6 becomes 99 and 252.45 rounds to 252.
     */
    public static int clampColorAlpha(int color) {
        int maxAlpha = 255;
        int upperBound = 100;
        int alpha = (int) (Color.alpha(color) / 2.55);
        if (alpha < upperBound) {
            maxAlpha = (int) Math.round(alpha * 2.55);
        }
        return Color.argb(maxAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public float getGradientAngle() {
        return this.gradientAngle;
    }

    /**
     * Returns 0 whatever the gradient settings are.
     */
    public int getGradientOrientation() {
        return 0;
    }

    public float getGradientRadius() {
        return this.gradientRadius;
    }

    public int getGradientType() {
        return this.gradientType;
    }

    public int getIsTextGradientLinerHorizontal() {
        return this.gradientHorizontal;
    }

    @Override // widget.BaseTextView
    public int getMaxLines() {
        return this.maxLines;
    }

    public String getPatternPath() {
        return this.patternPath;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int[] getTextGradientColorList() {
        return this.textGradientColorList;
    }

    /**
     * Loads the named asset and turns the pattern on, or turns the pattern off for null while
     * keeping the last bitmap. Either way it switches the gradient off and clears its colors,
     * since a gradient would otherwise win in onDraw.
     */
    public void setPattern(String pattern) {
        InputStream inputStream;
        this.patternPath = pattern;
        if (pattern != null) {
            this.patternEnabled = true;
            Context context = getContext();
            String str = this.patternPath;
            AssetManager assets = context.getAssets();
            try {
                inputStream = assets.open("shader/" + str);
            } catch (IOException e) {
                inputStream = null;
            }
            this.patternBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        } else {
            this.patternEnabled = false;
        }
        this.gradientEnabled = false;
        this.textGradientColorList = null;
        invalidate();
    }

    /**
     * Only 1 turns the pattern on; any other value turns it off. The bitmap is kept, so turning
     * the pattern back on needs no reload.
     */
    public void setPatternOff(int patternOff) {
        boolean enabled = true;
        if (patternOff != 1) {
            enabled = false;
        }
        this.patternEnabled = enabled;
        invalidate();
    }

    @Override // widget.BaseTextView, android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes with unchanged dimensions are skipped, since the fit depends only on width and
        // height.
        if (w != oldw || h != oldh) {
            autoSizeText();
        }
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        autoSizeText();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        autoSizeText();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public final void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public void setLines(int lines) {
        super.setLines(lines);
        this.maxLines = lines;
        autoSizeText();
    }

    @Override // widget.BaseTextView
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        autoSizeText();
    }

    /**
     * Writes the static floor shared by every instance, then refits only this view.
     */
    public void setMinTextSize(float minTextSize) {
        AutoSizeGradientTextView.minTextSize = minTextSize;
        autoSizeText();
    }

    /**
     * Changes only the width; the outline also needs isStroke, which setStrokeColor or setIsStroke
     * turn on.
     */
    public void setOutlineSize(int width) {
        this.strokeWidth = width;
        invalidate();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public final void setSingleLine() {
        super.setSingleLine();
        this.maxLines = 1;
        autoSizeText();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            this.maxLines = 1;
        } else {
            // -1 marks no line limit for the multi-line measurement.
            this.maxLines = -1;
        }
        autoSizeText();
    }

    public void setIsStroke(boolean isStroke) {
        this.isStroke = isStroke;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        // Color 0 is fully transparent black, and passing it turns the outline off.
        if (color != 0) {
            this.isStroke = true;
        } else {
            this.isStroke = false;
        }
        invalidate();
    }

    @Override // widget.BaseTextView
    public void setTextSize(float size) {
        this.requestedTextSize = size;
        autoSizeText();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public final void setTextSize(int unit, float size) {
        Context context = getContext();
        // applyDimension converts the unit to pixels, so requestedTextSize is always in pixels;
        // the system resources serve when there is no context.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        this.requestedTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        autoSizeText();
    }

    @Override // widget.BaseTextView, android.widget.TextView
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        autoSizeText();
    }

    public final void autoSizeText() {
        // Does nothing before construction ends. After that the view must already be measured,
        // because a width of zero or less inside the paddings leaves the size unchanged.
        if (this.initialized) {
            // The cast truncates the floor to whole pixels, and every candidate is an integer
            // pixel size.
            int minTextSizeScaled = (int) minTextSize;
            int heightLimit = (getMeasuredHeight() - getCompoundPaddingBottom()) - getCompoundPaddingTop();
            this.availableWidth = (getMeasuredWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
            if (this.availableWidth > 0) {
                int targetTextSize = minTextSizeScaled;
                this.sizingPaint = new TextPaint(getPaint());
                RectF textRectF = this.textBounds;
                textRectF.right = this.availableWidth;
                textRectF.bottom = heightLimit;
                // The range runs from the floor to requestedTextSize - 1. If requestedTextSize is
                // at or below the floor, the loop never runs and the floor itself is applied.
                int bottom = ((int) this.requestedTextSize) - 1;
                int low = minTextSizeScaled;
                // binary search over the text sizes between the minimum and the requested size
                while (true) {
                    if (low > bottom) {
                        break;
                    } else {
                        // The unsigned shift halves the sum without going negative even if the sum
                        // overflows int.
                        int sizeToTry = (low + bottom) >>> 1;
                        AutoSizeHelper autoSizeHelper = this.autoSizer;
                        RectF availableSpaceRect = (RectF) autoSizeHelper.textRect;
                        AutoSizeGradientTextView autoSizeTextView = (AutoSizeGradientTextView) autoSizeHelper.textView;
                        autoSizeTextView.sizingPaint.setTextSize((float) sizeToTry);
                        TransformationMethod transformationMethod = autoSizeTextView.getTransformationMethod();
                        // Measures the transformed text, such as all caps, since that is what the
                        // view draws.
                        String sequence = transformationMethod != null ? transformationMethod.getTransformation(autoSizeTextView.getText(), autoSizeTextView).toString() : autoSizeTextView.getText().toString();
                        // -1 when the text fits at this size, 1 when it overflows
                        int result = 1;
                        boolean overflows = false;
                        if (autoSizeTextView.getMaxLines() == 1) {
                            // Single line: height is the font spacing and width is the unwrapped
                            // text width, so a long line overflows instead of wrapping.
                            availableSpaceRect.bottom = autoSizeTextView.sizingPaint.getFontSpacing();
                            availableSpaceRect.right = autoSizeTextView.sizingPaint.measureText(sequence);
                        } else {
                            // Wraps at availableWidth with the stored spacing; includepad true
                            // adds font padding to the measured height.
                            StaticLayout layout = new StaticLayout(sequence, autoSizeTextView.sizingPaint, autoSizeTextView.availableWidth, Layout.Alignment.ALIGN_NORMAL, autoSizeTextView.lineSpacingMultiplier, autoSizeTextView.lineSpacingExtra, true);
                            // Too many lines counts as overflow at once; otherwise the layout
                            // height and the widest line become the measured extent.
                            if (autoSizeTextView.getMaxLines() == -1 || layout.getLineCount() <= autoSizeTextView.getMaxLines()) {
                                availableSpaceRect.bottom = (float) layout.getHeight();
                                int lineCount = layout.getLineCount();
                                int attemptWidth = -1;
                                for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                                    int lineEnd = layout.getLineEnd(lineIndex);
                                    // Checks only breaks between lines; the last line is skipped
                                    // because it ends where the text ends.
                                    if (lineIndex < lineCount - 1 && lineEnd > 0 && lineEnd < sequence.length()) {
                                        char currentChar = sequence.charAt(lineEnd - 1);
                                        char nextChar = sequence.charAt(lineEnd);
                                        // a line broken inside a word counts as not fitting
                                        if (currentChar != ' ' && currentChar != '-') {
                                            overflows = true;
                                            break;
                                        }
                                    }
                                    // Tracks the widest line from truncated edges, so the width
                                    // compared is that of the widest line, not availableWidth.
                                    if (attemptWidth < layout.getLineRight(lineIndex) - layout.getLineLeft(lineIndex)) {
                                        attemptWidth = ((int) layout.getLineRight(lineIndex)) - ((int) layout.getLineLeft(lineIndex));
                                    }
                                }
                                if (!overflows) {
                                    availableSpaceRect.right = (float) attemptWidth;
                                }
                            } else {
                                overflows = true;
                            }
                        }
                        if (!overflows) {
                            // Moves the extent to the origin so contains compares only its size
                            // with textBounds.
                            availableSpaceRect.offsetTo(0.0f, 0.0f);
                            if (textRectF.contains(availableSpaceRect)) {
                                result = -1;
                            }
                        }
                        // A fit records low and searches higher; an overflow records sizeToTry - 1
                        // and searches lower; the last value recorded is applied. With a floor of
                        // 36 and 60 requested: 47 fits (low 48), 53 overflows (bottom 52), 50 fits
                        // (low 51), then 51 and 52 fit, low passes bottom, and 52 is applied.
                        if (result < 0) {
                            targetTextSize = low;
                            low = sizeToTry + 1;
                        } else if (result <= 0) {
                            targetTextSize = sizeToTry;
                            break;
                        } else {
                            bottom = sizeToTry - 1;
                            targetTextSize = bottom;
                        }
                    }
                }
                // Unit 0 is pixels. Calling the superclass bypasses this class's setTextSize,
                // which would store the result as requestedTextSize and start another search.
                super.setTextSize(0, (float) targetTextSize);
            }
        }
    }

    @Override // widget.BaseTextView, android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setAntiAlias(true);
        if (getShadowColor() != 0) {
            if (this.isStroke) {
                paint.setStyle(Style.FILL_AND_STROKE);
                paint.setColor(getShadowColor());
                paint.setStrokeWidth((float) (this.strokeWidth - 1));
            } else {
                paint.setStyle(Style.FILL);
            }
            // A zero-length gradient with two equal colors acts as a solid shader and replaces any
            // shader left from the previous draw.
            paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, getShadowColor(), getShadowColor(), TileMode.CLAMP));
            paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
            super.onDraw(canvas);
            // Cleared so the later passes draw without the shadow.
            paint.clearShadowLayer();
        }
        int textColor = getTextColors().getDefaultColor();
        if (this.isStroke && this.strokeWidth != 0) {
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth((float) this.strokeWidth);
            paint.setPathEffect(null);
            // The alpha-snapped stroke color goes in as a solid shader, so the shader rather than
            // the text color colors the outline.
            paint.setShader(new LinearGradient(0.0f, 0.0f, getTextSize(), getTextSize(), clampColorAlpha(this.strokeColor), clampColorAlpha(this.strokeColor), TileMode.CLAMP));
            super.onDraw(canvas);
            // Filling in the text color right after the stroke covers the inner half of the
            // outline, which is centered on the glyph edges.
            paint.setStyle(Style.FILL);
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, textColor, textColor, TileMode.CLAMP);
            this.currentShader = linearGradient;
            paint.setShader(linearGradient);
            super.onDraw(canvas);
        } else {
            // Without an outline, any shader from the shadow pass or the last draw is cleared
            // before the fill pass.
            paint.setShader(null);
        }
        if (this.gradientEnabled) {
            if (this.gradientType == 0) {
                paint.clearShadowLayer();
                paint.setStyle(Style.FILL);
                // An angle of -1 means none was set, so gradientHorizontal picks the direction.
                if (this.gradientAngle != -1.0f) {
                    Shader shader = null;
                    int[] colors = this.textGradientColorList;
                    // A LinearGradient built from a color array needs at least two colors; with
                    // fewer, the shader stays null and this pass draws in the paint's plain color.
                    if (colors != null && colors.length > 1) {
                        float angle = this.gradientAngle;
                        if (angle == 0.0f) {
                            shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 45.0f) {
                            shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 90.0f) {
                            shader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 135.0f) {
                            shader = new LinearGradient((float) getWidth(), 0.0f, 0.0f, (float) getHeight(), this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 180.0f) {
                            shader = new LinearGradient((float) getWidth(), 0.0f, 0.0f, 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 225.0f) {
                            shader = new LinearGradient((float) getWidth(), (float) getHeight(), 0.0f, 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 270.0f) {
                            shader = new LinearGradient(0.0f, (float) getHeight(), 0.0f, 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                        } else if (angle == 315.0f) {
                            shader = new LinearGradient(0.0f, (float) getHeight(), (float) getWidth(), 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                        } else {
                            // Angles other than the eight multiples of 45 fall back to the
                            // top-left to bottom-right diagonal, the same as 45.
                            shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.textGradientColorList, null, TileMode.CLAMP);
                        }
                    }
                    this.currentShader = shader;
                } else if (this.gradientHorizontal == 1) {
                    this.currentShader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, this.textGradientColorList, null, TileMode.CLAMP);
                } else {
                    this.currentShader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), this.textGradientColorList, null, TileMode.CLAMP);
                }
                paint.setShader(this.currentShader);
                super.onDraw(canvas);
            } else if (this.gradientType == 1) {
                paint.clearShadowLayer();
                if (this.gradientRadius != -1.0f) {
                    // the radius is a percentage of the shorter side
                    int shortSide = ((float) getWidth()) > ((float) getHeight()) ? getHeight() : getWidth();
                    // For 200x100 and a radius of 50, the radius is 100 * 50 / 100 = 50 pixels;
                    // zero or a negative value other than -1 gives 1 percent of the shorter side.
                    if (this.gradientRadius > 0.0f) {
                        this.currentShader = new RadialGradient(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (shortSide * this.gradientRadius) / 100.0f, this.textGradientColorList, null, TileMode.CLAMP);
                    } else {
                        this.currentShader = new RadialGradient(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, shortSide / 100.0f, this.textGradientColorList, null, TileMode.CLAMP);
                    }
                } else {
                    // For an unset radius, a wide view uses width - height when the integer ratio
                    // width / height is above 3 and height otherwise; a view that isn't wider uses
                    // width; the result is halved. 500x100 gives (500 - 100) / 2 = 200, and
                    // 200x100 gives 50.
                    this.currentShader = new RadialGradient(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (getWidth() > getHeight() ? getWidth() / getHeight() > 3 ? getWidth() - getHeight() : getHeight() : getWidth()) / 2.0f, this.textGradientColorList, null, TileMode.CLAMP);
                }
                paint.setShader(this.currentShader);
                super.onDraw(canvas);
            } else if (this.gradientType == 2) {
                paint.clearShadowLayer();
                // The center uses integer-halved sizes, so an odd width places it half a pixel
                // left of the true middle.
                this.currentShader = new SweepGradient((float) (getWidth() / 2), (float) (getHeight() / 2), this.textGradientColorList, null);
                paint.setShader(this.currentShader);
                super.onDraw(canvas);
            }
        } else if (this.patternEnabled) {
            if (this.patternBitmap != null) {
                // REPEAT tiles the bitmap from the view origin in both directions.
                paint.setShader(new BitmapShader(this.patternBitmap, TileMode.REPEAT, TileMode.REPEAT));
                super.onDraw(canvas);
            }
        } else {
            paint.setStyle(Style.FILL);
            // The plain text color as a solid shader replaces any shader left on the paint.
            LinearGradient textGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, textColor, textColor, TileMode.CLAMP);
            this.currentShader = textGradient;
            paint.setShader(textGradient);
            super.onDraw(canvas);
        }
        boolean drawn = this.gradientEnabled ? (this.gradientType >= 0 && this.gradientType <= 2) : (!this.patternEnabled || this.patternBitmap != null);
        // When no branch above drew, a final pass draws with whatever shader is left on the paint.
        if (!drawn) {
            paint.setStyle(Style.FILL);
            super.onDraw(canvas);
        }
    }

    /**
     * Passes the platform text view style with no attributes. The assignments below run only after
     * super() returns, so anything the superclass constructor triggered ran with initialized still
     * false.
     */
    public AutoSizeGradientTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
        int min = 0;
        this.gradientType = min;
        this.gradientRadius = 0.0f;
        this.gradientAngle = 0.0f;
        this.patternEnabled = false;
        this.gradientEnabled = false;
        this.isStroke = false;
        this.currentShader = null;
        this.textBounds = new RectF();
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.initialized = false;
        // Unit 2 is scaled pixels, so the floor becomes 12sp in pixels; because the field is
        // static, this resets the floor for every instance.
        minTextSize = TypedValue.applyDimension(2, 12.0f, getResources().getDisplayMetrics());
        // The style's text size becomes the upper bound of the search.
        this.requestedTextSize = getTextSize();
        this.sizingPaint = new TextPaint(getPaint());
        // 0 means no line limit was set while the superclass constructor ran, so -1 marks it
        // unlimited.
        if (this.maxLines == 0) {
            this.maxLines = -1;
        }
        this.autoSizer = new AutoSizeHelper(this);
        this.initialized = true;
        // -1 for both marks them unset, so onDraw takes the direction from gradientHorizontal and
        // derives the radius from the view size.
        this.gradientAngle = -1.0f;
        this.gradientRadius = -1.0f;
    }
}
