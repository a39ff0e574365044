/*
 * Version-check result: the version, desc and url strings, with isEmptyObject to detect a reply
 * that carries none of them.
 */
package com.caldelor.merchant.presentation.model;

public class UpdateDto extends BaseDto
{

    private String version;
    private String desc;
    private String url;

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * True for the empty object the update server answers when no newer version exists.
     */
    public boolean isEmptyObject()
    {
        // Only null counts as missing: version "" with desc and url null returns false.
        return version == null && desc == null && url == null;
    }
}
