/*
 * Shows a section's sub-menu as swipeable tabs, each of them a SectionFragment feed. loadArguments
 * reads the section and the sub-menu URL from the arguments, then calls loadSubMenu. loadSubMenu
 * shows the empty stub while ReaderApi fetches the entries. On success, setupTabs derives one
 * SectionData per entry, builds the pager adapter and links the tab strip to it. On error, an
 * error dialog with retry and contact buttons is shown. Retry reuses the stored section and URL,
 * so loadArguments must have set them first.
 */
package app.article;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.analytics.ApiEndpoints;
import app.binding.DialogBinding;
import app.binding.ToolbarPagerBinding;
import app.extensions.ContextUtils;
import app.network.ReaderApi;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleSubMenuData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * Works on a ToolbarPagerBinding from getBinding, which may return null, so each view access
 * checks for it.
 */
public final class SubMenuFragment2 extends BindingFragment {

    public static final Companion Companion = new Companion(null);

    // Static forms for Kotlin callers
    public static final SubMenuFragment2 newInstance(SectionData sectionData, String subMenuUrl) {
        return Companion.newInstance(sectionData, subMenuUrl);
    }

    /**
     * Kept so that retry can repeat the same request.
     */
    private SectionData sectionData;

    private String subMenuUrl;

    /**
     * The view binding is created through ToolbarPagerBindingInflater as a ToolbarPagerBinding.
     */
    public SubMenuFragment2() {
        super(ToolbarPagerBindingInflater.INSTANCE);
    }

    @Override
    public void loadArguments() {
        Bundle arguments = getArguments();
        SectionData data = null;
        if (arguments != null) {
            // API 33 has the typed getParcelable overload; earlier releases fall back to the
            // untyped call and keep only a SectionData.
            if (Build.VERSION.SDK_INT >= 33) {
                data = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                data = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        }
        this.sectionData = data;
        Bundle arguments2 = getArguments();
        // A missing bundle or key leaves the URL null, and it is passed to fetchSubMenu as it is.
        this.subMenuUrl = arguments2 == null ? null : arguments2.getString("SUB_MENU_URL");
        loadSubMenu(this.sectionData, this.subMenuUrl);
    }

    private final void loadSubMenu(final SectionData data, String url) {
        View loadingView;
        ToolbarPagerBinding toolbarPagerBinding = (ToolbarPagerBinding) getBinding();
        // emptyStub serves as the loading indicator. It is shown before the fetch and hidden in
        // both callbacks.
        if (toolbarPagerBinding != null && (loadingView = toolbarPagerBinding.emptyStub) != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        ReaderApi.INSTANCE.fetchSubMenu(url, new Function1<List<? extends ArticleSubMenuData>, Unit>() {
            @Override
            public Unit invoke(List<? extends ArticleSubMenuData> list) {
                View loadingView2;
                ToolbarPagerBinding toolbarPagerBinding2 = (ToolbarPagerBinding) getBinding();
                if (toolbarPagerBinding2 != null && (loadingView2 = toolbarPagerBinding2.emptyStub) != null) {
                    loadingView2.setVisibility(View.GONE);
                }
                setupTabs(data, list);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError apiError) {
                View loadingView2;
                ToolbarPagerBinding toolbarPagerBinding2 = (ToolbarPagerBinding) getBinding();
                if (toolbarPagerBinding2 != null && (loadingView2 = toolbarPagerBinding2.emptyStub) != null) {
                    loadingView2.setVisibility(View.GONE);
                }
                showErrorView();
                return Unit.INSTANCE;
            }
        });
    }

    private final void setupTabs(SectionData data, List<? extends ArticleSubMenuData> subMenuData) {
        FragmentActivity activity = getActivity();
        // Without an activity no adapter is built; the loop then only creates SectionData objects,
        // and the pager gets a null adapter.
        final SubMenuPagerAdapter subMenuPagerAdapter = activity != null ? new SubMenuPagerAdapter(activity) : null;
        for (ArticleSubMenuData articleSubMenuData : subMenuData) {
            // Each tab's section keeps the parent's id, sub-menu URL, type and label, but takes
            // the entry's URL and title. The other arguments are left null or at their defaults.
            SectionData sectionData = new SectionData(data != null ? data.getId() : null, articleSubMenuData.getUrl(), null, articleSubMenuData.getTitle(), null, data != null ? data.getSubMenuURL() : null, data != null ? data.getType() : null, null, data != null ? data.getLabel() : null, 128, null);
            if (subMenuPagerAdapter != null) {
                subMenuPagerAdapter.addFragment(SectionFragment.Companion.newInstance(sectionData), articleSubMenuData.getTitle());
            }
        }
        ToolbarPagerBinding toolbarPagerBinding = (ToolbarPagerBinding) getBinding();
        if (toolbarPagerBinding != null) {
            toolbarPagerBinding.viewPager.setAdapter(subMenuPagerAdapter);
            // The mediator titles each tab from the adapter's title list at the same position.
            // attach is called after setAdapter, because the mediator reads the pager's adapter.
            new TabLayoutMediator(toolbarPagerBinding.toolbarInclude.tabLayout, toolbarPagerBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int i) {
                    SubMenuFragment2.bindTabTitle(subMenuPagerAdapter, tab, i);
                }
            }).attach();
        }
    }

    private static final void bindTabTitle(SubMenuPagerAdapter subMenuPagerAdapter, TabLayout.Tab tab, int i) {
        // A null adapter gives the tab a null title.
        tab.setText(subMenuPagerAdapter == null ? null : subMenuPagerAdapter.getPageTitle(i));
    }

    private final void showErrorView() {
        final ToolbarPagerBinding toolbarPagerBinding = (ToolbarPagerBinding) getBinding();
        if (toolbarPagerBinding == null) {
            return;
        }
        // While loadingStub still has a parent, the dialog is inflated and its texts and buttons
        // are wired. Once it has been inflated, later errors only make the stub visible again.
        if (toolbarPagerBinding.loadingStub.getParent() != null) {
            DialogBinding dialogBinding = DialogBinding.bind(toolbarPagerBinding.loadingStub.inflate());
            Context context = getContext();
            dialogBinding.iconView.setImageDrawable(context == null ? null : ContextUtils.getDrawableCompat(context, R.drawable.ic_reader_logo));
            dialogBinding.messageView.setText(getString(R.string.error_message));
            dialogBinding.footerView.setText(getString(R.string.error_title));
            dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubMenuFragment2.onRetryClicked(toolbarPagerBinding, SubMenuFragment2.this, view);
                }
            });
            dialogBinding.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubMenuFragment2.onContactClicked(SubMenuFragment2.this, view);
                }
            });
            return;
        }
        View view = toolbarPagerBinding.loadingStub;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error view and repeats the request with the stored section and URL.
     */
    private static final void onRetryClicked(ToolbarPagerBinding toolbarPagerBinding, SubMenuFragment2 subMenuFragment2, View view) {
        View view2 = toolbarPagerBinding.loadingStub;
        view2.setVisibility(View.GONE);
        subMenuFragment2.loadSubMenu(subMenuFragment2.sectionData, subMenuFragment2.subMenuUrl);
    }

    private static final void onContactClicked(SubMenuFragment2 subMenuFragment2, View view) {
        Context context = subMenuFragment2.getContext();
        if (context == null) {
            return;
        }
        // Opens the contact page through ApiEndpoints.onServer. Nothing happens when the fragment
        // has no context.
        ContextUtils.openUrl(context, ApiEndpoints.INSTANCE.onServer("https://www.reader.example"));
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment, so getPageTitle(i)
     * matches createFragment(i). createFragment returns the stored instance instead of building a
     * new one. Passing the outer fragment to the super constructor ties the pages to this
     * fragment's child fragment manager and lifecycle.
     */
    private final class SubMenuPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        private final List<CharSequence> titles;

        public SubMenuPagerAdapter(FragmentActivity fa) {
            super(SubMenuFragment2.this);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }

        public final void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores both values under the keys that loadArguments reads.
         */
        public final SubMenuFragment2 newInstance(SectionData sectionData, String subMenuUrl) {
            SubMenuFragment2 subMenuFragment2 = new SubMenuFragment2();
            subMenuFragment2.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData), TuplesKt.to("SUB_MENU_URL", subMenuUrl)));
            return subMenuFragment2;
        }
    }
}
