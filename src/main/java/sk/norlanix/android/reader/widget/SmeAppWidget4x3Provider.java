package sk.norlanix.android.reader.widget;

import widget.ArticleWidgetProvider;

/**
 * The 4x3 home-screen widget: variant 3 of ArticleWidgetProvider.
 */
public final class SmeAppWidget4x3Provider extends ArticleWidgetProvider {

	@Override
	public int getVariant() {
		return 3;
	}
}
