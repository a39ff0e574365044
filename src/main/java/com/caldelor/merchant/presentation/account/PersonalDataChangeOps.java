/*
 * key names the field and value is its new content.
 */
package com.caldelor.merchant.presentation.account;

/**
 * Contract for changing one profile field of the signed-in user.
 */
public interface PersonalDataChangeOps {

    void updateField(String key, String value);

}
