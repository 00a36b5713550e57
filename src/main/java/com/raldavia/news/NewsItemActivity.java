/*
 * Shows one news item from the title and content extras in the starting Intent; the content goes
 * through HtmlFormatter, so a missing extra shows as empty text.
 */
package com.raldavia.news;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.utils.HtmlFormatter;

/**
 * One news item whole: its title and its full text, which the list cuts short.
 */
public class NewsItemActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @InjectView(R.id.title) TextView title;
    @InjectView(R.id.description) TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_item);
        // This must come after setContentView, or the views are not found and binding throws.
        ButterKnife.inject(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        description.setText(HtmlFormatter.format(getResources(), getIntent().getStringExtra(EXTRA_CONTENT)));
    }
}
