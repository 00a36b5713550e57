package com.raldavia.auth;

import nucleus.presenter.Presenter;

// TODO(issue 4)
public class RecoveryPresenter extends Presenter<RecoveryActivity> {
}
