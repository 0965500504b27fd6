/*
 * Turns server parameter responses into ParamsEntity objects, filling any {language} placeholder
 * in a value with es or en according to IdentificationUtils.getLanguage(). Both mappers repeat the
 * same substitution, so a change must be made in both.
 */
package com.evdedex.agoraimages.entitites.params

import com.evdedex.agoraimages.data.network.model.response.params.ParamsResponseModel
import com.evdedex.agoraimages.utils.IdentificationUtils

import java.util.ArrayList

class ParamsMapper {

    /**
     * A null model yields a default ParamsEntity() instead of failing.
     */
    fun getParamEntityFromResponseModel(model: ParamsResponseModel?): ParamsEntity {
        return if (model != null) {
            var value = model.value
            // Any language other than es falls back to en: for "fr", "/{language}/terms" becomes
            // "/en/terms".
            if (model.value.contains("language")) {
                value = if (IdentificationUtils.getLanguage() == "es") {
                    model.value.replace("{language}", "es")
                } else {
                    model.value.replace("{language}", "en")
                }

            }
            ParamsEntity(model.key, value)
        } else {
            ParamsEntity()
        }
    }

    /**
     * A null list gives an empty list; otherwise entries keep their order.
     */
    fun getListParamEntityFromResponseModel(model: ArrayList<ParamsResponseModel>?): List<ParamsEntity> {
        val list = mutableListOf<ParamsEntity>()
        if (model != null) {
            model.forEach {
                var value = it.value
                if (it.value.contains("language")) {
                    value = if (IdentificationUtils.getLanguage() == "es") {
                        it.value.replace("{language}", "es")
                    } else {
                        it.value.replace("{language}", "en")
                    }
                }
                list.add(ParamsEntity(it.key, value))
            }

        }
        return list
    }
}
