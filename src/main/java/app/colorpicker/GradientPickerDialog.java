/*
 * Shows a dialog for editing a multi-color gradient and hands the result to a ThumbnailActivity
 * when the user saves. The static create() method builds and configures an instance, loads preset
 * gradients from the GradientColors.json asset and seeds the first swatches. The user can add or
 * remove swatches, within minSwatches and maxSwatches. Each swatch is a ColorViewHolder kept in
 * swatches, with its view at the same index in gradientColorView. The hue picker, the
 * black-to-white seek bar and the RGB and hex fields all write to selectedSwatch. On save, onClick
 * builds a GradientModel for the active linear, radial or sweep style. dismiss() and
 * onDetachedFromWindow() null almost every field, so an instance is used once and a new one comes
 * from create().
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.view.gradientView.ColorPickerGradientSeekBar;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatHorizontalScrollView;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatScrollView;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerHuePicker;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerRootView;
import com.sk.thumbnailmaker.adview.DispatchClickListener;

import app.imagepicker.ResultDispatcher;
import app.tasks2.ResourceHandler;
import app.ui.tagged.TaggedDelegate;
import touch.RotationTouchListener;
import app.theme.PickerThemeContext;
import huepicker.ColorPickerCallback;
import thumbnail.image.AdConfigHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance is its own listener for the hue picker, every button click, the Done key of the
 * edit fields and the reverse checkbox. onClick therefore tells the sources apart only by view id.
 */
public final class GradientPickerDialog extends Dialog
        implements ColorPickerCallback, View.OnClickListener, TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Height in pixels of each swatch box: 30 dp converted with the display density in create().
     * swatchWidth is the matching 50 dp value.
     */
    public int swatchHeight;
    /**
     * Starts at -1, like previewHeight. On save, a positive width and height make the gradient
     * center half the preview size and the radial size come from computeBrushSize. Otherwise
     * previewCenterX/Y and radialScale are used.
     */
    public int previewWidth;
    /**
     * The edit field whose input waits to be applied. scheduleDelayedUpdate reads it, and
     * applyEditorInput sets it back to null after every run that passes its checks.
     */
    public EditText pendingEditText;
    public TextView xOffsetLabel;
    public ColorPickerHuePicker huePicker;
    /**
     * Gap in pixels around each swatch (5 dp). It goes on the left and right in portrait and on
     * the top and bottom otherwise.
     */
    public int swatchMargin;
    public GradientAdapter gradientAdapter ;
    public TextView yOffsetLabel;
    public int previewHeight;
    /**
     * Corner radius for each swatch's rounded shape: the sum of two dimension resources, read once
     * in create().
     */
    public int cornerRadius;
    public ColorPickerCompatScrollView gradientScrollView;
    public TextView linearLabel;
    /**
     * Paired with mainRunnable. onClick posts that runnable 500 ms after each accepted add or
     * remove, and releaseResources removes it before nulling both.
     */
    public Handler mainHandler;
    public TextView radialLabel;
    public DeferredAction mainRunnable;
    /**
     * Holds the Configuration orientation read in create(); 1 is portrait. addSwatch uses it to
     * choose horizontal or vertical margins.
     */
    public int orientation;
    public ColorPickerCompatHorizontalScrollView colorScrollView;
    public TextView sweepLabel;
    /**
     * Set to true by an accepted add or remove click. While it is true, later add and remove
     * clicks are ignored.
     */
    public boolean addingColor;
    public ShapeDrawable swatchShape;
    public RelativeLayout swatchContainer;
    public TextView colorPickerLabel;
    public ColorPickerRootView colorPickerRoot;
    public Drawable addIconDefault;
    /**
     * Reassigned three times inside each addSwatch call. After the call it holds the match-parent
     * params of the last overlay view.
     */
    public LinearLayout.LayoutParams swatchParams;
    public TextView styleLabel;
    public ThumbnailActivity thumbnailActivity;
    public Drawable addIconSelected;
    public ImageView swatchImage;
    public TextView presetLabel;
    /**
     * Paired with delayedRunnable: scheduleDelayedUpdate posts it with a 500 ms delay, and
     * releaseResources cancels and clears both.
     */
    public Handler delayHandler;
    public PorterDuffColorFilter addTintDefault;
    public EditText etColorBlue;
    public ImageView previewImage;
    public ImageView swatchOverlay;
    public PorterDuffColorFilter addTintSelected;
    public DeferredAction delayedRunnable;
    public ImageView linearSelectedIcon;
    public EditText etColorGreen;
    public ImageView radialSelectedIcon;
    public ImageView btnAddColor;
    /**
     * currentRed, currentGreen and currentBlue give the two channels that an RGB field edit does
     * not change. applyEditorInput combines them with the typed value.
     */
    public int currentRed;
    public EditText etColorRed;
    public ImageView sweepSelectedIcon;
    public ImageView btnRemoveColor;
    public int currentGreen;
    public EditText etHexCode;
    public ImageView btnClose;
    /**
     * Background of each swatch's selection overlay. It is assigned only inside the themed block
     * of create(), and addSwatch does nothing while it is null.
     */
    public Drawable swatchBackground;
    public int currentBlue;
    public TextView btnSave;
    public LinearLayout linearDegreeLayout;
    public LinearLayout gradientColorView;
    /**
     * Bitmap drawn once from the rotation drawable in create(). It is recycled and nulled in
     * releaseResources.
     */
    public Bitmap rotationBitmap;
    public TextView hexLabel;
    public LinearLayout radialRadiusLayout;
    public TextView redLabel;
    public Bitmap tempBitmap;

    /**
     * The swatch being edited. Hue changes and edit-field input write to its actualColor.
     * addSwatch replaces it with each new swatch, and remove moves it to a neighbour.
     */
    public ColorViewHolder selectedSwatch;
    public LinearLayout xOffsetLayout;
    public TextView greenLabel;
    /**
     * Accumulates the rotations applied by rotatePreview and is used as the rotation button's
     * image matrix. create() resets it if it already exists.
     */
    public Matrix rotationMatrix;
    /**
     * Shared between two uses: updateHueFromColor and onHueChanged store black, color, white for
     * the seek bar, while refreshPreview and save store the swatch colors. It holds whichever was
     * written last.
     */
    public int[] currentColors;
    public LinearLayout yOffsetLayout;
    public TextView blueLabel;
    public ImageView rotationButton;
    public TextView xLabel;
    public LinearLayout rotationLayout;
    public TextView yLabel;
    public View toolbarShadow;
    /**
     * Preset gradients parsed from the JSON asset, in file order. The adapter shows them, and
     * setColors matches color arrays against them by index.
     */
    public ArrayList gradientPresets ;
    public int pendingIndex;
    /**
     * Pivot handed to the preview drawable. It starts at -1, and save uses it only when the
     * preview size fields are not both positive.
     */
    public int previewCenterX;
    public View previewShadow;
    public int previewCenterY;
    /**
     * Measured size of the rotation button, used as the pivot in rotatePreview. It stays 0 if the
     * button was measured before its first layout.
     */
    public int rotationHeight;
    /**
     * Ordered list of ColorViewHolder swatches. Its order always matches the child order of
     * gradientColorView, because add, remove and reverse change both at the same index.
     */
    public ArrayList swatches ;
    public View colorPickerShadow;
    /**
     * Counter that gives each new swatch its view id, tag and itemId. It only grows, so swatches
     * created in one dialog get distinct values.
     */
    public int nextSwatchId;
    public int rotationWidth;
    /**
     * Color set the dialog was last seeded with. The add button cycles through its colors to
     * choose each new swatch's color.
     */
    public ColorGradient currentGradient ;
    public View styleShadow;
    /**
     * Index into currentGradient's colors for the next added swatch. It starts at -1, so the first
     * add uses index 0.
     */
    public int presetIndex;
    public RelativeLayout linearStyleButton;
    /**
     * Upper limit on swatches (5). The add click, setColors and the add button's look all compare
     * against it. minSwatches (2) is the matching lower limit.
     */
    public int maxSwatches;
    public RelativeLayout radialStyleButton;
    public int minSwatches;
    public RelativeLayout sweepStyleButton;
    public String defaultColorHex;
    public AppCompatSeekBar radialSeekBar;
    /**
     * Angle in degrees used by the linear and sweep previews and written into the saved model's
     * orientation.
     */
    public int linearAngle;
    /**
     * Copy of the preset that matches the current colors, if any. Its free flag goes into the
     * saved model, and 0 is used when it is null.
     */
    public ColorGradient selectedGradient ;
    /**
     * Radius value for the radial preview drawable. It is also the saved radius percentage when
     * the preview size is not known.
     */
    public float radialScale;
    /**
     * Rebuilt by createPreviewDrawable on every refresh or save. Callers set its center, colors
     * and angle afterwards, calling invalidateGradient after each change.
     */
    public ColorGradientDrawable previewDrawable ;
    public AppCompatSeekBar xOffsetSeekBar;
    /**
     * Radial radius slider value: the radial label shows it plus one, and the saved model radius
     * is (radialProgress + 1) × 1.5.
     */
    public int radialProgress;
    public TextView titleLabel;
    public PickerThemeContext themedContext;
    /**
     * Current style: 1 linear, 2 radial, 3 sweep, as assigned by the three style button branches
     * of onClick. Any other value is treated as linear by selectActiveStyle.
     */
    public int activeStyle;
    public TextView previewLabel;
    public AppCompatSeekBar yOffsetSeekBar;
    /**
     * Index in gradientPresets of the preset that matched last, or -1 when none has matched yet.
     */
    public int selectedIndex;
    public TextView linearDegreeLabel;
    public ColorPickerGradientSeekBar gradientSeekBar;
    /**
     * Used with gradientTypeThreshold while parsing presets. When true, entries at index threshold
     * or later are stored with free flag 0 instead of 1.
     */
    public boolean autoSelectLast;
    public int swatchWidth;
    public CheckBox reverseCheckBox;
    /**
     * Number of leading presets that keep free flag 1 when autoSelectLast is true; with 10,
     * indexes 0–9 get 1.
     */
    public int gradientTypeThreshold;
    public TextView radialDegreeLabel;
    public RecyclerView gradientRecycler;
    /**
     * Gates both delayed paths: scheduleDelayedUpdate posts nothing, and applyEditorInput with z
     * false does nothing, unless it is true.
     */
    public boolean hexInputEnabled;
    /**
     * The four watchers are kept as fields so clearViews can remove the exact instances that
     * create() attached.
     */
    private TextWatcher hexWatcher;
    private TextWatcher blueWatcher;
    private TextWatcher greenWatcher;
    private TextWatcher redWatcher;

    @Override
    public final void onHueChanged(float hue) {
        // Builds a fully saturated, full-brightness color from the picked hue; for example, hue
        // 120 gives opaque pure green.
        int colorFromHSV = Color.HSVToColor(new float[]{hue, 1.0f, 1.0f});
        ColorViewHolder colorViewHolder = this.selectedSwatch;
        if (colorViewHolder != null) {
            // Only actualColor changes here. The color field that getColors reads is left as it
            // was.
            colorViewHolder.actualColor = colorFromHSV;
        }
        // Seek bar stops run from black through the picked hue to white, so the slider can darken
        // or lighten the hue.
        this.currentColors = new int[]{Color.BLACK, colorFromHSV, Color.WHITE};
        ColorPickerGradientSeekBar colorPickerGradientSeekBar = this.gradientSeekBar;
        if (colorPickerGradientSeekBar != null) {
            colorPickerGradientSeekBar.setColor(this.currentColors);
        }
    }
    @Override
    public final void onProgressChanged(int i) {
    }
    @Override
    public final void onPickerStopped() {
    }

    /**
     * Only calls the Dialog constructor. Every field and view binding is set up in create(), so an
     * instance built this way has null views and lists.
     */
    public GradientPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Maps a radial slider value and a preview width and height to a radius value, with a lower
     * bound of 0.1.
     */
    public static float computeBrushSize(int num1, int num2, int num3) {
        // Example: num1 19, sizes 400 and 200 give 300 × 20 × 2.5 / 100 + 0.05 = 150.05. num1 0
        // with sizes 1 and 1 gives 0.075, which is raised to 0.1.
        float brushSize = (num2 + num3) / 2.0f * (num1 + 1) * 2.5f / 100.0f + 0.05f;
        return Math.max(0.1f, brushSize);
    }


    /**
     * Builds a fully wired dialog or returns null when AdConfigHolder rejects the context. The
     * steps run in order: theme and defaults, content view, view lookups, listeners, theming,
     * preset loading, then seeding swatches and the style.
     */
    public static GradientPickerDialog create(Context context) {
        GradientPickerDialog gradientPickerDialog;
        if (AdConfigHolder.isContextValid(context)) {
            // The same themed context serves as the dialog context, the inflater source and the
            // themedContext field that later methods check before doing work.
            PickerThemeContext pickerThemeContext = new PickerThemeContext(context, R.style.ColorPickerLight);
            gradientPickerDialog = new GradientPickerDialog(pickerThemeContext, R.style.ColorPickerLight);
            gradientPickerDialog.gradientPresets = new ArrayList<>();
            // center X of preview
            gradientPickerDialog.previewCenterX = -1;
            // center Y of preview
            gradientPickerDialog.previewCenterY = -1;

            // added swatch Color
            gradientPickerDialog.swatches = new ArrayList<>();
            gradientPickerDialog.nextSwatchId = 0;
            gradientPickerDialog.currentGradient = new ColorGradient();
            // Paired with the add handler, which increments before use, so the first added color
            // is index 0 of currentGradient.
            gradientPickerDialog.presetIndex = -1;
            // maximum 5 color add
            gradientPickerDialog.maxSwatches = 5;
            // minimum 2 color add
            gradientPickerDialog.minSwatches = 2;
            // default white  color
            gradientPickerDialog.defaultColorHex = "#ffffffff";

            gradientPickerDialog.linearAngle = 0;
            // The two radial values start matched: progress 19 makes the label show 20 and the
            // saved radius 30.
            gradientPickerDialog.radialScale = 19.0f;
            gradientPickerDialog.radialProgress = 19;
            // Active style set as Linear
            gradientPickerDialog.activeStyle = 1;
            gradientPickerDialog.selectedIndex = -1;
            // With these two settings, only the first ten parsed presets get free flag 1.
            gradientPickerDialog.autoSelectLast = true;
            gradientPickerDialog.gradientTypeThreshold = 10;
            gradientPickerDialog.hexInputEnabled = false;
            gradientPickerDialog.pendingEditText = null;
            gradientPickerDialog.swatchBackground = null;

            // Placeholder only; it is overwritten from the configuration a few lines below when
            // the theme context is valid.
            gradientPickerDialog.orientation = -1;
            gradientPickerDialog.rotationBitmap = null;

            gradientPickerDialog.themedContext = pickerThemeContext;
            gradientPickerDialog.previewWidth = -1;
            gradientPickerDialog.previewHeight = -1;

            if (AdConfigHolder.isContextValid(gradientPickerDialog.themedContext)) {
                Resources resources = gradientPickerDialog.themedContext.getResources();
                // Sizes are converted from dp with rounding; at density 2.0, width is (int) 100.5
                // = 100 px, height 60 px and margin 10 px.
                float f = resources.getDisplayMetrics().density;
                // swatch width and height
                gradientPickerDialog.swatchWidth = (int) ((50.0f * f) + 0.5f);
                gradientPickerDialog.swatchHeight = (int) ((30.0f * f) + 0.5f);
                // this is margin of each color box
                gradientPickerDialog.swatchMargin = (int) ((f * 5.0f) + 0.5f);
                int radius = (int) gradientPickerDialog.themedContext.getResources().getDimension(R.dimen.ob_color_picker_style_radius_width);
                // Adds the style radius width and the common radius, both in pixels from
                // getDimension, into one corner radius.
                gradientPickerDialog.cornerRadius = radius + ((int) gradientPickerDialog.themedContext.getResources().getDimension(R.dimen.ob_color_picker_common_radius));
                // Stores and reads the configuration orientation in one step. The local copy
                // decides the soft input mode below.
                int orientation = gradientPickerDialog.orientation = gradientPickerDialog.themedContext.getResources().getConfiguration().orientation;
                if (gradientPickerDialog.getWindow() != null) {
                    // remove title from the dialog
                    gradientPickerDialog.getWindow().requestFeature(1);
                    // In portrait, setSoftInputMode(2) requests that the soft keyboard start
                    // hidden when the dialog window gains focus.
                    if (orientation == 1) {
                        gradientPickerDialog.getWindow().setSoftInputMode(2);
                    }
                }
                // Two handler and DeferredAction pairs, told apart by the second argument.
                // releaseResources removes each posted runnable before clearing it.
                gradientPickerDialog.mainHandler = new Handler();
                gradientPickerDialog.mainRunnable = new DeferredAction(gradientPickerDialog, 0);
                gradientPickerDialog.delayHandler = new Handler();
                gradientPickerDialog.delayedRunnable = new DeferredAction(gradientPickerDialog, 1);

                // set root layout for color picker
                gradientPickerDialog.setContentView( LayoutInflater.from(pickerThemeContext).inflate(R.layout.gradient_dialog_root, null));
                // Renders the rotation drawable once into an ARGB_8888 bitmap of its intrinsic
                // size. A null drawable leaves rotationBitmap null.
                if (gradientPickerDialog.rotationBitmap == null) {
                    Drawable drawable = pickerThemeContext.getResources().getDrawable(R.drawable.color_picker_rotation, pickerThemeContext.getTheme());
                    if (drawable != null) {
                        gradientPickerDialog.rotationBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(gradientPickerDialog.rotationBitmap);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        drawable.draw(canvas);
                    }
                }
                // Reuses an existing matrix by resetting it, so no rotation carries over from
                // earlier use.
                Matrix matrix = gradientPickerDialog.rotationMatrix;
                if (matrix == null) {
                    gradientPickerDialog.rotationMatrix = new Matrix();
                } else {
                    matrix.reset();
                }
                // All lookups depend on setContentView having run above; before it, findViewById
                // would return null and the casts below would bind nothing.
                gradientPickerDialog.huePicker = (ColorPickerHuePicker)   gradientPickerDialog.findViewById(R.id.hueBarGradient);// ColorPickerHuePicker
                gradientPickerDialog.btnSave = (TextView)   gradientPickerDialog.findViewById(R.id.btnSave);//btnSave
                gradientPickerDialog.btnClose = (ImageView)   gradientPickerDialog.findViewById(R.id.btnClose);// btnClose
                gradientPickerDialog.colorPickerRoot = (ColorPickerRootView)   gradientPickerDialog.findViewById(R.id.colorPickerRootGradient);// colorPickerRootGradient
                gradientPickerDialog.gradientSeekBar = (ColorPickerGradientSeekBar) gradientPickerDialog.findViewById(R.id.colorSlider);// colorSlider
                gradientPickerDialog.titleLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtDialogTitle);// txtDialogTitle
                gradientPickerDialog.styleLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtStyle);// txtStyle
                gradientPickerDialog.previewLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtPreview1);// txtPreview1
                gradientPickerDialog.colorPickerLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtColorPicker);// txtColorPicker
                gradientPickerDialog.presetLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtGradientPreset1);//txtGradientPreset1
                gradientPickerDialog.linearLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtColorLinear);// txtColorLinear
                gradientPickerDialog.radialLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtColorRadial);//txtColorRadial
                gradientPickerDialog.sweepLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtColorSweep);//txtColorSweep
                gradientPickerDialog.hexLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtHex1);//txtHex1
                gradientPickerDialog.redLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtReds);// txtReds
                gradientPickerDialog.greenLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtGreens);//txtGreens
                gradientPickerDialog.blueLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtBlues);// txtBlues
                gradientPickerDialog.xLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtX);// txtX
                gradientPickerDialog.yLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtY);// txtY
                gradientPickerDialog.toolbarShadow = gradientPickerDialog.findViewById(R.id.toolbarShadowViews);// toolbarShadowViews
                gradientPickerDialog.styleShadow = gradientPickerDialog.findViewById(R.id.styleShadowView);// styleShadowView
                gradientPickerDialog.previewShadow = gradientPickerDialog.findViewById(R.id.previewShadowView1);//previewShadowView1
                gradientPickerDialog.colorPickerShadow = gradientPickerDialog.findViewById(R.id.colorPickerShadowView);// colorPickerShadowView

                gradientPickerDialog.linearDegreeLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtLinearDegree);//txtLinearDegree
                gradientPickerDialog.radialDegreeLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtRadialDegree);
                gradientPickerDialog.xOffsetLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtXTransaction);// txtXTransaction
                gradientPickerDialog.yOffsetLabel = (TextView)   gradientPickerDialog.findViewById(R.id.txtYTransaction);// txtYTransaction

                gradientPickerDialog.xOffsetSeekBar = (AppCompatSeekBar)   gradientPickerDialog.findViewById(R.id.xTransactionControl);// xTransactionControl
                gradientPickerDialog.yOffsetSeekBar = (AppCompatSeekBar)   gradientPickerDialog.findViewById(R.id.yTransactionControl);// yTransactionControl

                gradientPickerDialog.linearDegreeLayout = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layLinearDegree);// layLinearDegree
                gradientPickerDialog.xOffsetLayout = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layXTransaction);// layXTransaction
                gradientPickerDialog.yOffsetLayout = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layYTransaction);//  layYTransaction
                gradientPickerDialog.radialRadiusLayout = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layRadialRadius);//layRadialRadius
                gradientPickerDialog.gradientRecycler = (RecyclerView)   gradientPickerDialog.findViewById(R.id.listAllGradientColorsGr);// listAllGradientColorsGr
                gradientPickerDialog.etColorRed = (EditText)   gradientPickerDialog.findViewById(R.id.etColorReds);// etColorReds
                gradientPickerDialog.etColorGreen = (EditText)   gradientPickerDialog.findViewById(R.id.etColorGreen1);// etColorGreen1
                gradientPickerDialog.etColorBlue = (EditText)   gradientPickerDialog.findViewById(R.id.etColorBlue1);// etColorBlue1
                gradientPickerDialog.etHexCode = (EditText)   gradientPickerDialog.findViewById(R.id.etColorHexCodes);// etColorHexCodes
                gradientPickerDialog.linearStyleButton = (RelativeLayout)   gradientPickerDialog.findViewById(R.id.btnLayLinearGradient);// btnLayLinearGradient
                gradientPickerDialog.radialStyleButton = (RelativeLayout)   gradientPickerDialog.findViewById(R.id.btnLayRadialGradient);// btnLayRadialGradient
                gradientPickerDialog.sweepStyleButton = (RelativeLayout)   gradientPickerDialog.findViewById(R.id.btnLaySweepGradient);// btnLaySweepGradient
                gradientPickerDialog.radialSelectedIcon = (ImageView)   gradientPickerDialog.findViewById(R.id.imgSelectedRadialGradient);// imgSelectedRadialGradient
                gradientPickerDialog.linearSelectedIcon = (ImageView)   gradientPickerDialog.findViewById(R.id.imgSelectedLinearGradient);//imgSelectedLinearGradient
                gradientPickerDialog.sweepSelectedIcon = (ImageView)  gradientPickerDialog.findViewById(R.id.imgSelectedSweepGradient);// imgSelectedSweepGradient

                gradientPickerDialog.previewImage = (ImageView)   gradientPickerDialog.findViewById(R.id.imgPreviewGradient);// imgPreviewGradient

                // addOnGlobalLayoutListener
                gradientPickerDialog.previewImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(gradientPickerDialog, 0));
                // The preview's global layout listener was registered just above, before the
                // remaining controls are looked up.
                gradientPickerDialog.rotationLayout = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layRotationDegree);// layRotationDegree
                gradientPickerDialog.reverseCheckBox = (CheckBox)   gradientPickerDialog.findViewById(R.id.chkReverse);// chkReverse
                gradientPickerDialog.rotationButton = (ImageView)   gradientPickerDialog.findViewById(R.id.btnLinearGradientRotation);//btnLinearGradientRotation
                Drawable checkBox_Drawable = pickerThemeContext.getDrawable(R.drawable.checkbox_selector);


                gradientPickerDialog.reverseCheckBox.setButtonDrawable(checkBox_Drawable);

                gradientPickerDialog.gradientScrollView = (ColorPickerCompatScrollView)   gradientPickerDialog.findViewById(R.id.scrollViewGradient);// scrollViewGradient
                gradientPickerDialog.colorScrollView = (ColorPickerCompatHorizontalScrollView)   gradientPickerDialog.findViewById(R.id.multipleColorScrollView);// multipleColorScrollView
                gradientPickerDialog.radialSeekBar = (AppCompatSeekBar)   gradientPickerDialog.findViewById(R.id.radialControl);//radialControl

                // This runs before the first layout pass, when getHeight and getWidth report 0, so
                // both sizes may stay 0 here.
                if (gradientPickerDialog.rotationHeight == 0 || gradientPickerDialog.rotationWidth == 0) {
                    View view = gradientPickerDialog.rotationButton;
                    if (view != null) {
                        gradientPickerDialog.rotationHeight = view.getHeight();
                        gradientPickerDialog.rotationWidth = gradientPickerDialog.rotationButton.getWidth();
                    }
                }
                gradientPickerDialog.gradientColorView = (LinearLayout)   gradientPickerDialog.findViewById(R.id.layGradientColorView);// layGradientColorView


                // Touches on the rotation button go to a RotationTouchListener built with this
                // dialog, which is also passed to rotatePreview's callers.
                gradientPickerDialog.rotationButton.setOnTouchListener(new RotationTouchListener(2, gradientPickerDialog));


                // listeners
                gradientPickerDialog.rotationButton.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(gradientPickerDialog, 1));
                // The radial slider's changes are handled by SeekBarListener with tag 0 and this
                // dialog.
                gradientPickerDialog.radialSeekBar.setOnSeekBarChangeListener(new SeekBarListener(gradientPickerDialog, 0));
                gradientPickerDialog.linearStyleButton.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.radialStyleButton.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.sweepStyleButton.setOnClickListener(gradientPickerDialog);

                // Each RGB field gets its own RangeInputFilter, told apart by channel index 0, 1
                // and 2.
                gradientPickerDialog.etColorRed.setFilters(new InputFilter[]{new RangeInputFilter(0)});
                gradientPickerDialog.etColorGreen.setFilters(new InputFilter[]{new RangeInputFilter(1)});
                gradientPickerDialog.etColorBlue.setFilters(new InputFilter[]{new RangeInputFilter(2)});
                gradientPickerDialog.reverseCheckBox.setOnCheckedChangeListener(gradientPickerDialog);

                // OnEditorActionListener setup
                gradientPickerDialog.etColorRed.setOnEditorActionListener(gradientPickerDialog);
                gradientPickerDialog.etColorGreen.setOnEditorActionListener(gradientPickerDialog);
                gradientPickerDialog.etColorBlue.setOnEditorActionListener(gradientPickerDialog);
                gradientPickerDialog.etHexCode.setOnEditorActionListener(gradientPickerDialog);

                // The picker reports to onHueChanged. A maximum of 360 lets its progress be a hue
                // in degrees, matching the truncated hue that updateHueFromColor writes back.
                gradientPickerDialog.huePicker.setOnHuePickedListener(gradientPickerDialog);
                gradientPickerDialog.huePicker.setRefreshOnStopProgress(false);
                gradientPickerDialog.huePicker.setMax(360);
                gradientPickerDialog.huePicker.setProgress(50);
                ColorPickerHuePicker colorPickerHuePicker = gradientPickerDialog.huePicker;
                // The picker is given both scroll views; clearViews clears these references again.
                colorPickerHuePicker.verticalScrollView = gradientPickerDialog.gradientScrollView;
                colorPickerHuePicker.horizontalScrollView = gradientPickerDialog.colorScrollView;

                // Moves on the black-to-white seek bar are handled by a TaggedDelegate with tag 10
                // and this dialog.
                gradientPickerDialog.gradientSeekBar.setOnColorChangeListener(new TaggedDelegate(10, gradientPickerDialog));


                gradientPickerDialog.btnAddColor = (ImageView)   gradientPickerDialog.findViewById(R.id.imgAddNewColor);// imgAddNewColor
                gradientPickerDialog.btnRemoveColor = (ImageView)   gradientPickerDialog.findViewById(R.id.imgRemoveColor);// imgRemoveColor
                gradientPickerDialog.btnSave.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.rotationLayout.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.btnClose.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.btnAddColor.setOnClickListener(gradientPickerDialog);
                gradientPickerDialog.btnRemoveColor.setOnClickListener(gradientPickerDialog);
                // Tags 0–3 tell the watchers apart: 0 hex, 1 blue, 2 green, 3 red, matching the
                // fields they are added to below.
                gradientPickerDialog.hexWatcher = new TextChangeListener(0, gradientPickerDialog);
                gradientPickerDialog.blueWatcher = new TextChangeListener(1, gradientPickerDialog);
                gradientPickerDialog.greenWatcher = new TextChangeListener(2, gradientPickerDialog);
                gradientPickerDialog.redWatcher = new TextChangeListener(3, gradientPickerDialog);
                gradientPickerDialog.etHexCode.addTextChangedListener(gradientPickerDialog.hexWatcher);
                gradientPickerDialog.etColorBlue.addTextChangedListener(gradientPickerDialog.blueWatcher);
                gradientPickerDialog.etColorGreen.addTextChangedListener(gradientPickerDialog.greenWatcher);
                gradientPickerDialog.etColorRed.addTextChangedListener(gradientPickerDialog.redWatcher);
                // Theming runs only when the root view was found. It also creates swatchBackground
                // and the add and remove icons and tints; addSwatch and updateAddRemoveButtons do
                // nothing without them.
                if (gradientPickerDialog.colorPickerRoot != null) {
                    gradientPickerDialog.etHexCode.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.etColorRed.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.etColorGreen.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.etColorBlue.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.etHexCode.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.etColorRed.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.etColorGreen.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.etColorBlue.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.linearDegreeLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.radialDegreeLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.xOffsetLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.yOffsetLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.hexLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.redLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.greenLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.blueLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.reverseCheckBox.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.xLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.yLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerEditText));
                    gradientPickerDialog.linearSelectedIcon.setImageDrawable(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.radialSelectedIcon.setImageDrawable(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.sweepSelectedIcon.setImageDrawable(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    gradientPickerDialog.swatchBackground = gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext);
                    gradientPickerDialog.styleLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerGroupTitleText));
                    gradientPickerDialog.previewLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerGroupTitleText));
                    gradientPickerDialog.colorPickerLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerGroupTitleText));
                    gradientPickerDialog.presetLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerGroupTitleText));
                    gradientPickerDialog.linearLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerColorPickerName));
                    gradientPickerDialog.radialLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerColorPickerName));
                    gradientPickerDialog.sweepLabel.setTextColor(gradientPickerDialog.themedContext.getColor(R.color.colorPickerColorPickerName));
                    gradientPickerDialog.toolbarShadow.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.drop_shadow_light_theme));
                    gradientPickerDialog.styleShadow.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.drop_shadow_light_theme));
                    gradientPickerDialog.previewShadow.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.drop_shadow_light_theme));
                    gradientPickerDialog.colorPickerShadow.setBackground(gradientPickerDialog.themedContext.getDrawable(R.drawable.drop_shadow_light_theme));
                    gradientPickerDialog.addIconDefault = gradientPickerDialog.themedContext.getDrawable(R.drawable.add_gradient_default_dark);
                    gradientPickerDialog.addIconSelected = gradientPickerDialog.themedContext.getDrawable(R.drawable.add_gradient_selected);
                    gradientPickerDialog.addTintDefault = new PorterDuffColorFilter(gradientPickerDialog.themedContext.getColor(R.color.colorPickerAddGradientDefaultColor), PorterDuff.Mode.SRC_IN);
                    gradientPickerDialog.addTintSelected = new PorterDuffColorFilter(gradientPickerDialog.themedContext.getColor(R.color.colorPickerAddGradientSelected), PorterDuff.Mode.SRC_IN);
                    gradientPickerDialog.radialSeekBar.setProgressDrawable(gradientPickerDialog.themedContext.getDrawable(R.drawable.tb_color_picker_seekbar_progress_light_theme));
                }
                try {
                    // The asset must be a JSON object whose "gradient_colors" array holds objects
                    // with a "colors" array and an int "gradientType".
                    String assetsString = AdConfigHolder.readAssetText(gradientPickerDialog.themedContext,"GradientColors.json");

                    JSONArray jSONArray = new JSONObject(assetsString).getJSONArray("gradient_colors");
                    if (jSONArray != null) {
                        ArrayList<ColorGradient> adapter= gradientPickerDialog.gradientPresets;
                        if (adapter != null) {
                            adapter.clear();
                            // Only the first two entries of each colors array are read; entries
                            // with fewer than two colors throw and end the loading.
                            for (int i = 0; i < jSONArray.length(); i++) {
                                int[] iArr = new int[2];
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                JSONArray jSONArray2 = jSONObject.getJSONArray("colors");
                                iArr[0] = Color.parseColor(AdConfigHolder.normalizeColorCode(jSONArray2.get(0).toString()));
                                iArr[1] = Color.parseColor(AdConfigHolder.normalizeColorCode(jSONArray2.get(1).toString()));
                                // The free flag passed to each preset defaults to 1 and drops to 0
                                // for indexes at or past the threshold when autoSelectLast is set.
                                int i4 = jSONObject.getInt("gradientType");
                                int i6 = 1;
                                if (gradientPickerDialog.autoSelectLast && i > gradientPickerDialog.gradientTypeThreshold - 1) {
                                    i6 = 0;
                                }
                                gradientPickerDialog.gradientPresets.add(new ColorGradient(i4, i6, iArr));
                            }
                        }
                    }

                } catch (Throwable e) {
                    // Any failure, such as a missing asset, bad JSON or an unparsable color, ends
                    // the loop. Presets added before the failure stay in the list.
                    e.printStackTrace();
                }
                // The adapter gets this dialog and the preset list itself, so later changes to
                // gradientPresets reach it.
                gradientPickerDialog.gradientAdapter = new GradientAdapter(gradientPickerDialog, new ResourceHandler(20), gradientPickerDialog.gradientPresets);

                // Portrait shows presets in a horizontal strip; other orientations use a
                // one-column vertical grid.
                if (gradientPickerDialog.themedContext.getResources().getConfiguration().orientation == 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pickerThemeContext);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    gradientPickerDialog.gradientRecycler.setLayoutManager(linearLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(pickerThemeContext, 1);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    gradientPickerDialog.gradientRecycler.setLayoutManager(gridLayoutManager);
                }
                gradientPickerDialog.gradientRecycler.setAdapter(gradientPickerDialog.gradientAdapter);
                ArrayList<ColorGradient> arrayList = gradientPickerDialog.gradientPresets;
                // With at least one preset, the first one becomes the selection and its colors
                // seed the swatches.
                if (arrayList != null && arrayList.size() > 0) {
                    gradientPickerDialog.selectedGradient = (ColorGradient) gradientPickerDialog.gradientPresets.get(0);
                    gradientPickerDialog.selectedIndex = 0;
                    gradientPickerDialog.currentGradient.setColors(((ColorGradient) gradientPickerDialog.gradientPresets.get(0)).getColors());
                    gradientPickerDialog.gradientAdapter.selectedPosition = 0;
                    // Its view holder usually does not exist before the first layout; when lookup
                    // returns null, only selectedPosition records the choice.
                    GradientViewHolder gradientViewHolder = (GradientViewHolder) gradientPickerDialog.gradientAdapter.recyclerView.findViewHolderForAdapterPosition(0);
                    if (gradientViewHolder != null) {
                        gradientViewHolder.selectCard.setBackgroundResource(R.drawable.ob_cs_select_border);
                        gradientViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    }
                    gradientPickerDialog.gradientAdapter.e();
                } else {
                    // With no presets loaded, the swatches start from blue and green.
                    gradientPickerDialog.currentGradient.setColors(new int[]{Color.BLUE, Color.GREEN});
                }
                // Passing false skips the preset lookup in setColors; this call only builds the
                // swatch views and list.
                gradientPickerDialog.setColors(gradientPickerDialog.currentGradient.getColors(), false);
                // Runs the linear button's click handler, since activeStyle is 1 here, to set the
                // style icons, control layouts and adapter type.
                gradientPickerDialog.selectActiveStyle();
            }
        } else {
            gradientPickerDialog = null;
        }
        return gradientPickerDialog;
    }

    /**
     * Adds a rotation to the button's matrix, then redraws the gradient preview. The preview uses
     * linearAngle, which this method does not change.
     */
    public static void rotatePreview(GradientPickerDialog dialog, int degrees) {
        Matrix matrix = dialog.rotationMatrix;
        if (matrix != null && dialog.rotationButton != null) {
            // The pivot is the button center, so with rotationWidth 80 and rotationHeight 80 each
            // call turns the image about (40, 40) by the given degrees.
            matrix.postRotate(degrees, dialog.rotationWidth / 2.0f, dialog.rotationHeight / 2.0f);
            dialog.rotationButton.setImageMatrix(dialog.rotationMatrix);
        }
        dialog.refreshPreview();
    }

    // Re-applies the pending input after a delay; hex input only once it has six characters.
    public static void scheduleDelayedUpdate(GradientPickerDialog dialog) {
        // Needs both handler fields, a pending field, hexInputEnabled true and non-empty text;
        // otherwise nothing is posted.
        if (dialog.delayHandler != null && dialog.delayedRunnable != null) {
            EditText editText = dialog.pendingEditText;
            if (editText != null && dialog.hexInputEnabled && editText.getText() != null && !dialog.pendingEditText.getText().toString().isEmpty()) {
                // The red, green and blue fields post after any non-empty text.
                if (dialog.pendingEditText.getId() != dialog.etHexCode.getId()) {
                    dialog.delayHandler.postDelayed(dialog.delayedRunnable, 500L);
                    return;
                }
                // The hex field posts only at exactly six characters; five or seven characters
                // post nothing.
                if (dialog.pendingEditText.getText() != null && dialog.pendingEditText.getText().length() == 6) {
                    dialog.delayHandler.postDelayed(dialog.delayedRunnable, 500L);
                }
            }
        }
    }


    public final void addSwatch(int num, boolean z) {
        // Creates one swatch: a container with a rounded color image and a selection overlay. It
        // inserts the swatch right after the selected one and makes it the new selection. It does
        // not check maxSwatches; callers do.
        int paddingEnd = this.swatchMargin;
        if (this.colorPickerRoot != null && this.swatchBackground != null && AdConfigHolder.isContextValid(this.themedContext) && this.gradientSeekBar != null) {
            int indexOf = 0;
            // Inserts after the selected swatch. With no selection or an empty list the index is
            // 0, and a selection not in the list also yields 0 since indexOf returns -1.
            if (this.selectedSwatch != null && this.swatches != null && this.swatches.size() > 0) {
                indexOf = this.swatches.indexOf(this.selectedSwatch) + 1;
            }
            this.swatchContainer = new RelativeLayout(this.themedContext);
            this.swatchParams = new LinearLayout.LayoutParams(this.swatchWidth, this.swatchHeight);
            // Portrait lays swatches out in a row, so the margin goes left and right; other
            // orientations stack them, so it goes top and bottom.
            if (this.orientation == 1) {
                this.swatchParams.setMargins(paddingEnd, 0, paddingEnd, 0);
            } else {
                this.swatchParams.setMargins(0, paddingEnd, 0, paddingEnd);
            }
            // The id, tag and holder itemId all take the same counter value. Selection matching
            // compares itemId.
            this.swatchContainer.setId(this.nextSwatchId);
            this.swatchContainer.setLayoutParams(this.swatchParams);
            this.swatchContainer.setTag(Integer.valueOf(this.nextSwatchId));
            // Clicks on a swatch go to a DispatchClickListener with tag 3 and this dialog.
            this.swatchContainer.setOnClickListener(new DispatchClickListener(this, 3));
            this.swatchImage = new ImageView(this.themedContext);
            this.swatchParams = new LinearLayout.LayoutParams(-1, -1);
            this.swatchImage.setLayoutParams(this.swatchParams);
            float paddingBottom = (float) this.cornerRadius;
            // RoundRectShape takes eight radii, an x and y pair for each of the four corners, all
            // set to cornerRadius here.
            this.swatchShape = new ShapeDrawable(new RoundRectShape(new float[]{paddingBottom, paddingBottom, paddingBottom, paddingBottom, paddingBottom, paddingBottom, paddingBottom, paddingBottom}, null, null));
            this.swatchShape.getPaint().setColor(num);
            this.swatchImage.setBackground(this.swatchShape);
            this.swatchOverlay = new ImageView(this.themedContext);
            this.swatchParams = new LinearLayout.LayoutParams(-1, -1);
            this.swatchOverlay.setLayoutParams(this.swatchParams);
            this.swatchOverlay.setBackground(this.swatchBackground);
            // The new holder replaces selectedSwatch even when z is false, so a run of calls
            // leaves the last added swatch selected.
            this.selectedSwatch = new ColorViewHolder();
            this.selectedSwatch.gradientColorLayout = this.swatchContainer;
            this.selectedSwatch.colorImageView = this.swatchImage;
            this.selectedSwatch.selectionImageView = this.swatchOverlay;
            this.selectedSwatch.color = num;
            this.selectedSwatch.actualColor = num;
            // 50 is the seek bar position stored for a new swatch; applyEditorInput also moves the
            // bar to 50 after typed input.
            this.selectedSwatch.blackAndWhitePosition = 50;
            this.selectedSwatch.itemId = this.nextSwatchId;
            this.selectedSwatch.gradientColorLayout.addView(this.selectedSwatch.colorImageView);
            this.swatchContainer.addView(this.selectedSwatch.selectionImageView);
            // Both branches insert at the same index in the view container and in swatches,
            // keeping list index and child index equal.
            if (this.reverseCheckBox.isChecked()) {
                this.gradientColorView.addView(this.swatchContainer, indexOf);
                this.swatches.add(indexOf, this.selectedSwatch);
            } else {
                this.gradientColorView.addView(this.swatchContainer, indexOf);
                this.swatches.add(indexOf, this.selectedSwatch);
            }
            // The counter moves on only after the swatch is in place, so the next swatch gets a
            // new id.
            this.nextSwatchId++;
            // With z true, only the new swatch's overlay stays visible. The seek bar and hue
            // picker then load that swatch's position and actual color.
            if (this.selectedSwatch != null && z) {
                Iterator it = this.swatches.iterator();
                while (it.hasNext()) {
                    ColorViewHolder colorViewHolder = (ColorViewHolder) it.next();
                    if (this.selectedSwatch.itemId == colorViewHolder.itemId) {
                        colorViewHolder.selectionImageView.setVisibility(View.VISIBLE);
                        this.gradientSeekBar.setPosition(this.selectedSwatch.blackAndWhitePosition, false);
                        updateHueFromColor(this.selectedSwatch.actualColor);
                    } else {
                        colorViewHolder.selectionImageView.setVisibility(View.GONE);
                    }
                }
            }
            // Refreshes the add and remove icons for the new count.
            updateAddRemoveButtons();
        }
    }


    @Override
    public final void dismiss() {
        // The window is dismissed first, then listeners and view references are dropped, then the
        // remaining state is released.
        super.dismiss();
        clearViews();
        releaseResources();
    }

    /**
     * Clears non-view state. Each step checks for null, so a second run after dismiss and detach
     * finds nothing left to release.
     */
    public final void releaseResources() {
        if (this.themedContext != null) {
            this.themedContext = null;
        }
        if (this.rotationBitmap != null) {
            // Bitmaps are recycled before being nulled so their pixel memory is freed right away.
            this.rotationBitmap.recycle();
            this.rotationBitmap = null;
        }
        if (this.tempBitmap != null) {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (this.rotationMatrix != null) {
            this.rotationMatrix = null;
        }
        if (this.thumbnailActivity != null) {
            this.thumbnailActivity = null;
        }
        if (this.swatchBackground != null) {
            this.swatchBackground = null;
        }
        if (this.currentColors != null) {
            this.currentColors = null;
        }
        if (this.swatches != null) {
            this.swatches.clear();
            this.swatches = null;
        }
        if (this.selectedSwatch != null) {
            this.selectedSwatch = null;
        }
        if (this.swatchShape != null) {
            this.swatchShape = null;
        }
        if (this.addIconDefault != null) {
            this.addIconDefault = null;
        }
        if (this.addIconSelected != null) {
            this.addIconSelected = null;
        }
        // The pending runnable is removed before the handler is dropped, so it cannot run after
        // the fields it uses are nulled.
        if (!(this.mainHandler == null || this.mainRunnable == null)) {
            this.mainHandler.removeCallbacks(this.mainRunnable);
            this.mainHandler = null;
            this.mainRunnable = null;
        }
        if (this.currentGradient != null) {
            this.currentGradient = null;
        }
        if (!(this.delayHandler == null || this.delayedRunnable == null)) {
            this.delayHandler.removeCallbacks(this.delayedRunnable);
            this.delayHandler = null;
            this.delayedRunnable = null;
        }
        // The preset list is emptied before the field is nulled. The adapter holds the same list,
        // so it empties too.
        if (this.gradientPresets != null) {
            this.gradientPresets.clear();
        }
        this.gradientPresets = null;
        this.addTintDefault = null;
        this.addTintSelected = null;
        this.hexInputEnabled = false;
        this.pendingEditText = null;
        // These scalars go back to the values create() assigns. Other fields, such as
        // radialProgress and presetIndex, keep their current values.
        this.activeStyle = 1;
        this.selectedIndex = -1;
        this.radialScale = 19.0f;
        this.linearAngle = 0;
        this.previewCenterX = -1;
        this.previewCenterY = -1;
        this.selectedGradient = null;
    }

    /**
     * Detaches listeners from every bound view and drops the view references. Each step checks for
     * null, so repeated calls find nothing left to clear.
     */
    public final void clearViews() {
        if (this.btnSave != null) {
            // Removing the listener keeps a view that outlives the dialog from calling back into
            // it.
            this.btnSave.setOnClickListener(null);
            this.btnSave = null;
        }
        if (this.btnClose != null) {
            this.btnClose.setOnClickListener(null);
            this.btnClose = null;
        }
        if (this.hexLabel != null) {
            this.hexLabel = null;
        }
        if (this.redLabel != null) {
            this.redLabel = null;
        }
        if (this.greenLabel != null) {
            this.greenLabel = null;
        }
        if (this.blueLabel != null) {
            this.blueLabel = null;
        }
        if (this.xLabel != null) {
            this.xLabel = null;
        }
        if (this.yLabel != null) {
            this.yLabel = null;
        }
        if (this.titleLabel != null) {
            this.titleLabel = null;
        }
        if (this.previewLabel != null) {
            this.previewLabel = null;
        }
        if (this.linearDegreeLabel != null) {
            this.linearDegreeLabel = null;
        }
        if (this.radialDegreeLabel != null) {
            this.radialDegreeLabel = null;
        }
        if (this.xOffsetLabel != null) {
            this.xOffsetLabel = null;
        }
        if (this.yOffsetLabel != null) {
            this.yOffsetLabel = null;
        }
        if (this.linearLabel != null) {
            this.linearLabel = null;
        }
        if (this.radialLabel != null) {
            this.radialLabel = null;
        }
        if (this.sweepLabel != null) {
            this.sweepLabel = null;
        }
        if (this.colorPickerLabel != null) {
            this.colorPickerLabel = null;
        }
        if (this.styleLabel != null) {
            this.styleLabel = null;
        }
        if (this.presetLabel != null) {
            this.presetLabel = null;
        }
        if (this.etColorBlue != null) {
            this.etColorBlue.setOnClickListener(null);
            this.etColorBlue.setOnEditorActionListener(null);
            // removeTextChangedListener matches by instance, which is why create() kept each
            // watcher in a field.
            this.etColorBlue.removeTextChangedListener(this.blueWatcher);
            this.etColorBlue = null;
        }
        if (this.etColorGreen != null) {
            this.etColorGreen.setOnClickListener(null);
            this.etColorGreen.setOnEditorActionListener(null);
            this.etColorGreen.removeTextChangedListener(this.greenWatcher);
            this.etColorGreen = null;
        }
        if (this.etColorRed != null) {
            this.etColorRed.setOnClickListener(null);
            this.etColorRed.setOnEditorActionListener(null);
            this.etColorRed.removeTextChangedListener(this.redWatcher);
            this.etColorRed = null;
        }
        if (this.etHexCode != null) {
            this.etHexCode.setOnClickListener(null);
            this.etHexCode.setOnEditorActionListener(null);
            this.etHexCode.removeTextChangedListener(this.hexWatcher);
            this.etHexCode = null;
        }
        if (this.previewImage != null) {
            this.previewImage = null;
        }
        if (this.linearSelectedIcon != null) {
            this.linearSelectedIcon = null;
        }
        if (this.radialSelectedIcon != null) {
            this.radialSelectedIcon = null;
        }
        if (this.sweepSelectedIcon != null) {
            this.sweepSelectedIcon = null;
        }
        if (this.rotationButton != null) {
            this.rotationButton.setOnTouchListener(null);
            this.rotationButton = null;
        }
        if (this.linearDegreeLayout != null) {
            // Containers are emptied before their references are dropped, so their children no
            // longer hold the dialog's views.
            this.linearDegreeLayout.removeAllViews();
            this.linearDegreeLayout = null;
        }
        if (this.radialRadiusLayout != null) {
            this.radialRadiusLayout.removeAllViews();
            this.radialRadiusLayout = null;
        }
        if (this.xOffsetLayout != null) {
            this.xOffsetLayout.removeAllViews();
            this.xOffsetLayout = null;
        }
        if (this.yOffsetLayout != null) {
            this.yOffsetLayout.removeAllViews();
            this.yOffsetLayout = null;
        }
        if (this.rotationLayout != null) {
            this.rotationLayout.removeAllViews();
            this.rotationLayout.setOnClickListener(null);
            this.rotationLayout = null;
        }
        if (this.toolbarShadow != null) {
            this.toolbarShadow = null;
        }
        if (this.previewShadow != null) {
            this.previewShadow = null;
        }
        if (this.colorPickerShadow != null) {
            this.colorPickerShadow = null;
        }
        if (this.styleShadow != null) {
            this.styleShadow = null;
        }
        // Detaching the adapter lets the RecyclerView drop its view holders before both references
        // are nulled.
        if (this.gradientRecycler != null) {
            this.gradientRecycler.setAdapter(null);
            this.gradientRecycler = null;
        }
        if (this.gradientAdapter != null) {
            this.gradientAdapter = null;
        }
        if (this.linearStyleButton != null) {
            this.linearStyleButton.removeAllViews();
            this.linearStyleButton.setOnClickListener(null);
            this.linearStyleButton = null;
        }
        if (this.radialStyleButton != null) {
            this.radialStyleButton.removeAllViews();
            this.radialStyleButton.setOnClickListener(null);
            this.radialStyleButton = null;
        }
        if (this.sweepStyleButton != null) {
            this.sweepStyleButton.removeAllViews();
            this.sweepStyleButton.setOnClickListener(null);
            this.sweepStyleButton = null;
        }
        if (this.radialSeekBar != null) {
            this.radialSeekBar.setOnSeekBarChangeListener(null);
            this.radialSeekBar = null;
        }
        if (this.xOffsetSeekBar != null) {
            this.xOffsetSeekBar.setOnSeekBarChangeListener(null);
            this.xOffsetSeekBar = null;
        }
        if (this.yOffsetSeekBar != null) {
            this.yOffsetSeekBar.setOnSeekBarChangeListener(null);
            this.yOffsetSeekBar = null;
        }
        if (this.reverseCheckBox != null) {
            this.reverseCheckBox.setOnCheckedChangeListener(null);
            this.reverseCheckBox = null;
        }
        if (this.gradientSeekBar != null) {
            this.gradientSeekBar.setOnColorChangeListener(null);
            this.gradientSeekBar = null;
        }
        if (this.huePicker != null) {
            this.huePicker.setOnHuePickedListener(null);
            // The picker was given both scroll views in create(); they are cleared here along with
            // its hue listener.
            ColorPickerHuePicker colorPickerHuePicker = this.huePicker;
            colorPickerHuePicker.horizontalScrollView = null;
            colorPickerHuePicker.verticalScrollView = null;
            this.huePicker = null;
        }
        if (this.colorPickerRoot != null) {
            this.colorPickerRoot.removeAllViews();
            this.colorPickerRoot = null;
        }
        if (this.gradientScrollView != null) {
            this.gradientScrollView.removeAllViews();
            this.gradientScrollView = null;
        }
        if (this.colorScrollView != null) {
            this.colorScrollView.removeAllViews();
            this.colorScrollView = null;
        }
        if (this.btnAddColor != null) {
            this.btnAddColor.setOnClickListener(null);
            this.btnAddColor = null;
        }
        // Only the container of the last created swatch is referenced here. Earlier containers go
        // away when gradientColorView is emptied below.
        if (this.swatchContainer != null) {
            this.swatchContainer.setOnLongClickListener(null);
            this.swatchContainer.setOnClickListener(null);
            this.swatchContainer = null;
        }
        if (this.swatchParams != null) {
            this.swatchParams = null;
        }
        if (this.swatchImage != null) {
            this.swatchImage = null;
        }
        if (this.swatchOverlay != null) {
            this.swatchOverlay = null;
        }
        if (this.gradientColorView != null) {
            this.gradientColorView.removeAllViews();
            this.gradientColorView = null;
        }
    }


    /**
     * Clears focus only when all four edit fields are bound; otherwise no field loses focus.
     */
    public final void clearEditFocus() {
        if (!(this.etColorRed == null || this.etColorGreen == null || this.etColorBlue == null)) {
            if (this.etHexCode != null) {
                this.etColorRed.clearFocus();
                this.etColorGreen.clearFocus();
                this.etColorBlue.clearFocus();
                this.etHexCode.clearFocus();
            }
        }
    }


    /**
     * Replaces the swatches with the given colors. When z is true it first looks for a matching
     * preset to select and scroll to. colorArr must not be null, since its length is read first.
     */
    public final void setColors(int[] colorArr, boolean z) {
        int length = colorArr.length;
        // Preset matching runs only with z true. On a match, selectedGradient and selectedIndex
        // change; without one they keep their previous values.
        if (z && this.gradientAdapter != null) {
            int findColorIndex = this.gradientAdapter.findColorIndex(colorArr);
            if (findColorIndex >= 0) {
                int[] colors = ((ColorGradient) this.gradientPresets.get(findColorIndex)).getColors();
                int gradientType = ((ColorGradient) this.gradientPresets.get(findColorIndex)).getGradientType();
                int isFree = ((ColorGradient) this.gradientPresets.get(findColorIndex)).getIsFree();
                // A new ColorGradient built from the preset's type, free flag and colors becomes
                // the selection, rather than the preset object itself.
                this.selectedGradient = new ColorGradient(gradientType, isFree, colors);
                this.selectedIndex = findColorIndex;
                if (this.gradientRecycler != null) {
                    this.gradientRecycler.scrollToPosition(findColorIndex);
                }
            }
            // The adapter's e() runs on every call with z true, whether or not a preset matched.
            this.gradientAdapter.e();
        }
        // An empty array, a released swatch list, an invalid context or an unbound color view
        // leaves the swatches untouched.
        if (length > 0 && this.swatches != null && AdConfigHolder.isContextValid(this.themedContext) && this.gradientColorView != null) {
            this.currentGradient.setColors(colorArr);
            this.gradientColorView.removeAllViews();
            this.swatches.clear();
            // Each added swatch becomes selected, so the next one goes after it and input order is
            // kept: three colors give [c0, c1, c2].
            for (int i = 0; i < length; i++) {
                if (this.swatches.size() < this.maxSwatches) {
                    // Only the last color is added with z true, so selection highlighting happens
                    // once, on the final swatch.
                    addSwatch(colorArr[i], i == length + -1);
                } else {
                    // Colors past the limit are dropped. For example, seven colors with a limit of
                    // five add five swatches. The fifth was added with z false, so this branch
                    // then highlights it.
                    if (this.selectedSwatch != null) {
                        for (Object swatch : this.swatches) {
                            ColorViewHolder colorViewHolder = (ColorViewHolder) swatch;
                            if (this.selectedSwatch.itemId == colorViewHolder.itemId) {
                                colorViewHolder.selectionImageView.setVisibility(View.VISIBLE);
                                this.gradientSeekBar.setPosition(this.selectedSwatch.blackAndWhitePosition, false);
                                updateHueFromColor(this.selectedSwatch.actualColor);
                            } else {
                                colorViewHolder.selectionImageView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Pads up to minSwatches; a one-color array triggers one add click, raising the count
            // from 1 to 2.
            int size = this.swatches.size();
            while (true) {

                int i2 = this.minSwatches;
                if (size >= i2) {
                    return;
                }
                // performClick runs onClick at once. The add branch there applies its own
                // addingColor and limit checks, and the loop counts every click as one swatch.
                this.btnAddColor.performClick();

                size++;
            }
        }
    }


    /**
     * Returns a new array in current swatch order, which the reverse checkbox flips. It returns
     * null once releaseResources has cleared swatches.
     */
    public final int[] getColors() {
        if (this.swatches == null) {
            return null;
        }
        int[] iArr = new int[this.swatches.size()];
        for (int i = 0; i < this.swatches.size(); i++) {
            // Reads the color field, which in this file only addSwatch writes. Hue and edit-field
            // changes update actualColor instead.
            iArr[i] = ((ColorViewHolder) this.swatches.get(i)).color;
        }
        return iArr;
    }


    /**
     * Replaces previewDrawable each time. The Float is the radial size and is null for linear (1)
     * and sweep (3).
     */
    public final void createPreviewDrawable(int i, Float f) {
        this.previewDrawable = new ColorGradientDrawable(i, f);
    }

    /**
     * Dispatches on view id. Every branch first clears edit-field focus, so a field being typed in
     * loses focus on any button press.
     */
    @Override
    public void onClick(View view) {
        int isFree = 0;
        // Preview width and height are read up front; the save branch uses them to choose the
        // gradient center and radial size.
        int i = this.previewWidth;
        int i2 = this.previewHeight;
        int id = view.getId();
        clearEditFocus();
        int i3 = R.id.btnLayLinearGradient;
        ImageView imageView = null;
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.btnSave) {
            // Nothing is sent when thumbnailActivity is null, but the dialog is still dismissed
            // below.
            if (!(this.thumbnailActivity == null)) {
                int[] colors = getColors();
                this.currentColors = colors;
                int i5;
                int i6;
                // With a known preview size the center is its middle: 600 × 400 gives (300, 200).
                // Otherwise the stored center is used.
                if (i > 0 && i2 > 0) {
                    i5 = i / 2;
                    i6 = i2 / 2;
                } else {
                    i5 = this.previewCenterX;
                    i6 = this.previewCenterY;
                }
                if (colors != null) {
                    // Style values map to model types one lower: linear 1 to 0, radial 2 to 1,
                    // sweep 3 to 2.
                    if (this.activeStyle == 1) {
                        createPreviewDrawable(1, null);
                        this.previewDrawable.centerX = i5;
                        this.previewDrawable.centerY = i6;
                        this.previewDrawable.pivotSet = true;
                        this.previewDrawable.invalidateGradient();
                        this.previewDrawable.colors = this.currentColors;
                        this.previewDrawable.invalidateGradient();
                        this.previewDrawable.angle = this.linearAngle;
                        this.previewDrawable.invalidateGradient();
                        // The linear model carries the colors and the angle as its orientation.
                        // Its free flag comes from the selected preset, or 0 when none is
                        // selected.
                        GradientModel gradientModel = new GradientModel();
                        gradientModel.setColorArray(this.currentColors);
                        gradientModel.setGradientType(0);
                        gradientModel.setOrientation(this.linearAngle);
                        gradientModel.resetShape();
                        // The same free value is set on the model and also passed as the second
                        // argument to applyGradient.
                        if (this.selectedGradient != null) {
                            gradientModel.setFree(this.selectedGradient.getIsFree());
                        } else {
                            gradientModel.setFree(0);
                        }
                        ThumbnailActivity s17 = this.thumbnailActivity;
                        if (this.selectedGradient != null) {
                            isFree = this.selectedGradient.getIsFree();
                        }
                        s17.applyGradient(gradientModel, isFree);
                    } else if (this.activeStyle == 2) {
                        float f;
                        if (i > 0 && i2 > 0) {
                            // With a 600 × 400 preview and radialProgress 19, the radius
                            // percentage is 500 × 20 × 2.5 / 100 + 0.05 = 250.05.
                            f = computeBrushSize(this.radialProgress, i, i2);
                        } else {
                            f = this.radialScale;
                        }
                        createPreviewDrawable(2, Float.valueOf(f));
                        this.previewDrawable.centerX = i5;
                        this.previewDrawable.centerY = i6;
                        this.previewDrawable.pivotSet = true;
                        this.previewDrawable.invalidateGradient();
                        this.previewDrawable.colors = this.currentColors;
                        this.previewDrawable.invalidateGradient();
                        GradientModel gradientModel2 = new GradientModel();
                        gradientModel2.setColorArray(this.currentColors);
                        gradientModel2.setGradientType(1);
                        // The radius grows with the slider: progress 19 gives (19 + 1) × 1.5 =
                        // 30.0.
                        gradientModel2.setGradientRadius((float) (((float) (this.radialProgress + 1)) * 1.5f));
                        gradientModel2.setCalculatedGradientRadiusPercentage(f);
                        gradientModel2.resetShape();
                        if (this.selectedGradient != null) {
                            gradientModel2.setFree(this.selectedGradient.getIsFree());
                        } else {
                            gradientModel2.setFree(0);
                        }
                        ThumbnailActivity s174 = this.thumbnailActivity;
                        if (this.selectedGradient != null) {
                            isFree = this.selectedGradient.getIsFree();
                        }
                        s174.applyGradient(gradientModel2, isFree);
                    } else {
                        // Sweep builds a model like linear's, but with type 2. It too stores
                        // linearAngle as its orientation.
                        if (this.activeStyle == 3) {
                            createPreviewDrawable(3, null);
                            this.previewDrawable.centerX = i5;
                            this.previewDrawable.centerY = i6;
                            this.previewDrawable.pivotSet = true;
                            this.previewDrawable.invalidateGradient();
                            this.previewDrawable.colors = this.currentColors;
                            this.previewDrawable.invalidateGradient();
                            this.previewDrawable.angle = this.linearAngle;
                            this.previewDrawable.invalidateGradient();
                            GradientModel gradientModel3 = new GradientModel();
                            gradientModel3.setColorArray(this.currentColors);
                            gradientModel3.setGradientType(2);
                            gradientModel3.setOrientation(this.linearAngle);
                            gradientModel3.resetShape();
                            if (this.selectedGradient != null) {
                                gradientModel3.setFree(this.selectedGradient.getIsFree());
                            } else {
                                gradientModel3.setFree(0);
                            }
                            ThumbnailActivity s175 = this.thumbnailActivity;
                            ColorGradient colorGradient2 = this.selectedGradient;
                            if (colorGradient2 != null) {
                                isFree = colorGradient2.getIsFree();
                            }
                            s175.applyGradient(gradientModel3, isFree);
                        }
                    }
                }
            }
            // Save always closes the dialog, which also releases all its state.
            dismiss();
        } else if (id == i3) {
            // Linear mode shows only the angle controls and sets the adapter's type to 0 before
            // redrawing it.
            this.activeStyle = 1;
            ImageView imageView2 = this.linearSelectedIcon;
            if (imageView2 != null) {
                ImageView imageView3 = this.radialSelectedIcon;
                if (imageView3 != null) {
                    imageView = this.sweepSelectedIcon;
                    // The icons change only when all three are bound, so the indicators never show
                    // two styles at once.
                    if (imageView != null) {
                        imageView3.setVisibility(View.INVISIBLE);
                        imageView.setVisibility(View.INVISIBLE);
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (this.linearDegreeLayout != null) {
                if (!(this.xOffsetLayout == null || this.yOffsetLayout == null || this.radialRadiusLayout == null)) {
                    this.linearDegreeLayout.setVisibility(View.VISIBLE);
                    this.xOffsetLayout.setVisibility(View.GONE);
                    this.yOffsetLayout.setVisibility(View.GONE);
                    this.radialRadiusLayout.setVisibility(View.GONE);
                }
            }
            if (this.gradientAdapter != null) {
                // The adapter's gradientType uses the model numbering: 0 linear, 1 radial, 2
                // sweep.
                this.gradientAdapter.gradientType = 0;
                this.gradientAdapter.e();
            }
            // Re-highlights the selected swatch and reloads its seek bar position and hue after
            // the style switch.
            syncSwatchSelection();
        } else {
            int i7 = R.id.btnLayRadialGradient;
            if (id == i7) {
                // Radial mode hides the angle and offset controls and shows only the radius
                // slider.
                this.activeStyle = 2;
                ImageView imageView4 = this.linearSelectedIcon;
                if (imageView4 != null) {
                    ImageView imageView5 = this.radialSelectedIcon;
                    if (!(imageView5 == null || this.sweepSelectedIcon == null)) {
                        imageView4.setVisibility(View.INVISIBLE);
                        this.sweepSelectedIcon.setVisibility(View.INVISIBLE);
                        imageView5.setVisibility(View.VISIBLE);
                    }
                }
                if (this.linearDegreeLayout != null) {
                    if (!(this.xOffsetLayout == null || this.yOffsetLayout == null || this.radialRadiusLayout == null)) {
                        this.linearDegreeLayout.setVisibility(View.GONE);
                        this.xOffsetLayout.setVisibility(View.GONE);
                        this.yOffsetLayout.setVisibility(View.GONE);
                        this.radialRadiusLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (this.gradientAdapter != null) {
                    this.gradientAdapter.gradientType = 1;
                    this.gradientAdapter.e();
                }
                syncSwatchSelection();
                ProgressBar progressBar = this.radialSeekBar;
                if (progressBar != null) {
                    // The slider is set back to the stored radialProgress, so it shows the value
                    // the radial preview uses.
                    progressBar.setProgress(this.radialProgress);
                }
            } else {
                if (id == R.id.btnLaySweepGradient) {
                    // Sweep mode shows the same angle controls as linear and sets the adapter's
                    // type to 2.
                    this.activeStyle = 3;
                    ImageView imageView6 = this.linearSelectedIcon;
                    if (imageView6 != null) {
                        ImageView imageView7 = this.radialSelectedIcon;
                        if (!(imageView7 == null || this.sweepSelectedIcon == null)) {
                            imageView6.setVisibility(View.INVISIBLE);
                            imageView7.setVisibility(View.INVISIBLE);
                            this.sweepSelectedIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    if (this.linearDegreeLayout != null) {
                        if (!(this.xOffsetLayout == null || this.yOffsetLayout == null || this.radialRadiusLayout == null)) {
                            this.linearDegreeLayout.setVisibility(View.VISIBLE);
                            this.xOffsetLayout.setVisibility(View.GONE);
                            this.yOffsetLayout.setVisibility(View.GONE);
                            this.radialRadiusLayout.setVisibility(View.GONE);
                        }
                    }
                    if (this.gradientAdapter != null) {
                        this.gradientAdapter.gradientType = 2;
                        this.gradientAdapter.e();
                    }
                    syncSwatchSelection();
                } else {
                    if (id == R.id.layRotationDegree) {
                        try {
                            // Offers eight angles from 0° to 315° in 45° steps, passed in the
                            // bundle under "stockOptions" with the title "Select Angle".
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add("0\u00b0");
                            arrayList.add("45\u00b0");
                            arrayList.add("90\u00b0");
                            arrayList.add("135\u00b0");
                            arrayList.add("180\u00b0");
                            arrayList.add("225\u00b0");
                            arrayList.add("270\u00b0");
                            arrayList.add("315\u00b0");
                            StockOptionsDialog stockOptionsDialog = new StockOptionsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("stockOptions", arrayList);
                            bundle.putString("title", "Select Angle");
                            stockOptionsDialog.T(bundle);
                            // The chosen angle comes back through a ResultDispatcher with tag 9
                            // and this dialog.
                            stockOptionsDialog.rotationListener = new ResultDispatcher(9, this);
                            if (AdConfigHolder.isContextValid(this.themedContext) && stockOptionsDialog.B0 != null) {
                                stockOptionsDialog.B0.show();
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } else if (id == R.id.imgAddNewColor) {
                        // The add is accepted only while below maxSwatches and no add or remove is
                        // in progress. It then blocks further clicks and posts mainRunnable 500 ms
                        // later.
                        if (AdConfigHolder.isContextValid(this.themedContext) && !this.addingColor && (this.swatches == null || this.swatches.size() < this.maxSwatches)) {
                            this.addingColor = true;
                            if (!(this.mainHandler == null || this.mainRunnable == null)) {
                                this.mainHandler.postDelayed(this.mainRunnable, 500);
                            }
                            // Cycles through the seed colors: with three seed colors, successive
                            // adds use indexes 0, 1, 2, 0 and so on.
                            this.presetIndex++;
                            if (this.currentGradient == null) {
                                this.currentGradient = new ColorGradient();
                            }
                            // Reseeds with blue and green when the seed gradient has no colors, so
                            // indexing below always has something to read.
                            if (this.currentGradient.getColors() == null || this.currentGradient.getColors().length <= 0) {
                                this.currentGradient.setColors(new int[]{Color.BLUE, Color.GREEN});
                            }
                            if (this.presetIndex > this.currentGradient.getColors().length - 1) {
                                this.presetIndex = 0;
                            }
                            // Passing true makes the new swatch the highlighted one and loads its
                            // color into the hue picker.
                            addSwatch(this.currentGradient.getColors()[this.presetIndex], true);
                        }
                    } else if (id == R.id.imgRemoveColor && AdConfigHolder.isContextValid(this.themedContext) && this.swatches != null && this.swatches.size() > this.minSwatches && !this.addingColor) {
                        // Remove needs more than minSwatches and no add or remove in progress, and
                        // then blocks further clicks like add does.
                        this.addingColor = true;
                        if (!(this.mainHandler == null || this.mainRunnable == null)) {
                            this.mainHandler.postDelayed(this.mainRunnable, 500);
                        }
                        int indexOf = this.swatches.indexOf(this.selectedSwatch);
                        // The index must fit both the list and the view container, and the count
                        // after removal must not drop below minSwatches.
                        if (indexOf < this.swatches.size() && indexOf < this.gradientColorView.getChildCount() && this.swatches.size() - 1 >= this.minSwatches) {
                            this.swatches.remove(indexOf);
                            this.gradientColorView.removeViewAt(indexOf);
                            // Selection moves to the previous swatch: removing index 2 of four
                            // selects index 1, and removing index 0 selects the new first swatch.
                            int i8 = indexOf - 1;
                            if (i8 < 0) {
                                i8 = 0;
                            }
                            this.selectedSwatch = (ColorViewHolder) this.swatches.get(i8);
                            updateAddRemoveButtons();
                            syncSwatchSelection();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearViews();
        releaseResources();
    }


    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action id 6, IME_ACTION_DONE, applies the field at once; other actions are not
        // handled here and return false.
        if (i != 6) {
            return false;
        } else {
            applyEditorInput(textView, true);
            return true;
        }
    }


    /**
     * Moves the hue picker to the color's hue and rebuilds the seek bar's black, color, white
     * stops. It does nothing when the picker is unbound.
     */
    public final void updateHueFromColor(int i) {
        if (this.huePicker != null) {
            float[] fArr = new float[3];
            Color.colorToHSV(i, fArr);
            // The picker's listener is detached while its progress is set, so onHueChanged cannot
            // fire and overwrite the swatch's actualColor with the fully saturated hue. A color
            // with R 255, G 128, B 0 has hue ≈ 30.1, giving progress 30.
            if (this.huePicker.getProgress() != ((int) fArr[0])) {
                this.huePicker.setOnHuePickedListener(null);
                this.huePicker.setProgress((int) fArr[0]);
                this.huePicker.setOnHuePickedListener(this);
            }
            // The seekbar runs from opaque black through this color to opaque white.
            this.currentColors = new int[]{Color.BLACK, i, Color.WHITE};
            if (this.gradientSeekBar != null) {
                this.gradientSeekBar.setColor(this.currentColors);
            }
        }
    }

    /**
     * Shows the overlay only on the selected swatch and reloads the seek bar position and hue from
     * it. If the selection is not in the list, every overlay is hidden and nothing else changes.
     */
    public final void syncSwatchSelection() {
        if (this.selectedSwatch != null && this.gradientSeekBar != null) {
            Iterator it = this.swatches.iterator();
            while (it.hasNext()) {
                ColorViewHolder colorViewHolder = (ColorViewHolder) it.next();
                if (this.selectedSwatch.itemId == colorViewHolder.itemId) {
                    this.selectedSwatch.selectionImageView.setVisibility(View.VISIBLE);
                    this.gradientSeekBar.setPosition(this.selectedSwatch.blackAndWhitePosition, false);
                    int i = this.selectedSwatch.color;
                    updateHueFromColor(this.selectedSwatch.actualColor);
                } else {
                    colorViewHolder.selectionImageView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Makes the add and remove buttons look enabled or disabled from the swatch count. It does
     * nothing until all icons, tints and the context are available.
     */
    public final void updateAddRemoveButtons() {
        ImageView imageView = this.btnRemoveColor;
        if (AdConfigHolder.isContextValid(this.themedContext) && this.swatches != null && this.swatches.size() > 0 && this.btnAddColor != null && imageView != null && this.addTintDefault != null && this.addTintSelected != null && this.addIconDefault != null && this.addIconSelected != null) {
            // With limits 2 and 5, a count of 2 enables add and disables remove. A count of 3 or 4
            // enables both, and 5 disables add and enables remove.
            if (this.swatches.size() >= this.maxSwatches) {
                this.btnAddColor.setBackground(this.addIconDefault);
                this.btnAddColor.setColorFilter(this.addTintDefault);
            } else {
                this.btnAddColor.setBackground(this.addIconSelected);
                this.btnAddColor.setColorFilter(this.addTintSelected);
            }
            // The remove button uses the same two icon and tint pairs as add, so enabled and
            // disabled look the same on both.
            if (this.swatches.size() > this.minSwatches) {
                imageView.setBackground(this.addIconSelected);
                imageView.setColorFilter(this.addTintSelected);
                return;
            }
            imageView.setBackground(this.addIconDefault);
            imageView.setColorFilter(this.addTintDefault);
        }
    }


    @Override
    public final void setTitle(int i) {
        if (this.titleLabel != null && AdConfigHolder.isContextValid(this.themedContext)) {
            String string = this.themedContext.getString(i);
            if (string != null && !string.isEmpty()) {
                this.titleLabel.setText(string);
            }
        }
    }

    @Override
    public final void show() {
        // Repeated calls while showing do nothing. Before the first show, the window is set to
        // full width (-1) and wrap-content height (-2).
        if (!isShowing()) {
            if (getWindow() != null) {
                getWindow().setLayout(-1, -2);
            }
            super.show();
        }
    }

    /**
     * Rebuilds previewDrawable for the active style from the current swatch colors and puts it on
     * the preview image. With fewer than two colors it does nothing.
     */
    public final void refreshPreview() {
        if (this.previewImage != null) {
            int[] colors = getColors();
            this.currentColors = colors;
            // getColors() has already replaced currentColors with the swatch colors, so the seek
            // bar stop array held there is overwritten.
            if (colors != null && colors.length >= 2) {
                int style = this.activeStyle;
                if (style == 1) {
                    createPreviewDrawable(1, null);
                    // The pivot comes straight from previewCenterX/Y, which stay -1 until
                    // something assigns them.
                    this.previewDrawable.centerX = this.previewCenterX;
                    this.previewDrawable.centerY = this.previewCenterY;
                    this.previewDrawable.pivotSet = true;
                    this.previewDrawable.invalidateGradient();
                    this.previewDrawable.colors = this.currentColors;
                    this.previewDrawable.invalidateGradient();
                    this.previewDrawable.angle = this.linearAngle;
                    this.previewDrawable.invalidateGradient();
                    this.previewImage.setImageDrawable(this.previewDrawable);
                    if (this.linearDegreeLabel != null) {
                        // The linear branch also updates the degree label, for example "45°" when
                        // linearAngle is 45.
                        this.linearDegreeLabel.setText(String.valueOf(this.linearAngle) + "\u00b0");
                    }
                } else if (style == 2) {
                    createPreviewDrawable(2, this.radialScale);
                    this.previewDrawable.centerX = this.previewCenterX;
                    this.previewDrawable.centerY = this.previewCenterY;
                    this.previewDrawable.pivotSet = true;
                    this.previewDrawable.invalidateGradient();
                    this.previewDrawable.colors = this.currentColors;
                    this.previewDrawable.invalidateGradient();
                    this.previewImage.setImageDrawable(this.previewDrawable);
                    if (this.radialDegreeLabel != null) {
                        // The label shows the slider value plus one, so progress 19 displays "20".
                        this.radialDegreeLabel.setText(String.valueOf(this.radialProgress + 1));
                    }
                } else if (style == 3) {
                    // The sweep branch draws with linearAngle like linear but updates no label.
                    createPreviewDrawable(3, null);
                    this.previewDrawable.centerX = this.previewCenterX;
                    this.previewDrawable.centerY = this.previewCenterY;
                    this.previewDrawable.pivotSet = true;
                    this.previewDrawable.invalidateGradient();
                    this.previewDrawable.colors = this.currentColors;
                    this.previewDrawable.invalidateGradient();
                    this.previewDrawable.angle = this.linearAngle;
                    this.previewDrawable.invalidateGradient();
                    this.previewImage.setImageDrawable(this.previewDrawable);
                }
            }
        }
    }

    /**
     * Applies one edit field to the selected swatch. z true means the Done key, which also clears
     * focus and hides the keyboard. z false is the delayed path and needs hexInputEnabled and
     * non-empty text.
     */
    public final void applyEditorInput(TextView textView, boolean z) {
        if (textView != null && AdConfigHolder.isContextValid(this.themedContext)) {
            if (z || (this.hexInputEnabled && textView.getText() != null && !textView.getText().toString().isEmpty())) {
                int id = textView.getId();
                // The RGB branch runs only when all three channel fields are bound; a click from
                // another view id goes to the hex check or nothing.
                if (id == R.id.etColorReds || id == R.id.etColorGreen1 || id ==R.id.etColorBlue1) {
                    if (this.etColorRed != null && this.etColorGreen != null && this.etColorBlue != null) {
                        if (!textView.getText().toString().isEmpty()) {
                            // The trimmed text is parsed as an int and clamped by
                            // AdConfigHolder.clampColorValue before use.
                            int b = AdConfigHolder.clampColorValue(Integer.parseInt(textView.getText().toString().trim()));
                            if (z) {
                                clearEditFocus();
                            }
                            // Typed input moves the seek bar back to position 50, the value a new
                            // swatch starts at.
                            this.gradientSeekBar.setPosition(50, false);
                            // Only the edited channel changes: with current values (10, 20, 30),
                            // typing 200 in red gives rgb(200, 20, 30).
                            int rgb = id == R.id.etColorReds ? Color.rgb(b, this.currentGreen, this.currentBlue) : id == R.id.etColorGreen1 ? Color.rgb(this.currentRed, b, this.currentBlue) : id == R.id.etColorBlue1 ? Color.rgb(this.currentRed, this.currentGreen, b) : -1;

                            ColorViewHolder colorViewHolder = this.selectedSwatch;
                            if (colorViewHolder != null) {
                                colorViewHolder.actualColor = rgb;
                            }
                            if (z) {
                                AdConfigHolder.hideKeyboard(this.themedContext, textView);
                            }
                            updateHueFromColor(rgb);
                        } else {
                            // The empty-field toast can only appear when z is true, because the
                            // delayed path requires non-empty text.
                            Toast.makeText(this.themedContext, R.string.obColorPickerEditTextHexStringErrorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (id == R.id.etColorHexCodes) {
                    String trim = textView.getText().toString().trim();
                    if (!trim.isEmpty()) {
                        if (z) {
                            clearEditFocus();
                        }
                        try {
                            // The hex text is normalized before parsing. An unparsable value
                            // throws, is printed, and leaves the swatch unchanged.
                            String q = AdConfigHolder.normalizeColorCode(trim);
                            int parseColor = Color.parseColor(q);
                            String replace = "";
                            if (q != null) {
                                replace = q.replace("#", "").trim();
                            }
                            if (this.etHexCode != null) {
                                // The field is rewritten with the formatted code, minus any '#'.
                                // setText also notifies the hex watcher attached in create().
                                this.etHexCode.setText(AdConfigHolder.formatHexCode(replace));
                            }
                            this.gradientSeekBar.setPosition(50, false);
                            ColorViewHolder colorViewHolder2 = this.selectedSwatch;
                            if (colorViewHolder2 != null) {
                                colorViewHolder2.actualColor = parseColor;
                            }
                            updateHueFromColor(parseColor);
                        } catch (Exception e) {
                            // A parse failure skips the seek bar and swatch updates, but with z
                            // true the keyboard is still hidden below.
                            e.printStackTrace();
                        }
                        if (z) {
                            AdConfigHolder.hideKeyboard(this.themedContext, textView);
                        }
                    } else {
                        Toast.makeText(this.themedContext, R.string.obColorPickerEditTextHexStringErrorMessage, Toast.LENGTH_SHORT ).show();
                    }
                }
                // Clears the pending field after every run that passes the top checks, including
                // the empty-text toast paths.
                this.pendingEditText = null;
            }
        }
    }


    /**
     * Replays activeStyle through the matching button's click handler, so the icons, control
     * layouts and adapter type all follow. Values other than 1–3 fall back to linear.
     */
    public final void selectActiveStyle() {
        if (this.linearStyleButton != null) {
            if (this.radialStyleButton != null) {
                if (this.sweepStyleButton != null) {
                    int i = this.activeStyle;
                    if (i == 1) {
                        this.linearStyleButton.performClick();
                    } else if (i == 2) {
                        this.radialStyleButton.performClick();
                    } else if (i != 3) {
                        this.linearStyleButton.performClick();
                    } else {
                        this.sweepStyleButton.performClick();
                    }
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton.getId() == R.id.chkReverse) {
            ArrayList arrayList = new ArrayList();
            // Children are copied out first because removeAllViews would otherwise leave nothing
            // to re-add.
            for (int i = 0; i < this.gradientColorView.getChildCount(); i++) {
                arrayList.add(this.gradientColorView.getChildAt(i));
            }
            this.gradientColorView.removeAllViews();
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                this.gradientColorView.addView((View) arrayList.get(size));
            }
            // The list is reversed in place, so getColors and the saved gradient follow the new
            // order.
            Collections.reverse(this.swatches);
            arrayList.clear();
            // The selection is found by itemId, not position, so the same swatch stays highlighted
            // after the flip.
            syncSwatchSelection();
        }
    }

}
