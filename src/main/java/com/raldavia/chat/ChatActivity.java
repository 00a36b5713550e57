package com.raldavia.chat;

import com.raldavia.base.BaseActivity;

// TODO(issue 7): support chat screen.
public class ChatActivity extends BaseActivity {
}
