/*
 * Callbacks through which the divide presenter hands DivideDetailsActivity a page of entries, an
 * error message or the money totals.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.caldelor.merchant.presentation.model.DivideListDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;

public interface DivideDetailsView {
	// 数据列表加载
	void onDivideListLoaded(DivideListDto divideListDto);

	// 出错信息提示
	void onError(String message);

	void showMoney(UserMoneyDto math);

}
