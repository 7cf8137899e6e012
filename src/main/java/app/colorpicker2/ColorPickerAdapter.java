/*
 * Supplies rows of color swatches to a RecyclerView in one of several modes fixed by viewType at
 * construction. Mode 0 binds hex strings through Color.parseColor and hands taps to
 * ColorSwatchClickListener, which reports to the ColorPickerDialog kept in host. Modes 1, 2 and
 * every other value bind Integer colors and turn null entries into a static row with three
 * clickable cards, each mode with its own pair of holders and listeners. selectedPosition is the
 * shared state: onBindViewHolder highlights the row whose position equals it, and the unselect
 * helpers clear that row through the RecyclerView stored by onAttachedToRecyclerView.
 */
package app.colorpicker2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.thumbnail.editor.ActionClickListener;
import app.thumbnail.editor.BackgroundActionClickListener;
import app.thumbnail.editor.BackgroundColorClickListener;
import app.thumbnail.editor.BackgroundColorViewHolder;
import app.thumbnail.editor.CardItemHolder;
import app.thumbnail.editor.CardViewHolder;
import app.thumbnail.editor.ColorItemClickListener;
import app.thumbnail.editor.ColorItemHolder;
import app.thumbnail.editor.OptionClickListener;
import app.thumbnail.editor.SecondActionClickListener;
import app.thumbnail.editor.SelectItemClickListener;
import app.thumbnail.editor.StaticActionClickListener;
import app.thumbnail.editor.StaticColorClickListener;
import app.thumbnail.editor.StaticColorViewHolder;
import app.thumbnail.editor.StaticSecondActionClickListener;
import app.thumbnail.editor.StaticTransActionClickListener;
import app.thumbnail.editor.StaticTransColorHolder;
import app.thumbnail.editor.StaticTransSecondActionClickListener;
import app.thumbnail.editor.TransColorClickListener;

import com.sk.thumbnailmaker.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Picks the branch in every switch. 0, 1 and 2 have their own cases; any other value,
     * including the 3 set by the list-only constructor, takes the default branches of
     * getItemCount, onBindViewHolder and onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Only mode 0 reads it. ColorSwatchClickListener casts it to ColorPickerDialog and skips the
     * dialog update when it is null, as it is after the int constructor.
     */
    public Object host;
    /**
     * Adapter position of the highlighted row. The -1 set by the mode-0 constructor matches no
     * row, so nothing is drawn selected and the unselect helpers return at once. The int
     * constructor leaves the default 0, so the first row starts highlighted.
     */
    public int selectedPosition;
    /**
     * Null until onAttachedToRecyclerView runs. The unselect helpers check for null, and
     * ColorSwatchClickListener reads adapter positions through this field.
     */
    public RecyclerView recyclerView;
    /**
     * Raw list of colors: hex strings such as "#FF0000" in mode 0, and Integer colors with null
     * marking the static row in the other modes. The int constructor leaves it null, so it must be
     * assigned before the RecyclerView calls getItemCount.
     */
    public List colors;

    /**
     * This is the only constructor that takes a mode, so it is the way to get modes 1 and 2.
     * colors and host are filled in afterwards through the public fields, and selectedPosition
     * stays 0.
     */
    public ColorPickerAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Mode 3 with the given list, and row 0 highlighted from the start.
     */
    public ColorPickerAdapter(ArrayList arrayList) {
        this.viewType = 3;
        this.selectedPosition = 0;
        this.colors = arrayList;
    }

    /**
     * Mode 0 has no row selected until a tap. The dialog is kept as host so that
     * ColorSwatchClickListener can report the chosen color to it.
     */
    public ColorPickerAdapter(ColorPickerDialog host, ArrayList arrayList) {
        this.viewType = 0;
        this.selectedPosition = -1;
        this.host = host;
        this.colors = arrayList;
    }

    /**
     * This resets the selected row's look for viewType 1 holders. It does nothing when
     * selectedPosition is negative, no RecyclerView is attached, or findViewHolderForAdapterPosition yields no holder.
     * selectedPosition itself is left for the caller to change. A row with no holder gets its look
     * back from onBindViewHolder when bound again.
     */
    public static void unselectCardView(ColorPickerAdapter colorPickerAdapter) {
        RecyclerView.ViewHolder viewHolder;
        int i = colorPickerAdapter.selectedPosition;
        if (i >= 0 && colorPickerAdapter.recyclerView != null && (viewHolder = colorPickerAdapter.recyclerView.findViewHolderForAdapterPosition(i)) != null) {
            // The static row only has its border reset, because onBindViewHolder never shows a tick on it.
            if (viewHolder instanceof StaticColorViewHolder) {
                ((StaticColorViewHolder) viewHolder).layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
            } else if (viewHolder instanceof BackgroundColorViewHolder) {
                // Clears both parts of the color row's highlight, matching what onBindViewHolder
                // draws for an unselected row.
                BackgroundColorViewHolder backgroundColorViewHolder = (BackgroundColorViewHolder) viewHolder;
                backgroundColorViewHolder.layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                backgroundColorViewHolder.icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mode 2's counterpart of unselectCardView, with the same three guards. StaticTransColorHolder
     * loses only its border, and ColorItemHolder also hides its tick. selectedPosition is not
     * changed.
     */
    public static void unselectCanvasView(ColorPickerAdapter colorPickerAdapter) {
        RecyclerView.ViewHolder viewHolder;
        int i = colorPickerAdapter.selectedPosition;
        if (i >= 0 && colorPickerAdapter.recyclerView != null && (viewHolder = colorPickerAdapter.recyclerView.findViewHolderForAdapterPosition(i)) != null) {
            if (viewHolder instanceof StaticTransColorHolder) {
                ((StaticTransColorHolder) viewHolder).layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
            } else if (viewHolder instanceof ColorItemHolder) {
                ColorItemHolder colorItemHolder = (ColorItemHolder) viewHolder;
                colorItemHolder.layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                colorItemHolder.icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mode 3's counterpart. CardViewHolder, the static row, only has its border reset, and
     * CardItemHolder also hides its tick. A row scrolled off screen has no holder and is skipped;
     * onBindViewHolder restores its look when it is bound again.
     */
    public static void unselectStrokeView(ColorPickerAdapter colorPickerAdapter) {
        RecyclerView.ViewHolder viewHolder;
        int i = colorPickerAdapter.selectedPosition;
        if (i >= 0 && colorPickerAdapter.recyclerView != null && (viewHolder = colorPickerAdapter.recyclerView.findViewHolderForAdapterPosition(i)) != null) {
            if (viewHolder instanceof CardViewHolder) {
                ((CardViewHolder) viewHolder).layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
            } else if (viewHolder instanceof CardItemHolder) {
                CardItemHolder cardItemHolder = (CardItemHolder) viewHolder;
                cardItemHolder.layout.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                cardItemHolder.icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every branch returns the size of colors. The first three cast it to ArrayList, so a list of
     * another List type throws ClassCastException there. A null colors throws NullPointerException
     * in every branch.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.colors).size();
            case 1:
                return ((ArrayList) this.colors).size();
            case 2:
                return ((ArrayList) this.colors).size();
            default:
                return this.colors.size();
        }
    }

    /**
     * A null entry becomes item type 1 and any other entry 0, and onCreateViewHolder builds the color row only for
     * 0. Mode 0 keeps the base type, so its entries must not be null.
     */
    @Override
    public int getItemViewType(int i) {
        // Example in mode 1 with colors [null, Color.BLACK]: position 0 yields 1 and gets the
        // static row, and position 1 yields 0 and gets a color row.
        switch (this.viewType) {
            case 1:
                return ((ArrayList) this.colors).get(i) == null ? 1 : 0;
            case 2:
                return ((ArrayList) this.colors).get(i) == null ? 1 : 0;
            case 3:
                return this.colors.get(i) == null ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Every branch stores the same reference, and this is the only place recyclerView is set.
        // Later lookups by adapter position, in the unselect helpers and in
        // ColorSwatchClickListener, go through it.
        switch (this.viewType) {
            case 0:
                this.recyclerView = recyclerView;
                return;
            case 1:
                this.recyclerView = recyclerView;
                return;
            case 2:
                this.recyclerView = recyclerView;
                return;
            default:
                this.recyclerView = recyclerView;
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each bind recomputes the border and tick from selectedPosition and builds fresh
        // listeners carrying i. Changing selectedPosition and calling notifyDataSetChanged is
        // therefore enough to move the highlight, and a recycled holder never keeps an old tick or
        // listener.
        switch (this.viewType) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                ImageView imageView = colorViewHolder.colorView;
                ImageView imageView2 = colorViewHolder.selectIcon;
                CardView cardView = colorViewHolder.selectBorder;
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException on text it cannot read. For example, "#FF0000" gives
                // opaque red.
                imageView.setBackgroundColor(Color.parseColor((String) ((ArrayList) this.colors).get(i)));
                if (this.selectedPosition == i) {
                    cardView.setBackgroundResource(R.drawable.tb_color_picker_select_border);
                    imageView2.setVisibility(View.VISIBLE);
                } else {
                    cardView.setBackgroundResource(R.drawable.tb_color_picker_select_border_transperant);
                    imageView2.setVisibility(View.GONE);
                }
                // The listener gets the bind-time position i and this holder, and
                // ColorSwatchClickListener reads both.
                colorViewHolder.itemView.setOnClickListener(new ColorSwatchClickListener(this, i, colorViewHolder));
                return;
            case 1:
                // The holder type follows getItemViewType: a null entry gets the static holder, so only the
                // color holder reads an Integer here.
                boolean isBackgroundHolder = holder instanceof BackgroundColorViewHolder;
                if (isBackgroundHolder) {
                    BackgroundColorViewHolder backgroundColorViewHolder = (BackgroundColorViewHolder) holder;
                    View view = backgroundColorViewHolder.layout;
                    ImageView imageView3 = backgroundColorViewHolder.icon;
                    // The entry is unboxed as an ARGB color int. Only non-null entries reach this
                    // holder.
                    backgroundColorViewHolder.card.setCardBackgroundColor(((Integer) ((ArrayList) this.colors).get(i)).intValue());
                    if (this.selectedPosition == i) {
                        view.setBackgroundResource(R.drawable.ob_cs_select_border);
                        imageView3.setVisibility(View.VISIBLE);
                    } else {
                        view.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                        imageView3.setVisibility(View.GONE);
                    }
                    // The tick has its own listener, separate from the row click bound on itemView
                    // below, and it receives only the adapter, not the position.
                    imageView3.setOnClickListener(new BackgroundActionClickListener(this));
                    backgroundColorViewHolder.itemView.setOnClickListener(new BackgroundColorClickListener(this, i, backgroundColorViewHolder));
                    return;
                } else if (holder instanceof StaticColorViewHolder) {
                    StaticColorViewHolder staticColorViewHolder = (StaticColorViewHolder) holder;
                    View view2 = staticColorViewHolder.layout;
                    if (this.selectedPosition == i) {
                        view2.setBackgroundResource(R.drawable.ob_cs_select_border);
                    } else {
                        view2.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                    }
                    // Each of the static row's three cards gets a listener, and only the transCard
                    // listener is given the position and holder.
                    staticColorViewHolder.canvasCard.setOnClickListener(new StaticActionClickListener(this));
                    staticColorViewHolder.transCard.setOnClickListener(new StaticColorClickListener(this, i, staticColorViewHolder));
                    staticColorViewHolder.card.setOnClickListener(new StaticSecondActionClickListener(this));
                    return;
                } else {
                    return;
                }
            case 2:
                // Mode 2 mirrors mode 1, with ColorItemHolder for colors and
                // StaticTransColorHolder for the null row.
                if (holder instanceof ColorItemHolder) {
                    ColorItemHolder colorItemHolder = (ColorItemHolder) holder;
                    ImageView imageView4 = colorItemHolder.icon;
                    View view3 = colorItemHolder.layout;
                    colorItemHolder.card.setCardBackgroundColor(((Integer) ((ArrayList) this.colors).get(i)).intValue());
                    if (this.selectedPosition == i) {
                        view3.setBackgroundResource(R.drawable.ob_cs_select_border);
                        imageView4.setVisibility(View.VISIBLE);
                    } else {
                        view3.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                        imageView4.setVisibility(View.GONE);
                    }
                    colorItemHolder.itemView.setOnClickListener(new ColorItemClickListener(this, i, colorItemHolder));
                    return;
                } else if (holder instanceof StaticTransColorHolder) {
                    StaticTransColorHolder staticTransColorHolder = (StaticTransColorHolder) holder;
                    View view4 = staticTransColorHolder.layout;
                    if (this.selectedPosition == i) {
                        view4.setBackgroundResource(R.drawable.ob_cs_select_border);
                    } else {
                        view4.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                    }
                    staticTransColorHolder.canvasCard.setOnClickListener(new StaticTransActionClickListener(this));
                    staticTransColorHolder.transCard.setOnClickListener(new TransColorClickListener(this, i, staticTransColorHolder));
                    staticTransColorHolder.card.setOnClickListener(new StaticTransSecondActionClickListener(this));
                    return;
                } else {
                    return;
                }
            default:
                if (holder instanceof CardItemHolder) {
                    CardItemHolder cardItemHolder = (CardItemHolder) holder;
                    ImageView imageView5 = cardItemHolder.icon;
                    View view5 = cardItemHolder.layout;
                    // Here colors is read as a plain List, without the ArrayList cast, and the
                    // entry is unboxed as a color int.
                    cardItemHolder.card.setCardBackgroundColor(((Integer) this.colors.get(i)).intValue());
                    if (this.selectedPosition == i) {
                        view5.setBackgroundResource(R.drawable.ob_cs_select_border);
                        imageView5.setVisibility(View.VISIBLE);
                    } else {
                        view5.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                        imageView5.setVisibility(View.GONE);
                    }
                    cardItemHolder.itemView.setOnClickListener(new SelectItemClickListener(this, i, cardItemHolder));
                    return;
                } else if (holder instanceof CardViewHolder) {
                    CardViewHolder cardViewHolder = (CardViewHolder) holder;
                    View view6 = cardViewHolder.layout;
                    if (this.selectedPosition == i) {
                        view6.setBackgroundResource(R.drawable.ob_cs_select_border);
                    } else {
                        view6.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                    }
                    cardViewHolder.cardSelect.setOnClickListener(new ActionClickListener(this));
                    cardViewHolder.transCard.setOnClickListener(new OptionClickListener(this, i, cardViewHolder));
                    cardViewHolder.card.setOnClickListener(new SecondActionClickListener(this));
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * i is the item type from getItemViewType: 0 builds the color row and anything else the static row. Mode 0
     * ignores it.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every branch inflates with attachToRoot false because the RecyclerView adds each row's
        // view itself. Each holder's view fields are filled right after it is constructed.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tb_color_card_gradient, viewGroup, false);
                ColorViewHolder colorViewHolder = new ColorViewHolder(view);
                colorViewHolder.colorView = (ImageView) view.findViewById(R.id.layGradientColor);
                colorViewHolder.selectBorder = (CardView) view.findViewById(R.id.laySelectGradient);
                colorViewHolder.selectIcon = (ImageView) view.findViewById(R.id.imgSelectRight);
                ImageView proLabel = (ImageView) view.findViewById(R.id.proLabel);
                return colorViewHolder;
            }
            case 1:
                // Type 0 is the color row. In mode 1, for example, an Integer entry yields type 0
                // and gets background_color_view_item, while a null entry yields another type and
                // gets color_view_static_item.
                if (i == 0) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.background_color_view_item, viewGroup, false);
                    BackgroundColorViewHolder backgroundColorViewHolder = new BackgroundColorViewHolder(view);
                    backgroundColorViewHolder.card = (CardView) view.findViewById(R.id.color_picker_view);
                    backgroundColorViewHolder.layout = (RelativeLayout) view.findViewById(R.id.layColor);
                    backgroundColorViewHolder.icon = (ImageView) view.findViewById(R.id.imgSelectRight);
                    return backgroundColorViewHolder;
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view_static_item, viewGroup, false);
                    StaticColorViewHolder staticColorViewHolder = new StaticColorViewHolder(view);
                    staticColorViewHolder.card = (CardView) view.findViewById(R.id.cardColorPicker);
                    staticColorViewHolder.canvasCard = (CardView) view.findViewById(R.id.cardCanvasColorPicker);
                    staticColorViewHolder.layout = (RelativeLayout) view.findViewById(R.id.laySelectTransColor);
                    staticColorViewHolder.transCard = (CardView) view.findViewById(R.id.cardTrans);
                    return staticColorViewHolder;
                }
            case 2:
                if (i == 0) {
                    // Modes 2 and 3 share color_view_item and read the same three ids but wrap
                    // them in different holder classes, so each mode's unselect helper recognizes
                    // only its own holders.
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view_item, viewGroup, false);
                    ColorItemHolder colorItemHolder = new ColorItemHolder(view);
                    colorItemHolder.card = (CardView) view.findViewById(R.id.color_picker_view);
                    colorItemHolder.layout = (RelativeLayout) view.findViewById(R.id.layColor);
                    colorItemHolder.icon = (ImageView) view.findViewById(R.id.imgSelectRight);
                    return colorItemHolder;
                } else {
                    // Same layout as mode 1's static row, wrapped in StaticTransColorHolder.
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view_static_item, viewGroup, false);
                    StaticTransColorHolder staticTransColorHolder = new StaticTransColorHolder(view);
                    staticTransColorHolder.card = (CardView) view.findViewById(R.id.cardColorPicker);
                    staticTransColorHolder.canvasCard = (CardView) view.findViewById(R.id.cardCanvasColorPicker);
                    staticTransColorHolder.layout = (RelativeLayout) view.findViewById(R.id.laySelectTransColor);
                    staticTransColorHolder.transCard = (CardView) view.findViewById(R.id.cardTrans);
                    return staticTransColorHolder;
                }
            default:
                if (i == 0) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view_item, viewGroup, false);
                    CardItemHolder cardItemHolder = new CardItemHolder(view);
                    cardItemHolder.card = (CardView) view.findViewById(R.id.color_picker_view);
                    cardItemHolder.layout = (RelativeLayout) view.findViewById(R.id.layColor);
                    cardItemHolder.icon = (ImageView) view.findViewById(R.id.imgSelectRight);
                    return cardItemHolder;
                } else {
                    // The static row in this mode uses color_view_static_item_stroke but looks up
                    // the same ids as the other static rows.
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_view_static_item_stroke, viewGroup, false);
                    CardViewHolder cardViewHolder = new CardViewHolder(view);
                    cardViewHolder.card = (CardView) view.findViewById(R.id.cardColorPicker);
                    // cardCanvasColorPicker is stored as cardSelect here, and onBindViewHolder wires it to
                    // ActionClickListener.
                    cardViewHolder.cardSelect = (CardView) view.findViewById(R.id.cardCanvasColorPicker);
                    cardViewHolder.layout = (RelativeLayout) view.findViewById(R.id.laySelectTransColor);
                    cardViewHolder.transCard = (CardView) view.findViewById(R.id.cardTrans);
                    return cardViewHolder;
                }
        }
    }
}
