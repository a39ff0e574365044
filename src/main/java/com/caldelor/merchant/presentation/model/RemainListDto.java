/*
 * One page of RemainDto records plus the total page count; totalPages is an int, so a missing
 * value reads as 0.
 */
package com.caldelor.merchant.presentation.model;

import java.util.List;

public class RemainListDto extends BaseDto
{

    private List<RemainDto> dataList;
    private int totalPages;

    public List<RemainDto> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<RemainDto> dataList)
    {
        this.dataList = dataList;
    }

    public int getTotalPages()
    {
        return totalPages;
    }

    public void setTotalPages(int totalPages)
    {
        this.totalPages = totalPages;
    }
}
