// Stand-in for a OneSignal 5 merged lambda under its obfuscated name: a database block that
// answers nothing here.
package com.onesignal.taldeZo.internal.triggers.impl;

import kotlin.jvm.functions.Function1;

public class a_2 implements Function1<Object, Object> {
    public final Object value;
    public final int kind;

    public a_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return null;
    }
}
