// Stand-in for androidx.activity's ActivityResultContracts.StartActivityForResult under its shrunk
// name (an Intent in, an ActivityResult out, typed Object as the shrunk callbacks take it); the int
// names the kind of the merged original.
package h;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public class a_2 extends ActivityResultContract<Intent, Object> {
    public a_2(int kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
