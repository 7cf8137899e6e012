// Stand-in for the unidentified library module whose five static provider methods IndexedSupplier picks by index: each hands back the value the host holds in that slot.
package app.dispatch2;

public class ProviderHost {
    public final Object[] values = new Object[5];

    public static Object provideFirst(ProviderHost host) {
        return host.values[0];
    }

    public static Object provideSecond(ProviderHost host) {
        return host.values[1];
    }

    public static Object provideThird(ProviderHost host) {
        return host.values[2];
    }

    public static Object provideFourth(ProviderHost host) {
        return host.values[3];
    }

    public static Object provideFifth(ProviderHost host) {
        return host.values[4];
    }
}
