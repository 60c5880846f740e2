/*
 * Request payload for a purchase: a required list of item strings, plus an optional article id and
 * optional campaign parameters. Equality and hashing cover all three.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseBody {
    private final String article_id;
    private final List<String> items;
    private final RTMParamsData rtm_params;

    public PurchaseBody(List<String> items, String article_id, RTMParamsData rtm_params) {
        // Only items is rejected when null; article_id and rtm_params may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.article_id = article_id;
        this.rtm_params = rtm_params;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseBody)) {
            return false;
        }
        PurchaseBody purchaseBody = (PurchaseBody) other;
        if (!Intrinsics.areEqual(this.items, purchaseBody.items) || !Intrinsics.areEqual(this.article_id, purchaseBody.article_id) || !Intrinsics.areEqual(this.rtm_params, purchaseBody.rtm_params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A hash chain over items, article_id and rtm_params with multiplier 31 and 0 for null,
        // matching the fields equals compares. The list hash depends on its elements and their
        // order.
        int itemsHash = this.items.hashCode() * 31;
        String articleId = this.article_id;
        int rtmParamsHash = 0;
        int articleIdHash = (itemsHash + (articleId == null ? 0 : articleId.hashCode())) * 31;
        RTMParamsData rtmParams = this.rtm_params;
        if (rtmParams != null) {
            rtmParamsHash = rtmParams.hashCode();
        }
        return articleIdHash + rtmParamsHash;
    }

    public String toString() {
        return "PurchaseBody(items=" + this.items + ", article_id=" + this.article_id + ", rtm_params=" + this.rtm_params + ')';
    }
}
