package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the {@link CoordinatorLayout} defined in {@code layout/page_switch_rows.xml}.
 */
public final class SwitchRowsBinding
implements ViewBinding {

    /**
     * Every field is final and non-null. The private constructor is reached only from bind, after
     * all seven views have been found.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    /**
     * The switch must be a SwitchMaterial. Any other view type under enable_switch fails with
     * ClassCastException rather than NullPointerException.
     */
    @NonNull
    public final SwitchMaterial enableSwitch;

    /**
     * firstRow, secondRow and thirdRow share one type, so only their IDs tell them apart.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView summaryText;

    private SwitchRowsBinding(
    @NonNull final CoordinatorLayout rootView,
    @NonNull final ToolbarBinding toolbarInclude,
    @NonNull final SwitchMaterial enableSwitch,
    @NonNull final LinearLayout firstRow,
    @NonNull final LinearLayout secondRow,
    @NonNull final LinearLayout thirdRow,
    @NonNull final TextView summaryText) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.enableSwitch = enableSwitch;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.summaryText = summaryText;
    }

    /**
     * Get the root view for this binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Bind the views in the provided root view.
     *
     * @param rootView The root view, from which the views will be bound.
     *
     * @return A new binding for {@code layout/page_switch_rows.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static SwitchRowsBinding bind(@NonNull final View rootView) {
        // Lookups follow declaration order, and the first missing view throws, so a layout lacking
        // both enable_switch and summary_text reports only enable_switch.
        @NonNull

        final View toolbarInclude = ViewBindings.findChildViewById(
                                rootView, R.id.toolbar);

        if (toolbarInclude == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.toolbar);

        // For example, the message reads "Missing required view with ID:
        // <package>:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // The include is bound right after its lookup. A failure inside ToolbarBinding.bind stops
        // the remaining lookups.
        final ToolbarBinding toolbarIncludeBinding = ToolbarBinding.bind(toolbarInclude);


        @NonNull

        final SwitchMaterial enableSwitch = ViewBindings.findChildViewById(
                                rootView, R.id.enable_switch);

        if (enableSwitch == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.enable_switch);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Each row is cast to LinearLayout at assignment, so a row declared as another layout type
        // in the XML fails here.
        @NonNull

        final LinearLayout firstRow = ViewBindings.findChildViewById(
                                rootView, R.id.first_row);

        if (firstRow == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.first_row);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final LinearLayout secondRow = ViewBindings.findChildViewById(
                                rootView, R.id.second_row);

        if (secondRow == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.second_row);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final LinearLayout thirdRow = ViewBindings.findChildViewById(
                                rootView, R.id.third_row);

        if (thirdRow == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.third_row);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView summaryText = ViewBindings.findChildViewById(
                                rootView, R.id.summary_text);

        if (summaryText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.summary_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Arguments are positional. The three rows are the same type, so swapping two of them
        // compiles and binds the wrong view to each field. A root that is not a CoordinatorLayout
        // fails with ClassCastException only after every lookup has passed.
        return new SwitchRowsBinding(
                (CoordinatorLayout) rootView,
                toolbarIncludeBinding,
                enableSwitch,
                firstRow,
                secondRow,
                thirdRow,
                summaryText);
    }

    /**
     * Inflate and bind the views in the provided layout inflater, with no parent.
     *
     * @param inflater The layout inflater to use to inflate the views.
     *
     * @return A new binding for {@code layout/page_switch_rows.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static SwitchRowsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the views in the provided layout inflater.
     *
     * @param inflater The layout inflater to use to inflate the views.
     * @param parent An optional parent view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     *
     * @return A new binding for {@code layout/page_switch_rows.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static SwitchRowsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params.
        // Attaching by hand keeps the inflated root as the bound view.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_switch_rows, parent, false);

        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so it stays in parent if bind throws.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

}
