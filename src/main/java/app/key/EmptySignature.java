package app.key;

import androidx.annotation.NonNull;

import f4.e_2;

import java.security.MessageDigest;

public final class EmptySignature implements e_2 {
    /**
     * Single shared instance; b adds nothing to the digest, so it contributes no bytes.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
