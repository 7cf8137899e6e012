// Stand-in for uCrop's UCropActivity: crops the input image at once (no editing screen) to the
// asked aspect ratio, centred, scaled to the asked maximum size, and returns the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = open(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("Cannot decode " + input);
            }
            float[] ratio = aspectRatio(intent);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratio[0] > 0 && ratio[1] > 0) {
                if (width * ratio[1] > height * ratio[0]) {
                    width = Math.max(1, Math.round(height * ratio[0] / ratio[1]));
                } else {
                    height = Math.max(1, Math.round(width * ratio[1] / ratio[0]));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            // In uCrop this size only limits decoding; here it caps the output's longer side
            // instead, so 4000x3000 with a maximum of 2000 gives scale 0.5 and 2000x1500.
            int max = intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0);
            if (max > 0 && Math.max(width, height) > max) {
                float scale = (float) max / Math.max(width, height);
                width = Math.max(1, Math.round(width * scale));
                height = Math.max(1, Math.round(height * scale));
                cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
            }
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            Bitmap.CompressFormat compressFormat = format != null
                    ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                // Quality is fixed at 90, uCrop's default, whereas uCrop reads a
                // compression-quality option.
                cropped.compress(compressFormat, 90, out);
            }
            // uCrop's result also carries the crop aspect ratio and offsets; this one has only the
            // Uri and the final size.
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height);
            setResult(RESULT_OK, result);
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private static float[] aspectRatio(Intent intent) {
        ArrayList<AspectRatio> options = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (options != null && !options.isEmpty()) {
            int selected = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
            AspectRatio chosen = options.get(Math.max(0, Math.min(selected, options.size() - 1)));
            return new float[]{chosen.getAspectRatioX(), chosen.getAspectRatioY()};
        }
        return new float[]{intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)};
    }
}
