package app.data;

import java.util.ArrayList;

/**
 * The backgrounds of a paged grid: allItems every one, visibleItems the pages shown so far.
 */
public final class BackgroundRepository {
    public Object allItems = new ArrayList<>();
    public Object visibleItems = new ArrayList<>();
}
