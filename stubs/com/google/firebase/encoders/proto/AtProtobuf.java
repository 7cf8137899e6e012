// Stand-in for Firebase encoders' AtProtobuf builder: a = build the @Protobuf annotation.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public class AtProtobuf {
    public int tag;

    public Annotation a() {
        final int value = tag;
        // Only the tag is carried here; Firebase's @Protobuf annotation also has intEncoding.
        return new Protobuf() {
            @Override
            public int tag() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Protobuf.class;
            }
        };
    }

    public @interface Protobuf {
        int tag();
    }
}
