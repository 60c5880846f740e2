/*
 * Holds one subscription product for display and turns its product id into a styled list of
 * features. buildDescription asks the private buildOptions for four (included, text) pairs chosen
 * by the product id. It then renders each pair as an indented line with an image in front. The
 * class also round-trips through a Parcel: writeToParcel writes six strings and then a flagged
 * trial number, and the Creator reads them back in the same order. Equality and hashing use all
 * seven fields.
 */
package sk.norlanix.android.reader.data;

import kotlin.Pair;

import app.extensions.ContextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;

import sk.norlanix.android.reader.R;
public final class ProductViewData implements Parcelable {

    private final String comparePrice;

    private final String duration;

    private final String name;

    private final String price;

    private final String productId;
    /**
     * Nullable. The mask constructor puts in 0 rather than null when trial is defaulted, so null
     * comes only from the seven-argument constructor or from a parcel whose trial flag is 0.
     */
    private final Integer trial;
    /**
     * The only field checked for non-null at construction, which is why hashCode calls
     * viewType.hashCode() without a null test.
     */
    private final String viewType;
    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ProductViewData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProductViewData> {
        @Override // android.os.Parcelable.Creator
        public final ProductViewData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in exactly the order writeToParcel writes them: six strings, then
            // an int flag. A flag of 0 means trial is null; any other flag means the next int
            // holds the value. Changing either side alone shifts every later read.
            return new ProductViewData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public final ProductViewData[] newArray(int size) {
            return new ProductViewData[size];
        }
    }

    public final String getViewType() {
        return this.viewType;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getComparePrice() {
        return this.comparePrice;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final Integer getTrial() {
        return this.trial;
    }

    /**
     * Primary constructor. Every argument after viewType may be null, so each matching getter can
     * return null.
     */
    public ProductViewData(String viewType, String productId, String name, String price, String comparePrice, String duration, Integer trial) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.viewType = viewType;
        this.productId = productId;
        this.name = name;
        this.price = price;
        this.comparePrice = comparePrice;
        this.duration = duration;
        this.trial = trial;
    }

    /**
     * Each set bit in mask replaces one argument with its default: 2 for productId, 4 for name, 8
     * for price, 16 for comparePrice and 32 for duration (all become null), and 64 for trial
     * (becomes 0). Bit 1 is never tested, so viewType is always the value passed in. For example,
     * mask 66 clears productId and sets trial to 0, and keeps the other arguments.
     */
    public ProductViewData(String viewType, String productId, String name, String price, String comparePrice, String duration, Integer trial, int mask, DefaultConstructorMarker marker) {
        this(viewType, (mask & 2) != 0 ? null : productId, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : price, (mask & 16) != 0 ? null : comparePrice, (mask & 32) != 0 ? null : duration, (mask & 64) != 0 ? Integer.valueOf(0) : trial);
    }

    public final String getName() {
        return this.name;
    }

    public final String getProductId() {
        return this.productId;
    }

    // Each entry pairs whether the feature is included in the product with its description text.
    private final Pair[] buildOptions(Context context) {
        // A null productId skips the switch and falls through to the all-excluded list below, just
        // like an unknown id. Every path returns exactly four pairs in the same row order:
        // web-and-app or app-only access, premium articles, archive, then no ads. With a null
        // context every text in the pairs is null.
        String productId = this.productId;
        if (productId != null) {
            switch (productId) {
                // The monthly and yearly premium plans build the same list: the first three
                // features included, and the standard no-ads text marked excluded.
                case "sk.norlanix.premium.month": {
                    Pair[] options = new Pair[4];
                    Boolean included = Boolean.TRUE;
                    options[0] = new Pair(included, context != null ? context.getString(R.string.subscription_feature_web_and_app) : null);
                    options[1] = new Pair(included, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options[2] = new Pair(included, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options[3] = new Pair(Boolean.FALSE, context != null ? context.getString(R.string.subscription_feature_no_ads) : null);
                    return options;
                }
                case "sk.norlanix.premium.year": {
                    Pair[] options2 = new Pair[4];
                    Boolean included2 = Boolean.TRUE;
                    options2[0] = new Pair(included2, context != null ? context.getString(R.string.subscription_feature_web_and_app) : null);
                    options2[1] = new Pair(included2, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options2[2] = new Pair(included2, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options2[3] = new Pair(Boolean.FALSE, context != null ? context.getString(R.string.subscription_feature_no_ads) : null);
                    return options2;
                }
                // Both standard app plans include only the app-only access row; premium articles,
                // archive and no ads are all marked excluded.
                case "sk.norlanix.app.standard.year": {
                    Pair[] options3 = new Pair[4];
                    options3[0] = new Pair(Boolean.TRUE, context != null ? context.getString(R.string.subscription_feature_app_only) : null);
                    Boolean excluded3 = Boolean.FALSE;
                    options3[1] = new Pair(excluded3, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options3[2] = new Pair(excluded3, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options3[3] = new Pair(excluded3, context != null ? context.getString(R.string.subscription_feature_no_ads) : null);
                    return options3;
                }
                case "sk.norlanix.app.standard.month": {
                    Pair[] options4 = new Pair[4];
                    options4[0] = new Pair(Boolean.TRUE, context != null ? context.getString(R.string.subscription_feature_app_only) : null);
                    Boolean excluded4 = Boolean.FALSE;
                    options4[1] = new Pair(excluded4, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options4[2] = new Pair(excluded4, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options4[3] = new Pair(excluded4, context != null ? context.getString(R.string.subscription_feature_no_ads) : null);
                    return options4;
                }
                // The no-ad premium plans mark all four rows included, and use the no_ads_included
                // text for the last row instead of no_ads.
                case "sk.norlanix.premiumnoad.year": {
                    Pair[] options5 = new Pair[4];
                    Boolean included5 = Boolean.TRUE;
                    options5[0] = new Pair(included5, context != null ? context.getString(R.string.subscription_feature_web_and_app) : null);
                    options5[1] = new Pair(included5, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options5[2] = new Pair(included5, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options5[3] = new Pair(included5, context != null ? context.getString(R.string.subscription_feature_no_ads_included) : null);
                    return options5;
                }
                case "sk.norlanix.premiumnoad.month": {
                    Pair[] options6 = new Pair[4];
                    Boolean included6 = Boolean.TRUE;
                    options6[0] = new Pair(included6, context != null ? context.getString(R.string.subscription_feature_web_and_app) : null);
                    options6[1] = new Pair(included6, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
                    options6[2] = new Pair(included6, context != null ? context.getString(R.string.subscription_feature_archive) : null);
                    options6[3] = new Pair(included6, context != null ? context.getString(R.string.subscription_feature_no_ads_included) : null);
                    return options6;
                }
                default:
                    break;
            }
        }
        // Fallback for a null or unmatched id: the premium texts, with every row marked excluded.
        Pair[] options7 = new Pair[4];
        Boolean excluded7 = Boolean.FALSE;
        options7[0] = new Pair(excluded7, context != null ? context.getString(R.string.subscription_feature_web_and_app) : null);
        options7[1] = new Pair(excluded7, context != null ? context.getString(R.string.subscription_feature_premium_articles) : null);
        options7[2] = new Pair(excluded7, context != null ? context.getString(R.string.subscription_feature_archive) : null);
        options7[3] = new Pair(excluded7, context != null ? context.getString(R.string.subscription_feature_no_ads) : null);
        return options7;
    }

    /**
     * Builds one styled line per option returned by buildOptions. Each line is a one-character
     * placeholder plus the option text, and is followed by a separate small spacer line. When
     * context is null, no span objects are created.
     */
    public final Spannable buildDescription(Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (Pair option : buildOptions(context)) {
            // The leading "." is there only to be covered by the ImageSpan on range 0..1, so the
            // image takes its place in the rendered text.
            SpannableString line = SpannableString.valueOf("." + option.getSecond() + '\n');
            // The first resource id is used when the feature is included and the second when it is
            // excluded. Alignment 1 is DynamicDrawableSpan.ALIGN_BASELINE.
            line.setSpan(context != null ? new ImageSpan(context, ((Boolean) option.getFirst()).booleanValue() ? 2131231031 : 2131231038, 1) : null, 0, 1, 0);
            // LeadingMarginSpan.Standard(0, rest) keeps the first line flush and indents wrapped
            // lines by the dpToPx value, so long texts continue under the text rather than under
            // the image.
            line.setSpan(context != null ? new LeadingMarginSpan.Standard(0, ContextUtils.dpToPx(context, 20.0f)) : null, 0, line.length(), 0);
            spannableStringBuilder.append((CharSequence) line);
            // A lone newline given its own AbsoluteSizeSpan (size from dpToPx, dip flag true) so
            // it acts as a small gap between option lines. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString spacer = SpannableString.valueOf("\n");
            spacer.setSpan(context != null ? new AbsoluteSizeSpan(ContextUtils.dpToPx(context, 2.0f), true) : null, 0, 1, 33);
            spannableStringBuilder.append((CharSequence) spacer);
        }
        return spannableStringBuilder;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the reads in Creator.createFromParcel.
        out.writeString(this.viewType);
        out.writeString(this.productId);
        out.writeString(this.name);
        out.writeString(this.price);
        out.writeString(this.comparePrice);
        out.writeString(this.duration);
        // trial is written as a presence flag: null gives a single 0, and a value such as 7 gives
        // 1 followed by 7.
        Integer trial = this.trial;
        if (trial == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(trial.intValue());
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductViewData)) {
            return false;
        }
        ProductViewData productViewData = (ProductViewData) other;
        // Equal only when all seven fields match; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.viewType, productViewData.viewType) || !Intrinsics.areEqual(this.productId, productViewData.productId) || !Intrinsics.areEqual(this.name, productViewData.name) || !Intrinsics.areEqual(this.price, productViewData.price) || !Intrinsics.areEqual(this.comparePrice, productViewData.comparePrice) || !Intrinsics.areEqual(this.duration, productViewData.duration) || !Intrinsics.areEqual(this.trial, productViewData.trial)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain in constructor field order, with 0 added for each null field,
        // consistent with equals.
        int viewTypeHash = this.viewType.hashCode() * 31;
        String productId = this.productId;
        int trialHash = 0;
        int productIdHash = (viewTypeHash + (productId == null ? 0 : productId.hashCode())) * 31;
        String name = this.name;
        int nameHash = (productIdHash + (name == null ? 0 : name.hashCode())) * 31;
        String price = this.price;
        int priceHash = (nameHash + (price == null ? 0 : price.hashCode())) * 31;
        String comparePrice = this.comparePrice;
        int comparePriceHash = (priceHash + (comparePrice == null ? 0 : comparePrice.hashCode())) * 31;
        String duration = this.duration;
        int durationHash = (comparePriceHash + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer trial = this.trial;
        if (trial != null) {
            trialHash = trial.hashCode();
        }
        return durationHash + trialHash;
    }

    public String toString() {
        return "ProductViewData(viewType=" + this.viewType + ", productId=" + this.productId + ", name=" + this.name + ", price=" + this.price + ", comparePrice=" + this.comparePrice + ", duration=" + this.duration + ", trial=" + this.trial + ')';
    }
}
