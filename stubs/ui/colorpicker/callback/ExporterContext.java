// Stand-in for OpenTelemetry's exporter instrumentation: the exporter's name, its meter, its "seen"
// and "exported" counters and the attributes they are recorded with.
package ui.colorpicker.callback;

import common.Attributes;
import metrics.EventRecorder;

public class ExporterContext {
    public final String exporterName;
    public final Meter meter;
    public EventRecorder seen;
    public EventRecorder exported;
    public Attributes seenAttributes;
    public Attributes successAttributes;
    public Attributes failedAttributes;

    public ExporterContext(String exporterName, Meter meter) {
        this.exporterName = exporterName;
        this.meter = meter;
    }

    public Meter meter() {
        return meter;
    }

    public EventRecorder exported() {
        if (exported == null || Recorders.isNoop(exported)) {
            exported = meter.recorderBuilder(exporterName + ".exporter.exported").build();
        }
        return exported;
    }

    /** Makes counters by name. */
    public interface Meter {
        RecorderBuilder recorderBuilder(String name);
    }

    public interface RecorderBuilder {
        EventRecorder build();
    }
}
