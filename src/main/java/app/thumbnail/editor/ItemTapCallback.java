/*
 * Receives the adapter position of a tapped RecyclerView child from RecyclerTapListener.
 */
package app.thumbnail.editor;

public interface ItemTapCallback {
  void onItemSelected(int position);
}
