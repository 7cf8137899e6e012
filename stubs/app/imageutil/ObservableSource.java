// Stand-in for RxJava 2's SingleSource under a renamed name: the served io.reactivex.SingleSource.
package app.imageutil;

@SuppressWarnings("rawtypes")
public interface ObservableSource extends io.reactivex.SingleSource {
}
