/*
 * Fragment that shows a grid of sixteen size buttons and reports the tag of the tapped one to a
 * SizeListener. B inflates the layout through BindingInflater, keeps the root view, casts the
 * object returned by i() to SizeListener and registers the fragment as click listener on every
 * button. onClick forwards the button's tag text to that listener. C and D both set Z and then
 * call releaseMemory, which starts a DispatchRunnable on a new thread, clears Glide's memory cache
 * and requests finalization and garbage collection.
 */
package app.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sk.thumbnailmaker.R;

import app.databinding.BindingInflater;
import app.inapp.DispatchRunnable;
import app.sizes.SizeListener;
import thumbnail.binding.LayoutBindingBase;

public class SizeOptionsFragment extends androidx.fragment.app.b_2 implements View.OnClickListener {
    @Override
    public void A(Bundle bundle) {
        super.A(bundle);
        U(true);
    }

    public View rootView;
    public SizeListener sizeListener;

    @Override
    public View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is kept in a field because the sixteen button lookups below and the return
        // value all use it.
        final LayoutBindingBase binding = (LayoutBindingBase) BindingInflater.inflate(R.layout.size_options_grid_collage, layoutInflater, viewGroup);
        rootView = binding.root;

        // The object returned by i() must implement SizeListener, or this cast throws
        // ClassCastException while the view is created.
        sizeListener = (SizeListener) i();
        // The fragment is the single click listener for all sixteen buttons; onClick tells them
        // apart by view id.
        rootView.findViewById(R.id.size_btn1).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn2).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn3).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn4).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn5).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn6).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn7).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn8).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn9).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn10).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn11).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn12).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn13).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn14).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn15).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn16).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void C() {
        this.Z = true;
        this.releaseMemory();
    }

    @Override
    public void D() {
        this.Z = true;
        this.releaseMemory();
    }

    // Starts the background cleanup, clears the image cache and asks for garbage collection.
    public final void releaseMemory() {
        try {
            // The DispatchRunnable gets code 19 and this fragment, and runs on its own thread so
            // its work does not block the caller.
            new Thread(new DispatchRunnable(19, this)).start();
            // This runs on the calling thread, because Glide requires clearMemory to be called on
            // the main thread.
            com.bumptech.glide.Glide.get(i()).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // These are requests only; the runtime may run finalization and collection later or not at
        // all.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    // Every size button reports the size stored in its tag.
    @Override
    public void onClick(View pView) {
        // All sixteen ids share one branch, and views with any other id are ignored.
        switch (pView.getId()) {
            case R.id.size_btn2:
            case R.id.size_btn3:
            case R.id.size_btn4:
            case R.id.size_btn5:
            case R.id.size_btn6:
            case R.id.size_btn7:
            case R.id.size_btn8:
            case R.id.size_btn9:
            case R.id.size_btn10:
            case R.id.size_btn11:
            case R.id.size_btn12:
            case R.id.size_btn13:
            case R.id.size_btn14:
            case R.id.size_btn15:
            case R.id.size_btn16:
            case R.id.size_btn1:
                // The button must carry a tag, or getTag() returns null and toString() throws
                // NullPointerException.
                sizeListener.onSizeSelected(pView.getTag().toString());
                break;
            default:
                break;
        }
    }
}
