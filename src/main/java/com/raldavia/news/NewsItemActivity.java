package com.raldavia.news;

import com.raldavia.base.BaseActivity;

// TODO(issue 7): one news item.
public class NewsItemActivity extends BaseActivity {
}
