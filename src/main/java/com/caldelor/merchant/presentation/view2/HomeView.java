package com.caldelor.merchant.presentation.view2;

import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;

import java.util.List;

/**
 * Screen callbacks for the home page. Each of the three loads has its own callback for the error
 * text.
 */
public interface HomeView {
    void showStaffInfo(StaffInfoDto staffInfo);
    void showWorkBenchHead(WorkBenchHeadDto workBenchHead);
    void showWorkBenchHeadError(String message);
    void showAdvertisements(List<AdvertisementDto> advertisements);
    void showStaffInfoError(String message);
    void showAdvertisementsError(String message);
}
