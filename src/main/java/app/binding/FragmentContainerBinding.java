/*
 * Wraps a CoordinatorLayout screen into typed fields: a fragment container, a logo and title, two
 * ViewStubs, and a horizontally scrolling tab row. inflate builds the tree from a layout resource
 * and passes its root to bind. bind looks up eight children by id in a fixed order and throws,
 * naming the first one that is absent. Only the three-argument inflate exists here, so callers
 * always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, so each field is non-null once a
 * caller sees it.
 */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView contentFragment;

    @NonNull
    public final ImageView contentLogo;

    @NonNull
    public final ViewStub contentStateEmpty;

    @NonNull
    public final TextView currentTitle;

    @NonNull
    public final ViewStub errorState;

    @NonNull
    public final ImageView imageSend;

    @NonNull
    public final HorizontalScrollView tabs;

    @NonNull
    public final LinearLayout tabsHorizontal;

    private FragmentContainerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView contentFragment, @NonNull ImageView contentLogo,
            @NonNull ViewStub contentStateEmpty, @NonNull TextView currentTitle,
            @NonNull ViewStub errorState, @NonNull ImageView imageSend,
            @NonNull HorizontalScrollView tabs, @NonNull LinearLayout tabsHorizontal) {
        this.rootView = rootView;
        this.contentFragment = contentFragment;
        this.contentLogo = contentLogo;
        this.contentStateEmpty = contentStateEmpty;
        this.currentTitle = currentTitle;
        this.errorState = errorState;
        this.imageSend = imageSend;
        this.tabs = tabs;
        this.tabsHorizontal = tabsHorizontal;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is given as a raw resource id rather than an R.layout constant. parent is
        // used for LayoutParams and must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558549, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // This id is also raw and numeric. If the view is absent, the message still shows a
            // resource name, since getResourceName resolves numbers and constants alike.
            id = 2131362060;
            FragmentContainerView contentFragment = ViewBindings.findChildViewById(rootView, id);
            if (contentFragment == null) {
                break missingId;
            }

            id = R.id.container_logo;
            ImageView contentLogo = ViewBindings.findChildViewById(rootView, id);
            if (contentLogo == null) {
                break missingId;
            }

            // contentStateEmpty is filled from the stub with id pager_stub_top, and errorState
            // below from stub_top. Which field gets which stub depends only on these ids.
            id = R.id.pager_stub_top;
            ViewStub contentStateEmpty = ViewBindings.findChildViewById(rootView, id);
            if (contentStateEmpty == null) {
                break missingId;
            }

            id = R.id.container_title;
            TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentTitle == null) {
                break missingId;
            }

            id = R.id.stub_top;
            ViewStub errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }

            // The ImageView stored as imageSend is the view with id filter_reset.
            id = R.id.filter_reset;
            ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
            if (imageSend == null) {
                break missingId;
            }

            id = R.id.container_tabs;
            HorizontalScrollView tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // tabsHorizontal, id container_tabs_row, is found from the root like every other view,
            // not through tabs. Both views are required.
            id = R.id.container_tabs_row;
            LinearLayout tabsHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tabsHorizontal == null) {
                break missingId;
            }

            // All eight lookups have passed. The root cast happens only now, so a missing child is
            // reported before a wrong root type would be.
            return new FragmentContainerBinding((CoordinatorLayout) rootView, contentFragment,
                    contentLogo, contentStateEmpty, currentTitle, errorState, imageSend, tabs,
                    tabsHorizontal);
        }
        // id holds the last value assigned before the break, which is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
