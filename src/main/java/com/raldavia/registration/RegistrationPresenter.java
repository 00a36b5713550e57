package com.raldavia.registration;

import nucleus.presenter.Presenter;

// TODO(issue 4)
public class RegistrationPresenter extends Presenter<RegistrationActivity> {
}
