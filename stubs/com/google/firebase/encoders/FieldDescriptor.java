// Stand-in for Firebase encoders' FieldDescriptor: a name and its annotations; Builder holds a (name) and b (annotations).
package com.google.firebase.encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class Builder {
        public String a;
        public Map<Class<?>, Object> b;

        public Builder(String name) {
            this.a = name;
        }
    }
}
