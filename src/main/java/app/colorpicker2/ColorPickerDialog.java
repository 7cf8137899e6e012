/*
 * Shows a color picker dialog in which a hue bar, a saturation/value box, an opacity bar, six text
 * fields and a preset list loaded from color.json all edit one ARGB color. Keyboard actions go
 * through handleEditorInput to setColor, which moves the pickers and then calls updateColor;
 * onHueChanged calls updateColor directly. updateColor stores currentColor and currentHex and
 * rewrites the fields, the preset mark and the preview. The userEditing flag is false while
 * updateColor writes the fields, so scheduleUpdate and the non-keyboard path of handleEditorInput
 * can tell the dialog's own writes from typing. Save applies currentColor to the selected stickers
 * of the ThumbnailActivity held as callback. Save, Close and window detachment all end in
 * releaseViews and resetState, which drop views, listeners, handlers and the context.
 */
package app.colorpicker2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatScrollView;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerHuePicker;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerRootView;
import com.sk.thumbnailmaker.view.solidcolor.ColorPickerOpacityPicker;
import com.sk.thumbnailmaker.view.solidcolor.ColorPickerSatValPicker;

import java.util.ArrayList;

import app.imagepicker.ColorBorderView;
import app.inapp.DispatchRunnable;
import app.sticker.StickerTextView;
import app.colorpicker.RangeInputFilter;
import app.colorpicker.listener.ColorPickerListener;
import app.listeners.GlobalLayoutListener;
import app.tasks.TaskRunnable;
import app.theme.PickerThemeContext;
import thumbnail.image.AdConfigHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dialog registers itself as the listener for the hue bar, the opacity bar and the sat/val
 * box, for the keyboard action of all six fields, and for the Save and Close buttons, so every
 * kind of input arrives at the methods below.
 */
public final class ColorPickerDialog extends Dialog
        implements
        View.OnClickListener,
        ColorPickerListener,
        TextView.OnEditorActionListener

{

    /**
     * The six input fields. updateColor rewrites red, green, blue and alpha on every call but
     * rewrites hexEdit only when asked to; hexNoAlphaEdit is read here but never written.
     */
    public EditText blueEdit, alphaEdit, greenEdit, redEdit, hexEdit, hexNoAlphaEdit;

    /**
     * red, green, blue and alpha (declared below) mirror the channels of the last color passed
     * through updateColor and are the base that handleEditorInput changes one channel of. hue -1
     * means no hue is being tracked; selectedIndex -1 means no preset entry is marked.
     */
    public int red, green, blue, hue = -1, pendingHue = 9999, currentColor = Color.parseColor("#ff0000ff"), selectedIndex = -1;

    /**
     * dragging must be true for onHueChanged to repaint anything, and both sat/val callbacks set
     * it to false. userEditing is false only while updateColor writes the fields.
     */
    public boolean dragging, dirty = true, userEditing = false;

    /**
     * Theme-wrapped context used for resources, toasts and hiding the keyboard; resetState sets it
     * to null on dismiss.
     */
    public PickerThemeContext context;

    public TextView currentColorText, newColorText, hexLabel, alphaLabel, redLabel, greenLabel, blueLabel, titleView, previewText, selectColorText, gradientPresetText;

    public ColorDrawable colorDrawable;

    public ImageView newColorImage, oldColorImage;

    public ImageView satValBackground, closeButton;

    public TextView saveButton;

    public View toolbarShadow, previewShadow, pickerShadow;

    public LinearLayoutManager linearLayoutManager;

    public RecyclerView colorListView;

    /**
     * Receives the result on Save, where onClick casts it to ThumbnailActivity.
     */
    public ColorPickerCallback callback;

    /**
     * updateColor compares initialHex with the RGB part of each new color to decide whether the
     * marked preset still matches, so it must be set before a preset can be marked. currentHex
     * holds the last color as formatted ARGB hex.
     */
    public String initialHex, currentHex = "#ff0000ff";

    public LinearLayout opacityLayout;

    /**
     * handler runs updateRunnable, which scheduleUpdate posts after 500 ms and cancelUpdate
     * removes. delayHandler runs delayedRunnable, which is posted 100 ms after a sat/val drag
     * starts and removed when the drag stops.
     */
    public Handler handler, delayHandler;

    public DispatchRunnable updateRunnable;

    public TaskRunnable delayedRunnable;

    public ColorPickerAdapter colorAdapter;

    public ColorPickerRootView rootView;

    public ColorPickerHuePicker huePicker;

    /**
     * updateColor moves the cursor of this field to the end of its new text. scheduleUpdate does
     * nothing while it is null, and handleEditorInput clears it.
     */
    public EditText focusedEditText = null;

    /**
     * Indexed 0 hex, 1 hex without alpha, 2 blue, 3 green, 4 red, 5 alpha. The same instances are
     * kept so that releaseViews removes exactly these watchers.
     */
    private final TextWatcher[] fieldWatchers = new TextWatcher[6];

    /**
     * Preset colors from color.json, stored upper-cased because updateColor searches the adapter's
     * colors with an upper-cased string.
     */
    public final ArrayList colorList = new ArrayList();

    public GridLayoutManager gridLayoutManager;

    public ColorPickerOpacityPicker opacityPicker;

    /**
     * orientation stays -1 when the context or window is unusable; 1 selects the horizontal,
     * portrait layout of the preset list.
     */
    public int orientation, alpha = 255;

    public ColorPickerCompatScrollView scrollView;

    public ColorPickerSatValPicker satValPicker;

    /**
     * Builds the whole dialog only when the context is valid: window setup, view lookup, filters,
     * listeners, theme colors and the preset list. With an invalid context the object still exists
     * but its view fields stay null, which is why the methods below test them before use.
     */
    public ColorPickerDialog(PickerThemeContext context) {
        super(context, R.style.ColorPickerLight);
        orientation = -1;
        this.context = context;
        if (AdConfigHolder.isContextValid(context)) {
            if (getWindow() != null) {
                orientation = context.getResources().getConfiguration().orientation;
                // Window features must be requested before setContentView, which runs further
                // down.
                getWindow().requestFeature(1);
                if (orientation == 1) {
                    getWindow().setSoftInputMode(2);
                }
            }

            // Handlers built with no looper argument bind to the constructing thread's looper, so
            // the dialog has to be created on a thread that has one, normally the main thread.
            handler = new Handler();

            updateRunnable = new DispatchRunnable(20, this);

            delayHandler = new Handler();

            delayedRunnable = new TaskRunnable(this, 13, context);

            // Every findViewById below depends on this layout having been set first.
            setContentView(LayoutInflater.from(context).inflate(R.layout.color_picker_dialog_root, null));

            huePicker = findViewById(R.id.hueBar);
            opacityPicker = findViewById(R.id.opacityBar);
            opacityLayout = findViewById(R.id.opacityLay);
            satValBackground = findViewById(R.id.imgSatValBox);
            newColorImage = findViewById(R.id.imgNewSolidColor);
            oldColorImage = findViewById(R.id.imgOldSolidColor);
            saveButton = findViewById(R.id.btnSave);
            closeButton = findViewById(R.id.btnClose);
            rootView = findViewById(R.id.colorPickerRoot);
            titleView = findViewById(R.id.txtDialogTitle);
            previewText = findViewById(R.id.txtPreview);
            selectColorText = findViewById(R.id.txtSelectColor);
            gradientPresetText = findViewById(R.id.txtGradientPreset);
            alphaLabel = findViewById(R.id.txtA);
            hexLabel = findViewById(R.id.txtHex);
            redLabel = findViewById(R.id.txtRed);
            greenLabel = findViewById(R.id.txtGreen);
            blueLabel = findViewById(R.id.txtBlue);
            currentColorText = findViewById(R.id.txtCurrentColor);
            newColorText = findViewById(R.id.txtNewColor);
            toolbarShadow = findViewById(R.id.toolbarShadowView);
            previewShadow = findViewById(R.id.previewShadowView);
            pickerShadow = findViewById(R.id.colorPickerShadowView);
            colorListView = findViewById(R.id.listAllGradientColors);
            redEdit = findViewById(R.id.etColorRed);
            greenEdit = findViewById(R.id.etColorGreen);
            blueEdit = findViewById(R.id.etColorBlue);
            alphaEdit = findViewById(R.id.etColorAlpha);
            hexEdit = findViewById(R.id.etColorHexCode);
            hexNoAlphaEdit = findViewById(R.id.etColorHexCodeWithoutAlpha);

            // Only the four channel fields get a RangeInputFilter; the two hex fields have no
            // input filter.
            redEdit.setFilters(new InputFilter[] {new RangeInputFilter(3)});
            greenEdit.setFilters(new InputFilter[] {new RangeInputFilter(4)});
            blueEdit.setFilters(new InputFilter[] {new RangeInputFilter(5)});
            alphaEdit.setFilters(new InputFilter[] {new RangeInputFilter(6)});

            scrollView = findViewById(R.id.scrollView);
            // The hue bar runs 0..360 to match the hue degrees used by Color.HSVToColor in
            // onHueChanged and Color.colorToHSV in setColor. Each of the three pickers is given
            // the same scroll view.
            huePicker.setOnHuePickedListener(this);
            huePicker.setMax(360);
            huePicker.setRefreshOnStopProgress(true);
            huePicker.setObColorPickerCompatScrollView(scrollView);
            opacityPicker.setOnOpacityPickedListener(this);
            opacityPicker.setObColorPickerCompatScrollView(scrollView);

            // All six fields report their keyboard action to onEditorAction.
            redEdit.setOnEditorActionListener(this);
            greenEdit.setOnEditorActionListener(this);
            blueEdit.setOnEditorActionListener(this);
            alphaEdit.setOnEditorActionListener(this);
            hexEdit.setOnEditorActionListener(this);
            hexNoAlphaEdit.setOnEditorActionListener(this);
            saveButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            satValPicker = findViewById(R.id.satValBox);
            satValPicker.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(6, this));
            satValPicker.setOnColorSelectedListener(this);
            satValPicker.setObColorPickerCompatScrollView(scrollView);

            // Each watcher gets its slot index, matching the fieldWatchers order that releaseViews
            // relies on.
            hexEdit.addTextChangedListener(fieldWatchers[0] = new ColorFieldWatcher(this, 0));
            hexNoAlphaEdit.addTextChangedListener(fieldWatchers[1] = new ColorFieldWatcher(this, 1));
            blueEdit.addTextChangedListener(fieldWatchers[2] = new ColorFieldWatcher(this, 2));
            greenEdit.addTextChangedListener(fieldWatchers[3] = new ColorFieldWatcher(this, 3));
            redEdit.addTextChangedListener(fieldWatchers[4] = new ColorFieldWatcher(this, 4));
            alphaEdit.addTextChangedListener(fieldWatchers[5] = new ColorFieldWatcher(this, 5));

            // Both theme branches set the same field backgrounds and text colors; only the
            // drop-shadow drawable on the three shadow views differs between dark and light.
            if (rootView != null && AdConfigHolder.isContextValid(context)) {
                if (rootView.isDarkTheme) {
                    this.hexEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.hexNoAlphaEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.redEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.greenEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.blueEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.alphaEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));

                    int colorEditText = context.getColor(R.color.colorPickerEditText);
                    this.hexEdit.setTextColor(colorEditText);
                    this.hexNoAlphaEdit.setTextColor(colorEditText);
                    this.redEdit.setTextColor(colorEditText);
                    this.greenEdit.setTextColor(colorEditText);
                    this.blueEdit.setTextColor(colorEditText);
                    this.alphaEdit.setTextColor(colorEditText);

                    this.alphaLabel.setTextColor(colorEditText);
                    this.hexLabel.setTextColor(colorEditText);
                    this.redLabel.setTextColor(colorEditText);
                    this.greenLabel.setTextColor(colorEditText);
                    this.blueLabel.setTextColor(colorEditText);
                    this.currentColorText.setTextColor(colorEditText);
                    this.newColorText.setTextColor(colorEditText);

                    int colorTextTitle = context.getColor(R.color.colorPickerGroupTitleText);
                    this.previewText.setTextColor(colorTextTitle);
                    this.selectColorText.setTextColor(colorTextTitle);
                    this.gradientPresetText.setTextColor(colorTextTitle);

                    this.toolbarShadow.setBackground(context.getDrawable(R.drawable.dropshadow_dark_theme));
                    this.previewShadow.setBackground(context.getDrawable(R.drawable.dropshadow_dark_theme));
                    this.pickerShadow.setBackground(context.getDrawable(R.drawable.dropshadow_dark_theme));

                } else {

                    this.hexEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.hexNoAlphaEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.redEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.greenEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.blueEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));
                    this.alphaEdit.setBackground(context.getDrawable(R.drawable.tb_color_picker_bg_dialog_edittext));

                    int colorEditText = context.getColor(R.color.colorPickerEditText);
                    this.hexEdit.setTextColor(colorEditText);
                    this.hexNoAlphaEdit.setTextColor(colorEditText);
                    this.redEdit.setTextColor(colorEditText);
                    this.greenEdit.setTextColor(colorEditText);
                    this.blueEdit.setTextColor(colorEditText);
                    this.alphaEdit.setTextColor(colorEditText);

                    this.alphaLabel.setTextColor(colorEditText);
                    this.hexLabel.setTextColor(colorEditText);
                    this.redLabel.setTextColor(colorEditText);
                    this.greenLabel.setTextColor(colorEditText);
                    this.blueLabel.setTextColor(colorEditText);
                    this.currentColorText.setTextColor(colorEditText);
                    this.newColorText.setTextColor(colorEditText);

                    int groupTitleText = context.getColor(R.color.colorPickerGroupTitleText);
                    this.previewText.setTextColor(groupTitleText);
                    this.selectColorText.setTextColor(groupTitleText);
                    this.gradientPresetText.setTextColor(groupTitleText);

                    this.toolbarShadow.setBackground(context.getDrawable(R.drawable.drop_shadow_light_theme));
                    this.previewShadow.setBackground(context.getDrawable(R.drawable.drop_shadow_light_theme));
                    this.pickerShadow.setBackground(context.getDrawable(R.drawable.drop_shadow_light_theme));
                }
            }

            if (AdConfigHolder.isContextValid(context)) {
                try {
                    // Reads the colors array of the color.json asset and stores each rgb entry
                    // formatted and upper-cased. Any failure, such as a missing asset or key, is
                    // printed and leaves colorList with whatever entries were added before it,
                    // possibly none; the adapter is still created below.
                    JSONArray arr = new JSONObject(AdConfigHolder.loadJsonFromAsset(context, "color.json")).getJSONArray("colors");

                    if (arr != null) {
                        for (int id = 0; id < arr.length(); id++) {
                            JSONObject jb1 = arr.getJSONObject(id);
                            String c = jb1.getString("rgb");
                            c = AdConfigHolder.formatRgbHex(c);
                            colorList.add(c.toUpperCase());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The adapter is built over colorList, so the preset list shows the entries loaded
                // above.
                colorAdapter = new ColorPickerAdapter(this, colorList);

                // Portrait: horizontal list; landscape: single-span vertical grid
                if (orientation == 1) {
                    linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    colorListView.setLayoutManager(linearLayoutManager);
                } else {
                    gridLayoutManager = new GridLayoutManager(context, 1);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    colorListView.setLayoutManager(gridLayoutManager);
                }

                colorListView.setAdapter(colorAdapter);
            }
        }
    }

    /**
     * Removes a pending updateRunnable, for example one posted by scheduleUpdate. Nothing happens
     * once resetState has set the handler or the runnable to null.
     */
    public static void cancelUpdate(ColorPickerDialog colorPickerDialog) {
        Handler uiHandler = colorPickerDialog.handler;
        if (uiHandler != null) {
            DispatchRunnable runnable = colorPickerDialog.updateRunnable;
            if (runnable != null) {
                uiHandler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Wraps the context in the ColorPickerLight theme. Returns null when the context is not valid,
     * so callers must check the result before calling show.
     */
    public static ColorPickerDialog create(Context context) {
        if (AdConfigHolder.isContextValid(context)) {
            PickerThemeContext themeContext = new PickerThemeContext(context, R.style.ColorPickerLight);
            return new ColorPickerDialog(themeContext);
        } else {
            return null;
        }
    }

    /**
     * Posts updateRunnable after 500 ms only while a field has focus, userEditing is true and the
     * field is not empty. For hexEdit it posts only at exactly 8 characters, so typing ff00ff
     * schedules nothing until two more digits make ff00ff00. Every other field, including
     * hexNoAlphaEdit, posts at any length.
     */
    public static void scheduleUpdate(ColorPickerDialog colorPickerDialog) {
        EditText editText;
        Handler uiHandler = colorPickerDialog.handler;
        if (uiHandler != null) {
            DispatchRunnable runnable = colorPickerDialog.updateRunnable;
            if (runnable != null && (editText = colorPickerDialog.focusedEditText) != null) {
                if (colorPickerDialog.userEditing && editText.getText() != null
                        && !colorPickerDialog.focusedEditText.getText().toString().isEmpty()) {
                    EditText editText2 = colorPickerDialog.focusedEditText;
                    EditText editText3 = colorPickerDialog.hexEdit;
                    if (editText2.getId() != editText3.getId()) {
                        uiHandler.postDelayed(runnable, 500);
                    } else if (colorPickerDialog.focusedEditText.getText() != null
                            && colorPickerDialog.focusedEditText.getText().length() == 8) {
                        // The full hex field waits for a complete ARGB value
                        uiHandler.postDelayed(runnable, 500);
                    }
                }
            }
        }
    }

    /**
     * Called as the hue bar moves. The hue is always stored, but the background, preview and
     * fields change only while dragging is true and the three views exist. For hue 120 the
     * background becomes HSVToColor({120, 1, 1}), opaque pure green. updateColor then gets that
     * color, the opacity bar's progress as alpha, and the sat/val picker's canUpdateHexVal, which
     * decides whether hexEdit is rewritten.
     */
    @Override
    public final void onHueChanged(int hue) {
        this.hue = hue;
        ImageView satValBg = satValBackground;
        if (satValBg != null && opacityPicker != null && satValPicker != null && dragging) {
            if (satValBg.getVisibility() != View.VISIBLE) {
                satValBackground.setVisibility(View.VISIBLE);
            }
            float hueFloat = (float) hue;
            int hsvColor = Color.HSVToColor(new float[]{hueFloat, 1.0f, 1.0f});
            satValBackground.setBackgroundColor(hsvColor);
            int alpha = opacityPicker.getProgress();
            boolean updateHex = satValPicker.canUpdateHexVal;
            updateColor(hsvColor, alpha, updateHex, false);
        }
    }

    /**
     * Ends a sat/val drag. Removing delayedRunnable means a drag shorter than the 100 ms set in
     * onSatValStart never runs it. The picker then applies value f; when updateHue returns false
     * and the picker needs no callback, the hue-colored background is hidden again.
     */
    @Override
    public final void onSatValStop(float f) {
        hue = -1;
        dragging = false;
        Handler handler = delayHandler;
        if (handler != null) {
            TaskRunnable runnable = delayedRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        ColorPickerSatValPicker satValPicker = this.satValPicker;
        if (satValPicker != null) {
            boolean result = satValPicker.updateHue(f, true);
            if (!result) {
                ImageView satValBackground = this.satValBackground;
                if (satValBackground != null) {
                    boolean needCallBack = satValPicker.getNeedCallBack();
                    if (!needCallBack) {
                        satValBackground.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Starts a sat/val drag by posting delayedRunnable after 100 ms; onSatValStop removes it if
     * the drag ends first.
     */
    @Override
    public final void onSatValStart() {
        hue = -1;
        dragging = false;
        Handler handler = delayHandler;
        if (handler != null) {
            TaskRunnable runnable = delayedRunnable;
            if (runnable != null) {
                handler.postDelayed(runnable, 100L);
            }
        }
    }

    /**
     * Releases the views before resetting state. Both methods skip fields that are already null,
     * so the second run from onDetachedFromWindow finds nothing left to clear.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        releaseViews();
        resetState();
    }

    /**
     * Drops the callback, context, layout managers and preset entries, and cancels both pending
     * runnables. It resets the working color to opaque white (#ffffffff, all channels 255) with no
     * field focused and no preset marked. A handler is set to null only together with its
     * runnable, and only when that runnable exists. currentColor and initialHex keep their values.
     */
    public final void resetState() {
        if (callback != null) {
            callback = null;
        }
        if (context != null) {
            context = null;
        }
        if (gridLayoutManager != null) {
            gridLayoutManager = null;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager = null;
        }
        if (colorList != null) {
            colorList.clear();
        }
        Handler handler = this.handler;
        if (handler != null) {
            DispatchRunnable runnable = this.updateRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                this.handler = null;
                this.updateRunnable = null;
            }
        }
        Handler handler2 = this.delayHandler;
        if (handler2 != null) {
            TaskRunnable runnable2 = this.delayedRunnable;
            if (runnable2 != null) {
                handler2.removeCallbacks(runnable2);
                this.delayHandler = null;
                this.delayedRunnable = null;
            }
        }
        dragging = false;
        hue = -1;
        userEditing = false;
        focusedEditText = null;
        currentHex = "#ffffffff";
        alpha = 255;
        blue = 255;
        green = 255;
        red = 255;
        selectedIndex = -1;
    }

    /**
     * Detaches the listeners this dialog set on the buttons, the fields and the three pickers, and
     * empties the container views. The view fields are then set to null so the dialog stops
     * holding them; the sat/val picker's drawing resources are freed as well.
     */
    public final void releaseViews() {
        TextView cancelBtn = this.saveButton;
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(null);
            this.saveButton = null;
        }
        View closeBtn = this.closeButton;
        if (closeBtn != null) {
            closeBtn.setOnClickListener(null);
            this.closeButton = null;
        }

        TextView tb = this.hexLabel;
        if (tb != null) {
            this.hexLabel = null;
        }

        TextView textView = this.alphaLabel;
        if (textView != null) {
            this.alphaLabel = null;
        }

        TextView txtViewR = this.redLabel;
        if (txtViewR != null) {
            this.redLabel = null;
        }

        TextView txtViewG = this.greenLabel;
        if (txtViewG != null) {
            this.greenLabel = null;
        }

        TextView txtViewB = this.blueLabel;
        if (txtViewB != null) {
            this.blueLabel = null;
        }

        TextView headingText = this.titleView;
        if (headingText != null) {
            this.titleView = null;
        }

        TextView tbText = this.previewText;
        if (tbText != null) {
            this.previewText = null;
        }

        TextView curText = this.currentColorText;
        if (curText != null) {
            this.currentColorText = null;
        }

        TextView newText = this.newColorText;
        if (newText != null) {
            this.newColorText = null;
        }

        TextView gText = this.gradientPresetText;
        if (gText != null) {
            this.gradientPresetText = null;
        }

        TextView colorText = this.selectColorText;
        if (colorText != null) {
            this.selectColorText = null;
        }

        View clrImage = this.newColorImage;
        if (clrImage != null) {
            this.newColorImage = null;
        }

        View oldClrImage = this.oldColorImage;
        if (oldClrImage != null) {
            this.oldColorImage = null;
        }

        EditText inputEt = this.focusedEditText;
        if (inputEt != null) {
            this.focusedEditText = null;
        }

        EditText etBlue = this.blueEdit;
        if (etBlue != null) {
            // Each field loses its click listener, its editor-action listener and the watcher
            // stored at its fieldWatchers slot (2 blue, 5 alpha, 3 green, 4 red, 0 hex, 1 hex
            // without alpha).
            etBlue.setOnClickListener(null);
            blueEdit.setOnEditorActionListener(null);
            blueEdit.removeTextChangedListener(fieldWatchers[2]);
            blueEdit = null;
        }

        EditText etAlpha = this.alphaEdit;
        if (etAlpha != null) {
            etAlpha.setOnClickListener(null);
            alphaEdit.setOnEditorActionListener(null);
            alphaEdit.removeTextChangedListener(fieldWatchers[5]);
            alphaEdit = null;
        }

        EditText etGreen = this.greenEdit;
        if (etGreen != null) {
            etGreen.setOnClickListener(null);
            greenEdit.setOnEditorActionListener(null);
            greenEdit.removeTextChangedListener(fieldWatchers[3]);
            greenEdit = null;
        }

        EditText etRed = this.redEdit;
        if (etRed != null) {
            etRed.setOnClickListener(null);
            redEdit.setOnEditorActionListener(null);
            redEdit.removeTextChangedListener(fieldWatchers[4]);
            redEdit = null;
        }

        EditText etHex = this.hexEdit;
        if (etHex != null) {
            etHex.setOnClickListener(null);
            hexEdit.setOnEditorActionListener(null);
            hexEdit.removeTextChangedListener(fieldWatchers[0]);
            hexEdit = null;
        }

        EditText etHexNoAlpha = this.hexNoAlphaEdit;
        if (etHexNoAlpha != null) {
            etHexNoAlpha.setOnClickListener(null);
            hexNoAlphaEdit.setOnEditorActionListener(null);
            hexNoAlphaEdit.removeTextChangedListener(fieldWatchers[1]);
            hexNoAlphaEdit = null;
        }
        LinearLayout opLay = this.opacityLayout;
        if (opLay != null) {
            opLay.removeAllViews();
            opacityLayout = null;
        }

        View shadowTb = this.toolbarShadow;
        if (shadowTb != null) {
            this.toolbarShadow = null;
        }

        View shadowPr = this.previewShadow;
        if (shadowPr != null) {
            this.previewShadow = null;
        }

        View shadowPy = this.pickerShadow;
        if (shadowPy != null) {
            this.pickerShadow = null;
        }

        RecyclerView clrRecyclerView = this.colorListView;
        if (clrRecyclerView != null) {
            clrRecyclerView.setAdapter(null);
            this.colorListView = null;
        }

        ColorPickerAdapter adapter = this.colorAdapter;
        if (adapter != null) {
            this.colorAdapter = null;
        }

        ColorPickerHuePicker hue = this.huePicker;
        if (hue != null) {
            hue.setOnHuePickedListener(null);
            this.huePicker = null;
        }

        ViewGroup viewRoot = this.rootView;
        if (viewRoot != null) {
            viewRoot.removeAllViews();
            this.rootView = null;
        }

        ViewGroup scrollRoot = this.scrollView;
        if (scrollRoot != null) {
            scrollRoot.removeAllViews();
            this.scrollView = null;
        }

        ColorPickerOpacityPicker opPicker = this.opacityPicker;
        if (opPicker != null) {
            opPicker.setOnOpacityPickedListener(null);
            this.opacityPicker = null;
        }

        ColorDrawable colorDrawable = this.colorDrawable;
        if (colorDrawable != null) {
            this.colorDrawable = null;
        }

        ImageView imgSolid = this.satValBackground;
        if (imgSolid != null) {
            this.satValBackground = null;
        }

        // The sat/val picker loses its shaders, canvas, rects, paints and bitmap and is flagged
        // isReleased. Its bitmap is recycled only if it is not already recycled, and its paint is
        // reset before both are set to null.
        ColorPickerSatValPicker satValPick = this.satValPicker;
        if (satValPick != null) {
            satValPick.setColorPickerCompatHorizontalScrollView(null);
            satValPicker.setObColorPickerCompatScrollView(null);
            satValPicker.setOnColorSelectedListener(null);
            satValPicker.satShader = null;
            satValPicker.valShader = null;
            satValPicker.composeShader = null;
            satValPicker.bitmapCanvas = null;
            satValPicker.boundsRect = null;
            satValPicker.thumbPaint = null;
            satValPicker.thumbRect = null;
            Bitmap bmp = satValPicker.bitmap;
            if (bmp != null && !bmp.isRecycled()) {
                satValPicker.bitmap.recycle();
            }
            satValPicker.bitmap = null;
            Paint paint = satValPicker.paint;
            if (paint != null) {
                paint.reset();
            }
            satValPicker.paint = null;
            satValPicker.removeAllViews();
            satValPicker.isReleased = true;
            if (satValPicker.selectorView != null) {
                satValPicker.selectorView = null;
            }
            this.satValPicker = null;
        }
    }

    /**
     * Clears focus from all six fields, but only while all six still exist; otherwise it does
     * nothing.
     */
    public final void clearFocusAll() {
        View hex = this.hexEdit;
        if (hex != null
                && hexNoAlphaEdit != null
                && redEdit != null
                && greenEdit != null
                && blueEdit != null
                && alphaEdit != null) {

            redEdit.clearFocus();
            greenEdit.clearFocus();
            blueEdit.clearFocus();
            alphaEdit.clearFocus();
            hex.clearFocus();
            hexNoAlphaEdit.clearFocus();
        }
    }

    /**
     * Combines the RGB of rgbColor with the given alpha and stores the result as currentColor and
     * currentHex. It then syncs the preset mark, the channel fields, the optional hex field, the
     * focused cursor and the preview. With isInput true, a marked preset is never cleared.
     */
    public final void updateColor(int rgbColor, int alpha, boolean updateHexText, boolean isInput) {
        // toHexString drops leading zeros, so the RGB part left by removeAlpha is padded on the
        // left with zeros to 6 digits before formatting.
        String hex = Integer.toHexString(rgbColor);
        hex = AdConfigHolder.removeAlpha(hex);
        int len = hex.length();
        if (len < 6) {
            StringBuilder sb = new StringBuilder(hex);
            int n = sb.length();
            while (n < 6) {
                sb.insert(0, "0");
                n++;
            }
            hex = sb.toString();
        }
        String hexRgb = AdConfigHolder.formatRgbHex(hex);

        int rgb = Color.parseColor(hexRgb);
        // The alpha argument replaces rgbColor's own alpha. With rgbColor 0xFF00FF00 and alpha 10
        // the result is 0x0A00FF00; its toHexString is a00ff00, seven digits, which the loop below
        // pads to 0a00ff00.
        rgb = Color.argb(alpha, Color.red(rgbColor), Color.green(rgbColor), Color.blue(rgbColor));
        String hexArgb = Integer.toHexString(rgb);
        if ((len = hexArgb.length()) < 8) {
            StringBuilder sb2 = new StringBuilder(hexArgb);

            for (int n3 = sb2.length(); n3 < 8; ++n3) {
                sb2.insert(0, "0");
            }

            hexArgb = sb2.toString();
        }

        // currentHex and currentColor now describe the same color, the one that Save applies.
        currentHex = AdConfigHolder.formatArgbHex(hexArgb);
        currentColor = rgb;

        // When a preset is marked and the call is not input, the mark is cleared unless the new
        // RGB still equals initialHex. This requires initialHex to be set whenever selectedIndex
        // is not -1.
        if (!isInput
                && selectedIndex != -1
                && !initialHex.equals(AdConfigHolder.removeAlpha(hexArgb))
                && colorAdapter != null
        ) {
            colorAdapter.recyclerView.findViewHolderForAdapterPosition(selectedIndex);
            colorAdapter.selectedPosition = -1;
            colorAdapter.recyclerView.setBackgroundResource(R.drawable.tb_color_picker_select_border_transperant);
            selectedIndex = -1;
        } else if (selectedIndex == -1
                && colorAdapter != null
                && colorListView != null
                ) {
            // With no preset marked, the adapter's selectedPosition becomes the index of the
            // upper-cased RGB hex in its colors, or -1 from indexOf when the color is not a
            // preset, and the list is redrawn. selectedIndex itself stays -1 here.
            String upper = AdConfigHolder.formatRgbHex(AdConfigHolder.removeAlpha(hexArgb)).toUpperCase();
            colorAdapter.selectedPosition = ((ArrayList) colorAdapter.colors).indexOf(upper);
            colorAdapter.notifyDataSetChanged();
        }

        // The channel fields are taken from the combined color, so alpha now equals the alpha
        // argument rather than rgbColor's alpha.
        red = Color.red(rgb);
        green = Color.green(rgb);
        blue = Color.blue(rgb);
        this.alpha = Color.alpha(rgb);
        // userEditing stays false while the fields are rewritten, so the text changes this causes
        // are not treated as typing; it is set back to true at the end.
        userEditing = false;
        if (updateHexText) {
            setHexText(currentHex);
        }

        // The channel fields are written only when all four exist, and the watchers fire with
        // userEditing still false.
        if (blueEdit != null) {
            TextView red = this.redEdit;
            if (red != null && greenEdit != null && alphaEdit != null) {
                red.setText(String.valueOf(this.red));
                greenEdit.setText(String.valueOf(green));
                blueEdit.setText(String.valueOf(blue));
                alphaEdit.setText(String.valueOf(this.alpha));
            }
        }

        // Puts the cursor after the rewritten text in the field being edited.
        EditText editText = this.focusedEditText;
        if (editText != null) {
            int length = editText.getText().length();
            editText.setSelection(length);
        }

        View view = this.newColorImage;
        if (view != null) {
            view.setBackgroundColor(rgb);
        }

        userEditing = true;
    }

    /**
     * Pushes a color into the pickers and then usually into updateColor. hsv[0] is the hue in
     * 0..360; hsv[1] and hsv[2] are saturation and value in 0..1. isInput goes to both pickers
     * through setCanUpdateHexVal, and updateColor later reads satValPicker.canUpdateHexVal to
     * decide whether to rewrite hexEdit. handleEditorInput passes true; applyHexInput passes false
     * because it has already written the hex field.
     */
    public final void setColor(int rgbColor, boolean isInput, boolean enableUpdateColorField2) {
        float[] hsv = new float[3];
        Color.colorToHSV(rgbColor, hsv);

        ColorPickerHuePicker hue = this.huePicker;
        if (hue != null) {
            ColorPickerSatValPicker satVal = this.satValPicker;
            if (satVal != null) {
                ColorPickerOpacityPicker opac = this.opacityPicker;
                if (opac != null) {
                    satVal.setCanUpdateHexVal(isInput);
                    opacityPicker.setCanUpdateHexVal(isInput);
                    ColorPickerSatValPicker satValPicker1 = this.satValPicker;

                    satValPicker1.hsv[1] = hsv[1];
                    satValPicker1.hsv[2] = hsv[2];
                    satValPicker1.hsvChanged = true;
                    // The hue and opacity bars are moved with their listeners removed, so
                    // onHueChanged and the opacity callback are not re-entered. The hue progress
                    // is the truncated hue, so 359.7 becomes 359, and it is set only when it
                    // differs from the current progress.
                    if (huePicker.getProgress() != (int) hsv[0]) {
                        huePicker.setOnHuePickedListener(null);
                        huePicker.setProgress((int) hsv[0]);
                        huePicker.setOnHuePickedListener(this);
                    }
                    opacityPicker.setOnOpacityPickedListener(null);
                    opacityPicker.setProgress(Color.alpha(rgbColor));
                    opacityPicker.setOnOpacityPickedListener(this);
                    // updateColor is skipped, and the picker updated with true, only when
                    // enableUpdateColorField2 is false and the opacity bar did not take the exact
                    // alpha. Otherwise updateColor gets the bar's progress as alpha. Both callers
                    // in this class pass false, so a bar that accepts the alpha always leads to
                    // updateColor.
                    if (!enableUpdateColorField2
                            && opacityPicker.getProgress() != Color.alpha(rgbColor)) {
                        satValPicker.updateHue((hsv[0]), true);
                    } else {
                        satValPicker.updateHue((hsv[0]), false);
                        updateColor(rgbColor, opacityPicker.getProgress(), satValPicker.canUpdateHexVal, enableUpdateColorField2);
                    }
                }
            }
        }
    }

    /**
     * Applies one field's text to the color. isInput true comes from onEditorAction. With false,
     * the call returns early unless userEditing is true and the field has text, so text written by
     * updateColor is ignored. focusedEditText is cleared at the end of every call that passes the
     * context check.
     */
    public final void handleEditorInput(TextView textView, boolean isInput) {
        if (textView != null && AdConfigHolder.isContextValid(context)) {
            if (!isInput) {
                if (!userEditing || textView.getText() == null || textView.getText().toString().isEmpty()) {
                    return;
                }
            }

            // A channel field replaces its own channel in the stored red, green, blue and alpha
            // and keeps the other three. With alpha 255, red 10, blue 30 and a clamped green value
            // v, the new color is argb(255, 10, v, 30). Empty text shows the hex error toast even
            // for these fields.
            int id = textView.getId();
            if (id == R.id.etColorRed || id == R.id.etColorGreen || id == R.id.etColorBlue || id == R.id.etColorAlpha) {

                if (greenEdit != null && blueEdit != null && alphaEdit != null && redEdit != null) {
                    String text = textView.getText().toString();
                    if (!text.isEmpty()) {

                        text = textView.getText().toString();
                        text = text.trim();
                        // parseInt throws NumberFormatException on text that is not a decimal
                        // integer, and nothing here catches it; a parsed value goes through
                        // clampColorValue before use.
                        int parsed = Integer.parseInt(text);
                        int clamped = AdConfigHolder.clampColorValue(parsed);
                        if (isInput) {
                            clearFocusAll();
                        }
                        int rgb = -1;

                        if (id == R.id.etColorRed) {
                            rgb = Color.argb(alpha, clamped, green, blue);

                        } else if (id == R.id.etColorGreen) {
                            rgb = Color.argb(alpha, red, clamped, blue);

                        } else if (id == R.id.etColorBlue) {
                            rgb = Color.argb(alpha, red, green, clamped);

                        } else if (id == R.id.etColorAlpha) {
                            rgb = Color.argb(clamped, red, green, blue);
                        }

                        if (isInput) {
                            AdConfigHolder.hideKeyboard(context, textView);
                        }
                        // Passing true makes updateColor rewrite hexEdit from the new color.
                        setColor(rgb, true, false);
                    } else {
                        Toast.makeText(context, R.string.obColorPickerEditTextHexStringErrorMessage, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

            } else if (id == R.id.etColorHexCode) {
                // Both hex fields go through applyHexInput in the same way; empty text shows the
                // error toast instead.
                String text2 = textView.getText().toString().trim();
                if (!text2.isEmpty()) {
                    if (isInput) {
                        clearFocusAll();
                    }
                    applyHexInput(text2);
                    if (isInput) {
                        AdConfigHolder.hideKeyboard(context, textView);
                    }
                } else {
                    Toast.makeText(context, R.string.obColorPickerEditTextHexStringErrorMessage, Toast.LENGTH_SHORT)
                            .show();
                }

            } else if (id == R.id.etColorHexCodeWithoutAlpha) {
                String text3 = textView.getText().toString().trim();
                if (!text3.isEmpty()) {
                    if (isInput) {
                        clearFocusAll();
                    }
                    applyHexInput(text3);
                    if (isInput) {
                        AdConfigHolder.hideKeyboard(context, textView);
                    }
                } else {
                    Toast.makeText(context, R.string.obColorPickerEditTextHexStringErrorMessage, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            focusedEditText = null;
        }
    }

    /**
     * Writes the value to hexEdit with every # removed, and writes an empty string for null.
     * hexNoAlphaEdit is not touched.
     */
    public final void setHexText(String hexString) {
        String text = "";
        if (hexString != null) {
            text = hexString.replace("#", "");
        }
        TextView tv = hexEdit;
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * Parses hex text into a color and applies it through setColor with isInput false, so
     * updateColor does not overwrite the hex text set here. If formatArgbHex or parseColor throws,
     * the exception is printed and the color, pickers and fields stay unchanged. Exceptions from
     * setColor are caught and printed the same way.
     */
    public final void applyHexInput(String hexString) {
        try {
            String processedHex = AdConfigHolder.formatArgbHex(hexString);
            int parsedColor = Color.parseColor(processedHex);
            setHexText(processedHex);
            ColorPickerOpacityPicker opacityPickerView = opacityPicker;
            int finalColor = parsedColor;
            if (opacityPickerView != null) {
                // With the opacity bar hidden, an 8-digit value drops its alpha
                boolean hasAlpha = opacityPickerView.getVisibility() != View.VISIBLE && hexString.length() == 8;
                if (hasAlpha) {
                    // Only the length of the entered text is checked here. The stripped value is
                    // formatted and parsed again, replacing the color parsed above.
                    String noAlphaHex = AdConfigHolder.removeAlpha(hexString);
                    noAlphaHex = AdConfigHolder.formatArgbHex(noAlphaHex);
                    finalColor = Color.parseColor(noAlphaHex);
                }
            }
            setColor(finalColor, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save applies currentColor to every StickerTextView whose border is visible.
     * activity.colorTarget selects the target: 1 text color with the pattern turned off, 2 stroke,
     * 3 shadow, 4 background with the seek bar's alpha, and 5 visible ColorBorderView children.
     * callback must be a ThumbnailActivity or the cast throws.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Focus is cleared from all fields first, whichever button was pressed.
        clearFocusAll();

        if (id == R.id.btnSave) {

            if (callback != null) {
                ColorPickerCallback cb = callback;
                int color = currentColor;

                ThumbnailActivity activity = (ThumbnailActivity) cb;
                if (AdConfigHolder.isContextValid(activity)) {
                    int selectedTab = activity.colorTarget;
                    // When the static stickerLayout is null, nothing is applied and onColorApplied
                    // is not called.
                    if (ThumbnailActivity.stickerLayout != null) {
                        int childCount = ThumbnailActivity.stickerLayout.getChildCount();

                        for (int i = 0; i < childCount; i++) {
                            View childView = ThumbnailActivity.stickerLayout.getChildAt(i);
                            if (childView instanceof StickerTextView) {
                                StickerTextView stickerTextView = (StickerTextView) childView;

                                if (stickerTextView.getBorderVisibility()) {

                                    if (selectedTab == 1) {
                                        stickerTextView.textView.setPatternOff(0);
                                        stickerTextView.setTextColor(color);

                                    } else if (selectedTab == 2) {
                                        stickerTextView.setStrokeColor(color);

                                    } else if (selectedTab == 3) {
                                        stickerTextView.setTextShadowColor(color);

                                    } else if (selectedTab == 4) {
                                        stickerTextView.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
                                        stickerTextView.setBgColor(color);
                                        activity.bgColor = color;
                                    }
                                }
                            }

                            // This check reads activity.colorTarget for every child, separately
                            // from the StickerTextView branch.
                            if ((activity.colorTarget == 5)
                                    && (childView instanceof ColorBorderView)) {
                                ColorBorderView colorBorderView = (ColorBorderView) childView;
                                if (colorBorderView.getBorderVisbilty()) {
                                    colorBorderView.setColor(color);
                                }
                            }
                        }
                        activity.onColorApplied();
                    }

                }
                callback.getClass();
            }

            AdConfigHolder.formatArgbHex(currentHex);
            AdConfigHolder.formatRgbHex(currentHex);
            // Save dismisses even when callback is null, and dismissing also releases the views
            // and resets state.
            dismiss();
        } else if (id == R.id.btnClose) {
            dismiss();
        }
    }


    /**
     * Runs the same cleanup as dismiss when the window is detached. After a dismiss it finds the
     * fields already null.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseViews();
        resetState();
    }


    /**
     * Handles only action code 6, EditorInfo.IME_ACTION_DONE, and returns true to consume it.
     * Other codes return false so the default handling applies.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent event) {
        if (n != 6) {
            return false;
        }
        handleEditorInput(textView, true);
        return true;
    }


    /**
     * Sets the title text from a string resource on the dialog's own title view. It does nothing
     * when the view is gone, the context is invalid or the string is empty, and it does not use
     * the Dialog title methods.
     */
    @Override
    public final void setTitle(int resId) {
        TextView tv;
        if (titleView != null && AdConfigHolder.isContextValid(context)) {
            String title = context.getString(resId);
            if (title != null) {
                title = context.getString(resId);
                if (!title.isEmpty()) {
                    tv = titleView;
                    title = context.getString(resId);
                    tv.setText(title);
                }
            }
        }
    }

    /**
     * Shows the dialog at full width and wrapped height.
     */
    @Override
    public final void show() {
        // Calling show while the dialog is showing does nothing, so the layout is not reapplied to
        // a visible dialog.
        if (!isShowing()) {
            if (getWindow() != null) {
                getWindow().setLayout(-1, -2);
            }
            super.show();
        }
    }
}
