// Stand-in for WorkManager's StartStopToken: a = the work's generational id.
package h3;

import com.bumptech.glide.f_2;

public class j_2 {
    public final f_2.Id a;

    public j_2(f_2.Id a) {
        this.a = a;
    }
}
