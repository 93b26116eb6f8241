/*
 * Shows the private agreement, the service agreement or the about-us text, chosen by the
 * "pageType" intent extra. initView picks the toolbar title and the "type" request value for that
 * page, then asks the presenter for the text. The presenter's getAboutUsInfo callback puts the
 * returned content into aboutUsDesc. The version container is hidden except on the about-us page,
 * though the version label is filled on every page.
 */
package com.belneno.procuratorate.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tencent.common.constants.MyConstants;
import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.AgreementBean;
import com.belneno.procuratorate.ui.contract.wq_contract.AboutUsContact;
import com.belneno.procuratorate.ui.presenter.wq_presenter.AboutUsPresenter;

import java.util.HashMap;
import java.util.Map;

public class CommonAgreementActivity extends BaseMvpActivity<AboutUsContact.AboutUsView, AboutUsPresenter>
        implements AboutUsContact.AboutUsView {

    @BindView(R.id.activity_else_agreement_about_top_container)
    LinearLayout aboutTopContainer;

    @BindView(R.id.activity_about_us_version_view)
    AppCompatTextView aboutUsVersionView;

    @BindView(R.id.activity_about_us_desc)
    AppCompatTextView aboutUsDesc;

    private int pageType;

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us_layout);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String toolbarTitle = "";
        Map<String, Object> map = new HashMap<>();
        if (intent != null) {
            // Hidden first so that only the about-us branch shows it again.
            aboutTopContainer.setVisibility(View.GONE);
            pageType = intent.getIntExtra("pageType", -1);
            if (pageType == MyConstants.AgreementType.PRIVATE_AGREEMENT_PAGE_TYPE) {
                toolbarTitle = getResources().getString(R.string.private_agreement);
                // Each page requests its own agreement type.
                map.put("type", MyConstants.AgreementTypeMethod.Private_Agreement);
            } else if (pageType == MyConstants.AgreementType.SERVICE_AGREEMENT_PAGE_TYPE) {
                //服务协议
                toolbarTitle = getResources().getString(R.string.service_agreement_text);
                map.put("type", MyConstants.AgreementTypeMethod.User_Agreement);
            } else if (pageType == MyConstants.AgreementType.ABOUT_US_PAGE_TYPE) {
                //关于我们
                toolbarTitle = getResources().getString(R.string.about_us);
                map.put("type", MyConstants.AgreementTypeMethod.About_Me);
                aboutTopContainer.setVisibility(View.VISIBLE);
            }
        }
        // An unmatched pageType leaves the title empty and sends an empty map, so the request
        // carries no "type".
        mCustomToolbar.setToolbarDefault(toolbarTitle);
        // Fills the version label format with the app's version name.
        aboutUsVersionView.setText(String.format(getResources().getString(R.string.version_code_label), CommonUtil.getVersionName(this)));
        mPresenter.getAboutUsInfo(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getAboutUsInfo(AgreementBean.DataBean data) {
        // A null result leaves the description text as it was.
        if (data != null) {
            aboutUsDesc.setText(data.getAgreementContent());
        }
    }
}
