package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is also exposed as coordinator. header and emptyState are included layouts
 * wrapped in their own bindings.
 */
public final class StubListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final BodyBinding emptyState;

    @NonNull
    public final ViewStub listStub;

    private StubListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull HeaderBinding header, @NonNull CoordinatorLayout coordinator,
            @NonNull BodyBinding emptyState, @NonNull ViewStub listStub) {
        this.rootView = rootView;
        this.header = header;
        this.coordinator = coordinator;
        this.emptyState = emptyState;
        this.listStub = listStub;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind sees the layout root. Attaching requires a non-null
        // parent.
        View root = inflater.inflate(2131558445, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131361892;
            View header_ = ViewBindings.findChildViewById(rootView, id);
            if (header_ == null) {
                break missingId;
            }
            HeaderBinding binding_header = HeaderBinding.bind(header_);

            // The root is cast rather than looked up, since lookups search only below rootView.
            // coordinator and getRoot return the same object.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = 2131362563;
            View emptyState_ = ViewBindings.findChildViewById(rootView, id);
            if (emptyState_ == null) {
                break missingId;
            }
            // The included layout reaches its binding only after the null check, so
            // BodyBinding.bind never gets null.
            BodyBinding binding_emptyState = BodyBinding.bind(emptyState_);

            id = 2131362588;
            // This stub lookup works only until the stub is inflated, because inflation removes
            // the stub from the hierarchy.
            ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
            if (listStub == null) {
                break missingId;
            }

            return new StubListBinding((CoordinatorLayout) rootView, binding_header, coordinator,
                    binding_emptyState, listStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
