/*
 * The section arrives as a Parcelable argument, and its URL goes to ReaderApi.fetchRegions. The
 * regions of every RegionsData item in the result are flattened into one list for a RegionAdapter.
 * A tap turns the region into a new SectionData and starts OtherArticlesActivity with it. The
 * loading indicator stays on from the request until either callback runs, and an error only hides
 * it.
 */
package app.reg;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RegionAdapter;
import app.network.ReaderApi;
import app.ui.list.BaseRecyclerFragment;
import kotlin.TuplesKt;
import kotlin.Unit;
import sk.norlanix.android.reader.OtherArticlesActivity;
import sk.norlanix.android.reader.data.Region;
import sk.norlanix.android.reader.data.RegionsData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * A regional section ("_reg" ids): lists the regions of the section's URL; a tap opens the
 * region's articles as a section of its own.
 */
public final class RegSectionFragment extends BaseRecyclerFragment {

    public static RegSectionFragment create(SectionData sectionData) {
        RegSectionFragment fragment = new RegSectionFragment();
        // "SECTION_DATA" is the key that loadArguments reads back.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData)));
        return fragment;
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        SectionData section = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The typed getParcelable exists from API 33. Older releases use the untyped call with
            // an instanceof check, so a value of another type yields null instead of a
            // ClassCastException.
            if (Build.VERSION.SDK_INT >= 33) {
                section = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                section = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        }
        setLoadingVisible(true);
        // Without a section, a null URL is still handed to fetchRegions.
        ReaderApi.INSTANCE.fetchRegions(section != null ? section.getUrl() : null, data -> {
            setLoadingVisible(false);
            List<Region> regions = new ArrayList<>();
            // A result that is not a list gives an empty adapter, and so does any item that is not
            // RegionsData or has null regions. For example, two RegionsData with 3 and 2 regions
            // give 5 rows.
            if (data instanceof List) {
                for (Object item : (List<?>) data) {
                    if (item instanceof RegionsData && ((RegionsData) item).getRegions() != null) {
                        regions.addAll(((RegionsData) item).getRegions());
                    }
                }
            }
            showContent(new RegionAdapter(regions, (position, region) -> {
                openRegion((Region) region);
                return Unit.INSTANCE;
            }), true, true, false);
            return Unit.INSTANCE;
        }, apiError -> {
            setLoadingVisible(false);
            return Unit.INSTANCE;
        });
    }

    private void openRegion(Region region) {
        Activity activity = getActivity();
        // The tap can arrive after the fragment has left its activity, and then nothing opens.
        if (activity == null) {
            return;
        }
        // Only the id (as text), URL and name are filled in; every other field is null.
        SectionData section = new SectionData(region.getId() != null ? region.getId().toString() : null, region.getUrl(), null, region.getName(), null, null, null, null, null);
        startActivity(new Intent(activity, OtherArticlesActivity.class).putExtra("SECTION_DATA", section));
    }
}
