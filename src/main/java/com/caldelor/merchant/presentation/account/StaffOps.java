/*
 * Both calls start requests; updateStaff sends one key and value pair.
 */
package com.caldelor.merchant.presentation.account;

/**
 * Contract for loading and updating one employee by id.
 */
public interface StaffOps {

    void loadStaff(String id);

    void updateStaff(String key, String value);
}
