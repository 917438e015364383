package com.ixrevan.sns.core

import com.ixrevan.sns.internal.log.AppLogger

typealias Logger2 = AppLogger
