package com.raldavia.registration;

import com.raldavia.base.BaseActivity;

// TODO(issue 4): registration screen.
public class RegistrationActivity extends BaseActivity<RegistrationPresenter> {
}
