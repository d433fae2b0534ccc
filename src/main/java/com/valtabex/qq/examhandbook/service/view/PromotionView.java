/*
 * Lists the callbacks a promotion and wallet screen receives. PromotionPresenter drives
 * getMyWalletDataSuccess and getIncomeDetailDataSuccess, and each arrives on the main thread once
 * hideProgress has run. Other callbacks here take a list with an int type, or an entity with an
 * int type. getAppParamSuccess shares its signature with RealTiView's, so a screen implementing
 * both interfaces needs only one method.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.AgentInfoEntity;
import com.valtabex.qq.examhandbook.service.model.AppUpdateEntity;
import com.valtabex.qq.examhandbook.service.model.DownloadPaperEntity;
import com.valtabex.qq.examhandbook.service.model.IncomeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MyEquipmentEntity;
import com.valtabex.qq.examhandbook.service.model.MyWalletEntity;
import com.valtabex.qq.examhandbook.service.model.OfficialWXEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.service.model.PromotionListEntity;
import com.valtabex.qq.examhandbook.service.model.SpreadDataEntity;
import com.valtabex.qq.examhandbook.service.model.VipEntity;

import java.util.List;

public interface PromotionView extends BaseView {

    void getAppParamSuccess(PayParamEntity entity);

    void getMyAgentInfoSuccess(AgentInfoEntity entity);

    void bindWechatCodeSuccess();

    void getAppUpdateInfoSuccess(AppUpdateEntity entity);

    void getMyAllPromotionPicSuccess(SpreadDataEntity entity);

    /**
     * Receives one page of income detail for the type and page the presenter was given.
     */
    void getIncomeDetailDataSuccess(IncomeDetailEntity entity);

    /**
     * Receives the data of PromotionPresenter.getMyWalletData.
     */
    void getMyWalletDataSuccess(MyWalletEntity entity);

    void getVipPackageListSuccess(List<VipEntity> list);

    void getSpreadListDataSuccess(List<PromotionListEntity> list, int type);

    void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list);

    void getOfficialWXDataSuccess(OfficialWXEntity entity, int type);

    void getMyEquipmentNumSuccess(List<MyEquipmentEntity> list);

    void getMyInfoSuccess(PersonalInfoEntity entity);
}
