/*
 * Adapts one ProviderHost to the ValueProvider interface through an index fixed at construction,
 * and each get call passes the stored host to one of five static provide methods on ProviderHost.
 */
package app.dispatch2;

import provide.ValueProvider;

public final class IndexedSupplier implements ValueProvider {
    public final int index;
    public final ProviderHost target;

    public IndexedSupplier(ProviderHost target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return ProviderHost.provideFirst(this.target);
            case 1:
                return ProviderHost.provideSecond(this.target);
            case 2:
                return ProviderHost.provideThird(this.target);
            case 3:
                return ProviderHost.provideFourth(this.target);
            // Any index other than 0 to 3, such as 7 or -1, falls through to provideFifth.
            default:
                return ProviderHost.provideFifth(this.target);
        }
    }
}
