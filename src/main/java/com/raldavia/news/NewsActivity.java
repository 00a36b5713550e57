package com.raldavia.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.ServerAPI;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

/**
 * The news list. Each page is appended as it comes; when the list shows its end, the presenter is
 * asked for the next page.
 */
public class NewsActivity extends BaseActivity<NewsPresenter> implements AbsListView.OnScrollListener {

    @InjectView(R.id.listView) ListView listView;

    @Inject Picasso picasso;

    NewsAdapter adapter;

    @Override
    protected PresenterCreator<NewsPresenter> getPresenterCreator() {
        return new PresenterCreator<NewsPresenter>() {
            @Override
            public NewsPresenter createPresenter() {
                return new NewsPresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.inject(this);
        adapter = new NewsAdapter(picasso);
        listView.setAdapter(adapter);
        // The listener is called at once, on the empty list, so the first page is asked for too.
        listView.setOnScrollListener(this);
    }

    public void publish(ServerAPI.NewsResponse response) {
        adapter.add(response.news);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount >= totalItemCount)
            getPresenter().requestNextPage();
    }

    /**
     * The read-more button of a row (android:onClick in item_news): opens that news item whole.
     */
    public void onReadMore(View view) {
        ServerAPI.NewsResponse.News item = (ServerAPI.NewsResponse.News) adapter.getItem(listView.getPositionForView(view));
        startActivity(new Intent(this, NewsItemActivity.class)
                .putExtra(NewsItemActivity.EXTRA_TITLE, item.title)
                .putExtra(NewsItemActivity.EXTRA_CONTENT, item.content));
    }
}
