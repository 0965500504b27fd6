package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.auth.CheckPhonenumberRequest
import com.evdedex.agoraimages.data.network.model.request.users.PhoneValidationRequestModel
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity
import com.evdedex.agoraimages.entitites.params.ParamsMapper
import com.evdedex.agoraimages.entitites.platform.AppVersionMapper
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class CheckersRepository(val gateway: AgoraReactiveRetrofitGateway):
    ICheckersRepository {

    /**
     * After user accept new GDPR version, update it in the backend.
     */
    override fun updateGDPR(): Observable<Any> {
        return gateway.updateGDPR()
    }

    /**
     * Requests to local methods from different parts, emit the result when the local methods
     * end and then generates the CheckerEntity, contains information of the app.
     *
     * @param appVersion In the full name representing the current android version
     * @param isLogged boolean used to know if the user is logged in
     * @return observable emitting CheckerEntity with app info
     */
    override fun doCheckers(appVersion: String, isLogged: Boolean): Observable<CheckerEntity> {
        val observableCheckGDPR = checkGDPR(isLogged)
        val observableUploadVersionType =  getAndroidAppVersion(appVersion)
        // This key selects the public param that is read as the maintenance flag.
        val observableInMantainance =  getBackendStatus("in_maintenance")

        // zip emits once all three sources have emitted, pairing their items in order. Each source
        // falls back on error, so one failing check does not fail the whole result.
        return Observable.zip(observableCheckGDPR, observableUploadVersionType,
            observableInMantainance, { checkGDPREntity : CheckGDPREntity, uploadVersionType: Int, isInMantainance: Boolean ->
             generateCheckerEntity(checkGDPREntity, uploadVersionType, isInMantainance)
        })
    }

    /**
     * Detects if the new GDPR must be updated, if so it generates it entity with the URL and the boolean
     * The operations are wrapped to not allow generate errors, it will emit an entity with a false
     * boolean, representing a not update of GDPR
     *
     * @param isLogged boolean used to know if the user is logged in; if not, no update is requested
     * @return Observable with the GDPR entity
     */
    override fun checkGDPR(isLogged: Boolean): Observable<CheckGDPREntity> {
        // A logged-out user never triggers a GDPR request; both the guest branch and any request
        // error yield "no update, no URL".
        return if (isLogged) {
            gateway.checkGDPR()
                .map { gdprResponseModel ->
                    CheckGDPREntity(gdprResponseModel.hasToUpdate, gdprResponseModel.version?.url)
                }.onErrorResumeNext(Observable.just(CheckGDPREntity(false, null)))
        } else {
            Observable.just(CheckGDPREntity(false, null))
        }
    }

    /**
     * Validates phone number and returns the generated requestId
     *
     * @param phone phone number to be validated
     * @return Observable with the requestId
     */
    override fun validatePhoneNumber(phone: String): Observable<String> {
        val model = PhoneValidationRequestModel(phone)
        val observable = gateway.validatePhonenumber(model)
        // Only the requestId of the response is kept; it is later needed to check the code.
        return observable.map { it.requestId }
    }

    /**
     * Requests verification of the phone number
     *
     * @param request Request containing all the information to the request
     * @return Observable with the response of the request
     */
    override fun checkCodePhonenumber(request: CheckPhonenumberRequest): Observable<Boolean> {
        return gateway.checkPhonenumber(request)
    }

    /**
     * Request to api the app version and maps it to the update type of the current app
     * If something goes wrong it emits TYPE_GONE
     *
     * @param androidAppVersion android version name of current app
     * @return the update type of current app
     */
    private fun getAndroidAppVersion(androidAppVersion: String): Observable<Int> {
        // A failed version request emits TYPE_GONE instead of an error, so the zip in doCheckers
        // still completes.
        return gateway.getAndroidAppVersion(androidAppVersion)
            .map {
                AppVersionMapper().getShowFullModal(it)
            }.onErrorResumeNext(Observable.just(AppVersionMapper.TYPE_GONE))
    }

    /**
     * Reads the maintainance parameter, representing if is inMaintainance or not
     * If something goes wrong it emits false parameter
     *
     * @return Observable with the boolean
     */
    private fun getBackendStatus(key: String): Observable<Boolean> {
        // A failed request or a missing param reads as not in maintenance, so an unreachable
        // backend never blocks the app here.
        return gateway.getPublicParams(key).map {
            ParamsMapper().getParamEntityFromResponseModel(it).value.toBoolean()
        }.onErrorResumeNext(Observable.just(false))
    }

    /**
     * Generates CheckerEntity with the boolean information about updates for GDPR, if there is a link
     * the type of version of the mobile app and the maintainance parameter
     */
    private fun generateCheckerEntity(checkGDPREntity: CheckGDPREntity?,
                                      uploadVersionType: Int, inMantainance: Boolean): CheckerEntity {
        return CheckerEntity().apply {
            // A null GDPR entity counts as no update and leaves url null.
            hasToUpdate = checkGDPREntity?.hasToUpdate ?: false
            url = checkGDPREntity?.url
            // Inside apply the bare name refers to the parameter, so "this." is needed to set the
            // entity's property.
            this.uploadVersionType = uploadVersionType
            this.isInMantainance = inMantainance
        }
    }

}
