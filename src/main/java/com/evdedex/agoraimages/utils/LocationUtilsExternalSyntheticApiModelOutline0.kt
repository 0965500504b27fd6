package com.evdedex.agoraimages.utils
