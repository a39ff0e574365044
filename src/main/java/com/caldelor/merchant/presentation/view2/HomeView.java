package com.caldelor.merchant.presentation.view2;

import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;

import java.util.List;

/**
 * Screen callbacks for the home page. showMessage, showNotice and showToast each take plain text
 * but remain separate methods.
 */
public interface HomeView {
    void showStaffInfo(StaffInfoDto staffInfo);
    void showWorkBenchHead(WorkBenchHeadDto workBenchHead);
    void showMessage(String message);
    void showAdvertisements(List<AdvertisementDto> advertisements);
    void showNotice(String notice);
    void showToast(String message);
}
