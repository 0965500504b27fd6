/*
 * Builds and holds the shared registry of mockable endpoints from this module's raw resources.
 * initList scans the R.raw fields by reflection and groups rq_ files by endpoint, with one
 * scenario per file. It restores each endpoint's persisted scenario from shared preferences, which
 * also turns mocking on for that endpoint. The interceptor then checks this same list to decide
 * whether to mock a call.
 */
package com.evdedex.agoraimages.developerview.network

import android.content.Context
import com.evdedex.agoraimages.developerview.R
import com.evdedex.agoraimages.developerview.preferences.SharedPreferencesManager

class APIMockResponseList {

    companion object {
        val mockList = ArrayList<APIMockResponse>()

        // Collects the mock responses from the raw resources named rq_<endpoint>[__<scenario>]
        fun initList(context: Context) {
            // Returns at once when the list is non-empty, so repeated calls don't add duplicate
            // scenarios.
            if (mockList.isNotEmpty()) return
            val rawFields = R.raw::class.java.fields
            for (field in rawFields) {
                val fieldName = field.name
                if (fieldName.startsWith("rq_")) {
                    val scenario: String
                    val responseName: String
                    if (isSuccessResponse(fieldName)) {
                        scenario = APIMockResponse.SCENARIO_SUCCESS
                        // For example, rq_get_user gives endpoint get_user with scenario success.
                        responseName = fieldName.substring(fieldName.indexOf("_") + 1, fieldName.length)
                    } else {
                        // For example, rq_get_user__error_auth splits at the last __ into endpoint
                        // get_user and scenario error_auth.
                        scenario = fieldName.substring(fieldName.lastIndexOf("__") + 2, fieldName.length)
                        responseName = fieldName.substring(fieldName.indexOf("_") + 1, fieldName.lastIndexOf("__"))
                    }
                    val mockResponse = APIMockResponse(responseName)
                    val persistedScenario: String? = SharedPreferencesManager.read(context, mockResponse.endpoint)
                    // An empty stored value counts as no choice and leaves the endpoint disabled.
                    if (persistedScenario != null && persistedScenario != "") {
                        mockResponse.setCurrentScenario(persistedScenario)
                        mockResponse.isEnabled = true
                    }
                    // Equality is by endpoint, so further files for an endpoint only add scenarios
                    // to the first entry, which already holds the persisted choice.
                    if (mockList.contains(mockResponse)) {
                        mockList[mockList.indexOf(mockResponse)].addScenario(scenario)
                    } else {
                        mockResponse.addScenario(scenario)
                        mockList.add(mockResponse)
                    }
                }
            }

        }

            fun list(): ArrayList<APIMockResponse> {
                if (mockList == null) {
                    throw IllegalStateException("List not initialized")
                }
                return mockList
            }

        private fun isSuccessResponse(fileName: String): Boolean {
            // A name without a double underscore is the default success response.
            return fileName.lastIndexOf("__") < 0
        }


        internal fun isMockedEndpointEnabled(endpoint: String): Boolean {
            val mockResponse = APIMockResponse(endpoint)
            // Only an endpoint that is listed and has isEnabled true is mocked; unknown names
            // return false.
            return mockList != null && mockList.contains(mockResponse) && mockList[mockList.indexOf(mockResponse)].isEnabled
        }

    }
}
