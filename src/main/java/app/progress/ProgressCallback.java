/*
 * Callback interface for an operation's start, float progress updates and finish.
 */
package app.progress;

public interface ProgressCallback {

    public void onFinish();

    public void onProgress(float f);

    public void onStart();
}
