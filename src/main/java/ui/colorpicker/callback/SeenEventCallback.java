package ui.colorpicker.callback;

import common.Attributes;
import metrics.EventRecorder;

/** Counts the items of an export as seen, then as exported with its outcome. */
public final class SeenEventCallback extends ExportCallback {
    public final ExporterContext context;
    public final int count;

    public SeenEventCallback(ExporterContext context, int count) {
        this.context = context;
        this.count = count;
        long seenCount = count;
        EventRecorder seen = context.seen;
        // The cached recorder is rebuilt when missing or a no-op.
        if (seen == null || Recorders.isNoop(seen)) {
            seen = context.meter().recorderBuilder(context.exporterName + ".exporter.seen").build();
            context.seen = seen;
        }
        // Items count as seen as soon as the callback is built, before any outcome.
        seen.add(seenCount, context.seenAttributes);
    }

    @Override
    public void onComplete(String error, Attributes stats) {
        ExporterContext ctx = context;
        // Both outcomes use the exported recorder; only the attributes mark failure or success.
        EventRecorder eventRecorder = error != null ? ctx.exported() : ctx.exported();
        eventRecorder.add(count, error != null ? ctx.failedAttributes : ctx.successAttributes);
    }
}
