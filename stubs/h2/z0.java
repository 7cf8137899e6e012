// Stand-in for RecyclerView.ViewHolder under its shrunk names: hands on to the served class; u is
// itemView, b() the binding adapter position.
package h2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z0 extends RecyclerView.ViewHolder {
    public final View u;

    public z0(View itemView) {
        super(itemView);
        this.u = itemView;
    }

    /** getBindingAdapterPosition. */
    public final int b() {
        return getBindingAdapterPosition();
    }
}
