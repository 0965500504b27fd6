/*
 * Lists contests as Compose rows inside a data-bound layout and offers a back button. When the
 * view is created it pushes the participating status into a subject. The presenter listens to that
 * subject through getFilteredContests, loads the contests and returns them to
 * onSuccessGetFilteredContests, which refills the list the LazyColumn draws. A loading dialog
 * opens during view setup and closes on success or on a domain error.
 */
package com.evdedex.agoraimages.presentation.contests.filterparticipants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentFilterContestsBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.customviews.contest.ContestRow
import com.evdedex.agoraimages.ui.theme.appTypography
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class FilterContestsFragment : NewBaseFragment(), IFilterContestsFragment {

  private lateinit var mBinding: FragmentFilterContestsBinding
  /**
   * A PublishSubject keeps no past values, so only subscribers present at onNext receive a status.
   */
  private val contestStream: PublishSubject<String> = PublishSubject.create()
  /**
   * Snapshot state list, so clearing or adding rows makes ComposeContests recompose.
   */
  private var contests = mutableStateListOf<ContestEntity>()

  companion object {

    @JvmStatic
    fun newInstance(): FilterContestsFragment = FilterContestsFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding =
      DataBindingUtil.inflate(inflater, R.layout.fragment_filter_contests, container, false)

    setListeners()
    setViews()
    return mBinding.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This request is lost unless getFilteredContests has already subscribed.
    contestStream.onNext(ContestStatus.PARTICIPATING.status)
  }

  override fun getFilteredContests(func: (String, Long?) -> Unit) {
    // Each status is passed on with a null contest id, and the subscription is disposed along with
    // disposables.
    contestStream.subscribe {
      func(it, null)
    }.addTo(disposables)
  }

  override fun onSuccessGetFilteredContests(data: List<ContestEntity>) {
    // Replaces the rows already shown with those of this success.
    contests.clear()
    contests.addAll(data)
    // With no stored filter yet, every loaded contest gets selected
    if (UserPrefs.getInstance(requireContext()).getContestsFiltered()?.isEmpty() == true) {
      data.map { it.id }.forEach {
        UserPrefs.getInstance(requireContext()).addContest(it)
      }
    }
    hideLoadingDialog()
  }

  private fun setViews() {
    mBinding.filterContestsCompose.setContent {
      ComposeContests(list = contests)
    }
    showLoadingDialog()
  }

  private fun setListeners() {
    // Does nothing unless the host activity implements FragmentNavigation.
    mBinding.filterContestsBack.setOnClickListener {
      (activity as? BaseFragment.FragmentNavigation)?.popNewFragment()
    }
  }

  @Composable
  private fun ComposeContests(
    list: SnapshotStateList<ContestEntity>
  ) {
    MaterialTheme(typography = appTypography) {
      LazyColumn() {
        items(list) { entity ->
          ContestRow(entity, requireContext())
        }
      }
    }
  }

  /**
   * Only closes the dialog; rows already shown stay.
   */
  override fun onDomainError(errorEntity: ErrorEntity) {
    hideLoadingDialog()
  }
}
