/*
 * Hosts the minute article feed with a filter. The chosen filter is kept in default
 * SharedPreferences under the minute_filter_* keys, and applyFilter reads those keys back to build
 * the URLs for a child MinuteFragment placed in article_content. setupViews reads the SectionData
 * argument, wires the logo, title and reset clicks, starts an asynchronous fetch of filter groups
 * and shows articles at once from whatever filter is stored. When the groups arrive, renderTags
 * draws one tag per entry and highlights the stored id. Choosing a tag, picking in
 * MinuteFilterDialog or resetting each write preferences first and then rerun applyFilter, because
 * it reads the new values back.
 */
package app.article;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import app.api.AuthService;
import databinding.FragmentMinuteBinding;
import databinding.TagItemBinding;
import app.network.ServiceLocator;
import app.reader.profile.MinuteFilterDialog;
import app.extensions.StringExtensionsKt;
import app.ui.list.BaseBindingFragment;
import app.analytics.AnalyticsTracker2;
import app.analytics.PrefsHelper;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.MinuteFilterData;
import sk.norlanix.android.reader.data.MinuteFilterGroups;
import sk.norlanix.android.reader.data.SectionData;

public final class MinuteFilterFragment extends BaseBindingFragment implements MinuteFilterDialog.OnFilterSetListener {
    public static final Companion Companion = new Companion(null);
    // Static form of the Companion's factory, for the Kotlin callers that call it on the class.
    public static final MinuteFilterFragment newInstance(SectionData sectionData) {
        return Companion.newInstance(sectionData);
    }
    /**
     * Section passed in through the arguments. Its URL is the fallback when no filter URL is
     * stored, and it is the template copied for every feed.
     */
    private SectionData sectionData;
    /**
     * Id of the highlighted tag. It starts at 0 and is replaced from minute_filter_id on every
     * renderTags, becoming null when preferences are unavailable.
     */
    private Integer selectedId;
    /**
     * Filter groups from the last successful fetch. It stays null until then, so renderTags draws
     * no tags and the dialog receives null.
     */
    private MinuteFilterGroups groups;

    public MinuteFilterFragment() {
        super(MinuteBindingInflater.INSTANCE);
        this.selectedId = 0;
    }

    /**
     * Static bridges that the groups handler uses to store the result and redraw the tags.
     */
    public static final void renderTagsCallback(MinuteFilterFragment minuteFilterFragment) {
        minuteFilterFragment.renderTags();
    }

    public static final void setGroups(MinuteFilterFragment minuteFilterFragment, MinuteFilterGroups minuteFilterGroups) {
        minuteFilterFragment.groups = minuteFilterGroups;
    }

    /**
     * Inflates one tag without a parent and appends it to container. The tag whose id equals
     * selectedId gets the selected background, and the others keep the layout's own background.
     */
    private final void addTagView(LinearLayout container, final MinuteFilterData filterItem) {
        LayoutInflater layoutInflater;
        TagItemBinding binding;
        layoutInflater = LayoutInflater.from(requireContext());
        binding = TagItemBinding.inflate(layoutInflater, null, false);

        binding.label.setText(filterItem.getTitle());
        if (Intrinsics.areEqual(filterItem.getId(), selectedId)) {
            binding.label.setBackgroundResource(R.drawable.bg_tag_selected);
        }

        // A click goes through onTagSelected, which stores this item as the filter.
        binding.root.setOnClickListener(view -> {
            onTagClicked(this, filterItem, view);
        });

        // The filter id is also set as the root view's tag.
        binding.root.setTag(filterItem.getId());
        container.addView(binding.getRoot());
    }

    private static final void onTagClicked(MinuteFilterFragment fragment, MinuteFilterData filterItem, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(filterItem, "$filterItem");
        fragment.onTagSelected(filterItem);
    }

    /**
     * Rebuilds the article feed from stored preferences. For example, with an empty stored URL and
     * nosport true, the section URL and the section URL plus /newest each get the nosport query
     * parameter with value 1. When preferences are unavailable, all four values are null, so the
     * section fallback is used with no nosport parameter.
     */
    private final void applyFilter() {
        SmeApplication.Companion companion = SmeApplication.companion;
        SharedPreferences url = companion.getDefaultPreferences();
        Boolean noSport = url != null ? Boolean.valueOf(url.getBoolean("minute_filter_nosport", false)) : null;

        SharedPreferences string = companion.getDefaultPreferences();
        String url2 = string != null ? string.getString("minute_filter_url", "") : null;

        SharedPreferences string2 = companion.getDefaultPreferences();
        String refreshUrl = string2 != null ? string2.getString("minute_filter_refresh_url", "") : null;

        SharedPreferences string3 = companion.getDefaultPreferences();
        String title = string3 != null ? string3.getString("minute_filter_title", "") : null;

        // The source is null here, so buildTitle adds no type label. The stored title already
        // carries the label added in onFilterSelected, and an empty stored title shows the default
        // title.
        updateTitle(null, title, noSport);
        updateResetButton(url2, noSport);
        if (url2 != null && url2.length() != 0) {
            SectionData sectionData = this.sectionData;
            // A null stored refresh URL is passed on as null, and with no sectionData the copy
            // itself is null.
            SectionData copyWithDefaults = sectionData != null ? SectionData.copy$default(sectionData, null, withNosportParam(url2, noSport), refreshUrl != null ? withNosportParam(refreshUrl, noSport) : null, null, null, null, null, null, null, 505, null) : null;
            showArticles(copyWithDefaults);
            return;
        }
        // No stored filter URL: fall back to the section's own URLs
        SectionData copyWithDefaults2 = null;
        SectionData sectionData2 = this.sectionData;
        if (sectionData2 != null) {
            String sectionUrl = sectionData2.getUrl();
            String baseUrl = sectionUrl != null ? withNosportParam(sectionUrl, noSport) : null;
            String nosportUrl = null;
            SectionData sectionData3 = this.sectionData;
            if (sectionData3 != null) {
                String sectionUrl2 = sectionData3.getUrl();
                if (sectionUrl2 != null) {
                    // The refresh URL is the section URL with /newest appended; the nosport
                    // parameter is added after that, so it follows the full path.
                    nosportUrl = withNosportParam(sectionUrl2 + "/newest", noSport);
                }
            }
            copyWithDefaults2 = SectionData.copy$default(sectionData2, null, baseUrl, nosportUrl, null, null, null, null, null, null, 505, null);
        }
        // The feed is shown even when sectionData is null, in which case MinuteFragment receives
        // null.
        showArticles(copyWithDefaults2);
    }

    /**
     * Redraws every tag from scratch. The container is cleared first so that repeated calls after
     * each selection do not stack duplicate views.
     */
    private final void renderTags() {
        Integer selectedId;
        SharedPreferences defaultPreferences = SmeApplication.companion.getDefaultPreferences();
        if (defaultPreferences != null) {
            // 0 is the default when no filter id has been stored.
            selectedId = Integer.valueOf(defaultPreferences.getInt("minute_filter_id", 0));
        } else {
            selectedId = null;
        }
        this.selectedId = selectedId;
        ((FragmentMinuteBinding) getBinding()).tagsContainer.removeAllViews();

        MinuteFilterGroups minuteFilterGroups = this.groups;
        if (minuteFilterGroups != null) {
            List<MinuteFilterData> list = minuteFilterGroups != null ? minuteFilterGroups.getTags() : null;

            // Groups without a tag list leave the container empty after the clear above.
            if(list == null) return;

            for(MinuteFilterData e: list) {
                // Each tag is drawn from a copy$default copy of its entry, so the item later
                // passed to onTagSelected is that copy and not the original entry.
                addTagView(((FragmentMinuteBinding) getBinding()).tagsContainer, MinuteFilterData.copy$default(e, null, null, null, null, 1, 15, null));
            }
        }
    }

    /**
     * Fetches filter groups asynchronously through Retrofit. The request URL is the minuteFilters
     * value of the stored ApiUrlData passed through appendMid; when either is missing, null goes
     * to fetchMinuteFilters.
     */
    private final void loadGroups(final Function1<? super MinuteFilterGroups, Unit> onSuccess, final Function1<? super ApiError, Unit> onError) {
        ApiUrlData apiUrlData;
        String append;
        apiUrlData = ApiUrlData.Companion.loadFromPreferences();
        String minuteFilters = null;
        if(apiUrlData == null) {
            append = null;
        } else {
            minuteFilters = apiUrlData.getMinuteFilters();
            if(minuteFilters == null) {
                append = null;
            } else {
                append = StringExtensionsKt.appendMid(minuteFilters);
            }
        }
        ((AuthService) ServiceLocator.INSTANCE.get(AuthService.class)).fetchMinuteFilters(append).enqueue(new Callback<MinuteFilterGroups>() {

            @Override
            public void onFailure(Call<MinuteFilterGroups> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network failures reach onError as an ApiError with code -999 and the throwable's
                // message.
                onError.invoke(new ApiError(-999, t.getMessage()));
            }

            @Override
            public void onResponse(Call<MinuteFilterGroups> call, Response<MinuteFilterGroups> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (!response.isSuccessful()) {
                    // A non-2xx reply takes the same failure path, with a message such as
                    // invalid_response: 404.
                    onFailure(call, new Throwable("invalid_response: " + response.code()));
                    return;
                }
                // A successful reply passes its body to onSuccess, and Retrofit can give that body
                // as null.
                onSuccess.invoke(response.body());
            }
        });
    }

    /**
     * Returns the type label followed by the value; for example, type 2 gives the rubric label
     * then the value. An empty or null value returns the default title and ignores the type.
     */
    private final String buildTitle(Integer source, String value) {
        if (value != null && value.length() != 0) {
            return labelForType(source) + value;
        }
        String string = getString(R.string.minute_title_default);
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * Maps 1 to the topic label and 2 to the rubric label; null or any other number gives an empty
     * prefix.
     */
    private final String labelForType(Integer source) {
        if (source != null) {
            int intValue = source.intValue();
            if (intValue == 1) {
                String string = getString(R.string.minute_label_topic);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            if (intValue == 2) {
                String string = getString(R.string.minute_label_rubric);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
        }
        return "";
    }

    /**
     * An empty URL, or a null or false flag, leaves the URL untouched. Only an explicit true
     * appends the parameter named by minute_nosport_param with value 1, keeping any query already
     * on the URL.
     */
    private final String withNosportParam(String url, Boolean nosportEnabled) {
        if (url.length() == 0) {
            return url;
        }
        if (Intrinsics.areEqual(nosportEnabled, true)) {
            Uri.Builder buildUpon = Uri.parse(url).buildUpon();
            Intrinsics.checkNotNullExpressionValue(buildUpon, "buildUpon(...)");
            buildUpon.appendQueryParameter(getString(R.string.minute_nosport_param), "1");
            url = buildUpon.build().toString();
            Intrinsics.checkNotNull(url);
        }
        return url;
    }

    private final void updateResetButton(String currentUrl, Boolean noSport) {
        View view = ((FragmentMinuteBinding) getBinding()).resetButton;
        Intrinsics.checkNotNullExpressionValue(view, "resetButton");
        // Hidden only when no filter URL is stored and nosport is not on; either one makes the
        // reset button visible.
        view.setVisibility((currentUrl == null || currentUrl.length() == 0) && !Intrinsics.areEqual((Object) noSport, (Object) true) ? View.GONE : View.VISIBLE);
    }

    private static final void onFilterButtonClick(MinuteFilterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showFilterDialog();
    }

    private static final void onTitleButtonClick(MinuteFilterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showFilterDialog();
    }

    /**
     * Reset writes nosport as false first, then selects an all-null filter. That passes a null id
     * and null URLs, plus the default title, to the preferences before the filter is reapplied.
     */
    private static final void onResetClick(MinuteFilterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SharedPreferences defaultPreferences = SmeApplication.companion.getDefaultPreferences();
        if (defaultPreferences != null) {
            PrefsHelper.INSTANCE.putValue(defaultPreferences, "minute_filter_nosport", Boolean.valueOf(false));
        }
        fragment.onFilterSelected(new MinuteFilterData(null, null, null, null, null));
    }

    /**
     * Uses replace instead of add, so each applyFilter leaves a single MinuteFragment in
     * article_content under the tag FRG_MINUTE_ARTICLES.
     */
    private final void showArticles(SectionData data) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.article_content, MinuteFragment.Companion.newInstance(data), "FRG_MINUTE_ARTICLES");
        beginTransaction.commit();
    }

    /**
     * The filter is applied before the analytics event is logged, and the event label is the tag's
     * title.
     */
    private final void onTagSelected(MinuteFilterData minuteFilterData) {
        onFilterSelected(minuteFilterData);
        AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.INSTANCE;
        Context requireContext = requireContext();
        Bundle bundle = new Bundle();
        bundle.putString("label", minuteFilterData.getTitle());
        Unit unit = Unit.INSTANCE;
        analyticsTracker2.logEvent(requireContext, "Tap_Minuta_Filter_Tema_Rubrika", bundle);
    }

    /**
     * When nosport is true, the no-sport suffix string is appended after the title.
     */
    private final void updateTitle(Integer source, String value, Boolean nosportEnabled) {
        String titleWithSuffix = buildTitle(source, value);
        String string = Intrinsics.areEqual((Object) nosportEnabled, (Object) true) ? titleWithSuffix + getString(R.string.minute_no_sport_suffix) : titleWithSuffix;
        ((FragmentMinuteBinding) getBinding()).message.setText(string);
    }

    /**
     * Groups may still be null if the fetch has not finished. The dialog gets this fragment as its
     * listener, so its choices come back through onFilterSelected and onNoSportChanged.
     */
    private final void showFilterDialog() {
        AnalyticsTracker2.INSTANCE.logEvent(requireContext(), "Show_Minuta_Filter", new Bundle());
        MinuteFilterDialog minuteFilterDialog = new MinuteFilterDialog(this);
        minuteFilterDialog.setFilterGroups(this.groups);
        minuteFilterDialog.show(getChildFragmentManager(), "FRG_MINUTE_DIALOG");
    }

    @Override // app.ui.list.BaseBindingFragment
    public void setupViews() {
        Bundle arguments = getArguments();
        SectionData sectionData = null;
        if (arguments != null) {
            // API 33 added the typed getParcelable. Older versions use the untyped call and keep
            // the value only if it is a SectionData.
            if (Build.VERSION.SDK_INT >= 33) {
                sectionData = (SectionData) arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                sectionData = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        }
        // Set before applyFilter runs at the end of this method, because applyFilter needs it for
        // the feed URLs.
        this.sectionData = sectionData;
        ((FragmentMinuteBinding) getBinding()).logo.setOnClickListener(view -> {
            onFilterButtonClick(this, view);
        });
        ((FragmentMinuteBinding) getBinding()).message.setOnClickListener(view -> {
            onTitleButtonClick(this, view);
        });
        ((FragmentMinuteBinding) getBinding()).resetButton.setOnClickListener(view -> {
            onResetClick(this, view);
        });
        class GroupsLoadedHandler extends Lambda implements Function1 {
            GroupsLoadedHandler() {
                super(1);
            }

            public final void handleGroups(MinuteFilterGroups groups) {
                setGroups(MinuteFilterFragment.this, groups);
                // The fetch can finish after the view is gone. renderTags uses the binding, so the
                // groups are kept but drawing is skipped.
                if (getView() == null) {
                    return;
                }
                renderTagsCallback(MinuteFilterFragment.this);
            }

            @Override
            public Object invoke(Object value) {
                handleGroups((MinuteFilterGroups) value);
                return Unit.INSTANCE;
            }
        }
        // Groups load in the background with errors ignored, while applyFilter shows articles at
        // once from stored preferences without waiting for them.
        loadGroups(new GroupsLoadedHandler(), ErrorIgnorer.INSTANCE);
        applyFilter();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the section under SECTION_DATA, the key that setupViews reads.
         */
        public final MinuteFilterFragment newInstance(SectionData sectionData) {
            MinuteFilterFragment minuteFilterFragment = new MinuteFilterFragment();
            minuteFilterFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData)));
            return minuteFilterFragment;
        }

        /**
         * Constructor that takes Kotlin's DefaultConstructorMarker; it is called with null to
         * build the static Companion field, and the argument is ignored.
         */
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // app.reader.profile.MinuteFilterDialog.OnFilterSetListener
    public void onNoSportChanged(boolean value) {
        SharedPreferences defaultPreferences = SmeApplication.companion.getDefaultPreferences();
        if (defaultPreferences != null) {
            PrefsHelper.INSTANCE.putValue(defaultPreferences, "minute_filter_nosport", Boolean.valueOf(value));
        }
        applyFilter();
    }

    @Override // app.reader.profile.MinuteFilterDialog.OnFilterSetListener
    public void onFilterSelected(MinuteFilterData filterData) {
        Intrinsics.checkNotNullParameter(filterData, "minuteFilterData");
        SmeApplication.Companion companion = SmeApplication.companion;
        SharedPreferences url = companion.getDefaultPreferences();
        if (url != null) {
            PrefsHelper.INSTANCE.putValue(url, "minute_filter_id", filterData.getId());
        }
        SharedPreferences string = companion.getDefaultPreferences();
        if (string != null) {
            PrefsHelper.INSTANCE.putValue(string, "minute_filter_title", buildTitle(filterData.getType(), filterData.getTitle()));
        }
        SharedPreferences string2 = companion.getDefaultPreferences();
        if (string2 != null) {
            PrefsHelper.INSTANCE.putValue(string2, "minute_filter_url", filterData.getUrl());
        }
        SharedPreferences string3 = companion.getDefaultPreferences();
        if (string3 != null) {
            PrefsHelper.INSTANCE.putValue(string3, "minute_filter_refresh_url", filterData.getRefreshUrl());
        }
        applyFilter();
        renderTags();
    }

    public final void applyFilterData(MinuteFilterData filterData) {
        Intrinsics.checkNotNullParameter(filterData, "minuteFilterData");
        // Public entry point that selects a copy$default copy of the given data, made with the
        // same arguments renderTags uses for its tags.
        onFilterSelected(MinuteFilterData.copy$default(filterData, null, null, null, null, 1, 15, null));
    }
}
