/*
 * Runs one editor step on a ThumbnailActivity, chosen by the action code fixed at construction.
 * Codes 0 to 6 handle view and timing chores: re-posting itself every 50 ms, swapping the
 * placeholder for the layer button, showing animated tooltip hints and starting the activity's
 * repeat runnable. Code 7 builds text and sticker layers from the database or from the activity's
 * info lists, and unmatched codes reuse the activity's existing layer lists; both fill layerMap
 * keyed by layer order, then post a follow-up to the UI thread. Code 8 copies the chosen
 * template's fields into the activity.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.c_2;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.Sticker_info;
import com.sk.thumbnailmaker.activity.model.Text_info;

import app.sticker.StickerStyle;
import app.dispatch.TaskDispatcher;
import db.DatabaseHandler;
import db.TemplateInfo;
import thumbnail.image.AdConfigHolder;
import thumbnail.image.StickerItem;
import tooltip.TooltipBuilder;
import util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The class keeps no state of its own besides the activity and the action code, so one class
 * serves every step and callers pick the step by the code they pass.
 */
public final class ThumbnailUpdateTask implements Runnable {
    /**
     * Every branch reads or writes this activity's fields (handler, views, lists, layerMap), which
     * makes them the state shared with the rest of the editor.
     */
    public final ThumbnailActivity activity;
    /**
     * Selects the branch in run: 0 through 8 have their own cases, and any other value indexes the
     * activity's current layers into layerMap.
     */
    public final int action;

    public ThumbnailUpdateTask(ThumbnailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every path through each case ends in break, including the early exits and the catch
        // blocks, so exactly one branch runs per call.
        switch (this.action) {
            case 0: {
                // Re-post itself after a short delay
                this.activity.handler.postDelayed(this, 50);
                break;
            }
            case 1: {
                // Show updated view and hide old
                this.activity.placeholderView.setVisibility(View.GONE);
                // Unlike case 4, neither view is null-checked here, so both must already exist
                // when action 1 runs.
                this.activity.layerButton.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // Show tooltip on main view
                View view = this.activity.layerButton;
                // The hint is skipped when AdConfigHolder.isEnabled returns false or when the
                // anchor is null, has no window token or isn't attached, because the tooltip needs
                // an anchor that already sits in a window.
                if (!AdConfigHolder.isEnabled(this.activity) || view == null || view.getWindowToken() == null || !view.isAttachedToWindow()) {
                    break;
                }
                try {
                    // The layout is inflated with a null parent so it stands alone as the
                    // tooltip's content view.
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.tooltip_hint_layerview, null);
                    ((TextView) inflate.findViewById(R.id.txthint)).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "font/Montserrat-Medium.ttf"));
                    // Setup order matters: content, color, anchor and position code 3 come first,
                    // then a 1000-unit group flagged true that fades alpha 0.3 to 1.0 and a
                    // 500-unit group flagged false that fades 1.0 to 0.0.
                    TooltipBuilder tooltip = new TooltipBuilder(this.activity);
                    tooltip.contentView = inflate;
                    tooltip.setColor(this.activity.getResources().getColor(R.color.titlecolor));
                    tooltip.setAnchor(view);
                    tooltip.setPosition(3);
                    tooltip.addTranslation(1000, true, -600.0f, 100.0f, -50.0f, 50.0f, 0.0f);
                    tooltip.addAlpha(1000, true, 0.3f, 1.0f);
                    tooltip.addTranslation(500, false, -50.0f, 800.0f);
                    tooltip.addAlpha(500, false, 1.0f, 0.0f);
                    tooltip.setCancelable(false);
                    // build runs before the overlay is recolored, and show comes last, so the
                    // transparent overlay background is already applied when the tooltip appears.
                    tooltip.build();
                    tooltip.overlay.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                    tooltip.show();
                    break;
                } catch (Exception e) {
                    // Any failure while inflating, loading the font asset or showing the tooltip
                    // only prints the stack trace; the case then ends with no hint shown.
                    e.printStackTrace();
                    break;
                }
            }
            case 3: {
                // Show tooltip on layer fragment
                View view2 = ListLayerFragment.hintView;
                // The checks match case 2, but the anchor is the static
                // ListLayerFragment.hintView, so a null or detached value quietly skips the hint.
                if (!AdConfigHolder.isEnabled(this.activity) || view2 == null || view2.getWindowToken() == null || !view2.isAttachedToWindow()) {
                    break;
                }
                try {
                    // Only the inflated layout differs from case 2; font, color, position,
                    // animation values and overlay handling are the same.
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.tooltip_hint_layerscroll, null);
                    ((TextView) inflate.findViewById(R.id.txthint)).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "font/Montserrat-Medium.ttf"));
                    TooltipBuilder tooltip = new TooltipBuilder(this.activity);
                    tooltip.contentView = inflate;
                    tooltip.setColor(this.activity.getResources().getColor(R.color.titlecolor));
                    tooltip.setAnchor(view2);
                    tooltip.setPosition(3);
                    tooltip.addTranslation(1000, true, -600.0f, 100.0f, -50.0f, 50.0f, 0.0f);
                    tooltip.addAlpha(1000, true, 0.3f, 1.0f);
                    tooltip.addTranslation(500, false, -50.0f, 800.0f);
                    tooltip.addAlpha(500, false, 1.0f, 0.0f);
                    tooltip.setCancelable(false);
                    tooltip.build();
                    tooltip.overlay.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
                    tooltip.show();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case 4: {
                // Hide placeholder and show layer button if present
                View view3 = this.activity.placeholderView;
                // Each view is null-checked on its own, so this case still updates whichever of
                // the two exists.
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                ImageView imageView = this.activity.layerButton;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            }
            case 5: {
                // Mark ready and post action
                this.activity.repeatActive = true;
                // The flag is set before posting, so it is already true by the time the posted
                // repeatRunnable runs.
                this.activity.handler.post(this.activity.repeatRunnable);
                break;
            }
            case 6: {
                // Hide placeholder and reveal layer button
                View view4 = this.activity.placeholderView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                // Unlike case 4, the layer button goes through ThumbnailActivity.revealView rather
                // than a direct visibility change, and it is not null-checked here.
                ThumbnailActivity.revealView(this.activity.layerButton);
                break;
            }
            case 7: {
                // Load text and sticker layers and index them by order
                Bitmap bitmap = ThumbnailActivity.previewBitmap;
                // One helper serves both queries; each query opens and closes its own readable
                // database, and the helper itself is closed once either branch finishes.
                SQLiteOpenHelper helper = DatabaseHandler.getInstance(this.activity.getApplicationContext());
                // arrayList gathers StickerStyle text layers and arrayList2 gathers StickerItem
                // stickers; both start empty, so if nothing loads the map-building loops below
                // just leave layerMap empty.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // loadMode 0 reads the template's rows from the local database; any other mode
                // converts the activity's stickerInfoList and textInfoList instead.
                if (this.activity.loadMode == 0) {
                    int templateId = this.activity.templateId;
                    ArrayList arrayList3 = new ArrayList();
                    // The TEXT_INFO query string is built from the template id and the two
                    // fragments around it.
                    String format = Strings.surround(templateId, "SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID='", "'");
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    Cursor rawQuery = readableDatabase.rawQuery(format, null);
                    // A null or empty cursor skips the row loop, but the cursor and database are
                    // still closed, leaving arrayList3 empty.
                    if (rawQuery == null || rawQuery.getCount() <= 0 || !rawQuery.moveToFirst()) {
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                        readableDatabase.close();
                    } else {
                        do {
                            StickerStyle stickerStyle = new StickerStyle();
                            rawQuery.getInt(0);
                            // Fields are read by fixed column index, so the TEXT_INFO column order
                            // must match these positions exactly.
                            stickerStyle.templateId = rawQuery.getInt(1);
                            stickerStyle.text = rawQuery.getString(2);
                            stickerStyle.fontName = rawQuery.getString(3);
                            stickerStyle.textColor = rawQuery.getInt(4);
                            stickerStyle.textAlpha = rawQuery.getInt(5);
                            stickerStyle.shadowColor = rawQuery.getInt(6);
                            stickerStyle.shadowSize = rawQuery.getInt(7);
                            stickerStyle.bgDrawable = rawQuery.getString(8);
                            stickerStyle.bgColor = rawQuery.getInt(9);
                            stickerStyle.bgAlpha = rawQuery.getInt(10);
                            stickerStyle.posX = rawQuery.getFloat(11);
                            stickerStyle.posY = rawQuery.getFloat(12);
                            stickerStyle.width = rawQuery.getInt(13);
                            stickerStyle.height = rawQuery.getInt(14);
                            stickerStyle.rotation = rawQuery.getFloat(15);
                            stickerStyle.type = rawQuery.getString(16);
                            stickerStyle.layerOrder = rawQuery.getInt(17);
                            stickerStyle.textAlign = rawQuery.getInt(18);
                            stickerStyle.textSize = rawQuery.getInt(19);
                            stickerStyle.lineSpacing = rawQuery.getInt(20);
                            stickerStyle.borderWidth = rawQuery.getInt(21);
                            stickerStyle.fontStyle = rawQuery.getInt(22);
                            stickerStyle.position = rawQuery.getString(23);
                            stickerStyle.gravity = rawQuery.getString(24);
                            stickerStyle.alignText = rawQuery.getString(25);
                            stickerStyle.shadowDx = rawQuery.getFloat(26);
                            stickerStyle.shadowDy = rawQuery.getFloat(27);
                            stickerStyle.outlineSize = rawQuery.getInt(28);
                            stickerStyle.outlineColor = rawQuery.getInt(29);
                            // Columns 30 to 42 are read in their own try: if reading them throws,
                            // the stack trace is printed, the style keeps whichever of these
                            // fields were set before the failure, and it is still added.
                            try {
                                stickerStyle.textGradientType = rawQuery.getInt(30);
                                // These flags are stored as integers; only the value exactly 1
                                // turns the option on, and any other value leaves it off.
                                stickerStyle.textGradientOn = rawQuery.getInt(31) == 1;
                                stickerStyle.textGradientHorizontal = rawQuery.getInt(32);
                                stickerStyle.textGradientOrientation = rawQuery.getInt(33);
                                stickerStyle.textGradientRadius = rawQuery.getFloat(34);
                                stickerStyle.textGradientAngle = rawQuery.getFloat(35);
                                stickerStyle.textGradientColors = rawQuery.getString(36);
                                stickerStyle.patternOn = rawQuery.getInt(37) == 1;
                                stickerStyle.patternPath = rawQuery.getString(38);
                                stickerStyle.bgGradientColors = rawQuery.getString(39);
                                stickerStyle.bgGradientType = rawQuery.getInt(40);
                                stickerStyle.bgGradientAngle = rawQuery.getFloat(41);
                                stickerStyle.bgGradientRadius = rawQuery.getFloat(42);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            arrayList3.add(stickerStyle);
                        } while (rawQuery.moveToNext());
                        rawQuery.close();
                        readableDatabase.close();
                    }
                    int componentTemplateId = this.activity.templateId;
                    ArrayList arrayList4 = new ArrayList();
                    // This query takes only rows for the same template id whose TYPE is STICKER.
                    String str2 = Strings.surround(componentTemplateId, "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID='", "' AND TYPE = 'STICKER'");
                    SQLiteDatabase readableDatabase2 = helper.getReadableDatabase();
                    Cursor rawQuery2 = readableDatabase2.rawQuery(str2, null);
                    // Rows map by fixed index 1 through 23 into StickerItem, so the COMPONENT_INFO
                    // column order must match these positions.
                    if (rawQuery2 != null && rawQuery2.getCount() > 0 && rawQuery2.moveToFirst()) {
                        do {
                            StickerItem stickerItem = new StickerItem();
                            rawQuery2.getInt(0);
                            stickerItem.templateId = rawQuery2.getInt(1);
                            stickerItem.posX = rawQuery2.getFloat(2);
                            stickerItem.posY = rawQuery2.getFloat(3);
                            stickerItem.width = rawQuery2.getInt(4);
                            stickerItem.height = rawQuery2.getInt(5);
                            stickerItem.rotation = rawQuery2.getFloat(6);
                            stickerItem.yRotation = rawQuery2.getFloat(7);
                            stickerItem.text = rawQuery2.getString(8);
                            stickerItem.itemType = rawQuery2.getString(9);
                            // layerIndex is the key this sticker gets in layerMap, in the same key
                            // space as the text layers' layerOrder.
                            stickerItem.layerIndex = rawQuery2.getInt(10);
                            stickerItem.color = rawQuery2.getInt(11);
                            stickerItem.alpha = rawQuery2.getInt(12);
                            stickerItem.shadowX = rawQuery2.getInt(13);
                            stickerItem.shadowY = rawQuery2.getInt(14);
                            stickerItem.letterSpacing = rawQuery2.getInt(15);
                            stickerItem.lineSpacing = rawQuery2.getInt(16);
                            stickerItem.stickerPath = rawQuery2.getString(17);
                            stickerItem.colorMode = rawQuery2.getString(18);
                            stickerItem.zOrder = rawQuery2.getInt(19);
                            stickerItem.index = rawQuery2.getInt(20);
                            stickerItem.imagePath = rawQuery2.getString(21);
                            stickerItem.fontName = rawQuery2.getString(22);
                            stickerItem.label = rawQuery2.getString(23);
                            arrayList4.add(stickerItem);
                        } while (rawQuery2.moveToNext());
                        rawQuery2.close();
                        readableDatabase2.close();
                        // Both branches hand the lists built above to the outer variables used for
                        // layerMap; with no sticker rows, arrayList2 simply stays empty.
                        arrayList2 = arrayList4;
                        arrayList = arrayList3;
                    } else {
                        if (rawQuery2 != null) {
                            rawQuery2.close();
                        }
                        readableDatabase2.close();
                        arrayList2 = arrayList4;
                        arrayList = arrayList3;
                    }
                } else {
                    // Each Sticker_info stores position and size as percentages of the editor,
                    // converted here to pixels of editorLayout's current size.
                    for (int i = 0; i < this.activity.stickerInfoList.size(); i++) {
                        try {
                            // Width is (st_width − st_x_pos) percent of the editor width, so
                            // st_width acts as the right edge; e.g. x 10 and width 40 on a 1000 px
                            // editor give (40 − 10) × 1000 / 100 = 300 px.
                            int floatValue = (int) (((Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_width()).floatValue() - Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_x_pos()).floatValue()) * ((float) this.activity.editorLayout.getWidth())) / 100.0f);
                            int floatValue2 = (int) (((Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_height()).floatValue() - Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_y_pos()).floatValue()) * ((float) this.activity.editorLayout.getHeight())) / 100.0f);
                            // Small sizes are raised: below 10 becomes 20, 11 to 20 becomes 35,
                            // while exactly 10 or anything above 20 is kept; e.g. 5 → 20, 10 → 10,
                            // 15 → 35, 50 → 50.
                            int stickerWidth = floatValue < 10 ? 20 : floatValue > 10 && floatValue <= 20 ? 35 : floatValue;
                            int stickerHeight = floatValue2 < 10 ? 20 : floatValue2 > 10 && floatValue2 <= 20 ? 35 : floatValue2;
                            // A null st_field2 is passed on as an empty string.
                            String st_field2 = ((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_field2() != null ? ((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_field2() : "";
                            // X is editor width × st_x_pos / 100 and Y likewise with height;
                            // rotation is 0 when null or empty and otherwise must be an integer
                            // string, and st_order is parsed with parseInt, so a non-numeric value
                            // throws into the catch below.
                            arrayList2.add(new StickerItem(this.activity.cardId, (((float) this.activity.editorLayout.getWidth()) * Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_x_pos()).floatValue()) / 100.0f, (((float) this.activity.editorLayout.getHeight()) * Float.valueOf(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_y_pos()).floatValue()) / 100.0f, stickerWidth, stickerHeight, (((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_rotation() == null || ((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_rotation().equals("")) ? 0.0f : (float) Integer.parseInt(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_rotation()), Integer.parseInt(((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_order()), ((Sticker_info) this.activity.stickerInfoList.get(i)).getSt_image(), st_field2));
                        } catch (Exception e) {
                            // Record the card id for the failed sticker
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            // On any failure this sticker is skipped and the card id is recorded
                            // as a Crashlytics custom key through CrashlyticsCore's internals; the
                            // loop then moves on to the next sticker.
                            String valueOf = String.valueOf(this.activity.cardId);
                            CrashlyticsCore crashlyticsCore = crashlytics.core;
                            crashlyticsCore.o.a.a(new c_2(crashlyticsCore, "card id", valueOf));
                        }
                    }
                    // Text entries have no try, so an unparsable color, position, order or
                    // rotation here throws out of run and stops the whole load.
                    for (int i = 0; i < this.activity.textInfoList.size(); i++) {
                        int cardId = this.activity.cardId;
                        String text = ((Text_info) this.activity.textInfoList.get(i)).getText();
                        String font_family = ((Text_info) this.activity.textInfoList.get(i)).getFont_family();
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException for anything it cannot parse.
                        int parseColor = Color.parseColor(((Text_info) this.activity.textInfoList.get(i)).getTxt_color());
                        float posX = (((float) this.activity.editorLayout.getWidth()) * Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_x_pos()).floatValue()) / 100.0f;
                        float posY = (((float) this.activity.editorLayout.getHeight()) * Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_y_pos()).floatValue()) / 100.0f;
                        int width2 = (int) (((Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_width()).floatValue() - Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_x_pos()).floatValue()) * ((float) this.activity.editorLayout.getWidth())) / 100.0f);
                        // height2 stays a float so half of it can be added before truncation; e.g.
                        // y 20 and height 30 on an 800 px editor give 80, and textHeight becomes
                        // 40 + 80 = 120.
                        float height2 = ((Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_height()).floatValue() - Float.valueOf(((Text_info) this.activity.textInfoList.get(i)).getTxt_y_pos()).floatValue()) * ((float) this.activity.editorLayout.getHeight())) / 100.0f;
                        // Text boxes get one and a half times the stored height
                        int textHeight = (int) (height2 / 2.0f + (int) height2);
                        // Unlike sticker rotation, text rotation is parsed as a float, so decimal
                        // values are accepted.
                        float textRotation = Float.parseFloat(((Text_info) this.activity.textInfoList.get(i)).getTxt_rotation());
                        int textOrder = Integer.parseInt(((Text_info) this.activity.textInfoList.get(i)).getTxt_order());
                        // Where a field is set in both blocks the later value wins, e.g. bgColor
                        // ends as Color.BLACK with bgAlpha 0, and textColor ends as the parsed
                        // color rather than black.
                        StickerStyle stickerStyle2 = new StickerStyle(0);
                        stickerStyle2.fontStyle = 0;
                        stickerStyle2.bgAlpha = 255;
                        stickerStyle2.bgColor = 0;
                        stickerStyle2.bgDrawable = "0";
                        stickerStyle2.alignText = "";
                        stickerStyle2.gravity = "";
                        stickerStyle2.position = "";
                        stickerStyle2.posX = 0.0f;
                        stickerStyle2.posY = 0.0f;
                        stickerStyle2.shadowColor = 0;
                        stickerStyle2.shadowSize = 0;
                        stickerStyle2.textAlpha = 100;
                        stickerStyle2.textColor = Color.BLACK;
                        stickerStyle2.type = "";
                        // textGradientOrientation, textGradientType, textGradientOn and patternOn
                        // are set only in this block, so text built from Text_info keeps exactly
                        // these values.
                        stickerStyle2.textGradientOrientation = 0;
                        stickerStyle2.textGradientType = 0;
                        stickerStyle2.textGradientRadius = 20.0f;
                        stickerStyle2.textGradientAngle = 90.0f;
                        stickerStyle2.bgGradientType = 0;
                        stickerStyle2.bgGradientAngle = 90.0f;
                        stickerStyle2.bgGradientRadius = 20.0f;
                        stickerStyle2.textGradientOn = false;
                        stickerStyle2.patternOn = false;
                        // From here on, assignments override the defaults above. templateId holds the
                        // card id.
                        stickerStyle2.templateId = cardId;
                        stickerStyle2.text = text;
                        stickerStyle2.fontName = font_family;
                        stickerStyle2.textColor = parseColor;
                        stickerStyle2.textAlpha = 100;
                        stickerStyle2.shadowColor = 0;
                        stickerStyle2.shadowSize = 0;
                        stickerStyle2.bgDrawable = "0";
                        // The net background is black at alpha 0, replacing the default bgColor 0
                        // with bgAlpha 255.
                        stickerStyle2.bgColor = Color.BLACK;
                        stickerStyle2.bgAlpha = 0;
                        stickerStyle2.posX = posX;
                        stickerStyle2.posY = posY;
                        // The box width and height are in pixels.
                        stickerStyle2.width = width2;
                        stickerStyle2.height = textHeight;
                        stickerStyle2.rotation = textRotation;
                        stickerStyle2.type = "TEXT";
                        // layerOrder holds the text order. It is the key used for layerMap
                        // below.
                        stickerStyle2.layerOrder = textOrder;
                        stickerStyle2.textAlign = 0;
                        stickerStyle2.textSize = 0;
                        stickerStyle2.lineSpacing = 0;
                        stickerStyle2.borderWidth = 0;
                        stickerStyle2.fontStyle = 0;
                        stickerStyle2.position = "";
                        stickerStyle2.gravity = "";
                        stickerStyle2.alignText = "";
                        stickerStyle2.shadowDx = 0.0f;
                        stickerStyle2.shadowDy = 0.0f;
                        stickerStyle2.outlineSize = 0;
                        stickerStyle2.outlineColor = 0;
                        stickerStyle2.bgGradientType = 0;
                        stickerStyle2.bgGradientAngle = 90.0f;
                        stickerStyle2.bgGradientRadius = 20.0f;
                        stickerStyle2.textGradientRadius = 20.0f;
                        stickerStyle2.textGradientAngle = 90.0f;
                        stickerStyle2.textGradientHorizontal = 0;
                        arrayList.add(stickerStyle2);
                    }
                }
                // The helper is closed on both branches, including the Text_info path that never
                // opened a database.
                helper.close();
                // A fresh map replaces the previous layerMap, so no layers from an earlier load
                // survive.
                this.activity.layerMap = new HashMap();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (arrayList.isEmpty()) {
                        break;
                    }
                    StickerStyle stickerStyle3 = (StickerStyle) next;
                    // Keys are layer order numbers: duplicates within a list keep the last entry,
                    // and because stickers are put after texts, a sticker sharing a text's order
                    // replaces that text.
                    this.activity.layerMap.put(stickerStyle3.layerOrder, stickerStyle3);
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    StickerItem stickerItem2 = (StickerItem) next2;
                    this.activity.layerMap.put(stickerItem2.layerIndex, stickerItem2);
                }
                ThumbnailActivity thumbnailActivity = this.activity;
                // TaskDispatcher with code 29 takes this task to the UI thread for the next step,
                // only after layerMap is complete.
                thumbnailActivity.runOnUiThread(new TaskDispatcher(29, this));
                break;
            }
            case 8: {
                // Load the selected template's values
                TemplateInfo templateInfo = (TemplateInfo) this.activity.templateList.get(this.activity.loadMode == 0 ? this.activity.templatePosition : 0);
                this.activity.templateId = templateInfo.templateId;
                this.activity.templateThumbnail = templateInfo.thumbnailPath;
                this.activity.backgroundPath = templateInfo.backgroundPath;
                this.activity.ratio = templateInfo.ratio;
                this.activity.frameName = templateInfo.frameName;
                String valueText = templateInfo.seekValue;
                this.activity.templateType = templateInfo.type;
                this.activity.profileType = templateInfo.profileType;
                // seekValue arrives as text and is parsed last, so a non-numeric value throws
                // after the other template fields have already been copied.
                this.activity.seekValue = Integer.parseInt(valueText);
                ThumbnailActivity thumbnailActivity2 = this.activity;
                // ThumbnailTask2 with code 0 continues on the UI thread once every template field
                // is set.
                thumbnailActivity2.runOnUiThread(new ThumbnailTask2(0, this));
                break;
            }
            default: {
                // Index existing text and sticker layers by order
                Bitmap bitmap = ThumbnailActivity.previewBitmap;
                // Builds the map from layers the activity already holds in textLayers and
                // stickerLayers, with no database access.
                this.activity.layerMap = new HashMap();

                // Map text styles
                ArrayList textLayers = this.activity.textLayers;
                int textCount = textLayers.size();
                int i = 0;
                while (i < textCount) {
                    Object textLayer = textLayers.get(i);
                    i++;
                    StickerStyle stickerStyle = (StickerStyle) textLayer;
                    // The same key rule as case 7 applies: stickers are inserted after texts, so a
                    // sticker wins any order number it shares with a text.
                    this.activity.layerMap.put(stickerStyle.layerOrder, stickerStyle);
                }

                // Map stickers
                ArrayList stickerLayers = this.activity.stickerLayers;
                int stickerCount = stickerLayers.size();
                int j = 0;
                while (j < stickerCount) {
                    Object stickerLayer = stickerLayers.get(j);
                    j++;
                    StickerItem stickerItem = (StickerItem) stickerLayer;
                    this.activity.layerMap.put(stickerItem.layerIndex, stickerItem);
                }

                // Run UI updates
                this.activity.runOnUiThread(new ThumbnailTask2(1, this));
                break;
            }
        }
    }
}
