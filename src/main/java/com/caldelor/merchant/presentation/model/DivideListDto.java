/*
 * One page of dividend records as DivideDto items, with the total page count as an int, which is 0
 * when unset.
 */
package com.caldelor.merchant.presentation.model;

import java.util.List;

public class DivideListDto extends BaseDto
{

    private List<DivideDto> dataList;
    private int totalPages;

    public List<DivideDto> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<DivideDto> dataList)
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
