package com.raldavia.auth;

import com.raldavia.base.BaseActivity;

// TODO(issue 4): password recovery screen.
public class RecoveryActivity extends BaseActivity<RecoveryPresenter> {
}
