/*
 * Settings screen that lets the user pick the filter used by the home-screen widgets and toggle a
 * boolean switch, storing both in default preferences and then broadcasting an update to the three
 * widget providers. On every resume setupFilters rebuilds three rows: two built-in items in the
 * first row, then tags and rubrics from an asynchronous network request in the second and third
 * rows. filterRequestCount is shared between setupFilters and the response handler so only the
 * newest response fills the rows. Tapping an item runs selectFilter, which saves the item's id and
 * URL, moves the visible selection icon and refreshes the widgets.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;

import app.binding.ImageCaptionBinding;
import app.binding.SwitchRowsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ApiEndpoints;
import app.analytics.PrefsHelper;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Iterator;
import java.util.List;

import app.extensions.StringExtensionsKt;

import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.MinuteFilterData;
import sk.norlanix.android.reader.data.MinuteFilterGroups;
import sk.norlanix.android.reader.widget.SmeAppWidget2x2Provider;
import sk.norlanix.android.reader.widget.SmeAppWidget4x2Provider;
import sk.norlanix.android.reader.widget.SmeAppWidget4x3Provider;

import app.network.ServiceLocator;
import app.api.AuthService;

public final class WidgetSettingsActivity extends BindingActivity {
    /**
     * Id of the highlighted item; setupFilters reads it from preferences and sets it to null when
     * those preferences are unavailable, in which case no item with a non-null id shows its icon.
     */
    private Integer selectedFilterId = 0;

    // Counts setupFilters calls so that only the latest filter response adds rows.
    private int filterRequestCount;

    public WidgetSettingsActivity() {
        // BindingInflater makes the binding a SwitchRowsBinding, which is why getBinding() results
        // are cast to it.
        super(BindingInflater.INSTANCE);
    }

    private final void addFilterItem(LinearLayout parent, final MinuteFilterData filterItem) {
        // Inflated without a parent and then added with addView, so each call appends one item to
        // the end of the given row.
        final ImageCaptionBinding tagBinding = ImageCaptionBinding.inflate(LayoutInflater.from(this), null, false);
        tagBinding.caption.setText(filterItem.getTitle());
        View icon = tagBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // The icon is visible only when the item's id equals selectedFilterId, compared
        // null-aware; e.g. with stored id -2 only the second built-in item starts highlighted.
        icon.setVisibility(!Intrinsics.areEqual(filterItem.getId(), this.selectedFilterId) ? View.GONE : View.VISIBLE);
        tagBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WidgetSettingsActivity.addFilterItem$lambda$1(WidgetSettingsActivity.this, filterItem, view);
            }
        });
        // The id tag lets selectFilter find this item again through findViewWithTag, which
        // compares tags with equals.
        tagBinding.container.setTag(filterItem.getId());
        parent.addView(tagBinding.getRoot());
    }

    private static final void addFilterItem$lambda$1(WidgetSettingsActivity this$0, MinuteFilterData filterItem, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(filterItem, "$filterItem");
        this$0.selectFilter(filterItem);
    }

    private final void setupFilters() {
        final SwitchRowsBinding binding = (SwitchRowsBinding) getBinding();
        SmeApplication.Companion companion = SmeApplication.Companion;
        SharedPreferences defaultPreferences = companion.getDefaultPreferences();
        this.selectedFilterId = defaultPreferences != null ? Integer.valueOf(defaultPreferences.getInt("widget_minute_filter_id", 0)) : null;
        // Each call takes a new number that the response handler compares with the current count.
        // E.g. two resumes before the first reply give 1 and then 2, and the late reply for 1 is
        // dropped instead of adding a second copy of the rows after they were cleared.
        final int requestCount = ++this.filterRequestCount;
        // Rows are cleared first, so repeated resumes rebuild them instead of appending
        // duplicates.
        binding.firstRow.removeAllViews();
        binding.secondRow.removeAllViews();
        binding.thirdRow.removeAllViews();
        SwitchCompat switchCompat = binding.enableSwitch;
        SharedPreferences defaultPreferences2 = companion.getDefaultPreferences();
        // Missing preferences leave the switch off.
        switchCompat.setChecked(defaultPreferences2 != null && defaultPreferences2.getBoolean("widget_minute_filter_nosport", false));
        binding.enableSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WidgetSettingsActivity.setupFilters$lambda$7$lambda$1(binding, WidgetSettingsActivity.this, view);
            }
        });
        LinearLayout linearLayout = binding.firstRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "firstRow");
        // Built-in items use fixed ids -1 and -2, which selectFilter looks up in firstRow only;
        // the second item's URL comes from stored ApiUrlData and is null when none is stored.
        addFilterItem(linearLayout, new MinuteFilterData(-1, getString(R.string.widget_filter_all), ApiEndpoints.INSTANCE.onServer("https://live.example/api/minute/v12/40"), null, 0));
        LinearLayout linearLayout2 = binding.firstRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "firstRow");
        ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
        addFilterItem(linearLayout2, new MinuteFilterData(-2, getString(R.string.widget_filter_important), apiUrlData != null ? apiUrlData.getMinuteImportantUrl() : null, null, 0));
        fetchMinuteGroups(new Function1<MinuteFilterGroups, Unit>() {
            @Override
            public Unit invoke(MinuteFilterGroups minuteFilterGroups) {
                onGroupsLoaded(minuteFilterGroups);
                return Unit.INSTANCE;
            }

            public final void onGroupsLoaded(MinuteFilterGroups data) {
                // Stale response from an earlier setupFilters call: the rows have already been
                // cleared and rebuilt, so adding these items would duplicate them.
                if (requestCount != WidgetSettingsActivity.this.filterRequestCount) {
                    return;
                }
                List<MinuteFilterData> tags;
                List<MinuteFilterData> rubrics;
                // Tags and rubrics are handled independently: a null tags list skips only
                // secondRow, a null rubrics list skips only thirdRow, and null data skips both.
                if (data != null && (tags = data.getTags()) != null) {
                    WidgetSettingsActivity widgetSettingsActivity = WidgetSettingsActivity.this;
                    SwitchRowsBinding switchRowsBinding = binding;
                    Iterator<MinuteFilterData> it = tags.iterator();
                    while (it.hasNext()) {
                        MinuteFilterData item = (MinuteFilterData) it.next();
                        LinearLayout linearLayout3 = switchRowsBinding.secondRow;
                        Intrinsics.checkNotNullExpressionValue(linearLayout3, "secondRow");
                        widgetSettingsActivity.addFilterItem(linearLayout3, item);
                    }
                }
                if (data == null || (rubrics = data.getRubrics()) == null) {
                    return;
                }
                WidgetSettingsActivity widgetSettingsActivity2 = WidgetSettingsActivity.this;
                SwitchRowsBinding switchRowsBinding2 = binding;
                Iterator<MinuteFilterData> it2 = rubrics.iterator();
                while (it2.hasNext()) {
                    MinuteFilterData item2 = (MinuteFilterData) it2.next();
                    LinearLayout linearLayout4 = switchRowsBinding2.thirdRow;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "thirdRow");
                    widgetSettingsActivity2.addFilterItem(linearLayout4, item2);
                }
            }
        }, ApiErrorIgnorer.INSTANCE);
    }

    /**
     * Runs after the switch has toggled, so isChecked is the new state; it is saved before the
     * widgets are told to update.
     */
    private static final void setupFilters$lambda$7$lambda$1(SwitchRowsBinding $this_with, WidgetSettingsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences defaultPreferences = SmeApplication.Companion.getDefaultPreferences();
        if (defaultPreferences != null) {
            PrefsHelper.INSTANCE.putValue(defaultPreferences, "widget_minute_filter_nosport", $this_with.enableSwitch.isChecked());
        }
        this$0.updateWidgets();
    }

    /**
     * The request URL is the stored filters URL passed through appendMid, or null when no
     * ApiUrlData or filters URL is stored; the call is enqueued and reports back through
     * FilterCallback.
     */
    private final void fetchMinuteGroups(Function1<? super MinuteFilterGroups, Unit> onSuccess, Function1<? super ApiError, Unit> onError) {
        ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
        String minuteFilters;
        String minuteFiltersUrl = apiUrlData != null && (minuteFilters = apiUrlData.getMinuteFilters()) != null ? StringExtensionsKt.appendMid(minuteFilters) : null;
        AuthService service = (AuthService) ServiceLocator.INSTANCE.get(AuthService.class);
        retrofit2.Call call = service.fetchMinuteFilters(minuteFiltersUrl);
        call.enqueue(new FilterCallback(onSuccess, onError));
    }

    /**
     * Saves the id and URL, clears every selection icon in all three rows, shows only the matching
     * one, and finally broadcasts widget updates.
     */
    private final void selectFilter(MinuteFilterData filterItem) {
        this.selectedFilterId = filterItem.getId();
        SmeApplication.Companion companion = SmeApplication.Companion;
        SharedPreferences defaultPreferences = companion.getDefaultPreferences();
        if (defaultPreferences != null) {
            PrefsHelper.INSTANCE.putValue(defaultPreferences, "widget_minute_filter_id", filterItem.getId());
        }
        SharedPreferences defaultPreferences2 = companion.getDefaultPreferences();
        if (defaultPreferences2 != null) {
            PrefsHelper.INSTANCE.putValue(defaultPreferences2, "widget_minute_filter_url", filterItem.getUrl());
        }
        final SwitchRowsBinding binding = (SwitchRowsBinding) getBinding();
        LinearLayout linearLayout = binding.firstRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "firstRow");
        hideSelectionIcons(linearLayout);
        LinearLayout linearLayout2 = binding.secondRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "secondRow");
        hideSelectionIcons(linearLayout2);
        LinearLayout linearLayout3 = binding.thirdRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "thirdRow");
        hideSelectionIcons(linearLayout3);
        Integer id = filterItem.getId();
        // Ids -1 and -2 are the built-in items of the primary row
        if ((id != null && id.intValue() == -1) || (id != null && id.intValue() == -2)) {
            // The tagged view is the item's container, cast to FrameLayout; its child at index 1
            // is made visible, and a missing item is skipped.
            ViewGroup item = (FrameLayout) binding.firstRow.findViewWithTag(filterItem.getId());
            if (item != null) {
                View view = item.getChildAt(1);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Other ids can sit in either the tags row or the rubrics row, so both rows are
            // searched; an id present in both shows its icon in both.
            ViewGroup findViewWithTag = (FrameLayout) binding.secondRow.findViewWithTag(filterItem.getId());
            if (findViewWithTag != null) {
                View childAt = findViewWithTag.getChildAt(1);
                if (childAt != null) {
                    childAt.setVisibility(View.VISIBLE);
                }
            }
            ViewGroup item2 = (FrameLayout) binding.thirdRow.findViewWithTag(filterItem.getId());
            if (item2 != null) {
                View view2 = item2.getChildAt(1);
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
        updateWidgets();
    }

    // The selection icon is the second child of each item
    private final void hideSelectionIcons(LinearLayout parent) {
        int count = parent.getChildCount();
        int index = 0;
        while (index < count) {
            int i = index;
            index++;
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                View childAt = ((ViewGroup) child).getChildAt(1);
                // A ViewGroup child without a second child makes this check throw; children that
                // are not ViewGroups are skipped.
                Intrinsics.checkNotNull(childAt);
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to the given provider with the ids of all its
     * placed widgets; nothing is sent when none are placed.
     */
    private final void notifyWidgetProvider(Class<?> clazz) {
        int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, clazz));
        Intrinsics.checkNotNull(ids);
        if (ids.length == 0) {
            return;
        }
        Intent intent = new Intent(this, clazz);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", ids);
        sendBroadcast(intent);
    }

    /**
     * One broadcast per widget size provider, each skipped when that size has no placed widgets.
     */
    private final void updateWidgets() {
        notifyWidgetProvider(SmeAppWidget2x2Provider.class);
        notifyWidgetProvider(SmeAppWidget4x2Provider.class);
        notifyWidgetProvider(SmeAppWidget4x3Provider.class);
    }

    /**
     * Runs at the end of BindingActivity.onCreate: sets the title on the included toolbar layout's
     * own text view, because the action bar title is hidden there, and shows the up arrow.
     */
    @Override
    protected void initContent() {
        super.initContent();
        ((SwitchRowsBinding) getBinding()).toolbarInclude.title.setText(getString(R.string.widget_settings_title));
        enableHomeNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filters are rebuilt on every resume, so stored preferences and fresh server data are
        // shown whenever the screen returns to the foreground.
        setupFilters();
    }
}
