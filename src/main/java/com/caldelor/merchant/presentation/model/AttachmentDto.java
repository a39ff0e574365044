/*
 * Holds an attachment name and URL, which can be set but not read back through this class.
 */
package com.caldelor.merchant.presentation.model;

public class AttachmentDto
{

    private String name;
    private String url;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
