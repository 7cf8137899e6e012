// Stand-in for a paged item source: count, getItem and removeAt.
package source;

import java.io.EOFException;
import java.net.ProtocolException;

import item.SourceItem;

public interface SourceAdapter {
    long count();

    SourceItem getItem(int position);

    void removeAt(int position) throws EOFException, ProtocolException;
}
