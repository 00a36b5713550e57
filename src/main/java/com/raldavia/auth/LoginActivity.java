package com.raldavia.auth;

import com.raldavia.base.BaseActivity;

// TODO(issue 4): sign-in screen.
public class LoginActivity extends BaseActivity<LoginPresenter> {
}
