// Stand-in for AppCompat's activity as its menu-invalidation runnable casts it.
package e;

import androidx.appcompat.app.AppCompatActivity;

public class l_2 extends AppCompatActivity {
}
