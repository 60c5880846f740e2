/*
 * Shows a section in a pager with two tabs, articles and podcasts. loadArguments reads the section
 * from the arguments and passes it to setupTabs. setupTabs fills a TabsAdapter with one fragment
 * per tab, sets it on the pager and links the tab strip through TabLayoutMediator. Tab labels come
 * from the titles stored in the adapter alongside each fragment, so tab order and title order
 * match.
 */
package app.article;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.binding.TabPagerBinding;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import sk.norlanix.android.reader.data.SectionData;

import sk.norlanix.android.reader.R;
public final class SectionTabsFragment extends BindingFragment {
    public static final Companion Companion = new Companion( null);

    private final void setupTabs(final SectionData sectionData) {
        TabPagerBinding binding;
        androidx.fragment.app.FragmentActivity activity2 = getActivity();
        // Without an activity no adapter is made, no tabs are added and the pager is given a null
        // adapter.
        final TabsAdapter adapter = activity2 != null ? new TabsAdapter( activity2) : null;
        if (adapter != null) {
            // Only the articles tab receives the section; the podcasts fragment is created without
            // arguments.
            SectionFragment sectionFragment = SectionFragment.Companion.newInstance( sectionData);
            String string = getString( R.string.tab_articles);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            adapter.addFragment( sectionFragment, string);
        }

        if (adapter != null) {
            PodcastsFragment podcastsFragment = new PodcastsFragment();
            String string2 = getString( R.string.tab_podcasts);
            Intrinsics.checkNotNullExpressionValue( string2, "getString(...)");
            adapter.addFragment(podcastsFragment, string2);
        }

        if ((binding = (TabPagerBinding) getBinding()) != null) {
            binding.pager.setAdapter(adapter);
            // attach() creates one tab per adapter item and calls configureTab for each, which
            // labels it with the stored title.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.appBar.tabLayout, binding.pager, (tab, i) -> SectionTabsFragment.configureTab(adapter, tab, i));
            tabLayoutMediator.attach();
        }
    }

    /**
     * A null adapter leaves the tab without text.
     */
    private static final void configureTab(TabsAdapter tabsAdapter, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(tabsAdapter != null ? tabsAdapter.getPageTitle(position) : null);
    }

    @Override
    public void loadArguments() {
        Bundle bundle = getArguments();
        SectionData sectionData = null;
        if (bundle != null) {
            // On API 33 and above the type-checked getter is used. Older versions keep the value
            // only if it is a SectionData, and otherwise null reaches setupTabs.
            if (Build.VERSION.SDK_INT >= 33) {
                sectionData = bundle.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = bundle.getParcelable("SECTION_DATA");
                sectionData = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        }
        setupTabs(sectionData);
    }

    private final class TabsAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
        /**
         * fragments and titles are parallel lists indexed by tab position; addFragment appends to
         * both, so entry n of one belongs to entry n of the other.
         */
        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public TabsAdapter(androidx.fragment.app.FragmentActivity fa) {
            // Built on the enclosing fragment rather than the activity, so the tab fragments are
            // managed by this fragment's child fragment manager.
            super(SectionTabsFragment.this);
            Intrinsics.checkNotNullParameter(fa, "fa");
        }

        @Override
        public androidx.fragment.app.Fragment createFragment(int position) {
            // Returns the fragment instance added earlier rather than building a new one; position
            // must be below getItemCount.
            return (androidx.fragment.app.Fragment) fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        public final void addFragment(final androidx.fragment.app.Fragment fragment, String title) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(title, "title");
            fragments.add(fragment);
            titles.add(title);
        }

        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SectionTabsFragment newInstance(final SectionData sectionData) {
            SectionTabsFragment sectionTabsFragment = new SectionTabsFragment();
            sectionTabsFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData)));
            return sectionTabsFragment;
        }
    }

    public SectionTabsFragment() {
        super(MediaBindingInflater.INSTANCE);
    }
}
