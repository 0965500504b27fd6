/*
 * Shows a request's creative brief. The factory packs the request entity into the fragment
 * arguments; view creation hands the entity to the presenter, installs the toolbar as the
 * activity's action bar and routes clicks to the presenter. The presenter answers through the
 * setter methods to fill the text views, or asks the fragment to open a browser or a contact
 * dialog. Every view method uses the binding, so none of them may run before onCreateView has
 * inflated it.
 */
package com.evdedex.agoraimages.presentation.requests.detail.brief;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ShareCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.databinding.FragmentCreativeBriefBinding;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.utils.ViewUtils;

public class CreativeBriefFragment extends BaseMvpFragment<CreativeBriefContract.Presenter> implements CreativeBriefContract.View {

    /**
     * newInstance and getInfoFromArguments must use this same key for the entity to arrive.
     */
    private static final String EXTRA_REQUEST_ENTITY_KEY = "extraRequestEntityKey";

    private FragmentCreativeBriefBinding mBinding;

    /**
     * The entity travels as a Parcelable inside the arguments bundle, so a fragment the system
     * recreates receives the same data again.
     */
    public static CreativeBriefFragment newInstance(RequestDetailsEntity requestDetailsEntity) {
        CreativeBriefFragment creativeBriefFragment = new CreativeBriefFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_REQUEST_ENTITY_KEY, requestDetailsEntity);
        creativeBriefFragment.setArguments(bundle);
        return creativeBriefFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_creative_brief, container, false);
        // The entity reaches the presenter before the listeners exist, so any click handler finds
        // it already stored when the arguments carried one.
        getInfoFromArguments();

        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.fragmentCreativeBriefToolbar);
        mBinding.fragmentCreativeBriefToolbar.setNavigationIcon(R.drawable.ic_back_inverse);
        setupListeners();
        return mBinding.getRoot();
    }

    private void getInfoFromArguments() {
        if (getArguments() != null) {
            Bundle b = getArguments();
            if (b.containsKey(EXTRA_REQUEST_ENTITY_KEY)) {
                // Without the key nothing is stored, and the presenter's isDataValid reports false
                // while its entity is null.
                mPresenter.setRequestDetailsData((RequestDetailsEntity) b.getParcelable(EXTRA_REQUEST_ENTITY_KEY));
            }
        }
    }

    private void setupListeners() {
        // The back arrow hands over to the activity's back handling instead of removing the
        // fragment directly.
        mBinding.fragmentCreativeBriefToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        ViewUtils.setOnClickListener(mBinding.fragmentCreativeBriefContactUsLayout, view -> mPresenter.onContactUsLayoutClicked());
        ViewUtils.setOnClickListener(mBinding.fragmentCreativeBriefLegalAgreementsLayout, view -> mPresenter.onLegalAgreementsLayoutClicked());
    }

    @Override
    public void setRequestTitle(String title) {
        mBinding.fragmentCreativeBriefTitleTv.setText(title);
    }

    @Override
    public void setRequestDescription(String description) {
        mBinding.fragmentCreativeBriefDescriptionTv.setText(description);
    }

    @Override
    public void setRequesterName(String name) {
        mBinding.fragmentCreativeBriefRequesterNameTv.setText(name);
    }

    @Override
    public void setRequestPrize(String reward) {
        mBinding.fragmentCreativeBriefRewardTv.setText(reward);
    }

    @Override
    public void setSubmissionsEndDate(String endDate) {
        mBinding.fragmentCreativeBriefSubmissionsEndDateTv.setText(endDate);
    }

    @Override
    public void setVotingEndDate(String endDate) {
        mBinding.fragmentCreativeBriefVotingEndDateTv.setText(endDate);
    }

    @Override
    public void setWinnerAnnouncementDate(String date) {
        mBinding.fragmentCreativeBriefWinnerEndDateTv.setText(date);
    }

    @Override
    public void setCreativeBrief(String brief) {
        mBinding.fragmentCreativeBriefBriefTv.setText(brief);
    }

    @Override
    public void navigateToLegalAgreements(String url) {
        // URLUtil rejects null and malformed values, so those are ignored without feedback and
        // only a valid URL opens a browser.
        if (URLUtil.isValidUrl(url)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    @Override
    public void showContactUsDialog() {
        // Confirming opens an email chooser with a mail MIME type and a preset recipient, titled
        // with the dialog's own title string; cancelling only dismisses the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(getString(R.string.RequestDetail_ContactUsAlert))
                .setMessage(getString(R.string.RequestDetail_ContactUsMessage)).setPositiveButton(getString(R.string.Generic_Ok), (dialogInterface, i) -> {
                    ShareCompat.IntentBuilder.from(getActivity())
                            .setType("message/rfc822")
                            .addEmailTo("contact@mail.example")
                            .setChooserTitle(getString(R.string.RequestDetail_ContactUsAlert))
                            .startChooser();
                    dialogInterface.dismiss();
                }).setNegativeButton(getString(R.string.Generic_Cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.show();
    }

    @Override
    protected void createPresenter() {
        // Passing this fragment as the view is how the presenter's calls reach the setters above.
        mPresenter = new CreativeBriefPresenter(this);
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return 0;
    }
}
