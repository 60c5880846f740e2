package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Button bar screen binding. toolbar and placeholder are included layouts, each wrapped in its own
 * binding class.
 */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final MaterialButton logo;

    @NonNull
    public final BodyBinding placeholder;

    @NonNull
    public final ViewStub listStub;

    @NonNull
    public final TextView articleExcerpt;

    @NonNull
    public final ImageView articleIcon;

    @NonNull
    public final MaterialButton start;

    private ButtonBarBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar,
            @NonNull LinearLayout buttonContainer, @NonNull MaterialButton logo,
            @NonNull BodyBinding placeholder, @NonNull ViewStub listStub,
            @NonNull TextView articleExcerpt, @NonNull ImageView articleIcon,
            @NonNull MaterialButton start) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.buttonContainer = buttonContainer;
        this.logo = logo;
        this.placeholder = placeholder;
        this.listStub = listStub;
        this.articleExcerpt = articleExcerpt;
        this.articleIcon = articleIcon;
        this.start = start;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives this layout's root. Attaching requires a
        // non-null parent.
        View root = inflater.inflate(2131558446, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break leaves id on the failed lookup, and the code below reports it by name. Keep
        // each assignment ahead of its lookup.
        missingId: {
            id = 2131361892;
            View toolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (toolbar_ == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar_);

            id = 2131362259;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = 2131362266;
            MaterialButton logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = 2131362563;
            View placeholder_ = ViewBindings.findChildViewById(rootView, id);
            if (placeholder_ == null) {
                break missingId;
            }
            // Bound only after the null check, so BodyBinding.bind never receives null.
            BodyBinding binding_placeholder = BodyBinding.bind(placeholder_);

            id = 2131362587;
            // The stub must not have been inflated before bind runs. Once inflated, it is gone
            // from the hierarchy and this check fails.
            ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
            if (listStub == null) {
                break missingId;
            }

            id = 2131362773;
            TextView articleExcerpt = ViewBindings.findChildViewById(rootView, id);
            if (articleExcerpt == null) {
                break missingId;
            }

            id = 2131362774;
            ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
            if (articleIcon == null) {
                break missingId;
            }

            id = 2131362820;
            MaterialButton start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new ButtonBarBinding((CoordinatorLayout) rootView, binding_toolbar,
                    buttonContainer, logo, binding_placeholder, listStub, articleExcerpt,
                    articleIcon, start);
        }
        // Only the first absent view, in lookup order, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
