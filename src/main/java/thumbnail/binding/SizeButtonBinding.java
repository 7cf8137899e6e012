/*
 * Binds a layout of 59 size-choice image views and their 59 LinearLayout containers. The
 * constructor gathers views into a 119-slot array through mapViews. It passes sizeButtonIds, whose
 * values are slots 60 to 118 keyed by size_btn view ids. It then hands slots 1 to 59 to the
 * ThumbnailBinding constructor as CustomSquareImageView, reads slots 60 to 118 as LinearLayout,
 * and marks itself dirty by setting dirtyFlags to 1 under the object lock. S takes and clears
 * those flags under the same lock and, when bit 0 was set, gives every image view its fixed
 * drawable. T reports whether any flag is still pending.
 */
package thumbnail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b1.e_2;

import com.sk.thumbnailmaker.view.CustomSquareImageView;

/**
 * Final binding whose image views, such as ratio1Image and wattpadImage, are fields inherited from
 * its superclass chain, since none is declared here; this class unpacks the views and assigns
 * their drawables.
 */
public final class SizeButtonBinding extends ThumbnailBinding {
    /**
     * Maps each size button's resource id to its slot in the 119-slot view array: 59 entries,
     * valued 60 through 118, built once when the class loads and shared by every instance.
     */
    public static final SparseIntArray sizeButtonIds;
    /**
     * Pending-update bits. Starts at -1 (every bit set), is overwritten with 1 by the constructor,
     * cleared to 0 by S and tested by T; all later reads and writes happen inside synchronized
     * (this).
     */
    public long dirtyFlags = -1L;

    static {
        // The static block runs once before any instance exists, so mapViews always sees the full
        // table. Values rise by one per put in the order listed: the six size_btn0x ids take 60 to
        // 65, wattpad takes 66, and size_btn1 to size_btn52 take 67 to 118.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sizeButtonIds = sparseIntArray;
        sparseIntArray.put(com.sk.thumbnailmaker.R.id.size_btn01, 60);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn02, 61);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn03, 62);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn04, 63);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn05, 64);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn06, 65);
        // Wattpad sits between size_btn06 and size_btn1 in this list, so it takes slot 66; the
        // constructor reads that slot last, as layout58, alongside image slot 7, which is passed
        // last to the superclass.
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btnwattpad, 66);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn1, 67);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn2, 68);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn3, 69);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn4, 70);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn5, 71);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn6, 72);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn7, 73);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn8, 74);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn9, 75);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn10, 76);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn11, 77);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn12, 78);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn13, 79);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn14, 80);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn15, 81);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn16, 82);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn17, 83);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn18, 84);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn19, 85);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn20, 86);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn21, 87);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn22, 88);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn23, 89);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn24, 90);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn25, 91);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn26, 92);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn27, 93);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn28, 94);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn29, 95);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn30, 96);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn31, 97);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn32, 98);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn33, 99);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn34, 100);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn35, 101);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn36, 102);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn37, 103);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn38, 104);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn39, 105);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn40, 106);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn41, 107);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn42, 108);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn43, 109);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn44, 110);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn45, 111);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn46, 112);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn47, 113);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn48, 114);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn49, 115);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn50, 116);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn51, 117);
        sizeButtonIds.put(com.sk.thumbnailmaker.R.id.size_btn52, 118);
    }

    public SizeButtonBinding(View view) {
        // Java requires this(...) to be the first statement, so the view array is built by a
        // static helper inside the argument list, before any instance field exists; the private
        // constructor then only unpacks it.
        this(view, mapViews(view));
    }

    // Collects the layout's views into an array so they can be handed to the super constructor.
    private static Object[] mapViews(View view) {
        SparseIntArray sparseIntArray = sizeButtonIds;
        // Length 119 gives indices 0 to 118. Slot 0 is later cast to RelativeLayout, slots 1 to 59
        // to CustomSquareImageView, and slots 60 to 118 to LinearLayout; 118 is the highest value
        // in sizeButtonIds.
        Object[] objArr = new Object[119];
        e_2.U(view, objArr, sparseIntArray, true);
        return objArr;
    }

    /**
     * Unpacks the array. A cast throws ClassCastException if a slot holds a different view type,
     * while a null slot passes the cast unchanged.
     */
    private SizeButtonBinding(View view, Object[] objArr) {
        // Arguments follow the button names sorted as text (size_btn01..06, size_btn1,
        // size_btn10..19, size_btn2, ...), not slot order, so slot 8 precedes 17 and slot 9 comes
        // after 26. Each argument's image slot is 59 below the LinearLayout slot read at the same
        // position below, e.g. objArr[8] with objArr[67]. Because every argument has the same
        // type, swapping two of them would bind the wrong image to a field with no error.
        super(view, (CustomSquareImageView) objArr[1], (CustomSquareImageView) objArr[2],
                (CustomSquareImageView) objArr[3], (CustomSquareImageView) objArr[4],
                (CustomSquareImageView) objArr[5], (CustomSquareImageView) objArr[6],
                (CustomSquareImageView) objArr[8], (CustomSquareImageView) objArr[17],
                (CustomSquareImageView) objArr[18], (CustomSquareImageView) objArr[19],
                (CustomSquareImageView) objArr[20], (CustomSquareImageView) objArr[21],
                (CustomSquareImageView) objArr[22], (CustomSquareImageView) objArr[23],
                (CustomSquareImageView) objArr[24], (CustomSquareImageView) objArr[25],
                (CustomSquareImageView) objArr[26], (CustomSquareImageView) objArr[9],
                (CustomSquareImageView) objArr[27], (CustomSquareImageView) objArr[28],
                (CustomSquareImageView) objArr[29], (CustomSquareImageView) objArr[30],
                (CustomSquareImageView) objArr[31], (CustomSquareImageView) objArr[32],
                (CustomSquareImageView) objArr[33], (CustomSquareImageView) objArr[34],
                (CustomSquareImageView) objArr[35], (CustomSquareImageView) objArr[36],
                (CustomSquareImageView) objArr[10], (CustomSquareImageView) objArr[37],
                (CustomSquareImageView) objArr[38], (CustomSquareImageView) objArr[39],
                (CustomSquareImageView) objArr[40], (CustomSquareImageView) objArr[41],
                (CustomSquareImageView) objArr[42], (CustomSquareImageView) objArr[43],
                (CustomSquareImageView) objArr[44], (CustomSquareImageView) objArr[45],
                (CustomSquareImageView) objArr[46], (CustomSquareImageView) objArr[11],
                (CustomSquareImageView) objArr[47], (CustomSquareImageView) objArr[48],
                (CustomSquareImageView) objArr[49], (CustomSquareImageView) objArr[50],
                (CustomSquareImageView) objArr[51], (CustomSquareImageView) objArr[52],
                (CustomSquareImageView) objArr[53], (CustomSquareImageView) objArr[54],
                (CustomSquareImageView) objArr[55], (CustomSquareImageView) objArr[56],
                (CustomSquareImageView) objArr[12], (CustomSquareImageView) objArr[57],
                (CustomSquareImageView) objArr[58], (CustomSquareImageView) objArr[59],
                (CustomSquareImageView) objArr[13], (CustomSquareImageView) objArr[14],
                (CustomSquareImageView) objArr[15], (CustomSquareImageView) objArr[16],
                (CustomSquareImageView) objArr[7]);
        // Slots 60 to 118 are read in the same name order as the image arguments. For example,
        // layout6 reads 67, which sits 59 above objArr[8], the seventh image argument.
        LinearLayout layout = (LinearLayout) objArr[60];
        LinearLayout layout1 = (LinearLayout) objArr[61];
        LinearLayout layout2 = (LinearLayout) objArr[62];
        LinearLayout layout3 = (LinearLayout) objArr[63];
        LinearLayout layout4 = (LinearLayout) objArr[64];
        LinearLayout layout5 = (LinearLayout) objArr[65];
        LinearLayout layout6 = (LinearLayout) objArr[67];
        // The sequence jumps from 67 (size_btn1) to 76 (size_btn10), just as the image arguments
        // jump from slot 8 to 17.
        LinearLayout layout7 = (LinearLayout) objArr[76];
        LinearLayout layout8 = (LinearLayout) objArr[77];
        LinearLayout layout9 = (LinearLayout) objArr[78];
        LinearLayout layout10 = (LinearLayout) objArr[79];
        LinearLayout layout11 = (LinearLayout) objArr[80];
        LinearLayout layout12 = (LinearLayout) objArr[81];
        LinearLayout layout13 = (LinearLayout) objArr[82];
        LinearLayout layout14 = (LinearLayout) objArr[83];
        LinearLayout layout15 = (LinearLayout) objArr[84];
        LinearLayout layout16 = (LinearLayout) objArr[85];
        // Slot 68 (size_btn2) follows size_btn19's slot 85, mirroring image slot 9 following 26.
        LinearLayout layout17 = (LinearLayout) objArr[68];
        LinearLayout layout18 = (LinearLayout) objArr[86];
        LinearLayout layout19 = (LinearLayout) objArr[87];
        LinearLayout layout20 = (LinearLayout) objArr[88];
        LinearLayout layout21 = (LinearLayout) objArr[89];
        LinearLayout layout22 = (LinearLayout) objArr[90];
        LinearLayout layout23 = (LinearLayout) objArr[91];
        LinearLayout layout24 = (LinearLayout) objArr[92];
        LinearLayout layout25 = (LinearLayout) objArr[93];
        LinearLayout layout26 = (LinearLayout) objArr[94];
        LinearLayout layout27 = (LinearLayout) objArr[95];
        LinearLayout layout28 = (LinearLayout) objArr[69];
        LinearLayout layout29 = (LinearLayout) objArr[96];
        LinearLayout layout30 = (LinearLayout) objArr[97];
        LinearLayout layout31 = (LinearLayout) objArr[98];
        LinearLayout layout32 = (LinearLayout) objArr[99];
        LinearLayout layout33 = (LinearLayout) objArr[100];
        LinearLayout layout34 = (LinearLayout) objArr[101];
        LinearLayout layout35 = (LinearLayout) objArr[102];
        LinearLayout layout36 = (LinearLayout) objArr[103];
        LinearLayout layout37 = (LinearLayout) objArr[104];
        LinearLayout layout38 = (LinearLayout) objArr[105];
        LinearLayout layout39 = (LinearLayout) objArr[70];
        LinearLayout layout40 = (LinearLayout) objArr[106];
        LinearLayout layout41 = (LinearLayout) objArr[107];
        LinearLayout layout42 = (LinearLayout) objArr[108];
        LinearLayout layout43 = (LinearLayout) objArr[109];
        LinearLayout layout44 = (LinearLayout) objArr[110];
        LinearLayout layout45 = (LinearLayout) objArr[111];
        LinearLayout layout46 = (LinearLayout) objArr[112];
        LinearLayout layout47 = (LinearLayout) objArr[113];
        LinearLayout layout48 = (LinearLayout) objArr[114];
        LinearLayout layout49 = (LinearLayout) objArr[115];
        LinearLayout layout50 = (LinearLayout) objArr[71];
        LinearLayout layout51 = (LinearLayout) objArr[116];
        LinearLayout layout52 = (LinearLayout) objArr[117];
        LinearLayout layout53 = (LinearLayout) objArr[118];
        LinearLayout layout54 = (LinearLayout) objArr[72];
        LinearLayout layout55 = (LinearLayout) objArr[73];
        LinearLayout layout56 = (LinearLayout) objArr[74];
        LinearLayout layout57 = (LinearLayout) objArr[75];
        // Slot 66 (size_btnwattpad) comes last because that name sorts after every size_btn
        // number.
        LinearLayout layout58 = (LinearLayout) objArr[66];
        // Clears the plain tag on each of the 59 image views, in the same order as the superclass
        // arguments. The plain tag is separate from the keyed tag set on the root below, so
        // clearing it never removes the binding reference.
        ratio1Image.setTag(null);
        ratio2Image.setTag(null);
        ratio3Image.setTag(null);
        ratio4Image.setTag(null);
        ratio5Image.setTag(null);
        ratio6Image.setTag(null);
        fb1Image.setTag(null);
        you1Image.setTag(null);
        you2Image.setTag(null);
        you3Image.setTag(null);
        twi1Image.setTag(null);
        twi2Image.setTag(null);
        twi3Image.setTag(null);
        link1Image.setTag(null);
        link2Image.setTag(null);
        link3Image.setTag(null);
        twitch1Image.setTag(null);
        fb2Image.setTag(null);
        twitch2Image.setTag(null);
        twitch3Image.setTag(null);
        paper1Image.setTag(null);
        paper2Image.setTag(null);
        paper3Image.setTag(null);
        letter1Image.setTag(null);
        letter2Image.setTag(null);
        letter3Image.setTag(null);
        device1Image.setTag(null);
        device2Image.setTag(null);
        fb3Image.setTag(null);
        desk1Image.setTag(null);
        desk2Image.setTag(null);
        desk3Image.setTag(null);
        logoL1Image.setTag(null);
        logoG2Image.setTag(null);
        logoF3Image.setTag(null);
        logoT4Image.setTag(null);
        logoLi5Image.setTag(null);
        google1Image.setTag(null);
        google2Image.setTag(null);
        fb4Image.setTag(null);
        google3Image.setTag(null);
        tumblr1Image.setTag(null);
        tumblr2Image.setTag(null);
        pinterest1Image.setTag(null);
        pinterest2Image.setTag(null);
        pinterest3Image.setTag(null);
        present1Image.setTag(null);
        present2Image.setTag(null);
        present3Image.setTag(null);
        info1Image.setTag(null);
        fb5Image.setTag(null);
        info2Image.setTag(null);
        info3Image.setTag(null);
        info4Image.setTag(null);
        fb6Image.setTag(null);
        ins1Image.setTag(null);
        ins2Image.setTag(null);
        ins3Image.setTag(null);
        wattpadImage.setTag(null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id key, so code holding only
        // the root view can fetch it with getTag(R.id.dataBinding). View keeps keyed tags apart
        // from the plain tag cleared above.
        view.setTag(com.sk.thumbnailmaker.R.id.dataBinding, this);
        // Under the same lock S and T use, this replaces the initial -1 with 1. Bit 0 is the only
        // bit S tests, so the next S loads every drawable.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Placed after the synchronized block, so dirtyFlags is already 1 when V runs.
        V();
    }

    /**
     * Applies pending updates. It copies dirtyFlags into j and zeroes it in one synchronized step,
     * then works from the copy outside the lock, so a flag set after the copy survives for a later
     * call. Example: j = 1 sets all 59 images, while j = 0, as on a second call with nothing new,
     * skips the block and touches no view.
     */
    @Override
    public final void S() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 is examined. Any value with that bit set, such as 1 or the initial -1, runs
        // the whole block; other bits are cleared and ignored.
        if ((1L & j) != 0L) {
            // Each image view gets one fixed drawable that depends on no data, so the block gives
            // the same result however often it runs.
            ratio1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_1);
            ratio2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_2);
            ratio3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_3);
            ratio4Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_4);
            ratio5Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_5);
            ratio6Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ratio_6);
            fb1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_1);
            you1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.you_1);
            you2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.you_2);
            you3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.you_3);
            twi1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twi_1);
            twi2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twi_2);
            twi3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twi_3);
            link1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.link_1);
            link2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.link_2);
            link3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.link_3);
            twitch1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twitch_1);
            fb2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_2);
            twitch2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twitch_2);
            twitch3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.twitch_3);
            paper1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.paper_1);
            paper2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.paper_2);
            paper3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.paper_3);
            letter1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.letter_1);
            letter2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.letter_2);
            letter3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.letter_3);
            device1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.device_1);
            device2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.device_2);
            fb3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_3);
            desk1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.desk_1);
            desk2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.desk_2);
            desk3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.desk_3);
            logoL1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.logo_l_1);
            logoG2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.logo_g_2);
            logoF3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.logo_f_3);
            logoT4Image.setImageResource(com.sk.thumbnailmaker.R.drawable.logo_t_4);
            logoLi5Image.setImageResource(com.sk.thumbnailmaker.R.drawable.logo_li_5);
            google1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.google_1);
            google2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.google_2);
            fb4Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_4);
            google3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.google_3);
            tumblr1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.tumblr_1);
            tumblr2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.tumblr_2);
            pinterest1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.pinterest_1);
            pinterest2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.pinterest_2);
            pinterest3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.pinterest_3);
            present1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.present_1);
            present2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.present_2);
            present3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.present_3);
            info1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.info_1);
            fb5Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_5);
            info2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.info_2);
            info3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.info_3);
            info4Image.setImageResource(com.sk.thumbnailmaker.R.drawable.info_4);
            fb6Image.setImageResource(com.sk.thumbnailmaker.R.drawable.fb_6);
            ins1Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ins_1);
            ins2Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ins_2);
            ins3Image.setImageResource(com.sk.thumbnailmaker.R.drawable.ins_3);
            // wattpadImage takes the w_tta drawable; it is the image from slot 7, paired with
            // layout slot 66.
            wattpadImage.setImageResource(com.sk.thumbnailmaker.R.drawable.w_tta);
        }
    }

    /**
     * Reports pending work by testing the whole flag word for nonzero, not only bit 0, under the
     * lock S uses. For example, it returns true after construction (flags 1) and false once S has
     * cleared them, until a bit is set again.
     */
    @Override
    public final boolean T() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
