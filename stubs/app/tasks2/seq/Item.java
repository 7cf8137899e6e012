// Stand-in for the item type of an unidentified sequence library merged into the app: ObservableSubscribeOn passes one to onNext.
package app.tasks2.seq;

public interface Item {
}
