/*
 * Mutable holder for one text sticker's text, placement, font, colours, shadow, outline, gradient
 * and pattern settings, read and written through public fields. Two getters return the font name
 * and text size. The no-argument constructor sets working defaults, while the int constructor
 * leaves every field at its Java default.
 */
package app.sticker;

public final class StickerStyle {

    public int left;
    public int top;
    public int lineCount;
    public int textColor;
    /**
     * A string id that defaults to "0" rather than an empty string, as bgDrawable does.
     */
    public String backgroundId;
    public int order;
    public float rotation;
    public float scaleY;
    public String category;
    public String bgGradientColors;
    public String textureName;
    public String fontName;
    public int id;
    public float verticalAngle;
    public boolean italic;
    public boolean bold;

    public float horizontalAngle;
    public float horizontalTilt;
    public int curve;

    public String gradientName;
    public float textGradientRadius;
    public int backgroundAlpha;
    public String shadowName;
    public int textSize;
    public String stickerName;
    public int outlineWidth;
    public float verticalTilt;
    public float shadowDy;

    public int templateId;
    public String gravity;
    public int layerIndex;

    // The remaining TEXT_INFO columns, in column order (ThumbnailUpdateTask reads them by position).
    public String text;
    public int textAlpha;
    public int shadowColor;
    public int shadowSize;
    public String bgDrawable;
    public int bgColor;
    public int bgAlpha;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public String type;
    public int layerOrder;
    public int textAlign;
    public int lineSpacing;
    public int borderWidth;
    public int fontStyle;
    public String position;
    public String alignText;
    public float shadowDx;
    public int outlineSize;
    public int outlineColor;
    public int textGradientType;
    public boolean textGradientOn;
    public int textGradientHorizontal;
    public int textGradientOrientation;
    public float textGradientAngle;
    public String textGradientColors;
    public boolean patternOn;
    public String patternPath;
    public int bgGradientType;
    public float bgGradientAngle;
    public float bgGradientRadius;

    /** The font file name (column 3). */
    public String getFont() {
        return fontName;
    }

    /** The text size (column 19). */
    public int getSize() {
        return textSize;
    }

    /**
     * Sets textSize to 100, both angles to 90 and both tilts to 20, turns bold and italic off,
     * sets the shadow, text and outline colours to 0 and sets type to "TEXT". Most other strings
     * become "" rather than null. Fields not named here keep Java defaults, such as posX, posY,
     * width, height, id, layerOrder, textAlpha, bgColor and the gradient and pattern settings.
     */
    public StickerStyle() {
        this.shadowColor = 0;
        this.textColor = 0;
        this.backgroundId = "0";
        this.text = "";
        this.bgGradientColors = "";
        this.textureName = "";
        this.gradientName = "";
        this.shadowDx = 0.0F;
        this.shadowDy = 0.0F;
        this.textGradientRadius = 0;
        this.backgroundAlpha = 0;
        this.shadowName = "";
        // The int constructor leaves this at 0, so getSize() returns 100 or 0 depending on which
        // constructor built the object.
        this.textSize = 100;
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
        this.bgDrawable = "0";
        this.position = "";
        this.gravity = "";
        this.alignText = "";
        this.type = "TEXT";
    }

    /**
     * Sets nothing. Every field keeps Java's default, so strings are null rather than "" and
     * textSize is 0.
     */
    public StickerStyle(int flag) {
    }

}
