package sizepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sk.thumbnailmaker.R;

import thumbnail.binding.SizeButtonBinding;

/**
 * The ratio and size panel of the background screen (fragment_size through SizeButtonBinding).
 * Each button carries its value as a tag: the six ratio buttons call onRatioChosen ("16:9"),
 * the size buttons onSizeChosen ("1280:720"), on the host activity.
 */
public class SizeFragment extends Fragment {
    private static final int[] RATIO_BUTTONS = {R.id.size_btn01, R.id.size_btn02, R.id.size_btn03,
            R.id.size_btn04, R.id.size_btn05, R.id.size_btn06};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_size, container, false);
        new SizeButtonBinding(root);
        for (int i = 0; i < SizeButtonBinding.sizeButtonIds.size(); i++) {
            int id = SizeButtonBinding.sizeButtonIds.keyAt(i);
            root.findViewById(id).setOnClickListener(this::onButton);
        }
        return root;
    }

    private void onButton(View button) {
        AngleDialogFragment host = (AngleDialogFragment) requireActivity();
        String value = button.getTag().toString();
        for (int id : RATIO_BUTTONS) {
            if (id == button.getId()) {
                host.onRatioChosen(value);
                return;
            }
        }
        host.onSizeChosen(value);
    }
}
