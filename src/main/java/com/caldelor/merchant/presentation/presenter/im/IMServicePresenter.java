/*
 * Contract for starting the customer-service lookup that IMServicePresenterImpl performs with one
 * network request.
 */
package com.caldelor.merchant.presentation.presenter.im;

public interface IMServicePresenter {
    void loadService();
}
