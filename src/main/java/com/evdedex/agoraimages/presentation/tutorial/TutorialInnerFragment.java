/*
 * Renders one of five tutorial pages, choosing the image, the texts and which extra views show
 * from the page index stored in its arguments. newInstance writes the index, and onCreateView
 * reads it back and then fills the layout. The start button forwards clicks to a listener set from
 * outside. The listener is not kept in the arguments, so an instance rebuilt from them has no
 * listener until one is set again.
 */
package com.evdedex.agoraimages.presentation.tutorial;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.databinding.FragmentInnerTutorialBinding;
import com.evdedex.agoraimages.utils.ViewUtils;

public class TutorialInnerFragment extends BaseMvpFragment<IBasePresenter>
{
  //region Attributes
  private static final String ARG_SECTION_NUMBER = "section_number";

  private FragmentInnerTutorialBinding mBinding;
  /**
   * Null until setOnStartButtonClickedListener is called; a click with no listener does nothing.
   */
  private OnStartButtonClickedListener onStartButtonClickedListener;
  /**
   * Page index; stays 0, the first page, when the arguments lack it.
   */
  private int mPosition;
  //endregion

  //region static methods
  /**
   * Returns a new instance of this fragment for the given section
   * number.
   */
  public static TutorialInnerFragment newInstance(int sectionNumber)
  {
    // The index goes through the arguments so it survives the framework recreating the fragment,
    // which the listener field does not.
    TutorialInnerFragment fragment = new TutorialInnerFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_SECTION_NUMBER, sectionNumber);
    fragment.setArguments(args);
    return fragment;
  }
  //endregion

  //region Getter & setter
  public void setOnStartButtonClickedListener(OnStartButtonClickedListener onStartButtonClickedListener)
  {
    this.onStartButtonClickedListener = onStartButtonClickedListener;
  }
  //endregion

  @Override protected void createPresenter()
  {

  }

  @Override protected @StringRes int getScreenName()
  {
    return 0;
  }

  //region Overriden methods
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inner_tutorial, container, false);
    // Must run before configureViewDependingOnPosition, which switches on the mPosition this sets.
    getDataFromBundle();
    configureViewDependingOnPosition();
    // The button's click handler looks up the listener only at click time, so a listener given
    // after the view exists still takes effect.
    setupListeners();
    return mBinding.getRoot();
  }


  /**
   * Setups the button listener
   */
  private void setupListeners()
  {
    ViewUtils.setOnClickListener(mBinding.fragmentInnerTutorialStartButton, view -> {
      if (onStartButtonClickedListener != null)
      {
        onStartButtonClickedListener.onStartButtonClicked();
      }
    });
  }

  /**
   * Extracts the data from the bundle
   */
  private void getDataFromBundle()
  {
    // With no arguments or no key, the field keeps its default of 0, so the first page is shown.
    if (getArguments() != null && getArguments().containsKey(ARG_SECTION_NUMBER))
    {
      mPosition = getArguments().getInt(ARG_SECTION_NUMBER);
    }
  }

  /**
   * Configures the view dependong on the page position received
   */
  private void configureViewDependingOnPosition()
  {
    // An index outside 0 to 4 matches no case and leaves the layout as inflated. Only case 4, the
    // last of the adapter's five pages, makes the start button visible; the other cases leave its
    // state to the layout.
    switch (mPosition)
    {
      // First page: logo shown; prize, author and third text line hidden.
      case 0:
        mBinding.fragmentInnerTutorialMainImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.tutorial_1));

        mBinding.fragmentInnerTutorialTitleTv.setText(getString(R.string.Tutorial_winMoney));
        mBinding.fragmentInnerTutorialSubtitleTv.setText(getString(R.string.Tutorial_withYourPhotos));
        mBinding.fragmentInnerTutorialSubSubtitleTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAgoraLogoIv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialPrizeTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAuthorTv.setVisibility(View.GONE);
        break;
      // Pages 1 to 3 hide the logo and show a prize with its author; only page 3 also shows the
      // third text line.
      case 1:
        mBinding.fragmentInnerTutorialMainImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.tutorial_2));

        mBinding.fragmentInnerTutorialTitleTv.setText(getString(R.string.Tutorial_sellYourImages));
        mBinding.fragmentInnerTutorialSubtitleTv.setText(getString(R.string.Tutorial_withoutMiddlemen));
        mBinding.fragmentInnerTutorialSubSubtitleTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAgoraLogoIv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialPrizeTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialPrizeTv.setText("100$");
        mBinding.fragmentInnerTutorialAuthorTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialAuthorTv.setText(getString(R.string.Tutorial_authorDanielSantos));
        break;
      case 2:
        mBinding.fragmentInnerTutorialMainImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.tutorial_3));

        mBinding.fragmentInnerTutorialTitleTv.setText(getString(R.string.Tutorial_participateIntoRequest));
        mBinding.fragmentInnerTutorialSubtitleTv.setText(getString(R.string.Tutorial_andWinBigPrizes));
        mBinding.fragmentInnerTutorialSubSubtitleTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAgoraLogoIv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialPrizeTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialPrizeTv.setText("1.000$");
        mBinding.fragmentInnerTutorialAuthorTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialAuthorTv.setText(getString(R.string.Tutorial_authorEduardo));
        break;
      case 3:
        mBinding.fragmentInnerTutorialMainImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.tutorial_4));
        mBinding.fragmentInnerTutorialTitleTv.setText(getString(R.string.Tutorial_winStars));
        mBinding.fragmentInnerTutorialSubtitleTv.setText(getString(R.string.Tutorial_improveYourLevel));
        mBinding.fragmentInnerTutorialSubSubtitleTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialSubSubtitleTv.setText(getString(R.string.Tutorial_valueOfYourImages));
        mBinding.fragmentInnerTutorialAgoraLogoIv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialPrizeTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialPrizeTv.setText("100$");
        mBinding.fragmentInnerTutorialAuthorTv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialAuthorTv.setText(getString(R.string.Tutorial_authorMaggieLeft));
        break;
      // The last page uses the first page's view set, with the logo visible, plus the start button
      // that ends the tutorial.
      case 4:
        mBinding.fragmentInnerTutorialMainImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.tutorial_5));
        mBinding.fragmentInnerTutorialTitleTv.setText(getString(R.string.Tutorial_worldNeeds));
        mBinding.fragmentInnerTutorialSubtitleTv.setText(getString(R.string.Tutorial_pointsOfView));
        mBinding.fragmentInnerTutorialSubSubtitleTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAgoraLogoIv.setVisibility(View.VISIBLE);
        mBinding.fragmentInnerTutorialPrizeTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialAuthorTv.setVisibility(View.GONE);
        mBinding.fragmentInnerTutorialStartButton.setVisibility(View.VISIBLE);
        break;
    }
  }
  //endregion

  //region Nested classes
  public interface OnStartButtonClickedListener
  {
    /**
     * Called when the start button is tapped; TutorialFragment implements it and forwards the call
     * to its presenter.
     */
    void onStartButtonClicked();
  }
  //endregion
}
