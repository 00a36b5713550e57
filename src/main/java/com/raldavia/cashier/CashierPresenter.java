package com.raldavia.cashier;

import nucleus.presenter.Presenter;

// TODO(issue 7)
public class CashierPresenter extends Presenter<CashierActivity> {
}
