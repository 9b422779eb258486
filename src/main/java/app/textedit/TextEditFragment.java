package app.textedit;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.RootLayoutBinding;

import java.util.Objects;

/*
 * Fragment that inflates the text editing UI.
 * Loads fragment_edit_text.xml layout and creates ViewBinding via RootLayoutBinding.
 */
public final class TextEditFragment extends HiltTextEditFragmentBase {

    // Creates the ViewBinding for the text editing panel.
    @Override
    public ViewBinding createBinding() {
        View rootView = this.getLayoutInflater().inflate(
                R.layout.fragment_edit_text, null, false);
        // Fails fast with the name "rootView" if inflation returned null.
        Objects.requireNonNull(rootView, "rootView");
        // The layout root must be a ConstraintLayout or the cast throws.
        RootLayoutBinding binding = new RootLayoutBinding((ConstraintLayout) rootView);
        return binding;
    }
}
