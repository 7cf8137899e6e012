/*
 * Runs the thumbnail editor. onCreate first sizes the capture layout to the chosen ratio with
 * fitCanvas and only then loads a background, because applyBackground crops to canvasWidth and
 * canvasHeight. That background is a solid colour, an image path or Uri, a gradient, or the image
 * of a template or draft. Layers are StickerTextView and ColorBorderView children of the static
 * stickerLayout, and a layer counts as selected while its border is visible, which colour and
 * slider changes rely on. Saving draws captureLayout into finalBitmap and writes it from
 * ThumbnailTask 6 on a worker thread. onActivityResult routes the gallery, camera, sticker and
 * eraser results back by request code.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.model.GradientColor;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo;
import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity;
import com.sk.thumbnailmaker.adview.AfterInterAd;
import com.sk.thumbnailmaker.adview.InterAds;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;
import com.sk.thumbnailmaker.view.AutoFitEditText;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.colorpicker.GradientModel;
import app.colorpicker2.ColorPickerAdapter;
import app.colorpicker2.ColorPickerCallback;
import app.colorpicker2.ColorPickerDialog;
import app.imagepicker.ColorBorderView;
import app.imagepicker.ColorSelectorView;
import app.imagepicker.EditAction;
import app.imagepicker.TouchCallback;
import app.imageutil.ImageUtils;
import app.inapp.PrefsHelper;
import app.listeners.AddTextClickListener;
import app.listeners.CloseDialogListener;
import app.listeners.DecXClickListener;
import app.listeners.DecYClickListener;
import app.listeners.FinishAndDismissListener;
import app.listeners.GalleryPickListener;
import app.listeners.IncrXClickListener;
import app.listeners.IncrYClickListener;
import app.listeners.ListLayerFragment;
import app.listeners.PermissionCallback;
import app.listeners.PermissionRequestListener;
import app.listeners.PermissionResultListener;
import app.listeners.ThumbnailActivityCallback;
import app.listeners.ThumbnailCallback;
import app.listeners.ThumbnailTask;
import app.listeners.ThumbnailUpdateTask;
import app.listeners.ToggleViewClickListener;
import app.sticker.StickerStyle;
import app.sticker.StickerTextView;
import app.thumbnail.editor.FontListAdapter;
import app.thumbnail.editor.MixedItemAdapter;
import app.thumbnail.editor.RecyclerTapListener;
import app.thumbnail.editor.ThumbnailStripAdapter;
import app.thumbnail.ui.MultiTypeAdapter;
import db.DatabaseHandler;
import thumbnail.image.AdConfigHolder;
import thumbnail.image.StickerItem;

/**
 * The editor. A canvas of the chosen ratio holds the background image, an overlay and the layers
 * (StickerTextView text and ColorBorderView images). It opens on a background (extras ratio,
 * loadUserFrame=true, profile, hex), on a saved draft (position, loadUserFrame=false,
 * Temp_Type=MY_TEMP) or on a downloaded template (template: the ThumbnailCo as JSON). The steps are
 * the Runnables of app.listeners (ThumbnailTask, ThumbnailTask2, ThumbnailUpdateTask) and
 * TaskDispatcher 29; save writes the PNG and a draft row, then the interstitial step opens the share
 * screen.
 */
public class ThumbnailActivity extends BaseActivity implements ColorPickerCallback, TouchCallback, AfterInterAd {
    /**
     * Request codes for startActivityForResult; onActivityResult matches each value to exactly one
     * branch, so they must stay distinct.
     */
    public static final int REQUEST_CAMERA = 905;
    public static final int REQUEST_GALLERY = 907;
    public static final int REQUEST_STICKER = 908;
    public static final int REQUEST_ERASE = 909;
    /** Pixels a nudge button moves the selected layer. */
    public static final int MOVE_STEP = 2;

    /**
     * applyBackground sets backgroundBitmap to the bitmap it shows, resized once the canvas has a
     * size; onDestroy does not clear these static fields, so a bitmap stays referenced until it is
     * replaced.
     */
    public static Bitmap backgroundBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap shareBitmap;
    public static Bitmap currentBitmap;
    /** The layer container; the three names are one view. */
    public static RelativeLayout stickerContainer;
    public static RelativeLayout stickerLayout;
    public static RelativeLayout editorLayout;
    /** The open editor, for the static helpers that take no activity. */
    public static ThumbnailActivity current;

    // Panels and views
    public View firstPanel, secondPanel;
    public int toggleState;
    public View pickerLayout, mainLayout, toolsLayout, textControlsLayout;
    public Animation slideDownAnimation, panelAnimation;
    public RelativeLayout editorContainer;
    public RelativeLayout captureLayout;
    public RelativeLayout canvasView;
    public RelativeLayout canvasLayout;
    public ImageView backgroundView;
    public ImageView overlayView;
    public ImageView imageView;
    public ProgressBar backgroundProgress;
    public View loadingLayout, bottomBar;
    public View placeholderView;
    public ImageView layerButton;
    public View layerContainer;
    public SeekBar bgAlphaSeekBar, opacitySeekBar, blurSeekBar, shadowSeekBar, colorAlphaSeekBar;

    // Lists
    public RecyclerView primaryShaderRecycler, secondaryShaderRecycler, primaryGradientRecycler, secondaryGradientRecycler;
    public RecyclerView strokeColorRecycler, textColorRecycler, solidColorRecycler, shadowColorRecycler;
    public RecyclerView overlayRecycler, textBgRecycler;
    public MixedItemAdapter primaryShaderAdapter, secondaryShaderAdapter;
    public MultiTypeAdapter primaryGradientAdapter, secondaryGradientAdapter;
    public ColorPickerAdapter strokeColorAdapter, textColorAdapter, solidColorAdapter, shadowColorAdapter;
    public ThumbnailStripAdapter overlayAdapter, textBgAdapter;
    public FontListAdapter fontAdapter;
    public GridView fontGrid;
    public String currentFont = "";
    public ColorSelectorView colorSelectorView;
    public ViewGroup colorSelectorContainer;
    /**
     * Starts true; startColorPick sets it false once the eyedropper view has been added to
     * colorSelectorContainer.
     */
    public boolean colorSelectorClosed = true;
    public ColorPickerDialog colorPickerDialog;

    // Dialogs, ads, prefs
    public ProgressDialog progressDialog;
    public ProgressDialog loadingDialog;
    public Dialog savingDialog;
    public InterAds adManager;
    public PrefsHelper preferences;
    public Handler handler;
    public boolean repeatActive;
    public Runnable repeatRunnable;
    public Context activityContext;

    // Colour state
    public int colorPickMode;
    /**
     * Chooses what applyColor paints: 1 text colour, 2 stroke, 3 shadow, 4 text background, 5 the
     * selected image layer. select resets it to 1 for a text layer and 5 for an image layer.
     */
    public int colorTarget = 1;
    /**
     * -1 is 0xFFFFFFFF, opaque white; applyColor, applyTextColor and applyOutlineColor overwrite
     * lastColor, lastTextColor and lastStrokeColor with each colour they apply.
     */
    public int textBgColor = -1;
    public int lastStrokeColor = -1, lastTextColor = -1, lastColor = -1;
    public int bgColor;
    public ArrayList colorList = new ArrayList();
    public ArrayList gradientList = new ArrayList();
    public String[] shaderNames;

    // Canvas and background
    public float canvasWidth, canvasHeight;
    /**
     * Taken from the display metrics in onCreate; fitCanvas falls back to them when the editor
     * area has not been laid out yet.
     */
    public float screenWidth, screenHeight;
    /**
     * applyBackgroundGradient sets bgPath to "Temp_Path" and empties bgName; applyBackground
     * changes bgName only for the "nonCreated" state.
     */
    public String bgPath = "", bgName = "";
    public String backgroundPath = "";
    public String bgUri = "";
    public String overlayName = "";
    public String backgroundName = "";
    public Float targetWidth = 0f, targetHeight = 0f;
    /**
     * The camera result sets tempPath to "Temp_Path", and showBitmap passes tempPath to
     * applyBackground as the name.
     */
    public String tempPath = "", caption = "";

    // Templates and saving
    public ArrayList templateList;
    public int templatePosition;
    public int editMode;
    /**
     * onCreate sets 1 when it opens template JSON and 0 when it opens a saved draft.
     */
    public int loadMode;
    public int templateId;
    public int cardId;
    public int seekValue;
    public String templateThumbnail, templatePath, templateType, frameName = "", profileType = "";
    /**
     * Used whenever the intent has no non-empty "ratio" extra; fitCanvas splits it at ':'.
     */
    public String ratio = "9:16";
    public String templateColor = "";
    public boolean isSaved;
    /**
     * Read by onNextAction, which picks the share screen by whether this starts with "content:".
     */
    public String savedPath;
    public Bitmap finalBitmap;
    /**
     * A camera result is handled only while this is non-null; its path becomes the new background.
     */
    public java.io.File cameraImageFile;

    // Layers
    /** Layer order to StickerItem or StickerStyle; read as componentMap and components too. */
    public HashMap<Integer, Object> layerMap = new HashMap<>();
    /**
     * Filled from the parsed template's sticker and text lists in onCreate, before the background
     * load that brings in the layers.
     */
    public ArrayList stickerInfoList = new ArrayList();
    public ArrayList textInfoList = new ArrayList();
    public ArrayList textLayers = new ArrayList();
    public ArrayList stickerLayers = new ArrayList();
    public List stickerList = new ArrayList();
    public int loadedCount;
    public int loadedStickerCount;
    public boolean stickersLoaded;
    public boolean stickersMissing;
    public boolean firstMissing = true;
    public boolean readyToDismiss = true;
    public String currentFontName = "";
    public int currentShadowDx, currentShadowDy;
    public int currentOpacity, currentSize;
    /**
     * showTextDialog sets this to true when it is given an existing style to restyle, and false
     * for a new text.
     */
    public boolean isEditingText;
    public String defaultImagePath = "default";
    /** The layer the last touch or tap selected. */
    public View selectedView;
    /** Set while a draft's background loads, so its layers follow it. */
    public boolean pendingLayers;
    public ThumbnailCo template;
    /** Set while the sticker picker chooses a new image for the selected image layer. */
    public boolean changingImage;

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes layerMap.
     */
    public HashMap<Integer, Object> getComponents() {
        return layerMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail);
        // current is set before any task starts, so the static helpers that read it find this
        // editor.
        current = this;
        activityContext = this;
        // A main-looper handler, so the delayed steps posted by onLayerAdded and showLayers run on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        repeatRunnable = new ThumbnailUpdateTask(this, 0);
        preferences = PrefsHelper.getInstance(this);
        // This activity is also the AfterInterAd, whose onNextAction opens the share screen after
        // the interstitial step.
        adManager = new InterAds(this, this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        panelAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // findViews has to come first: fitCanvas, loadBackground and the listeners read
        // captureLayout, backgroundView and stickerLayout.
        findViews();
        // ThumbnailTask 4 starts on a worker thread whichever way the editor opens.
        new Thread(new ThumbnailTask(this, 4)).start();

        Intent intent = getIntent();
        String ratioExtra = intent.getStringExtra("ratio");
        if (ratioExtra != null && !ratioExtra.isEmpty()) {
            ratio = ratioExtra;
        }
        String templateJson = intent.getStringExtra("template");
        // loadUserFrame defaults to true, so a missing extra opens a plain background. false opens
        // a draft or a template behind a progress dialog that cannot be cancelled.
        if (!intent.getBooleanExtra("loadUserFrame", true)) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (templateJson != null) {
                loadMode = 1;
                template = new Gson().fromJson(templateJson, ThumbnailCo.class);
                // Gson leaves fields missing from the JSON as null, so each list is copied only
                // when present.
                if (template.getSticker_info() != null) stickerInfoList.addAll(template.getSticker_info());
                if (template.getText_info() != null) textInfoList.addAll(template.getText_info());
                fitCanvas(() -> {
                    // Set inside the callback right before the load, so the applyBackground that
                    // follows takes the flag and then loads the template's layers.
                    pendingLayers = true;
                    loadBackground(template.getBack_image(), "created");
                });
            } else {
                loadMode = 0;
                // A draft: ThumbnailTask 3 runs on a worker thread and reaches loadTemplate later.
                new Thread(new ThumbnailTask(this, 3)).start();
            }
        } else {
            String profile = intent.getStringExtra("profile");
            String hex = intent.getStringExtra("hex");
            fitCanvas(() -> {
                // A colour wins over a profile image when both are given; a hex given without '#'
                // gets one, so "FF0000" is parsed as "#FF0000".
                if (hex != null && !hex.isEmpty()) {
                    new ThumbnailActivityCallback(this, 0).applyColor(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
                } else if (profile != null) {
                    loadBackground(profile, "nonCreated");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared only if they still belong to this instance, so a newer editor
        // created before this one is destroyed keeps its own references.
        if (current == this) {
            current = null;
            stickerContainer = null;
            stickerLayout = null;
            editorLayout = null;
        }
        super.onDestroy();
    }

    private void findViews() {
        captureLayout = findViewById(R.id.captureLayout);
        // editorContainer, canvasView and canvasLayout all refer to captureLayout: the view that
        // is sized, captured and drawn when saving.
        editorContainer = captureLayout;
        canvasView = captureLayout;
        canvasLayout = captureLayout;
        backgroundView = findViewById(R.id.backgroundView);
        imageView = backgroundView;
        overlayView = findViewById(R.id.overlayView);
        // The three static layer fields get the same container, so static helpers such as
        // onTemplateInserted and moveSelection work on this editor's layers.
        RelativeLayout layers = findViewById(R.id.stickerLayout);
        stickerContainer = layers;
        stickerLayout = layers;
        editorLayout = layers;
        backgroundProgress = findViewById(R.id.backgroundProgress);
        loadingLayout = findViewById(R.id.loadingLayout);
        bottomBar = findViewById(R.id.bottomBar);
        placeholderView = findViewById(R.id.placeholderView);
        layerButton = findViewById(R.id.btn_layControls);
        layerContainer = findViewById(R.id.lay_container);
        mainLayout = findViewById(R.id.mainLayout);
        toolsLayout = findViewById(R.id.toolsLayout);
        pickerLayout = findViewById(R.id.pickerLayout);
        textControlsLayout = findViewById(R.id.textControlsLayout);
        firstPanel = findViewById(R.id.firstPanel);
        secondPanel = findViewById(R.id.secondPanel);
        colorSelectorContainer = findViewById(R.id.colorSelectorContainer);
        bgAlphaSeekBar = findViewById(R.id.bgAlphaSeekBar);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        blurSeekBar = findViewById(R.id.blurSeekBar);
        shadowSeekBar = findViewById(R.id.shadowSeekBar);
        colorAlphaSeekBar = findViewById(R.id.colorAlphaSeekBar);
        primaryShaderRecycler = findViewById(R.id.primaryShaderRv);
        secondaryShaderRecycler = findViewById(R.id.secondaryShaderRv);
        primaryGradientRecycler = findViewById(R.id.primaryGradientRv);
        secondaryGradientRecycler = findViewById(R.id.secondaryGradientRv);
        textColorRecycler = findViewById(R.id.textColorRv);
        solidColorRecycler = findViewById(R.id.solidColorRv);
        overlayRecycler = findViewById(R.id.overlayRv);
        textBgRecycler = findViewById(R.id.textBgRv);
        fontGrid = findViewById(R.id.fontGrid);

        findViewById(R.id.btn_back).setOnClickListener(v -> showExitDialog());
        // Saving starts with ThumbnailTask 2 run directly on the UI thread, not on a new thread.
        findViewById(R.id.btn_save).setOnClickListener(v -> new ThumbnailTask(this, 2).run());
        findViewById(R.id.btn_addText).setOnClickListener(v -> showTextDialog(null));
        // changingImage is not set here, so the sticker result adds a new layer instead of
        // replacing an image.
        findViewById(R.id.btn_addSticker).setOnClickListener(v -> startActivityForResult(new Intent(this, StickerActivity.class), REQUEST_STICKER));
        findViewById(R.id.btn_image).setOnClickListener(v -> showImageSourceDialog());
        findViewById(R.id.btn_toggle).setOnClickListener(new ToggleViewClickListener(this));
        findViewById(R.id.incrX).setOnClickListener(new IncrXClickListener(this));
        findViewById(R.id.decX).setOnClickListener(new DecXClickListener(this));
        findViewById(R.id.incrY).setOnClickListener(new IncrYClickListener(this));
        findViewById(R.id.decY).setOnClickListener(new DecYClickListener(this));
        layerButton.setOnClickListener(v -> showLayers());
        findViewById(R.id.btn_layerActions).setOnClickListener(this::showLayerActions);
        // Tapping the editor area outside a layer's own handling clears the selection.
        findViewById(R.id.editorArea).setOnClickListener(v -> deselectAll());

        overlayAdapter = new ThumbnailStripAdapter(0);
        overlayAdapter.activity = this;
        // Resolves drawables o1 to o10 by name; the text background strip below uses btxt0 to
        // btxt9.
        overlayAdapter.values = drawableIds("o", 1, 10);
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayRecycler.setAdapter(overlayAdapter);
        overlayRecycler.addOnItemTouchListener(new RecyclerTapListener(this, new ThumbnailActivityCallback(this, 0)));
        textBgAdapter = new ThumbnailStripAdapter(0);
        textBgAdapter.activity = this;
        textBgAdapter.values = drawableIds("btxt", 0, 9);
        textBgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textBgRecycler.setAdapter(textBgAdapter);
        textBgRecycler.addOnItemTouchListener(new RecyclerTapListener(this, new PermissionCallback(this, 0)));

        try {
            // Lists the assets in the font folder. If listing fails, fontAdapter stays null and
            // the grid gets no adapter.
            String[] fonts = getAssets().list("font");
            fontAdapter = new FontListAdapter(this, fonts);
            fontAdapter.controller = new ThumbnailActivityCallback(this, 2);
            fontGrid.setAdapter(fontAdapter);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        // Each slider's kind number picks its branch in SeekListener; the bars must have been
        // found above before listeners are attached.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekListener(0));
        blurSeekBar.setOnSeekBarChangeListener(new SeekListener(1));
        bgAlphaSeekBar.setOnSeekBarChangeListener(new SeekListener(2));
        shadowSeekBar.setOnSeekBarChangeListener(new SeekListener(3));
        colorAlphaSeekBar.setOnSeekBarChangeListener(new SeekListener(4));
    }

    private int[] drawableIds(String prefix, int first, int last) {
        // Builds last - first + 1 ids; for ("o", 1, 10) that is 10 ids, for o1..o10. getIdentifier
        // gives 0 for a missing name, and applyOverlay and applyBackground treat 0 as none.
        int[] ids = new int[last - first + 1];
        for (int i = first; i <= last; i++) {
            ids[i - first] = getResources().getIdentifier(prefix + i, "drawable", getPackageName());
        }
        return ids;
    }

    /** The sliders: 0 overlay opacity, 1 overlay blur, 2 text background alpha, 3 shadow, 4 text alpha. */
    final class SeekListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Chooses the target: 0 and 1 the overlay, 2 to 4 the selected text layers.
         */
        final int kind;

        SeekListener(int kind) {
            this.kind = kind;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores progress and reads both overlay bars again, so opacity and blur are always
            // applied together. fromUser is not checked, so setProgress from loadTemplate also
            // lands here.
            if (kind == 0 || kind == 1) {
                applyOverlayState();
                return;
            }
            // Only text layers with a visible border, that is the selection, follow the slider;
            // with nothing selected the move changes nothing.
            for (int i = 0; i < stickerLayout.getChildCount(); i++) {
                View child = stickerLayout.getChildAt(i);
                if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
                    StickerTextView text = (StickerTextView) child;
                    if (kind == 2) text.setBgAlpha(progress);
                    else if (kind == 3) text.setTextShadowProg(progress);
                    else text.setTextAlpha(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Sizes the canvas to the ratio inside the editor area, then runs next. */
    public void fitCanvas(Runnable next) {
        View area = findViewById(R.id.editorArea);
        // post waits until the editor area has been laid out; if it still reports 0, the screen
        // size stands in for that side.
        area.post(() -> {
            float areaWidth = area.getWidth() > 0 ? area.getWidth() : screenWidth;
            float areaHeight = area.getHeight() > 0 ? area.getHeight() : screenHeight;
            String[] parts = ratio.split(":");
            float w = 1f, h = 1f;
            // A bad ratio is caught, and any side not parsed stays 1: "9" parses w as 9, then
            // parts[1] throws, leaving h at 1.
            try {
                w = Float.parseFloat(parts[0]);
                h = Float.parseFloat(parts[1]);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // The canvas fills the tighter side of the area. For an area of 1080x1500 and 9:16,
            // 1080/9 = 120 and 1500/16 = 93.75, so the canvas becomes 843x1500.
            float scale = Math.min(areaWidth / w, areaHeight / h);
            canvasWidth = (int) (w * scale);
            canvasHeight = (int) (h * scale);
            ViewGroup.LayoutParams params = captureLayout.getLayoutParams();
            params.width = (int) canvasWidth;
            params.height = (int) canvasHeight;
            captureLayout.setLayoutParams(params);
            // Measuring and laying out right away lets next, which runs in the same callback, read
            // the new size through getWidth and getHeight (addSticker does) without waiting for a
            // layout pass.
            captureLayout.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY));
            captureLayout.layout(captureLayout.getLeft(), captureLayout.getTop(), captureLayout.getLeft() + params.width, captureLayout.getTop() + params.height);
            next.run();
        });
    }

    // ---------------------------------------------------------------- background

    /** Loads the image at uri (a content/file Uri string or a path) as the background. */
    public void loadBackground(String uri, String state) {
        // bgUri is recorded before the empty check, so an empty or null call still overwrites it.
        bgUri = uri;
        if (uri == null || uri.isEmpty()) return;
        try {
            Uri parsed = Uri.parse(uri);
            Bitmap bitmap;
            // Without a scheme the string is a file path for decodeFile; a content or file Uri is
            // opened through the content resolver, and the stream is closed by try-with-resources.
            if (parsed.getScheme() == null) {
                bitmap = BitmapFactory.decodeFile(uri);
            } else {
                try (InputStream in = getContentResolver().openInputStream(parsed)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            // A bitmap that fails to decode comes back null and leaves the background as it was,
            // with no message. Exceptions, such as a Uri that cannot be opened, show the error
            // toast.
            if (bitmap != null) {
                applyBackground(uri, bitmap, state);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows bitmap, cropped to the canvas, as the background. */
    public void applyBackground(String name, Bitmap bitmap, String state) {
        if (canvasWidth > 0 && canvasHeight > 0) {
            // Decoding and resizing happen on the calling thread. ImageUtils.resizeBitmap receives
            // the height before the width.
            bitmap = ImageUtils.resizeBitmap(bitmap, (int) canvasHeight, (int) canvasWidth);
        }
        backgroundBitmap = bitmap;
        backgroundView.setImageBitmap(bitmap);
        backgroundProgress.setVisibility(View.GONE);
        // Only "nonCreated" renames the background; "created" keeps the current bgName.
        if ("nonCreated".equals(state)) {
            bgName = name;
        }
        if (pendingLayers) {
            // The flag is cleared before starting, so a later background change does not load
            // layers again. The post lets the new background get through layout before
            // ThumbnailUpdateTask 7 runs on its own thread.
            pendingLayers = false;
            captureLayout.post(() -> new Thread(new ThumbnailUpdateTask(this, 7)).start());
        }
    }

    public void setBackgroundBitmap(Bitmap bitmap, String state) {
        applyBackground(bgName, bitmap, state);
    }

    public void showBitmap(Bitmap bitmap, String state) {
        applyBackground(tempPath, bitmap, state);
    }

    public static void applyBackground(ThumbnailActivity activity, int drawableId) {
        // A 0 id, as drawableIds gives for a missing drawable, changes nothing; "created" leaves
        // bgName alone.
        if (drawableId == 0) return;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        if (bitmap != null) activity.applyBackground(activity.backgroundName, bitmap, "created");
    }

    /** A 720x1280 bitmap of the gradient, as the background; null keeps the current one. */
    public static void applyBackgroundGradient(GradientColor gradient) {
        ThumbnailActivity activity = current;
        // The gradient is recorded even when no editor is open or the gradient is null; only then
        // does the method return without drawing.
        AdConfigHolder.backgroundGradient = gradient;
        if (activity == null || gradient == null) return;
        Bitmap bitmap = gradientBitmap(gradient, 720, 1280);
        // bgName is emptied first, so setBackgroundBitmap passes "" as the name and bgName stays
        // "". The 720x1280 bitmap is then cropped to the canvas by applyBackground.
        activity.bgPath = "Temp_Path";
        activity.bgName = "";
        activity.setBackgroundBitmap(bitmap, "nonCreated");
    }

    public static Bitmap gradientBitmap(GradientColor gradient, int width, int height) {
        int[] colors = gradient.getColorList();
        Shader shader;
        Integer type = gradient.getGradientType();
        // Radial (type 1): the radius is a percentage of the longer side, 100 when unset and at
        // least 1 px; for 720x1280 and 50 it is 640 px from the centre.
        if (type != null && type == 1) {
            Float radius = gradient.getGradientRadius();
            float r = Math.max(1f, Math.max(width, height) * (radius == null ? 100f : radius) / 100f);
            shader = new RadialGradient(width / 2f, height / 2f, r, colors, null, Shader.TileMode.CLAMP);
        } else if (type != null && type == 2) {
            // Sweep (type 2): the colours go round the centre. Any other or null type falls
            // through to linear.
            shader = new SweepGradient(width / 2f, height / 2f, colors, null);
        } else {
            // As the picker's preview draws it: the ends sit on the angle through the centre.
            double angle = Math.toRadians(gradient.getAngle() == null ? 0f : gradient.getAngle());
            // Half-extents along the angle: at 0 degrees dx = 360 and dy = 0 for 720x1280, so the
            // gradient runs from (0, 640) to (720, 640). At 90 degrees it runs from (360, 0) to
            // (360, 1280).
            float dx = width * (float) Math.cos(angle) / 2, dy = height * (float) Math.sin(angle) / 2;
            shader = new LinearGradient(width / 2f - dx, height / 2f - dy, width / 2f + dx, height / 2f + dy, colors, null, Shader.TileMode.CLAMP);
        }
        // The Android gradient shaders need at least two colours in getColorList; the whole bitmap
        // is filled with one rectangle in that shader.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(shader);
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    /** The overlay drawable over the background; 0 clears it. */
    public static void applyOverlay(ThumbnailActivity activity, int drawableId) {
        // Only the 0 case empties overlayName; a real id leaves the name as loadTemplate set it.
        if (drawableId == 0) {
            activity.overlayView.setImageDrawable(null);
            activity.overlayName = "";
            return;
        }
        activity.overlayView.setImageResource(drawableId);
        activity.applyOverlayState();
    }

    /** Applies the opacity (0-255) and blur (as transparency of the overlay's detail) sliders. */
    public void applyOverlayState() {
        // Both alphas stack: opacity 128 sets the image alpha to 128, and blur 100 sets the view
        // alpha to 1 - 100/200 = 0.5; blur 200 makes the overlay invisible.
        overlayView.setImageAlpha(opacitySeekBar.getProgress());
        overlayView.setAlpha(1f - blurSeekBar.getProgress() / 200f);
    }

    // ---------------------------------------------------------------- colours

    public void applyColor(int color) {
        lastColor = color;
        // Text layers need only a visible border, but image layers change only when colorTarget is
        // 5. For a colorTarget outside 1 to 5, nothing but lastColor changes.
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            View child = stickerLayout.getChildAt(i);
            if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
                StickerTextView text = (StickerTextView) child;
                if (colorTarget == 1) text.setTextColor(color);
                else if (colorTarget == 2) text.setStrokeColor(color);
                else if (colorTarget == 3) text.setTextShadowColor(color);
                else if (colorTarget == 4) text.setBgColor(color);
            } else if (child instanceof ColorBorderView && colorTarget == 5 && ((ColorBorderView) child).getBorderVisbilty()) {
                ((ColorBorderView) child).setColor(color);
            }
        }
    }

    public void applyTextColor(int color) {
        lastTextColor = color;
        for (StickerTextView text : selectedTexts()) {
            // setPatternOff(0) is called on the inner text view before the colour is set on each
            // selected text.
            text.textView.setPatternOff(0);
            text.setTextColor(color);
        }
    }

    public void applyShadowColor(int color) {
        for (StickerTextView text : selectedTexts()) text.setTextShadowColor(color);
    }

    public void applyOutlineColor(int color) {
        lastStrokeColor = color;
        for (StickerTextView text : selectedTexts()) text.setStrokeColor(color);
    }

    public void applyTextBackgroundGradient(GradientColor gradient) {
        AdConfigHolder.textBackgroundGradient = gradient;
        for (StickerTextView text : selectedTexts()) {
            if (gradient == null) {
                // null clears the gradient with type 0. Otherwise an unset angle becomes 0 and an
                // unset radius 100, and the background alpha slider is applied again so the new
                // gradient keeps its value.
                text.setGradient(null, 0, 0f, 0f);
            } else {
                Float angle = gradient.getAngle();
                Float radius = gradient.getGradientRadius();
                text.setGradient(gradient.getColorList(), gradient.getGradientType(), angle == null ? 0f : angle, radius == null ? 100f : radius);
                text.setBgAlpha(bgAlphaSeekBar.getProgress());
            }
        }
    }

    /** From GradientPickerDialog: the background (colorPickMode 1) or the text background (4). */
    public void applyGradient(GradientModel model, int isFree) {
        GradientColor gradient = new GradientColor();
        gradient.setGradientType(model.getGradientType());
        gradient.setIsFree(isFree);
        gradient.setAngle(model.getOrientation());
        gradient.setGradientRadius(model.getGradientRadius());
        gradient.setColorList(model.getColorArray());
        // colorPickMode 4 targets the text background; any other mode, not only 1, replaces the
        // canvas background.
        if (colorPickMode == 4) {
            applyTextBackgroundGradient(gradient);
        } else {
            applyBackgroundGradient(gradient);
        }
    }

    public List<StickerTextView> selectedTexts() {
        // Selection is read from border visibility rather than selectedView, and each call builds
        // a new list; it holds every text layer whose border is showing.
        ArrayList<StickerTextView> list = new ArrayList<>();
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            View child = stickerLayout.getChildAt(i);
            if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
                list.add((StickerTextView) child);
            }
        }
        return list;
    }

    public void hidePanels() {
        pickerLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
    }

    /** Opens the eyedropper over the canvas. */
    public void startColorPick() {
        // The drawing cache is copied before it is switched off, so the eyedropper's preview keeps
        // its pixels; a null cache gives no preview.
        captureLayout.setDrawingCacheEnabled(true);
        Bitmap cache = captureLayout.getDrawingCache();
        Bitmap canvas = cache == null ? null : Bitmap.createBitmap(cache);
        captureLayout.setDrawingCacheEnabled(false);
        colorSelectorView = new ColorSelectorView(this, null, 0);
        colorSelectorView.activity = this;
        colorSelectorView.setOnColorPickerListener(new PermissionCallback(this, 0));
        colorSelectorView.setOnOutSideTouchListener(new ThumbnailCallback(this, 0));
        colorSelectorContainer.addView(colorSelectorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (canvas != null) colorSelectorView.setPreviewDrawable(new android.graphics.drawable.BitmapDrawable(getResources(), canvas));
        // Marks the eyedropper as open; it was added above to fill colorSelectorContainer.
        colorSelectorClosed = false;
    }

    public void onTextBgChanged() {
    }

    public void hideColorOptions() {
        pickerLayout.setVisibility(View.GONE);
    }

    public void showColorOptions() {
        pickerLayout.setVisibility(View.VISIBLE);
    }

    public void recordChange() {
    }

    public void onColorApplied() {
    }

    public void onLayoutReady(View view, ThumbnailCallback callback) {
    }

    // ---------------------------------------------------------------- media and permissions

    public void openGallery(int requestCode) {
        // The chosen image comes back through onActivityResult with the same request code; that
        // method handles the REQUEST_GALLERY code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    private void showImageSourceDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_source_dialog);
        // The gallery and camera listeners are given the dialog along with the activity.
        dialog.findViewById(R.id.btn_gallery).setOnClickListener(new GalleryPickListener(this, dialog));
        dialog.findViewById(R.id.btn_camera).setOnClickListener(new PermissionRequestListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CloseDialogListener(dialog));
        dialog.show();
    }

    public void onPermissionsGranted() {
        // A granted permission goes straight on to capturing and writing the image.
        startSave();
    }

    public static void onPermissionPermanentlyDenied(ThumbnailActivity activity) {
        Toast.makeText(activity, activity.getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
    }

    /** Asks for storage permission where saving to DCIM needs it; true when a request went out. */
    public boolean requestPermissionIfNeeded(Runnable onGranted) {
        // From API 29 nothing is requested, and below that only when write access is missing. A
        // true result means the outcome arrives later through PermissionResultListener, or
        // PermissionCallback 3 on error.
        if (Build.VERSION.SDK_INT >= 29
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Dexter.withContext(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionResultListener(this, 0)).withErrorListener(new PermissionCallback(this, 3)).onSameThread().check();
        return true;
    }

    /** Captures the canvas into finalBitmap and writes it off the UI thread (ThumbnailTask 6). */
    public void startSave() {
        // Borders are hidden before drawing so they do not appear in the image; each side is at
        // least 1 because createBitmap rejects a zero size.
        deselectAll();
        finalBitmap = Bitmap.createBitmap(Math.max(1, captureLayout.getWidth()), Math.max(1, captureLayout.getHeight()), Bitmap.Config.ARGB_8888);
        captureLayout.draw(new Canvas(finalBitmap));
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        savingDialog = new ProgressDialog(this);
        ((ProgressDialog) savingDialog).setMessage(getString(R.string.plzwait));
        savingDialog.setCancelable(false);
        savingDialog.show();
        // ThumbnailTask 6 writes finalBitmap on a worker thread while the non-cancelable saving
        // dialog stays up.
        new Thread(new ThumbnailTask(this, 6)).start();
    }

    /** Stores the text and image layers of the new draft row, in their z-order. */
    public static void onTemplateInserted(long templateId, DatabaseHandler database) {
        // A negative id or no open layer container stores nothing. Each row takes the child index
        // as its order, so 0 is the bottom layer.
        if (templateId < 0 || stickerLayout == null) return;
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            View child = stickerLayout.getChildAt(i);
            if (child instanceof StickerTextView) {
                StickerStyle style = ((StickerTextView) child).getTextInfo();
                style.layerOrder = i;
                style.type = "TEXT";
                database.insertTextRow(templateId, style);
            } else if (child instanceof ColorBorderView) {
                StickerItem item = ((ColorBorderView) child).getComponentInfo();
                item.layerIndex = i;
                database.insertComponentRow(templateId, item);
            }
        }
    }

    @Override
    public void onNextAction() {
        // Android 10 and later save to MediaStore: savedPath is then a content Uri, for ShareImageActivityTwo.
        boolean content = savedPath.startsWith("content:");
        // A content Uri goes to ShareImageActivityTwo as a Uri extra, and a file path goes to
        // ShareImageActivity as a String extra; both get way=Editor.
        Intent intent = new Intent(this, content ? ShareImageActivityTwo.class : ShareImageActivity.class);
        if (content) intent.putExtra("uri", Uri.parse(savedPath));
        else intent.putExtra("uri", savedPath);
        intent.putExtra("way", "Editor");
        startActivity(intent);
    }

    // ---------------------------------------------------------------- drafts and templates

    /** Task 7 of ThumbnailTask: the draft's row is known; its values, background and layers follow. */
    public void loadTemplate() {
        // The overlay is restored before the canvas is sized. The two setProgress calls fire
        // SeekListener kinds 0 and 1, so the saved opacity and blur apply at once.
        db.TemplateInfo info = (db.TemplateInfo) templateList.get(templatePosition);
        overlayName = info.overlayName == null ? "" : info.overlayName;
        templateColor = info.templateColor;
        opacitySeekBar.setProgress(info.overlayOpacity);
        blurSeekBar.setProgress(info.overlayBlur);
        if (!overlayName.isEmpty()) {
            // An overlay name with no drawable resolves to 0, which clears the overlay and empties
            // overlayName.
            applyOverlay(this, getResources().getIdentifier(overlayName, "drawable", getPackageName()));
        }
        fitCanvas(() -> {
            // The flag is set before ThumbnailUpdateTask 8 starts, so the background it brings in
            // makes applyBackground start the layer load.
            pendingLayers = true;
            new Thread(new ThumbnailUpdateTask(this, 8)).start();
        });
    }

    public static void showMissingStickers(ThumbnailActivity activity) {
        Toast.makeText(activity, activity.getString(R.string.stickers_missing), Toast.LENGTH_LONG).show();
    }

    public static void onStickerMissing(ThumbnailActivity activity) {
        showMissingStickers(activity);
    }

    public static void removeAllStickers(ViewGroup group) {
        if (group != null) group.removeAllViews();
    }

    public static void revealView(ImageView view) {
        // Fades the view in from alpha 0 to 1 over 300 ms.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300L).start();
        }
    }

    // ---------------------------------------------------------------- text

    /** The text dialog: adds a text layer, or with a style restyles the selected one. */
    public void showTextDialog(StickerStyle style) {
        // The dialog is filled with the style's text when one is given. AddTextClickListener gets
        // the same style, null for a new text layer.
        isEditingText = style != null;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_text_dialog);
        AutoFitEditText editText = dialog.findViewById(R.id.edit_text);
        if (style != null) editText.setText(style.text);
        dialog.findViewById(R.id.btn_done).setOnClickListener(new AddTextClickListener(this, editText, style, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CloseDialogListener(dialog));
        dialog.show();
    }

    /** A text layer was added or restyled: it is the selection, and the layers button shows. */
    public void onTextAdded() {
        // Each selected text becomes selectedView in turn, so with several selected the last child
        // wins; each also gets this activity as its changeListener.
        for (StickerTextView text : selectedTexts()) {
            selectedView = text;
            text.changeListener = this;
        }
        onLayerAdded();
    }

    /** The first layer reveals the layers button, with its hint (ThumbnailUpdateTask 6 and 2). */
    public void onLayerAdded() {
        // Runs only while the button is hidden: task 6 now and task 2 after 500 ms. showLayers
        // hides the button, so a later layer shows it again.
        if (layerButton.getVisibility() != View.VISIBLE) {
            new ThumbnailUpdateTask(this, 6).run();
            handler.postDelayed(new ThumbnailUpdateTask(this, 2), 500L);
        }
    }

    public void onTextStickerChanged() {
    }

    // ---------------------------------------------------------------- stickers and layers

    public void addSticker(String path, String color) {
        // Puts the new image at one third of the canvas on each axis, sized a third of the shorter
        // side, on top of the z-order; a 843x1500 canvas gives position (281, 500) and size 281.
        StickerItem item = new StickerItem(0, canvasWidth / 3f, canvasHeight / 3f, (int) (Math.min(canvasWidth, canvasHeight) / 3f),
                (int) (Math.min(canvasWidth, canvasHeight) / 3f), 0f, stickerLayout.getChildCount(), path, "");
        item.colorMode = color;
        ColorBorderView view = new ColorBorderView(this);
        stickerLayout.addView(view);
        view.setCanvasSize(canvasWidth, canvasHeight);
        view.parentWidth = canvasView.getWidth();
        view.parentHeight = canvasView.getHeight();
        view.setComponentInfo(item);
        view.setId(View.generateViewId());
        view.applyInfo();
        // touchCallback routes the view's touches here, so onTouchDown selects it; the new layer
        // is selected at once.
        view.touchCallback = this;
        select(view);
        onLayerAdded();
    }

    public void deselectAll() {
        // Hides borders on both layer types, which empties selectedTexts as well as selectedView.
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            View child = stickerLayout.getChildAt(i);
            if (child instanceof StickerTextView) ((StickerTextView) child).setBorderVisibility(false);
            else if (child instanceof ColorBorderView) ((ColorBorderView) child).setBorderVisibility(false);
        }
        selectedView = null;
    }

    public void select(View view) {
        deselectAll();
        selectedView = view;
        if (view instanceof StickerTextView) {
            ((StickerTextView) view).setBorderVisibility(true);
            // colorTarget follows the layer type, so the next applyColor paints text colour or the
            // image colour without a separate choice.
            colorTarget = 1;
        } else if (view instanceof ColorBorderView) {
            ((ColorBorderView) view).setBorderVisibility(true);
            colorTarget = 5;
        }
    }

    /** Runs one of the layer actions on the selected layer. */
    public void performAction(EditAction action) {
        View view = selectedView;
        // With no selection, every action does nothing.
        if (view == null) return;
        switch (action) {
            case EDIT:
            case CHANGE_TEXT:
                if (view instanceof StickerTextView) showTextDialog(((StickerTextView) view).getTextInfo());
                break;
            case CHANGE_IMAGE:
                // changingImage is set only for an image layer, but the picker opens either way;
                // for a text layer its result adds a new image layer.
                changingImage = view instanceof ColorBorderView;
                startActivityForResult(new Intent(this, StickerActivity.class), REQUEST_STICKER);
                break;
            case DELETE:
                stickerLayout.removeView(view);
                selectedView = null;
                break;
            case DUPLICATE:
                duplicate(view);
                break;
            case RESET:
                view.setRotation(0f);
                // RESET sets the rotation back to 0 and, for an image, the colour to 0.
                if (view instanceof ColorBorderView) ((ColorBorderView) view).setColor(0);
                break;
            case FLIP:
                if (view instanceof ColorBorderView) ((ColorBorderView) view).flip();
                else view.setScaleX(-view.getScaleX());
                break;
        }
    }

    private void duplicate(View view) {
        // The copy is shifted 10 dp right and down from the info read off the original, added on
        // top of the z-order and selected.
        float offset = ImageUtils.dpToPx(10f, this);
        if (view instanceof StickerTextView) {
            StickerStyle style = ((StickerTextView) view).getTextInfo();
            style.posX += offset;
            style.posY += offset;
            StickerTextView copy = new StickerTextView(this);
            stickerLayout.addView(copy);
            copy.setTextInfo(style);
            copy.setId(View.generateViewId());
            copy.changeListener = this;
            select(copy);
        } else if (view instanceof ColorBorderView) {
            ColorBorderView source = (ColorBorderView) view;
            StickerItem item = source.getComponentInfo();
            item.posX += offset;
            item.posY += offset;
            ColorBorderView copy = new ColorBorderView(this);
            stickerLayout.addView(copy);
            copy.setCanvasSize(canvasWidth, canvasHeight);
            copy.setComponentInfo(item);
            copy.setId(View.generateViewId());
            copy.applyInfo();
            copy.touchCallback = this;
            select(copy);
        }
    }

    /** The selected layer's actions in a popup: EDIT is CHANGE_TEXT's twin, Erase and Change Image are for images. */
    public void showLayerActions(View anchor) {
        if (selectedView == null) return;
        boolean image = selectedView instanceof ColorBorderView;
        PopupMenu popup = new PopupMenu(this, anchor);
        for (EditAction action : EditAction.values()) {
            // EDIT never appears; a text layer gets CHANGE_TEXT without CHANGE_IMAGE, and an image
            // layer gets CHANGE_IMAGE without CHANGE_TEXT. Item ids are the action ordinals.
            if (action != EditAction.EDIT && action != (image ? EditAction.CHANGE_TEXT : EditAction.CHANGE_IMAGE)) {
                popup.getMenu().add(Menu.NONE, action.ordinal(), Menu.NONE, action.stringResId);
            }
        }
        // Erase takes the first id past the ordinals, so the click handler sends smaller ids to
        // performAction and this one to eraseSelected.
        if (image) popup.getMenu().add(Menu.NONE, EditAction.values().length, Menu.NONE, R.string.erase);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() < EditAction.values().length) performAction(EditAction.values()[item.getItemId()]);
            else eraseSelected();
            return true;
        });
        popup.show();
    }

    /** Sends the selected image layer to the eraser. */
    public void eraseSelected() {
        if (!(selectedView instanceof ColorBorderView)) return;
        ColorBorderView view = (ColorBorderView) selectedView;
        Intent intent = new Intent(this, StickerRemoveActivity.class);
        intent.putExtra("uri", view.imagePath);
        // The view id goes with the request, and onActivityResult finds the layer by that id, so
        // the erased image returns to the same layer even if the selection has changed.
        intent.putExtra("id", view.getId());
        startActivityForResult(intent, REQUEST_ERASE);
    }

    /** Moves the selected layer by MOVE_STEP pixels; key is incrX, decX, incrY or decY. */
    public static void moveSelection(ThumbnailActivity activity, String key) {
        View view = activity.selectedView;
        // With no selection nothing moves; a key other than the four leaves the view where it is.
        // Each press moves the view 2 px, so x 100 becomes 102 on incrX.
        if (view == null) return;
        switch (key) {
            case "incrX":
                view.setX(view.getX() + MOVE_STEP);
                break;
            case "decX":
                view.setX(view.getX() - MOVE_STEP);
                break;
            case "incrY":
                view.setY(view.getY() + MOVE_STEP);
                break;
            case "decY":
                view.setY(view.getY() - MOVE_STEP);
                break;
        }
    }

    public static void moveSticker(ThumbnailActivity activity, String key) {
        moveSelection(activity, key);
    }

    /** Shows the layers panel. */
    public void showLayers() {
        layerContainer.setVisibility(View.VISIBLE);
        layerContainer.setTranslationX(0f);
        layerButton.setVisibility(View.GONE);
        // The fragment is created once under the tag "layers" with commitNow, which attaches it
        // right away; later calls refresh the existing one.
        if (getSupportFragmentManager().findFragmentByTag("layers") == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layerFragmentHost, new ListLayerFragment(), "layers").commitNow();
        } else {
            ((ListLayerFragment) getSupportFragmentManager().findFragmentByTag("layers")).refresh();
        }
        handler.postDelayed(new ThumbnailUpdateTask(this, 3), 500L);
    }

    /** Puts the layer at from to position to in the z-order (0 is the bottom). */
    public void moveLayer(int from, int to) {
        View view = stickerLayout.getChildAt(from);
        if (view == null) return;
        // After the removal there is one child fewer, so a target past the end places the view on
        // top. With 3 children, moving 0 to 2 adds at min(2, 2) = 2, the top.
        stickerLayout.removeViewAt(from);
        stickerLayout.addView(view, Math.min(to, stickerLayout.getChildCount()));
    }

    // ---------------------------------------------------------------- touch callbacks

    @Override
    public void onTouchDown(View view) {
        select(view);
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onTouchMoveUpClick(View view) {
    }

    @Override
    public void onMidXY(View view) {
    }

    @Override
    public void onMidX(View view) {
    }

    @Override
    public void onMidY(View view) {
    }

    @Override
    public void onXY(View view) {
    }

    // ---------------------------------------------------------------- results and exit

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_GALLERY && data != null) {
            new app.tasks2.TaskRunnable(this, 22, data).run();
        } else if (requestCode == REQUEST_CAMERA && cameraImageFile != null) {
            // "nonCreated" makes the camera file's path the new bgName.
            tempPath = "Temp_Path";
            loadBackground(cameraImageFile.getPath(), "nonCreated");
        } else if (requestCode == REQUEST_STICKER && data != null) {
            String path = data.getStringExtra("st_path");
            String color = data.getStringExtra("st_color");
            // A replacement happens only while an image layer is still selected; otherwise the
            // sticker becomes a new layer with its colour.
            if (changingImage && selectedView instanceof ColorBorderView) {
                changingImage = false;
                ((ColorBorderView) selectedView).setImagePath(path);
            } else {
                addSticker(path, color);
            }
        } else if (requestCode == REQUEST_ERASE && data != null) {
            // With no id extra, View.NO_ID is looked up, which finds no view, so nothing changes.
            View view = stickerLayout.findViewById(data.getIntExtra("id", View.NO_ID));
            if (view instanceof ColorBorderView) {
                ((ColorBorderView) view).setImagePath(data.getStringExtra("path"));
            }
        }
    }

    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_editor_dialog);
        // Yes goes to FinishAndDismissListener with the dialog; No only closes it.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new FinishAndDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new CloseDialogListener(dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; super is not called, and leaving goes through the exit
        // dialog.
        showExitDialog();
    }
}
