/*
 * Holds the parsed configuration payload. Gson fills the five private fields by reflection,
 * matching JSON keys through the @SerializedName annotations. Callers read the fields only through
 * the getters, since there is no constructor or setter. Any key missing from the JSON leaves its
 * field null, so each getter may return null. equals, hashCode and toString compare, hash and
 * print all five fields in the same order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConfigData {
    /**
     * Gson maps the JSON key "appInfo" to this field through the annotation, so the field name
     * itself plays no part in parsing.
     */
    @SerializedName("appInfo")
    private GlobalParams globalParams;
    @SerializedName("settings")
    private List<SettingData> settings;
    @SerializedName("sections")
    private List<SectionData> sections;
    @SerializedName("apps")
    private List<AppData> apps;
    @SerializedName("webs")
    private List<WebData> webs;

    public final List<AppData> getApps() {
        return apps;
    }

    public final GlobalParams getGlobalParams() {
        return globalParams;
    }

    public final List<SectionData> getSections() {
        return sections;
    }

    public final List<SettingData> getSettings() {
        return settings;
    }

    public final List<WebData> getWebs() {
        return webs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConfigData))
            return false;

        ConfigData configData = (ConfigData) other;
        if (!Intrinsics.areEqual(globalParams, configData.globalParams))
            return false;
        if (!Intrinsics.areEqual(settings, configData.settings))
            return false;
        if (!Intrinsics.areEqual(sections, configData.sections))
            return false;
        if (!Intrinsics.areEqual(apps, configData.apps))
            return false;
        if (!Intrinsics.areEqual(webs, configData.webs))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // This is a polynomial hash with factor 31, taking fields in declaration order, and a null
        // field contributes 0. With every field null the result is 0, and with only webs set it is
        // just webs.hashCode().
        int globalParamsHash = 0;
        if (globalParams != null)
            globalParamsHash = globalParams.hashCode();
        int result = globalParamsHash * 31;
        int settingsHash = 0;
        if (settings != null)
            settingsHash = settings.hashCode();
        result = (result + settingsHash) * 31;
        int sectionsHash = 0;
        if (sections != null)
            sectionsHash = sections.hashCode();

        result = (result + sectionsHash) * 31;
        int appsHash = 0;
        if (apps != null)
            appsHash = apps.hashCode();

        result = (result + appsHash) * 31;
        int webHash = 0;
        if (webs != null)
            webHash = webs.hashCode();

        result = result + webHash;

        return result;
    }

    @Override
    public String toString() {
        return "ConfigData(globalParams=" + globalParams + ", settings=" + settings + ", sections=" + sections + ", apps=" + apps + ", webs=" + webs + ")";
    }
}
