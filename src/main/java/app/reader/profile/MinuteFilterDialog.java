/*
 * A bottom sheet for choosing a filter. It offers a fixed "important" option (id -1), a "newest"
 * option (id 0), one row per rubric from filterGroups, a reset, and a no-sport switch. Each choice
 * builds a MinuteFilterData, hands it to the OnFilterSetListener, logs an analytics event and
 * closes the sheet. onViewCreated reads the current choice from default preferences under
 * "minute_filter_id" and marks it with a visible check and the selected color. The sheet reads the
 * filter id but only ever writes the "minute_filter_nosport" flag.
 */
package app.reader.profile;

import app.binding.ImageCaptionBinding;
import app.binding.SwitchRowBinding;

import app.analytics.AnalyticsTracker2;
import app.analytics.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.MinuteFilterData;
import sk.norlanix.android.reader.data.MinuteFilterGroups;

import sk.norlanix.android.reader.R;
public final class MinuteFilterDialog extends BottomSheetDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window, so applyNoSportFilter must run while the view exists.
     */
    private SwitchRowBinding binding;

    /**
     * Set in the constructor, or from the host fragment when the fragment manager recreates the
     * dialog; every selection and the no-sport toggle reach the host through it.
     */
    private OnFilterSetListener onFilterSet;
    /**
     * Not saved in the instance state, so a sheet rebuilt through the no-argument constructor
     * shows no rubric rows unless setFilterGroups is called again.
     */
    private MinuteFilterGroups filterGroups;

    /**
     * Steps run in a fixed order: store the switch state, tell the listener, then log it as "true"
     * or "false" under "state". Each read of the switch sees the same value because nothing
     * changes it in between.
     */
    private void applyNoSportFilter() {
        SharedPreferences pref = SmeApplication.Companion.getDefaultPreferences();
        // Without default preferences the flag is not stored, but the listener and analytics still
        // receive it.
        if (pref != null) {
            PrefsHelper.INSTANCE.putValue(pref, "minute_filter_nosport", Boolean.valueOf(requireBinding().settingSwitch.isChecked()));
        }
        onFilterSet.onNoSportChanged(requireBinding().settingSwitch.isChecked());
        Bundle bundle = new Bundle();
        bundle.putString("state", String.valueOf(requireBinding().settingSwitch.isChecked()));
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Filter_Minuta_Sport", bundle);
    }

    /**
     * Boxed so that null can mean the preferences were unavailable. In that case neither fixed
     * option is marked, and addRubricRow marks only rubrics whose id is also null.
     */
    private Integer selectedFilterId;

    private void dismissSelf() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwitchRowBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    public final void setFilterGroups(MinuteFilterGroups minuteFilterGroups) {
        this.filterGroups = minuteFilterGroups;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public MinuteFilterDialog() {
        // Passes null, so onCreate takes the listener from the parent fragment.
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onFilterSet == null) {
            // The cast throws ClassCastException if the parent does not implement
            // OnFilterSetListener; when there is no parent fragment, the listener stays null.
            onFilterSet = (OnFilterSetListener) getParentFragment();
        }
    }

    public MinuteFilterDialog(OnFilterSetListener onFilterSet) {
        super();
        this.onFilterSet = onFilterSet;
        // Replaced in onViewCreated by the stored value, so this 0 holds only until then.
        this.selectedFilterId = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SwitchRowBinding b = requireBinding();

        {
            SharedPreferences pref = SmeApplication.Companion.getDefaultPreferences();
            // Only turns the switch on; a false or missing value leaves it as inflated.
            if (pref != null && pref.getBoolean("minute_filter_nosport", false)) {
                b.settingSwitch.setChecked(true);
            }
        }

        {
            SharedPreferences pref = SmeApplication.Companion.getDefaultPreferences();
            // A missing key gives 0. With preferences available but no stored choice, the "newest"
            // option is therefore the one marked.
            selectedFilterId = pref != null ? Integer.valueOf(pref.getInt("minute_filter_id", 0)) : null;
        }

        // Clears earlier rows so a repeated onViewCreated doesn't duplicate the rubrics.
        b.rowActions.removeAllViews();

        // filterGroups must be set before onViewCreated; otherwise no rubric rows are added.
        MinuteFilterGroups groups = filterGroups;
        if (groups != null) {
            List<MinuteFilterData> rubrics = groups.getRubrics();
            if (rubrics != null) {
                for (MinuteFilterData rubric : rubrics) {
                    LinearLayout rubricsContainer = b.rowActions;
                    addRubricRow(rubricsContainer, MinuteFilterData.copy$default(rubric, null, null, null, null, 2, 15, null));
                }
            }
        }

        {
            // -1 and 0 exclude each other, so at most one fixed option is marked here; a rubric
            // whose id is -1 or 0 would still be marked as well in addRubricRow.
            if (selectedFilterId != null && selectedFilterId.intValue() == -1) {
                View choiceImportantChecked = b.actionsNavigate;
                choiceImportantChecked.setVisibility(View.VISIBLE);
                TextView label = b.articleExcerpt;
                label.setTextColor(label.getContext().getColor(R.color.minute_filter_selected));
            }
        }

        {
            if (selectedFilterId != null && selectedFilterId.intValue() == 0) {
                View choiceNewChecked = b.navigate;
                choiceNewChecked.setVisibility(View.VISIBLE);
                TextView subtitle = b.articleTitle;
                subtitle.setTextColor(subtitle.getContext().getColor(R.color.minute_filter_selected));
            }
        }
        // actions picks important, articleIcon newest, article the no-sport
        // row, settingSwitch the switch itself, valueText reset.
        b.actions.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MinuteFilterDialog.onImportantClick(MinuteFilterDialog.this, view);
            }
        });
        b.articleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MinuteFilterDialog.onNewestClick(MinuteFilterDialog.this, view);
            }
        });
        b.article.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MinuteFilterDialog.onNoSportRowClick(b, MinuteFilterDialog.this, view);
            }
        });
        b.settingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MinuteFilterDialog.onNoSportSwitchClick(MinuteFilterDialog.this, view);
            }
        });
        b.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MinuteFilterDialog.onResetClick(MinuteFilterDialog.this, view);
            }
        });
    }

    private static final void onImportantClick(MinuteFilterDialog minuteFilterDialog, View view) {
        // Only the field changes, not the stored preference, so the next opening marks this option
        // only if something else has written -1 under "minute_filter_id".
        minuteFilterDialog.selectedFilterId = Integer.valueOf(-1);
        Integer filterId = minuteFilterDialog.selectedFilterId;
        Context context = minuteFilterDialog.getContext();
        // The title is null when getContext() returns null.
        String title = context != null ? context.getString(R.string.minute_filter_important) : null;
        ApiUrlData.Companion companion = ApiUrlData.Companion;
        // The URL data is loaded twice, once per URL; a null load leaves the matching URL in the
        // item null.
        ApiUrlData urlData = companion.loadFromPreferences();
        // With no context the title is null, so the item can reach the listener without a label.
        String minuteImportantUrl = urlData != null ? urlData.getMinuteImportantUrl() : null;
        ApiUrlData refreshUrlData = companion.loadFromPreferences();
        MinuteFilterData filterItem = new MinuteFilterData(filterId, title, minuteImportantUrl, refreshUrlData != null ? refreshUrlData.getMinuteImportantRefreshUrl() : null, null);
        minuteFilterDialog.onFilterSet.onFilterSelected(filterItem);
        AnalyticsTracker2.INSTANCE.logEvent(minuteFilterDialog.getContext(), "Tap_Minuta_Filter_Dolezite", new Bundle());
        minuteFilterDialog.dismissSelf();
    }

    private static final void onNewestClick(MinuteFilterDialog minuteFilterDialog, View view) {
        minuteFilterDialog.selectedFilterId = 0;
        Integer filterId = minuteFilterDialog.selectedFilterId;
        // Only the id is filled; the newest option carries no title or URLs.
        MinuteFilterData filterItem = new MinuteFilterData(filterId, null, null, null, null);
        minuteFilterDialog.onFilterSet.onFilterSelected(filterItem);
        AnalyticsTracker2.INSTANCE.logEvent(minuteFilterDialog.getContext(), "Tap_Minuta_Filter_Najnovsie", new Bundle());
        minuteFilterDialog.dismissSelf();
    }

    private static final void onNoSportRowClick(SwitchRowBinding switchRowBinding, MinuteFilterDialog minuteFilterDialog, View view) {
        SwitchMaterial switchControl = switchRowBinding.settingSwitch;
        // The row flips the switch itself before applying. A tap on the switch instead relies on
        // CompoundButton having toggled it before the click listener runs.
        switchControl.setChecked(!switchControl.isChecked());
        minuteFilterDialog.applyNoSportFilter();
        minuteFilterDialog.dismissSelf();
    }

    private static final void onNoSportSwitchClick(MinuteFilterDialog minuteFilterDialog, View view) {
        minuteFilterDialog.applyNoSportFilter();
        minuteFilterDialog.dismissSelf();
    }

    private static final void onResetClick(MinuteFilterDialog minuteFilterDialog, View view) {
        SharedPreferences pref = SmeApplication.Companion.getDefaultPreferences();
        if (pref != null) {
            // Reset clears only the stored no-sport flag. It does not uncheck the switch or call
            // onNoSportChanged.
            PrefsHelper.INSTANCE.putValue(pref, "minute_filter_nosport", Boolean.FALSE);
        }
        // All fields are null, so the listener receives no id, title or URL for a reset.
        MinuteFilterData filterItem = new MinuteFilterData(null, null, null, null, null);
        minuteFilterDialog.onFilterSet.onFilterSelected(filterItem);
        AnalyticsTracker2.INSTANCE.logEvent(minuteFilterDialog.getContext(), "Tap_Minuta_Filter_Reset", new Bundle());
        minuteFilterDialog.dismissSelf();
    }

    /**
     * Shared by every rubric row. It records the rubric's id, reports the item unchanged, and logs
     * its title under "label"; a null title is put into the bundle as null.
     */
    private final void selectFilter(MinuteFilterData filterItem) {
        this.selectedFilterId = filterItem.getId();
        onFilterSet.onFilterSelected(filterItem);
        Bundle bundle = new Bundle();
        bundle.putString("label", filterItem.getTitle());
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Tap_Minuta_Filter_Tema_Rubrika", bundle);
        dismissSelf();
    }

    private static final void onRubricClick(MinuteFilterDialog dialog, MinuteFilterData filterItem, android.view.View v) {
        dialog.selectFilter(filterItem);
    }

    private final void addRubricRow(LinearLayout container, MinuteFilterData filterItem) {
        // Inflated without a parent and attached later by addView, so the row takes the
        // container's default layout params instead of those in its own layout root.
        ImageCaptionBinding itemBinding = ImageCaptionBinding.inflate(LayoutInflater.from(getContext()), null, false);
        itemBinding.caption.setText(filterItem.getTitle());

        // areEqual compares the boxed ids by value and treats two nulls as equal. For example, a
        // stored id of 7 marks the rubric with id 7.
        if (Intrinsics.areEqual(filterItem.getId(), this.selectedFilterId)) {
            View icon = itemBinding.imageView;
            icon.setVisibility(View.VISIBLE);
            itemBinding.caption.setTextColor(container.getContext().getColor(R.color.minute_filter_selected));
        }

        // The item captured here is the one added in onViewCreated, so the click reports exactly
        // the data this row shows.
        itemBinding.container.setOnClickListener(v -> onRubricClick(this, filterItem, v));
        itemBinding.container.setTag(filterItem.getId());
        container.addView(itemBinding.getRoot());
    }

    private SwitchRowBinding requireBinding() {
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The listener receives fixed, rubric and reset items alike through onFilterSelected;
     * onNoSportChanged carries only the switch state.
     */
    public interface OnFilterSetListener {
        void onFilterSelected(MinuteFilterData filterItem);
        void onNoSportChanged(boolean isChecked);
    }
}
