package com.raldavia.news;

import com.raldavia.base.BaseActivity;
import com.raldavia.network.ServerAPI;

// TODO(issue 7): news screen.
public class NewsActivity extends BaseActivity<NewsPresenter> {
    public void publish(ServerAPI.NewsResponse response) {
    }
}
