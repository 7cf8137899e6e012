/*
 * Exposes a RandomAccessFile as an InputStream: each read delegates to the file and advances its
 * file pointer, and close shuts the paired FileChannel and then the file.
 */
package io.valderel;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public final class RandomAccessFileInputStream extends InputStream {

    public final RandomAccessFile file;

    public final FileChannel channel;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RandomAccessFileInputStream(RandomAccessFile file, FileChannel channel) {
        this.file = file;
        this.channel = channel;
    }

    @Override
    public final void close() {
        try {
            this.channel.close();
            this.file.close();
        } catch (Throwable thrown) {
            // close() declares no checked exception, so an IOException is rethrown unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read() throws IOException {
        // Returns the next byte as 0 to 255, or -1 at end of file.
        return this.file.read();
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return this.file.read(bytes);
    }

    @Override
    public final int read(byte[] bytes, int i, int i2) throws IOException {
        return this.file.read(bytes, i, i2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
