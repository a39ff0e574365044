/*
 * Single entry point for starting an app update check.
 */
package com.caldelor.merchant.presentation.upgrade;

public interface UpgradeChecker {
    void checkUpgrade();
}
