package com.evdedex.agoraimages.presentation

/**
 * Request codes use the 1000 range and navigation targets the 2000 range, so the two kinds never
 * collide.
 */
private val ON_NOTIFICATIONS_LOGIN_REQUEST_CODE = 1001
private val ON_PROFILE_LOGIN_REQUEST_CODE = 1002
const val ON_UPLOAD_REQUEST_CODE = 1003
const val ON_EDIT_INFO_REQUEST_CODE = 1004
private val INVITE_FRIENDS_REQUEST_CODE = 9911

const val NAVIGATE_PROFILE = 2001
const val NAVIGATE_MEDIA = 2002
const val NAVIGATE_CONTEST = 2003
const val NAVIGATE_SETTINGS = 2004
const val NAVIGATE_EDIT_PROFILE = 2005
const val NAVIGATE_SHARE_APP = 2006
const val NAVIGATE_SELLER_GUIDE = 2007
const val NAVIGATE_GET_CREDITS = 2009
const val NAVIGATE_SEARCH = 2010
const val NAVIGATE_UPLOAD = 2011
const val NAVIGATE_CONTEST_PHASE = 2012


const val EXTRA_ROUTE = "extraRoute"
const val EXTRA_ROUTE_ID = "extraRouteId"
const val EXTRA_TAB_POSITION = "tabPosition"
private val EXTRA_SECUNDARY_TAB_POSITION = "secundaryTabPosition"
private val EXTRA_PARAM = "param"
private val EXTRA_TITLE = "title"
private val EXTRA_URL = "url"

const val EXTRA_CONTEST_ID = "contestId"
const val EXTRA_RESET_WALL = "resetWall"
const val EXTRA_PHASE_ID = "phaseId"
/**
 * Tab positions 0 to 4: wall, discover, awards, notifications, profile.
 */
const val INDEX_AWARDS = 2
private val INDEX_WALL = 0
private val INDEX_DISCOVER = 1
private val INDEX_NOTIFICATIONS = 3
private val INDEX_PROFILE = 4
