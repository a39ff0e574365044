/*
 * Callbacks the account presenter uses to hand AccountDetailsActivity the remain list, the reward
 * list, an error message or the user's money totals.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.RemainListDto;
import com.caldelor.merchant.presentation.model.RewardListDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;

/**
 * 维持界面报酬获取功能的MVP中的view接口
 * <p>Benefit View</p>
 * 
 */
public interface AccountDetailsView {
	
	//加载剩余款项列表
	void onRemainListLoaded(DataResponse<RemainListDto> remains);
	
	//加载已领取的报酬列表
	void onRewardListLoaded(DataResponse<RewardListDto> rewards);

	//加载出错的消息提示
	void onError(String message);
	
	/**
	 * Receives the money totals; the implementer picks which field to show.
	 */
	void showMoney(UserMoneyDto math);

}
