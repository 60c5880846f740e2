/*
 * Side menu screen built from four lists passed as fragment arguments: sections, apps, web links
 * and settings. loadArguments reads them, buildMenuItems flattens them into one list of headed
 * groups, and setupMenuAdapter shows that list with a click handler that dispatches on each row's
 * data type. After the adapter is shown, loadWeather requests weather and pushes the result into
 * the adapter, with errors passed to ApiErrorLogger. Fragments must be created through newInstance
 * so the argument keys match the ones loadArguments reads.
 */
package app.article;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.SectionMenuAdapter;
import app.analytics.AnalyticsTracker2;
import app.analytics.SupportInfo;
import app.extensions.ContextUtils;
import app.network.PushDeviceRegistrar;
import app.ui.list.BaseRecyclerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sk.norlanix.android.reader.OtherArticlesActivity;
import sk.norlanix.android.reader.SettingsActivity;
import sk.norlanix.android.reader.SubscriptionActivity;
import sk.norlanix.android.reader.WeatherDetailActivity;
import sk.norlanix.android.reader.data.AppData;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.data.SectionMenuData;
import sk.norlanix.android.reader.data.SettingData;
import sk.norlanix.android.reader.data.WeatherData;
import sk.norlanix.android.reader.data.WebData;

import sk.norlanix.android.reader.R;
public final class MenuFragment extends BaseRecyclerFragment {
    public static final Companion Companion = new Companion(null);
    // Static form of the Companion's factory, for the Kotlin callers that call it on the class.
    public static final MenuFragment newInstance(List<SectionData> sectionList, List<AppData> appList, List<WebData> webList, List<SettingData> settingList) {
        return Companion.newInstance(sectionList, appList, webList, settingList);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(getActivity(), getString(R.string.menu_screen_name));
        AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        // On API 33 and later the typed getParcelableArrayList overload is used, and older
        // versions use the untyped one. Missing arguments give four nulls, which build an empty
        // menu.
        setupMenuAdapter(buildMenuItems(
                getArguments() != null
                        ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? getArguments().getParcelableArrayList("SECTION_DATA", SectionData.class)
                            : getArguments().getParcelableArrayList("SECTION_DATA")
                        : null,
                getArguments() != null
                        ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? getArguments().getParcelableArrayList("APP_DATA", AppData.class)
                            : getArguments().getParcelableArrayList("APP_DATA")
                        : null,
                getArguments() != null
                        ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? getArguments().getParcelableArrayList("WEB_DATA", WebData.class)
                            : getArguments().getParcelableArrayList("WEB_DATA")
                        : null,
                getArguments() != null
                        ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? getArguments().getParcelableArrayList("SETTINGS_DATA", SettingData.class)
                            : getArguments().getParcelableArrayList("SETTINGS_DATA")
                        : null));
    }

    /**
     * Emits groups in a fixed order (sections, apps, webs, settings), each preceded by a titled
     * separator and skipped when its list is null or empty. Example: two sections and one setting
     * give separator, section, section, separator, setting, separator.
     */
    private final List<SectionMenuData> buildMenuItems(List<SectionData> list, List<AppData> list2, List<WebData> list3, List<SettingData> list4) {
        List<SectionMenuData> arrayList = new ArrayList<>();

        List<SectionData> sectionList = list;
        // The header is added before filtering, so it still appears when every section has type
        // navigation.
        if (sectionList != null && !sectionList.isEmpty()) {
            // The separator title is null when getContext() returns null.
            SectionMenuData separatorData = (new SectionMenuData(null, null, null, null, 15, null)).createSeparator(getContext() != null ? getContext().getString(R.string.menu_sections) : null);
            arrayList.add(separatorData);

            // Sections of type navigation are left out; the ones kept open article lists or
            // external URLs on tap.
            ArrayList<SectionData> filteredSections = new ArrayList<>();
            for (SectionData item : sectionList) {
                if (!Intrinsics.areEqual(item.getType(), "navigation")) {
                    filteredSections.add(item);
                }
            }

            for (SectionData sectionData : filteredSections) {
                SectionMenuData menuItem = new SectionMenuData("SECTION_ARTICLES", sectionData.getLabel(), sectionData.getIconURL(), sectionData);
                arrayList.add(menuItem);
            }
        }

        List<AppData> appList = list2;
        if (appList != null && !appList.isEmpty()) {
            SectionMenuData separatorData = (new SectionMenuData(null, null, null, null, 15, null)).createSeparator(getContext() != null ? getContext().getString(R.string.menu_apps) : null);
            arrayList.add(separatorData);

            for (AppData appData : appList) {
                // Each row keeps its source object as data, which the click handler uses to choose
                // the action.
                SectionMenuData menuItem = new SectionMenuData("SECTION_APPS", appData.getLabel(), appData.getIconURL(), appData);
                arrayList.add(menuItem);
            }
        }

        List<WebData> webList = list3;
        if (webList != null && !webList.isEmpty()) {
            SectionMenuData separatorData = (new SectionMenuData(null, null, null, null, 15, null)).createSeparator(getContext() != null ? getContext().getString(R.string.menu_webs) : null);
            arrayList.add(separatorData);

            for (WebData webData : webList) {
                SectionMenuData menuItem = new SectionMenuData("SECTION_WEBS", webData.getLabel(), webData.getIconURL(), webData);
                arrayList.add(menuItem);
            }
        }

        List<SettingData> settingList = list4;
        if (settingList != null && !settingList.isEmpty()) {
            SectionMenuData separatorData = (new SectionMenuData(null, null, null, null, 15, null)).createSeparator(getContext() != null ? getContext().getString(R.string.menu_settings) : null);
            arrayList.add(separatorData);

            for (SettingData settingData : settingList) {
                SectionMenuData menuItem = new SectionMenuData("SECTION_SETTINGS", settingData.getLabel(), settingData.getIconURL(), settingData);
                arrayList.add(menuItem);
            }

            // Only the settings group gets a closing untitled separator, and only when it has
            // items.
            SectionMenuData separatorData2 = (new SectionMenuData(null, null, null, null, 15, null)).createSeparator(null);
            arrayList.add(separatorData2);
        }

        return arrayList;
    }

    /**
     * showContent runs before loadWeather, so a weather result arriving later finds this adapter
     * through currentAdapter.
     */
    private final void setupMenuAdapter(List<SectionMenuData> list) {
        final class MenuItemClickHandler extends Lambda implements Function2 {
            MenuItemClickHandler() {
                super(2);
            }

            /**
             * Dispatches on the runtime type of the row's data; any other type is ignored.
             */
            public final void onItemClick(int position, Object item) {
                if (item instanceof SectionData) {
                    SectionData sectionData = (SectionData) item;
                    // Sections of type external open their URL through ContextUtils.openUrl; every
                    // other section opens OtherArticlesActivity.
                    if (!Intrinsics.areEqual(sectionData.getType(), "external")) {
                        MenuFragment.this.openOtherArticles(sectionData);
                        return;
                    }

                    Context context = (Context) MenuFragment.this.getContext();
                    if (context != null) {
                        ContextUtils.openUrl(context, sectionData.getUrl());
                    }
                } else if (item instanceof AppData) {
                    MenuFragment.this.openApp((AppData) item);
                } else if (item instanceof WebData) {
                    MenuFragment.this.openWebLink((WebData) item);
                } else if (item instanceof SettingData) {
                    MenuFragment.this.openSetting((SettingData) item);
                } else if (item instanceof WeatherData) {
                    MenuFragment.this.openWeatherDetail((WeatherData) item);
                }
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                // The adapter passes the position boxed as a Number.
                onItemClick(((Number) o1).intValue(), o2);
                return Unit.INSTANCE;
            }
        }
        SectionMenuAdapter adapter = new SectionMenuAdapter(list, new MenuItemClickHandler());

        showContent(adapter, true, false, false);
        loadWeather();
    }

    /**
     * registerDevice receives both the weather callback and the shared error logger. The callback
     * looks up the adapter when it runs, so a result that arrives after the list has been replaced
     * by another adapter type is dropped.
     */
    private final void loadWeather() {
        final class WeatherCallback extends Lambda implements Function1 {
            WeatherCallback() {
                super(1);
            }

            public final void onWeatherLoaded(WeatherData data) {
                RecyclerView.Adapter adapter = MenuFragment.this.currentAdapter();

                SectionMenuAdapter sectionMenuAdapter = null;
                if (adapter instanceof SectionMenuAdapter) {
                    sectionMenuAdapter = (SectionMenuAdapter) adapter;
                }

                if (sectionMenuAdapter != null) {
                    sectionMenuAdapter.setWeather(data);
                }
            }

            @Override
            public Object invoke(Object o) {
                onWeatherLoaded((WeatherData) o);
                return Unit.INSTANCE;
            }
        }
        PushDeviceRegistrar.INSTANCE.registerDevice(getContext(), new WeatherCallback(), ApiErrorLogger.INSTANCE);
    }

    private final void openApp(AppData data) {
        Context context = (Context) getContext();
        if (context != null) {
            // The package name and URL are each null when data is null.
            ContextUtils.openApp(context, data != null ? data.getPackageName() : null, data != null ? data.getUrl() : null);
        }
    }

    private final void openWebLink(WebData data) {
        Context context = (Context) getContext();
        if (context != null) {
            ContextUtils.openUrl(context, data != null ? data.getUrl() : null);
        }
    }

    private final void openOtherArticles(SectionData data) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OtherArticlesActivity.class);
            intent.putExtra("SECTION_DATA", data);
            activity.startActivity(intent);
            // Fades the new screen in and the menu out instead of using the default transition.
            activity.overridePendingTransition(sk.norlanix.android.reader.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Matches the id by hash code first and then by equals, so only the exact ids settings,
     * subscription and feedback act; any other id or a null id does nothing.
     */
    private final void openSetting(SettingData data) {
        String id = data != null ? data.getId() : null;

        if (id != null) {
            int hashCode = id.hashCode();
            if (hashCode != -191501435) {
                if (hashCode != 341203229) {
                    if (hashCode == 1434631203 && id.equals("settings")) {
                        openSettings();
                    }
                } else if (id.equals("subscription")) {
                    openSubscription();
                }
            } else if (id.equals("feedback")) {
                sendFeedbackEmail();
            }
        }
    }

    private final void openSettings() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    private final void openSubscription() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        }
    }

    /**
     * Opens an email with a localized subject and a body taken from SupportInfo.getInfo.
     */
    private final void sendFeedbackEmail() {
        Context context = (Context) getContext();
        if (context != null) {
            String string = getString(R.string.feedback_email_subject);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ContextUtils.sendEmail(context, "feedback@reader.example", string, SupportInfo.INSTANCE.getInfo(getContext()));
        }
    }

    /**
     * Passes the WeatherData from the clicked row under WEATHER_DATA.
     */
    private final void openWeatherDetail(WeatherData data) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WeatherDetailActivity.class);
            intent.putExtra("WEATHER_DATA", data);
            activity.startActivity(intent);
        }
    }

    /**
     * Factory holder: newInstance stores the four lists under the same keys loadArguments reads,
     * and a null list stays null in the bundle.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final MenuFragment newInstance(List<SectionData> sectionList, List<AppData> appList, List<WebData> webList, List<SettingData> settingList) {
            MenuFragment menuFragment = new MenuFragment();
            menuFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionList),
                    TuplesKt.to("APP_DATA", appList),
                    TuplesKt.to("WEB_DATA", webList),
                    TuplesKt.to("SETTINGS_DATA", settingList)));

            return menuFragment;
        }
    }
}
