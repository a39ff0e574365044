/*
 * Holds one employee's profile: avatar URL, nick and real names, employee number, towurl, sex,
 * email, income store name, memName, and merRole, a list of named entries. Getters return fields
 * as stored, with no defaults beyond Java's own.
 */
package com.caldelor.merchant.presentation.model;

import java.util.List;

public class StaffInfoDto extends BaseDto
{

    private String headUrl;
    private String nickName;
    private String realName;
    private String empNum;
    private String towurl;
    /**
     * An int, so an absent sex reads as 0, which cannot be told apart from a 0 that was actually
     * sent.
     */
    private int sex;
    private String email;
    private String incomeStoreName;
    private String memName;
    /**
     * Null if never set; the getter hands back this same list, so changes made through it show
     * here.
     */
    private List<StaffInfoDetailsDto> merRole;

    public String getHeadUrl()
    {
        return headUrl;
    }

    public void setHeadUrl(String headUrl)
    {
        this.headUrl = headUrl;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public String getEmpNum()
    {
        return empNum;
    }

    public void setEmpNum(String empNum)
    {
        this.empNum = empNum;
    }

    public String getTowurl()
    {
        return towurl;
    }

    public void setTowurl(String towurl)
    {
        this.towurl = towurl;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getIncomeStoreName()
    {
        return incomeStoreName;
    }

    public void setIncomeStoreName(String incomeStoreName)
    {
        this.incomeStoreName = incomeStoreName;
    }

    public String getMemName()
    {
        return memName;
    }

    public void setMemName(String memName)
    {
        this.memName = memName;
    }

    public List<StaffInfoDetailsDto> getMerRole()
    {
        return merRole;
    }

    public void setMerRole(List<StaffInfoDetailsDto> merRole)
    {
        this.merRole = merRole;
    }
}
