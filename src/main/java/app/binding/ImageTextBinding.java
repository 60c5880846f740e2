/*
 * Binds a layout made of a toolbar include, an image and a caption text to typed fields. Both
 * inflate overloads lead to bind. bind finds the three children in order, wraps the toolbar in
 * ToolbarBinding, and throws with the missing view's name if any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Image-and-caption shell. */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView caption;

    private ImageTextBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull ImageView imageView, @NonNull TextView caption) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.caption = caption;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no parent-derived LayoutParams and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is referenced by a raw resource id. attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Bound right after its lookup, before image_text_image and image_text_caption are
            // searched. A view missing inside the include therefore throws first.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.image_text_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_text_caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after every child is found. Another root
            // type throws ClassCastException here.
            return new ImageTextBinding((CoordinatorLayout) rootView, binding_toolbar, imageView, caption);
        }
        // id still holds the lookup that broke out of the block, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
