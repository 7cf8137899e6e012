/*
 * Holds one frame thumbnail in the collage frame list and registers itself as the click listener
 * of its SVG image. A tap asks the CollageMakerRef held in the adapter's items to draw the page at
 * this holder's bindingAdapterPosition, and does nothing when items is null.
 */
package app.collage

import android.view.View
import com.caverock.androidsvg.SVGImageView
import com.sk.thumbnailmaker.R
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder(val itemAdapter: ItemAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val imageView: SVGImageView = itemView.findViewById(R.id.image)

    init {
        imageView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image -> {
                (itemAdapter.items as CollageMakerRef?)?.let {
                    it.maker.drawCollagePage(bindingAdapterPosition)
                }
            }
        }
    }
}
