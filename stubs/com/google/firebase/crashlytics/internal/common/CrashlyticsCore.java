// Stand-in for Firebase Crashlytics' core: o.a is its common worker, which runs each task at once.
package com.google.firebase.crashlytics.internal.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsCore {
    public final Workers o = new Workers();
    public final Map<String, String> customKeys = new LinkedHashMap<>();

    public static final class Workers {
        public final Worker a = new Worker();
    }

    public static final class Worker {
        public void a(Runnable task) {
            task.run();
        }
    }
}
