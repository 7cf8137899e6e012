/*
 * Holds one layer of a thumbnail template: position, size, rotation, styling, text and image
 * sources. Its fields are public and set directly by callers; the nine-argument constructor fills
 * a plain sticker layer.
 */
package thumbnail.image;

import android.graphics.Bitmap;
import android.net.Uri;

public final class StickerItem {
      public String label ="";
      public int templateId;
     public float posX;
     public float posY;
    public int width;
     public int height;
     public float rotation;
     public float yRotation;
    public String text;
     public Uri imageUri;
     public Bitmap bitmap;
     public String itemType = "";
    public int layerIndex;
     public int color;
     public String colorMode;
     public int alpha;
     public int shadowX;
     public int shadowY;
     public int letterSpacing;
    public int lineSpacing;
    public String stickerPath = "";
     public int zOrder;
     public int index=0;
     public String imagePath="";
    public String fontName ="";

    /**
     * Leaves numbers at zero, text, colorMode, imageUri and bitmap null, and label, itemType,
     * stickerPath, imagePath and fontName empty; zOrder is 0 here but 1 from the other
     * constructor.
     */
    public StickerItem(){}


    /**
     * Sets the given geometry and paths. Everything else gets sticker defaults: type "STICKER",
     * empty text, no image, no y rotation, no shadow or spacing.
     */
    public StickerItem(int templateId, float posX, float posY, int width, int height, float rotation, int layerIndex, String stickerPath, String imagePath) {
        this.templateId = templateId;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.yRotation = 0;
        this.text = "";
        this.imageUri = null;
        this.bitmap = null;
        this.itemType = "STICKER";
        this.layerIndex = layerIndex;
        this.color = 0;
        // colorMode "colored", alpha 255, color 0 and zOrder 1 are further sticker defaults set
        // here.
        this.colorMode = "colored";
        this.alpha = 255;
        this.shadowX = 0;
        this.shadowY =0;
        this.letterSpacing =0;
        this.lineSpacing =0;
        this.stickerPath = stickerPath;
        this.zOrder = 1;
        this.index = 0;
        this.imagePath = imagePath;
        this.fontName = "";
        this.label = "";
    }

    /** The sticker image's path, kept in stickerPath (COMPONENT_INFO column 17). */
    public String getPath() {
        return stickerPath;
    }
}
