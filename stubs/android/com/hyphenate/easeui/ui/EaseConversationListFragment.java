package com.hyphenate.easeui.ui;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Hyphenate's EaseUI kit EaseConversationListFragment (the kit runs on the native
 * chat SDK). The app only declares a field of this type and never shows it, so it is a bare
 * Fragment.
 */
public class EaseConversationListFragment extends Fragment {
}
