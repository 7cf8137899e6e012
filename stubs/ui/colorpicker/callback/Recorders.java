// Stand-in for OpenTelemetry's no-op check on an instrument: NOOP is the recorder that records nothing.
package ui.colorpicker.callback;

import metrics.EventRecorder;

public final class Recorders {
    public static final EventRecorder NOOP = (value, attributes) -> { };

    private Recorders() {
    }

    public static boolean isNoop(EventRecorder recorder) {
        return recorder == NOOP;
    }
}
