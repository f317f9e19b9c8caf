/*
 * Callbacks the invite pages use to pass each choice up to the hosting activity, one setter per
 * choice; the date and time arrive as seconds.
 */
package com.fenraria.huho.presentation.view.activity.invites;

/**
 * Implemented by the activity hosting the invite pages; each page reports its choice here.
 */
public interface OnInviteCreateListener {
    void setActivity(String activity);

    void setCompany(String company);

    void setCompanyInfo(String company, String names, String ids);

    void setAgeRange(int minAge, int maxAge);

    void setDateTime(long seconds);
}
