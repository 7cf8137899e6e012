package app.sticker;

/**
 * Plain holder of a sticker's text, appearance and layout values.
 */
public final class StickerStyle {

    public int shadowColor;
    public int left;
    public int top;
    public int width;
    public int textAlpha;
    public int lineCount;
    public int backgroundColor;
    public String backgroundId;
    public int height;
    public int order;
    public float scaleX;
    public float scaleY;
    public String category;
    public String text;
    public String fontName;
    public String textureName;
    public int type;
    public int textColor;
    public String imagePath;
    public int id;
    public int outlineColor;
    public float verticalAngle;
    public boolean italic;
    public boolean bold;

    public float horizontalAngle;
    public float horizontalTilt;
    public int curve;

    public String gradientName;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int backgroundAlpha;
    public String shadowName;
    public int textSize;
    public String stickerName;
    public int templateId;
    public int outlineWidth;
    public float verticalTilt;
    public float rotation;

    public int gravity;
    public String fontPath;
    public int layerIndex;

    // The remaining TEXT_INFO columns, in column order (ThumbnailUpdateTask reads them by position).
    public String fillPattern;
    public int opacity;
    public int paddingLeft;
    public int paddingTop;
    public String angleText;
    public int shadowLevel;
    public int alpha;
    public float offsetX;
    public float offsetY;
    public int maxLines;
    public int strokeWidth;
    public String shapeName;
    public int cornerRadius;
    public int textAlign;
    public int lineSpacing;
    public int borderWidth;
    public int fontStyle;
    public String label;
    public String fontFamily;
    public float skewX;
    public int mode;
    public int layer;
    public int tintMode;
    public boolean locked;
    public int sortOrder;
    public int flipCount;
    public float arcAngle;
    public String exportName;
    public boolean visible;
    public String exportPath;
    public int colorIndex;
    public float startAngle;
    public float arcRadius;

    /** The font file name (column 3). */
    public String getFont() {
        return imagePath;
    }

    /** The text size (column 19). */
    public int getSize() {
        return textSize;
    }

    public StickerStyle() {
        this.shadowColor = 0;
        // Alpha runs from 0 to 255, so 255 is fully opaque.
        this.textAlpha = 255;
        this.backgroundColor = 0;
        this.backgroundId = "0";
        this.text = "";
        this.fontName = "";
        this.textureName = "";
        this.gradientName = "";
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.shadowRadius = 0;
        this.backgroundAlpha = 0;
        this.shadowName = "";
        this.textSize = 100;
        // This is 0xFF000000, opaque black as an ARGB int.
        this.textColor = -16777216;
        this.stickerName = "";
        this.outlineColor = 0;
        this.outlineWidth = 0;
        this.horizontalTilt = 20.0F;
        this.horizontalAngle = 90.0F;
        this.curve = 0;
        this.verticalAngle = 90.0F;
        this.verticalTilt = 20.0F;
        this.bold = false;
        this.italic = false;
        this.fillPattern = "";
        this.angleText = "0";
        this.label = "";
        this.fontPath = "";
        this.fontFamily = "";
        this.shapeName = "TEXT";
    }

    /**
     * Sets nothing. Every field keeps Java's default, so strings are null rather than "" and
     * textAlpha and textSize are 0.
     */
    public StickerStyle(int flag) {
    }

}
