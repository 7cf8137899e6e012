// Stand-in for androidx.collection's SimpleArrayMap under its shrunk name.
package v;

import androidx.collection.SimpleArrayMap;

public class l_2 extends SimpleArrayMap<Object, Object> {
}
