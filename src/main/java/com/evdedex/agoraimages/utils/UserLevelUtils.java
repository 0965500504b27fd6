/*
 * Looks up user levels cached in Session to find a level's star count and the level that follows
 * it by sequence number. It also maps a level name to one of the StarsUtils star counts.
 */
package com.evdedex.agoraimages.utils;

import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.platform.SingleUserLevelEntity;

public class UserLevelUtils {

    /**
     * Returns 0 when Session holds no levels or none has this id, which includes a null levelId.
     */
    public static int getStarsForCurrentLevel(String levelId) {
        if (Session.getInstance().getUserLevels() != null) {
            for (SingleUserLevelEntity singleLevel : Session.getInstance().getUserLevels()) {
                if (singleLevel.getId().equals(levelId)) {
                    return singleLevel.getStars();
                }
            }
        }
        return 0;
    }

    /**
     * Two passes: the first records the matching level's sequence, keeping the last match if ids
     * repeat. The second returns the first level one sequence higher. Sequence 3 returns the
     * sequence-4 level, or null if none exists. An unknown id leaves 0 and so yields the
     * sequence-1 level.
     */
    public static SingleUserLevelEntity getNextLevel(String currentLevelId) {
        int currentSequence = 0;
        if (Session.getInstance().getUserLevels() != null) {
            for (SingleUserLevelEntity singleLevel : Session.getInstance().getUserLevels()) {
                if (singleLevel.getId().equals(currentLevelId)) {
                    currentSequence = singleLevel.getSequence();
                }
            }

            for (SingleUserLevelEntity singleLevel : Session.getInstance().getUserLevels()) {
                if (singleLevel.getSequence() == currentSequence + 1) {
                    return singleLevel;
                }
            }

        }
        return null;
    }

    public static int getGivenStarsForLevel(String level) {
        int numberOfStars = 1;
        // Unrecognised names keep the default of 1 star; a null level throws NullPointerException
        // from the string switch.
        switch (level) {
            case "advanced":
                numberOfStars = StarsUtils.Companion.getNUMBER_OF_STARS_IMAGE_STARRED_ADVANCE();
                break;
            case "pro":
                numberOfStars = StarsUtils.Companion.getNUMBER_OF_STARS_IMAGE_STARRED_PRO();
                break;
            case "master":
                numberOfStars = StarsUtils.Companion.getNUMBER_OF_STARS_IMAGE_STARRED_MASTER();
                break;
            case "junior":
                numberOfStars = StarsUtils.Companion.getNUMBER_OF_STARS_IMAGE_STARRED_JUNIOR();
                break;
        }

        return numberOfStars;
    }
}
