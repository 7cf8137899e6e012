package app.key;

import androidx.annotation.NonNull;

import b5.h_2;

import f4.e_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        h_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void b(@NonNull MessageDigest messageDigest) {
        // The digest uses the toString text while equals uses object.equals, so unequal objects
        // with the same text give the same digest bytes.
        messageDigest.update(object.toString().getBytes(e_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
