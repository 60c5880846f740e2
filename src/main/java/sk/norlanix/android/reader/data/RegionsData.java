/*
 * JSON response holding a territory string and a list of Region entries. No constructor or setter
 * assigns the fields, so they are filled only by deserialization and either getter may return
 * null.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionsData {

    @SerializedName("regions")
    private List<Region> regions;

    @SerializedName("territory")
    private String territory;

    public final List<Region> getRegions() {
        return this.regions;
    }

    public final String getTerritory() {
        return this.territory;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionsData)) {
            return false;
        }
        RegionsData regionsData = (RegionsData) other;
        // The list comparison uses List.equals, which compares the Regions one by one, in order,
        // with Region.equals.
        if (!Intrinsics.areEqual(this.territory, regionsData.territory) || !Intrinsics.areEqual(this.regions, regionsData.regions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String territory = this.territory;
        int regionsHash = 0;
        // The territory hash times 31 plus the list hash, with 0 for each null.
        int territoryHash = (territory == null ? 0 : territory.hashCode()) * 31;
        List<Region> regions = this.regions;
        if (regions != null) {
            regionsHash = regions.hashCode();
        }
        return territoryHash + regionsHash;
    }

    public String toString() {
        return "RegionsData(territory=" + this.territory + ", regions=" + this.regions + ')';
    }
}
