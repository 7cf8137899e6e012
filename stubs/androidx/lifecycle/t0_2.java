// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its shrunk name: c = create(Class), j = create(Class, CreationExtras).
package androidx.lifecycle;

public interface t0_2 {
    ViewModel c(Class<?> modelClass);

    default ViewModel j(Class<?> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return c(modelClass);
    }
}
