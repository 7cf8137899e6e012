package app.tasks;

/**
 * Entry of PagerLayoutManager.pageListeners: hands page changes to its dispatcher.
 */
public final class PageListenerWrapper {
    public final PageChangeDispatcher dispatcher;

    public PageListenerWrapper(PageChangeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onPageSelected(int page) {
        dispatcher.onPageSelected(page);
    }
}
