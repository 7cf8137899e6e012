/*
 * Drives five kinds of grid from one RecyclerView adapter, chosen once by the mode stored in
 * viewType: thumbnail posters (0), background images (1), gradient swatches (2), poster files (3)
 * and poster Uris (any other mode). Every override switches on that mode, and modes 1 and 2 also
 * split rows through getItemViewType, so the holder class onCreateViewHolder builds is the one
 * onBindViewHolder later casts to. The loosely typed fields objectList and data carry each mode's
 * rows and Context, and the caller must fill them before the list is laid out. Taps go to listener
 * objects that receive this adapter and the row position.
 */
package app.thumbnail.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.inapp.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;
import com.sk.thumbnailmaker.activity.model.GradientColor;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;

import ka.LoadingViewHolder;

import thumbnail.image.AdConfigHolder;

import app.imagepicker.ActionClickListener;

import app.colorpicker.ColorGradientDrawable;

import com.bumptech.glide.request.RequestOptions;

import app.thumbnail.editor.BackgroundClickListener;
import app.thumbnail.editor.DeletePosterClickListener;
import app.thumbnail.editor.DeleteUriClickListener;
import app.thumbnail.editor.GradientStaticViewHolder;
import app.thumbnail.editor.GradientViewHolder;
import app.thumbnail.editor.PosterClickListener;
import app.thumbnail.editor.PosterViewHolder;
import app.thumbnail.editor.ProgressViewHolder;
import app.thumbnail.editor.UriClickListener;
import app.thumbnail.editor.UriPosterViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Mode fixed at construction that every override switches on; it is not the per-row view type
     * that RecyclerView passes to onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Modes 0, 1 and 2: an ArrayList of rows, where modes 1 and 2 use null entries as special
     * rows. Mode 3: the Context used by Glide. Other modes: an ArrayList of Uri.
     */
    public Object objectList;
    /**
     * Modes 0 and 1 and the Uri mode: the Context. Mode 3: the File array of posters, whose length
     * is the item count.
     */
    public Object data;
    /**
     * Mode 2 only: the GradientColor whose colours, type and angle or radius mark a swatch as
     * selected; null marks the static option row instead.
     */
    public Object bestSelectedColor;
    /** Mode 2: the gradient rows report a tap to this PaletteListener or GradientListener. */
    public Object listener;

    /**
     * Leaves objectList and data null, so both must be assigned before getItemCount runs; modes 0,
     * 2, 3 and the Uri mode read them with no null check.
     */
    public MultiTypeAdapter(int mode) {
        super();
        this.viewType = mode;
    }

    /**
     * Always builds a mode 2 gradient adapter over the given list.
     */
    public MultiTypeAdapter(ArrayList objectList) {
        super();
        this.viewType = 2;
        new ArrayList<>();
        this.objectList = objectList;
    }

    /**
     * Counts whatever holds the rows for the mode, the list size or, in mode 3, the File array
     * length; only mode 1 reports 0 for a null list.
     */
    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                ArrayList<ThumbnailThumbFull> superCatList = (ArrayList)this.objectList;
                return superCatList.size();

            case 1:
                ArrayList<BackgroundImage> backgroundData = (ArrayList)this.objectList;
                return  backgroundData == null ? 0 : backgroundData.size();
            case 2:

                ArrayList<GradientColor> colorGradient  = (ArrayList)this.objectList;
                return colorGradient.size();
            case 3:
                File[] file = (File[])this.data;
                return  file.length;
            default:
                ArrayList<Uri> uriArrayList  = (ArrayList<Uri>)this.objectList;

                return uriArrayList.size();
        }

    }

    /**
     * Modes 0, 1, 3 and 4 use the position as the id, so ids follow positions rather than items;
     * mode 2 and modes above 4 fall back to the base adapter, which returns RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 0:
                return position;
            case 1:
                return position;
            case 3:
                return  position;
            case 4:
                return  position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * In modes 1 and 2 a null entry becomes view type 1 (a loading row or the static gradient
     * option) and a real entry becomes type 0; every other mode has the single type 0.
     * onCreateViewHolder depends on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                return ((ArrayList) this.objectList).get(position) == null ? 1 : 0;
            case 2:
                return ((ArrayList) this.objectList).get(position) == null ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Casts holder to the class onCreateViewHolder made for this mode and row type, so the two
     * switches must stay in step.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.viewType) {
            case 0: {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                ArrayList<ThumbnailThumbFull> list  = (ArrayList<ThumbnailThumbFull>)this.objectList;
                ThumbnailThumbFull thumbnailThumbFull = (ThumbnailThumbFull) list.get(position);
                // The image is cropped to fill the cell and fetched ahead of normal requests, with
                // a half-resolution preview shown first.
                RequestOptions requestOptions2 = new RequestOptions().centerCrop();
                RequestOptions requestOptions = requestOptions2.priority(Priority.HIGH);
                Context context = (Context)this.data;
                // Glide is bound to the application context, so the request is not tied to the
                // lifecycle of the Context stored in data.
                Context applicationContext = context.getApplicationContext();
                RequestBuilder imageRequest = Glide.with(applicationContext).load(thumbnailThumbFull.getPost_thumb())
                        .thumbnail(0.5F).apply(requestOptions);
                ImageView itemImage = categoryHolder.itemImage;
                ImageView proBadge = categoryHolder.proBadge;
                imageRequest.into(itemImage);
                PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
                // The stored flag is read, but the pro badge is always hidden.
                prefsHelper.prefs.getBoolean("isAdsDisabled", false);
                if (1 == 0) {
                    int index = 4;
                    if (position >= index && position % 3 != 0) {
                        proBadge.setVisibility(View.VISIBLE);
                    } else {
                        proBadge.setVisibility(View.GONE);
                    }
                } else {
                    proBadge.setVisibility(View.GONE);
                }

                ConstraintLayout parentLayout = categoryHolder.parentLayout;
                // The whole cell is the tap target; ActionClickListener receives the adapter, the
                // holder and the item, with 1 as its last argument.
                View.OnClickListener listener = new ActionClickListener(this, categoryHolder, thumbnailThumbFull, 1);
                parentLayout.setOnClickListener(listener);
                return;
            }
            case 1: {
                ArrayList backgroundData  = (ArrayList)this.objectList;
                // Type 1 rows come from null entries and are plain loading views, so only type 0
                // rows are filled.
                int bgList     = this.getItemViewType(position);
                if (bgList == 0) {
                    ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
                    // The progress bar and the download overlay are hidden on every bind, so a
                    // recycled row does not keep another row's state.
                    progressHolder.progressBar.setVisibility(View.GONE);
                    // Both URLs are AdConfigHolder.baseUrl followed by "/background/" and the
                    // entry's file name; a thumb_url of "b1.jpg" gives baseUrl +
                    // "/background/b1.jpg".
                    String imageUrl = AdConfigHolder.baseUrl + "/background/"
                            + ((BackgroundImage) backgroundData.get(position)).getImage_url();
                    String thumbUrl = AdConfigHolder.baseUrl + "/background/"
                            + ((BackgroundImage) backgroundData.get(position)).getThumb_url();

                    progressHolder.container.setVisibility(View.GONE);

                    RequestOptions requestOptions2 = new RequestOptions();
                    // The thumbnail is decoded at 200 by 200 pixels and cropped, with a tenth-size
                    // preview shown first.
                    RequestOptions requestOptions4 = requestOptions2.override(200, 200);
                    RequestOptions requestOptions5 = requestOptions4.centerCrop();
                    RequestOptions retry = requestOptions5;
                    RequestBuilder request = Glide.with(((Context)this.data).getApplicationContext()).load(thumbUrl)
                            .thumbnail(0.1F).apply(retry);
                    ImageView thumbView = progressHolder.thumbView;
                    request.into(thumbView);
                    // The tap carries the full-size image URL, not the thumbnail URL that was
                    // displayed.
                    progressHolder.contentLayout.setOnClickListener(new BackgroundClickListener(this, position, imageUrl));
                }
                return;
            }
            case 2:
                // Only type 0 rows get a GradientViewHolder, so the entry here is a real colour;
                // the else branch is the static option row built for a null entry.
                if (holder instanceof GradientViewHolder) {
                    ImageView selectRight = ((GradientViewHolder) holder).selectRight;
                    View selectCard = ((GradientViewHolder) holder).selectCard;
                    View gradientView = ((GradientViewHolder) holder).gradientView;
                    ArrayList<GradientColor> gradientColors = (ArrayList<GradientColor>) this.objectList;
                    GradientColor gradientColor = (GradientColor) gradientColors.get(position);
                    if (gradientColor != null) {
                        ((GradientViewHolder) holder).selectHint.setVisibility(View.GONE);

                        // Nothing is drawn without a type and at least two colours, and a type
                        // outside 0 to 2 is skipped as well, so such a row keeps whatever
                        // background its recycled view last had.
                        if (gradientColor.getGradientType() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2) {
                            // Gradient types 0, 1 and 2 map to drawable kinds 1, 2 and 3; types 0
                            // and 2 get angle 0 and type 1 gets radius 30.
                            if (gradientColor.getGradientType().intValue() == 0) {
                                ColorGradientDrawable drawable = new ColorGradientDrawable(1, null);

                                float angle = 0.0f;
                                    drawable.angle = angle;
                                        drawable.invalidateGradient();
                                int[]  colors = AdConfigHolder.colorsOf(gradientColor.getColorList());
                                drawable.colors = colors;
                                    drawable.invalidateGradient();
                                gradientView.setBackground(drawable);

                            } else if (gradientColor.getGradientType().intValue() == 1) {
                                Float radius = 30.0f;
                                ColorGradientDrawable drawable = new ColorGradientDrawable(2, radius);

                                int[]  colors = AdConfigHolder.colorsOf(gradientColor.getColorList());
                                drawable.colors = colors;
                                drawable.invalidateGradient();
                                gradientView.setBackground(drawable);

                            } else if (gradientColor.getGradientType().intValue() == 2) {
                                ColorGradientDrawable drawable = new ColorGradientDrawable(3, null);

                                float angle = 0.0f;
                                drawable.angle = angle;
                                drawable.invalidateGradient();
                                int[]  colors = AdConfigHolder.colorsOf(gradientColor.getColorList());
                                drawable.colors = colors;
                                drawable.invalidateGradient();
                                gradientView.setBackground(drawable);
                            }
                        }

                        // A swatch is selected when it matches bestSelectedColor on the colour
                        // array (compared element by element), then on a non-null equal type, then
                        // on angle for types 0 and 2 or radius for any other type. Example:
                        // selected {[red, blue], type 1, radius 30} matches {[red, blue], 1, 30}
                        // but not {[red, blue], 1, 40} or {[blue, red], 1, 30}.
                        boolean isSelected = false;
                        GradientColor selectedColor =  (GradientColor)this.bestSelectedColor;
                        if (selectedColor == null) {
                            isSelected = false;
                        } else {
                            int[] selColors = selectedColor.getColorList();
                            int[] colColors = gradientColor.getColorList();
                            if (Arrays.equals(selColors, colColors)) {
                                Integer selectedGradientType = selectedColor.getGradientType();
                                Integer colorGradientType = gradientColor.getGradientType();
                                if (selectedGradientType != null && colorGradientType != null && selectedGradientType.equals(colorGradientType)) {
                                    int intType = selectedGradientType.intValue();
                                    if (intType != 0 && intType != 2) {
                                        Float selectedValue = selectedColor.getGradientRadius();
                                        Float value = gradientColor.getGradientRadius();
                                       isSelected = selectedValue.equals(value);
                                    } else {
                                        Float selectedValue = selectedColor.getAngle();
                                        Float value = gradientColor.getAngle();
                                       isSelected =  selectedValue.equals(value);
                                    }
                                }
                            }

                        }
                        // Both branches set the border and the tick, so a recycled card never
                        // keeps an old selection.
                        if (isSelected) {
                            selectCard.setBackgroundResource(R.drawable.ob_cs_select_border);
                            selectRight.setVisibility(View.VISIBLE);
                        } else {
                            selectCard.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                            selectRight.setVisibility(View.GONE);
                        }
                    }

                } else {

                    View staticView = ((GradientStaticViewHolder) holder).gradientView;
                    // The static option is shown as chosen exactly when bestSelectedColor is null,
                    // which is when no gradient row can match, so it and the gradient rows are
                    // never marked together.
                    GradientColor selectedColor =  (GradientColor)this.bestSelectedColor;
                    if (selectedColor == null) {
                        staticView.setBackgroundResource(R.drawable.ob_cs_select_border);
                    } else {
                        staticView.setBackgroundResource(R.drawable.ob_cs_unselect_border);
                    }
                }

                return;
            case 3: {
                PosterViewHolder posterHolder = (PosterViewHolder) holder;
                ImageView posterImage = posterHolder.posterImage;
                // The image's id is reset to the current position on each bind, because the holder
                // may be reused at another position.
                posterImage.setId(position);
                ImageView deleteButton = posterHolder.deleteButton;
                deleteButton.setVisibility(View.VISIBLE);
                // In mode 3 the Context sits in objectList and the files in data, the reverse of
                // the other modes.
                Context context2 = (Context)this.objectList;
                File[] filesList = (File[])this.data;
                String path = filesList[position].getAbsolutePath();
                // The poster is loaded from the file's absolute path and cropped to fill; the
                // empty RequestOptions applied after it adds nothing.
                RequestBuilder request = (RequestBuilder)Glide.with(context2).load(path).centerCrop();
                RequestOptions requestOptions11 = new RequestOptions();
                RequestOptions requestOptions12 = requestOptions11;
                request.apply(requestOptions12).into(posterImage);
                // Both listeners capture the position at bind time, so after an insert or removal
                // they keep the old position until the row is bound again.
                deleteButton.setOnClickListener(new DeletePosterClickListener(this, position));
                posterImage.setOnClickListener(new PosterClickListener(this, position));
                return;
            }
            default: {
                UriPosterViewHolder uriHolder = (UriPosterViewHolder) holder;
                ImageView posterImage  = uriHolder.posterImage;
                posterImage.setId(position);
                ImageView deleteButton = uriHolder.deleteButton;
                deleteButton.setVisibility(View.VISIBLE);

                Context context = (Context)this.data;
                // The Uri mode mirrors mode 3 but reads Uris from objectList and the Context from
                // data.
                ArrayList<Uri> uris   = (ArrayList<Uri>)this.objectList;
                RequestBuilder request = (RequestBuilder)Glide.with(context).load((Uri) uris.get(position)).centerCrop();
                RequestOptions requestOptions1 = new RequestOptions();
                RequestOptions requestOptions = requestOptions1;
                request.apply(requestOptions).into(posterImage);

                View.OnClickListener clickListener = new DeleteUriClickListener(this, position);
                deleteButton.setOnClickListener(clickListener);

                View.OnClickListener clickListener2  = new UriClickListener(this, position);
                posterImage.setOnClickListener(clickListener2);
                return;
            }
        }

    }

    /**
     * Builds holders by mode and, in modes 1 and 2, by the row type from getItemViewType; the
     * holder class chosen here is the one onBindViewHolder casts to.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View superCat  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_cat, parent, false);

                CategoryViewHolder holder = new CategoryViewHolder(superCat);

                // Views are looked up once here and kept in the holder, so binding never searches
                // the layout again.
                holder.parentLayout = (ConstraintLayout) superCat.findViewById(R.id.parentContsraint);
                holder.itemImage = (ImageView)superCat.findViewById(R.id.ivItem);
                holder.proBadge = (ImageView)superCat.findViewById(R.id.img_pro);

                ImageView deleteButton = (ImageView)superCat.findViewById(R.id.imgDeletePoster);
                return holder;
            }

            case 1: {
                RecyclerView.ViewHolder viewHolder;
                // Type 0 rows get the background cell with its overlay, thumbnail, tap area and
                // progress bar; type 1 rows get a plain loading view.
                if (viewType == 0) {
                    View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_listrow, parent, false);
                    ProgressViewHolder progressHolder = new ProgressViewHolder(progressView);
                    viewHolder = progressHolder;
                    progressHolder.container = (RelativeLayout) progressView.findViewById(R.id.imgDownload);
                    progressHolder.thumbView = (ImageView)progressView.findViewById(R.id.thumbnail_image);
                    progressHolder.contentLayout = (ConstraintLayout) progressView.findViewById(R.id.constrain);
                    progressHolder.progressBar = (ProgressBar)progressView.findViewById(R.id.downloadProgress);
                } else {
                    View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
                    viewHolder = new LoadingViewHolder(loadingView);
                }
                return viewHolder;
            }

            case 2:
                if (viewType == 0) {
                    View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gradient, parent, false);

                    GradientViewHolder gradientViewHolder = new GradientViewHolder(this, cardView);
                    return gradientViewHolder;
                } else {
                    View optionsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gradient_static_options, parent, false);
                    GradientStaticViewHolder gradientStaticViewHolder = new GradientStaticViewHolder(this, optionsView);
                    return gradientStaticViewHolder;
                }

            case 3: {
                View gridItem  = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemthumb, parent, false);
                PosterViewHolder posterViewHolder = new PosterViewHolder(gridItem);

                // Mode 3 and the Uri mode share the grid_itemthumb layout with its image and
                // delete button.
                posterViewHolder.posterImage = (ImageView)gridItem.findViewById(R.id.image);
                posterViewHolder.deleteButton = (ImageView)gridItem.findViewById(R.id.imgDeletePoster);
                parent.setId(viewType);
                parent.setFocusable(false);
                parent.setFocusableInTouchMode(false);

                return posterViewHolder;
            }

            default: {
                View uriPosterFrontWallpaper   = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemthumb, parent, false);
                UriPosterViewHolder uri =  new UriPosterViewHolder(uriPosterFrontWallpaper);
                uri.posterImage = (ImageView)uriPosterFrontWallpaper.findViewById(R.id.image);
                uri.deleteButton = (ImageView)uriPosterFrontWallpaper.findViewById(R.id.imgDeletePoster);
                parent.setId(viewType);
                parent.setFocusable(false);
                parent.setFocusableInTouchMode(false);

                return uri;
            }
        }
    }
}
