/*
 * The view is a bare FrameLayout with a generated ID that holds a child SectionFragment. Once the
 * view exists, the section argument is read and ArticleService.loadMostRead is asked for its URL.
 * A SectionFragment is then placed with the first list, or with null when the result is empty or
 * the request fails, so the section shows in every case.
 */
package reader.section;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.network.ArticleService;
import kotlin.TuplesKt;
import kotlin.Unit;
import sk.norlanix.android.reader.data.MostReadArticlesData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * The "top" section: loads the most-read articles from the section's URL and shows the first list
 * in a SectionFragment.
 */
public final class TopSectionFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it is valid only after the view is created, and each new view
     * gets a new ID.
     */
    private int containerId;

    public static TopSectionFragment create(SectionData sectionData) {
        TopSectionFragment fragment = new TopSectionFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData)));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // generateViewId returns an ID that does not collide with the R.id values made at build
        // time.
        this.containerId = View.generateViewId();
        frame.setId(this.containerId);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SectionData section = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The typed getParcelable exists from API 33. Older releases check the type by hand,
            // so a value of another type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                section = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                section = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        }
        // An effectively final copy that both callbacks can capture.
        final SectionData sectionData = section;
        ArticleService.INSTANCE.loadMostRead(sectionData != null ? sectionData.getUrl() : null, (List<MostReadArticlesData> lists) -> {
            // With three lists in the result, only the first is shown.
            showArticles(sectionData, lists.isEmpty() ? null : lists.get(0));
            return Unit.INSTANCE;
        }, apiError -> {
            showArticles(sectionData, null);
            return Unit.INSTANCE;
        });
    }

    private void showArticles(SectionData sectionData, MostReadArticlesData topArticles) {
        // The response can arrive after the fragment is removed or its view destroyed, and then
        // nothing is replaced.
        if (!isAdded() || getView() == null) {
            return;
        }
        // commitAllowingStateLoss lets the replace go ahead even after the state has been saved,
        // at the cost that it may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(this.containerId, SectionFragment.Companion.newInstance(sectionData, topArticles)).commitAllowingStateLoss();
    }
}
