// Stand-in for androidx.activity's ActivityResultCallback under its shrunk name: a = onActivityResult.
package g;

import androidx.activity.result.ActivityResultCallback;

public interface a_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
