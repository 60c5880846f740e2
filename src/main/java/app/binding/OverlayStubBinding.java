/*
 * Binds an overlay layout made of a toolbar include and one ViewStub inside a CoordinatorLayout
 * root. inflate creates the tree from R.layout.activity_overlay_stub. bind checks the toolbar and
 * stub ids in that order and throws with the missing id's name.
 */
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

public final class OverlayStubBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The same object that getRoot returns. No separate lookup backs it.
     */
    @NonNull
    public final CoordinatorLayout overlayRoot;

    /**
     * Looked up by id stub_top. Once the stub is inflated it leaves the tree, so this reference no
     * longer points at live content.
     */
    @NonNull
    public final ViewStub dynamicStub;

    private OverlayStubBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ToolbarBinding toolbar, @NonNull CoordinatorLayout overlayRoot,
            @NonNull ViewStub dynamicStub) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.overlayRoot = overlayRoot;
        this.dynamicStub = dynamicStub;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_overlay_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayStubBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // Cast rather than looked up, because findChildViewById searches only below rootView
            // and never rootView itself.
            CoordinatorLayout overlayRoot = (CoordinatorLayout) rootView;

            id = R.id.stub_top;
            ViewStub dynamicStub = ViewBindings.findChildViewById(rootView, id);
            if (dynamicStub == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as overlayRoot.
            return new OverlayStubBinding((CoordinatorLayout) rootView, binding_toolbar, overlayRoot,
                    dynamicStub);
        }
        // id still holds the lookup that failed, either toolbar or stub_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
