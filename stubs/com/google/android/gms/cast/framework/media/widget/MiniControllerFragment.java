package com.google.android.gms.cast.framework.media.widget;

import androidx.fragment.app.Fragment;

/** Stand-in for the Cast framework's MiniControllerFragment (stubs/, not the real library): the
 *  fragment class the app looks for among its fragments (by simple name) to remove it in
 *  picture-in-picture. It shows nothing. */
public class MiniControllerFragment extends Fragment {
}
