/*
 * View contract for the maintenance screen: the presenter registers a status-check callback, and
 * the view gets each check's outcome or failure back.
 */
package com.evdedex.agoraimages.presentation.inmaintenance

import com.evdedex.agoraimages.presentation.IBaseErrorView

/**
 * Interface for the InMaintenanceFragment
 */
interface IInMaintenanceFragment : IBaseErrorView {

    fun onSuccessCheckMaintenance(isInMaintenance: Boolean)

    fun onErrorCheckMaintenance()

    fun getBackendStatus(func: () -> Unit)
}
