/*
 * Builds one fixed lookup table from lowercase color names to packed RGB integers. A HashMap is
 * filled once in the static initializer and then published through namedColors as a read-only
 * view. Each value holds red in bits 16–23, green in bits 8–15 and blue in bits 0–7, with the top
 * byte left zero. Several names share a value, such as the gray and grey spellings. The class has
 * no instance members, and being abstract it cannot be instantiated directly.
 */
package graphics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ColorNames {
    /**
     * Assigned exactly once, when the class is initialized, and shared by every caller. Lookups
     * are exact and case-sensitive: "Red" or " red" returns null while "red" returns 0xFF0000, so
     * a caller must lowercase and trim a name first. Any write through this map throws
     * UnsupportedOperationException.
     */
    public static final Map<String, Integer> namedColors;
    static {
        // Filled only inside this block and never exposed directly; only the unmodifiable wrapper
        // built at the end escapes, so no entry can change after class initialization.
        Map<String, Integer> aMap = new HashMap<>();
        aMap.put("aliceblue", 0xF0F8FF);
        aMap.put("antiquewhite", 0xFAEBD7);
        aMap.put("aqua", 0x00FFFF);
        aMap.put("aquamarine", 0x7FFFD4);
        aMap.put("azure", 0xF0FFFF);
        aMap.put("beige", 0xF5F5DC);
        aMap.put("bisque", 0xFFE4C4);
        // Black is stored as 0, which is a real value and not a missing entry. Absence shows only
        // as get returning null, so callers must not treat 0 as not found.
        aMap.put("black", 0x000000);
        aMap.put("blanchedalmond", 0xFFEBCD);
        aMap.put("blue", 0x0000FF);
        aMap.put("blueviolet", 0x8A2BE2);
        aMap.put("brown", 0xA52A2A);
        aMap.put("burlywood", 0xDEB887);
        aMap.put("cadetblue", 0x5F9EA0);
        aMap.put("chartreuse", 0x7FFF00);
        aMap.put("chocolate", 0xD2691E);
        // Worked decoding of coral, 0xFF7F50: (v >> 16) & 0xFF gives red 255, (v >> 8) & 0xFF
        // gives green 127, and v & 0xFF gives blue 80. Because the alpha byte is zero, a caller
        // that needs an opaque ARGB color must OR in 0xFF000000.
        aMap.put("coral", 0xFF7F50);
        aMap.put("cornflowerblue", 0x6495ED);
        aMap.put("cornsilk", 0xFFF8DC);
        aMap.put("crimson", 0xDC143C);
        // Cyan repeats aqua's value under a second key, as magenta repeats fuchsia. The keys are
        // distinct, so neither put overwrites the other.
        aMap.put("cyan", 0x00FFFF);
        aMap.put("darkblue", 0x00008B);
        aMap.put("darkcyan", 0x008B8B);
        aMap.put("darkgoldenrod", 0xB8860B);
        aMap.put("darkgray", 0xA9A9A9);
        aMap.put("darkgreen", 0x006400);
        // Every gray shade is stored under both the -gray and the -grey spelling with equal
        // values, so either spelling resolves. A new gray shade needs both keys to keep that
        // symmetry.
        aMap.put("darkgrey", 0xA9A9A9);
        aMap.put("darkkhaki", 0xBDB76B);
        aMap.put("darkmagenta", 0x8B008B);
        aMap.put("darkolivegreen", 0x556B2F);
        aMap.put("darkorange", 0xFF8C00);
        aMap.put("darkorchid", 0x9932CC);
        aMap.put("darkred", 0x8B0000);
        aMap.put("darksalmon", 0xE9967A);
        aMap.put("darkseagreen", 0x8FBC8F);
        aMap.put("darkslateblue", 0x483D8B);
        aMap.put("darkslategray", 0x2F4F4F);
        aMap.put("darkslategrey", 0x2F4F4F);
        aMap.put("darkturquoise", 0x00CED1);
        aMap.put("darkviolet", 0x9400D3);
        aMap.put("deeppink", 0xFF1493);
        aMap.put("deepskyblue", 0x00BFFF);
        aMap.put("dimgray", 0x696969);
        aMap.put("dimgrey", 0x696969);
        aMap.put("dodgerblue", 0x1E90FF);
        aMap.put("firebrick", 0xB22222);
        aMap.put("floralwhite", 0xFFFAF0);
        aMap.put("forestgreen", 0x228B22);
        aMap.put("fuchsia", 0xFF00FF);
        aMap.put("gainsboro", 0xDCDCDC);
        aMap.put("ghostwhite", 0xF8F8FF);
        aMap.put("gold", 0xFFD700);
        aMap.put("goldenrod", 0xDAA520);
        aMap.put("gray", 0x808080);
        aMap.put("green", 0x008000);
        aMap.put("greenyellow", 0xADFF2F);
        aMap.put("grey", 0x808080);
        aMap.put("honeydew", 0xF0FFF0);
        aMap.put("hotpink", 0xFF69B4);
        aMap.put("indianred", 0xCD5C5C);
        aMap.put("indigo", 0x4B0082);
        aMap.put("ivory", 0xFFFFF0);
        aMap.put("khaki", 0xF0E68C);
        aMap.put("lavender", 0xE6E6FA);
        aMap.put("lavenderblush", 0xFFF0F5);
        aMap.put("lawngreen", 0x7CFC00);
        aMap.put("lemonchiffon", 0xFFFACD);
        aMap.put("lightblue", 0xADD8E6);
        aMap.put("lightcoral", 0xF08080);
        aMap.put("lightcyan", 0xE0FFFF);
        aMap.put("lightgoldenrodyellow", 0xFAFAD2);
        aMap.put("lightgray", 0xD3D3D3);
        aMap.put("lightgreen", 0x90EE90);
        aMap.put("lightgrey", 0xD3D3D3);
        aMap.put("lightpink", 0xFFB6C1);
        aMap.put("lightsalmon", 0xFFA07A);
        aMap.put("lightseagreen", 0x20B2AA);
        aMap.put("lightskyblue", 0x87CEFA);
        aMap.put("lightslategray", 0x778899);
        aMap.put("lightslategrey", 0x778899);
        aMap.put("lightsteelblue", 0xB0C4DE);
        aMap.put("lightyellow", 0xFFFFE0);
        aMap.put("lime", 0x00FF00);
        aMap.put("limegreen", 0x32CD32);
        aMap.put("linen", 0xFAF0E6);
        aMap.put("magenta", 0xFF00FF);
        aMap.put("maroon", 0x800000);
        aMap.put("mediumaquamarine", 0x66CDAA);
        aMap.put("mediumblue", 0x0000CD);
        aMap.put("mediumorchid", 0xBA55D3);
        aMap.put("mediumpurple", 0x9370DB);
        aMap.put("mediumseagreen", 0x3CB371);
        aMap.put("mediumslateblue", 0x7B68EE);
        aMap.put("mediumspringgreen", 0x00FA9A);
        aMap.put("mediumturquoise", 0x48D1CC);
        aMap.put("mediumvioletred", 0xC71585);
        aMap.put("midnightblue", 0x191970);
        aMap.put("mintcream", 0xF5FFFA);
        aMap.put("mistyrose", 0xFFE4E1);
        aMap.put("moccasin", 0xFFE4B5);
        aMap.put("navajowhite", 0xFFDEAD);
        aMap.put("navy", 0x000080);
        aMap.put("oldlace", 0xFDF5E6);
        aMap.put("olive", 0x808000);
        aMap.put("olivedrab", 0x6B8E23);
        aMap.put("orange", 0xFFA500);
        aMap.put("orangered", 0xFF4500);
        aMap.put("orchid", 0xDA70D6);
        aMap.put("palegoldenrod", 0xEEE8AA);
        aMap.put("palegreen", 0x98FB98);
        aMap.put("paleturquoise", 0xAFEEEE);
        aMap.put("palevioletred", 0xDB7093);
        aMap.put("papayawhip", 0xFFEFD5);
        aMap.put("peachpuff", 0xFFDAB9);
        aMap.put("peru", 0xCD853F);
        aMap.put("pink", 0xFFC0CB);
        aMap.put("plum", 0xDDA0DD);
        aMap.put("powderblue", 0xB0E0E6);
        aMap.put("purple", 0x800080);
        aMap.put("red", 0xFF0000);
        aMap.put("rosybrown", 0xBC8F8F);
        aMap.put("royalblue", 0x4169E1);
        aMap.put("saddlebrown", 0x8B4513);
        aMap.put("salmon", 0xFA8072);
        aMap.put("sandybrown", 0xF4A460);
        aMap.put("seagreen", 0x2E8B57);
        aMap.put("seashell", 0xFFF5EE);
        aMap.put("sienna", 0xA0522D);
        aMap.put("silver", 0xC0C0C0);
        aMap.put("skyblue", 0x87CEEB);
        aMap.put("slateblue", 0x6A5ACD);
        aMap.put("slategray", 0x708090);
        aMap.put("slategrey", 0x708090);
        aMap.put("snow", 0xFFFAFA);
        aMap.put("springgreen", 0x00FF7F);
        aMap.put("steelblue", 0x4682B4);
        aMap.put("tan", 0xD2B48C);
        aMap.put("teal", 0x008080);
        aMap.put("thistle", 0xD8BFD8);
        aMap.put("tomato", 0xFF6347);
        aMap.put("turquoise", 0x40E0D0);
        aMap.put("violet", 0xEE82EE);
        aMap.put("wheat", 0xF5DEB3);
        aMap.put("white", 0xFFFFFF);
        aMap.put("whitesmoke", 0xF5F5F5);
        aMap.put("yellow", 0xFFFF00);
        aMap.put("yellowgreen", 0x9ACD32);
        // The wrapper is built last, after all entries are in place, so a reader of namedColors
        // never sees a partial table and gets no mutating operation.
        namedColors = Collections.unmodifiableMap(aMap);
    }
}
