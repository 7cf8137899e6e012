// Stand-in for the Kotlin stdlib's ListBuilder: the collection whose toString ImageUtils writes.
package collections;

import java.util.ArrayList;

public class BuilderList extends ArrayList<Object> {
}
