/*
 * Shows one editable text sticker as a RelativeLayout that stacks a background image, a border
 * image, an auto-sizing gradient text view and delete, rotate and scale handles. The first
 * constructor sets default field values and calls init, which builds the children, gives the
 * rotate and scale handles their touch handlers and puts a transform touch listener on the whole
 * view. Each styling setter applies its value to a child view and keeps a copy in a field.
 * getTextInfo collects those fields into a StickerStyle, and setTextInfo replays one through the
 * same setters in a fixed order. setBorderVisibility shows or hides the handles and the frame.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.sk.thumbnailmaker.R;

import fb.GestureListener;
import androidx.core.graphics.ColorUtils;
import app.imagepicker.AutoSizeGradientTextView;
import app.imagepicker.TransformListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Children are added in init in the order bgImage, borderImage, textView, deleteImage,
 * rotateImage, scaleImage. A RelativeLayout draws later children on top, so the handles stay above
 * the text and the text above the background.
 */
public final class StickerTextView extends RelativeLayout {

    /**
     * View alpha of the background layer on a 0–255 scale. setBgAlpha divides it by 255.
     */
    public int bgAlpha;
    public int bgColor;
    /**
     * Name of a tiled background drawable or asset. The string "0" means none, and setTextInfo
     * tests for exactly that value.
     */
    public String bgDrawable;
    public boolean borderVisible;
    public String text;
    public Bitmap bgBitmap;
    public ChangeListener changeListener;
    public Context context;
    public float gradientAngle;
    public int[] gradientColors;
    public float gradientRadius;
    public int gradientType;
    /**
     * Handle edge in pixels, 30 dp. With a density of 3 this is 90 px.
     */
    public int handleSize;
    /**
     * Box size in pixels, used both as the layout size and as the size of the tiled background
     * bitmap. It defaults to 200 dp square.
     */
    public int boxHeight;
    public int boxPadding;
    public int boxWidth;
    /**
     * Set to true both in the constructor and at the end of init. Nothing shown here reads it.
     */
    public boolean initialized;
    /**
     * While true, setText changes the text without playing the zoom-out animation.
     */
    public boolean isEditing;
    public boolean isLocked;
    public int lastState;
    public int lastRotation;
    public int lastX;
    public int lastY;
    public int minBoxSize;
    public int baseX;
    public int baseY;
    public int baseWidth;
    public int baseHeight;
    public Animation scaleInAnim;
    public Animation zoomInAnim;
    public Animation zoomOutAnim;
    public AutoSizeGradientTextView textView;
    public ImageView scaleImage;
    public ImageView borderImage;
    public ImageView bgImage;
    public ImageView deleteImage;
    public ImageView rotateImage;
    /**
     * Text opacity on a 0–100 scale, unlike bgAlpha and shadowAlpha, which use 0–255.
     */
    public int textAlpha;
    public int textColor;
    public int shadowRadius;
    public int shadowColor;
    public float shadowDy;
    public float shadowDx;
    /**
     * Alpha that setTextShadowColor and setTextShadowOpacity put into any nonzero shadowColor.
     */
    public int shadowAlpha;

    /**
     * Decimal string of a Gravity int such as "17". setTextInfo parses it back.
     */
    public String gravityText;
    public String fontName;
    /**
     * Layout margins as "left,top", for example "20,40". setTextInfo splits on the comma and
     * parses two ints.
     */
    public String positionText;
    public GestureDetector gestureDetector;

    /**
     * Created with mode 1 and attached to scaleImage, while rotateTouchListener is created with
     * mode 0 and attached to rotateImage.
     */
    public TouchHandler scaleTouchListener;
    public TouchHandler rotateTouchListener;

    public float touchStartY;
    public float touchStartX;
    public double startDistance;
    public double startAngle;
    public double anchorX;
    public float mainWidth;
    public float mainHeight;
    /**
     * Style code that setTextInfo maps to a typeface style. 0 reloads the plain font, 1 and 7 mean
     * bold, 2 and 5 italic, 3 and 6 bold italic.
     */
    public int typefaceStyle;
    public int outlineSize;
    public String textAlignText;
    public int strokeColor;
    // Set back to their start values when a saved text sticker is rebuilt (ThumbnailTask2).
    public String rotationValue;
    public Typeface textTypeface;
    public boolean dragging;
    public boolean resizing;
    public int touchMode;
    public float previousDistance;
    public int textSizeProgress;
    public String gradientName;
    public float letterSpacing;
    public int curveValue;
    public int lineSpacing;
    public boolean autoResize;

    /**
     * Sets every default before init, because init reads text and textColor when it configures
     * textView. shadowAlpha starts at 255, so the first nonzero shadow colour is fully opaque.
     */
    public StickerTextView(Context context) {
        super(context);
        initialized = true;
        startDistance = 0.0;
        touchStartX = 0.0f;
        touchStartY = 0.0f;
        startAngle = 0.0;
        anchorX = 0.0;
        mainWidth = 0.0f;
        mainHeight = 0.0f;
        bgAlpha = 255;
        bgColor = 0;
        bgDrawable = "0";
        textAlignText = "";
        typefaceStyle = 0;
        gravityText = "";
        positionText = "0,0";
        fontName = "";
        gestureDetector = null;
        borderVisible = false;
        isLocked = false;
        lastState = 0;
        shadowDx = 0.0f;
        changeListener = null;
        scaleTouchListener = new TouchHandler(this, 1);
        rotateTouchListener = new TouchHandler(this, 0);
        shadowColor = 0;
        shadowAlpha = 255;
        shadowRadius = 0;
        textAlpha = 100;
        textColor = Color.BLACK;
        text = "";
        shadowDy = 0.0f;
        boxPadding = 0;
        outlineSize = 0;
        strokeColor = 0;
        isEditing = false;
        minBoxSize = 0;
        init(context);
    }

    /**
     * Sets no defaults and does not call init, so every child view stays null and fields keep
     * their Java defaults.
     */
    public StickerTextView(Context context, int i) {
        super(context);
    }

    public boolean getBorderVisibility() {
        return this.borderVisible;
    }

    /**
     * Hiding the border also clears this view's own background, which init set to border_gray.
     */
    public void setBorderVisibility(boolean visibility) {
        this.borderVisible = visibility;
        if (!visibility) {
            this.borderImage.setVisibility(View.GONE);
            this.scaleImage.setVisibility(View.GONE);
            this.deleteImage.setVisibility(View.GONE);
            this.rotateImage.setVisibility(View.GONE);
            this.setBackgroundResource(0);
        } else {
            // The handles are shown and the text animated only when
            // the border was hidden.
            if (this.borderImage.getVisibility() != View.VISIBLE) {
                this.borderImage.setVisibility(View.VISIBLE);
                this.scaleImage.setVisibility(View.VISIBLE);
                this.deleteImage.setVisibility(View.VISIBLE);
                this.rotateImage.setVisibility(View.VISIBLE);
                this.setBackgroundResource(R.drawable.border_gray);
                this.textView.startAnimation(this.scaleInAnim);
            }
        }
    }

    /**
     * The context must be an Activity because of the cast below. The catch handles only
     * ArrayIndexOutOfBoundsException, so any other failure propagates to the constructor.
     */
    public final void init(Context context) {
        try {

            this.context = context;
            ((Activity) context).getWindowManager().getDefaultDisplay().getSize(new Point());
            this.textView = new AutoSizeGradientTextView(context);
            this.scaleImage = new ImageView(context);
            this.borderImage = new ImageView(context);
            this.bgImage = new ImageView(context);
            this.deleteImage = new ImageView(context);
            this.rotateImage = new ImageView(context);


            // Uses the system display density rather than the context's resources, so all sizes
            // are fixed dp values converted to pixels.
            handleSize = (int) (Resources.getSystem().getDisplayMetrics().density * 30);
            boxWidth = (int) (Resources.getSystem().getDisplayMetrics().density * 200);
            boxHeight = (int) (Resources.getSystem().getDisplayMetrics().density * 200);
            scaleImage.setImageResource(R.drawable.sticker_scale);
            bgImage.setImageResource(0);
            rotateImage.setImageResource(R.drawable.sticker_rotate);
            deleteImage.setImageResource(R.drawable.sticker_delete1);

            LayoutParams borderLayoutParams = new LayoutParams(boxWidth, boxHeight);
            LayoutParams scaleImageLayoutParams = new LayoutParams(handleSize, handleSize);


            // Rule 12 is ALIGN_PARENT_BOTTOM and 11 is ALIGN_PARENT_RIGHT, which puts the scale
            // handle in the bottom-right corner.
            scaleImageLayoutParams.addRule(12);
            scaleImageLayoutParams.addRule(11);
            LayoutParams rotateImageLayoutParams = new LayoutParams(handleSize, handleSize);
            // With 9, ALIGN_PARENT_LEFT, the rotate handle goes in the bottom-left corner. The
            // delete handle below uses 10, ALIGN_PARENT_TOP, with 9, which places it top-left.
            rotateImageLayoutParams.addRule(12);
            rotateImageLayoutParams.addRule(9);
            // -1 is MATCH_PARENT, so the text, border and background layers fill the box.
            LayoutParams textViewLayoutParams = new LayoutParams(-1, -1);
            textViewLayoutParams.addRule(17);
            LayoutParams deleteImageLayoutParams = new LayoutParams(handleSize, handleSize);
            deleteImageLayoutParams.addRule(10);
            deleteImageLayoutParams.addRule(9);
            LayoutParams borderImageLayoutParams = new LayoutParams(-1, -1);
            LayoutParams bgImageLayoutParams = new LayoutParams(-1, -1);

            this.setLayoutParams(borderLayoutParams);
            this.setBackgroundResource(R.drawable.border_gray);
            addView(this.bgImage);
            this.bgImage.setLayoutParams(bgImageLayoutParams);
            this.bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(this.borderImage);
            this.borderImage.setLayoutParams(borderImageLayoutParams);
            this.borderImage.setTag("border_iv");
            addView(this.textView);

            this.textView.setText(text);
            this.textView.setTextColor(textColor);
            this.textView.setOutlineSize(0);
            this.textView.setStrokeColor(0);
            // A shadow colour of 0 is transparent, so no shadow shows until a colour is set
            // through setTextShadowColor.
            this.textView.setShadowLayer(10.6f, 5.5f, 5.3f, 0);
            this.textView.setTextSize(400.0f);
            this.textView.setLayoutParams(textViewLayoutParams);
            // Centre, matching the default that setTextInfo falls back to.
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setMinTextSize(10.0f);
            addView(this.deleteImage);
            this.deleteImage.setLayoutParams(deleteImageLayoutParams);
            this.deleteImage.setOnClickListener(new DeleteClickListener(this));
            addView(this.rotateImage);
            this.rotateImage.setLayoutParams(rotateImageLayoutParams);
            this.rotateImage.setOnTouchListener(this.rotateTouchListener);
            addView(this.scaleImage);
            this.scaleImage.setLayoutParams(scaleImageLayoutParams);
            this.scaleImage.setTag("scale_iv");
            this.scaleImage.setOnTouchListener(this.scaleTouchListener);
            getRotation();
            this.scaleInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.textlib_scale_anim);
            this.zoomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.textlib_scale_zoom_out);
            this.zoomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.textlib_scale_zoom_in);
            // The detector has to exist before attachTouchListener, which copies this reference
            // into the transform listener. Swapping the two lines would leave the listener with a
            // null detector.
            this.gestureDetector = new GestureDetector(context, new GestureListener(this, 1));
            attachTouchListener();
            this.initialized = true;
        } catch(ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has this name, so callers treat any id of 0 or less
     * as not found.
     */
    public final int getDrawableId(String name) {
        try {
            return this.getResources().getIdentifier(name, "drawable", this.context.getPackageName());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Tiles the named drawable (or, failing that, the asset under "shader/") over a bitmap of the given size.
    public final Bitmap createShaderBitmap(Context context, String name, int width, int height) {
        Bitmap decodeResource = null;
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        // A drawable resource of this name takes precedence over an asset with the same name.
        if (getDrawableId(name) > 0) {
            Resources resources = context.getResources();
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            paint.setShader(new BitmapShader(BitmapFactory.decodeResource(resources, getDrawableId(name), new BitmapFactory.Options()), tileMode, tileMode));
        } else {
            InputStream inputStream;
            try {
                // This first open only checks that the asset exists. The stream is closed straight
                // away, and a second stream is opened for decoding.
                inputStream = this.getResources().getAssets().open("shader/" + name);
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AssetManager assets = this.getContext().getAssets();
                try (InputStream assetStream = assets.open("shader/" + name)) {
                    decodeResource = BitmapFactory.decodeStream(assetStream);
                } catch (IOException ignored) {
                }
                // REPEAT on both axes tiles the image when it is smaller than the requested
                // rectangle.
                Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
                paint.setShader(new BitmapShader(decodeResource, tileMode2, tileMode2));
            } else {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The output is a fresh bitmap, so the caller owns it.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawRect(rect, paint);
        // Only the asset-decoded tile reaches this variable. Once it has been drawn into
        // createBitmap it is no longer needed and is recycled.
        if (decodeResource != null && !decodeResource.isRecycled()) {
            decodeResource.recycle();
        }
        return createBitmap;
    }

    public final void resetScale() {
        // x and y are left unchanged. Only the size returns to boxWidth by
        // boxHeight.
        setX(getX());
        setY(getY());
        // Changes the existing params object in place and does not call setLayoutParams or
        // requestLayout.
        getLayoutParams().width = boxWidth;
        getLayoutParams().height = boxHeight;
    }

    /**
     * Always returns true. The fields are first reset, and then rotating, the view and the gesture
     * detector are set, before the listener is installed on the whole sticker.
     */
    public final boolean attachTouchListener() {
        TransformTouchListener transformTouchListener = new TransformTouchListener();
        transformTouchListener.gestureDetector = null;
        transformTouchListener.rotating = false;
        transformTouchListener.stickerView = null;
        // -1 marks that no pointer is being tracked yet.
        transformTouchListener.activePointerId = -1;
        transformTouchListener.tracker = new PointerTracker(new TransformListener(transformTouchListener));
        transformTouchListener.mode = 0;

        transformTouchListener.rotating = true;
        transformTouchListener.stickerView = this;
        transformTouchListener.gestureDetector = this.gestureDetector;
        setOnTouchListener(transformTouchListener);
        return true;
    }

    /**
     * Clears the solid colour, the tiled bitmap and bgDrawable first, so that the gradient is the
     * only background shown.
     */
    public final void setGradient(int[] colors, int type, float angle, float radius) {
        this.bgDrawable = "0";
        this.bgColor = 0;
        this.bgImage.setBackground(null);
        this.bgImage.setImageBitmap(null);
        this.bgImage.setBackgroundColor(0);
        this.gradientType = type;
        this.gradientAngle = angle;
        this.gradientRadius = radius;
        this.gradientColors = colors;
        // Angles are compared exactly: 0 gives LEFT_RIGHT, 45 BL_TR, 90 BOTTOM_TOP, 135 BR_TL, 180
        // RIGHT_LEFT, 225 TR_BL and 315 TL_BR. 270, and any other value such as 44.9, keeps
        // TOP_BOTTOM.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        if (angle != 0.0f) {
            if (angle != 45.0f) {
                if (angle != 90.0f) {
                    if (angle != 135.0f) {
                        if (angle != 180.0f) {
                            if (angle != 225.0f) {
                                if (angle != 270.0f && angle == 315.0f) {
                                    orientation = GradientDrawable.Orientation.TL_BR;
                                }
                            } else {
                                orientation = GradientDrawable.Orientation.TR_BL;
                            }
                        } else {
                            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        }
                    } else {
                        orientation = GradientDrawable.Orientation.BR_TL;
                    }
                } else {
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                }
            } else {
                orientation = GradientDrawable.Orientation.BL_TR;
            }
        } else {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        // The stored radius is doubled before it is applied, so a radius of 50 becomes 100 px.
        gradientDrawable.setGradientRadius(radius * 2.0f);
        // 0, 1 and 2 are GradientDrawable's LINEAR, RADIAL and SWEEP types. Any other value keeps
        // the drawable's default type.
        if (type == 0) {
            gradientDrawable.setGradientType(0);
        } else {
            if (type == 1) {
                gradientDrawable.setGradientType(1);
            } else {
                if (type == 2) {
                    gradientDrawable.setGradientType(2);
                }
            }
        }
        // When colors is null the fields are still updated and the background stays cleared, with
        // no gradient applied.
        if (colors != null) {
            this.bgImage.setBackground(gradientDrawable);
        }
    }

    /**
     * A non-null colour list turns a text pattern off and the gradient on. A null list turns both
     * off and sets angle and radius to -1, but leaves the gradient type as it was.
     */
    public final void setTextGradient(int[] colors, int type, int horizontal, float angle, float radius) {
        AutoSizeGradientTextView textView = this.textView;
        if (colors != null) {
            textView.patternEnabled = false;
            textView.gradientEnabled = true;
            textView.gradientType = type;
            textView.gradientAngle = angle;
            textView.gradientHorizontal = horizontal;
            textView.gradientRadius = radius;
        } else {
            textView.patternEnabled = false;
            textView.gradientEnabled = false;
            textView.gradientAngle = -1.0f;
            textView.gradientRadius = -1.0f;
            textView.gradientHorizontal = 0;
        }
        // Stored even when null, and getTextInfo serialises it back as the JSON string "null".
        textView.textGradientColorList = colors;
        textView.invalidate();
    }

    public int getBgAlpha() {
        return this.bgAlpha;
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public String getBgDrawable() {
        return this.bgDrawable;
    }

    public String getFontName() {
        return this.fontName;
    }

    /**
     * Truncates the float offset toward zero, so 3.7 returns 3.
     */
    public int getLeftSadow() {
        return (int)this.shadowDx;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    public int getOutercolor() {
        return this.strokeColor;
    }

    public int getOutersize() {
        return this.outlineSize;
    }

    /**
     * Reads the colour from the text view, while getOutercolor returns the copy kept in
     * strokeColor.
     */
    public int getStrokeColor() {
        return this.textView.getStrokeColor();
    }

    public int getStrokeWidth() {
        return this.textView.getStrokeWidth();
    }

    public String getText() {
        return this.textView.getText().toString();
    }

    public int getTextAlpha() {
        return this.textAlpha;
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * Each StickerStyle field is paired with a value of this view, for example width holds
     * boxWidth and height holds boxHeight. setTextInfo reads the same fields
     * back, so a pairing changed here must be changed there too.
     */
    public StickerStyle getTextInfo() {
        StickerStyle info = new StickerStyle();
        info.posX = getX();
        info.posY = getY();
        info.width = this.boxWidth;
        info.height = this.boxHeight;
        info.text = this.text;
        info.fontName = this.fontName;
        info.textColor = this.textColor;
        info.textAlpha = this.textAlpha;
        info.shadowColor = this.shadowColor;
        info.shadowSize = this.shadowRadius;
        info.bgColor = this.bgColor;
        info.bgDrawable = this.bgDrawable;
        info.bgAlpha = this.bgAlpha;
        // Saves the rotation of the whole sticker view, which setTextInfo restores with
        // setRotation.
        info.rotation = getRotation();
        info.bgGradientType = this.gradientType;
        // Gson writes a null array as the string "null", which is why setTextInfo rejects that
        // literal before it parses.
        info.bgGradientColors = new Gson().toJson(this.gradientColors);
        info.bgGradientAngle = this.gradientAngle;
        info.bgGradientRadius = this.gradientRadius;
        // These four values are always written as 0 and are not read from any field.
        info.textAlign = 0;
        info.textSize = 0;
        info.lineSpacing = 0;
        info.borderWidth = 0;
        info.fontStyle = this.typefaceStyle;
        info.position = this.positionText;
        // Saved as the decimal Gravity int. CENTER is 17, CENTER_VERTICAL plus LEFT is 19, and
        // CENTER_VERTICAL plus RIGHT is 21.
        info.gravity = String.valueOf(this.textView.getGravity());

        info.alignText = this.textAlignText;
        info.shadowDx = this.shadowDx;

        info.shadowDy = this.shadowDy;

        info.textGradientType = this.textView.getGradientType();

        info.textGradientOn = this.textView.gradientEnabled;
        info.textGradientHorizontal = this.textView.getIsTextGradientLinerHorizontal();

        info.textGradientOrientation = this.textView.getGradientOrientation();
        info.textGradientRadius = this.textView.getGradientRadius();
        info.textGradientAngle = this.textView.getGradientAngle();
        info.textGradientColors = new Gson().toJson(this.textView.getTextGradientColorList());
        info.patternOn = this.textView.patternEnabled;
        info.patternPath = this.textView.getPatternPath();
        info.outlineSize = this.outlineSize;
        info.outlineColor = this.strokeColor;
        return info;
    }

    public int getTextShadowColor() {
        return this.shadowColor;
    }

    public int getTextShadowOpacity() {
        return this.shadowAlpha;
    }

    public int getTextShadowProg() {
        return this.shadowRadius;
    }

    public int getTopBottomSadow() {
        return (int) this.shadowDy;
    }

    /**
     * Order matters. setTextColor clears any pattern, so the gradient or pattern is applied after
     * the colour. A nonzero bgColor or a gradient resets bgDrawable to "0", so either one wins
     * over a saved drawable.
     */
    public final void setTextInfo(StickerStyle info) {
        this.boxWidth = info.width;
        this.boxHeight = info.height;
        this.text = info.text;
        this.fontName = info.fontName;
        this.textColor = info.textColor;
        this.textAlpha = info.textAlpha;
        this.shadowColor = info.shadowColor;
        this.shadowRadius = info.shadowSize;
        this.bgColor = info.bgColor;
        this.bgDrawable = info.bgDrawable;
        this.bgAlpha = info.bgAlpha;
        this.typefaceStyle = info.fontStyle;
        this.positionText = info.position;
        this.gravityText = info.gravity;
        this.outlineSize = info.outlineSize;
        this.strokeColor = info.outlineColor;
        this.shadowDx = info.shadowDx;
        this.shadowDy = info.shadowDy;
        setText(this.text);
        setTextFont(this.fontName);
        setTextColor(this.textColor);
        setTextAlpha(this.textAlpha);
        String textGradient = info.textGradientColors;
        // A saved text gradient takes precedence, and the pattern is applied only when there is no
        // gradient.
        if (textGradient != null && !textGradient.isEmpty() && !info.textGradientColors.equals("null")) {
            setTextGradient((int[]) new Gson().fromJson(info.textGradientColors, int[].class), info.textGradientType, info.textGradientHorizontal, info.textGradientAngle, info.textGradientRadius);
        } else {
            String pattern = info.patternPath;
            if (pattern != null && !pattern.isEmpty() && !info.patternPath.equals("null")) {
                setPattern(info.patternPath);
            }
        }
        if (this.shadowColor != 0) {
            // Recovers the opacity from the colour's top byte before the colour is reapplied. For
            // example, 0x80FF0000 gives a shadowAlpha of 128, and the unsigned shift keeps the
            // result in 0–255.
            this.shadowAlpha = this.shadowColor >>> 24;
        }
        setTextShadowColor(this.shadowColor);
        setTextShadowProg(this.shadowRadius);
        if (this.bgColor != 0) {
            // setBgColor also sets bgDrawable to "0", so with a nonzero colour the drawable check
            // below finds "0" and skips the drawable.
            setBgColor(this.bgColor);
        } else {
            this.bgImage.setBackgroundColor(0);
        }
        String bgGradient = info.bgGradientColors;
        // setGradient clears bgColor and sets bgDrawable to "0", so a saved gradient also stops a
        // saved drawable from loading.
        if (bgGradient != null && !bgGradient.isEmpty() && !info.bgGradientColors.equals("null")) {
            setGradient((int[]) new Gson().fromJson(info.bgGradientColors, int[].class), info.bgGradientType, info.bgGradientAngle, info.bgGradientRadius);
        }
        if (this.bgDrawable.equals("0")) {
            this.bgImage.setImageBitmap(null);
        } else {
            setBgDrawable(this.bgDrawable);
        }
        setBgAlpha(this.bgAlpha);
        setRotation(info.rotation);
        // The outline is only applied to the view when its colour is nonzero. A size saved with
        // colour 0 is kept in outlineSize but is not shown.
        if (info.outlineColor != 0) {
            setStrokeColor(info.outlineColor);
            setTextOutlLine(info.outlineSize);
        }
        // Both conditions are true for the same strings, so the block runs for any non-empty
        // gravityText.
        if (!this.gravityText.isEmpty() || !this.gravityText.equalsIgnoreCase("")) {
            try {
                // A value that does not parse is caught and leaves the gravity as it was. A value
                // that parses but is not 17, 19 or 21 falls back to CENTER.
                int gravity = Integer.parseInt(this.gravityText);
                if (gravity == Gravity.CENTER) {
                    this.textView.setGravity(Gravity.CENTER);
                } else if (gravity == 19) {
                    this.textView.setGravity(19);
                } else if (gravity == 21) {
                    this.textView.setGravity(21);
                } else {
                    this.textView.setGravity(Gravity.CENTER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Styles 1 to 7 derive a styled face from the typeface that setTextFont set earlier. Style
        // 4, and any unlisted value, leaves that typeface unchanged.
        if (this.typefaceStyle == 0) {
            setTextFont(this.fontName);
        } else if (this.typefaceStyle == 1) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD);
        } else if (this.typefaceStyle == 2) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.ITALIC);
        } else if (this.typefaceStyle == 3) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else if (this.typefaceStyle == 5) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.ITALIC);
        } else if (this.typefaceStyle == 6) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else if (this.typefaceStyle == 7) {
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD);
        }
        // An empty position restores the saved coordinates with the margins left as they are.
        if (this.positionText.equals("")) {
            getLayoutParams().width = this.boxWidth;
            getLayoutParams().height = this.boxHeight;
            setX(info.posX);
            setY(info.posY);
            return;
        }
        // positionText holds the "left,top" margins; the stored position is offset by them
        String[] parts = this.positionText.split(",");
        // The position must hold two integers separated by a comma. Anything else throws
        // NumberFormatException or ArrayIndexOutOfBoundsException, and this method does not catch
        // them.
        int leftMargin = Integer.parseInt(parts[0]);
        int topMargin = Integer.parseInt(parts[1]);
        ((LayoutParams) getLayoutParams()).leftMargin = leftMargin;
        ((LayoutParams) getLayoutParams()).topMargin = topMargin;
        getLayoutParams().width = this.boxWidth;
        getLayoutParams().height = this.boxHeight;
        // The saved offset is shifted back by the margins. With posX 300 and a left margin of
        // 20, x becomes 280.
        setX(info.posX + leftMargin * -1);
        setY(info.posY + topMargin * -1);
    }

    /**
     * Maps 0–255 to view alpha, so 128 gives about 0.502.
     */
    public void setBgAlpha(int progress) {
        this.bgImage.setAlpha(((float) progress) / 255.0f);
        this.bgAlpha = progress;
    }

    /**
     * Clears the drawable name, the background drawable and the bitmap, so the solid colour is the
     * only background shown.
     */
    public void setBgColor(int color) {
        this.bgDrawable = "0";
        this.bgColor = color;
        this.bgImage.setBackground(null);
        this.bgImage.setImageBitmap(null);
        this.bgImage.setBackgroundColor(color);
    }

    /**
     * The tile bitmap is made at the current box size, so it is sized to boxWidth by boxHeight at
     * the time of the call.
     */
    public void setBgDrawable(String str) {
        this.bgDrawable = str;
        this.bgImage.setBackground(null);
        this.bgImage.setImageBitmap(null);
        try {
            this.bgBitmap = this.createShaderBitmap(this.context, str, this.boxWidth, this.boxHeight);
            this.bgImage.setImageBitmap(this.bgBitmap);
            // On success bgColor becomes 0, so the background colour set below is transparent
            // behind the bitmap.
            this.bgColor = 0;
        } catch (Exception e) {
            // On failure the exception message is recorded as a Crashlytics custom key, and the
            // previous bgColor is reapplied below.
            FirebaseCrashlytics.getInstance().setCustomKey("setBgDrawable", e.getMessage());
        }
        this.bgImage.setBackgroundColor(this.bgColor);
    }

    /**
     * Every shadow setter passes all four shadow values again, because setShadowLayer replaces the
     * whole shadow at once.
     */
    public void setLeftRightShadow(float left_right) {
        this.shadowDx = left_right;
        this.textView.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
    }

    public void setPattern(String str) {
        this.textView.setPattern(str);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.textView.setStrokeColor(color);
    }

    public void setStrokeOff(boolean isStroke) {
        this.textView.setIsStroke(isStroke);
        invalidate();
    }

    /**
     * A NullPointerException is caught and printed, leaving text unchanged if it came from
     * setText.
     */
    public void setText(String str) {
        try {
            this.textView.setText(str);
            this.text = str;
            if (!this.isEditing) {
                this.textView.startAnimation(this.zoomOutAnim);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a 0–100 scale, so 75 gives alpha 0.75.
     */
    public void setTextAlpha(int progress) {
        this.textView.setAlpha(((float) progress) / 100.0f);
        this.textAlpha = progress;
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
        // Clearing the pattern lets the solid colour show.
        this.textView.setPattern(null);
        this.textColor = color;
    }

    public void setTextFont(String s) {
        try {

            // substitute fonts that are no longer bundled
            if ("NexaRustSans-Black.otf".equalsIgnoreCase(s)) {
                s = "ArchivoBlack-Regular.ttf";
            } else if ("NexaRustScriptL-0.otf".equalsIgnoreCase(s)) {
                s = "Satisfy-Regular.ttf";
            }

            // The name "default" loads font/Default.ttf, while other names load font/<name>.
            // fontName is assigned only after the typeface is set.
            if (s.equals("default")) {
                Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/Default.ttf");
                this.textView.setTypeface(typeface);
                this.fontName = s;
                return;
            }

            Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/" + s);
            this.textView.setTypeface(typeface);
            this.fontName = s;
        } catch (Exception e) {
        }
    }

    public void setTextOutlLine(int outline) {
        this.outlineSize = outline;
        this.textView.setOutlineSize(outline);
    }

    /**
     * A nonzero colour has its alpha replaced by shadowAlpha, so 0xFFFF0000 with shadowAlpha 128
     * becomes 0x80FF0000. A colour of 0 is kept as 0, which means a later opacity change cannot
     * bring the shadow back.
     */
    public void setTextShadowColor(int color) {
        this.shadowColor = color;
        if (color != 0) {
            this.shadowColor = ColorUtils.setAlphaComponent(color, this.shadowAlpha);
            this.textView.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        } else {
            this.textView.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
        }
    }

    /**
     * The alpha is stored even while the shadow colour is 0, so the next nonzero colour passed to
     * setTextShadowColor picks it up.
     */
    public void setTextShadowOpacity(int progress) {
        this.shadowAlpha = progress;
        if (this.shadowColor != 0) {
            this.shadowColor = ColorUtils.setAlphaComponent(this.shadowColor, progress);
        }
        this.textView.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        this.textView.invalidate();
    }

    /**
     * The progress value is passed straight through as the blur radius in pixels.
     */
    public void setTextShadowProg(int progress) {
        this.shadowRadius = progress;
        this.textView.setShadowLayer(progress, this.shadowDx, this.shadowDy, this.shadowColor);
    }

    public void setTopBottomShadow(float top_bottom) {
        this.shadowDy = top_bottom;
        this.textView.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
    }

    /**
     * Delegates entirely to setTextInfo, with the same ordering and failure behaviour.
     */
    public final void applyTextInfo(StickerStyle info) {
        setTextInfo(info);
    }

    /** Lays the restored sticker out at its box size. */
    public final void initView() {
        resetScale();
    }

    /**
     * Returns the listener stored by setCallback. It is null until one is set.
     */
    public ChangeListener getCallback() {
        return this.changeListener;
    }

    public void setCallback(ChangeListener listener) {
        this.changeListener = listener;
    }
}
