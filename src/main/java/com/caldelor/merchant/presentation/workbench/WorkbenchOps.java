/*
 * Implementations only start each load; every method returns void, so a caller never gets a result
 * back directly.
 */
package com.caldelor.merchant.presentation.workbench;

/**
 * Load requests for the workbench screen; each result comes back through listener callbacks.
 */
public interface WorkbenchOps {
    void loadStaffInfo(String userId);
    void loadAdvertisements(String rows, String custId);
    void loadHead(String staffId);
}
