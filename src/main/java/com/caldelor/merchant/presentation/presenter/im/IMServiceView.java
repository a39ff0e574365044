/*
 * Screen callbacks for the service lookup: showService on success, hideLoading on failures.
 */
package com.caldelor.merchant.presentation.presenter.im;

import com.caldelor.merchant.presentation.model.IMZnkeServiceDto;

public interface IMServiceView {
    void showService(IMZnkeServiceDto imZnkeServiceDto);
    void hideLoading();
}
