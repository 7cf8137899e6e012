/*
 * Holds the root view and one CustomSquareImageView per size button as public final fields, so
 * code that handles the grid reaches each cell by field rather than by a view lookup. Only a
 * concrete subclass can be created. It passes all sixty views through the single constructor,
 * which hands root to the superclass and stores the rest. It must also implement S and T, while V
 * here just delegates to S. Nothing is checked for null, so each field is exactly what the
 * subclass passed.
 */
package thumbnail.binding;

import android.view.View;

import com.sk.thumbnailmaker.view.CustomSquareImageView;

/**
 * The binding of the size-button grid: its root and the 59 square images of the size buttons,
 * in the order the generated subclass passes them. S executes the bindings, T tells whether any
 * are pending, V runs them again.
 */
public abstract class ThumbnailBinding extends b1.e_2 {
    /**
     * ratio1Image to ratio6Image take constructor arguments two to seven, right after root; every
     * field below is assigned once in the constructor and can't be reassigned later.
     */
    public final CustomSquareImageView ratio1Image;
    public final CustomSquareImageView ratio2Image;
    public final CustomSquareImageView ratio3Image;
    public final CustomSquareImageView ratio4Image;
    public final CustomSquareImageView ratio5Image;
    public final CustomSquareImageView ratio6Image;
    /**
     * fb1Image comes at argument eight, but the other fb images are spread through the list (fb2
     * at 19, fb3 at 30, fb4 at 41, fb5 at 52, fb6 at 56), so the field order is not grouped by
     * name.
     */
    public final CustomSquareImageView fb1Image;
    public final CustomSquareImageView you1Image;
    public final CustomSquareImageView you2Image;
    public final CustomSquareImageView you3Image;
    public final CustomSquareImageView twi1Image;
    public final CustomSquareImageView twi2Image;
    public final CustomSquareImageView twi3Image;
    public final CustomSquareImageView link1Image;
    public final CustomSquareImageView link2Image;
    public final CustomSquareImageView link3Image;
    public final CustomSquareImageView twitch1Image;
    /**
     * fb2Image separates twitch1Image from twitch2Image, at argument 19 between 18 and 20; keep
     * that position when editing either the fields or the constructor.
     */
    public final CustomSquareImageView fb2Image;
    public final CustomSquareImageView twitch2Image;
    public final CustomSquareImageView twitch3Image;
    public final CustomSquareImageView paper1Image;
    public final CustomSquareImageView paper2Image;
    public final CustomSquareImageView paper3Image;
    public final CustomSquareImageView letter1Image;
    public final CustomSquareImageView letter2Image;
    public final CustomSquareImageView letter3Image;
    public final CustomSquareImageView device1Image;
    public final CustomSquareImageView device2Image;
    /**
     * fb3Image falls between device2Image and desk1Image, at argument 30.
     */
    public final CustomSquareImageView fb3Image;
    public final CustomSquareImageView desk1Image;
    public final CustomSquareImageView desk2Image;
    public final CustomSquareImageView desk3Image;
    /**
     * The five logo images each carry a distinct letter and index (L1, G2, F3, T4, Li5); use the
     * names exactly as written when binding them.
     */
    public final CustomSquareImageView logoL1Image;
    public final CustomSquareImageView logoG2Image;
    public final CustomSquareImageView logoF3Image;
    public final CustomSquareImageView logoT4Image;
    public final CustomSquareImageView logoLi5Image;
    public final CustomSquareImageView google1Image;
    public final CustomSquareImageView google2Image;
    public final CustomSquareImageView fb4Image;
    public final CustomSquareImageView google3Image;
    /**
     * Only two tumblr images exist, unlike the three-member groups around them.
     */
    public final CustomSquareImageView tumblr1Image;
    public final CustomSquareImageView tumblr2Image;
    public final CustomSquareImageView pinterest1Image;
    public final CustomSquareImageView pinterest2Image;
    public final CustomSquareImageView pinterest3Image;
    public final CustomSquareImageView present1Image;
    public final CustomSquareImageView present2Image;
    public final CustomSquareImageView present3Image;
    public final CustomSquareImageView info1Image;
    /**
     * fb5Image interrupts the info group, which runs info1Image, fb5Image, then info2Image to
     * info4Image.
     */
    public final CustomSquareImageView fb5Image;
    public final CustomSquareImageView info2Image;
    public final CustomSquareImageView info3Image;
    public final CustomSquareImageView info4Image;
    public final CustomSquareImageView fb6Image;
    public final CustomSquareImageView ins1Image;
    public final CustomSquareImageView ins2Image;
    public final CustomSquareImageView ins3Image;
    /**
     * wattpadImage is the last field and the sixtieth constructor argument.
     */
    public final CustomSquareImageView wattpadImage;

    /**
     * Every parameter after root has the same type, so the compiler can't catch two swapped
     * arguments, and a swap silently binds a cell to the wrong field. The call in the subclass
     * must list the views in exactly this order.
     */
    public ThumbnailBinding(View root,
            CustomSquareImageView ratio1Image,
            CustomSquareImageView ratio2Image,
            CustomSquareImageView ratio3Image,
            CustomSquareImageView ratio4Image,
            CustomSquareImageView ratio5Image,
            CustomSquareImageView ratio6Image,
            CustomSquareImageView fb1Image,
            CustomSquareImageView you1Image,
            CustomSquareImageView you2Image,
            CustomSquareImageView you3Image,
            CustomSquareImageView twi1Image,
            CustomSquareImageView twi2Image,
            CustomSquareImageView twi3Image,
            CustomSquareImageView link1Image,
            CustomSquareImageView link2Image,
            CustomSquareImageView link3Image,
            CustomSquareImageView twitch1Image,
            CustomSquareImageView fb2Image,
            CustomSquareImageView twitch2Image,
            CustomSquareImageView twitch3Image,
            CustomSquareImageView paper1Image,
            CustomSquareImageView paper2Image,
            CustomSquareImageView paper3Image,
            CustomSquareImageView letter1Image,
            CustomSquareImageView letter2Image,
            CustomSquareImageView letter3Image,
            CustomSquareImageView device1Image,
            CustomSquareImageView device2Image,
            CustomSquareImageView fb3Image,
            CustomSquareImageView desk1Image,
            CustomSquareImageView desk2Image,
            CustomSquareImageView desk3Image,
            CustomSquareImageView logoL1Image,
            CustomSquareImageView logoG2Image,
            CustomSquareImageView logoF3Image,
            CustomSquareImageView logoT4Image,
            CustomSquareImageView logoLi5Image,
            CustomSquareImageView google1Image,
            CustomSquareImageView google2Image,
            CustomSquareImageView fb4Image,
            CustomSquareImageView google3Image,
            CustomSquareImageView tumblr1Image,
            CustomSquareImageView tumblr2Image,
            CustomSquareImageView pinterest1Image,
            CustomSquareImageView pinterest2Image,
            CustomSquareImageView pinterest3Image,
            CustomSquareImageView present1Image,
            CustomSquareImageView present2Image,
            CustomSquareImageView present3Image,
            CustomSquareImageView info1Image,
            CustomSquareImageView fb5Image,
            CustomSquareImageView info2Image,
            CustomSquareImageView info3Image,
            CustomSquareImageView info4Image,
            CustomSquareImageView fb6Image,
            CustomSquareImageView ins1Image,
            CustomSquareImageView ins2Image,
            CustomSquareImageView ins3Image,
            CustomSquareImageView wattpadImage) {
        // root is passed only to the superclass; this class declares no field for it.
        super(root);
        // Each assignment copies one parameter into the field of the same name; leaving one out
        // would fail to compile because every field is final.
        this.ratio1Image = ratio1Image;
        this.ratio2Image = ratio2Image;
        this.ratio3Image = ratio3Image;
        this.ratio4Image = ratio4Image;
        this.ratio5Image = ratio5Image;
        this.ratio6Image = ratio6Image;
        this.fb1Image = fb1Image;
        this.you1Image = you1Image;
        this.you2Image = you2Image;
        this.you3Image = you3Image;
        this.twi1Image = twi1Image;
        this.twi2Image = twi2Image;
        this.twi3Image = twi3Image;
        this.link1Image = link1Image;
        this.link2Image = link2Image;
        this.link3Image = link3Image;
        this.twitch1Image = twitch1Image;
        this.fb2Image = fb2Image;
        this.twitch2Image = twitch2Image;
        this.twitch3Image = twitch3Image;
        this.paper1Image = paper1Image;
        this.paper2Image = paper2Image;
        this.paper3Image = paper3Image;
        this.letter1Image = letter1Image;
        this.letter2Image = letter2Image;
        this.letter3Image = letter3Image;
        this.device1Image = device1Image;
        this.device2Image = device2Image;
        this.fb3Image = fb3Image;
        this.desk1Image = desk1Image;
        this.desk2Image = desk2Image;
        this.desk3Image = desk3Image;
        this.logoL1Image = logoL1Image;
        this.logoG2Image = logoG2Image;
        this.logoF3Image = logoF3Image;
        this.logoT4Image = logoT4Image;
        this.logoLi5Image = logoLi5Image;
        this.google1Image = google1Image;
        this.google2Image = google2Image;
        this.fb4Image = fb4Image;
        this.google3Image = google3Image;
        this.tumblr1Image = tumblr1Image;
        this.tumblr2Image = tumblr2Image;
        this.pinterest1Image = pinterest1Image;
        this.pinterest2Image = pinterest2Image;
        this.pinterest3Image = pinterest3Image;
        this.present1Image = present1Image;
        this.present2Image = present2Image;
        this.present3Image = present3Image;
        this.info1Image = info1Image;
        this.fb5Image = fb5Image;
        this.info2Image = info2Image;
        this.info3Image = info3Image;
        this.info4Image = info4Image;
        this.fb6Image = fb6Image;
        this.ins1Image = ins1Image;
        this.ins2Image = ins2Image;
        this.ins3Image = ins3Image;
        this.wattpadImage = wattpadImage;
    }

    /**
     * S has no body here; each subclass decides what it does, and V relies on it.
     */
    public abstract void S();

    /**
     * T returns a boolean computed entirely by the subclass; nothing in this class calls it.
     */
    public abstract boolean T();

    /**
     * V adds nothing beyond calling S, so a subclass that overrides S changes V as well unless it
     * overrides V too.
     */
    public void V() {
        S();
    }
}
