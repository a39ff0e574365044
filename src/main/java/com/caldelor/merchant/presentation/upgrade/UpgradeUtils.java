/*
 * Declares a package-private class with no fields or methods, so nothing in it runs.
 */
package com.caldelor.merchant.presentation.upgrade;

class UpgradeUtils {
}
