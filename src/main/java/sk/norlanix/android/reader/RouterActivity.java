/*
 * Entry point for incoming links. On each start it reads the intent's data URL, extracts an
 * article or minute id, opens the matching screen and finishes itself. It logs one analytics event
 * for each non-empty link. When there is no data it only finishes.
 */
package sk.norlanix.android.reader;

import app.analytics.AnalyticsTracker2;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sk.norlanix.android.reader.data.SectionData;

public final class RouterActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        String dataString = intent.getDataString();
        if (dataString != null && dataString.length() != 0) {
            // Article links carry a hex id after "/c/", minute links a numeric id
            Regex regex = new Regex("(?<=/c/)([0-9a-fA-F-]+)");
            MatchResult match = regex.find(dataString, 0);
            if (match == null) {
                // Tried only when no "/c/" id was found. For a link ending in "/minuta/123", group
                // 1 is "123", which is then sent on as ARTICLE_ID in the same way as an article
                // id.
                match = new Regex("news.example/minuta/(\\d+)").find(dataString, 0);
            }
            if (match != null) {
                String articleId = (String) match.getGroupValues().get(1);
                // When this activity is the task root, no screen lies below it, so MainActivity is
                // started with the article action. Otherwise ArticleDetailActivity is opened over
                // the screens already in the task.
                if (isTaskRoot()) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.setAction("from_external_intent_to_article");
                    mainIntent.putExtra("ARTICLE_ID", articleId);
                    startActivity(mainIntent);
                    finish();
                } else {
                    Intent detailIntent = new Intent(this, ArticleDetailActivity.class);
                    detailIntent.putExtra("SECTION_DATA", SectionData.Companion.createSection(null, null, null));
                    detailIntent.putExtra("LOAD_ARTICLE", true);
                    detailIntent.putExtra("SELECTED_POSITION", 0);
                    detailIntent.putExtra("from_external_intent_to_article", true);
                    detailIntent.putExtra("ARTICLE_ID", articleId);
                    startActivity(detailIntent);
                    finish();
                }
            } else if (StringsKt.contains(dataString, "/minuta/", false)) {
                Intent minuteIntent = new Intent(this, MainActivity.class);
                minuteIntent.setAction("from_external_intent_to_minute");
                startActivity(minuteIntent);
                finishAffinity();
            } else {
                if (isTaskRoot()) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }
            AnalyticsTracker2.INSTANCE.logEvent(this, "show_article_from_universal_link", new Bundle());
            return;
        }
        finish();
    }
}
