// Stand-in for a shrunk holder of merged library helpers: m = Kotlin's createFailure (a failed Result), y = androidx.core's TypefaceCompatUtil.mmap, q = Kotlin's enumEntries over an array of enum values.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class e_2 {
    private e_2() {
    }

    public static Object m(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    // Maps the file behind the uri read-only; null when it can't be opened.
    public static MappedByteBuffer y(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> q(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
