/*
 * Feeds a RecyclerView in one of three modes, fixed at construction by viewType: 0 shows SVG frame
 * assets for a ratio, 1 shows a grid of image resource ids loaded with Glide, and 2 shows a list
 * of sections. What source and items hold depends on the mode, so getItemCount, onBindViewHolder
 * and onCreateViewHolder cast the same untyped fields differently. In section mode,
 * getItemViewType gives each entry a row code, onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills only snap rows, each with its own horizontal inner list.
 */
package app.collage

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.holder.BasicViewHolder
import app.thumbnail.editor.BackgroundImageAdapter
import app.thumbnail.editor.GridItemHolder
import app.thumbnail.editor.ImageClickListener
import app.thumbnail.editor.SnapClickListener
import app.thumbnail.editor.SnapViewHolder
import com.sk.thumbnailmaker.R
import com.sk.thumbnailmaker.activity.categoryactivity.SelectionCategories
import com.sk.thumbnailmaker.activity.model.BackgroundImage
import com.sk.thumbnailmaker.activity.model.Snap2
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, GravitySnapHelper.SnapListener {

    /**
     * The mode is fixed for the adapter's life and selects the branch in every override below.
     */
    val viewType: Int
    /**
     * Mode 0 holds the ratio string that names the asset folder, mode 1 the SelectionCategories
     * used as Glide's context, and mode 2 the Activity passed to each inner adapter.
     */
    var source: Any? = null
    /**
     * Mode 0 holds the CollageMakerRef that FrameViewHolder reads on a tap, mode 1 an IntArray of
     * image resources, and mode 2 an ArrayList of Snap2, "Ads" and null entries. It must be set
     * before the list is laid out, because getItemCount casts it without a null fallback.
     */
    var items: Any? = null
    var itemClickListener: Any? = null

    fun setOnItemClickListener(listener: Any?) {
        itemClickListener = listener
    }

    /**
     * Leaves source and items null for the caller to assign afterwards.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Frame mode: viewType is forced to 0, the ratio becomes the asset folder and the collage
     * reference becomes items.
     */
    constructor(ratio: String, collageItems: CollageMakerRef?) {
        this.viewType = 0
        this.source = ratio
        this.items = collageItems
    }

    /**
     * Snap callbacks from GravitySnapHelper are accepted and ignored.
     */
    override fun onSnap(position: Int) {
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            // The fifteen positions map to assets 1.svg through 15.svg through the i + 1 in
            // onBindViewHolder.
            0 -> 15
            1 -> (items as IntArray?)!!.size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Codes: 0 for a null entry, 2 for the "Ads" marker, 1 otherwise; onCreateViewHolder builds a progress, ad or
     * snap holder for these same codes.
     */
    override fun getItemViewType(i: Int): Int {
        return when (viewType) {
            2 -> {
                if ((items as ArrayList<*>)[i] == null) {
                    0
                } else if ((items as ArrayList<*>)[i] == "Ads") {
                    2
                } else {
                    1
                }
            }
            else -> {
                // Modes other than 2 fall back to the base class code 0, which onCreateViewHolder
                // ignores in modes 0 and 1.
                super.getItemViewType(i)
            }
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, i: Int) {
        when (viewType) {
            0 -> {
                val itemHolder = viewholder as FrameViewHolder
                // Position i loads asset i + 1 from the ratio's folder, so position 0 reads
                // customSvg/<ratio>/1.svg.
                itemHolder.imageView.setImageAsset("customSvg/${source as String?}/${i + 1}.svg")
            }
            1 -> {
                val holder = viewholder as GridItemHolder
                // Glide first shows a copy at a tenth of the full size while the full image loads.
                val size = 0.1F
                com.bumptech.glide.Glide.with((source as SelectionCategories)).load((items as IntArray?)!![i]).thumbnail(size).into(holder.imageView)
                // Each bind installs a new listener that carries the current position, so a
                // recycled holder reports its new index.
                holder.imageView.setOnClickListener(ImageClickListener(this, i))
            }
            else -> {
                // Only snap rows are filled; ad and progress rows stay as inflated.
                if (getItemViewType(i) == 1) {
                    val itemHolder = viewholder as SnapViewHolder
                    val snap = (items as ArrayList<*>)[i] as Snap2

                    val snapTextView = itemHolder.snapTextView
                    val seeMoreTextView = itemHolder.seeMoreTextView
                    val recyclerView = itemHolder.recyclerView

                    snapTextView.text = snap.text.uppercase()
                    // Clears any fling listener left on the reused inner list before its layout
                    // manager and adapter are replaced.
                    recyclerView.onFlingListener = null
                    var theme = "colored"
                    // A title containing WHITE, in any letter case, selects the "white" theme
                    // string that goes to both the inner adapter and the see-more listener; any
                    // other title gives "colored".
                    if (snap.text.uppercase().contains("WHITE")) {
                        theme = "white"
                    }
                    val linearLayoutManager =
                        LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.layoutManager = linearLayoutManager
                    // See more appears only when the section has more than three images: 4 images
                    // show it, and 3 hide it.
                    if ((items as ArrayList<*>)[i] as Snap2 != null && (items as ArrayList<*>)[i].let {
                            (it as Snap2).posterThumbFulls
                        }?.size!! > 3) {
                        seeMoreTextView.visibility = View.VISIBLE
                    } else {
                        seeMoreTextView.visibility = View.GONE
                    }
                    var firstNBackgroundImages = ArrayList<BackgroundImage>()
                    // At most the first five images go to the inner list. With 8 images a new list
                    // of 5 is built; with 3 images the section's own list is handed over rather
                    // than a copy.
                    if (snap.posterThumbFulls.size >= 5) {
                        for (i in 0..4) {
                            firstNBackgroundImages.add(snap.posterThumbFulls[i] as BackgroundImage)
                        }
                    } else {
                        firstNBackgroundImages = snap.posterThumbFulls
                    }
                    // The first flag is true for START, END or CENTER_HORIZONTAL gravity and the
                    // second only for CENTER; any other gravity passes false for both.
                    recyclerView.adapter = BackgroundImageAdapter(
                        source as Activity,
                        (snap.gravity == Gravity.START || snap.gravity == Gravity.END || snap.gravity == Gravity.CENTER_HORIZONTAL),
                        (snap.gravity == Gravity.CENTER), firstNBackgroundImages, theme
                    )
                    // The see-more listener receives the whole section, not the trimmed list.
                    seeMoreTextView.setOnClickListener(
                        SnapClickListener(
                            this,
                            snap,
                            theme
                        )
                    )
                }
            }
        }
    }

    /**
     * For mode 2 the i argument carries the code from getItemViewType, which picks the layout.
     */
    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Modes 0 and 1 ignore i and always build the same holder type.
        return when (viewType) {
            0 -> {
                FrameViewHolder(
                    this@ItemAdapter,
                    LayoutInflater.from(viewgroup.context).inflate(
                        R.layout.layout_frame_editing_item,
                        viewgroup, false
                    )
                )

            }
            1 -> {
                val view: View = LayoutInflater.from(viewgroup.context).inflate(
                    R.layout.grid_views, viewgroup, false
                )
                // In mode 1, onBindViewHolder uses the imageView assigned on the next lines.
                val holder = GridItemHolder(view)
                val textView: TextView = view.findViewById(R.id.tvLable)
                holder.imageView = view.findViewById(R.id.img)
                val cardView: CardView = view.findViewById(R.id.cv_image)
                holder
            }

            else ->
                return when (i) {
                    1 -> {
                        val view: View = LayoutInflater.from(viewgroup.context).inflate(
                            R.layout.adapter_snap, viewgroup, false
                        )
                        // The three views are assigned after construction, and binding reads all
                        // of them.
                        val holder = SnapViewHolder(view)
                        holder.snapTextView = view.findViewById(R.id.snapTextView)
                        holder.seeMoreTextView = view.findViewById(R.id.seeMoreTextView)
                        holder.recyclerView = view.findViewById(R.id.recyclerView)
                        holder
                    }
                    2 -> {
                        // Ad rows inflate their own layout into the plain holder, and nothing
                        // fills them here.
                        val view = LayoutInflater.from(viewgroup.context).inflate(
                            R.layout.layout_ads_frame, viewgroup, false
                        ) as RelativeLayout
                        BasicViewHolder(
                            view
                        )
                    }

                    else -> {
                        // Code 0, from a null entry, shows a progress row.
                        BasicViewHolder(
                            LayoutInflater.from(viewgroup.context).inflate(
                                R.layout.progress_view, viewgroup, false
                            )
                        )
                    }
                }
        }
    }
}
