/*
 * Binds a pager layout: a tab bar include, two ViewStubs and a ViewPager2, all under a
 * CoordinatorLayout root. inflate creates the tree from R.layout.page_pager_tabs. bind resolves
 * the children in order and throws with the first missing id's resource name. Only the
 * three-argument inflate is offered, so callers always give a parent and an attach flag.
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
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding3 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Wraps the view found under id toolbar, bound through TabBarBinding rather than
     * ToolbarBinding.
     */
    @NonNull
    public final TabBarBinding tabBar;

    @NonNull
    public final ViewStub stubTop;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewStub stubBottom;

    @NonNull
    public final ViewPager2 pager;

    private PagerBinding3(@NonNull CoordinatorLayout rootView, @NonNull TabBarBinding tabBar,
            @NonNull ViewStub stubTop, @NonNull CoordinatorLayout coordinator,
            @NonNull ViewStub stubBottom, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.stubTop = stubTop;
        this.coordinator = coordinator;
        this.stubBottom = stubBottom;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_pager_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding3 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.toolbar;
            // The tab bar include is located by the id toolbar, so a layout that renames that id
            // fails this first lookup.
            View tabBar_ = ViewBindings.findChildViewById(rootView, id);
            if (tabBar_ == null) {
                break missingId;
            }
            TabBarBinding binding_tabBar = TabBarBinding.bind(tabBar_);

            id = R.id.pager_stub_top;
            ViewStub stubTop = ViewBindings.findChildViewById(rootView, id);
            if (stubTop == null) {
                break missingId;
            }

            // The root itself, cast once and then used both as rootView and as coordinator in the
            // constructor, so getRoot() and coordinator are the same object.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // stubBottom comes from id stub_top, while stubTop above comes from pager_stub_top.
            id = R.id.stub_top;
            ViewStub stubBottom = ViewBindings.findChildViewById(rootView, id);
            if (stubBottom == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed: toolbar, pager_stub_top, stub_top and
            // view_pager.
            return new PagerBinding3(coordinator, binding_tabBar, stubTop, coordinator, stubBottom,
                    pager);
        }
        // id is the value set just before the failed lookup, which is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
