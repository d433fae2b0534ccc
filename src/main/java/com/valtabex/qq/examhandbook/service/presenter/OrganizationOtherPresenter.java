/*
 * Sends experience requests by id: load details, like or hate, and add a share count. Only the
 * details answer reaches the view as data. The other two either signal or do nothing.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.OrganizationOtherView;

public class OrganizationOtherPresenter extends BasePresenter<OrganizationOtherView> {

    public OrganizationOtherPresenter(Context context) {
        super(context);
    }

    public void getExperienceDetails(int id) {
        request(mApiService.getExperienceDetails(id), mView::getExperienceDetailsSuccess);
    }

    public void experienceLikeOrHate(int id) {
        // The answer's data is dropped, and the view is only told that the call succeeded.
        request(mApiService.experienceLikeOrHate(id), data -> mView.experienceLikeOrHateSuccess());
    }

    /** No callback: the count shows on the next detail load. */
    public void experienceShareAddCount(int id) {
        // The empty lambda still goes through request, so the progress indicator shows and
        // failures still toast.
        request(mApiService.experienceShareAddCount(id), data -> {
        });
    }
}
