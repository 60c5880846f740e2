/*
 * Shows one article's podcast title and article title in a button-row layout, and opens the
 * article's URL when the action button is tapped. The Factory stores the article in the arguments
 * under "ARTICLE_DATA". loadArguments reads it back, binds both texts and sets the click handler
 * with that same data. InflateFunction is passed to the BindingFragment constructor as the
 * inflater for ButtonRowBinding2.
 */
package app.article;

import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sk.norlanix.android.reader.data.ArticleData;
import app.binding.ButtonRowBinding2;

public final class ArticleAdvertisingFragment extends BindingFragment {
    public static final Factory factory = new Factory(null);

    public ArticleAdvertisingFragment() {
        super((Function3) InflateFunction.INSTANCE);
    }

    /**
     * Does nothing when the fragment has no context. A missing article or missing URL passes null
     * to openUrl; otherwise the URL first goes through replaceClassicDomain.
     */
    private static void onActionButtonClick(ArticleAdvertisingFragment fragment, ArticleData data, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            String url;
            String preparedUrl;
            if (data != null && (url = data.getUrl()) != null) {
                preparedUrl = StringExtensionsKt.replaceClassicDomain(url);
            } else {
                preparedUrl = null;
            }
            ContextUtils.openUrl(context, preparedUrl);
        }
    }

    @Override
    public void loadArguments() {
        Bundle arguments = this.getArguments();
        ArticleData articleData = null;
        ArticleData parsedData;
        if (arguments != null) {
            // The typed getParcelable overload exists from API 33. Older versions use the untyped
            // call, and the instanceof check turns any value that is not an ArticleData into null.
            if (Build.VERSION.SDK_INT >= 33) {
                parsedData = arguments.getParcelable("ARTICLE_DATA", ArticleData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("ARTICLE_DATA");
                parsedData = (ArticleData)(parcelable instanceof ArticleData ? parcelable : null);
            }

            articleData = parsedData;
        }

        ArticleData data = articleData;
        // When the binding is null, no text is set and no click listener is attached.
        ButtonRowBinding2 binding = (ButtonRowBinding2)this.getBinding();
        if (binding != null) {
            // A null article clears both texts to null rather than leaving earlier values.
            binding.titleText.setText(data != null ? data.getPodcastTitleText() : null);
            binding.subtitleText.setText(data != null ? data.getTitle() : null);
            // The listener captures the article as read in this call, so it opens whatever URL
            // that article held at binding time.
            binding.actionButton.setOnClickListener(view -> onActionButtonClick(this, data, view));
        }

    }


    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null article fails the Kotlin null check before any fragment is created.
         */
        public final ArticleAdvertisingFragment newInstance(ArticleData articleData) {
            Intrinsics.checkNotNullParameter(articleData, "articleData");
            ArticleAdvertisingFragment instance = new ArticleAdvertisingFragment();
            instance.setArguments(BundleKt.bundleOf(TuplesKt.to("ARTICLE_DATA", articleData)));
            return instance;
        }

        private Factory() {
        }

    }

    static final class InflateFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflateFunction INSTANCE = new InflateFunction();

        InflateFunction() {
            // Describes ButtonRowBinding2's static inflate method, which takes an inflater, a
            // parent and an attach flag.
            super(3, ButtonRowBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/ButtonRowBinding2;", 0);
        }


        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Casts the untyped arguments and unboxes the attach flag; a null Boolean here would
            // throw.
            return this.inflateBinding((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
        }

        public final ButtonRowBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return ButtonRowBinding2.inflate(inflater, parent, attachToParent);
        }
    }
}
