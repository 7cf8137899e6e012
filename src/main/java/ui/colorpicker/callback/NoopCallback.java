/*
 * Export callback whose completion handler ignores the outcome and stats.
 */
package ui.colorpicker.callback;

import common.Attributes;

public final class NoopCallback extends ExportCallback {

    @Override
    public void onComplete(String error, Attributes stats) {
    }
}
