// Stand-in for an exporter that hands each call on to the wrapped one.
package delegate;

import export.LogExporter;

public final class DelegatingExporter implements LogExporter {
    public final LogExporter delegate;

    public DelegatingExporter(LogExporter delegate) {
        this.delegate = delegate;
    }
}
