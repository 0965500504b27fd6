/*
 * Turns request responses from the network layer into RequestDetailsEntity objects. The list
 * method walks the response data and passes each element to the data-model overload. The
 * detail-response overload unwraps its data object and delegates to that same overload. That
 * overload copies text fields and status, parses the six ISO 8601 date strings through
 * AgoraDateUtils, and reports parse failures to ErrorReporter instead of throwing.
 */
package com.evdedex.agoraimages.entitites.request;

import com.evdedex.agoraimages.data.network.model.response.request.GetActiveRequestsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetRequestDetailDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetRequestDetailResponseModel;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RequestEntitiesMapper {

    /**
     * Instance method, unlike the static ones below. A null model or null data gives an empty
     * list, and each element adds exactly one entity.
     */
    public List<RequestDetailsEntity> getActiveRequestsListEntityFromModel(GetActiveRequestsListResponseModel model) {

        List<RequestDetailsEntity> out = new ArrayList<>();
        if (model != null && model.getData() != null) {
            for (GetRequestDetailDataResponseModel singleRequest : model.getData()) {
                RequestDetailsEntity singleRequestEntity = RequestEntitiesMapper.getRequestDetailsEntityFromModel(singleRequest);
                out.add(singleRequestEntity);
            }
        }
        return out;
    }

    public static RequestDetailsEntity getRequestDetailsEntityFromModel(GetRequestDetailResponseModel model) {
        RequestDetailsEntity out = new RequestDetailsEntity();
        // Falls back to a fresh, empty entity when the response or its data is null, so callers
        // never receive null.
        if (model != null && model.getData() != null) {
            out = getRequestDetailsEntityFromModel(model.getData());
        }
        return out;
    }

    public static RequestDetailsEntity getRequestDetailsEntityFromModel(GetRequestDetailDataResponseModel model) {

        RequestDetailsEntity out = new RequestDetailsEntity();
        if (model != null) {
            out.setId(model.getId());
            out.setAuthorId(model.getAuthorId());
            out.setTitle(model.getTitle());
            out.setPurpose(model.getPurpose());
            out.setBrief(model.getBrief());
            out.setStatus(model.getStatus());

            filterByStatus(out);

            // Dates are parsed one by one in this order, and the first ParseException ends the
            // block. For example, if startReview fails, startWinner and startVoting keep their
            // parsed values, while startNominate, endDate and startDate stay null. getStartDate
            // then reports the current time.
            try {
                out.setStartWinner(AgoraDateUtils.parseISO8601Date(model.getStartWinner()));
                out.setStartVoting(AgoraDateUtils.parseISO8601Date(model.getStartVoting()));
                out.setStartReview(AgoraDateUtils.parseISO8601Date(model.getStartReview()));
                out.setStartNominate(AgoraDateUtils.parseISO8601Date(model.getStartNominate()));
                out.setEndDate(AgoraDateUtils.parseISO8601Date(model.getEndDate()));
                out.setStartDate(AgoraDateUtils.parseISO8601Date(model.getStartDate()));

            } catch (ParseException ex) {
                // The error is only logged, and mapping goes on, so a bad date never loses the
                // rest of the request.
                ErrorReporter.getInstance().log(ex);
            }

            // Placed after the try, so these fields are copied even when a date fails to parse.
            out.setCoverImage(model.getCoverImage());
            out.setReward(model.getReward());
            out.setRequesterProfileImage(model.getRequesterProfileImage());
            out.setRequesterName(model.getRequesterName());
            out.setLegalAgreements(model.getLegalAgreements());
        }
        return out;
    }

    private static void filterByStatus(RequestDetailsEntity out) {
    }

}
