package paging;

import java.util.ArrayList;

/**
 * Pages through a list: source holds every item, loaded the ones shown so far.
 */
public final class ListPager {
    public final int kind;
    public Object source;
    public Object loaded = new ArrayList<>();

    public ListPager(int kind) {
        this.kind = kind;
    }
}
