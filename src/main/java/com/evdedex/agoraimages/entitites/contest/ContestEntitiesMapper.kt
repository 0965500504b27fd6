/*
 * Converts contest response models from the network layer into ContestEntity objects.
 * getContestList sends each model through getContestEntity, which builds milestones, phases and
 * the hero profile with private helpers, picks a cover image by status and turns video durations
 * into seconds. After the entity is built, assertNotEmptyImagePaths changes it in place so that
 * empty image paths become null. The helpers share no state with each other.
 */
package com.evdedex.agoraimages.entitites.contest

import com.evdedex.agoraimages.data.network.model.response.contest.ContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel
import com.evdedex.agoraimages.entitites.global.MilestonesEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

class ContestEntitiesMapper {

    companion object {

        /**
         * Keeps the input order and size; an empty list gives an empty list.
         */
        fun getContestList(model: List<ContestResponseModel>): List<ContestEntity> =
            arrayListOf<ContestEntity>().apply {
                model.forEach {
                    add(getContestEntity(it))
                }
            }

        fun getContestEntity(model: ContestResponseModel): ContestEntity {
            // The contest's milestones take createdAt, startAt and endAt in that order, while
            // phase milestones put 0L in the first slot.
            val milestones = MilestonesEntity(model.createdAt, model.startAt, model.endAt)
            var coverPath = model.coverImage

            // While voting or showing finalists, a random contest image is used as cover
            if (model.status == ContestStatus.VOTING.status ||
                model.status == ContestStatus.FINALISTS.status) {
                // A null or empty images list keeps the server's coverImage; random() can pick a
                // different image on each call, so the same contest may show different covers
                // across refreshes.
                model.images?.let { images ->
                    if (images.isNotEmpty()) {
                        coverPath = images.random()
                    }
                }
            }

            val out = ContestEntity(
                authorId = model.authorId,
                coinsPerMedia = model.coinsPerMedia,
                totalCounterMedia = model.totalCounterMedia,
                coverImage = coverPath,
                milestones = milestones,
                finalistsNumber = model.finalistsNumber,
                freeMedias = model.freeMedias,
                isFreeUpload = model.isFreeUpload,
                id = model.id,
                phases = getPhases(model.phases),
                requesterImage = model.requesterImage,
                requesterName = model.requesterName,
                rewardCoins = model.rewardCreditsHero,
                rewardStars = model.rewardStarsHero,
                rewardText = model.rewardTextHero,
                rewardValue = model.rewardMoneyHero,
                rewardUrl = model.rewardUrlHero,
                status = model.status,
                title = model.title,
                hero = getHero(model.hero),
                videoUrl = model.videoUrl,
                videoUrlHero = model.videoUrlHero,
                legalAgreements = model.legalAgreements,
                mediaType = model.type,
                maxDuration = model.maxDurationVideo?.div(1000), // Div to change from milliseconds to seconds
                minDuration = model.minDurationVideo?.div(1000), // Div to change from milliseconds to seconds
                nextParticipationTime = model.nextParticipationTime,
                landingPageUrl = model.landingPageUrl
            )

            // Force empty images as null value if empty
            assertNotEmptyImagePaths(out)

            return out
        }

        /**
         * Maps each phase field by field in input order, with 0L in place of a creation time in
         * the first MilestonesEntity slot.
         */
        private fun getPhases(phases: List<ContestResponseModel.PhaseResponseModel>): List<PhaseEntity> {
            val out = arrayListOf<PhaseEntity>()
            phases.forEach {
                out.add(
                    PhaseEntity(
                        milestone = MilestonesEntity(0L, it.startAt, it.endAt),
                        freeVotes = it.freeVotes,
                        id = it.id,
                        kind = it.kind,
                        maxVotes = it.maxVotes,
                        rewardCreditsFinalist = it.rewardCreditsFinalist,
                        rewardMoneyFinalist = it.rewardMoneyFinalist,
                        rewardStarsFinalist = it.rewardStarsFinalist,
                        rewardStarsVoter = it.rewardStarsVoter,
                        rewardTextFinalist = it.rewardTextFinalist,
                        rewardUrlFinalist = it.rewardUrlFinalist,
                        status = it.status

                    )
                )
            }
            return out
        }

        /**
         * Returns null when the response has no hero; stars map to hearts and following maps to
         * imFollowing.
         */
        private fun getHero(model: CompactProfileResponseModel?): UserProfileEntity? {

            return model?.let {
                UserProfileEntity(
                    name = it.name,
                    profileImage = it.profileImage,
                    userName = it.username,
                    hearts = it.stars,
                    id = it.userId,
                    level = it.level,
                    imFollowing = it.following
                )
            }

        }

        /**
         * Runs after the cover choice, so an empty string picked at random is also turned to null,
         * while null values stay as they are; this works only because requesterImage and
         * coverImage are mutable.
         */
        private fun assertNotEmptyImagePaths(out: ContestEntity) {
            out.requesterImage?.let {
                if (it.isEmpty())
                    out.requesterImage = null
            }

            out.coverImage?.let {
                if (it.isEmpty())
                    out.coverImage = null
            }
        }

    }

}
