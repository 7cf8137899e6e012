/*
 * Keeps saved designs in SQLite. The three column arrays both create the tables and drive the
 * inserts. Each insert method builds an Object[] in the order of its column array, and toValues
 * pairs value i with column i, skipping the auto-increment key at index 0. getTemplateList reads
 * TEMPLATES back by column index in that same order. onUpgrade only runs CREATE TABLE IF NOT
 * EXISTS again, so tables that already exist keep the columns they were made with.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.sticker.StickerStyle;
import thumbnail.image.StickerItem;

/**
 * The drafts database. TEMPLATES holds one row per saved design; TEXT_INFO and COMPONENT_INFO hold
 * its text and sticker layers, whose columns the editor reads back by position (ThumbnailUpdateTask
 * case 7), so their order is the order of the values put here.
 */
public class DatabaseHandler extends SQLiteOpenHelper implements AutoCloseable {
    public static final String DATABASE_NAME = "thumbnail_designs.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which only creates tables that
     * are missing.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Each entry is "NAME TYPE". name() keeps the text before the first space. insertTextRow's
     * values array must list its fields in exactly this order.
     */
    static final String[] TEXT_COLUMNS = {
            "TEXT_ID INTEGER PRIMARY KEY AUTOINCREMENT", "TEMPLATE_ID INTEGER", "TEXT TEXT", "FONT_NAME TEXT",
            "TEXT_COLOR INTEGER", "TEXT_ALPHA INTEGER", "SHADOW_COLOR INTEGER", "SHADOW_SIZE INTEGER",
            "BG_DRAWABLE TEXT", "BG_COLOR INTEGER", "BG_ALPHA INTEGER", "POS_X REAL", "POS_Y REAL", "WIDTH INTEGER",
            "HEIGHT INTEGER", "ROTATION REAL", "TYPE TEXT", "LAYER_ORDER INTEGER", "TEXT_ALIGN INTEGER",
            "TEXT_SIZE INTEGER", "LINE_SPACING INTEGER", "BORDER_WIDTH INTEGER", "FONT_STYLE INTEGER",
            "POSITION TEXT", "GRAVITY TEXT", "ALIGN_TEXT TEXT", "SHADOW_DX REAL", "SHADOW_DY REAL",
            "OUTLINE_SIZE INTEGER", "OUTLINE_COLOR INTEGER", "TEXT_GRADIENT_TYPE INTEGER",
            "TEXT_GRADIENT_ON INTEGER", "TEXT_GRADIENT_HORIZONTAL INTEGER", "TEXT_GRADIENT_ORIENTATION INTEGER",
            "TEXT_GRADIENT_RADIUS REAL", "TEXT_GRADIENT_ANGLE REAL", "TEXT_GRADIENT_COLORS TEXT",
            "PATTERN_ON INTEGER", "PATTERN_PATH TEXT", "BG_GRADIENT_COLORS TEXT", "BG_GRADIENT_TYPE INTEGER",
            "BG_GRADIENT_ANGLE REAL", "BG_GRADIENT_RADIUS REAL"};

    /**
     * insertComponentRow's values array must follow this order entry by entry. Each value lands in
     * the column at the same index, whatever the field's name.
     */
    static final String[] COMPONENT_COLUMNS = {
            "COMPONENT_ID INTEGER PRIMARY KEY AUTOINCREMENT", "TEMPLATE_ID INTEGER", "POS_X REAL", "POS_Y REAL",
            "WIDTH INTEGER", "HEIGHT INTEGER", "ROTATION REAL", "Y_ROTATION REAL", "TEXT TEXT", "TYPE TEXT",
            "LAYER_ORDER INTEGER", "BLEND_MODE INTEGER", "OPACITY INTEGER", "SHADOW_X INTEGER", "SHADOW_Y INTEGER",
            "LETTER_SPACING INTEGER", "LINE_SPACING INTEGER", "STICKER_PATH TEXT", "COLOR_MODE TEXT",
            "Z_ORDER INTEGER", "ITEM_INDEX INTEGER", "IMAGE_PATH TEXT", "FONT_NAME TEXT", "LABEL TEXT"};

    /**
     * insertTemplate writes in this order and getTemplateList reads by these indexes, so index 10
     * is OVERLAY_OPACITY in both.
     */
    static final String[] TEMPLATE_COLUMNS = {
            "TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT", "THUMBNAIL_PATH TEXT", "FRAME_NAME TEXT", "RATIO TEXT",
            "PROFILE_TYPE TEXT", "SEEK_VALUE TEXT", "TYPE TEXT", "BACKGROUND_PATH TEXT", "TEMPLATE_COLOR TEXT",
            "OVERLAY_NAME TEXT", "OVERLAY_OPACITY INTEGER", "OVERLAY_BLUR INTEGER"};

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** A new handler each call, so closing one (try-with-resources) leaves other callers theirs. */
    public static DatabaseHandler getInstance(Context context) {
        // Uses the application context, so the helper holds no reference to an Activity.
        return new DatabaseHandler(context.getApplicationContext());
    }

    static String create(String table, String[] columns) {
        // For example, create("T", {"A INTEGER", "B TEXT"}) gives "CREATE TABLE IF NOT EXISTS T (A
        // INTEGER, B TEXT)".
        return "CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(", ", columns) + ")";
    }

    static String name(String column) {
        // Turns "POS_X REAL" into "POS_X". An entry without a space would make indexOf return -1
        // and substring throw.
        return column.substring(0, column.indexOf(' '));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(create("TEMPLATES", TEMPLATE_COLUMNS));
        db.execSQL(create("TEXT_INFO", TEXT_COLUMNS));
        db.execSQL(create("COMPONENT_INFO", COMPONENT_COLUMNS));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Inserts the design's row and returns its TEMPLATE_ID, or -1 on failure. */
    public long insertTemplate(TemplateInfo info) {
        // The leading null fills the TEMPLATE_ID slot. toValues skips index 0, so SQLite assigns
        // the key.
        Object[] values = {null, info.thumbnailPath, info.frameName, info.ratio, info.profileType, info.seekValue,
                info.type, info.backgroundPath, info.templateColor, info.overlayName, info.overlayOpacity,
                info.overlayBlur};
        // SQLiteDatabase.insert returns the new row id, which is the TEMPLATE_ID, or -1 when the
        // insert fails.
        return getWritableDatabase().insert("TEMPLATES", null, toValues(TEMPLATE_COLUMNS, values));
    }

    /** Inserts one text layer of the design templateId. */
    public long insertTextRow(long templateId, StickerStyle s) {
        // The booleans are stored as 1 or 0 here. toValues has no Boolean branch and would
        // otherwise store the text "true" or "false".
        Object[] values = {null, templateId, s.text, s.fontName, s.textColor, s.textAlpha, s.shadowColor,
                s.shadowSize, s.bgDrawable, s.bgColor, s.bgAlpha, s.posX, s.posY, s.width, s.height,
                s.rotation, s.type, s.layerOrder, s.textAlign, s.textSize, s.lineSpacing, s.borderWidth,
                s.fontStyle, s.position, s.gravity, s.alignText, s.shadowDx, s.shadowDy, s.outlineSize, s.outlineColor, s.textGradientType,
                s.textGradientOn ? 1 : 0, s.textGradientHorizontal, s.textGradientOrientation, s.textGradientRadius, s.textGradientAngle, s.textGradientColors,
                s.patternOn ? 1 : 0, s.patternPath, s.bgGradientColors, s.bgGradientType, s.bgGradientAngle, s.bgGradientRadius};
        return getWritableDatabase().insert("TEXT_INFO", null, toValues(TEXT_COLUMNS, values));
    }

    /** Inserts one image layer of the design templateId. */
    public long insertComponentRow(long templateId, StickerItem c) {
        // Twenty-four values, one for each COMPONENT_COLUMNS entry. Index 1 carries templateId,
        // which links the row to its design.
        Object[] values = {null, templateId, c.posX, c.posY, c.width, c.height, c.rotation, c.yRotation,
                c.text, c.itemType, c.layerIndex, c.color, c.alpha, c.shadowX, c.shadowY, c.letterSpacing,
                c.lineSpacing, c.stickerPath, c.colorMode, c.zOrder, c.index, c.imagePath, c.fontName, c.label};
        return getWritableDatabase().insert("COMPONENT_INFO", null, toValues(COMPONENT_COLUMNS, values));
    }

    static ContentValues toValues(String[] columns, Object[] values) {
        ContentValues cv = new ContentValues();
        // Starts at 1 to leave the key column out. A values array shorter than columns throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 1; i < columns.length; i++) {
            String column = name(columns[i]);
            Object value = values[i];
            // Null becomes SQL NULL, and Integer, Long and Float keep their numeric types.
            // Anything else, such as a String or Double, is stored through toString.
            if (value == null) {
                cv.putNull(column);
            } else if (value instanceof Integer) {
                cv.put(column, (Integer) value);
            } else if (value instanceof Long) {
                cv.put(column, (Long) value);
            } else if (value instanceof Float) {
                cv.put(column, (Float) value);
            } else {
                cv.put(column, value.toString());
            }
        }
        return cv;
    }

    /** Every saved design, oldest first; the editor's "position" extra indexes this list. */
    public ArrayList<TemplateInfo> getTemplateList() {
        ArrayList<TemplateInfo> list = new ArrayList<>();
        // A null column list returns the table's columns in creation order, which the indexes
        // below rely on. try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = getReadableDatabase().query("TEMPLATES", null, null, null, null, null, "TEMPLATE_ID ASC")) {
            while (cursor.moveToNext()) {
                TemplateInfo info = new TemplateInfo();
                // Read by index in TEMPLATE_COLUMNS order, from TEMPLATE_ID at 0 to OVERLAY_BLUR
                // at 11.
                info.templateId = cursor.getInt(0);
                info.thumbnailPath = cursor.getString(1);
                info.frameName = cursor.getString(2);
                info.ratio = cursor.getString(3);
                info.profileType = cursor.getString(4);
                info.seekValue = cursor.getString(5);
                info.type = cursor.getString(6);
                info.backgroundPath = cursor.getString(7);
                info.templateColor = cursor.getString(8);
                info.overlayName = cursor.getString(9);
                info.overlayOpacity = cursor.getInt(10);
                info.overlayBlur = cursor.getInt(11);
                list.add(info);
            }
        }
        return list;
    }
}
