// Stand-in for Firebase's LibraryVersionComponent: only the version-extractor callback type.
package com.google.firebase.platforminfo;

import android.content.Context;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String d(Context context);
    }
}
