package com.raldavia.cashier;

import com.raldavia.base.BaseActivity;

// TODO(issue 7): cashier screen.
public class CashierActivity extends BaseActivity<CashierPresenter> {
}
