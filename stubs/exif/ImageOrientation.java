// Stand-in for uCrop's EXIF helper (BitmapLoadUtils.getExifOrientation/exifToDegrees): the
// rotation in degrees an image file's EXIF orientation asks for.
package exif;

import android.media.ExifInterface;

import java.io.IOException;

public final class ImageOrientation {
    private ImageOrientation() {
    }

    public static int rotationDegrees(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                // Mirrored orientations give only their rotation; uCrop reports the mirror
                // separately in exifToTranslation, absent here.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
