package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The `ToolTextBinding` class is an implementation of the `ViewBinding` interface.
 */
public final class ToolTextBinding implements ViewBinding {

    /**
     * The first `AppCompatTextView` associated with this binding.
     */
    public final AppCompatTextView firstText;

    /**
     * The second `AppCompatTextView` associated with this binding.
     */
    public final AppCompatTextView secondText;

    /**
     * Constructs a new instance of the `ToolTextBinding` class.
     *
     * @param firstText    The first text view.
     * @param secondText   The second text view.
     */
    public ToolTextBinding(AppCompatTextView firstText, AppCompatTextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Retrieves the root `View` associated with this binding.
     *
     * @return The root `View`.
     */
    @Override
    public View getRoot() {
        // The first text view itself is returned as root, so it is the top of the layout;
        // secondText is only held for direct access.
        return firstText;
    }
}
