package app.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;

import java.io.File;

import app.sticker.PointerTracker;
import thumbnail.image.StickerItem;

/**
 * An image sticker on the editor canvas, the sibling of StickerTextView. Its StickerItem gives the
 * image path (stickerPath), the box (width and height), the position,
 * the rotation and the layer order. A selected sticker shows a border; it is dragged and
 * turned with app.imagepicker.TransformTouchListener, which reports to touchCallback.
 */
public class ColorBorderView extends RelativeLayout {
    public float canvasWidth;
    public float canvasHeight;
    public float parentWidth;
    public float parentHeight;
    public float screenWidth;
    public float screenHeight;
    public StickerItem componentInfo;
    public ImageView imageView;
    public boolean borderVisible;
    public TouchCallback touchCallback;
    /** The tint from the sticker picker or the colour tools; 0 means the image's own colours. */
    public int color;
    public boolean flipped;
    public String imagePath = "";

    public ColorBorderView(Context context) {
        super(context);
    }

    public ColorBorderView(Context context, int unused) {
        super(context);
    }

    public void setCanvasSize(float width, float height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
    }

    public void setScreenSize(float width, float height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setComponentInfo(StickerItem info) {
        this.componentInfo = info;
    }

    /** Builds the view from componentInfo: image, size, position, rotation and touch handling. */
    public void applyInfo() {
        StickerItem info = this.componentInfo;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TransformTouchListener touchListener = new TransformTouchListener();
            touchListener.stickerView = this;
            touchListener.rotationEnabled = true;
            touchListener.pointerId = -1;
            touchListener.touchState = new PointerTracker(new TransformListener(touchListener));
            setOnTouchListener(touchListener);
        }
        setImagePath(info.stickerPath);
        int width = info.width > 0 ? info.width : (int) (Math.min(canvasWidth, canvasHeight) / 3);
        int height = info.height > 0 ? info.height : width;
        setLayoutParams(new LayoutParams(width, height));
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
        setAlpha(info.alpha / 255.0f);
        if (info.color != 0) {
            setColor(info.color);
        }
    }

    public void initView() {
        applyInfo();
    }

    public void refreshLayout() {
        applyInfo();
    }

    /** Shows the image at path: a file is decoded at once, anything else goes through Glide. */
    public void setImagePath(String path) {
        this.imagePath = path == null ? "" : path;
        if (componentInfo != null) {
            componentInfo.stickerPath = this.imagePath;
        }
        File file = new File(this.imagePath);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            imageView.setImageBitmap(bitmap);
        } else if (!this.imagePath.isEmpty()) {
            Glide.with(getContext()).load(this.imagePath).into(imageView);
        }
    }

    /** The layer as a StickerItem, in the field order the database stores. */
    public StickerItem getComponentInfo() {
        StickerItem info = new StickerItem(0, getX(), getY(), getLayoutParams().width, getLayoutParams().height,
                getRotation(), 0, imagePath, componentInfo != null ? componentInfo.imagePath : "");
        info.alpha = (int) (getAlpha() * 255);
        info.color = color;
        if (componentInfo != null) {
            info.layerIndex = componentInfo.layerIndex;
            info.colorMode = componentInfo.colorMode;
        }
        return info;
    }

    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        setBackgroundResource(visible ? R.drawable.border_gray : 0);
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public void setColor(int color) {
        this.color = color;
        if (color == 0) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_IN);
        }
    }

    /** Mirrors the image left to right. */
    public void flip() {
        this.flipped = !this.flipped;
        imageView.setScaleX(flipped ? -1.0f : 1.0f);
    }

    /** Width of the canvas the sticker snaps to the middle of. */
    public float getMainWidth() {
        return canvasWidth;
    }

    public float getMainHeight() {
        return canvasHeight;
    }

    public TouchCallback getCallback() {
        return touchCallback;
    }

    public void setCallback(TouchCallback callback) {
        this.touchCallback = callback;
    }
}
