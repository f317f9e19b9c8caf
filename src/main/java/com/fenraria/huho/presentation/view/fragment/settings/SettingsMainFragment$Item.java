package com.fenraria.huho.presentation.view.fragment.settings;

/**
 * One settings row, holding drawable and string resource ids.
 */
public class SettingsMainFragment$Item {
    int iconRes;
    int labelRes;
    final SettingsMainFragment fragment;

    SettingsMainFragment$Item(SettingsMainFragment fragment, int iconRes, int labelRes) {
        this.fragment = fragment;

        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
