/*
 * Describes one mockable endpoint: the scenario names found for it, which one is served, and
 * whether mocking is switched on for it.
 */
package com.evdedex.agoraimages.developerview.network

class APIMockResponse(var mEndpoint: String, var mScenarios: ArrayList<String>? = null, var mCurrentScenario: String? = null) {
    var isEnabled: Boolean = false

    var endpoint: String
        get() = mEndpoint
        set(endpoint) {
            mEndpoint = endpoint
        }

    val scenarios: ArrayList<String>?
        get() = mScenarios

    fun getCurrentScenario(): String? {
        return mCurrentScenario
    }

    fun setCurrentScenario(currentScenario: String) {
        this.mCurrentScenario = currentScenario
    }

    fun addScenario(scenario: String) {
        if (mScenarios == null) mScenarios = ArrayList()
        mScenarios?.add(scenario)
        // The first scenario added becomes current only if none was set, so a scenario restored
        // from preferences is kept.
        if (mCurrentScenario == null) mCurrentScenario = scenario
    }

    // Two mock responses are the same entry when they share the endpoint
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as APIMockResponse
        return mEndpoint == that.endpoint
    }

    override fun hashCode(): Int {
        // Hashes only the endpoint to match equals, so a lookup with a fresh
        // APIMockResponse(endpoint) finds the registered entry.
        return mEndpoint.hashCode()
    }


    companion object {
        /**
         * Scenario for resources without a __ suffix; the interceptor compares against the same
         * literal.
         */
        val SCENARIO_SUCCESS = "success"
    }
}
