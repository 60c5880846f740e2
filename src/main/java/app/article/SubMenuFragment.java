/*
 * Shows a section's sub-menu as swipeable tabs, each page holding a SectionArticlesFragment.
 * loadArguments reads the SectionData and the sub-menu URL from the arguments and calls
 * loadSubMenu, which shows a placeholder while ReaderApi fetches the sub-menu entries. On success,
 * addTabs builds one page per entry and links the tabs to the ViewPager2 through
 * TabLayoutMediator. Each page gets a SectionData derived from the parent section, carrying the
 * entry's URL and title. On failure, showInfoState shows an error panel whose retry button hides
 * it and calls loadSubMenu again with the stored fields.
 */
package app.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ApiEndpoints;
import app.binding.DialogBinding;
import app.binding.ToolbarPagerBinding;
import app.extensions.ContextUtils;
import app.network.ReaderApi;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleSubMenuData;
import sk.norlanix.android.reader.data.SectionData;

public final class SubMenuFragment extends BindingFragment<ToolbarPagerBinding> {
    /**
     * Kept in fields, along with subMenuUrl, so the retry button can repeat loadSubMenu with the
     * same inputs.
     */
    private SectionData sectionData;
    private String subMenuUrl;

    public static final Factory factory =  new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores both values under the keys that loadArguments reads back.
         */
        public final SubMenuFragment newInstance(SectionData sectionData, String subMenuUrl) {
            SubMenuFragment fragment = new SubMenuFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData), TuplesKt.to("SUB_MENU_URL", subMenuUrl)));
            return fragment;
        }
    }

    /**
     * BindingInflater gives the base class the inflate call for ToolbarPagerBinding.
     */
    public SubMenuFragment() {
        super(BindingInflater.INFLATOR);
    }

    /**
     * Keeps the pages and their titles in two parallel lists filled by addPage. Position i in
     * createFragment and getPageTitle refers to the i-th addPage call. The pages are hosted by
     * this fragment, not by the activity passed in.
     */
    private final class SubMenuPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public SubMenuPagerAdapter(FragmentActivity fa) {
            super(SubMenuFragment.this);
            Intrinsics.checkNotNullParameter(fa, "fa");
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the instance already added by addPage rather than creating a new one.
            return this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        public final void addPage(Fragment fragment, String title) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.fragments.add(fragment);
            // Titles are added in step with fragments so both lists keep the same indices. A null
            // title is accepted.
            this.titles.add(title);
        }

        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    /**
     * Wraps ToolbarPagerBinding.inflate as a three-argument function object so the base fragment
     * can inflate the binding.
     */
    private static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INFLATOR =  new BindingInflater();

        BindingInflater() {
            super(3, ToolbarPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentOtherArticlesSectionsBinding;", 0);
        }

        @Override
        public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
            // Casts the untyped arguments. The third one must be a Boolean, which is unboxed here.
            return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
        }

        public final ToolbarPagerBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean z2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return ToolbarPagerBinding.inflate(p0, viewGroup, z2);
        }
    }

    /**
     * Builds one page per sub-menu entry, in list order. Without an attached activity no adapter
     * is created and no pages are added.
     */
    private final void addTabs(SectionData sectionData, List<ArticleSubMenuData> subMenu) {
        SubMenuPagerAdapter subMenuPagerAdapter;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            subMenuPagerAdapter = new SubMenuPagerAdapter(activity);
        } else {
            subMenuPagerAdapter = null;
        }
        for (ArticleSubMenuData item : subMenu) {
            // Each tab's section keeps the parent's id, sub-menu URL, type and label but takes the
            // entry's URL and title. Fields the parent lacks become null.
            SectionData sectionData2 = new SectionData(sectionData != null ? sectionData.getId() : null, item.getUrl(), null, item.getTitle(), null, sectionData != null ? sectionData.getSubMenuURL() : null, sectionData != null ? sectionData.getType() : null, "anzu", sectionData != null ? sectionData.getLabel() : null);
            if (subMenuPagerAdapter != null) {
                subMenuPagerAdapter.addPage(SectionArticlesFragment.factory.newInstance(sectionData2), item.getTitle());
            }
        }
        ToolbarPagerBinding binding = (ToolbarPagerBinding) getBinding();
        if (binding != null) {
            binding.viewPager.setAdapter(subMenuPagerAdapter);
            SubMenuPagerAdapter pagerAdapter = subMenuPagerAdapter;
            // The mediator creates one tab per page and names it through configureTab. It reads
            // the ViewPager2's adapter when attached, so the adapter is set first.
            new TabLayoutMediator(binding.toolbarInclude.tabLayout, binding.viewPager, (tab, i2) -> configureTab(pagerAdapter, tab, i2)).attach();
        }
    }

    private static final void configureTab(SubMenuPagerAdapter subMenuPagerAdapter, TabLayout.Tab tab, int i2) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Tab text is the title stored at that position, or null when there is no adapter.
        tab.setText(subMenuPagerAdapter != null ? subMenuPagerAdapter.getPageTitle(i2) : null);
    }

    private final void loadSubMenu(final SectionData sectionData, String subMenuUrl) {
        View emptyStub;
        ToolbarPagerBinding toolbarPagerBinding = (ToolbarPagerBinding) getBinding();
        // The placeholder is shown while the request runs, and both callbacks hide it again.
        if (!(toolbarPagerBinding == null || (emptyStub = toolbarPagerBinding.emptyStub) == null)) {
            emptyStub.setVisibility(View.VISIBLE);
        }
        ReaderApi.INSTANCE.fetchArticleSubMenu(subMenuUrl, new Function1<List<? extends ArticleSubMenuData>, Unit>() {
            @Override
            public Unit invoke(List<? extends ArticleSubMenuData> list) {
                invoke2((List<ArticleSubMenuData>) list);
                return Unit.INSTANCE;
            }

            public final void invoke2(List<ArticleSubMenuData> subMenuData) {
                View emptyStub2;
                Intrinsics.checkNotNullParameter(subMenuData, "subMenuData");
                ToolbarPagerBinding binding = (ToolbarPagerBinding) SubMenuFragment.this.getBinding();
                if (binding != null && (emptyStub2 = binding.emptyStub) != null) {
                    emptyStub2.setVisibility(View.GONE);
                }
                // Tabs are built only after the placeholder has been hidden.
                SubMenuFragment.this.addTabs(sectionData, subMenuData);
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError apiError) {
                invoke2(apiError);
                return Unit.INSTANCE;
            }

            public final void invoke2(ApiError it) {
                View emptyStub2;
                Intrinsics.checkNotNullParameter(it, "it");
                ToolbarPagerBinding binding = (ToolbarPagerBinding) SubMenuFragment.this.getBinding();
                if (binding != null && (emptyStub2 = binding.emptyStub) != null) {
                    emptyStub2.setVisibility(View.GONE);
                }
                SubMenuFragment.this.showInfoState();
            }
        });
    }

    /**
     * On the first call, inflates the stub, fills the icon and texts, and wires both buttons. The
     * retry listener captures this binding. Later calls only make the panel visible again.
     */
    private final void showInfoState() {
        ToolbarPagerBinding binding = (ToolbarPagerBinding) getBinding();
        if (binding != null) {
            // the stub is inflated on first use; afterwards it is only shown again
            if (binding.loadingStub.getParent() != null) {
                DialogBinding bind = DialogBinding.bind(binding.loadingStub.inflate());
                ImageView imageView = bind.iconView;
                Context context = getContext();
                Drawable drawable = null;
                if (context != null) {
                    Intrinsics.checkNotNull(context);
                    drawable = ContextUtils.getDrawableCompat(context, R.drawable.ic_info_error);
                }
                imageView.setImageDrawable(drawable);
                bind.messageView.setText(getString(R.string.dialog_error_no_internet));
                bind.footerView.setText(getString(R.string.dialog_error_no_internet_title));
                bind.positiveButton.setOnClickListener(view -> onRetryClicked(binding, this, view));
                bind.negativeButton.setOnClickListener(view -> onOpenWebClicked(this, view));
                return;
            }
            // After inflation, setting the stub's visibility applies to the view that replaced it.
            View infoContainer = binding.loadingStub;
            Intrinsics.checkNotNullExpressionValue(infoContainer, "infoContainer");
            infoContainer.setVisibility(View.VISIBLE);
        }
    }

    private static final void onRetryClicked(ToolbarPagerBinding binding, SubMenuFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hides the error panel before retrying, so only the placeholder shows during the new
        // request.
        View infoContainer = binding.loadingStub;
        Intrinsics.checkNotNullExpressionValue(infoContainer, "infoContainer");
        infoContainer.setVisibility(View.GONE);
        // Repeats the request with the values stored by loadArguments.
        fragment.loadSubMenu(fragment.sectionData, fragment.subMenuUrl);
    }

    private static final void onOpenWebClicked(SubMenuFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // Opens the address returned by ApiEndpoints.onServer, but only while the fragment has a
        // context.
        if (context != null) {
            ContextUtils.openUrl(context, ApiEndpoints.INSTANCE.onServer("https://www.newsreader.example"));
        }
    }

    @Override
    public void loadArguments() {
        SectionData sectionData;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // the typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                sectionData = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                sectionData = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        } else {
            sectionData = null;
        }
        this.sectionData = sectionData;
        BaseBundle argumentsBundle = getArguments();
        // SUB_MENU_URL may be missing, which leaves subMenuUrl null; it is still passed on to
        // fetchArticleSubMenu.
        this.subMenuUrl = argumentsBundle != null ? argumentsBundle.getString("SUB_MENU_URL") : null;
        // Starts the fetch as soon as the arguments have been read.
        loadSubMenu(this.sectionData, this.subMenuUrl);
    }
}
