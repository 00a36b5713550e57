package com.raldavia.main;

import nucleus.presenter.Presenter;

// TODO(issue 9)
public class UpdatePresenter extends Presenter<UpdateDialog> {
}
