package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for the spinner body layout, whose root frame layout holds a recycler view with id
 * recyclerView.
 */
public final class PowerSpinnerBinding implements ViewBinding {

    /**
     * Root frame layout of the spinner body.
     */
    public final FrameLayout rootView;

    /**
     * The same frame layout as the root, holding the recycler view.
     */
    public final FrameLayout contentLayout;

    /**
     * Recycler view displaying the spinner items.
     */
    public final RecyclerView recycler;

    public PowerSpinnerBinding(FrameLayout rootView, FrameLayout contentLayout, RecyclerView recycler) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recycler = recycler;
    }

    /**
     * Inflates the PowerSpinnerBinding layout without a parent.
     *
     * @param inflater  LayoutInflater used to inflate the layout.
     * @param parent    Parent view; not used.
     * @param attachToParent  Must be false; attaching to a parent is not supported.
     * @return PowerSpinnerBinding instance with the inflated layout.
     */
    public static PowerSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with no parent, so no parent layout params are applied and the view is not
        // attached here.
        View view = inflater.inflate(R.layout.layout_body_power_spinner_library, null, false);
        if (attachToParent) {
            // Throwing null raises a NullPointerException when attachToParent is true, after the
            // inflate has already happened.
            throw null;
        }
        FrameLayout contentLayout = (FrameLayout) view;
        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        // A layout without the recycler view fails at once, naming the missing resource in the
        // message.
        if (recycler == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        return new PowerSpinnerBinding((FrameLayout) view, contentLayout, recycler);
    }

    /**
     * Returns the root view of the inflated layout.
     *
     * @return Root view of the inflated layout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
