/*
 * One page of RewordDto rewards, with its page number and total page count.
 */
package com.caldelor.merchant.presentation.model;

import java.util.List;

public class RewardListDto extends BaseDto
{

    private List<RewordDto> list;
    /**
     * Both page fields are strings, unlike the int totalPages of DivideListDto, so comparing "9"
     * with "10" needs parsing first.
     */
    private String pageNo;
    private String totalPage;

    public List<RewordDto> getList()
    {
        return list;
    }

    public void setList(List<RewordDto> list)
    {
        this.list = list;
    }

    public String getPageNo()
    {
        return pageNo;
    }

    public void setPageNo(String pageNo)
    {
        this.pageNo = pageNo;
    }

    public String getTotalPage()
    {
        return totalPage;
    }

    public void setTotalPage(String totalPage)
    {
        this.totalPage = totalPage;
    }
}
