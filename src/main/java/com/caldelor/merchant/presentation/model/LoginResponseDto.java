/*
 * Holds the fields of a login reply as strings: user id, token, username, store and company ids,
 * store type, and the IM username and password. Getters return each field as stored and setters
 * overwrite it without checks, so an absent field stays null.
 */
package com.caldelor.merchant.presentation.model;

public class LoginResponseDto extends BaseDto
{

    private String id;
    private String token;
    private String username;
    private String storeId;
    private String companyId;
    private String storeType;
    /**
     * The two im fields are held in plain strings, like every other field here.
     */
    private String imUsername;
    private String imPassword;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getCompanyId()
    {
        return companyId;
    }

    public void setCompanyId(String companyId)
    {
        this.companyId = companyId;
    }

    public String getStoreType()
    {
        return storeType;
    }

    public void setStoreType(String storeType)
    {
        this.storeType = storeType;
    }

    public String getImUsername()
    {
        return imUsername;
    }

    public void setImUsername(String imUsername)
    {
        this.imUsername = imUsername;
    }

    public String getImPassword()
    {
        return imPassword;
    }

    public void setImPassword(String imPassword)
    {
        this.imPassword = imPassword;
    }
}
