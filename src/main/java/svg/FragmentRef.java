/*
 * Pulls start tags from an SVG stream one at a time. The svg element sets the bounds rectangle,
 * and each supported shape element becomes an Android Path paired with a Paint built from its fill
 * and stroke attributes. Other elements, groups included, are skipped, and transform attributes
 * are not read. Any non-IO error is rethrown as an IOException, so callers handle one exception
 * type. bounds and paths stay null until a parse finishes, and kind is stored but not read here.
 */
package svg;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import graphics.PaintedPath;

/**
 * Reads a collage frame SVG: its bounds (the viewBox, else width and height) and every path, rect,
 * circle, ellipse and polygon as a PaintedPath, in document order. Set inputStream, then call
 * parse(); bounds and paths hold the result.
 */
public final class FragmentRef {
    public final int kind;
    /**
     * When set, every shape is drawn as an outline, whatever its fill.
     */
    public final boolean strokeOnly;
    public InputStream inputStream;
    public Object bounds;
    public Object paths;

    public FragmentRef(int kind, boolean strokeOnly) {
        this.kind = kind;
        this.strokeOnly = strokeOnly;
    }

    public FragmentRef parse() throws IOException {
        RectF box = new RectF();
        ArrayList<PaintedPath> list = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(inputStream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags matter, so text and end tags are passed over.
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("svg".equals(name)) {
                    String viewBox = parser.getAttributeValue(null, "viewBox");
                    if (viewBox != null) {
                        float[] v = numbers(viewBox);
                        // viewBox lists min-x, min-y, width and height, so "0 0 100 50" gives the
                        // rectangle 0,0 to 100,50. Fewer than four numbers throws, and the error
                        // is rethrown as an IOException.
                        box.set(v[0], v[1], v[0] + v[2], v[1] + v[3]);
                    } else {
                        // Without a viewBox the bounds start at the origin, and a missing width or
                        // height counts as 0.
                        box.set(0, 0, number(parser, "width"), number(parser, "height"));
                    }
                    // If there are several svg elements, each one overwrites the bounds, so the
                    // last one wins.
                    continue;
                }
                Path path = shape(parser, name);
                if (path != null) {
                    list.add(new PaintedPath(path, paint(parser)));
                }
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Number-format and parser errors reach callers as an IOException that keeps the
            // cause.
            throw new IOException(e);
        } finally {
            // The stream is closed even when parsing fails, so each parse needs a fresh stream.
            inputStream.close();
        }
        // Results are stored only after the whole document is read, so a failed parse leaves the
        // earlier bounds and paths in place.
        bounds = box;
        paths = list;
        return this;
    }

    private static Path shape(XmlPullParser parser, String name) {
        Path path = new Path();
        switch (name) {
            case "path":
                // Malformed path data makes PathParser throw a RuntimeException, which parse()
                // rethrows as an IOException.
                return PathParser.createPathFromPathData(parser.getAttributeValue(null, "d"));
            case "rect":
                // A missing x or y counts as 0, so a rect with only width 10 and height 5 covers
                // 0,0 to 10,5.
                path.addRect(number(parser, "x"), number(parser, "y"),
                        number(parser, "x") + number(parser, "width"),
                        number(parser, "y") + number(parser, "height"), Path.Direction.CW);
                return path;
            case "circle":
                path.addCircle(number(parser, "cx"), number(parser, "cy"), number(parser, "r"), Path.Direction.CW);
                return path;
            case "ellipse":
                float cx = number(parser, "cx"), cy = number(parser, "cy");
                float rx = number(parser, "rx"), ry = number(parser, "ry");
                // For example, cx 50, cy 50, rx 20 and ry 10 give the oval inside 30,40 to 70,60.
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return path;
            case "polygon":
                // points is read as flat x,y pairs, so "0,0 10,0 10,10" moves to 0,0, draws lines
                // to 10,0 and 10,10, then closes the shape. A trailing odd number is ignored.
                float[] p = numbers(parser.getAttributeValue(null, "points"));
                path.moveTo(p[0], p[1]);
                for (int i = 2; i + 1 < p.length; i += 2) {
                    path.lineTo(p[i], p[i + 1]);
                }
                path.close();
                return path;
            default:
                return null;
        }
    }

    private Paint paint(XmlPullParser parser) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String fill = parser.getAttributeValue(null, "fill");
        String stroke = parser.getAttributeValue(null, "stroke");
        // A shape is outlined when strokeOnly is set, or when it has a stroke and its fill is
        // none. Otherwise it is filled, even when it has both a fill and a stroke.
        if (strokeOnly || (stroke != null && "none".equals(fill))) {
            paint.setStyle(Paint.Style.STROKE);
            // The width is at least 1, so a missing or zero stroke-width still draws a line.
            paint.setStrokeWidth(Math.max(1f, number(parser, "stroke-width")));
            // In stroke-only mode, a shape with no stroke color is outlined in black.
            paint.setColor(color(stroke, Color.BLACK));
        } else {
            paint.setStyle(Paint.Style.FILL);
            // A missing fill, or fill none with no stroke, draws the shape light gray.
            paint.setColor(color(fill, Color.LTGRAY));
        }
        return paint;
    }

    private static int color(String value, int fallback) {
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names, and any other
            // value falls back, rgb() notation included.
            return value == null || "none".equals(value) ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static float number(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(null, attribute);
        if (value == null) {
            return 0f;
        }
        // Characters other than digits, dot, sign and exponent are stripped, so "12.5px" reads
        // 12.5. A value that ends up empty, such as "auto", throws NumberFormatException.
        return Float.parseFloat(value.replaceAll("[^0-9.eE+-]", ""));
    }

    private static float[] numbers(String list) {
        // Splits on any run of spaces and commas after trimming, so "0, 0 100,50" gives four
        // values.
        String[] parts = list.trim().split("[\\s,]+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i]);
        }
        return values;
    }
}
